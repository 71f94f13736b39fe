/*
 * Builds a debug submenu of twenty items and maps each selection to a cheat or diagnostic toggle.
 * The actions add money, unlock maps, switch console display flags, turn fees on or off, start or
 * stop the memory window, and cap the frame rate. onCreateOptionMenu must run first so the item
 * ids exist. onOptionsItemSelected then passes the id to handleMenu, which changes static state
 * held in other classes and shows a short toast.
 */
package zckb.game.mi.debug;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.Toast;

import zckb.game.mi.config.AppConfig;
import zckb.game.mi.config.Console;
import zckb.game.mi.view2d.init2d.Init;
import zckb.game.mi.view2d.init2d.PlayerInfo;
import zckb.game.mi.view2d.util.Util;

public class DebugMenu {

    /**
     * Id of the first item. Ids rise by one per item in the order initAniMenu adds them, and the
     * cases in handleMenu use the same offsets.
     */
    private static final int MENU_START = 1;

    public boolean onCreateOptionMenu(final Menu menu) {
        final SubMenu subMenu = menu.addSubMenu("调试");
        initAniMenu(subMenu);

        return true;
    }


    /**
     * Always reports the event as consumed, whether or not handleMenu recognised the id.
     */
    public boolean onOptionsItemSelected(final MenuItem item, final Context context) {
        final int id = item.getItemId();
        if (handleMenu(id, context)) {
        }

        return true;
    }

    /**
     * Returns false for an id outside the twenty assigned, or when the map unlock cannot run.
     * Every other case returns true after acting.
     */
    private boolean handleMenu(final int id, final Context context) {
        switch (id) {
            case MENU_START:
                PlayerInfo.setMoney(PlayerInfo.getMoney() + 100000000);
                showToast("获得1亿金币！", context);
                break;
            case MENU_START + 1:
                // Unlocking needs the map list that the map selection screen loads. While it is
                // null, the toast asks the player to open that screen first.
                if (Init.ALL_MAP == null) {
                    Toast.makeText(context, "解锁地图失败，请先进入选地图界面！", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    Util.unLockAllMap();
                    showToast("解锁所有标准赛地图！", context);
                }
                break;
            case MENU_START + 2:
                showToast("开启路点显示！", context);
                Console.setShowWaypoints(true);
                break;
            case MENU_START + 3:
                showToast("关闭路点显示！", context);
                Console.setShowWaypoints(false);
                break;
            case MENU_START + 4:
                showToast("开启触屏暂停！", context);
                Console.setTouchPause(true);
                break;
            case MENU_START + 5:
                showToast("关闭触屏暂停！", context);
                Console.setTouchPause(false);
                break;
            case MENU_START + 6:
                showToast("采用npc视角！", context);
                Console.useNpcView(true);
                break;
            case MENU_START + 7:
                showToast("采用玩家视角！", context);
                Console.useNpcView(false);
                break;
            case MENU_START + 8:
                showToast("开启赛道信息显示！", context);
                Console.setShowRaceInfo(true);
                break;
            case MENU_START + 9:
                showToast("关闭赛道信息显示！", context);
                Console.setShowRaceInfo(false);
                break;
            case MENU_START + 10:
                showToast("开启付费！", context);
                AppConfig.ENABLE_FEE = true;
                break;
            case MENU_START + 11:
                showToast("关闭付费！", context);
                AppConfig.ENABLE_FEE = false;
                break;
            case MENU_START + 12:
                showToast("开启所有黄金赛道！", context);
                Util.unlockAllGoldMaps(true);
                break;
            case MENU_START + 13:
                showToast("所有赛道设置为1圈！", context);
                Console.allRaceSetTo_1_Circle = true;
                break;
            case MENU_START + 14:
                showToast("显示透明墙！", context);
                Console.setShowCollisionWall(true);
                break;
            case MENU_START + 15:
                showToast("开启调试窗口！", context);
                MemProfilingWindow.enable(context, MemProfilingWindow.class);
                break;
            case MENU_START + 16:
                showToast("关闭调试窗口！", context);
                MemProfilingWindow.disable(context, MemProfilingWindow.class);
                break;
            case MENU_START + 17:
                // Sets an absolute cap. The next two cases raise the cap or remove it, and -1
                // means no limit.
                Console.maxFps = 5;
                showToast("限制FPS上限为5！", context);
                break;
            case MENU_START + 18:
                // A negative cap means unlimited, and adding 5 to -1 would turn it into a cap of
                // 4, so it is left unchanged. Otherwise the cap rises by 5: 5 becomes 10, 10
                // becomes 15, and so on.
                if (Console.maxFps < 0) {
                    showToast("不限制FPS上限", context);
                    break;
                }
                Console.maxFps += 5;
                showToast("FPS上限+5，当前值：" + Console.maxFps, context);
                break;
            case MENU_START + 19:
                showToast("不限制FPS上限！", context);
                Console.maxFps = -1;
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Adds items with ids counting up from MENU_START. Inserting or reordering a line shifts every
     * later id, and handleMenu must be changed to match. As it stands, the nineteenth item, fps
     * +5, gets id 19, which is MENU_START + 18.
     */
    private void initAniMenu(final SubMenu aniMenu) {
        int itemId = MENU_START;
        aniMenu.add(0, itemId++, 0, "加钱1亿");
        aniMenu.add(0, itemId++, 0, "解锁地图");
        aniMenu.add(0, itemId++, 0, "开启路点");
        aniMenu.add(0, itemId++, 0, "关闭路点");
        aniMenu.add(0, itemId++, 0, "单击屏幕暂停游戏");
        aniMenu.add(0, itemId++, 0, "取消单击屏幕暂停游戏");

        aniMenu.add(0, itemId++, 0, "NPC视角");
        aniMenu.add(0, itemId++, 0, "玩家视角");

        aniMenu.add(0, itemId++, 0, "显示赛道信息");
        aniMenu.add(0, itemId++, 0, "停止显示赛道信息");

        aniMenu.add(0, itemId++, 0, "开启支付");
        aniMenu.add(0, itemId++, 0, "关闭支付");

        aniMenu.add(0, itemId++, 0, "开启所有黄金赛道");
        aniMenu.add(0, itemId++, 0, "所有赛道1圈");

        aniMenu.add(0, itemId++, 0, "显示透明墙");

        aniMenu.add(0, itemId++, 0, "开启调试窗口");
        aniMenu.add(0, itemId++, 0, "关闭调试窗口");

        aniMenu.add(0, itemId++, 0, "fps 5");
        aniMenu.add(0, itemId++, 0, "fps +5");
        aniMenu.add(0, itemId++, 0, "fps max");
    }

    private void showToast(final String string, final Context context) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

}
