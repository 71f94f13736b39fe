/*
 * Offers static reporter objects that callers reach through Report's fields. Every method only
 * writes a WLog debug line naming the report kind and its arguments, and none of them keeps any
 * state.
 */
package zckb.game.mi.thridparty.report;

import android.app.Activity;
import android.content.Context;

import com.shjc.f3d.debug.WLog;

import java.util.Map;

/**
 * 统计上报. The analytics service is absent from this build, so every report is logged.
 */
public class Report {
	public static final Mission mission = new Mission();
	public static final Base base = new Base();
	public static final EventReport event = new EventReport();

	public static class Mission {
		public void onBegin(String mission) {
			WLog.d("report mission begin: " + mission);
		}

		public void onCompleted(String mission) {
			WLog.d("report mission completed: " + mission);
		}
	}

	public static class Base {
		public void onPause(Activity activity) {
			// Logs only the activity's simple class name, e.g. "report pause: Help".
			WLog.d("report pause: " + activity.getClass().getSimpleName());
		}
	}

	public static class EventReport {
		public void onEvent(Context context, String id, Map<String, Object> desc) {
			// The map prints through its toString, e.g. {name=order 600}.
			WLog.d("report event: " + id + " " + desc);
		}
	}
}
