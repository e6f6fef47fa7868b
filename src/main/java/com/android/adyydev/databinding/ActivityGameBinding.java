/*
 * Holds typed references to the game screen's views, each looked up by id in the root once when
 * the binding is built; an id missing from the layout leaves that field null.
 */
package com.android.adyydev.databinding;

import android.view.View;
import android.widget.*;
import com.android.adyydev.R;
import com.android.adyydev.support.TileView;

public class ActivityGameBinding extends Binding {
	public final View resumeView = find(R.id.resumeView), resume = find(R.id.resume), startView = find(R.id.startView);
	public final TileView tileView = find(R.id.tileView);
	public final TextView title = find(R.id.title), best = find(R.id.best), endView = find(R.id.endView), scoreView = find(R.id.scoreView);
	public final ProgressBar progress = find(R.id.progress);
	public ActivityGameBinding(View root) {
		super(root);
	}
}
