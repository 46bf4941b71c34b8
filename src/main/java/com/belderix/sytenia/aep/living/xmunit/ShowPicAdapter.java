/*
 * Adapts a list of file paths for a list view, building one row per position. Each row loads its
 * path with Glide into the row image. Type 1 shows photos with the caption hidden. Type 2 shows
 * recordings, using a video placeholder when loading fails, with a caption taken from the file
 * name. The count, item and id methods fall back to 0 or null when the list is null.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.utils.GetVideoThumbnail;
import com.belderix.sytenia.aep.utils.BaseUtils;

import java.util.ArrayList;

public class ShowPicAdapter extends BaseAdapter
{
    private String TAG  = "ShowPicAdapter";
    private Context mContext;
    private ArrayList<String> mList;
    /**
     * Any other value loads no image and leaves the caption as the layout defines it.
     */
    private int show_type ; // 1 显示照片 2 显示网络录像
    private GetVideoThumbnail mGetVideoThumbnail;

    public ShowPicAdapter(Context context, ArrayList<String> list, int Type)
    {
        this.mContext = context;
        this.mList = list;
        this.show_type = Type;
        mGetVideoThumbnail = new GetVideoThumbnail();
    }

    @Override
    public int getCount()
    {
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int position)
    {
        return  mList !=null? mList.get(position):null;
    }

    @Override
    public long getItemId(int position)
    {
        // The position itself serves as the id.
        return mList!=null?position:0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is never reused.
        View view = View.inflate(mContext, R.layout.xm_showpic_list_item, null);
        ImageView imageView = view.findViewById(R.id.item_pic);
        TextView txt_picname = view.findViewById(R.id.pic_name);
        // Unlike getCount, this does not guard against a null list; it relies on positions being
        // below getCount.
        String  strFilePath = mList.get(position);
        // Start of the file name just after the last slash: "/a/b.mp4" gives 3, and a path with no
        // slash gives 0, so the whole string is used.
        int index = strFilePath.lastIndexOf("/")+1;
        if (show_type == 1) // 显示图片
        {
            Glide.with(mContext)
                    .load(strFilePath)
                    .error(R.drawable.icon_devcapture_normal)
                    .into(imageView);
            txt_picname.setVisibility(View.INVISIBLE);
        }
        else if (show_type == 2) // 1 显示照片 2 显示网络录像
        {
            Glide.with(mContext)
                 .load(strFilePath)
                 .error(R.drawable.videoplay)
                 .into(imageView);   // 获取视频截图
            String  filename = strFilePath.substring(index);
            // When getPosition reports a position above 0, the caption is the text after that
            // position; otherwise the full file name is shown.
            if(BaseUtils.getPosition(filename, "-", 1) > 0)
            {
                txt_picname.setText(filename.substring(BaseUtils.getPosition(filename, "-", 1) + 1));
            }
            else
            {
                txt_picname.setText(filename);
            }
        }
        return view;
    }
}
