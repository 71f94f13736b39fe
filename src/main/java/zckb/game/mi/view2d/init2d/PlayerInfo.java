/*
 * Holds the player's data as process-wide statics that are read and written across screens.
 * Setters store any value exactly as given, and nothing reaches storage until Init.save runs.
 */
package zckb.game.mi.view2d.init2d;

import java.util.HashSet;
import java.util.Set;

/**
 * 玩家数据, saved and loaded by Init.
 */
public class PlayerInfo {
	/**
	 * Money and item counts sit behind getters and setters, while the flags and the map set are
	 * public fields that Init, Set and Util write directly.
	 */
	private static int mMoney;
	private static int mItemSpeedUp;
	private static int mItemMissile;
	private static int mItemMine;
	/** 音乐开关 */
	public static boolean isVoiceEnable = true;
	/** 新手礼包未领取 */
	public static boolean mNewPlayerGift = true;
	/** 新手引导未完成 */
	public static boolean Guide = true;
	/** 上次登录时间 */
	public static long mLastLoginDate;
	/** 已解锁的标准赛道 */
	public static Set<String> mUnlockedMaps = new HashSet<String>();
	/** 黄金赛道已解锁 */
	public static boolean mGoldMapsUnlocked;

	public static int getMoney() {
		return mMoney;
	}

	public static void setMoney(int money) {
		mMoney = money;
	}

	public static int getItemSpeedUp() {
		return mItemSpeedUp;
	}

	public static void setItemSpeedUp(int num) {
		mItemSpeedUp = num;
	}

	public static int getItemMissile() {
		return mItemMissile;
	}

	public static void setItemMissile(int num) {
		mItemMissile = num;
	}

	public static int getItemMine() {
		return mItemMine;
	}

	public static void setItemMine(int num) {
		mItemMine = num;
	}
}
