/*
 * Binds the quit dialog's quit, rate and share views by id from its root.
 */
package com.android.adyydev.databinding;

import android.view.View;
import com.android.adyydev.R;

public class DialogQuitBinding extends Binding {
	public final View quit = find(R.id.quit), rate = find(R.id.rate), share = find(R.id.share);
	public DialogQuitBinding(View root) {
		super(root);
	}
}
