package zckb.game.mi.report;

/**
 * Player facts that go with the reported events.
 */
public class ReportHelper {
	/**
	 * Plain statics that are never saved, so both are false again in every new process.
	 */
	public static boolean isNewPlayer = false;
	public static boolean isFirstRace = false;
}
