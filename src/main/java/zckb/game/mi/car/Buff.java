/*
 * Base for timed effects on a game entity. create builds the subclass for a type, and start sets
 * the remaining time to the full duration and calls onStart. update counts the time down by the
 * elapsed delta and calls stop at zero, which runs onStop. Subclasses supply the duration and the
 * start and stop hooks.
 */
package zckb.game.mi.car;

import com.shjc.f3d.debug.WLog;
import com.shjc.f3d.entity.GameEntity;

/**
 * 加成效果的基类
 * 
 * */
public abstract class Buff {

	public enum BuffType {
		SPEED,//加速
	}
	
	private BuffType mType;
	/**运行剩余时间*/
	private long mRemanentTime;
	/**是否正在执行*/
	private boolean mIsStart;
	
	Buff(BuffType type){
		mType = type;
	}
	
	public static Buff create(BuffType type) {
		Buff buffer = null;
		switch (type) {
		case SPEED:
			buffer = new BuffSpeed(type);
			break;
		default:
			throw new RuntimeException("不支持的Buffer类型：" + type);
		}
		return buffer;
	}

	public final BuffType getBufferType() {
		return mType;
	}

	/**bufferd的完整持续时间*/
	public abstract long getFullContinueTime();
	
	public final long getRemanentTime(){
		return mRemanentTime;
	}
	
	public final void setRemanentTime(long remanentTime){
		mRemanentTime = remanentTime;
	}
	
	public final boolean isStart(){
		return mIsStart;
	}
	
	/**buffer重复添加*/
	public void reAdded() {
		WLog.d("buffer "+ getBufferType() + " reAdded!");
		// Extends the time rather than resetting it: with 3000 remaining and a full time of 5000,
		// the buff then has 8000 left. The time is added whether or not the buff has started.
		mRemanentTime += getFullContinueTime();
	}
	
	/**启动buffer*/
	public final void start(GameEntity who){
		mIsStart = true;
		mRemanentTime = getFullContinueTime();
		onStart(who);
	}
	
	/**停止buffer*/
	public final void stop(GameEntity who){
		mIsStart = false;
		mRemanentTime = 0;
		onStop(who);
	}

	/**buffer启动时*/
	protected void onStart(GameEntity who){}
	
	/**buffer停止时*/
	protected void onStop(GameEntity who){}
	
	public void update(GameEntity who, long deltaTime){
		if(mIsStart){
			mRemanentTime -= deltaTime;
			// Clamps an overshoot to zero. For example, 200 remaining minus a delta of 500 gives
			// -300, which is stored as 0, and the buff stops in this same call.
			if(mRemanentTime <0){
				mRemanentTime = 0;
			}
			if(mRemanentTime <=0){
				stop(who);
			}
		}
	}
}
