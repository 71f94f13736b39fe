/*
 * Loads reward video ads through the mediation SDK and publishes a loaded ad or an error to
 * observers through LiveData, in the same way as the interstitial model. Two loaders, one per
 * position id, are created and started in the constructor and share one listener. requestAd
 * chooses one of them by orientation. The request config also carries a reward count, a reward
 * name, a user id and the activity from setActivity, which must be called first.
 */
package zckb.game.mi.ad;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoAdViewModel extends AndroidViewModel {
    private Activity mActivity;

    /**
     * Holds the latest loaded ad. Each new load replaces it, and observers see only the latest
     * value.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private MMAdRewardVideo mAdRewardVideo;
    private MMAdRewardVideo mAdHorRewardVideo;

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener;

    public RewardVideoAdViewModel(@NonNull Application application) {
        super(application);

        mAdRewardVideo = new MMAdRewardVideo(getApplication(), SdkAdid.REWARD_POS_ID);
        mAdHorRewardVideo = new MMAdRewardVideo(getApplication(), SdkAdid.REWARD_HORIZONTAL_POS_ID);

        mAdRewardVideo.onCreate();
        mAdHorRewardVideo.onCreate();

        mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // A null ad passed to the success callback becomes an error with code -100 instead
                // of being published as null.
                if (mmRewardVideoAd != null) {
                    mAd.setValue(mmRewardVideoAd);
                } else {
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
            }
        };
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void requestAd(final Boolean isHorizontal) throws Exception {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Each load asks for a reward of 5 units of the named currency. Changing these values
        // affects only later requests.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(mActivity);
        // The no-argument Handler binds to the calling thread's Looper, so requestAd must run on a
        // thread with a Looper, such as the main thread.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000);
        if (isHorizontal) {
            mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
        } else {
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
        }
    }
}
