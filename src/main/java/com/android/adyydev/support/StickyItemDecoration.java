/*
 * An item decoration that, after each list draw, moves a header view up by the list's vertical
 * scroll offset when moveHeader is set, so the header scrolls with the content; an offset of 100
 * gives a translationY of -100.
 */
package com.android.adyydev.support;

import android.graphics.Canvas;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
	private final View header;
	private final boolean moveHeader;
	public StickyItemDecoration(View header, boolean moveHeader) {
		this.header = header;
		this.moveHeader = moveHeader;
	}
	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		onScroll(parent.computeVerticalScrollOffset());
	}
	public void onScroll(float translateY) {
		if (moveHeader) header.setTranslationY(-translateY);
	}
}
