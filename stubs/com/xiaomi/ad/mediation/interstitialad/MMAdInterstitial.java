package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's interstitial loader: loads synchronously, no network traffic. */
public class MMAdInterstitial {
    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> ads);

        void onInsertAdLoadError(MMAdError error);
    }

    private final Context mContext;

    public MMAdInterstitial(Context context, String posId) {
        mContext = context;
    }

    public void onCreate() {
    }

    /**
     * The real SDK loads ads over the network and calls back later; this stub answers before
     * returning.
     */
    public void load(MMAdConfig config, InsertAdListener l) {
        MMAdError error = MMAdError.checkLoad(mContext, config);
        if (error != null) {
            l.onInsertAdLoadError(error);
            return;
        }
        List<MMInterstitialAd> ads = new ArrayList<>();
        ads.add(new MMInterstitialAd());
        l.onInsertAdLoaded(ads);
    }
}
