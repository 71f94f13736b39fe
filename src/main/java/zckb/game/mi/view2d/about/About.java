/*
 * Screen that shows the about layout. Its back button and back() both set the shared Init.Voice
 * flag and then finish, and its store button opens the Store activity. The lifecycle overrides
 * only log and then call MenuScreen.
 */
package zckb.game.mi.view2d.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.shjc.f3d.debug.WLog;

import zckb.game.mi.R;
import zckb.game.mi.main.MenuScreen;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.store.Store;

public class About extends MenuScreen {
	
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
		// The flag is set before finish(), so it is already true by the time finishing leads to
		// onPause and MenuScreen's pause handling.
		Init.Voice = true;
		finish();
	}

	@Override
	protected void onPause() {
		WLog.d("main activity on pause");
		// MenuScreen pauses the audio unless back() set the flag.
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		WLog.d("main activity on resume");
		super.onResume();
	}
	
	@Override
	public void store(View v) {
		Intent intent = new Intent(getApplicationContext(),Store.class);
		startActivity(intent);
	}

}
