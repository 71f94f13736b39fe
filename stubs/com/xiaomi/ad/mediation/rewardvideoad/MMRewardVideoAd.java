package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for the ad SDK's loaded reward video ad. */
public class MMRewardVideoAd {
    public MMRewardVideoAd() {
    }
}
