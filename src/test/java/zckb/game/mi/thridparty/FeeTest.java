/*
 * Tests of the payment layer. Fee.createSingleton picks the implementation for this build, and pay
 * or payWithGold report through a PayResultGold. Its callbacks append to the calls list and, on
 * success, add 1 to the player's money. Some checks run Games.idle first so queued work can finish
 * before the list and balance are read.
 */
package zckb.game.mi.thridparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import zckb.game.mi.Games;
import zckb.game.mi.view2d.init2d.PlayerInfo;

@RunWith(RobolectricTestRunner.class)
public class FeeTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list, and the entry
     * order records the callback order.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerInfo.setMoney(100);
    }

    /** Pays like the store: a success credits the item's gold. */
    private PayResultGold result(boolean enoughGold) {
        return new PayResultGold() {
            @Override
            public boolean hasEnoughGold() {
                return enoughGold;
            }

            @Override
            public void paySuccess() {
                calls.add("success");
                // The credit is 1, so from the balance of 100 set before each test, one success
                // reads 101.
                PlayerInfo.setMoney(PlayerInfo.getMoney() + 1);
            }

            @Override
            public void payFail(Context context, int code) {
                calls.add("fail " + code);
            }
        };
    }

    @Test
    public void theBuildsBillingSdkLeavesAPaymentUnpaid() {
        Fee.createSingleton(activity);
        assertTrue(Fee.getSingleton() instanceof Fee_GameBase);
        assertEquals(Fee.PaySdkType.GAME_BASE, Fee.getSingleton().getType());
        Fee.getSingleton().pay("Gold", result(true));
        Games.idle();
        // Even after idle, no callback has run and the balance is untouched.
        assertEquals(List.of(), calls);
        assertEquals(100, PlayerInfo.getMoney());
    }

    @Test
    public void theFreeBuildPaysAtOnceAndReportsThePayment() {
        new Fee_Free(activity).pay("Gold", result(true));
        // No idle call is needed, because the free build reports success during pay itself.
        assertEquals(List.of("success"), calls);
        assertEquals(101, PlayerInfo.getMoney());
        assertTrue(ShadowLog.getLogsForTag("WLog").stream().anyMatch(
                log -> log.msg.startsWith("report event: 支付成功 {Gold=Gold") && log.msg.endsWith(" 600}")));
        assertTrue(Games.logged("report event: 支付 {Gold=free 130628006426 1 6元}"));
    }

    @Test
    public void unknownItemsFailAndGoldPaymentsFollowTheBalance() {
        Fee.createSingleton(activity);
        Fee fee = Fee.getSingleton();
        fee.pay("NoSuchItem", result(true));
        fee.payWithGold("Missile", 1, 600000, result(true));
        fee.payWithGold("Missile", 1, 600000, result(false));
        // The order shows each call reports before the next one starts. The unknown item fails,
        // the gold payment with enough gold succeeds, and the one without enough gold gives the
        // lack-of-money code.
        assertEquals(List.of("fail " + PayResult.PAY_RESULT_FAIL, "success",
                "fail " + PayResult.PAY_RESULT_LACK_MONEY), calls);
    }

    @Test
    public void payFailAcceptsKnownCodesAndThrowsOnUnknownOnes() {
        // Only paySuccess is overridden, so payFail here is PayResult's own.
        PayResult result = new PayResult() {
            @Override
            public void paySuccess() {
            }
        };
        result.payFail(activity, PayResult.PAY_RESULT_CANCEL_BY_USER);
        Games.idle();
        result.payFail(activity, 99);
        // The unknown code does not throw inside payFail. The exception comes out of Games.idle,
        // so the check runs in queued work.
        RuntimeException e = assertThrows(RuntimeException.class, Games::idle);
        assertEquals("错误的计费结果状态码：99", e.getMessage());
    }
}
