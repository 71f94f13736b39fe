/*
 * Robolectric tests of the main menu activity. Each test calls Games.newProcess and then builds
 * MainActivity through setup, which runs it to the resumed state. The checks therefore see what
 * start-up left in static game state: PlayerInfo fields, Constant screen sizes, the saved player
 * file and the AudioPlayer singleton. The tests then drive the menu through lifecycle calls,
 * clicks, the back key and activity results. They read the outcome from that state, from
 * Robolectric shadows (dialogs, toasts, started intents) and from the Games helpers for log lines
 * and scheduled exits.
 */
package zckb.game.mi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.shjc.f3d.audio.AudioPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zckb.game.mi.Games;
import zckb.game.mi.R;
import zckb.game.mi.car.BuffSpeed;
import zckb.game.mi.constant.Constant;
import zckb.game.mi.view2d.about.About;
import zckb.game.mi.view2d.help.Help;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.init2d.PlayerInfo;
import zckb.game.mi.view2d.selectcar.SelectCar;
import zckb.game.mi.view2d.set.Set;
import zckb.game.mi.view2d.store.Store;
import zckb.game.mi.view2d.util.Util;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity menu;

    /**
     * Games.newProcess runs before the build so onCreate sees the state it leaves. The sound-off
     * test repeats both calls to start a second time from saved settings.
     */
    @Before
    public void start() throws Exception {
        Games.newProcess();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        menu = controller.get();
    }

    @Test
    public void startInitsOnceCreatesThePlayerAndPlaysTheMenuMusic() {
        assertTrue(Games.logged("mediation config init success"));
        // Start-up fills the screen size in landscape order: width at least the height, and height
        // above zero.
        assertTrue(Constant.screenWidthPx >= Constant.screenHeightPx && Constant.screenHeightPx > 0);
        assertEquals(5000, BuffSpeed.BUFF_CONTINUE_TIME);
        // A first start writes the player data file and raises the new-player gift flag.
        assertTrue(Util.isFileExist("playerData", menu));
        assertTrue(PlayerInfo.mNewPlayerGift);
        assertTrue(AudioPlayer.getSingleton().isPlaying());
        assertNotNull(menu.findViewById(R.id.main_begin_left_inter).getAnimation());
    }

    @Test
    public void startWithTheSoundOffDisablesTheMusic() throws Exception {
        // Saving with the voice off and then starting again makes the second start load that
        // setting. In the AudioPlayer stub, the direct start call sets playing only when the
        // player is enabled and has a track. False therefore shows that start-up left it disabled
        // or with no track.
        PlayerInfo.isVoiceEnable = false;
        Init.save(menu);
        Games.newProcess();
        Robolectric.buildActivity(MainActivity.class).setup();
        AudioPlayer.getSingleton().start();
        assertFalse(AudioPlayer.getSingleton().isPlaying());
    }

    @Test
    public void menuMovesKeepTheMusicWhichPausesWhenTheAppLeaves() {
        controller.pause();
        assertFalse(AudioPlayer.getSingleton().isPlaying());
        controller.resume();
        // Resume alone is not enough: the music is expected back only after the window gains
        // focus.
        menu.onWindowFocusChanged(true);
        assertTrue(AudioPlayer.getSingleton().isPlaying());

        // Buttons and screens are matched by index, so each click must start the screen at the
        // same position in the other array.
        int[] buttons = { R.id.about, R.id.help, R.id.set, R.id.store, R.id.begin };
        Class<?>[] screens = { About.class, Help.class, Set.class, Store.class, SelectCar.class };
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The menu is finishing after these moves, yet pausing it now leaves the music on, unlike
        // the pause at the top of the test.
        assertTrue(menu.isFinishing());
        controller.pause();
        assertTrue(AudioPlayer.getSingleton().isPlaying());
    }

    @Test
    public void exitAsksAndCancelCloses() {
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        // The negative button must dismiss the dialog without scheduling an exit.
        assertFalse(Games.schedulesExit(() -> dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitConfirmedEndsTheProcessAfterOneSecond() {
        menu.findViewById(R.id.exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Games.schedulesExit(() -> dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()));
    }

    @Test
    public void activityResultOneEndsTheProcess() {
        // Only request code 1 schedules an exit; result code 0 and null data are passed both
        // times.
        assertFalse(Games.schedulesExit(() -> menu.onActivityResult(2, 0, null)));
        assertTrue(Games.schedulesExit(() -> menu.onActivityResult(1, 0, null)));
    }

    @Test
    public void newPlayerGiftOnlineKeepsTheItemsOfflineZeroesThem() {
        // Money 300 and 3 mines are set so that the reload after each claim shows whether the
        // saved values were kept or zeroed.
        PlayerInfo.setMoney(300);
        PlayerInfo.setItemMine(3);
        menu.newPlayer(null);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.begin_page).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.new_player_layout).getVisibility());
        assertTrue(Games.logged("report mission completed: 领取新手礼包"));
        Init.load(menu);
        assertEquals(300, PlayerInfo.getMoney());

        // The second claim runs offline after the first one. It shows the failure toast, and the
        // saved money and mines reload as 0.
        Games.offline();
        menu.newPlayer(null);
        assertEquals("网络链接错误，礼包领取失败", ShadowToast.getTextOfLatestToast());
        Init.load(menu);
        assertEquals(0, PlayerInfo.getMoney());
        assertEquals(0, PlayerInfo.getItemMine());
    }

    @Test
    public void exchangeDialogIsBuiltOnceAndCloses() {
        menu.findViewById(R.id.exchange).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.exchange_close).performClick();
        assertFalse(first.isShowing());
        menu.findViewById(R.id.exchange).performClick();
        // Reopening shows the same Dialog instance, so the exchange dialog is built on the first
        // click and reused after closing.
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(first.isShowing());
    }
}
