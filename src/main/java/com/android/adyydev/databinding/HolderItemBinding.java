/*
 * Holds the views of one song row: number, title, best score and three star images, each found by
 * id when the binding is built.
 */
package com.android.adyydev.databinding;

import android.view.View;
import android.widget.*;
import com.android.adyydev.R;

public class HolderItemBinding extends Binding {
	public final TextView number = find(R.id.number), title = find(R.id.title), best = find(R.id.best);
	public final ImageView star1 = find(R.id.star1), star2 = find(R.id.star2), star3 = find(R.id.star3);
	public HolderItemBinding(View root) {
		super(root);
	}
}
