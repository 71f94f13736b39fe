/*
 * Overlay that shows memory figures once per second at the top left of the screen. The polling
 * thread refreshes MemoryHelper's free system memory and per-app limit, then posts updateMem to
 * the handler. updateMem reads the Java heap and native heap sizes and writes each labelled value,
 * in megabytes, into its own TextView. Labels are loaded once in init, which the base class calls
 * before the polling thread starts.
 */
package zckb.game.mi.debug;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shjc.f3d.debug.Debug;

import zckb.game.mi.R;

/**
 * 内存使用情况
 * 
 */
public class MemProfilingWindow extends DebugWindow {

    /**
     * Label prefixes are read from string resources in init, and updateMem puts each one in front
     * of one number.
     */
    private String mTextVmMemUsed;

    private MemoryHelper mMemoryHelper;
    private String mTextVmMemTotal;
    private String mTextVmMemFree;
    private String mTextSystemMemFree;
    private String mTextAppMemLimit;
    private String mTextNativeMemMax;
    private String mTextNativeMemAlloc;
    private String mTextNativeMemFree;
    private String mTextAppMemTotal;


    @Override
    protected int getLayout() {
        return R.layout.debug_window_mem;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowX() {
        return 0;
    }

    @Override
    protected int getWindowY() {
        return 0;
    }

    @Override
    protected void init() {
        mMemoryHelper = new MemoryHelper(getApplicationContext());
        mTextVmMemUsed = getResources().getString(R.string.mem_vm_used);
        mTextVmMemTotal = getResources().getString(R.string.mem_vm_alloc);
        mTextVmMemFree = getResources().getString(R.string.mem_vm_free);
        mTextSystemMemFree = getResources().getString(R.string.mem_system_free);
        mTextAppMemLimit = getResources().getString(R.string.mem_app_limit);

        mTextNativeMemMax = getResources().getString(R.string.mem_native_max);
        mTextNativeMemAlloc = getResources().getString(R.string.mem_native_alloc);
        mTextNativeMemFree = getResources().getString(R.string.mem_native_free);

        mTextAppMemTotal = getResources().getString(R.string.mem_app_total);
    }

    @Override
    protected void update() {
        mMemoryHelper.updateMemState();
        updateView();
    }

    private void updateMem() {
        // Sums the Java heap in use and the native heap allocated. For example, a 32 MB heap with
        // 8 MB free plus 10 MB native gives 34.00M.
        float appMemTotal = 0;

        TextView textView = (TextView) mViewGroup.findViewById(R.id.mem_1);
        Debug.assertNotNull(textView);
        textView.setText(mTextSystemMemFree + mDf.format(mMemoryHelper.memSystemAvail) + "M");

        textView = (TextView) mViewGroup.findViewById(R.id.mem_2);
        // The limit is appended as a raw float rather than through mDf, so it shows in a form like
        // 192.0M.
        textView.setText(mTextAppMemLimit + mMemoryHelper.memProcessLimit + "M");// 单位M

        textView = (TextView) mViewGroup.findViewById(R.id.mem_4);
        // Dividing by 1024 * 1024f converts bytes to megabytes in floating point, so fractions
        // survive for the two-decimal format.
        float currentVmTotal = Runtime.getRuntime().totalMemory() / (1024 * 1024f);
        textView.setText(mTextVmMemTotal + mDf.format(currentVmTotal) + "M");

        float vmMemFree = Runtime.getRuntime().freeMemory() / (1024 * 1024f);
        textView = (TextView) mViewGroup.findViewById(R.id.mem_5);
        // Used heap is the heap currently reserved minus its free part, not a share of the heap's
        // maximum.
        textView.setText(mTextVmMemUsed + mDf.format(currentVmTotal - vmMemFree) + "M");

        appMemTotal += currentVmTotal - vmMemFree;

        textView = (TextView) mViewGroup.findViewById(R.id.mem_6);
        textView.setText(mTextVmMemFree + mDf.format(vmMemFree) + "M");

        textView = (TextView) mViewGroup.findViewById(R.id.mem_7);
        float memMaxNative = android.os.Debug.getNativeHeapSize() / (1024 * 1024f);
        textView.setText(mTextNativeMemMax + mDf.format(memMaxNative) + "M");

        textView = (TextView) mViewGroup.findViewById(R.id.mem_8);

        float memAllocNative = android.os.Debug.getNativeHeapAllocatedSize() / (1024 * 1024f);
        textView.setText(mTextNativeMemAlloc + mDf.format(memAllocNative) + "M");

        appMemTotal += memAllocNative;

        textView = (TextView) mViewGroup.findViewById(R.id.mem_9);
        float memFreeNative = android.os.Debug.getNativeHeapFreeSize() / (1024 * 1024f);
        textView.setText(mTextNativeMemFree + mDf.format(memFreeNative) + "M");

        textView = (TextView) mViewGroup.findViewById(R.id.mem_3);
        textView.setText(mTextAppMemTotal + mDf.format(appMemTotal) + "M");
    }

    /**
     * Posting moves the TextView writes from the polling thread onto the handler's thread.
     * updateMem reads Runtime and Debug there, so those numbers are sampled slightly after
     * MemoryHelper's.
     */
    private void updateView() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateMem();
            }
        });
    }

    @Override
    long getUpdateTime() {
        return 1000;
    }

    @Override
    int getGravity() {
        return Gravity.LEFT | Gravity.TOP;
    }

}
