/*
 * Static holder of the car attribute table, indexed by car id. init keeps the given array itself,
 * so writes made here change that array. Every accessor throws NullPointerException before init
 * and ArrayIndexOutOfBoundsException for an id outside the array.
 */
package zckb.game.mi.car;

/**
 * 保存车辆数据，提供静态方法，可以用于车辆强化
 * 
 * */
public final class CarData {
	private static CarAttribute[] mCarAttributes;
	
	public static void init(CarAttribute[] carAttrs){
		mCarAttributes = carAttrs;
	}
	
	public static void setCarAttribute(int carId, CarAttribute carAttr){
		mCarAttributes[carId] = carAttr;
	}
	
	public static CarAttribute getCarAttributeClone(int carId){
		// The copy has its own fields, so changes to it leave the table alone, but its position
		// vector is the same object as the stored entry's.
		return new CarAttribute(mCarAttributes[carId]);
	}
	
	public static void setEnchanced(int carId){
		mCarAttributes[carId].isEnChanced = true;
	}
	
	/**获取模型名*/
	public static String getModelName(int carId){
		return mCarAttributes[carId].model;
	}
	public static String getTextureName(int carId){
		return mCarAttributes[carId].texture;
	}
}
