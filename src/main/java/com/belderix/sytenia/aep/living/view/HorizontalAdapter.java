/*
 * Binds a list of scenes into a RecyclerView and reports taps and long taps to its listeners by
 * row position. Each row shows the scene's shortened name, an optional description and a fixed
 * icon. A caller drives a run indicator through shared fields: clickposition marks a row as
 * running so its progress bar shows, then setresult records the row and a result code. On that
 * row's next bind, a one-second timer swaps the progress bar for a success or error image, and a
 * second one-second timer hides the image and clears the pending row. Each step rebinds one row
 * with notifyItemChanged.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.SceneBean;

import java.util.ArrayList;

/**
 * 场景展示适配器，RecyclerView
 */

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The caller's own list is stored, not copied, so the caller's later changes appear once a
     * notify method is called.
     */
    private ArrayList<SceneBean> mSceneArray;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;

    public HorizontalAdapter(Context context, ArrayList<SceneBean> sceneArrarys) {
        this.mSceneArray = sceneArrarys;
        this.mContext = context;
    }

    /**
     * Row that shows the progress bar, or -1 for none; clickposition sets it, and the first result
     * timer or resetposition clears it.
     */
    private int selectorPosition = -1;
    /**
     * Row whose result is waiting to be shown, or -1; setresult sets it, and the second result
     * timer or resetposition clears it.
     */
    private int resultPosition = -1;
    /**
     * Code passed to setresult: 200 picks the success image, any other value except -1 picks the
     * error image, and -1 shows no image at all.
     */
    private int resultCode = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_scene_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // The position tag that onClick reads is set only in onBindViewHolder, which always runs
        // before a row can be tapped.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogUtils.i("horizonadapter", "selectorPosition:" + selectorPosition + "   resultPosition:" + resultPosition);
        if (mSceneArray != null && mSceneArray.size() > 0) {
            // Names longer than five characters are cut to five plus an ellipsis, e.g. "Good
            // Morning" becomes "Good ...".
            String sceneName = mSceneArray.get(position).getScenename().length() > 5 ? (mSceneArray.get(position).getScenename().substring(0, 5) + "...") : mSceneArray.get(position).getScenename();
            String sceneDes = mSceneArray.get(position).getScenedescription();
            mSceneArray.get(position).getSceneIcon();
            try {
                // Every row loads the same bundled scene icon; a failure is printed and binding
                // goes on.
                Glide.with(mContext)
                        .load(com.lorlara.module_device.R.mipmap.module_device_hand_scene_icon)
                        .error(R.mipmap.fail)
                        .placeholder(R.drawable.ic_default_image_white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.name.setText(sceneName);
            // An empty or null description hides its view so the row does not keep a blank line.
            if (TextUtils.isEmpty(sceneDes)) {
                holder.sceneDes.setVisibility(View.GONE);
            } else {
                holder.sceneDes.setVisibility(View.VISIBLE);
            }
            holder.sceneDes.setText(sceneDes);
            // The tag carries the bound position to onClick and onLongClick, which hand it to the
            // listeners.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
            holder.itemView.setOnLongClickListener(this);
            // The pending-result sequence runs only on the row named by setresult; the timers post
            // to the looper of the binding thread.
            if (resultPosition == position) {
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        // Holders are recycled, so the views are changed only while this holder
                        // still shows the same position.
                        if (holder.getAdapterPosition() == position) {
                            holder.scene_green_background.setVisibility(View.GONE);
                            holder.scene_progress.setVisibility(View.GONE);
                            holder.scene_fir_result.setVisibility(View.VISIBLE);
                        }
                        // selectorPosition is cleared without a rebind; the progress bar was
                        // already hidden directly above.
                        selectorPosition = -1;
                        if (resultCode != -1) {
                            int imgID = 0;
                            if (resultCode == 200) {
                                imgID = R.drawable.success;
                            } else {
                                imgID = R.drawable.error;
                            }
                            if (holder.getAdapterPosition() == position) {
                                Glide.with(mContext)
                                        .load(imgID)
                                        .error(R.mipmap.fail)
                                        .placeholder(R.drawable.ic_default_image_white)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(holder.scene_fir_result);
                            }
                            // Second stage: after one more second the result image is hidden and
                            // the pending row is cleared.
                            new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message message) {
                                    if (holder.getAdapterPosition() == position) {
                                        holder.scene_fir_result.setVisibility(View.GONE);
                                    }
                                    resultPosition = -1;
                                    return false;
                                }
                            }).sendEmptyMessageDelayed(0, 1000);
                        }
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 1000);

            } else {
                // Recycled holders may still show an earlier result image, so rows without a
                // pending result hide it.
                holder.scene_fir_result.setVisibility(View.GONE);
            }
            // During the first timer's one-second wait selectorPosition still equals this row, so
            // the progress bar stays visible until the timer hides it.
            if (selectorPosition == position) {
                holder.scene_green_background.setVisibility(View.GONE);
                holder.scene_progress.setVisibility(View.VISIBLE);

            } else {
                holder.scene_green_background.setVisibility(View.GONE);
                holder.scene_progress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * Marks a row as running and rebinds only that row so its progress bar appears.
     */
    public void clickposition(int position) {
        selectorPosition = position;
        try {
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Neither call notifies the adapter, so rows on screen keep their current state until they are
     * next bound.
     */
    public void resetposition() {
        LogUtils.i("HOrizontal ", "selecot:");
        selectorPosition = -1;
        resultPosition = -1;
    }

    /**
     * Records which row finished and with what code, then rebinds it to start the two timers.
     */
    public void setresult(int position, int code) {
        this.resultPosition = position;
        this.resultCode = code;
        try {
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param sec      秒
     * @param position Item position
     */
    private void delaydo_work(int sec, final int position) {
        // Waits sec seconds before rebinding, e.g. sec 3 posts the message after 3000 ms.
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                delay_work(position);
                return false;
            }
        }).sendEmptyMessageDelayed(0, sec * 1000);
    }

    private void delay_work(int position) {
        try {
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The rebind requested above runs on a later layout pass, by which point resultPosition is
        // already -1, so the row hides its result image.
        resultPosition = -1;
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemLongClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemLongClickListener.onItemLongClick(view, (Integer) view.getTag());
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * Looks up the row's views once per inflated item so binds do not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView sceneDes;
        ProgressBar scene_progress;
        RelativeLayout scene_green_background;
        ImageView scene_fir_result;

        public ViewHolder(View v) {
            super(v);
            img = (ImageView) v.findViewById(R.id.img);
            name = (TextView) v.findViewById(R.id.name);
            sceneDes = (TextView) v.findViewById(R.id.scene_des);
            scene_green_background = (RelativeLayout) v.findViewById(R.id.scene_green_background);
            scene_progress = (ProgressBar) v.findViewById(R.id.scene_progress);
            scene_fir_result = (ImageView) v.findViewById(R.id.scene_fir_result);
        }
    }

    public void setOnItemClickListener(HorizontalAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(HorizontalAdapter.OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mSceneArray.size();
    }

    public Object getItem(int position) {
        return mSceneArray.get(position);
    }
}
