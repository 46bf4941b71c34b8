/*
 * Binds project records into a paged list. Each type-1 row hosts a ProjectIntroductionView filled
 * from a UserProjectInfo.RecordsBean, and a tap on that view reaches the base adapter's click
 * listener with the row's position and item. onBindItemHolder hands type-1 items to
 * notifyItemChangeOne, which runs the base binding before filling the view.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectInfo;
import com.sytenia.smarthome.zl_bg_project.widgets.ProjectIntroductionView;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ProjectFragmentAdapter extends PageAdapter {
    public ProjectFragmentAdapter(Context context) {
        super(context);
        // Only row type 1 is registered, and onBindItemHolder handles no other type, so items of
        // any other type stay unbound.
        addItemType(1, R.layout.item_project_fragment_adapter);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);

        switch (item.getItemType()) {
            case 1:
                notifyItemChangeOne(holder, position, item);
        }
    }

    /**
     * A new listener is set on every bind, replacing the one left by the item this recycled view
     * showed before. A tap therefore reports the position and item captured at this bind, and the
     * record the view passes back is not used. When mListener is null the tap is dropped.
     */
    protected void notifyItemChangeOne(SuperViewHolder holder, final int position, final MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if(item instanceof UserProjectInfo.RecordsBean) {
            UserProjectInfo.RecordsBean data = (UserProjectInfo.RecordsBean) item;

            ProjectIntroductionView mProjectIntroductionView = (ProjectIntroductionView) holder.getView(R.id.mProjectIntroductionView);
            if(data != null) {
                mProjectIntroductionView.setIntroductionData(data);
            }
            mProjectIntroductionView.setProjectItemListener(new ProjectIntroductionView.ProjectItemListener() {
                @Override
                public void onCilckProjectItem(UserProjectInfo.RecordsBean data) {
                    if(mListener == null) return;
                    mListener.onClick(position, item);
                }
            });
        }
    }
}
