package zckb.game.mi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.shjc.f3d.audio.AudioPlayer;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import zckb.game.mi.main.MainActivity;
import zckb.game.mi.view2d.init2d.Init;

/** Test helpers: a new process for each start, the network, the log and the exit timer. */
public final class Games {

    /** Robolectric keeps statics between tests: forget what a real new process would not know. */
    public static void newProcess() throws Exception {
        // Reset by reflection, so the next launch runs MainActivity's first-start setup again.
        Field inited = MainActivity.class.getDeclaredField("mHasInited");
        inited.setAccessible(true);
        inited.setBoolean(null, false);
        // getSingleton() is null before any start, so only an existing player is torn down.
        if (AudioPlayer.getSingleton() != null) {
            AudioPlayer.getSingleton().destory();
        }
        // With mProcessLive false, BaseActivity sends restored screens to the main menu, as after
        // a kill.
        MainActivity.mProcessLive = false;
        Init.Voice = false;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void offline() {
        // A null active network is what DeviceInfo reports as "NONE".
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static boolean logged(String message) {
        return ShadowLog.getLogsForTag("WLog").stream().anyMatch(log -> log.msg.equals(message));
    }

    public static void idle() {
        // Runs the main-looper tasks due now; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the action and tells whether it left a main-looper task 1 s ahead: the exit's
     * System.exit. Tests never let the clock run to it.
     */
    public static boolean schedulesExit(Runnable action) {
        long before = SystemClock.uptimeMillis();
        action.run();
        idle();
        long last = shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis();
        // Accepts one second after the clock, measured before and after the action: before 100 and
        // after 150 accept 1100 to 1150.
        return last >= before + 1000 && last <= SystemClock.uptimeMillis() + 1000;
    }
}
