/*
 * Dialog built through its Builder. create() inflates the car layout into a mydialog-styled dialog
 * and connects the positive and negative button views to the stored DialogInterface listeners.
 * Each click reports its button code and then dismisses the dialog. Outside touches do not close
 * it.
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
public class MyDialogCar extends Dialog {

	public MyDialogCar(Context context, int theme) {
		super(context, theme);
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		private View layout;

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

		/**
		 * type is passed to setContentView, which inflates the same layout for every value.
		 */
		public MyDialogCar create(int type) {
			final MyDialogCar dialog = new MyDialogCar(context, R.style.mydialog);

			// This must run before the listeners are connected, because it assigns layout, where
			// they look up the buttons.
			setContentView(type, dialog);

			// A button with no listener keeps whatever the layout gives it, and nothing here
			// dismisses the dialog when it is tapped.
			if (positiveButtonClickListener != null) {
				layout.findViewById(R.id.car_positiveButton).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						positiveButtonClickListener.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE);
						dialog.dismiss();
					}
				});
			}
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.car_negativeButton).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						negativeButtonClickListener.onClick(dialog, android.content.DialogInterface.BUTTON_NEGATIVE);
						dialog.dismiss();
					}
				});
			}

			return dialog;
		}

		private void setContentView(int type, Dialog dialog) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.dialog_car_test, null);
			dialog.setContentView(layout);
		}
	}
}
