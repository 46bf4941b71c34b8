/*
 * ListView adapter over an ArrayList of SceneBean, filling each row of scene_main_list_item with
 * the scene's name and, when showIcon is set and the bean has an icon address, an image loaded by
 * Glide.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.utils.SceneBean;

import java.util.ArrayList;

/**
 * One row per scene with its name; with showIcon the scene's icon is loaded beside it, otherwise
 * the icon stays hidden (plain choice lists).
 */
public class SceneMainListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept as given, so changes the caller makes to it show up after
     * notifyDataSetChanged.
     */
    private ArrayList<SceneBean> sceneList;
    private boolean showIcon;

    public SceneMainListAdapter(Context context, ArrayList<SceneBean> sceneList, boolean showIcon) {
        mContext = context;
        this.sceneList = sceneList;
        this.showIcon = showIcon;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a row.
        return sceneList == null ? 0 : sceneList.size();
    }

    @Override
    public Object getItem(int i) {
        return sceneList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Recycled rows are reused, which is why the icon's visibility is set in both branches
        // below: a reused row may still hold the other state.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.scene_main_list_item, viewGroup, false);
        }
        SceneBean sceneBean = sceneList.get(i);
        ((TextView) convertView.findViewById(R.id.scenename)).setText(sceneBean.getScenename());
        ImageView icon = convertView.findViewById(R.id.sceneicon);
        if (showIcon && !TextUtils.isEmpty(sceneBean.getSceneIcon())) {
            icon.setVisibility(View.VISIBLE);
            // If loading fails, Glide shows ic_default_image instead.
            Glide.with(mContext).load(sceneBean.getSceneIcon()).error(R.drawable.ic_default_image).into(icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
