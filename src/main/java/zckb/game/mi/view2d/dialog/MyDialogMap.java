/*
 * Map dialog built through its Builder. create() inflates the map layout into a mydialog-styled
 * dialog and connects the positive and negative buttons to the stored listeners. Each click calls
 * its listener with its button code and then dismisses. Outside touches do not close it, but it
 * can still be cancelled.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import zckb.game.mi.R;

/**
 * 自定义Dialog
 * */
public class MyDialogMap extends Dialog {

	public MyDialogMap(Context context, int theme) {
		super(context, theme);
		this.setCanceledOnTouchOutside(false);// 设置点击Dialog外部区域不关闭Dialog
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
			this.negativeButtonClickListener = listener;
			return this;
		}

		public MyDialogMap create() {
			final MyDialogMap dialog = new MyDialogMap(context, R.style.mydialog);

			// The cast requires the map layout's root to be a RelativeLayout. A new layout is
			// inflated on every create call.
			RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_map, null);
			// Buttons left without a listener are not connected here, so tapping them does not
			// close the dialog.
			if (positiveButtonClickListener != null) {
				layout.findViewById(R.id.map_positiveButton).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						positiveButtonClickListener.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE);
						dialog.dismiss();
					}
				});
			}
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.map_negativeButton).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						negativeButtonClickListener.onClick(dialog, android.content.DialogInterface.BUTTON_NEGATIVE);
						dialog.dismiss();
					}
				});
			}

			// Setting the content after connecting the buttons works because the listeners were
			// attached to views found in the local layout, not through the dialog.
			dialog.setContentView(layout);

			return dialog;
		}

	}
}
