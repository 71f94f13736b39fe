package zckb.game.mi.view2d.selectcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zckb.game.mi.R;
import zckb.game.mi.main.MainActivity;
import zckb.game.mi.main.MenuScreen;
import zckb.game.mi.view2d.init2d.Init;

/**
 * 选择赛车. The main menu finished itself on the way here, so back opens it again.
 */
public class SelectCar extends MenuScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectcar_activity);
	}

	@Override
	public void back(View v) {
		Init.Voice = true;
		// Unlike other menu screens, back starts a new main menu, since the one that led here has
		// finished.
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		finish();
	}
}
