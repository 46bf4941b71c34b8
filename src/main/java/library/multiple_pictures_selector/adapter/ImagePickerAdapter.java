/*
 * Backs a grid of the chosen pictures. Each cell is built in code as an 80 dp square holding an
 * image, with a grey + overlay on top. setImages copies the list and, when it holds fewer than
 * maxImgCount pictures, appends an empty ImageItem as the add cell and sets isAdded. bind shows
 * the overlay only on that last cell. Each holder stores the position to report on click, so the
 * listener gets either a picture's index or AppConstant.IMAGE_ITEM_ADD. getImages strips the add
 * cell again.
 */
package library.multiple_pictures_selector.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.constant.AppConstant;
import library.multiple_pictures_selector.util.Utils;

/**
 * Grid of the chosen pictures with an "add" cell at the end while fewer than maxImgCount are
 * chosen. A click reports the picture's position, or AppConstant.IMAGE_ITEM_ADD for the add cell.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final int maxImgCount;
    private final Context mContext;
    private List<ImageItem> mData;
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Copied, so later changes to the caller's list do not reach the grid until setImages is
        // called again.
        mData = new ArrayList<>(data);
        // Counts only the pictures, since the add cell is not yet appended. With maxImgCount 9, 3
        // pictures give 4 cells, while 9 pictures give 9 cells and no add cell.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * The chosen pictures, without the add cell.
     */
    public List<ImageItem> getImages() {
        if (isAdded) {
            // Returns a new list of all but the trailing add cell. With no add cell, the adapter's
            // own list is returned, so changing it changes the grid's data.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        return mData;
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = Utils.dp2px(mContext, 80);
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // Raw pixels, not dp, used as the gap around each picture.
        cell.setPadding(4, 4, 4, 4);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView add = new TextView(mContext);
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(Color.GRAY);
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(0xFFEEEEEE);
        // Added after the image so it is drawn on top; bind shows or hides it.
        cell.addView(add, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new SelectedPicViewHolder(cell, imageView, add);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView ivImg;
        private final TextView addCell;
        private int clickPosition;

        SelectedPicViewHolder(View itemView, ImageView ivImg, TextView addCell) {
            super(itemView);
            this.ivImg = ivImg;
            this.addCell = addCell;
        }

        void bind(int position) {
            // Holders are reused, so each bind resets the overlay, the image and the click
            // position for the new position.
            itemView.setOnClickListener(this);
            if (isAdded && position == getItemCount() - 1) {
                addCell.setVisibility(View.VISIBLE);
                // Clears any picture left in this recycled cell from an earlier bind.
                ivImg.setImageDrawable(null);
                clickPosition = AppConstant.IMAGE_ITEM_ADD;
            } else {
                addCell.setVisibility(View.GONE);
                ImageItem item = mData.get(position);
                // The loader takes an Activity, so pictures load only when the adapter was created
                // with one.
                if (mContext instanceof Activity) {
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, ivImg, 0, 0);
                }
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
