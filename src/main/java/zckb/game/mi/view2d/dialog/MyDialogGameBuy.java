/*
 * Purchase dialog that cannot be cancelled, built through its Builder. create(type) inflates one
 * of three buy layouts chosen by type, then connects the positive and negative button views to the
 * stored listeners. Each click reports its button code and dismisses the dialog.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import zckb.game.mi.R;

/**
 * 自定义Dialog
 * */
public class MyDialogGameBuy extends Dialog {

	public MyDialogGameBuy(Context context, int theme) {
		super(context, theme);
		this.setCanceledOnTouchOutside(false);// 设置点击Dialog外部区域不关闭Dialog
		this.setCancelable(false);

	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		private LinearLayout layout;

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

		public MyDialogGameBuy create(int type) {
			// A fresh layout is inflated on each create call, so one Builder can produce several
			// dialogs.
			final MyDialogGameBuy dialog = new MyDialogGameBuy(context, R.style.mydialog);

			// This assigns layout; connecting the listeners before it would hit a null layout.
			setContentView(type, dialog);

			if (positiveButtonClickListener != null) {
				layout.findViewById(R.id.game_buy_positiveButton).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						positiveButtonClickListener.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE);
						dialog.dismiss();
					}
				});
			}
			// When their listener is set, both button ids must exist in whichever of the three
			// layouts was inflated.
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.game_buy_negativeButton).setOnClickListener(new View.OnClickListener() {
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
			// Only 1, 2 or 3 are accepted. For example, type 2 inflates the item2 layout, while 0
			// or 4 throw a RuntimeException before the dialog gets any content.
			switch (type) {
			case 1:
				// The cast requires each layout's root to be a LinearLayout; any other root throws
				// ClassCastException.
				layout = (LinearLayout) inflater.inflate(R.layout.dialog_game_buy_item1, null);
				break;
			case 2:
				layout = (LinearLayout) inflater.inflate(R.layout.dialog_game_buy_item2, null);
				break;
			case 3:
				layout = (LinearLayout) inflater.inflate(R.layout.dialog_game_buy_item3, null);
				break;
			default:
				throw new RuntimeException("type 错误!");
			}
			dialog.setContentView(layout);
		}
	}
}
