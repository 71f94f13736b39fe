/*
 * Defines the callback a payment backend uses to report its outcome. The Result enum and
 * PayResultInfo describe an outcome, and paySuccess is the hook subclasses fill in for success.
 * The integer status codes are passed to payFail, which checks them later on the Activity's UI
 * thread and throws for any code it does not list.
 */
package zckb.game.mi.thridparty;

import android.app.Activity;
import android.content.Context;

import com.shjc.f3d.debug.Debug;

/**
 * 计费结果
 */
public abstract class PayResult {

    public enum Result {
        /** 支付成功 */
        SUCCESS,
        /** 支付失败 */
        FAILED,
        /** 用户取消支付 */
        CANCEL,
        /** 用户点击太频繁 */
        CLICK_TOO_OFTEN
    }

    public static class PayResultInfo {
        /** 计费结果 */
        public Result result;
        /** 支付SDK返回结果 */
        public String orginResult;
    }

    /**
     * 支付项已下载完毕
     */
    public abstract void paySuccess();

    /**
     * 结果状态码：成功。。。。。计费成功
     */
    public static final int PAY_RESULT_SUCCESS = 1;

    /**
     * 结果状态码：成功。。。。。计费失败
     */
    public static final int PAY_RESULT_FAIL = 2;

    /**
     * 结果状态码：成功。。。。。已申请过计费，不能再次申请
     */
    public static final int PAY_RESULT_CHARGED = 3;

    /**
     * 结果状态码：成功。。。。。 用户取消购买道具
     */
    public static final int PAY_RESULT_CANCEL_BY_USER = 4;

    /**
     * 结果状态码：成功。。。。。 免费下载道具
     */
    public static final int PAY_RESULT_FREE = 5;

    /**
     * 结果状态码：成功。。。。。 道具已经下载完毕。。。。。无需购买直接下载
     */
    public static final int PAY_RESULT_NOCODE = 6;
    
    /**
     * 结果状态码：成功。。。。。 金币不足
     */
    public static final int PAY_RESULT_LACK_MONEY = 7;
    
    /**
     * 结果状态码：成功。。。。。 网络不可用
     */
    public static final int PAY_RESULT_NO_NETWORK = 8;

    /**
     * context must be an Activity, or the cast throws ClassCastException. The Runnable posted to
     * the decor view runs later on the main thread, so an invalid code fails there and not in the
     * caller.
     */
    public void payFail(Context context, final int result) {
        Debug.assertNotNull(context);
        ((Activity) context).getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Codes 2 to 8 are accepted and ignored. 1 (PAY_RESULT_SUCCESS) is not listed, so
                // payFail(context, 1) throws, as does any other value.
                switch (result) {
                case PAY_RESULT_CANCEL_BY_USER:
                case PAY_RESULT_FAIL:
                case PAY_RESULT_CHARGED:
                case PAY_RESULT_FREE:
                case PAY_RESULT_NOCODE:
                case PAY_RESULT_LACK_MONEY:
                case PAY_RESULT_NO_NETWORK:
                    break;
                default:
                    throw new RuntimeException("错误的计费结果状态码：" + result);
                }
            }
        });

    }
    
    
}
