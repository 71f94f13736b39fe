/*
 * Full-screen gift dialog that cannot be cancelled. The Builder takes a map of item counts, and
 * create(isBlack) inflates the gift layout and shows only the items with a non-zero count. When
 * isBlack is set it swaps the get button for its alternate. Get, alternate get and exit are all
 * connected to a single DialogInterface listener.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import zckb.game.mi.R;
import zckb.game.mi.view2d.util.Util;

/**
 * 自定义Dialog
 * */
public class MyDialogGiftNotice extends Dialog {

	public MyDialogGiftNotice(Context context, int theme) {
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
		/**
		 * Read under the keys item1, item2 and item3. Each key must be present, because a missing
		 * key unboxes null and throws NullPointerException.
		 */
		HashMap< String, Integer > mHashMap;
		private DialogInterface.OnClickListener giftGetButton;
		private View layout;
		private TextView	textView;

		public Builder(Context context, HashMap< String, Integer > hashMap) {
			this.context = context;
			mHashMap = hashMap;
		}

		public Builder setGiftGetButton(DialogInterface.OnClickListener listener) {
			this.giftGetButton = listener;
			return this;
		}

		/**
		 * isBlack is final so the exit handler can read it.
		 */
		public MyDialogGiftNotice create(final boolean isBlack) {
			final MyDialogGiftNotice dialog = new MyDialogGiftNotice(context, R.style.fullscreen_dialog);

			setContentView(dialog, isBlack);

			// With no listener, none of the three buttons is connected, so nothing here dismisses
			// the dialog.
			if (giftGetButton != null) {
				layout.findViewById(R.id.gift_dialog_get).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both get buttons report BUTTON_NEGATIVE, the same code as exit, so the
						// listener cannot tell them apart by that code.
						giftGetButton.onClick(dialog, android.content.DialogInterface.BUTTON_NEGATIVE);
						dialog.dismiss();
					}
				});
				layout.findViewById(R.id.gift_dialog_get1).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						giftGetButton.onClick(dialog, android.content.DialogInterface.BUTTON_NEGATIVE);
						dialog.dismiss();
					}
				});
				layout.findViewById(R.id.gift_dialog_exit).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// In isBlack mode, closing also notifies the listener, so exit behaves
						// like get; otherwise exit only dismisses.
						if (isBlack) {
							giftGetButton.onClick(dialog, android.content.DialogInterface.BUTTON_NEGATIVE);
						}
						dialog.dismiss();
					}
				});

			}
			return dialog;
		}

		private void setContentView(Dialog dialog, boolean isBlack) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.dialog_nromal_gift, null);
			int			item1_num	= mHashMap.get("item1");
			int			item2_num	= mHashMap.get("item2");
			int			item3_num	= mHashMap.get("item3");
			// In isBlack mode, a small dark-grey fee notice replaces the text of zifeiTX1 and only
			// gift_dialog_get1 is shown. Otherwise both buttons keep the layout's defaults.
			if (isBlack) {
				textView = (TextView) layout.findViewById(R.id.zifeiTX1);
				String str = "<font color='#333333'><small>" + "领取礼包，资费20元。" + "</small></font>";
				textView.setTextSize(10f);
				textView.setText(Html.fromHtml(str));
				
				layout.findViewById(R.id.gift_dialog_get).setVisibility(View.GONE);
				layout.findViewById(R.id.gift_dialog_get1).setVisibility(View.VISIBLE);
			}
			// A count of zero hides that row. For example, item1=3, item2=0, item3=1 shows rows
			// one and three, and Util.showNum draws each count into its number group.
			if (item1_num != 0) {
				layout.findViewById(R.id.gift_item1).setVisibility(View.VISIBLE);
				ViewGroup item1 = (ViewGroup) layout.findViewById(R.id.gift_item1_num);
				Util.showNum(item1, context, item1_num, 1);
			} else {
				layout.findViewById(R.id.gift_item1).setVisibility(View.GONE);
			}
			if (item2_num != 0) {
				layout.findViewById(R.id.gift_item2).setVisibility(View.VISIBLE);
				ViewGroup item2 = (ViewGroup) layout.findViewById(R.id.gift_item2_num);
				Util.showNum(item2, context, item2_num, 1);
			} else {
				layout.findViewById(R.id.gift_item2).setVisibility(View.GONE);
			}
			if (item3_num != 0) {
				layout.findViewById(R.id.gift_item3).setVisibility(View.VISIBLE);
				ViewGroup item3 = (ViewGroup) layout.findViewById(R.id.gift_item3_num);
				Util.showNum(item3, context, item3_num, 1);
			} else {
				layout.findViewById(R.id.gift_item3).setVisibility(View.GONE);
			}

			dialog.setContentView(layout);
		}
	}
}
