/*
 * Tests of the secondary screens. Each test first starts the menu in a fresh process, so screens
 * find the process state the menu leaves. It then opens a screen through open and drives its back
 * key, buttons and lifecycle. Results are read from the next started intent, from isFinishing and
 * from the AudioPlayer singleton.
 */
package zckb.game.mi.view2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.shjc.f3d.audio.AudioPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zckb.game.mi.Games;
import zckb.game.mi.R;
import zckb.game.mi.main.BaseActivity;
import zckb.game.mi.main.MainActivity;
import zckb.game.mi.view2d.about.About;
import zckb.game.mi.view2d.help.Help;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.init2d.PlayerInfo;
import zckb.game.mi.view2d.selectcar.SelectCar;
import zckb.game.mi.view2d.set.Set;
import zckb.game.mi.view2d.store.Store;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void startTheMenu() throws Exception {
        Games.newProcess();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Opens a screen from the menu (Init.Voice set) and gives it the focus. */
    private static <T extends BaseActivity> ActivityController<T> open(Class<T> screen) {
        Init.Voice = true;
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        // Focus is given at once so the music checks start from the state of a focused screen.
        controller.get().onWindowFocusChanged(true);
        return controller;
    }

    /**
     * This throws NullPointerException when nothing was started, so a missing screen change fails
     * the test here.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aboutReturnsWithTheMusicOnAndOpensTheStore() {
        ActivityController<About> about = open(About.class);
        about.get().store(null);
        assertEquals(Store.class.getName(), nextStarted(about.get()));
        about.get().onBackPressed();
        // Pausing after the back key leaves the music playing, so going back to the menu keeps it
        // going.
        about.pause();
        assertTrue(about.get().isFinishing());
        assertTrue(AudioPlayer.getSingleton().isPlaying());
    }

    @Test
    public void helpOpensAndReturns() {
        ActivityController<Help> help = open(Help.class);
        help.get().onBackPressed();
        help.pause();
        assertTrue(help.get().isFinishing());
        assertTrue(AudioPlayer.getSingleton().isPlaying());
    }

    @Test
    public void soundSwitchSavesAndStopsOrRestartsTheMusicAndTheNextStartHonoursIt() throws Exception {
        ActivityController<Set> set = open(Set.class);
        CheckBox voice = (CheckBox) set.get().findViewById(R.id.set_voice);
        // The first click turns sound off, which is confirmed once focus returns. The second click
        // turns it on again, and the third turns it off, which is the value that gets saved.
        voice.performClick();
        set.get().onWindowFocusChanged(true);
        assertFalse(AudioPlayer.getSingleton().isPlaying());
        voice.performClick();
        assertTrue(AudioPlayer.getSingleton().isPlaying());
        voice.performClick();
        // Setting the flag true before loading proves that the false comes from storage.
        PlayerInfo.isVoiceEnable = true;
        Init.load(set.get());
        assertFalse(PlayerInfo.isVoiceEnable);

        // A fresh start reads the saved off setting, so the menu music stays silent.
        Games.newProcess();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(AudioPlayer.getSingleton().isPlaying());
    }

    @Test
    public void carSelectionBackOpensTheMenuAgain() {
        SelectCar selectCar = open(SelectCar.class).get();
        selectCar.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(selectCar));
        assertTrue(selectCar.isFinishing());
    }

    @Test
    public void screenRestoredAfterProcessDeathOpensTheMenuAndCloses() {
        // Marking the process as not live makes the screen hand over to the menu during onCreate,
        // which is why only create runs.
        MainActivity.mProcessLive = false;
        About about = Robolectric.buildActivity(About.class).create().get();
        assertEquals(MainActivity.class.getName(), nextStarted(about));
        assertTrue(about.isFinishing());
    }
}
