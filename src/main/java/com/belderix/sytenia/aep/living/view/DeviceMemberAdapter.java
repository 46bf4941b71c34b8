/*
 * Fills member rows for the accounts sharing a device, each with a name, an avatar, a role text
 * and a delete icon. What each row shows depends on the managerFlag given at construction: "1"
 * shows the delete icon and a fixed role text, while any other value hides the icon and lets each
 * member's own flag pick the text. Taps on the delete icon go to the activity passed in, which
 * receives the tapped view and can read the row position from its tag.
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
import com.belderix.sytenia.aep.living.page.account.DeviceMemberActivity;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.RelAccontBean;

import java.util.ArrayList;

public class DeviceMemberAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<RelAccontBean> relAccounts;
    private String platform;
    private String managerFlag;
    private ItembuttonClick mItembuttonClick;


    /**
     * The activity argument is stored as the click callback, so it must implement ItembuttonClick.
     * The list is kept by reference and must not be null, because getCount reads its size
     * directly.
     */
    public DeviceMemberAdapter(Context mContext, ArrayList<RelAccontBean> relAccounts, String managerFlag, DeviceMemberActivity deviceMemberActivity, String platform) {
        this.mContext = mContext;
        this.relAccounts = relAccounts;
        this.managerFlag = managerFlag;
        this.mItembuttonClick=deviceMemberActivity;
        this.platform=platform;
    }

    @Override
    public int getCount() {
        return relAccounts.size();
    }

    @Override
    public Object getItem(int position) {
        return relAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_device_member_item, parent,
                    false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.memberName = (TextView) convertView.findViewById(R.id.memberName);
        viewHolder.memberType = (TextView) convertView.findViewById(R.id.memberType);
        viewHolder.memberType_member = (TextView) convertView.findViewById(R.id.memberType_member);
        viewHolder.img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
        CircleImageView img = (CircleImageView) convertView.findViewById(R.id.img);
        viewHolder.memberName.setText(relAccounts.get(position).getName());
        String avarurl = relAccounts.get(position).getAvatarUrl();
        LogUtils.i("DeviceMemberAdapter", "avarurl:" + avarurl);
        // The module's default header image serves both as the placeholder while loading and as
        // the fallback when the avatar fails to load; dontAnimate shows the result without a fade.
        int platform_contral = com.lorlara.module_my.R.mipmap.module_my_default_header;
        Glide.with(mContext).load(avarurl)
                .dontAnimate().error(platform_contral).placeholder(
                platform_contral)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img);

        // Only managerFlag "1" gives the manager layout, with the role text fixed to "成员" and the
        // delete icon visible. For any other value the second role view shows "管理员" when that
        // member's own flag is "1", and "成员" otherwise.
        if ("1".equals(managerFlag)) {
            viewHolder.memberType.setVisibility(View.VISIBLE);
            viewHolder.img_delete.setVisibility(View.VISIBLE);
            viewHolder.memberType_member.setVisibility(View.GONE);
            viewHolder.memberType.setText("成员");
        } else {
            viewHolder.memberType.setVisibility(View.GONE);
            viewHolder.img_delete.setVisibility(View.GONE);
            viewHolder.memberType_member.setVisibility(View.VISIBLE);
            if ("1".equals(relAccounts.get(position).getManagerFlag())) {
                viewHolder.memberType_member.setText("管理员");
            } else {
                viewHolder.memberType_member.setText("成员");
            }
        }
        // The position is stored on the icon so the shared callback can tell which row was tapped;
        // it is set on every bind because recycled rows move to new positions.
        viewHolder.img_delete.setTag(position);
        // A new listener is attached on each bind, replacing the one left from the row's previous
        // use.
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItembuttonClick.itembuttonclick(v);
            }
        });
        return convertView;
    }

    final class ViewHolder {
        TextView memberName;
        TextView memberType;
        TextView memberType_member;
        ImageView img_delete;
        CircleImageView img;
    }


    /**
     * 自定义接口，用于回调按钮点击事件到Activity
     */
    public interface ItembuttonClick {
        /**
         * Receives the tapped delete icon, whose tag holds the row position as an Integer.
         */
        public void itembuttonclick(View v);
    }
}
