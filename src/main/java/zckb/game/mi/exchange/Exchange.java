package zckb.game.mi.exchange;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import zckb.game.mi.R;

/**
 * 兑换赠品: the gift-exchange dialog, built once and shown again on later opens.
 */
public class Exchange {
	/**
	 * There is one dialog per Exchange. Close only dismisses it, so show() reopens the same views
	 * with their last state.
	 */
	private Dialog mDialog;

	public Exchange(Activity activity) {
		mDialog = new Dialog(activity, R.style.mydialog);
		mDialog.setContentView(R.layout.dialog_exchange);
		mDialog.findViewById(R.id.exchange_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
	}

	public void show() {
		mDialog.show();
	}
}
