/*
 * Loading dialog that cannot be cancelled. Its Builder inflates the loading layout up front and
 * exposes it through getLayout so callers can reach its views. create() caps the progress bar at
 * 100 and installs the layout in a dialog styled loding.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import zckb.game.mi.R;

public class DialogLoading extends Dialog {

	public DialogLoading(Context context, int theme) {
		super(context, theme);
		this.setCancelable(false);
		// Consumes the search key so it has no effect while loading. All other keys fall through
		// to default handling, and with setCancelable(false) that handling does not close the
		// dialog.
		this.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public static class Builder {
		private Context context;
		public View layout;

		public Builder(Context context) {
			this.context = context;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (RelativeLayout) inflater.inflate(R.layout.loading, null);
		}

		public View getLayout() {
			return layout;
		}

		/**
		 * Call this once per Builder: every call reuses the one inflated layout, and a view can be
		 * attached to only one parent.
		 */
		public DialogLoading create() {
			DialogLoading dialog = new DialogLoading(context, R.style.loding);
			setContentLayout(dialog);
			return dialog;
		}

		private void setContentLayout(Dialog dialog) {
			ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
			progressBar.setMax(100);
			dialog.setContentView(layout);
		}
	}

}
