/*
 * Application subclass whose onCreate only calls the superclass.
 */
package zckb.game.mi.main;

import android.app.Application;

public class MyApplication extends Application {

	private static final String TAG = "MMApplication";

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
