package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK, which no registry here serves: there is never an ad. */
public class TTAdNative {
    public static final int ERROR_NO_AD = 20001;

    /** Every load answers that there is no ad. */
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        listener.onError(ERROR_NO_AD, "no ad");
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
