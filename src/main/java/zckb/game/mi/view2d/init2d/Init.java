/*
 * Persists the static PlayerInfo fields as a Java properties file in app-private storage. save
 * writes every field as text, and load reads them back, with a default for any missing key. The
 * class also holds two shared statics that other screens set: the menu-move music flag and the
 * list of standard maps.
 */
package zckb.game.mi.view2d.init2d;

import android.content.Context;

import com.shjc.f3d.debug.WLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import zckb.game.mi.view2d.util.Util;

/**
 * Saves and loads PlayerInfo in the private file "playerData".
 */
public class Init {
	private static final String FILE = "playerData";
	/** 菜单页面之间跳转时为真, so the leaving screen keeps the menu music playing */
	public static boolean Voice = false;
	/** 所有标准赛道, filled by the map selection screen */
	public static String[] ALL_MAP = null;

	public static void save(Context context) {
		Properties data = new Properties();
		data.setProperty("money", "" + PlayerInfo.getMoney());
		data.setProperty("itemSpeedUp", "" + PlayerInfo.getItemSpeedUp());
		data.setProperty("itemMissile", "" + PlayerInfo.getItemMissile());
		data.setProperty("itemMine", "" + PlayerInfo.getItemMine());
		data.setProperty("voice", "" + PlayerInfo.isVoiceEnable);
		data.setProperty("newPlayerGift", "" + PlayerInfo.mNewPlayerGift);
		data.setProperty("guide", "" + PlayerInfo.Guide);
		data.setProperty("lastLoginDate", "" + PlayerInfo.mLastLoginDate);
		// The set is stored as one comma-joined string, e.g. {city, desert} becomes "city,desert"
		// in HashSet order; an empty set becomes "".
		data.setProperty("unlockedMaps", String.join(",", PlayerInfo.mUnlockedMaps));
		data.setProperty("goldMapsUnlocked", "" + PlayerInfo.mGoldMapsUnlocked);
		// MODE_PRIVATE replaces the whole file; a failed write is only logged, so callers never
		// learn of it.
		try (OutputStream out = context.openFileOutput(FILE, Context.MODE_PRIVATE)) {
			data.store(out, null);
		} catch (IOException e) {
			WLog.d("save player data failed: " + e);
		}
	}

	/**
	 * A missing file starts a new player, whose data is written at once.
	 */
	public static void load(Context context) {
		Properties data = new Properties();
		// Existence is checked first so that a first start can be told apart from a failed read.
		boolean exist = Util.isFileExist(FILE, context);
		if (exist) {
			try (InputStream in = context.openFileInput(FILE)) {
				data.load(in);
			} catch (IOException e) {
				// A failed read is only logged; loading goes on with whatever keys were read, and
				// the rest take their defaults.
				WLog.d("load player data failed: " + e);
			}
		}
		// Defaults give a new player 0 money and 0 items, music on, gift and guide pending, no
		// unlocked maps and gold maps locked. A stored number that is malformed throws
		// NumberFormatException.
		PlayerInfo.setMoney(Integer.parseInt(data.getProperty("money", "0")));
		PlayerInfo.setItemSpeedUp(Integer.parseInt(data.getProperty("itemSpeedUp", "0")));
		PlayerInfo.setItemMissile(Integer.parseInt(data.getProperty("itemMissile", "0")));
		PlayerInfo.setItemMine(Integer.parseInt(data.getProperty("itemMine", "0")));
		PlayerInfo.isVoiceEnable = Boolean.parseBoolean(data.getProperty("voice", "true"));
		PlayerInfo.mNewPlayerGift = Boolean.parseBoolean(data.getProperty("newPlayerGift", "true"));
		PlayerInfo.Guide = Boolean.parseBoolean(data.getProperty("guide", "true"));
		PlayerInfo.mLastLoginDate = Long.parseLong(data.getProperty("lastLoginDate", "0"));
		String maps = data.getProperty("unlockedMaps", "");
		// Splitting "" would give one empty name, so an empty string maps to no maps;
		// "city,desert" gives a set of two.
		PlayerInfo.mUnlockedMaps = new HashSet<String>(Arrays.asList(maps.isEmpty() ? new String[0] : maps.split(",")));
		PlayerInfo.mGoldMapsUnlocked = Boolean.parseBoolean(data.getProperty("goldMapsUnlocked", "false"));
		// Only a first start writes at once; a failed read of an existing file does not overwrite
		// that file here.
		if (!exist) {
			save(context);
		}
	}
}
