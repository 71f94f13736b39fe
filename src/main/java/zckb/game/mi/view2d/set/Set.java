package zckb.game.mi.view2d.set;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.shjc.f3d.audio.AudioPlayer;

import zckb.game.mi.R;
import zckb.game.mi.main.MenuScreen;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.init2d.PlayerInfo;

/**
 * 设置: the music switch, saved with the player data.
 */
public class Set extends MenuScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_activity);
		// setChecked runs before the listener is attached, so showing the saved value neither
		// saves nor restarts the music.
		CheckBox voice = (CheckBox) findViewById(R.id.set_voice);
		voice.setChecked(PlayerInfo.isVoiceEnable);
		voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				PlayerInfo.isVoiceEnable = isChecked;
				// Saved on every toggle, so the choice is kept even if the app is killed right
				// after.
				Init.save(getApplicationContext());
				if (isChecked) {
					// A disabled player stays silent, so a fresh one plays the menu music again.
					AudioPlayer.getSingleton().destory();
					AudioPlayer.createSingleton(getApplicationContext());
					AudioPlayer.getSingleton().play(R.raw.game_2d, true);
				} else {
					// Disabled as at a start with the music off, so no screen restarts it.
					AudioPlayer.getSingleton().disable();
				}
			}
		});
	}
}
