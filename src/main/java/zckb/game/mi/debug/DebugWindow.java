/*
 * Base service for a floating overlay that a subclass fills with diagnostics refreshed on a timer.
 * enable starts the service with no action, which inflates the subclass layout, adds it to the
 * window manager, runs the subclass init and starts a polling thread. disable sends a close action
 * that clears the running flag and stops the service. The polling thread calls update and sleeps
 * between rounds until the flag drops, then posts removal of the view through the handler.
 * Subclasses supply the layout, size, position, gravity and interval.
 */
package zckb.game.mi.debug;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.shjc.f3d.debug.WLog;
import com.shjc.f3d.util.ThreadUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

abstract public class DebugWindow extends Service {
    protected Handler mHandler;
    /**
     * Volatile because the polling thread reads it while onStartCommand writes it on another
     * thread. The flag also stops a repeated enable from adding a second view.
     */
    private volatile boolean mEnable;
    protected View mViewGroup;
    private WindowManager.LayoutParams layoutParams;

    protected DecimalFormat mDf;


    public static void disable(final Context context, final Class<?> who){
        WLog.d("disable debug window");

        Intent intent = new Intent();
        intent.setClass(context.getApplicationContext(), who);
        intent.setAction("close");
        context.startService(intent);
        WLog.d("send msg to stop service");
    }


    public static void enable(final Context context, final Class<?> who){
        Intent intent = new Intent();
        intent.setClass(context.getApplicationContext(), who);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WLog.d("debug window on create");
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        WLog.d("debug window onStartCommand");
        if (intent == null || intent.getAction() == null) {
            if (!mEnable) {
                mEnable = true;

                initLayout();
                initDebugWindow();

                init();

                // Created on the thread running onStartCommand, so view updates and the final
                // removal posted from the polling thread run on that thread. It must exist before
                // startThread, since update may post to it.
                mHandler = new Handler();
                startThread();
            }
        } else if (intent.getAction().equals("close")) {
            mEnable = false;
            WLog.d("stop service");
            stopSelf();
        }

        // Not sticky, so if the process is killed the system does not restart the service with a
        // null intent, which would reopen the window.
        return Service.START_NOT_STICKY;
    }

    private void closeWindow() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final WindowManager mWindowManager = (WindowManager)getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                mWindowManager.removeView(mViewGroup);
            }
        });
    }

    private void initDebugWindow() {
        final WindowManager mWindowManager = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mViewGroup, layoutParams);

        // Two decimal places with half-up rounding, so 3.456 formats as 3.46 and 0.5 as 0.50.
        final DecimalFormat df = new DecimalFormat("####0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        mDf = df;
    }

    protected abstract int getLayout();


    private void initLayout() {
        final LayoutInflater mLayoutInflater = LayoutInflater.from(getApplicationContext());
        mViewGroup = mLayoutInflater.inflate(getLayout(), null);
        mViewGroup.setEnabled(false);

        layoutParams = new WindowManager.LayoutParams();
        // 设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.TRANSLUCENT;

        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        // 设置Window flag
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        layoutParams.x = getWindowX();
        layoutParams.y = getWindowY();

        layoutParams.width = getWindowWidth();
        layoutParams.height = getWindowHeight();

        layoutParams.gravity = getGravity();
    }

    protected abstract int getWindowWidth();

    protected abstract int getWindowHeight();

    protected abstract int getWindowX();

    protected abstract int getWindowY();

    abstract int getGravity();

    abstract protected void init();


    private void startThread() {
        new Thread(new Runnable() {
            @Override public void run() {
                // The loop ends at most one update and one sleep after disable clears the flag.
                while (mEnable) {
                    update();
                    ThreadUtils.sleep(getUpdateTime());
                }

                closeWindow();
                WLog.d("debug window thread stop!");
                // Wakes any thread waiting on the MemProfilingWindow class monitor once the loop
                // has ended, whichever subclass is running.
                synchronized (MemProfilingWindow.class) {
                    MemProfilingWindow.class.notifyAll();
                }
            }
        }).start();
    }

    abstract long getUpdateTime();

    abstract protected void update();

}
