/*
 * Base for three-button dialogs. After the MyDialog constructor has set the subclass content, it
 * looks up the left, center and right image buttons, hides the center one and makes the left one
 * dismiss. getButton maps the Button enum to those views, and the setters all route through it.
 */
package zckb.game.mi.view2d.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import zckb.game.mi.R;

/**
 * <p>
 * 	三个按钮通用化,只有左侧按钮默认添加了关闭事件, 其余按钮的动作，请在需要时手动添加
 * </p>
 * */
public abstract class MyDialog3Button extends MyDialog {
	
	private ImageView mLeftButton;
	
	private ImageView mCenterButton;
	
	private ImageView mRightButton;

	public enum Button {
		LEFT, RIGHT, CENTER
	}

	public MyDialog3Button(Context context) {
		super(context);
		// These lookups work only because super(context) has already run onSetContent. The layout
		// must define all three ids, or the setVisibility call below throws.
		mLeftButton	= (ImageView) findViewById(R.id.dialog_left_button);
		mCenterButton	= (ImageView) findViewById(R.id.dialog_center_button);
		mRightButton = (ImageView) findViewById(R.id.dialog_right_button);
		mCenterButton.setVisibility(View.GONE);
		setOnClickListener(Button.LEFT,new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	public ImageView getButton(Button btn){
		ImageView ret = null;
		switch (btn) {
		case LEFT:
			ret = mLeftButton;
			break;
		case RIGHT:
			ret = mRightButton;
			break;
		case CENTER:
			ret = mCenterButton;
			break;
		default:
			// No constant reaches this branch; a null btn fails earlier, when the switch evaluates
			// it.
			throw new RuntimeException("错误的button 类型： "+btn);
		}
		return ret;
	}
	
	public void setBackground(int res){
		this.findViewById(R.id.dialog_bg).setBackgroundResource(res);
	}
	
	public void setButtonVisible(Button which, int visibility){
		getButton(which).setVisibility(visibility);
	}
	
	public void setTitleResouce(int id){
		ImageView tilte = (ImageView) findViewById(R.id.dialog_title);
		tilte.setBackgroundResource(id);
	}

	public void setOnClickListener(Button btn, View.OnClickListener listener){
		getButton(btn).setOnClickListener(listener);
	}
	
}
