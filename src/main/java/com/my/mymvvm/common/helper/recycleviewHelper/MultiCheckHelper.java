/*
 * Tracks several checked rows of a RecyclerView. bindViewHolder attaches a click listener that
 * toggles the row's adapter position in a SparseIntArray and passes the new state to the inherited
 * stateChange, then applies the stored state to the freshly bound holder. Callers share the array
 * through its getter and setter.
 */
package com.my.mymvvm.common.helper.recycleviewHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MultiCheckHelper extends CheckHelper {
	private SparseIntArray checkedArrays = new SparseIntArray();

	public MultiCheckHelper(RecyclerView recyclerView) {
		super(recyclerView);
	}


	@Override
	boolean isCheckedPosition(int position) {
		if (checkedArrays.size() == 0) {
			return false;
		}
		// A value of 1 marks a checked position; get returns 0 for absent keys, so unchecked
		// positions need no entry.
		return checkedArrays.get(position) != 0;
	}

	@Override
	void bindViewHolder(final RecyclerView.ViewHolder holder, View view) {
		// The position is read at bind time for the initial state; the click listener reads it again on click.
		final int position = holder.getAdapterPosition();
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = holder.getAdapterPosition();
				if (position == RecyclerView.NO_POSITION) {
					return;
				}
				boolean checked = isCheckedPosition(position);
				if (checked) {
					checkedArrays.delete(position);
				} else {
					checkedArrays.put(position, 1);
				}
				stateChange(holder, !checked);
			}
		});
		stateChange(holder, isCheckedPosition(position));
	}

	public SparseIntArray getCheckedArrays() {
		return checkedArrays;
	}

	public void setCheckedArrays(SparseIntArray checkArrays) {
		this.checkedArrays = checkArrays;
	}

	public void clear() {
		checkedArrays.clear();
	}
}
