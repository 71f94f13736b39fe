/*
 * Constant ad identifiers shared by the two ad view models: one application id and four position
 * ids, one for each ad kind and orientation. The view models build their loaders from these ids
 * when they are constructed.
 */
package zckb.game.mi.ad;

/**
 * 广告id 确认所有的ad 都用这个Application id
 */
public class SdkAdid {
    public static final boolean DEBUG_FLAG = false;// 调试标识
    // 应用id
    public static final String APP_ID = "YOUR_APP_ID";
    // 广告对应的id
    public static final String INTERSITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String INTERSITIAL_HORIZONTAL_POS_ID = "YOUR_INTERSTITIAL_HORIZONTAL_POS_ID";
    public static final String REWARD_POS_ID = "YOUR_REWARD_POS_ID";
    public static final String REWARD_HORIZONTAL_POS_ID = "YOUR_REWARD_HORIZONTAL_POS_ID";
}
