/*
 * Binds user devices into rows that show an image, nickname, online state text and product name,
 * with images loaded through Glide. Rows are recycled through a holder kept in the view tag, and
 * binding is skipped while the parent ListViewForScrollView reports that it is measuring. A static
 * helper also fetches a bitmap from a URL over HTTP on the calling thread.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class EquipmentAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<UserDevicesBean> userDevicesList;

    public EquipmentAdapter(Context context, ArrayList<UserDevicesBean> userDevicesList) {
        mContext = context;
        this.userDevicesList = userDevicesList;
    }
    /**
     * Returns the adapter's own list reference, so changes made through it show only after the
     * adapter is notified.
     */
    public ArrayList<UserDevicesBean> getUserDevicesList() {
        return userDevicesList;
    }

    @Override
    public  int getCount() {
        // A null list counts as empty, so no rows are requested.
        return userDevicesList == null ? 0 : userDevicesList.size();
    }

    @Override
    public Object getItem(int i) {
        return userDevicesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_device_item, viewGroup, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // While the parent's isOnMeasure flag is true, the row is handed back unbound, and its
        // views are found and filled only on a later pass.
        if (viewGroup instanceof ListViewForScrollView) {
            if (((ListViewForScrollView) viewGroup).isOnMeasure) {
                return convertView;
            }
        }
        holder.relative_item = convertView.findViewById(R.id.relative_item);
        holder.img = convertView.findViewById(com.tuya.smart.map.R.id.img);
        holder.tv_name = convertView.findViewById(com.tuya.smart.map.R.id.tv_name);
        holder.tv_online=convertView.findViewById(R.id.tv_online);
        holder.tv_status =convertView.findViewById(com.tuya.smart.map.R.id.tv_status);


        if (userDevicesList.size() > 0) {
            UserDevicesBean userDevicesData = userDevicesList.get(i);
            // The category string is used as the image source. A non-empty value is loaded as
            // given, and an empty one falls back to a fixed bundled image. When isNotNull rejects
            // the value, no load starts and the image view keeps its current content. Both loads
            // show a placeholder while loading and an error image on failure.
            if (BaseUtils.isNotNull(userDevicesData.getCategory())) {
                if (!userDevicesData.getCategory().equals("")) {
                    Glide.with(mContext)
                            .load(userDevicesData.getCategory())
                            .error(R.drawable.ic_default_image)
                            .placeholder(R.drawable.ic_default_image_white)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.img);
                } else {
                    Glide.with(mContext)
                            .load(R.mipmap.scene_all)
                            .error(R.drawable.ic_default_image)
                            .placeholder(R.drawable.ic_default_image_white)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.img);
                }
            }
            holder.tv_name.setText(userDevicesData.getNickName());
            holder.tv_online.setText(userDevicesData.getIsOnlineState());
            holder.tv_status.setText(userDevicesData.getAppProductName());
        }
        return convertView;
    }

    /**
     * Downloads and decodes an image synchronously, so it must not be called on the main thread,
     * where Android rejects network access. Returns null for a malformed URL, an I/O error, or a
     * stream BitmapFactory cannot decode.
     */
    public static Bitmap getHttpBitmap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            // A connect timeout of 0 means waiting indefinitely for the connection.
            conn.setConnectTimeout(0);
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    final class ViewHolder {
        RelativeLayout relative_item;
        ImageView img;
        TextView tv_name, tv_status,tv_online;
    }
}
