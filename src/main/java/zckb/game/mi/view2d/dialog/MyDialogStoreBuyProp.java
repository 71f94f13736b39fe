/*
 * Builds the store's buy-item dialog. The Builder inflates the layout when it is made and collects
 * listeners for the minus, plus and buy buttons; create() then wires them onto that layout and
 * makes it the dialog's content. Callers can update the count and total through getLayout() any
 * time before create(). Touches outside the dialog never close it.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import zckb.game.mi.R;

/**
 * 商店购买道具Dialog
 * */
public class MyDialogStoreBuyProp extends Dialog {

	public MyDialogStoreBuyProp(Context context, int theme) {
		super(context, theme);
		this.setCanceledOnTouchOutside(false);// 设置点击Dialog外部区域不关闭Dialog
	}

	public static class Builder {
		private Context context;
		private View.OnClickListener leftButtonClickListener;
		private View.OnClickListener rightButtonClickListener;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		/**
		 * Inflated when the Builder is made, so callers fill the count and total through
		 * getLayout() before create().
		 */
		private View layout;

		/**
		 * The image shows which item is being bought; the layout is inflated with no parent, so
		 * its root's layout_ attributes are not applied.
		 */
		public Builder(Context context, int textDrawable) {
			this.context = context;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.dialog_store_buy_prop, null);
			((ImageView) layout.findViewById(R.id.store_buy_text)).setImageResource(textDrawable);
		}

		public View getLayout() {
			return layout;
		}

		/** 减 */
		public Builder setLeftButton(View.OnClickListener listener) {
			this.leftButtonClickListener = listener;
			return this;
		}

		/** 加 */
		public Builder setRightButton(View.OnClickListener listener) {
			this.rightButtonClickListener = listener;
			return this;
		}

		/** 购买 */
		public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
			// The listener receives the dialog and BUTTON_POSITIVE, as with a standard
			// DialogInterface button.
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Each call makes a new dialog but wires the one layout inflated by this Builder into it.
		 */
		public MyDialogStoreBuyProp create() {
			final MyDialogStoreBuyProp dialog = new MyDialogStoreBuyProp(context, R.style.mydialog);
			// A listener left unset is passed as null, so that button gets no click handler and
			// does nothing.
			layout.findViewById(R.id.store_buy_minus).setOnClickListener(leftButtonClickListener);
			layout.findViewById(R.id.store_buy_plus).setOnClickListener(rightButtonClickListener);
			// Without a buy listener the buy button gets no handler here and does not close the
			// dialog.
			if (positiveButtonClickListener != null) {
				layout.findViewById(R.id.store_buy_ok).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener runs before dismiss, so it can still read the count from
						// the layout while the dialog is showing.
						positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						dialog.dismiss();
					}
				});
			}
			// The close button always dismisses, whatever other listeners were set.
			layout.findViewById(R.id.store_buy_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// The layout becomes the content only after every listener is attached.
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
