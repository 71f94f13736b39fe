/*
 * Tests the speed buff and the car data under Robolectric. With the tuning set to rate 1.5, bonus
 * 2 and 5000 ms, a speed buff on a car whose max is 10 lifts both max and current speed to 17.
 * When its time runs out it puts the max back, and re-adding extends the time. CarData hands out
 * copies whose scalar fields are independent but whose position vector is shared. Enhancement
 * marks only the stored entry.
 */
package zckb.game.mi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.shjc.f3d.entity.ComMove;
import com.shjc.f3d.entity.GameEntity;
import com.threed.jpct.SimpleVector;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarTest {
    private final GameEntity car = new GameEntity();
    private final ComMove move = new ComMove();

    /**
     * The statics are reset before each test because they outlive a test, and one test sets the
     * buff time to zero.
     */
    @Before
    public void tune() {
        BuffSpeed.BUFFED_SPEED_UP_RATE = 1.5f;
        BuffSpeed.BUFFED_SPEED_UP_VALUE = 2;
        BuffSpeed.BUFF_CONTINUE_TIME = 5000;
        move.setMaxSpeed(10);
        car.addComponent(move);
    }

    @Test
    public void speedBuffRaisesTheMaxSpeedForItsTimeThenRestoresIt() {
        Buff buff = Buff.create(Buff.BuffType.SPEED);
        buff.start(car);
        // Matches 10 × 1.5 + 2 = 17; the current speed jumps to the new max too.
        assertEquals(17f, move.maxSpeed, 0);
        assertEquals(17f, move.speed, 0);
        buff.update(car, 3000);
        assertTrue(buff.isStart());
        assertEquals(17f, move.maxSpeed, 0);
        // 3000 + 2001 ms passes 5000, so the buff stops and its remaining time reads 0, not -1.
        buff.update(car, 2001);
        assertFalse(buff.isStart());
        assertEquals(0, buff.getRemanentTime());
        assertEquals(10f, move.maxSpeed, 0);
    }

    @Test
    public void reAddStacksTimeALoweredMaxIsKeptAndZeroTimeStopsAtOnce() {
        Buff buff = Buff.create(Buff.BuffType.SPEED);
        buff.start(car);
        buff.update(car, 2000);
        // After 2000 of 5000 ms, re-adding puts another 5000 onto the remaining 3000, giving 8000.
        buff.reAdded();
        assertEquals(8000, buff.getRemanentTime());
        // A max lowered mid-buff is kept: ending the buff does not restore the 10 it started from.
        move.setMaxSpeed(8);
        buff.update(car, 7999);
        assertTrue(buff.isStart());
        // 7999 + 1 reaches exactly 8000, which ends the buff.
        buff.update(car, 1);
        assertFalse(buff.isStart());
        assertEquals(8f, move.maxSpeed, 0);

        // With zero time the buff ends on its first update, even an update of 0 ms; it started
        // from max 8, so 8 comes back.
        BuffSpeed.BUFF_CONTINUE_TIME = 0;
        Buff instant = Buff.create(Buff.BuffType.SPEED);
        instant.start(car);
        instant.update(car, 0);
        assertFalse(instant.isStart());
        assertEquals(8f, move.maxSpeed, 0);
    }

    @Test
    public void carDataHandsOutCopiesAndEnhancesTheStoredEntry() throws Exception {
        CarAttribute bolt = new CarAttribute("bolt", "bolt.png", 20, 4, 5, new SimpleVector(1, 2, 3), false, 6, 7, 24, 0.5f);
        CarData.init(new CarAttribute[] {
                new CarAttribute("kart", "kart.png", 10, 1, 2, new SimpleVector(0, 0, 0), false, 2, 3, 12, 0.1f), bolt });
        CarAttribute copy = CarData.getCarAttributeClone(1);
        // Every public field of the copy equals the stored entry's field.
        for (Field field : CarAttribute.class.getFields()) {
            assertEquals(field.getName(), field.get(bolt), field.get(copy));
        }
        // The maxSpeed change stays on the copy, but the position vector is shared, so the next
        // copy sees x = 7.
        copy.maxSpeed = 99;
        copy.position.x = 7;
        CarAttribute later = CarData.getCarAttributeClone(1);
        assertEquals(20f, later.maxSpeed, 0);
        assertEquals(7f, later.position.x, 0);

        // Only copies taken after enhancing show the mark; the earlier copy and the other entry
        // stay unenhanced.
        CarData.setEnchanced(1);
        assertFalse(later.isEnChanced);
        assertTrue(CarData.getCarAttributeClone(1).isEnChanced);
        assertFalse(CarData.getCarAttributeClone(0).isEnChanced);
        // Names are read straight from the stored entries by index.
        assertEquals("bolt", CarData.getModelName(1));
        assertEquals("kart.png", CarData.getTextureName(0));
    }
}
