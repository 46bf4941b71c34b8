/*
 * Lists location results. Each type 2 row shows a place name and, when there is one, its address.
 * A row with no address hides the address line and shrinks to a fixed height. The row's first
 * height is saved in a view tag so that a later bind with an address can restore it. A tap on a
 * row passes its position and data to the registered LocationItemClickListener.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.LocationData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class LocationAdapter extends PageAdapter {

    /**
     * While no listener is set, taps on rows do nothing.
     */
    public LocationItemClickListener mListener;
    public void  setLocationItemSelectClickListener( LocationItemClickListener listener){
        this.mListener=listener;
    }

    public LocationAdapter(Context c) {
        super(c);
        // Only type 2 is registered and bound; rows of any other type keep their inflated layout.
        addItemType(2,R.layout.item_location);

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);

        switch (item.getItemType()){

            case 2:
                notifyItemChange(holder,position,item);
                break;
            default:
                break;
        }

    }
    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if (item instanceof LocationData){

            LocationData data= (LocationData) item;
            final RelativeLayout mRelativeLayout=(RelativeLayout) holder.getView(R.id.mRelativeLayout);

            TextView mTextView1=holder.getView(R.id.mTextView1);
            TextView mTextView2=holder.getView(R.id.mTextView2);


            if(data==null){
                return;
            }

            // data.poiInfo must be non-null here. An empty name leaves the first line's earlier
            // text.
            if( !TextUtils.isEmpty(data.poiInfo.name)){
                mTextView1.setText(data.poiInfo.name);
            }

            // With no address, the second line is hidden and the row height is set to the
            // text_size_55dp dimension.
            if(TextUtils.isEmpty(data.poiInfo.address)){
                mTextView2.setVisibility(View.GONE);
                ViewGroup.LayoutParams linearParams = mRelativeLayout.getLayoutParams(); //取控件当前的布局参数
                // The height is saved only when no tag exists yet, so a second shrink does not
                // overwrite the saved height with the shrunk one. For example, a row first 200 px
                // high stores 200 and keeps 200 through later shrinks.
                if (mRelativeLayout.getTag(R.id.mRelativeLayout) == null) {
                    mRelativeLayout.setTag(R.id.mRelativeLayout, linearParams.height);
                }
                linearParams.height =(int) mContext.getResources().getDimension(R.dimen.text_size_55dp);

                mRelativeLayout.setLayoutParams(linearParams);

            }else {
                mTextView2.setVisibility(View.VISIBLE);
                mTextView2.setText(data.poiInfo.address);
                // Only a row that was shrunk before carries the tag, and it gets its saved height
                // back. Rows never shrunk keep their current height.
                Object originalHeight = mRelativeLayout.getTag(R.id.mRelativeLayout);
                if (originalHeight != null) {
                    ViewGroup.LayoutParams params = mRelativeLayout.getLayoutParams();
                    params.height = (Integer) originalHeight;
                    mRelativeLayout.setLayoutParams(params);
                }
            }



            // position and data are captured at bind time and passed unchanged to the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(position, data);
                    }
                }
            });
        }
    }


    /**
     * data is the LocationData of the tapped row, passed as Object.
     */
    public interface LocationItemClickListener {
        void onClick(int position, Object data);
    }
}
