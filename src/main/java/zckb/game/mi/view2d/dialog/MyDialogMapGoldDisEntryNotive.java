/*
 * Notice dialog with a single negative button. create() inflates the gold entry notice layout,
 * connects its negative button to the stored listener and returns it inside a MyDialogMap, so it
 * shares that class's style and outside-touch setting.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import zckb.game.mi.R;

/**
 * 自定义Dialog
 * */
public class MyDialogMapGoldDisEntryNotive extends Dialog {

	public MyDialogMapGoldDisEntryNotive(Context context, int theme) {
		super(context, theme);
		this.setCanceledOnTouchOutside(false);// 设置点击Dialog外部区域不关闭Dialog
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public static class Builder {
		private Context	context;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * This returns a MyDialogMap rather than this class, so callers hold a MyDialogMap.
		 */
		public MyDialogMap create() {
			final MyDialogMap dialog = new MyDialogMap(context, R.style.mydialog);

			LayoutInflater	inflater	= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View			layout		= inflater.inflate(R.layout.dialog_map_gold__disentry_notive, null);
			
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.map_gold_disentry_notive_negative).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reports BUTTON_NEGATIVE, then dismisses; without a listener the button
						// is left unconnected.
						negativeButtonClickListener.onClick(dialog, android.content.DialogInterface.BUTTON_NEGATIVE);
						dialog.dismiss();
					}
				});
			}

			dialog.setContentView(layout);

			return dialog;
		}

	}
}
