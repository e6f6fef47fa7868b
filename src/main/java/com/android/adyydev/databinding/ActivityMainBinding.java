/*
 * Holds the main screen's round image, song list, header and banner container, each found by id in
 * the root view when the binding is built.
 */
package com.android.adyydev.databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.android.adyydev.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityMainBinding extends Binding {
	public final RoundedImageView image = find(R.id.image);
	public final RecyclerView list = find(R.id.list);
	public final View header = find(R.id.header);
	public final ViewGroup banner = find(R.id.banner);
	public ActivityMainBinding(View root) {
		super(root);
	}
}
