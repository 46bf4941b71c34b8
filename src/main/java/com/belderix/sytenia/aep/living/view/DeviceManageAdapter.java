/*
 * Binds a list of user device records to list rows, each showing a name, an ownership label and a
 * device image. The list arrives through setDateList, which swaps the reference and redraws; until
 * then the adapter reports zero rows. Each getView call reuses a recycled row when given one,
 * finds its views again, and fills them from the record at that position.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.util.List;

public class DeviceManageAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserDevicesBean> userDevicesList;
    public DeviceManageAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Keeps the caller's list by reference rather than copying it; passing null empties the view.
     */
    public void setDateList(List<UserDevicesBean> list) {
        userDevicesList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows before data arrives.
        return userDevicesList == null ? 0 : userDevicesList.size();
    }

    @Override
    public Object getItem(int i) {
        return userDevicesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids change when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_device_list_item, viewGroup, false);
            viewHolder = new ViewHolder();
            // The holder is stored as the row's tag so a recycled row can get it back in the else
            // branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final UserDevicesBean devicesBean = userDevicesList.get(i);
        LogPlus.i("DeviceManageAdapter devicesBean : " + devicesBean.toString());
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        viewHolder.tv_isowned = (TextView) convertView.findViewById(R.id.tv_isowned);
        // With no display name only the nickname shows; otherwise both are joined, e.g. display
        // name "Kitchen" and nickname "Lamp" give "Kitchen:Lamp".
        if(BaseUtils.isNullString(devicesBean.getDisplayName())){
            viewHolder.tv_name.setText(devicesBean.getNickName());
        }else{
            viewHolder.tv_name.setText(devicesBean.getDisplayName()+":"+devicesBean.getNickName());
        }
        // Only the exact string "1" marks the user as owner, shown as "管理员" in darker grey; any
        // other value, null included, gives "成员" in lighter grey.
        if ("1".equals(devicesBean.getOwned())) {
            viewHolder.tv_isowned.setText("管理员");
            viewHolder.tv_isowned.setTextColor(Color.parseColor("#666666"));
        } else {
            viewHolder.tv_isowned.setTextColor(Color.parseColor("#999999"));
           viewHolder.tv_isowned.setText("成员");
        }
        viewHolder.iv_equipment = (ImageView) convertView.findViewById(R.id.iv_equipment);
        // The category value is used as the image source; an empty category loads the built-in
        // scene image instead, and a null category starts no load at all.
        if(BaseUtils.isNotNull(devicesBean.getCategory())){
            if(!"".equals(devicesBean.getCategory())) {
                Glide.with(mContext)
                        .load(devicesBean.getCategory())
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.ic_default_image_white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.iv_equipment);
            }else{
                Glide.with(mContext)
                        .load(R.mipmap.scene_all)
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.ic_default_image_white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.iv_equipment);
            }
        }
        return convertView;
    }
    final class ViewHolder {
        TextView tv_name;
        TextView tv_isowned;
        ImageView iv_equipment;
    }
}
