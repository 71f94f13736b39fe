/*
 * Builds a one-entry mutable map of event parameters, the shape Fee hands to Report.event.onEvent.
 */
package zckb.game.mi.thridparty.report;

import java.util.HashMap;
import java.util.Map;

public class Event {

	/** 事件参数 */
	public static Map<String, Object> create(String key, Object value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		return map;
	}
}
