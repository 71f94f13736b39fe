package zckb.game.mi.view2d.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import zckb.game.mi.constant.Constant;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.init2d.PlayerInfo;

public class Util {

	/** 私有文件是否存在 */
	public static boolean isFileExist(String name, Context context) {
		return context.getFileStreamPath(name).exists();
	}

	/**
	 * 显示数字: clears the group and shows the number in it. The type picks the digit style of the
	 * art; this build draws plain text for every type.
	 */
	public static void showNum(ViewGroup group, Context context, int num, int type) {
		// Old digits are removed first, so repeated calls show one number.
		group.removeAllViews();
		TextView text = new TextView(context);
		text.setText(String.valueOf(num));
		group.addView(text);
	}

	/** 解锁所有标准赛道 */
	public static void unLockAllMap() {
		// A null ALL_MAP throws here. The debug menu checks it first and shows a toast instead.
		PlayerInfo.mUnlockedMaps.addAll(Arrays.asList(Init.ALL_MAP));
		// Both unlocks save through Constant.appContext, which Constant.init must have set.
		Init.save(Constant.appContext);
	}

	/** 解锁/锁定所有黄金赛道 */
	public static void unlockAllGoldMaps(boolean unlock) {
		PlayerInfo.mGoldMapsUnlocked = unlock;
		Init.save(Constant.appContext);
	}
}
