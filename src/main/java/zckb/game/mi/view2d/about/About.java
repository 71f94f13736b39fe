package zckb.game.mi.view2d.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.shjc.f3d.audio.AudioPlayer;
import com.shjc.f3d.debug.WLog;

import zckb.game.mi.R;
import zckb.game.mi.main.BaseActivity;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.store.Store;

public class About extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}
	
	@Override
	public void back(View v) {
		back();
	}
	
	public void back() {
		// Setting the flag before finish() makes onPause skip pausing the shared audio, so music
		// keeps playing into the screen that comes back.
		Init.Voice = true;
		finish();
	}

	@Override
	public void onBackPressed() {
		back();
	}
	
	@Override
	protected void onPause() {
		WLog.d("main activity on pause");
		// The flag is true only after back(), so the audio is paused for every other way of
		// leaving this screen.
		if (!Init.Voice) {
			AudioPlayer.getSingleton().pause();
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		WLog.d("main activity on resume");
		super.onResume();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			// Regaining focus restarts the shared player only if it is stopped, then clears the
			// flag so a later pause from leaving the app does pause it.
			if (!AudioPlayer.getSingleton().isPlaying()) {
				AudioPlayer.getSingleton().start();
			}
			Init.Voice = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void next(View v) {
	}

	@Override
	public void store(View v) {
		Intent intent = new Intent(getApplicationContext(),Store.class);
		startActivity(intent);
	}

}
