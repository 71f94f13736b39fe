package zckb.game.mi.thridparty;

import android.app.Activity;
import android.content.Context;

import zckb.game.mi.config.AppConfig;
import zckb.game.mi.thridparty.report.Event;
import zckb.game.mi.thridparty.report.Report;

/**
 * 计费: the payment SDK that AppConfig.FEE_SDK names.
 */
public abstract class Fee {

	public enum PaySdkType {
		/** 免费版 */
		NO_PAY,
		/** 计费SDK */
		GAME_BASE
	}

	/** 计费项 */
	public static class PayItem {
		public String name;
		/** 金币价格 */
		public int priceGold;
		/** 人民币价格, in fen */
		public int priceRmb;
		public int buyNum;
		public String payId;
		public String desc;
		/** 赠送的金币 */
		public int giveGold;
	}

	private static Fee sInstance;
	protected Activity mContext;

	protected Fee(Activity context) {
		mContext = context;
	}

	/**
	 * This must run before getSingleton(), which returns null until then. Any type other than
	 * GAME_BASE gets the free variant.
	 */
	public static void createSingleton(Activity activity) {
		switch (AppConfig.FEE_SDK) {
		case GAME_BASE:
			sInstance = new Fee_GameBase(activity);
			break;
		default:
			sInstance = new Fee_Free(activity);
			break;
		}
	}

	public static Fee getSingleton() {
		return sInstance;
	}

	public abstract PaySdkType getType();

	public abstract PayItem getPayItem(String type);

	public abstract int getItemImageIds(String type);

	protected abstract void doDestroy(Context context);

	protected abstract void doPay(String orderId, String name, int payType, int price, String payId, String desc,
			boolean needPause, PayResult handler);

	protected void onActivityChanged(Activity activity) {
	}

	/**
	 * Pays for the named item through the SDK; an unknown item fails with PAY_RESULT_FAIL.
	 */
	public void pay(String name, PayResult result) {
		PayItem item = getPayItem(name);
		if (item == null) {
			result.payFail(mContext, PayResult.PAY_RESULT_FAIL);
			return;
		}
		// The item name with the millisecond clock appended: "coin" at time 1234 gives "coin1234".
		String orderId = name + System.currentTimeMillis();
		// payType is always 0 and needPause false here. The price sent is priceRmb, in fen.
		doPay(orderId, item.name, 0, item.priceRmb, item.payId, item.desc, false, result);
	}

	/**
	 * Pays with gold: succeeds when the caller has enough, else fails with PAY_RESULT_LACK_MONEY.
	 * The caller takes the gold off.
	 */
	public void payWithGold(String name, int num, int price, PayResultGold result) {
		if (result.hasEnoughGold()) {
			result.paySuccess();
		} else {
			result.payFail(mContext, PayResult.PAY_RESULT_LACK_MONEY);
		}
	}

	protected void onPaySuccess(String orderId, String name, int price) {
		// One event per payment, with the order id and price joined by a space.
		Report.event.onEvent(mContext, "支付成功", Event.create(name, orderId + " " + price));
	}

	protected void onPay(String code, String tradeId, String name, String extraInfo, int count, int yuan) {
		// yuan gets a 元 suffix: count 1 and yuan 6 end the value with "1 6元".
		Report.event.onEvent(mContext, "支付", Event.create(name, code + " " + tradeId + " " + count + " " + yuan + "元"));
	}
}
