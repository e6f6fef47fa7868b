/*
 * Typed views of the end-of-game dialog: score texts, three star images, the replay, quit and
 * share buttons, and a banner container, each found by id in the root when the binding is built.
 */
package com.android.adyydev.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import com.android.adyydev.R;

public class DialogFinishBinding extends Binding {
	public final TextView title = find(R.id.title), score = find(R.id.score), best = find(R.id.best);
	public final ImageView star1 = find(R.id.star1), star2 = find(R.id.star2), star3 = find(R.id.star3);
	public final View replay = find(R.id.replay), quit = find(R.id.quit), share = find(R.id.share);
	public final ViewGroup banner = find(R.id.banner);
	public DialogFinishBinding(View root) {
		super(root);
	}
}
