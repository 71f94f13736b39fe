package zckb.game.mi.main;

import android.view.View;

import com.shjc.f3d.audio.AudioPlayer;

import zckb.game.mi.view2d.init2d.Init;

/**
 * A menu screen reached from the main menu (About, Help, Set, SelectCar). It keeps the menu music
 * playing across menu moves and pauses it when the app leaves.
 */
public abstract class MenuScreen extends BaseActivity {

	@Override
	public void onBackPressed() {
		// Hardware back goes through back(), so it sets the music flag the same way the on-screen
		// button does.
		back(null);
	}

	/**
	 * The flag is true only after a menu move such as back(), so the audio is paused for every
	 * other way of leaving the screen.
	 */
	@Override
	protected void onPause() {
		if (!Init.Voice) {
			AudioPlayer.getSingleton().pause();
		}
		super.onPause();
	}

	/**
	 * Regaining focus restarts the shared player only if it is stopped, then clears the flag so a
	 * later pause from leaving the app does pause it.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			if (!AudioPlayer.getSingleton().isPlaying()) {
				AudioPlayer.getSingleton().start();
			}
			Init.Voice = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/** Back to the menu: the flag keeps the menu music playing into the screen that comes back. */
	@Override
	public void back(View v) {
		Init.Voice = true;
		// Only finishes, so the main menu underneath comes back. SelectCar instead starts a new
		// one.
		finish();
	}

	/**
	 * Menu screens have no next or store action unless a subclass overrides these.
	 */
	@Override
	public void next(View v) {
	}

	@Override
	public void store(View v) {
	}
}
