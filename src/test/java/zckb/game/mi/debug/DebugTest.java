/*
 * Tests the debug tools under Robolectric. The memory and performance windows are started as
 * services, checked for their figures and closed with a "close" intent. Every debug menu item is
 * picked by its label from the first item's submenu. Each pick is then checked against the static
 * switch, player data or started service it changes. Window text is filled in later, so checks
 * poll the main looper until the text appears or about two seconds pass.
 */
package zckb.game.mi.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.shjc.f3d.context.GameController;
import com.threed.jpct.Mesh;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;

import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import zckb.game.mi.Games;
import zckb.game.mi.R;
import zckb.game.mi.config.AppConfig;
import zckb.game.mi.config.Console;
import zckb.game.mi.constant.Constant;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.init2d.PlayerInfo;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    private final DebugMenu debug = new DebugMenu();
    private RoboMenu items;

    /**
     * Polls up to 40 times, sleeping 50 ms and running due main-looper tasks each time, then fails
     * if the condition still does not hold.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Games.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * On the close action the window removes its view, so the test waits until the view has no
     * parent.
     */
    private static void close(ServiceController<? extends DebugWindow> window) throws InterruptedException {
        View view = window.get().mViewGroup;
        window.withIntent(new Intent("close")).startCommand(0, 9);
        idleUntil(() -> view.getParent() == null);
    }

    /**
     * Strips everything up to the last ": " and a trailing M, e.g. "系统可用内存: 123.45M" gives 123.45.
     */
    private static float megabytes(String text) {
        return Float.parseFloat(text.replaceAll(".*: |M$", ""));
    }

    @Test
    public void memoryWindowShowsMemoryFiguresUntilClosed() throws Exception {
        // Creating the service and starting it once adds the window's view.
        ServiceController<MemProfilingWindow> window = Robolectric.buildService(MemProfilingWindow.class).create().startCommand(0, 1);
        View view = window.get().mViewGroup;
        try {
            assertNotNull(view.getParent());
            // A second start keeps the same view, so starting again adds no second window.
            window.startCommand(0, 2);
            assertSame(view, window.get().mViewGroup);
            // Memory figures are megabytes with two decimals.
            idleUntil(() -> text(view, R.id.mem_1).matches("系统可用内存: \\d+\\.\\d\\dM"));
            float vmUsed = megabytes(text(view, R.id.mem_5)), nativeUsed = megabytes(text(view, R.id.mem_8));
            // mem_3 must equal vmUsed plus nativeUsed, within 0.011 to allow for two-place
            // rounding.
            assertEquals(vmUsed + nativeUsed, megabytes(text(view, R.id.mem_3)), 0.011);
        } finally {
            close(window);
        }
    }

    @Test
    public void performanceWindowCountsVisibleGeometryAndFps() throws Exception {
        World world = new World();
        world.addObject(new Object3D(new Mesh(10, 30)));
        world.addObject(new Object3D(new Mesh(4, 12)));
        Object3D hidden = new Object3D(new Mesh(100, 300));
        hidden.setVisibility(false);
        world.addObject(hidden);
        // The window reads the world and the controller from static fields, so both are set before
        // it starts.
        PerformanceProfilingWindow.world = world;
        GameController game = new GameController();
        game.setFps(42);
        PerformanceProfilingWindow.gameController = game;
        ServiceController<PerformanceProfilingWindow> window =
                Robolectric.buildService(PerformanceProfilingWindow.class).create().startCommand(0, 1);
        View view = window.get().mViewGroup;
        try {
            idleUntil(() -> text(view, R.id.performance_6).startsWith("FPS"));
            assertEquals("FPS: 42", text(view, R.id.performance_6));
            // The object count includes the hidden one (3), but vertex and triangle totals come
            // only from the two visible meshes: 30 + 12 = 42 and 10 + 4 = 14.
            assertEquals("物体总数: 3", text(view, R.id.performance_1));
            assertEquals("可见物体数: 2", text(view, R.id.performance_2));
            assertEquals("顶点总数: 42", text(view, R.id.performance_3));
            assertEquals("三角形总数: 14", text(view, R.id.performance_4));
        } finally {
            close(window);
        }
        // Destroying the service clears its static world.
        window.destroy();
        assertNull(PerformanceProfilingWindow.world);
    }

    /**
     * Builds the menu once per test, after initialising Constant with the app context, then finds
     * items by label. Each pick must report the item as handled.
     */
    private void pick(String label) {
        if (items == null) {
            Constant.init(Games.app());
            RoboMenu menu = new RoboMenu(Games.app());
            debug.onCreateOptionMenu(menu);
            items = (RoboMenu) menu.getItem(0).getSubMenu();
        }
        assertTrue(debug.onOptionsItemSelected(items.findMenuItem(label), Games.app()));
    }

    @Test
    public void debugMenuItemsDoWhatTheirLabelsSay() {
        PlayerInfo.setMoney(5);
        // Adds 100,000,000 to the 5 already held.
        pick("加钱1亿");
        assertEquals(100000005, PlayerInfo.getMoney());

        String[][] switches = { { "开启路点", "关闭路点" }, { "单击屏幕暂停游戏", "取消单击屏幕暂停游戏" },
                { "NPC视角", "玩家视角" }, { "显示赛道信息", "停止显示赛道信息" }, { "开启支付", "关闭支付" } };
        BooleanSupplier[] flags = { () -> Console.showWaypoints, () -> Console.touchPause,
                () -> Console.npcView, () -> Console.showRaceInfo, () -> AppConfig.ENABLE_FEE };
        // Each switch goes on, off (expected false), then on again (expected true), so the check
        // works from any starting state and leaves every switch on.
        for (int i = 0; i < flags.length; i++) {
            pick(switches[i][0]);
            pick(switches[i][1]);
            assertFalse(switches[i][1], flags[i].getAsBoolean());
            pick(switches[i][0]);
            assertTrue(switches[i][0], flags[i].getAsBoolean());
        }
        // These items only turn their flags on, so the flags are cleared first.
        PlayerInfo.mGoldMapsUnlocked = false;
        Console.allRaceSetTo_1_Circle = false;
        Console.showCollisionWall = false;
        pick("开启所有黄金赛道");
        pick("所有赛道1圈");
        pick("显示透明墙");
        assertTrue(PlayerInfo.mGoldMapsUnlocked && Console.allRaceSetTo_1_Circle && Console.showCollisionWall);

        Console.maxFps = -1;
        // "fps 5" sets a cap of 5 and "fps +5" adds 5, giving 10; "fps max" goes back to -1,
        // meaning no cap.
        pick("fps 5");
        pick("fps +5");
        assertEquals(10, Console.maxFps);
        pick("fps max");
        assertEquals(-1, Console.maxFps);

        pick("开启调试窗口");
        pick("关闭调试窗口");
        ShadowApplication started = shadowOf((Application) Games.app());
        // Both enable and disable start the memory window service; only the disable intent carries
        // the "close" action.
        Intent enable = started.getNextStartedService(), disable = started.getNextStartedService();
        assertEquals(MemProfilingWindow.class.getName(), enable.getComponent().getClassName());
        assertEquals(enable.getComponent(), disable.getComponent());
        assertNull(enable.getAction());
        assertEquals("close", disable.getAction());
    }

    @Test
    public void mapUnlockNeedsTheMapListAndFpsStepNeedsACap() {
        Init.ALL_MAP = null;
        PlayerInfo.mUnlockedMaps.clear();
        // With no map list the item shows an error toast and unlocks nothing.
        pick("解锁地图");
        assertEquals("解锁地图失败，请先进入选地图界面！", ShadowToast.getTextOfLatestToast());
        assertTrue(PlayerInfo.mUnlockedMaps.isEmpty());
        Init.ALL_MAP = new String[] { "city", "desert" };
        // Once the list exists, every listed map is added to the unlocked set.
        pick("解锁地图");
        assertEquals(Set.of("city", "desert"), PlayerInfo.mUnlockedMaps);

        Console.maxFps = -1;
        // With no cap (-1), the +5 step leaves the fps uncapped.
        pick("fps +5");
        assertEquals(-1, Console.maxFps);
    }
}
