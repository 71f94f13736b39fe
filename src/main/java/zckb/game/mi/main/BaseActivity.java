package zckb.game.mi.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Base of every screen. The layouts' back, next and store buttons call the abstract handlers
 * below through android:onClick.
 */
public abstract class BaseActivity extends Activity {

	public abstract void back(View view);

	public abstract void next(View view);

	public abstract void store(View view);

	/**
	 * 进程被杀后由系统恢复的页面，主菜单未曾运行：回到主菜单并关闭自己
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (hasAppProcessDie()) {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			// NEW_TASK with CLEAR_TASK drops the restored screens, so back cannot reach them. The
			// subclass's onCreate still runs after this finish().
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * A new process starts with mProcessLive false, so any screen the system restores before the
	 * main menu runs counts as restarted.
	 */
	protected boolean hasAppProcessDie() {
		return !MainActivity.mProcessLive;
	}
}
