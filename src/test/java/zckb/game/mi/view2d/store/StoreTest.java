/*
 * Tests of the store screen. The menu is started first, then money is set to 1234 and the store is
 * built, so the balance view shows that amount. Tapping a tile grants five of its item without
 * starting another screen. It also gives the tile the pressed background and shows the success
 * dialog. Offline, a tap grants nothing.
 */
package zckb.game.mi.view2d.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zckb.game.mi.Games;
import zckb.game.mi.R;
import zckb.game.mi.main.MainActivity;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.init2d.PlayerInfo;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private Store store;

    @Before
    public void openTheStore() throws Exception {
        Games.newProcess();
        Robolectric.buildActivity(MainActivity.class).setup();
        PlayerInfo.setMoney(1234);
        store = Robolectric.buildActivity(Store.class).setup().get();
    }

    private int backgroundOf(int id) {
        // This gives the resource id the view's background was created from, so tiles can be
        // compared by drawable.
        return shadowOf(store.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tileAdShownAndClosedGrantsFiveItemsAndReturns() {
        TextView balance = (TextView) ((ViewGroup) store.findViewById(R.id.money)).getChildAt(0);
        assertEquals("1234", balance.getText().toString());

        store.findViewById(R.id.store_one).performClick();
        // The grant happens inside this screen, and no other activity is started.
        assertNull(shadowOf(store).getNextStartedActivity());
        assertEquals(5, PlayerInfo.getItemSpeedUp());
        assertEquals(R.drawable.store_item_bg_down, backgroundOf(R.id.store_1));
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        success.findViewById(R.id.success_ok).performClick();

        store.findViewById(R.id.store_two).performClick();
        // Selecting tile two puts tile one back to the normal background, so only one tile looks
        // pressed.
        assertEquals(R.drawable.store_item_bg, backgroundOf(R.id.store_1));
        assertEquals(R.drawable.store_item_bg_down, backgroundOf(R.id.store_2));
        // Reloading from storage shows that the missiles were saved and the balance was not
        // charged.
        Init.load(store);
        assertEquals(5, PlayerInfo.getItemMissile());
        assertEquals(1234, PlayerInfo.getMoney());

        store.onBackPressed();
        assertTrue(store.isFinishing());
        // Back finishes the store and leaves Init.Voice set.
        assertTrue(Init.Voice);
    }

    @Test
    public void failedAdLoadGrantsNothing() {
        Games.offline();
        store.findViewById(R.id.store_three).performClick();
        assertEquals(0, PlayerInfo.getItemMine());
        assertTrue(Games.logged("获取插屏广告失败！"));
    }
}
