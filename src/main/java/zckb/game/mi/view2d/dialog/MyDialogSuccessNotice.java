/*
 * Shows a one-button purchase-success notice: each call builds a fresh dialog from the notice
 * layout, whose OK button dismisses it, and shows it at once.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import zckb.game.mi.R;

/**
 * 购买成功提示
 * */
public class MyDialogSuccessNotice {

	public static void success_dialog(Context context) {
		final Dialog dialog = new Dialog(context, R.style.mydialog);
		dialog.setContentView(R.layout.dialog_success_notice);
		dialog.findViewById(R.id.success_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
