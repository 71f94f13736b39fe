/*
 * Speed buff. On start it records the max speed of the entity's move component, raises that max by
 * a rate and an offset held in static fields, and sets the current speed to the new max. On stop
 * it puts the recorded max back.
 */
package zckb.game.mi.car;

import com.shjc.f3d.debug.WLog;
import com.shjc.f3d.entity.ComMove;
import com.shjc.f3d.entity.Component;
import com.shjc.f3d.entity.GameEntity;

/**
 * 加速度效果buffer
 * 
 * */
public class BuffSpeed extends Buff {
	public static float BUFFED_SPEED_UP_VALUE = 0;
	public static float BUFFED_SPEED_UP_RATE = 0.0f;
	public static long BUFF_CONTINUE_TIME = 0L;
	private float mBackedUpMaxSpeed;

	BuffSpeed(BuffType type) {
		super(type);
	}

	@Override
	public long getFullContinueTime() {
		return BUFF_CONTINUE_TIME;
	}

	@Override
	protected void onStart(GameEntity who) {
		super.onStart(who);
		ComMove move = (ComMove) who.getComponent(Component.ComponentType.MOVE);
		mBackedUpMaxSpeed = move.getMaxSpeed();
		// Example: a max of 20 with rate 1.5 and value 4 gives 20*1.5+4 = 34, and the current
		// speed jumps straight to 34.
		move.setMaxSpeed(move.getMaxSpeed() * BUFFED_SPEED_UP_RATE + BUFFED_SPEED_UP_VALUE );
		move.setSpeed(move.getMaxSpeed());
	}

	@Override
	protected void onStop(GameEntity who) {
		super.onStop(who);
		ComMove move = (ComMove) who.getComponent(Component.ComponentType.MOVE);
		// Restores the max only when the saved value is below the current one, so a max that was
		// already lowered is left as it is.
		if (mBackedUpMaxSpeed < move.maxSpeed) {
			move.setMaxSpeed(mBackedUpMaxSpeed);
		}
		WLog.d("buffspeed on stop");
	}
}
