/*
 * Runs the real launcher activity under Robolectric through its full set-up. It prints the
 * activity's name, the labels of the touchable views under begin_page, and whether the menu music
 * is playing. It asserts nothing, so it fails only if start-up or one of these reads throws.
 */
package zckb.game.mi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.shjc.f3d.audio.AudioPlayer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game from the manifest's launcher intent, with Robolectric as host, and prints the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the manifest's launcher intent, so the test follows whichever
        // activity the manifest names.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + menu.getString(R.string.app_name) + ": " + launcher.getSimpleName());
        ArrayList<View> buttons = new ArrayList<>();
        // addTouchables collects every touchable descendant; the loop below casts each one to
        // Button.
        menu.findViewById(R.id.begin_page).addTouchables(buttons);
        for (View button : buttons) {
            System.out.println("[ " + ((Button) button).getText() + " ]");
        }
        // The AudioPlayer singleton must already exist once the menu is set up, or this line
        // throws.
        System.out.println("menu music playing: " + AudioPlayer.getSingleton().isPlaying());
    }
}
