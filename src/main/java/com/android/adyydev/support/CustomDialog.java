/*
 * Wraps a themed Dialog around a layout inflated through data binding and forwards the dialog's
 * show, dismiss and cancel events to one BindingListener. The typed binding reaches the listener
 * only in onShow, so that is where views get wired. Build it with a with factory, give it a
 * listener, then call show.
 */
package com.android.adyydev.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class CustomDialog<B extends ViewDataBinding> implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
	private final Dialog dialog;
	private final B binding;
	private BindingListener<B> listener;
	private CustomDialog(Context context, int theme, int layout) {
		dialog = new Dialog(context, theme);
		// B must be the binding class the mapper returns for this layout; the cast is unchecked,
		// so a wrong type fails only where the listener first uses the binding.
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
		dialog.setContentView(binding.getRoot());
		dialog.setOnShowListener(this);
		dialog.setOnDismissListener(this);
		dialog.setOnCancelListener(this);
	}
	public static <B extends ViewDataBinding> CustomDialog<B> with(Context context, int theme, int layout) {
		return new CustomDialog<>(context, theme, layout);
	}
	public static <B extends ViewDataBinding> CustomDialog<B> with(Context context, int theme, int layout, BindingListener<B> listener) {
		return CustomDialog.<B>with(context, theme, layout).setBindingListener(listener);
	}
	public CustomDialog<B> setBindingListener(BindingListener<B> listener) {
		this.listener = listener;
		return this;
	}
	public void show() {
		dialog.show();
	}
	@Override
	public void onShow(DialogInterface di) {
		// A listener has to be set before show, because each of these three callbacks calls it
		// directly.
		listener.onShow(di, binding);
	}
	@Override
	public void onDismiss(DialogInterface di) {
		listener.onDismiss(di);
	}
	@Override
	public void onCancel(DialogInterface di) {
		listener.onCancel(di);
	}
	public abstract static class BindingListener<B> {
		public abstract void onShow(DialogInterface di, B binding);
		/**
		 * Dismiss and cancel do nothing by default, so only onShow has to be written. On Android a
		 * cancel, such as a back press, is followed by a dismiss, so a listener receives both
		 * calls.
		 */
		public void onDismiss(DialogInterface di) {
		}
		public void onCancel(DialogInterface di) {
		}
	}
}
