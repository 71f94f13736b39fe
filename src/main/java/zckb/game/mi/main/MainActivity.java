/*
 * Main menu screen of the game. On creation it goes full screen, runs one-time setup (ad mediation
 * SDK, constants, saved player data) once per process, starts background music and animates the
 * start button. Each navigation handler sets Init.Voice to true before starting another screen, so
 * that onPause leaves the music playing during the switch. onWindowFocusChanged clears the flag
 * once focus returns. Exiting shows a confirmation dialog and then calls doExit, which ends the
 * process after one second. The gift helpers roll random item counts, mirror them into
 * randomGiftHashMap for the gift dialog and credit them to PlayerInfo.
 */
package zckb.game.mi.main;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.shjc.android.AndroidUtils;
import com.shjc.f3d.audio.AudioPlayer;
import com.shjc.f3d.audio.SoundPlayer;
import com.shjc.f3d.config.Config3D;
import com.shjc.f3d.debug.WLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import zckb.game.mi.R;
import zckb.game.mi.config.AppConfig;
import zckb.game.mi.config.ExtConfig;
import zckb.game.mi.constant.Constant;
import zckb.game.mi.debug.DebugMenu;
import zckb.game.mi.debug.MemProfilingWindow;
import zckb.game.mi.exchange.Exchange;
import zckb.game.mi.report.ReportHelper;
import zckb.game.mi.thridparty.Fee;
import zckb.game.mi.thridparty.report.Event;
import zckb.game.mi.thridparty.report.Report;
import zckb.game.mi.util.DeviceInfo;
import zckb.game.mi.view2d.about.About;
import zckb.game.mi.view2d.dialog.MyDialogGiftNotice;
import zckb.game.mi.view2d.help.Help;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.init2d.PlayerInfo;
import zckb.game.mi.view2d.selectcar.SelectCar;
import zckb.game.mi.view2d.set.Set;
import zckb.game.mi.view2d.store.Store;
import zckb.game.mi.view2d.util.Util;

public class MainActivity extends BaseActivity {
	private static final String TAG = "MMApplication";
	private boolean isBlack = false;
	private DebugMenu mDebugMenu;
	private TextView textView;
	private TextView textView1;
	/**
	 * Keys item1, item2 and item3 are filled by giveGift and handed to the gift notice dialog, so
	 * they must be set before that dialog is built.
	 */
	HashMap<String, Integer> randomGiftHashMap = new HashMap<String, Integer>();
	private ApplicationInfo appInfo;
	/** 进程: 是否存活标志 */
	public static boolean mProcessLive = false;
	/** 1小时后发送礼物 */
	private static final long TIME_FOR_GIVING_GIFT = 1*60*60*1000;
	/**
	 * Static, so it survives activity recreation within one process and initOnlyOnce runs once per
	 * process; it starts false again after doExit kills the process.
	 */
	private static boolean mHasInited = false;
	private Exchange mExchange = null;
	
	/**
	 * Dividing by the density scale and adding 0.5 before the int cast rounds to the nearest dip.
	 * For example, 150 px at scale 2.0 gives 75.5, which becomes 75, and 151 px gives 76.0, which
	 * becomes 76.
	 */
	public static int px2dip(float pxValue, float scale) {
		return (int) (pxValue / scale + 0.5f);
	}
	
	
	public void about(View view) {
		// Marks the coming pause as an in-app switch so onPause keeps the music running.
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), About.class);
		startActivity(intent);
	}
	
	public void begin(View view) {
		// The button is disabled while the next screen starts to ignore repeated taps. finish()
		// drops this menu from the back stack, so Back from car selection does not return here.
		view.setEnabled(false);
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), SelectCar.class);
		startActivity(intent);
        finish();
        view.setEnabled(true);
	}
	
	@Override
	public void back(View view) {
	     
	}

	@Override
	public void next(View view) {
		
	}
	
	//兑换赠品界面
	public void exchange(View v) {
	   // Created lazily on the first tap and reused on later taps.
	   if (mExchange == null) {
		   mExchange = new Exchange(this);	
	   }
	   mExchange.show();
	}
	
	public void exit(View view) {
		exit();
	}
	
	public void help(View view) {
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), Help.class);
		startActivity(intent);
	}
	
	public void newPlayer(View view) {
	    // network is not available
	    if ("NONE".equals(DeviceInfo.checkNetworkInfo(this))) {
		     PlayerInfo.setItemMine(0);
		     PlayerInfo.setItemMissile(0);
		     PlayerInfo.setItemSpeedUp(0);
		     PlayerInfo.setMoney(0);
		     Toast.makeText(this, "网络链接错误，礼包领取失败", Toast.LENGTH_SHORT).show();
	    }

		findViewById(R.id.begin_page).setVisibility(View.VISIBLE);
		findViewById(R.id.new_player_layout).setVisibility(View.GONE);
		Init.save(this);
		Report.mission.onBegin("领取新手礼包");
		Report.mission.onCompleted("领取新手礼包");
	}
	
	@Override
	public void onBackPressed() {
       // Back does not close the screen directly; it goes through the same confirmation dialog as
       // the exit button.
       exit();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return mDebugMenu.onOptionsItemSelected(item, this);
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// On regaining focus with sound on, the music restarts if it had stopped, and Init.Voice
		// is cleared so a later pause that is not an in-app switch pauses it.
		if (hasFocus && PlayerInfo.isVoiceEnable) {
        	if (!AudioPlayer.getSingleton().isPlaying()) {
				AudioPlayer.getSingleton().start();
			}
			Init.Voice = false;
		}
        super.onWindowFocusChanged(hasFocus);
    }
	

	public void set(View view) {
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), Set.class);
		startActivity(intent);
	}
	
	@Override
	public void store(View view) {
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), Store.class);
		startActivity(intent);
	}

	@Override
	protected boolean hasAppProcessDie() {
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result for request code 1 exits the game, whatever the result code.
		if (requestCode == 1) {
			doExit();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Config3D.debug = true;
		mProcessLive = true;
		// The title and fullscreen window features below must be requested before setContentView,
		// or the framework throws.
		super.onCreate(savedInstanceState);
		//设置无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			// Reads the application info with its meta-data; if the package is not found, appInfo
			// stays null.
			appInfo = getPackageManager().getApplicationInfo( getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (!mHasInited) {
			initOnlyOnce();
			mHasInited = true;
		}
		// Runs on every creation, unlike initOnlyOnce; initMusic checks for an existing sound and
		// playing music, so repeated calls add no duplicates.
		initMusic();
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Inflated with no parent, then set as the whole content view.
		View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_activity, null);
		setContentView(layout);
		playAnimationOfStoreButton();
		playAnimationOfStartGameButton();
		
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Music pauses only when Init.Voice is false, that is, when the pause was not caused by
		// one of this screen's own navigation buttons.
		if (!Init.Voice) {
			AudioPlayer.getSingleton().pause();
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
    	super.onResume();
    	// The memory limit is reported on each resume, but only while the new-player gift flag is
    	// set.
    	if (PlayerInfo.mNewPlayerGift) {
    		reportMemoryLimit();
    	}
    }
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
	private void addShortcutToDesktop() {
		AndroidUtils.addShortcutToDesktop(this, R.string.app_name, R.drawable.ic_launcher);
	}
	
	private void doExit(){
	    if(!"NONE".equals(DeviceInfo.checkNetworkInfo(this))) {
	    }
	    
	    
		// The Handler binds to the main thread's looper. After 1000 ms the activity finishes and
		// System.exit ends the process, which resets all static state.
		Handler handler = new Handler();
		
		handler.postDelayed(new Runnable() {
		   @Override
		   public void run() {
			   finish();
			   System.exit(0);
		   }
		},1000);
	}
	
	private void exit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		// "取消" only dismisses the dialog; the neutral "确定" button leads to doExit.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setMessage("是否退出游戏？");
		builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				doExit();
			}
		});
		
		builder.create().show();
	}
	
	private void exitNotice() {
		// 获得系统时间与上次登录时间差
		long lastLoginDate = PlayerInfo.mLastLoginDate;
		long nowDate = new Date().getTime();
		// Minutes since the last login, truncated by integer division. For example, 25 min 59 s
		// gives 25, so the message reads 35 minutes.
		long iret = (nowDate - lastLoginDate) / 1000 / 60;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage((60 - iret) + "分钟后再次登录即可获得一份神秘礼物哦！");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Releases the audio player, reports the pause and saves player data before
				// exiting.
				AudioPlayer.getSingleton().destory();
				dialog.dismiss();
				Report.base.onPause(MainActivity.this);
				Init.save(getApplicationContext());
				if (AppConfig.FEE_SDK == Fee.PaySdkType.GAME_BASE) {
					doExit();
				} else {
					doExit();
				}
			}
		});
		Dialog d = builder.create();
		// Not cancelable, so only the button closes it and the save-and-exit steps always run.
		d.setCancelable(false);
		d.show();
	}
	
	/**
	 * 赠送赠品
	 * 送赠品对应的局部变量取值: 道具1:SpeedUp 道具2:Missile 道具3:Mine
	 */
	
	private ArrayList giveGift() {
		// Counts are returned in the order speed-up, missile, mine, which matches how
		// showNormalGift reads them by index.
		ArrayList<Integer> al = new ArrayList<Integer>();
		Random random = new Random();
		int nGiftType = 3;
		int itemNum_1;
		int itemNum_2;
		int itemNum_3;
		// With nGiftType fixed at 3, the third case runs.
		switch (nGiftType) {
			case 1:
				itemNum_1 = random.nextInt(5)+1;
				PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp()+itemNum_1);
				randomGiftHashMap.put("item1", itemNum_1);
				randomGiftHashMap.put("item2", 0);
				randomGiftHashMap.put("item3", 0);
				break;
			case 2:
				itemNum_1 = random.nextInt(5)+1;
				// The second count is capped by the first. For example, 2 gives nextInt(3)+1,
				// which is 1 to 3. A first count of 5 gives max(1, 0) = 1, so the second is always
				// 1.
				itemNum_2 = random.nextInt(Math.max(1, 5-itemNum_1))+1;
				PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp()+itemNum_1);
				PlayerInfo.setItemMissile(PlayerInfo.getItemMissile()+itemNum_2);
				randomGiftHashMap.put("item1", itemNum_1);
				randomGiftHashMap.put("item2", itemNum_2);
				randomGiftHashMap.put("item3", 0);
				Log.i("msg", "g et item1, nume=="+itemNum_1);
				Log.i("msg", "get item2, nume=="+itemNum_2);
				break;
			case 3:
				// Each count is 1 to 5, because nextInt(5) yields 0 to 4. This case only records
				// the counts; PlayerInfo is credited later by the dialog's get button.
				itemNum_1 = random.nextInt(5)+1;
				itemNum_2 = random.nextInt(5)+1;
				itemNum_3 = random.nextInt(5)+1;
				al.add(itemNum_1);
				al.add(itemNum_2);
				al.add(itemNum_3);
				randomGiftHashMap.put("item1", itemNum_1);
				randomGiftHashMap.put("item2", itemNum_2);
				randomGiftHashMap.put("item3", itemNum_3);
				break;
			default:
				throw new RuntimeException("随机数错误！");
		}
		return al;
	}
	
	
	private void initMusic() {
	    // Creates the audio and sound singletons, then registers the scroller sound only if it is
	    // absent.
	    AudioPlayer.createSingleton(getApplicationContext());
		SoundPlayer.createSingleton(getApplicationContext());
		if (!SoundPlayer.getSingleton().hasSound(R.raw.scroller_2d)) {
			SoundPlayer.getSingleton().addSound(R.raw.scroller_2d);
		}
		if (AppConfig.FEE_SDK == Fee.PaySdkType.GAME_BASE) {
			Init.save(getApplicationContext());
		}
		// With voice on, the looping track starts unless it is already playing. With voice off,
		// both music and sound effects are disabled.
		if (PlayerInfo.isVoiceEnable) {
			if (!AudioPlayer.getSingleton().isPlaying()) {
				AudioPlayer.getSingleton().play(R.raw.game_2d,true);
			}
		} else {
			AudioPlayer.getSingleton().disable();
			SoundPlayer.getSingleton().disableSound();
		}
	}
	
	private void initOnlyOnce() {
		// The SDK init listener only logs success or failure; the rest of the setup runs without
		// waiting for it.
		MiMoNewSdk.init(this, "YOUR_MIMO_APP_ID", getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                .setDebug(false).setStaging(false).build(),
                 new IMediationConfigInitListener(){
            @Override
            public void onSuccess() {
                WLog.d("mediation config init success");
            }
            @Override
            public void onFailed(int errcode) {
                WLog.d("mediation config init failed");
            }
        });
		
		WLog.d("init only once");
		Constant.init(getApplicationContext());
		ExtConfig.init(getApplicationContext());
		// Checked before Init.load, because a new player is detected by the missing "playerData"
		// file.
		if (isNewPlayer()) {
			WLog.d("new player");
		}
		Init.load(this);
		if (AppConfig.ENABLE_DEBUG_WINDOW) {
			MemProfilingWindow.enable(this, MemProfilingWindow.class);
		}
	}
	
	private void initReportParams() {
		// Only ever sets these report flags to true; nothing here resets them.
		if (PlayerInfo.mNewPlayerGift) {
			ReportHelper.isNewPlayer = true;
		}
		if (PlayerInfo.Guide) {
			ReportHelper.isFirstRace = true;
		}
	}
	
	private boolean isNewPlayer() {
		return !Util.isFileExist("playerData", this);
	}
	
	private void playAnimationOfStartGameButton() {
		ImageView begin_left_out = (ImageView) findViewById(R.id.main_begin_left_out);
		ImageView begin_left_inter = (ImageView) findViewById(R.id.main_begin_left_inter);
		ImageView begin_right_out = (ImageView) findViewById(R.id.main_begin_right_out);
		ImageView begin_right_inter = (ImageView) findViewById(R.id.main_begin_right_inter);
		Animation anim_begin_inter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_main_begin_inter);
		Animation anim_begin_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_main_begin_out);
		// The animations cross over: left inner and right outer use the inter animation, while
		// left outer and right inner use the out animation.
		begin_left_inter.startAnimation(anim_begin_inter);
		begin_left_out.setAnimation(anim_begin_out);
		begin_right_inter.startAnimation(anim_begin_out);
		begin_right_out.setAnimation(anim_begin_inter);
	}
	
	private void playAnimationOfStoreButton() {
	}
	
	/**
	 * 记录上次登录时间
	 */
	private void recordLoginDate() {
		// Stored in milliseconds since the epoch; exitNotice measures the 60-minute countdown from
		// this value.
		PlayerInfo.mLastLoginDate = new Date().getTime();
		Init.save(this);
	}
	/**
	 * 上报app内存上限
	 */
	private void reportMemoryLimit() {
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		// The per-app heap limit in megabytes, sent as a string under the "分布" key.
		int limit = am.getMemoryClass();
        String id = "APP内存上限" ;
        Map<String, Object> desc = Event.create("分布", ""+limit);
        Report.event.onEvent(getApplicationContext(),id, desc);
	}
	
	/**
	 * 显示新手礼包
	 */
	private void showNewPlayerGift() {
		final View begin_page = findViewById(R.id.begin_page);
		findViewById(R.id.new_player_layout);
		
		ImageButton ib = (ImageButton)findViewById(R.id.gift_exit);
		// The close button restores the begin page, saves the data and reports the gift mission as
		// both begun and completed.
		ib.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				findViewById(R.id.begin_page).setVisibility(View.VISIBLE);
				findViewById(R.id.new_player_layout).setVisibility(View.GONE);
				Init.save(MainActivity.this);
				Report.mission.onBegin("领取新手礼包");
				Report.mission.onCompleted("领取新手礼包");
				if(!"NONE".equals(DeviceInfo.checkNetworkInfo(MainActivity.this))) {
				}
			}
		});
		// The begin page is hidden until the close button restores it.
		begin_page.setVisibility(View.GONE);
	}
	
	private void showNormalGift() {
		// Counts are rolled before the login date is recorded, so the countdown restarts at the
		// moment the gift is offered.
		final ArrayList<Integer> al = giveGift();
		recordLoginDate();
		MyDialogGiftNotice.Builder builder = new MyDialogGiftNotice.Builder(
				this, randomGiftHashMap);
		// Items are credited to PlayerInfo only inside this get-button listener, using the list
		// order speed-up, missile, mine.
		builder.setGiftGetButton(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 赠送道具
				int itemSpeedUp = PlayerInfo.getItemSpeedUp();
				PlayerInfo.setItemSpeedUp(itemSpeedUp
						+ al.get(0));
				int itemMissile = PlayerInfo.getItemMissile();
				PlayerInfo.setItemMissile(itemMissile
						+ al.get(1));
				int itemMine = PlayerInfo.getItemMine();
				PlayerInfo.setItemMine(itemMine + al.get(2));
				Toast.makeText(getApplicationContext(), "领取成功！",
						Toast.LENGTH_SHORT).show();
			}
		});
		builder.create(isBlack).show();
	}
	
}
