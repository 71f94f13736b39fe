package com.xiaomi.ad.mediation.interstitialad;

/** Stand-in for the ad SDK's loaded interstitial ad: shows and closes at once. */
public class MMInterstitialAd {
    public interface AdInsertActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMessage);
    }

    public void show(AdInsertActionListener l) {
        l.onAdShow();
        l.onAdDismissed();
    }
}
