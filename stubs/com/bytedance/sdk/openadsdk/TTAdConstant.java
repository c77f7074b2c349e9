package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK, which no registry here serves: there is never an ad. */
public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
