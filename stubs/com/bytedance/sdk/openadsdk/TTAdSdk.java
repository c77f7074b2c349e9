package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK, which no registry here serves: there is never an ad. */
public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
