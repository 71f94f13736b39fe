/*
 * Loads interstitial ads through the mediation SDK and hands the outcome to observers through two
 * LiveData holders, one for a loaded ad and one for an error. The constructor builds and starts a
 * loader for each of two position ids, and both loaders share one listener. requestAd picks the
 * loader by orientation, and the listener publishes whichever result arrives. setActivity has to
 * be called before requestAd, because the activity is copied into the load config at request time.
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
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

public class InterstitialViewModel extends AndroidViewModel {

    /**
     * Activity the SDK uses as the host for showing the ad; it stays null until setActivity is
     * called.
     */
    private Activity mActivity;

    private MutableLiveData<MMInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private MMAdInterstitial mHorInterstitialAd;
    private MMAdInterstitial mInterstitialAd;

    /**
     * Both loaders share this listener, so the LiveData does not show which orientation produced a
     * result.
     */
    private MMAdInterstitial.InsertAdListener mInsertAdListener;

    public InterstitialViewModel(@NonNull Application application) {
        super(application);
        mHorInterstitialAd = new MMAdInterstitial(getApplication(), SdkAdid.INTERSITIAL_HORIZONTAL_POS_ID);
        mInterstitialAd = new MMAdInterstitial(getApplication(), SdkAdid.INTERSITIAL_POS_ID);

        mHorInterstitialAd.onCreate();
        mInterstitialAd.onCreate();

        mInsertAdListener = new MMAdInterstitial.InsertAdListener() {
            @Override
            public void onInsertAdLoaded(List<MMInterstitialAd> list) {
                // Only the first ad in the list is kept. A null or empty list is reported as an
                // error with code -100, so observers still get an answer.
                if (list != null && !list.isEmpty()) {
                    mAd.setValue(list.get(0));
                } else {
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onInsertAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
            }
        };
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public MutableLiveData<MMInterstitialAd> getAd() {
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
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        adConfig.setInsertActivity(mActivity);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000);
        // A null isHorizontal throws NullPointerException on unboxing before any load starts.
        if (isHorizontal) {
            mHorInterstitialAd.load(adConfig, mInsertAdListener);
        } else {
            mInterstitialAd.load(adConfig, mInsertAdListener);
        }
    }
}
