package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/** Stand-in for the ad SDK's reward video loader: loads synchronously, no network traffic. */
public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    private final Context mContext;

    public MMAdRewardVideo(Context context, String posId) {
        mContext = context;
    }

    public void onCreate() {
    }

    /**
     * Real loading is asynchronous over the network; this stub calls the listener before
     * returning.
     */
    public void load(MMAdConfig config, RewardVideoAdListener l) {
        MMAdError error = MMAdError.checkLoad(mContext, config);
        if (error != null) {
            l.onRewardVideoAdLoadError(error);
            return;
        }
        l.onRewardVideoAdLoaded(new MMRewardVideoAd());
    }
}
