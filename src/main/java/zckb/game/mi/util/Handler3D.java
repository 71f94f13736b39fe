package zckb.game.mi.util;

import com.shjc.f3d.context.GameController;

/**
 * Pauses and resumes the running race, e.g. around a payment. Without a race it does nothing.
 */
public class Handler3D {
	/** 当前比赛, set while a race runs */
	public static GameController gameController;

	public static void pauseGameWithoutMenu() {
		// While no race has set the controller, both calls do nothing.
		if (gameController != null) {
			gameController.pause();
		}
	}

	public static void resumeGame() {
		if (gameController != null) {
			gameController.resume();
		}
	}
}
