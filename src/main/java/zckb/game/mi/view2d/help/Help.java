/*
 * A menu screen that only shows the help layout; back handling, menu music and
 * restore-after-process-death come from MenuScreen and BaseActivity.
 */
package zckb.game.mi.view2d.help;

import android.os.Bundle;

import zckb.game.mi.R;
import zckb.game.mi.main.MenuScreen;

/**
 * 帮助: the help text.
 */
public class Help extends MenuScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);
	}
}
