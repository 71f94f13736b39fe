package zckb.game.mi.config;

import zckb.game.mi.BuildConfig;
import zckb.game.mi.thridparty.Fee;

/**
 * Build-wide switches.
 */
public class AppConfig {
	/** 计费SDK: this build pays through the billing SDK */
	public static final Fee.PaySdkType FEE_SDK = Fee.PaySdkType.GAME_BASE;
	/** 内存调试窗口 */
	public static final boolean ENABLE_DEBUG_WINDOW = BuildConfig.DEBUG;
	/** 付费开关, only set from the debug menu */
	public static boolean ENABLE_FEE = true;
}
