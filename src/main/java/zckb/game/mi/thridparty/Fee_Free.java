/*
 * Supplies a catalogue of purchasable game items and completes each purchase at once, with no
 * payment service involved. The constructor fills two maps under the same item keys: one holds
 * PayItem records and the other holds drawable ids. getPayItem and getItemImageIds are plain
 * lookups into those maps. doPay can pause the game first. It then resumes the game and reports
 * success in one synchronous pass: to the base class through onPaySuccess, to the caller's
 * PayResult, and through onPay.
 */
package zckb.game.mi.thridparty;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import zckb.game.mi.R;
import zckb.game.mi.util.Handler3D;

class Fee_Free extends Fee {

    /**
     * Set to true only around the optional pause in doPay, and set back to false before any result
     * callback runs, so a purchase started from inside a callback is not blocked.
     */
    private boolean mIsPaying = false;
    public static final int PAY_TYPE_ONE_TIME = 5000;
    public static final int PAY_TYPE_EVERY_TIME = 5001;
    public static final int PAY_TYPE_EVERY_MONTH = 5002;
    /**
     * Item records keyed by the string callers pass to getPayItem; each key equals the record's
     * name field.
     */
    private Map<String, PayItem> payItems = new HashMap<String, PayItem>();
    /**
     * Drawable id for each item key, taken from mImageIds by position in initPayItem.
     */
    private Map<String, Integer> mItemImageIds = new HashMap<String, Integer>();
    /**
     * Order matters: initPayItem picks entries by index 0 to 16, so inserting or reordering an
     * entry shifts the picture of every later item.
     */
    private Integer mImageIds[] = { R.drawable.buy_pop_lxfd, R.drawable.buy_pop_pllb, R.drawable.buy_pop_fcdc,
            R.drawable.buy_pop_money, R.drawable.buy_pop_lbjn,

            R.drawable.buy_pop_bmw, R.drawable.buy_pop_bjdwl, R.drawable.streng_pop_dhf, R.drawable.streng_pop_lbjn,
            R.drawable.streng_pop_bmw,

            R.drawable.streng_pop_bjdwl, R.drawable.buy_pop_map, R.drawable.buy_pop_ykqyd, R.drawable.buy_pop_xgy,
            R.drawable.buy_pop_qsq,

            R.drawable.buy_pop_sjsd, R.drawable.buy_pop_hjsd };

    /**
     * Field initializers run before this body, so both maps and mImageIds already exist when
     * initPayItem fills them.
     */
    Fee_Free(Activity context) {
        super(context);
        mContext = context;
        initPayItem();
    }

    @Override
    public PaySdkType getType() {
        return PaySdkType.NO_PAY;
    }

    @Override
    protected void doDestroy(Context context) {
    }

    /**
     * Each item is put under the same string as its name, and that key then gets an image; a
     * second put with an existing key would replace the earlier record in both maps. Fields an
     * item does not set, such as priceGold, giveGold or buyNum, keep whatever PayItem starts them
     * at.
     */
    private void initPayItem() {
        PayItem Missile = new PayItem();
        Missile.name = "Missile";
        Missile.priceGold = 600000;
        Missile.priceRmb = 200;
        Missile.buyNum = 1;
        Missile.payId = "130827009559";
        Missile.desc = "流星飞弹，追踪索敌！";
        payItems.put("Missile", Missile);
        mItemImageIds.put("Missile", mImageIds[0]);

        PayItem Mine = new PayItem();
        Mine.name = "Mine";
        Mine.priceGold = 600000;
        Mine.priceRmb = 200;
        Mine.buyNum = 1;
        Mine.payId = "130827009560";
        Mine.desc = "霹雳暴雷，阻敌利器！";
        payItems.put("Mine", Mine);
        mItemImageIds.put("Mine", mImageIds[1]);

        PayItem SpeedUp = new PayItem();
        SpeedUp.name = "SpeedUp";
        SpeedUp.priceGold = 500000;
        SpeedUp.priceRmb = 200;
        SpeedUp.buyNum = 1;
        SpeedUp.payId = "130827009558";
        SpeedUp.desc = "风驰电掣，雷霆极速！";
        payItems.put("SpeedUp", SpeedUp);
        mItemImageIds.put("SpeedUp", mImageIds[2]);

        // Gold sets giveGold instead of priceGold, unlike the three entries above it.
        PayItem Gold = new PayItem();
        Gold.name = "Gold";
        Gold.priceRmb = 600;
        Gold.giveGold = 6000000;
        Gold.payId = "130628006426";
        Gold.desc = "600万金币";
        payItems.put("Gold", Gold);
        mItemImageIds.put("Gold", mImageIds[3]);

        PayItem Car_2 = new PayItem();
        Car_2.name = "Car_2";
        Car_2.priceRmb = 1000;
        Car_2.priceGold = 10880000;
        Car_2.payId = "130628006429";
        Car_2.desc = "兰博基尼";
        payItems.put("Car_2", Car_2);
        mItemImageIds.put("Car_2", mImageIds[4]);

        PayItem Car_3 = new PayItem();
        Car_3.name = "Car_3";
        Car_3.priceRmb = 600;
        Car_3.priceGold = 6880000;
        Car_3.payId = "130628006428";
        Car_3.desc = "奥迪";
        payItems.put("Car_3", Car_3);
        mItemImageIds.put("Car_3", mImageIds[5]);

        PayItem Car_4 = new PayItem();
        Car_4.name = "Car_4";
        Car_4.priceRmb = 1600;
        Car_4.priceGold = 38880000;
        Car_4.payId = "130628006430";
        Car_4.desc = "布加迪威龙";
        payItems.put("Car_4", Car_4);
        mItemImageIds.put("Car_4", mImageIds[6]);

        // The enhancement entries set only priceRmb, payId and desc, with no gold price or count.
        PayItem EnchanceCar_1 = new PayItem();
        EnchanceCar_1.name = "EnchanceCar_1";
        EnchanceCar_1.priceRmb = 400;
        EnchanceCar_1.payId = "130628006436";
        EnchanceCar_1.desc = "强化保时捷";
        payItems.put("EnchanceCar_1", EnchanceCar_1);
        mItemImageIds.put("EnchanceCar_1", mImageIds[7]);

        PayItem EnchanceCar_2 = new PayItem();
        EnchanceCar_2.name = "EnchanceCar_2";
        EnchanceCar_2.priceRmb = 600;
        EnchanceCar_2.payId = "130827009551";
        EnchanceCar_2.desc = "强化兰博基尼";
        payItems.put("EnchanceCar_2", EnchanceCar_2);
        mItemImageIds.put("EnchanceCar_2", mImageIds[8]);

        PayItem EnchanceCar_3 = new PayItem();
        EnchanceCar_3.name = "EnchanceCar_3";
        EnchanceCar_3.priceRmb = 400;
        EnchanceCar_3.payId = "130827009550";
        EnchanceCar_3.desc = "强化奥迪";
        payItems.put("EnchanceCar_3", EnchanceCar_3);
        mItemImageIds.put("EnchanceCar_3", mImageIds[9]);

        PayItem EnchanceCar_4 = new PayItem();
        EnchanceCar_4.name = "EnchanceCar_4";
        EnchanceCar_4.priceRmb = 800;
        EnchanceCar_4.payId = "130827009552";
        EnchanceCar_4.desc = "强化布加迪威龙";
        payItems.put("EnchanceCar_4", EnchanceCar_4);
        mItemImageIds.put("EnchanceCar_4", mImageIds[10]);

        PayItem Map = new PayItem();
        Map.name = "Map";
        Map.priceRmb = 600;
        Map.payId = "130827009566";
        Map.desc = "开启全部赛道";
        payItems.put("Map", Map);
        mItemImageIds.put("Map", mImageIds[11]);

        PayItem AddSpeed = new PayItem();
        AddSpeed.name = "AddSpeed";
        AddSpeed.priceRmb = 200;
        AddSpeed.payId = "130827009557";
        AddSpeed.desc = "氮气加速道具";
        payItems.put("AddSpeed", AddSpeed);
        mItemImageIds.put("AddSpeed", mImageIds[12]);

        PayItem AddTime = new PayItem();
        AddTime.name = "AddTime";
        AddTime.payId = "130827009556";
        AddTime.buyNum = 1;
        AddTime.priceRmb = 200;
        AddTime.desc = "加时道具";
        payItems.put("AddTime", AddTime);
        mItemImageIds.put("AddTime", mImageIds[13]);

        PayItem DoublePrize = new PayItem();
        DoublePrize.name = "DoublePrize";
        DoublePrize.payId = "130827009555";
        DoublePrize.buyNum = 1;
        DoublePrize.priceRmb = 200;
        DoublePrize.desc = "金币翻倍道";
        payItems.put("DoublePrize", DoublePrize);
        mItemImageIds.put("DoublePrize", mImageIds[14]);

        PayItem AutoEatGold = new PayItem();
        AutoEatGold.name = "AutoEatGold";
        AutoEatGold.payId = "130827009554";
        AutoEatGold.buyNum = 1;
        AutoEatGold.priceRmb = 200;
        AutoEatGold.desc = "吸金道具";
        payItems.put("AutoEatGold", AutoEatGold);
        mItemImageIds.put("AutoEatGold", mImageIds[15]);

        PayItem GoldRaceTicket = new PayItem();
        GoldRaceTicket.name = "GoldRaceTicket";
        GoldRaceTicket.payId = "130827009553";
        GoldRaceTicket.buyNum = 1;
        GoldRaceTicket.priceRmb = 200;
        GoldRaceTicket.desc = "黄金赛道门票";
        payItems.put("GoldRaceTicket", GoldRaceTicket);
        mItemImageIds.put("GoldRaceTicket", mImageIds[16]);
    }

    /**
     * Returns null for any key not registered in initPayItem.
     */
    @Override
    public PayItem getPayItem(String type) {
        return payItems.get(type);
    }

    @Override
    public int getItemImageIds(String type) {
        // The stored Integer is unboxed on return, so an unknown key gives null and throws
        // NullPointerException instead of returning a default id.
        return mItemImageIds.get(type);
    }

    @Override
    protected void doPay(String orderId, String name, int payType, final int price, String payId, String desc,
            boolean needPause, PayResult handler) {
        // A call made while the flag is set does nothing at all, and the caller's handler gets no
        // result.
        if (!mIsPaying) {
            mIsPaying = true;
            System.out.println("doPay -------- needPause = " + needPause);
            if (needPause) {
                Handler3D.pauseGameWithoutMenu();
            }

            // No charge is attempted; execution goes straight to the success path.
            System.out.println("onSuccess -------- ");
            mIsPaying = false;
            // The resume runs whether or not the game was paused above.
            Handler3D.resumeGame();
            // Order of reporting: the base class through onPaySuccess first, then the caller's
            // handler, then onPay.
            onPaySuccess(orderId, name, price);
            handler.paySuccess();
            String code = "free";
            String extraInfo = "YOUR_EXTRA_INFO_KEY";
            String tradeId = payId;
            // price / 100 is integer division: a price of 200 passes 2, and 250 would also pass 2.
            // The fifth argument is always 1, whatever the item's buyNum.
            onPay(code, tradeId, name, extraInfo, 1, price / 100);
        }
    }

}
