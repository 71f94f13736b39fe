/*
 * Base for mydialog-styled dialogs that neither back nor outside touches can close. Subclasses
 * receive a LayoutInflater in onSetContent and install their content there.
 */
package zckb.game.mi.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import zckb.game.mi.R;

public abstract class MyDialog extends Dialog{
	
	public MyDialog(Context context) {
		super(context, R.style.mydialog);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		LayoutInflater	inflater	= (LayoutInflater)this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// This runs inside the base constructor, before subclass field initializers, so
		// onSetContent must not rely on subclass fields.
		onSetContent(inflater);
	}
	protected abstract void onSetContent(LayoutInflater inflater);
	
	
	
}
