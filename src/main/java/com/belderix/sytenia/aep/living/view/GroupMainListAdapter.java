/*
 * Binds groups into rows with an icon, a shortened group name and a device-count label. The icon
 * name comes from the group's icon field and is resolved by a GroupPick created once per adapter
 * before Glide loads it. Rows are recycled through a holder in the view tag, and binding is
 * skipped while the parent ListViewForScrollView is measuring.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.utils.GroupPick;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.GroupListBean;

import java.util.ArrayList;

public class GroupMainListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<GroupListBean> groupList;
    private GroupPick mGroupPick;

    public GroupMainListAdapter(Context context, ArrayList<GroupListBean> groupList) {
        mContext = context;
        this.groupList = groupList;
        mGroupPick = new GroupPick();
    }

    @Override
    public int getCount() {
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public Object getItem(int i) {
        return groupList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_main_list_item, viewGroup, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // During the parent's measure pass, the recycled or freshly inflated row is returned
        // without data.
        if (viewGroup instanceof ListViewForScrollView) {
            if (((ListViewForScrollView) viewGroup).isOnMeasure) {
                return convertView;
            }
        }
        holder.groupname = convertView.findViewById(R.id.groupname);
        holder.devicenum=convertView.findViewById(R.id.devicenum);
        holder.groupmainicon=convertView.findViewById(R.id.groupmain_icon);
        GroupListBean groupListBeanData = null;

        if (groupList.size() > i) {
            groupListBeanData = groupList.get(i);
            String icon;
            // The value "device" is mapped to "group_usual", other values are used unchanged, and
            // then "_green" is appended: "device" becomes "group_usual_green" and "bedroom"
            // becomes "bedroom_green". When isNotNull rejects the icon, no load starts.
            if (BaseUtils.isNotNull(groupListBeanData.getGroupIcon())) {
                String sta = groupListBeanData.getGroupIcon();
                if ("device".equals(sta)) {
                    icon = "group_usual";
                } else {
                    icon = groupListBeanData.getGroupIcon();
                }

                Glide.with(mContext)
                        .load(mGroupPick.choseimage(icon+"_green"))
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.ic_default_image_white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.groupmainicon);
            }
            // Names longer than 15 characters keep their first 15 and gain "...", so a
            // 20-character name is shown as 18 characters.
            if (groupListBeanData.getGroupName().length()>15){
            holder.groupname.setText(groupListBeanData.getGroupName().substring(0,15)+"...");}else {
                holder.groupname.setText(groupListBeanData.getGroupName());

            }
        }
        // The count view is hidden on each bind, though its text is still set below.
        holder.devicenum.setVisibility(View.GONE);
        // A count that isNotNull rejects is shown as zero with the same suffix.
        if (BaseUtils.isNotNull(groupListBeanData.getIotidlistnum())) {
            holder.devicenum.setText(groupListBeanData.getIotidlistnum() + "台设备");
        }else {
            holder.devicenum.setText( "0台设备");

        }
        return convertView;
    }

    final class ViewHolder {
       ImageView groupmainicon;
       TextView groupname,devicenum;
    }
}
