/*
 * Pause menu that cannot be cancelled. The Builder inflates the pause layout in its constructor
 * and exposes it as a public field, and the setters store plain View click listeners. create()
 * attaches those listeners to continue, again and exit, then installs the layout in a
 * mydialog-styled dialog.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import zckb.game.mi.R;

/**
 * 自定义Dialog
 * */
public class MyDialogGamePause extends Dialog {

	public MyDialogGamePause(Context context, int theme) {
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
		private View.OnClickListener continueButtonClickListener;
		private View.OnClickListener againButtonClickListener;
		private View.OnClickListener exitButtonOnClickListener;
		public View layout;

		public Builder(Context context) {
			this.context = context;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (RelativeLayout) inflater.inflate(R.layout.dialog_game_pause, null);
		}

		public Builder setContinueButton(View.OnClickListener listener) {
			this.continueButtonClickListener = listener;
			return this;
		}

		public Builder setAgainButton(View.OnClickListener listener) {
			this.againButtonClickListener = listener;
			return this;
		}

		public Builder setExitButton(View.OnClickListener listener) {
			this.exitButtonOnClickListener = listener;
			return this;
		}

		/**
		 * The layout is inflated only once, in the constructor, so call this only once per
		 * Builder; a second call would attach a view that already has a parent.
		 */
		public MyDialogGamePause create(boolean showRestartGameButton) {
			final MyDialogGamePause dialog = new MyDialogGamePause(context, R.style.mydialog);

			if (continueButtonClickListener != null) {
				// The listeners are attached directly, so these buttons do not dismiss the dialog
				// themselves; the caller's listener has to do it.
				layout.findViewById(R.id.dialog_game_continue).setOnClickListener(continueButtonClickListener);
				dialog.dismiss();
			}
			if (showRestartGameButton) {
				if (againButtonClickListener != null) {
					layout.findViewById(R.id.dialog_game_again).setOnClickListener(againButtonClickListener);
					dialog.dismiss();
				}
			} else {
				// When showRestartGameButton is false, the again button is hidden and its listener
				// is ignored.
				layout.findViewById(R.id.dialog_game_again).setVisibility(View.GONE);
			}
			if (exitButtonOnClickListener != null) {
				layout.findViewById(R.id.dialog_game_exit).setOnClickListener(exitButtonOnClickListener);
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
