/*
 * Three-button dialog whose content is the text-message layout, centered by default. setText and
 * setTextResource fill the message view and look it up again on every call.
 */
package zckb.game.mi.view2d.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import zckb.game.mi.R;

public class MyDialog3ButtonText extends MyDialog3Button{
	
	public MyDialog3ButtonText(Context context) {
		super(context);
	}
	
	public void setTextGravity(int gravity) {
		TextView text	= (TextView)findViewById(R.id.message);
		text.setGravity(gravity);
	}
	
	public void setTextResource(int StringId) {
		setText(getContext().getResources().getString(StringId));
	}
	
	@Override
	protected void onSetContent(LayoutInflater inflater) {
		// This is called from the MyDialog constructor, so the content view exists before
		// MyDialog3Button looks up its buttons.
		setContentView(R.layout.dialog_3button_text);
		setTextGravity(Gravity.CENTER);//设置居中
	}

	public void setText(String content) {
		TextView text	= (TextView)findViewById(R.id.message);
		text.setText(content);
	}
}
