/*
 * Holds two memory figures in megabytes, refreshed on demand from the activity manager. Available
 * system memory is read on every call, and the process memory class is read only until it becomes
 * nonzero.
 */
package zckb.game.mi.debug;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 内存信息获取类
 * 
 */
public class MemoryHelper {
    public float memSystemAvail;
    public float memProcessLimit;
    private ActivityManager mActivityManager;

    public MemoryHelper(final Context context) {
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * 更新内存状态
     */
    public void updateMemState() {
        updateMemProcessLimit();
        updateMemSystemAvail();
    }

    /**
     * 更新进程允许得到的内存
     */
    private void updateMemProcessLimit() {
        if (memProcessLimit == 0) {
            memProcessLimit = mActivityManager.getMemoryClass();
        }
    }

    private void updateMemSystemAvail() {
        final ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(memInfo);
        // Shifting by 20 turns bytes into whole megabytes before the float store, so 1,610,612,736
        // bytes gives 1536.0.
        memSystemAvail = memInfo.availMem >> 20;// M
    }

}
