/*
 * Overlay at the bottom right that, every half second, counts the objects in a 3D world, plus the
 * vertices and triangles of the visible ones, and shows these with the frame rate. Game code must
 * set the static world and gameController before the window is enabled. calc reads world on the
 * polling thread, and show reads gameController on the handler's thread. onDestroy clears both, so
 * they must be set again before the next enable.
 */
package zckb.game.mi.debug;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shjc.f3d.context.GameController;
import com.shjc.f3d.debug.Debug;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;

import java.util.Enumeration;

import zckb.game.mi.R;

/**
 * 渲染性能统计
 * 
 */
public class PerformanceProfilingWindow extends DebugWindow {

    public static World world;
    public static GameController gameController;

    private String mStrTotalObjects;
    private int mTotalObjects;
    private String mStrTotalVisibleObjects;
    private int mTotalVisibleObjects;

    private String mStrTotalVertexs;
    private String mStrTotalTrigles;
    private String mStrDrawCalls;
    private int mTotalVertexs;
    private int mTotalTrigles;
    private int mDrawCalls;


    /**
     * 销毁时注意置空
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the static fields lets the world and controller be released after the service
        // stops.
        world = null;
        gameController = null;
    }

    @Override
    long getUpdateTime() {
        return 500;
    }

    @Override
    protected int getLayout() {
        return R.layout.debug_window_performance;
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
        mStrTotalObjects = getResources().getString(R.string.total_object3ds);
        mStrTotalVisibleObjects = getResources().getString(R.string.total_visible_object3ds);
        mStrTotalVertexs = getResources().getString(R.string.total_vertexs);
        mStrTotalTrigles = getResources().getString(R.string.total_trigles);
        mStrDrawCalls = getResources().getString(R.string.draw_calls);
    }

    @Override
    protected void update() {
        calc();

        // Counting runs on the polling thread, and only the TextView writes are posted to the
        // handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                show();
            }

        });
    }

    private void calc() {
        // The total counts every object in the world, visible or not.
        mTotalObjects = world.getSize();

        calcVertexs();
    }

    /**
     * Only visible objects add to the sums. With three objects, two of them visible with 100 and
     * 50 triangles, the visible count is 2 and the triangle total is 150.
     */
    private void calcVertexs() {
        // The counters are reset on each round because the loop adds into the fields.
        mTotalTrigles = 0;
        mTotalVertexs = 0;
        mTotalVisibleObjects = 0;

        final Enumeration<Object3D> objs = world.getObjects();
        while (objs.hasMoreElements()) {
            Object3D object3d = objs.nextElement();

            if (object3d.getVisibility()) {
                mTotalTrigles += object3d.getMesh().getTriangleCount();
                mTotalVertexs += object3d.getMesh().getVertexCount();

                mTotalVisibleObjects++;
            }
        }
    }

    /**
     * Each label is a resource prefix followed by the latest count.
     */
    private void show() {
        TextView textView = (TextView) mViewGroup.findViewById(R.id.performance_1);
        Debug.assertNotNull(textView);
        textView.setText(mStrTotalObjects + mTotalObjects);

        textView = (TextView) mViewGroup.findViewById(R.id.performance_2);
        Debug.assertNotNull(textView);
        textView.setText(mStrTotalVisibleObjects + mTotalVisibleObjects);

        textView = (TextView) mViewGroup.findViewById(R.id.performance_3);
        textView.setText(mStrTotalVertexs + mTotalVertexs);

        textView = (TextView) mViewGroup.findViewById(R.id.performance_4);
        textView.setText(mStrTotalTrigles + mTotalTrigles);

        textView = (TextView) mViewGroup.findViewById(R.id.performance_5);
        textView.setText(mStrDrawCalls + mDrawCalls);

        textView = (TextView) mViewGroup.findViewById(R.id.performance_6);
        textView.setText("FPS: " + gameController.getFps());
    }

    @Override
    int getGravity() {
        return Gravity.RIGHT | Gravity.BOTTOM;
    }
}
