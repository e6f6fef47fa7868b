/*
 * RecyclerView adapter that places several lists end to end, each with its own row layout and bind
 * code. A section's index serves as the view type. getItemViewType finds the section for a flat
 * position, and onBindViewHolder subtracts the sizes of earlier sections to get the index within
 * it. Each SectionList binds its rows and attaches one click listener for each view id it lists.
 */
package com.android.adyydev.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.Holder> {
	private final List<SectionList<?, ?>> sections = new ArrayList<>();
	public void addSection(SectionList<?, ?> section) {
		sections.add(section);
		// The section keeps the caller's list itself, so any later change to that list needs its
		// own notify call from whoever makes the change.
		notifyDataSetChanged();
	}
	@Override
	public int getItemCount() {
		int count = 0;
		for (SectionList<?, ?> section : sections) count += section.items.size();
		return count;
	}
	@Override
	public int getItemViewType(int position) {
		int type = 0;
		while (position >= sections.get(type).items.size()) position -= sections.get(type++).items.size();
		return type;
	}
	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), sections.get(viewType).layout, parent, false));
	}
	@Override
	public void onBindViewHolder(Holder holder, int position) {
		int type = holder.getItemViewType();
		// This is the same subtraction as in getItemViewType, starting from the type already
		// stored on the holder.
		for (int i = 0; i < type; i++) position -= sections.get(i).items.size();
		sections.get(type).bind(holder.binding, position);
	}
	static class Holder extends RecyclerView.ViewHolder {
		final ViewDataBinding binding;
		Holder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
	public abstract static class SectionList<T, B extends ViewDataBinding> {
		private final int layout;
		private final List<T> items;
		/**
		 * Empty by default, so rows get no click listeners until setClickableViews is called.
		 */
		private int[] clickableViews = {};
		public SectionList(int layout, List<T> items) {
			this.layout = layout;
			this.items = items;
		}
		public SectionList<T, B> setClickableViews(int... ids) {
			clickableViews = ids;
			return this;
		}
		public List<T> getItems() {
			return items;
		}
		@SuppressWarnings("unchecked")
		void bind(ViewDataBinding viewBinding, final int position) {
			// The cast holds because a holder of this type was inflated from this section's
			// layout.
			final B binding = (B) viewBinding;
			final T item = items.get(position);
			onBindItem(binding, item, position);
			// Listeners are set again on every bind and replace the ones from a reused row, so a
			// click reports the item shown now. Each id must exist in the section's layout, or
			// findViewById gives null here.
			for (int id : clickableViews) binding.getRoot().findViewById(id).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SectionList.this.onClick(v, binding, item, position);
				}
			});
		}
		protected abstract void onBindItem(B binding, T item, int position);
		protected abstract void onClick(View v, B binding, T item, int position);
	}
}
