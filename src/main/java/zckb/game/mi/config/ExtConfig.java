/*
 * Reads tuning values from the assets properties file into BuffSpeed's static speed-buff fields,
 * so buffs created after init use them in place of the built-in defaults.
 */
package zckb.game.mi.config;

import android.content.Context;

import com.shjc.f3d.debug.WLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import zckb.game.mi.car.BuffSpeed;

/**
 * 游戏调优参数, read from assets/ext_config.properties.
 */
public class ExtConfig {
	private static final String FILE = "ext_config.properties";

	public static void init(final Context context) {
		final Properties config = new Properties();
		try (InputStream in = context.getAssets().open(FILE)) {
			config.load(in);
		} catch (IOException e) {
			WLog.d("ext config not loaded: " + e);
			// A missing or unreadable file leaves all three BuffSpeed values unchanged.
			return;
		}
		// A missing key makes getProperty return null and parsing then throws, so the file needs
		// all three keys.
		BuffSpeed.BUFFED_SPEED_UP_VALUE = Float.parseFloat(config.getProperty("BUFFED_SPEED_UP_VALUE"));
		BuffSpeed.BUFFED_SPEED_UP_RATE = Float.parseFloat(config.getProperty("BUFFED_SPEED_UP_RATE"));
		BuffSpeed.BUFF_CONTINUE_TIME = Long.parseLong(config.getProperty("BUFF_CONTINUE_TIME"));
	}
}
