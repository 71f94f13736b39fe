/*
 * Gold purchase prompt. The Builder keeps the message text and two DialogInterface listeners.
 * create() inflates the gold layout, writes the text, connects the positive and negative buttons
 * and installs the layout in a mydialog-styled dialog that outside touches do not close.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import zckb.game.mi.R;

/**
 * 自定义Dialog
 * */
public class MyDialogGoldItem extends Dialog {

	

	public MyDialogGoldItem(Context context, int theme) {
		super(context, theme);
		this.setCanceledOnTouchOutside(false);// 设置点击Dialog外部区域不关闭Dialog
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public static class Builder {
		private Context	context;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		private String text;

		public Builder(Context context,String text) {
			this.context = context;
			this.text= text;
		}

		public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
			this.negativeButtonClickListener = listener;
			return this;
		}

		public MyDialogGoldItem create(){

			// The layout is inflated inside create, so each call gives an independent dialog built
			// from the same Builder settings.
			final MyDialogGoldItem dialog = new MyDialogGoldItem(context, R.style.mydialog);

			LayoutInflater	inflater	= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View			layout		= inflater.inflate(R.layout.dialog_gold, null);
			TextView		tv			= (TextView)layout.findViewById(R.id.game_gold_buy_text);
			tv.setText(text);
			// A button without a listener keeps the layout's own behaviour and is not made to
			// close the dialog here. Back can still cancel the dialog, since only outside touches
			// are disabled.
			if (positiveButtonClickListener != null) {
				layout.findViewById(R.id.game_gold_positive).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener runs before dismiss, so it sees the dialog still showing,
						// and it receives BUTTON_POSITIVE as its which argument.
						positiveButtonClickListener.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE);
						dialog.dismiss();
					}
				});
			}
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.game_gold_negative).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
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
