package zckb.game.mi.view2d.help;

import android.os.Bundle;
import android.view.View;

import zckb.game.mi.R;
import zckb.game.mi.main.MenuScreen;
import zckb.game.mi.view2d.init2d.Init;

/**
 * 帮助: the help text.
 */
public class Help extends MenuScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);
	}

	@Override
	public void back(View v) {
		// Keeps the menu music playing into the screen that comes back.
		Init.Voice = true;
		finish();
	}
}
