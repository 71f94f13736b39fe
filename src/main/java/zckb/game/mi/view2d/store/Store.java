/*
 * Runs the in-game store screen, where players get racing items and gold. Tapping one of the first
 * three item panels requests an interstitial ad and highlights that panel; when the ad is
 * dismissed, five of that item are credited through buyItemWithGold. Gold purchases go through pay
 * callbacks on the Fee singleton, which add the pay item's giveGold to PlayerInfo, persist it with
 * Init.save and post a balance refresh to the UI thread. A quantity-dialog path prices items in
 * gold, keeps the running cost in mTotalMoney and pays through payWithGold, buying gold when that
 * fails. Init.Voice is set before finishing so onPause leaves the music playing, and it is cleared
 * when the window regains focus.
 */
package zckb.game.mi.view2d.store;

import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shjc.f3d.audio.AudioPlayer;
import com.shjc.f3d.debug.WLog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import zckb.game.mi.R;
import zckb.game.mi.ad.InterstitialViewModel;
import zckb.game.mi.main.BaseActivity;
import zckb.game.mi.thridparty.Fee;
import zckb.game.mi.thridparty.PayResult;
import zckb.game.mi.thridparty.PayResultGold;
import zckb.game.mi.view2d.dialog.MyDialogStoreBuyProp;
import zckb.game.mi.view2d.dialog.MyDialogSuccessNotice;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.init2d.PlayerInfo;
import zckb.game.mi.view2d.util.Util;

public class Store extends BaseActivity {
    /**
     * Ids 0 to 2 are the indices accepted by addItem, getItemPrice, getItemText and
     * itemTypeToName, and they are also what the panel clicks pass in; every one of those switches
     * throws a RuntimeException for BUY_GOLD (3).
     */
    private static final int ITEM_SPEED_UP = 0;
    private static final int ITEM_MISSILE = 1;
    private static final int ITEM_MINE = 2;
    private static final int BUY_GOLD = 3;

    /**
     * Panel last highlighted by updateBg, reset to the normal background on the next selection; it
     * is null until the first tap.
     */
    private View currentItem;
    /**
     * Gold cost of the dialog's current quantity, set by init and realizeLeftOrRight, compared in
     * hasEnoughGold and deducted by buyItemWithGold; it is 0 until a buy dialog has been opened.
     */
    private int mTotalMoney;
    private InterstitialViewModel mViewModel;


    /**
     *  下一步
     */
    @Override
    public void next(View view) {
        // The next button is hidden in onCreate, but if it is triggered it leaves the screen the
        // same way as back.
        back();
    }

    /**
     *  返回
     */
    @Override
    public void back(View v) {
        back();
    }

    /**
     *  商店
     */
    @Override
    public void store(View view) {}

    /**
     * The hardware back key takes the same exit path, so Init.Voice is set and the music keeps
     * playing.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining focus restarts the shared music if it has stopped and clears Init.Voice, so a
        // later onPause, such as when leaving the app, pauses it again.
        if (hasFocus) {
            if (AudioPlayer.getSingleton().isPlaying() == false) {
                AudioPlayer.getSingleton().start();
            }
            Init.Voice = false;
        }

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.store_activity);

        // Draws the balance from PlayerInfo before any purchase can change it.
        updateMoney();
        View next = findViewById(R.id.next);
        // findViewById returns null when the layout has no such id, so the button is hidden only
        // if it exists.
        if (next != null) {
            next.setVisibility(View.GONE);
        }

        ViewGroup rl1 = (ViewGroup) findViewById(R.id.store_one);
        ViewGroup rl2 = (ViewGroup) findViewById(R.id.store_two);
        ViewGroup rl3 = (ViewGroup) findViewById(R.id.store_three);
        ViewGroup rl4 = (ViewGroup) findViewById(R.id.store_four);
        // Panels one to three map to item ids 0 to 2 for both the ad reward and the highlight; the
        // fourth panel's listener does nothing.
        rl1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadPortraitAd(0);
                updateBg(0);
            }
        });

        rl2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadPortraitAd(1);
                updateBg(1);
            }
        });

        rl3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadPortraitAd(2);
                updateBg(2);
            }
        });

        rl4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onPause() {
        WLog.d("main activity on pause");

        Log.i("msg", "onPause()");

        // Voice is true when the store is being left through back(), so the music continues into
        // the next screen instead of pausing.
        if (Init.Voice == false) {
            AudioPlayer.getSingleton().pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        WLog.d("main activity on resume");

        Log.i("msg", "onResume()");

        super.onResume();
    }

    /**
     * Adds num to the stored count without bounds checks; an unknown id throws before any count
     * changes.
     */
    private void addItem(int item, int num) {
        switch (item) {
            case ITEM_SPEED_UP:
                PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp() + num);
                break;

            case ITEM_MISSILE:
                PlayerInfo.setItemMissile(PlayerInfo.getItemMissile() + num);
                break;

            case ITEM_MINE:
                PlayerInfo.setItemMine(PlayerInfo.getItemMine() + num);
                break;

            default:
                throw new RuntimeException("错误的道具类型: " + item);
        }
    }

    private void back() {
        // Must be set before finish(), because the onPause that finish triggers reads it to decide
        // whether to pause the music.
        Init.Voice = true;
        finish();
    }

    private void buyGold() {
        // Gold is credited only if the "Gold" pay item is configured, but the refresh and the
        // success toast run either way; posting to the decor view puts the view updates on the UI
        // thread whichever thread Fee calls back on.
        Fee.getSingleton().pay("Gold", new PayResult() {
            @Override
            public void paySuccess() {
                Fee.PayItem item = Fee.getSingleton().getPayItem("Gold");
                if (item != null) {
                    PlayerInfo.setMoney(PlayerInfo.getMoney() + item.giveGold);
                    Init.save(getApplicationContext());
                }

                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        updateMoney();
                        Toast.makeText(Store.this, "购买成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void popBuyGold() {
        // Same flow as buyGold but with the "Gold4Yuan" pay item; the item dialog calls it when
        // payWithGold reports failure.
        Fee.getSingleton().pay("Gold4Yuan", new PayResult() {
            @Override
            public void paySuccess() {
                Fee.PayItem item = Fee.getSingleton().getPayItem("Gold4Yuan");
                if (item != null) {
                    PlayerInfo.setMoney(PlayerInfo.getMoney() + item.giveGold);

                    Init.save(getApplicationContext());
                }

                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        updateMoney();
                        Toast.makeText(Store.this, "购买成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Adds the items, then deducts mTotalMoney rather than a cost recomputed from num, saves,
     * refreshes and shows the success dialog. For example, with price 200 and quantity 3,
     * mTotalMoney is 600 and a balance of 1000 becomes 400. No balance check is done here.
     */
    private void buyItemWithGold(int item, int num) {
        addItem(item, num);
        PlayerInfo.setMoney(PlayerInfo.getMoney() - mTotalMoney);
        Init.save(getApplicationContext());
        updateMoney();
        MyDialogSuccessNotice.success_dialog(this);
    }

    /**
     *  获取道具价格
     * @param item 道具ID
     */
    private int getItemPrice(int item) {
        // Needs Fee to hold an entry for each item name, since the looked-up pay item is
        // dereferenced without a null check.
        int retValue;
        switch (item) {
            case ITEM_SPEED_UP:
                Fee.PayItem payItem1 = Fee.getSingleton().getPayItem("SpeedUp");
                retValue = payItem1.priceGold;
                break;

            case ITEM_MISSILE:
                Fee.PayItem payItem = Fee.getSingleton().getPayItem("Missile");
                retValue = payItem.priceGold;
                break;

            case ITEM_MINE:
                Fee.PayItem payItem3 = Fee.getSingleton().getPayItem("Mine");
                retValue = payItem3.priceGold;
                break;

            default:
                throw new RuntimeException("错误的道具类型：" + item);
        }

        return retValue;
    }

    /**
     *  获取道具文本资源
     * @param item 道具ID
     * @return 文本资源ID
     */
    private int getItemText(int item) {
        // These are drawable ids for the item's description image, which is handed to the dialog
        // builder, not string resources.
        int textRes;
        switch (item) {
            case ITEM_SPEED_UP:
                textRes = R.drawable.item_text_1;
                break;
            case ITEM_MISSILE:
                textRes = R.drawable.item_text_2;
                break;
            case ITEM_MINE:
                textRes = R.drawable.item_text_3;
                break;
            default:
                throw new RuntimeException("错误的道具类型：" + item);
        }

        return textRes;
    }

    private void giveGold() {
        // Credits gold without any payment and updates the views directly, so it must run on the
        // UI thread.
        Fee.PayItem item = Fee.getSingleton().getPayItem("Gold");
        if (item != null) {
            PlayerInfo.setMoney(PlayerInfo.getMoney() + item.giveGold);
            Init.save(getApplicationContext());
            updateMoney();
        }
    }

    /**
     *  初始化window信息
     * @param layout   显示在layout上的信息
     * @param price     道具单价
     */
    private void init(View layout, int price) {
        LinearLayout ll = (LinearLayout) layout.findViewById(R.id.store_total);
        // Old digit views are removed so that showNum draws only the new total.
        ll.removeAllViews();

        int total = price;
        // Seeds the total at one unit, so hasEnoughGold has a value even if the stepper is never
        // pressed.
        mTotalMoney = total;
        Util.showNum(ll, getApplicationContext(), total, 1);
    }

    /**
     *  将道具类型转换为道具名称
     */
    private String itemTypeToName(int item) {
        // Returned names are the same Fee keys that getItemPrice uses, so both stay consistent.
        String name;
        switch (item) {
            case ITEM_SPEED_UP:
                name = "SpeedUp";
                break;
            case ITEM_MISSILE:
                name = "Missile";
                break;
            case ITEM_MINE:
                name = "Mine";
                break;
            default:
                throw new RuntimeException("错误的道具类型：" + item);
        }

        return name;
    }

    /**
     * 左减右加
     *
     * @param layout        组件
     * @param leftorright   0为减，其他为加
     * @param price         道具单价
     */
    private void realizeLeftOrRight(View layout, int leftorright, int price) {
        // The hidden view store_num_gone holds the quantity as text and is the only store of it,
        // so text that is not an integer throws NumberFormatException.
        TextView tv = (TextView) layout.findViewById(R.id.store_num_gone);
        String num = tv.getText().toString();
        int iRet = Integer.parseInt(num);
        // The quantity never drops below 1. Quantity 1 plus minus stays 1 with total = price;
        // quantity 2 plus plus becomes 3 with total = 3 × price.
        if (leftorright == 0) {
            if (iRet != 1) {
                iRet--;
            }
        } else {
            iRet++;
        }

        if (iRet >= 1) {
            tv.setText("" + iRet);
            ViewGroup ll = (ViewGroup) layout.findViewById(R.id.store_num);
            Util.showNum(ll, Store.this, iRet, 1);
        }

        ViewGroup ll_total = (ViewGroup) layout.findViewById(R.id.store_total);
        int total = price * iRet;
        mTotalMoney = total;
        Util.showNum(ll_total, getApplicationContext(), total, 1);
    }

    /**
     *  购买金币
     */
    private void showBuyGoldDialog() {
        // Starts the "Gold" payment directly; no dialog is shown despite the name.
        buyGold();
    }

    /**
     *  买道具
     *
     * @param item 道具ID
     */
    private void showBuyItemDialog(final int item) {
        // Price is captured once as final, so the stepper buttons and the pay callback all use the
        // same unit price.
        final int price = getItemPrice(item);
        int text = getItemText(item);
        MyDialogStoreBuyProp.Builder builder = new MyDialogStoreBuyProp.Builder(this, text);
        final ViewGroup layout = (ViewGroup) builder.getLayout();
        init(layout, price);

        builder.setLeftButton(new View.OnClickListener() {
            public void onClick(View v) {
                realizeLeftOrRight(layout, 0, price);
            }
        });

        builder.setRightButton(new View.OnClickListener() {
            public void onClick(View v) {
                realizeLeftOrRight(layout, 1, price);
            }
        });

        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                //得到道具数量
                TextView tv = (TextView) layout.findViewById(R.id.store_num_gone);
                // The quantity is read at confirm time from the hidden view the stepper updates,
                // not from the visible digits.
                final String num = tv.getText().toString();//得到购买的数量
                final int iRet = Integer.parseInt(num);

                // Fee receives the item name, quantity and unit price; the balance test compares
                // against mTotalMoney, which the stepper set to price × quantity.
                Fee.getSingleton().payWithGold(itemTypeToName(item), iRet, price, new PayResultGold() {
                    @Override
                    public boolean hasEnoughGold() {
                        return PlayerInfo.getMoney() >= mTotalMoney;
                    }

                    @Override
                    public void payFail(Context context, int result) {
                        // A failed gold payment goes straight to the "Gold4Yuan" purchase instead
                        // of showing an error.
                        popBuyGold();
                    }

                    @Override
                    public void paySuccess() {
						buyItemWithGold(item, iRet);
                    }
                });
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     *  加载插屏广告，广告关闭后发放道具
     * @param item 道具ID
     */
    private void loadPortraitAd(final int item) {
		// Each tap builds a new view model and attaches new observeForever observers, which are
		// not bound to the activity lifecycle.
		mViewModel = new InterstitialViewModel(getApplication());
		mViewModel.setActivity(this);
		try{
			// If requesting the ad throws, the method returns before any observer is attached.
			mViewModel.requestAd(true);
		}catch(Exception e){
			WLog.d("requestAd 调用异常，插屏广告请求失败！");
			return;
		}

		try{
		    mViewModel.getAd().observeForever(new Observer<MMInterstitialAd>() {
				@Override
				public void onChanged(@Nullable MMInterstitialAd ad) {
					// Null emissions are ignored, so no ad is shown and nothing is granted.
					if (ad != null) {
						WLog.d("获取插屏广告成功！");
						try{
					      ad.show(new MMInterstitialAd.AdInsertActionListener() {
							@Override
							public void onAdShow() {
								WLog.d("onAdShow");

							}

							@Override
							public void onAdClicked() {
								WLog.d("onAdClicked");
							}

							@Override
							public void onAdDismissed() {
								// The reward goes through buyItemWithGold, which also deducts
								// mTotalMoney, saves and shows the success dialog.
								buyItemWithGold(item, 5);
								WLog.d("onAdDismissed");
							}

							@Override
							public void onAdRenderFail(int errorCode, String errorMessage) {
								WLog.d("onAdRenderFail");
							}
							});
						}catch(Exception e1){
							WLog.d("ad show 调用异常，插屏广告显示失败！");
						}
	                }
			      }
			    });
			}catch(Exception e){
				WLog.d("observeForever 调用异常，插屏广告获取失败！");
				return;
			}

		// An ad error is only logged; no item is granted.
		mViewModel.getAdError().observeForever(new Observer<MMAdError>() {
			@Override
			public void onChanged(@Nullable MMAdError mmAdError) {
				WLog.d("获取插屏广告失败！");
            }
		});
    }

    /**
     *  金币不足弹出框
     */
    private void showGoldNotEnoughDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Store.this);
        builder.setMessage("金币不足！是否使用人民币兑换金币！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                buyGold();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 更换背景
     */
    private void updateBg(int who) {

        // The previous highlight is cleared first so only one panel looks selected; for values
        // outside 0 to 3, currentItem keeps pointing at the cleared panel.
        if (currentItem != null) {
            currentItem.setBackgroundResource(R.drawable.store_item_bg);
        }

		View view;
        switch (who) {
            case 0:
                view = findViewById(R.id.store_1);
                view.setBackgroundResource(R.drawable.store_item_bg_down);
                currentItem = view;
                break;

            case 1:
                view = findViewById(R.id.store_2);
                view.setBackgroundResource(R.drawable.store_item_bg_down);
                currentItem = view;
                break;

            case 2:
                view = findViewById(R.id.store_3);
                view.setBackgroundResource(R.drawable.store_item_bg_down);
                currentItem = view;
                break;

            case 3:
                view = findViewById(R.id.store_4);
                // The fourth panel uses a different pressed drawable from the three item panels.
                view.setBackgroundResource(R.drawable.buynogold);
                currentItem = view;
                break;
        }
    }

    private void updateMoney() {
        // Redraws the balance digits from PlayerInfo; it touches views, which is why the pay
        // callbacks post it to the UI thread.
        LinearLayout layout_money = (LinearLayout) findViewById(R.id.money);
        Util.showNum(layout_money, getApplicationContext(), PlayerInfo.getMoney(), 1);
    }
}
