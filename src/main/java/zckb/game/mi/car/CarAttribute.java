package zckb.game.mi.car;

import com.threed.jpct.SimpleVector;

/**
 * 用于保存Car各项属性
 * 
 * */
public class CarAttribute {
	/**对应3d模型名*/
	public String model;
	/**模型的贴图名*/
	public String texture;
	/**最高速度*/
	public float maxSpeed;
	/**加速度*/
	public float acc;
	//被强化之后的加速度
	public float enAcc;
	
	/**最高转向速度*/
	public float maxRotationSpeed;
	//强化之后的转向速度
	public float enRotation;
	
	/**角色列表中的位置*/
	public SimpleVector position;
	/**是否已经强化*/
	public boolean isEnChanced;
	//被强化之后的最高速度
	public float enSpeed;
	//触发概率
	public float triggerRate;
	/**
	 * @param model 对应3d模型名
	 * @param texture 模型贴图名
	 * @param maxSpeed 最高速度
	 * @param acc 加速度
	 * @param rotationSensity 最高转向速度
	 * @param position 角色列表中的位置
	 * @param isEnchanced 是否已强化
	 * @param enAcc 被强化之后的加速度
	 * @param enRotation 被强化之后的转向速度
	 * @param enSpeed 被强化之后的最高速度
	 * @param triggerRate 触发概率
	 * */
	public CarAttribute(String model, String texture, float maxSpeed, float acc,
			float rotationSensity, SimpleVector position, boolean isEnchanced,
			float enAcc, float enRotation, float enSpeed,float triggerRate) {
		// Fields are copied one by one, and the copy constructor below must list the same fields.
		this.maxSpeed = maxSpeed;
		this.acc = acc;
		this.position = position;
		this.maxRotationSpeed = rotationSensity;
		this.isEnChanced = isEnchanced;
		
		this.model = model;
		this.texture = texture;
		
		this.enAcc = enAcc;
		this.enRotation = enRotation;
		this.enSpeed = enSpeed;
		
		this.triggerRate = triggerRate;
	}
	
	/**
	 * position is the same SimpleVector reference, so changing it through a copy also changes the
	 * source entry.
	 */
	public CarAttribute(CarAttribute other){
		this.maxSpeed = other.maxSpeed;
		this.acc = other.acc;
		this.position = other.position;
		this.maxRotationSpeed = other.maxRotationSpeed;
		this.isEnChanced = other.isEnChanced;
		
		this.model = other.model;
		this.texture = other.texture;
		
		this.enAcc = other.enAcc;
		this.enRotation = other.enRotation;
		this.enSpeed = other.enSpeed;
		this.triggerRate  = other.triggerRate;
	}
}
