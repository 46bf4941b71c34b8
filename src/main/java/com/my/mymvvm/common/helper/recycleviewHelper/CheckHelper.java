package com.my.mymvvm.common.helper.recycleviewHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the checked state of RecyclerView rows; handleStateChange draws each state and hears
 * which row was clicked.
 */
public abstract class CheckHelper {

	protected RecyclerView recyclerView;

	public HandleStateChange handleStateChange;

	public CheckHelper(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	abstract boolean isCheckedPosition(int position);

	abstract void bindViewHolder(RecyclerView.ViewHolder holder, View view);

	/**
	 * Binds a row with its whole item view as the click target.
	 */
	public void bindViewHolder(RecyclerView.ViewHolder holder) {
		bindViewHolder(holder, holder.itemView);
	}

	protected void stateChange(RecyclerView.ViewHolder holder, boolean checked) {
		if (handleStateChange != null) {
			handleStateChange.stateChange(holder, checked);
		}
	}

	protected void handleChange(RecyclerView.ViewHolder holder, boolean checked) {
		stateChange(holder, checked);
	}

	protected void clickWhich(int position) {
		if (handleStateChange != null) {
			handleStateChange.clickWhich(position);
		}
	}

	public interface HandleStateChange {
		void stateChange(RecyclerView.ViewHolder viewHolder, boolean checked);

		void clickWhich(int position);
	}
}
