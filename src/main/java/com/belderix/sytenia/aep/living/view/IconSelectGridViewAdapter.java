/*
 * Feeds a grid of selectable icons, drawing each one in a gray variant and the selected one in a
 * green variant. The image name is the item's icon source plus a suffix, resolved through
 * GroupPick. changeState moves the selection and redraws the whole grid.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.utils.GroupPick;
import com.belderix.sytenia.aep.utils.IconBean;

import java.util.ArrayList;

public class IconSelectGridViewAdapter extends BaseAdapter {

    private ArrayList<IconBean> mList;
    private Context mContext;
   private GroupPick mGroupPick;

    /**
     * It starts at 0, so the first icon shows as selected until changeState is called.
     */
    private  int selectorPosition;

    public IconSelectGridViewAdapter(Context Context, ArrayList<IconBean> List) {
        this.mContext = Context;
        mList = List;
        mGroupPick=new GroupPick();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on each call and convertView is not reused, so no earlier state
        // carries over.
        View view = View.inflate(mContext, R.layout.icon_select_item, null);
        ImageView mImageView = (ImageView) view.findViewById(R.id.select_icon);

        // A later load into the same ImageView replaces this request, so the branch below sets the
        // final image.
        Glide.with(mContext).load(mGroupPick.choseimage(mList.get(position).getIconSource()+"_gray"))
                .error(R.mipmap.user_center_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);
        // For an icon source "lamp", the selected cell loads "lamp_green" and every other cell
        // loads "lamp_gray".
        if(selectorPosition == position){
            Glide.with(mContext).load(mGroupPick.choseimage(mList.get(position).getIconSource()+"_green"))
                    .error(R.mipmap.user_center_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageView);
        }else {
            Glide.with(mContext).load(mGroupPick.choseimage(mList.get(position).getIconSource()+"_gray"))
                    .error(R.mipmap.user_center_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageView);


        }
        return view;
    }

    /**
     * Any position is accepted; a value matching no cell leaves every icon gray.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }
}
