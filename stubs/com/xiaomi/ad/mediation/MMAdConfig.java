package com.xiaomi.ad.mediation;

import android.app.Activity;

/** Stand-in for the ad SDK's load configuration. */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;

    Activity insertActivity;
    Activity rewardVideoActivity;

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }

    public Activity getActivity() {
        return insertActivity != null ? insertActivity : rewardVideoActivity;
    }
}
