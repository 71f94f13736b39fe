/*
 * Tests the interstitial and reward-video ad view models under Robolectric. A request publishes an
 * ad through getAd() only when an activity is set and a network is up; otherwise it publishes an
 * error code through getAdError(). The last test reaches each model's private SDK load listener by
 * reflection. It checks that an empty or null load becomes error -100 and that only the first
 * loaded ad is published.
 */
package zckb.game.mi.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zckb.game.mi.Games;

@RunWith(RobolectricTestRunner.class)
public class AdViewModelTest {
    private final Application app = (Application) Games.app();
    /**
     * Every published value is collected, so the counts below also catch any duplicate
     * publication.
     */
    private final List<Object> ads = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    /**
     * Looks up only fields declared on the owner's own class, not on its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    interface Request {
        void ad(Boolean horizontal) throws Exception;
    }

    /**
     * Walks a request through three states and expects exactly two ads and two errors, in that
     * order. With no activity the request fails with ERROR_NO_ACTIVITY. With an activity while
     * online, both orientations succeed. Offline, the request fails with ERROR_NO_NETWORK.
     */
    private void requestInEachState(Request request, Consumer<Activity> activity) throws Exception {
        request.ad(true);
        // The activity is only built, not started, and setting it is enough for the next requests
        // to succeed.
        activity.accept(Robolectric.buildActivity(Activity.class).get());
        request.ad(true);
        request.ad(false);
        // Clears the active network, so the next request must report no network.
        Games.offline();
        request.ad(false);
        assertEquals(2, ads.size());
        assertEquals(List.of(MMAdError.ERROR_NO_ACTIVITY, MMAdError.ERROR_NO_NETWORK), errors);
    }

    @Test
    public void interstitialPublishesAnAdWithAnActivityOnlineElseAnError() throws Exception {
        InterstitialViewModel model = new InterstitialViewModel(app);
        model.getAd().observeForever(ads::add);
        model.getAdError().observeForever(error -> errors.add(error.errorCode));
        requestInEachState(model::requestAd, model::setActivity);
    }

    @Test
    public void rewardVideoPublishesAnAdWithAnActivityOnlineElseAnError() throws Exception {
        RewardVideoAdViewModel model = new RewardVideoAdViewModel(app);
        model.getAd().observeForever(ads::add);
        model.getAdError().observeForever(error -> errors.add(error.errorCode));
        requestInEachState(model::requestAd, model::setActivity);
    }

    @Test
    public void anEmptyAnswerIsErrorMinus100AndOnlyTheFirstAdCounts() throws Exception {
        InterstitialViewModel insert = new InterstitialViewModel(app);
        // Taking the model's own listener lets the test feed SDK answers directly, without any
        // network.
        MMAdInterstitial.InsertAdListener insertListener = (MMAdInterstitial.InsertAdListener) field(insert, "mInsertAdListener");
        // An empty list of ads is reported as error -100, not as an ad.
        insertListener.onInsertAdLoaded(new ArrayList<>());
        assertEquals(-100, insert.getAdError().getValue().errorCode);
        MMInterstitialAd first = new MMInterstitialAd();
        // Given two ads, only the first is published.
        insertListener.onInsertAdLoaded(List.of(first, new MMInterstitialAd()));
        assertSame(first, insert.getAd().getValue());

        RewardVideoAdViewModel reward = new RewardVideoAdViewModel(app);
        MMAdRewardVideo.RewardVideoAdListener rewardListener = (MMAdRewardVideo.RewardVideoAdListener) field(reward, "mRewardVideoAdListener");
        // For reward video, a null answer gives the same -100 error.
        rewardListener.onRewardVideoAdLoaded(null);
        assertEquals(-100, reward.getAdError().getValue().errorCode);
    }
}
