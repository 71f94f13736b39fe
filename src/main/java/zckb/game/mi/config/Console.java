/*
 * Holds race debug switches as process-wide statics that the debug menu flips and the race reads.
 * Each setter only assigns its one flag, so a change shows up wherever the race next reads it, and
 * nothing is saved.
 */
package zckb.game.mi.config;

/**
 * 比赛调试开关, set from the debug menu and read by the race.
 */
public class Console {
	public static boolean showWaypoints = false;
	public static boolean touchPause = false;
	public static boolean npcView = false;
	public static boolean showRaceInfo = false;
	public static boolean showCollisionWall = false;
	/** 所有赛道设置为1圈 */
	public static boolean allRaceSetTo_1_Circle = false;
	/** FPS上限, -1 为不限制 */
	public static int maxFps = -1;

	public static void setShowWaypoints(boolean show) {
		showWaypoints = show;
	}

	public static void setTouchPause(boolean pause) {
		touchPause = pause;
	}

	public static void useNpcView(boolean use) {
		npcView = use;
	}

	public static void setShowRaceInfo(boolean show) {
		showRaceInfo = show;
	}

	public static void setShowCollisionWall(boolean show) {
		showCollisionWall = show;
	}
}
