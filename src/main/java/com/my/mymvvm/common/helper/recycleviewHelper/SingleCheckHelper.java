/*
 * Keeps at most one checked row of a RecyclerView, stored as an adapter position with -1 for none.
 * The click listener set in bindViewHolder either reports a repeat click on the checked row
 * through handleChange or moves the check to the clicked row, then calls clickWhich with the
 * position in both cases.
 */
package com.my.mymvvm.common.helper.recycleviewHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SingleCheckHelper extends CheckHelper {
	private int checked = -1;

	public SingleCheckHelper(RecyclerView recyclerView) {
		super(recyclerView);
	}

	public SingleCheckHelper(RecyclerView recyclerView, int checked) {
		super(recyclerView);
		this.checked = checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	@Override
	boolean isCheckedPosition(int position) {
		return position == checked;
	}

	@Override
	void bindViewHolder(final RecyclerView.ViewHolder holder, View view) {
		final int position = holder.getAdapterPosition();
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = holder.getAdapterPosition();
				if (position == RecyclerView.NO_POSITION) {
					return;
				}
				if (isCheckedPosition(position)) {
					handleChange(holder, true);
				} else {
					// uncheck the previously checked item if it is still bound
					if (checked != -1) {
						// Only a still-bound old row is redrawn here; an unbound one shows
						// unchecked when next bound, through the stateChange call at the end of
						// bindViewHolder.
						RecyclerView.ViewHolder oldHolder = recyclerView.findViewHolderForAdapterPosition(checked);
						if (oldHolder != null) {
							stateChange(oldHolder, false);
						}
					}
					checked = position;
					stateChange(holder, true);
				}
				clickWhich(position);
			}
		});
		stateChange(holder, isCheckedPosition(position));
	}

	public void clear() {
		checked = -1;
	}
}
