/*
 * Builds a dialog fragment from a fluent Builder and then fills the root view it is given from the
 * collected settings. The Builder only records values. build() passes the Builder to the
 * constructor, which copies each field by reference, so later Builder calls do not reach the
 * fragment, but the maps themselves stay shared. Most settings are maps from a content value to a
 * view id. onBindViewData walks each map and sends every entry to a private helper, which finds
 * the view by id and applies the value only when the widget type matches. A supplied IViewBinder
 * replaces all of that binding.
 */
package library.common.view.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;

import java.util.Map;

import library.common.view.dialog.base.BaseDialogFragment;
import library.common.view.dialog.base.CommonParams;
import library.common.view.dialog.base.IDialogCreator;
import library.common.view.dialog.base.IDismissResult;
import library.common.view.dialog.base.IViewBinder;
import library.common.view.dialog.base.IViewCreator;

/**
 * Has no public setters, so every field is fixed by the Builder at construction.
 */
public class  CommonDialogFragment extends BaseDialogFragment {
    private CommonParams dialogParams = null;
    private int layoutId = 0;
    private View mRootView = null;
    private Dialog defaultDialog = null;
    private OnViewClickListener onViewClickListener = null;
    private View.OnClickListener onClickListener = null;
    private Map<Integer, Integer> edHintBindMap = null;//设置最大行数
    private Map<Integer, Integer> inputTypeMap = null;//设置编辑框能输入的，密码、数字
    /**
     * Keys are line counts and values are view ids. This map is applied after edHintBindMap, so
     * for a shared view id its count is the one left.
     */
    private Map<Integer, Integer> maxLengthBind = null;
    /**
     * Keys are strings and values are view ids. An EditText gets the string as its hint, and other
     * text views get it as their text.
     */
    private Map<String, Integer> setViewTextMap = null;
    private Map<Bitmap, Integer> imageBitmapMap = null;
    /**
     * Keys are URLs loaded through Glide, and values are ids of image views.
     */
    private Map<String, Integer> imageUrls = null;
    private Map<Integer, Integer> imageIntegerMap = null;
    private Map<Drawable, Integer> imageDrawableMap = null;
    /**
     * Keys are progress values, and values are ids of ProgressBar views.
     */
    private Map<Integer, Integer> progressMap = null;

    private IViewBinder viewBinder;
    private IDismissResult dismissResult;
    /**
     * Both setOnClickListener overloads of the Builder write this array, so the ids given last
     * apply to whichever listener types are set.
     */
    private int[] clickViewIds;

    /**
     * Any field never set on the Builder keeps its default of null or 0 here.
     */
    protected CommonDialogFragment(Builder mBuilder) {
        this.mRootView = mBuilder.mRootView;
        this.layoutId = mBuilder.layoutId;
        this.viewBinder = mBuilder.viewBinder;
        this.dialogParams = mBuilder.dialogParams;
        this.dismissResult = mBuilder.dismissResult;
        this.dismissResult = mBuilder.dismissResult;
        this.clickViewIds = mBuilder.clickViewIds;
        this.onViewClickListener = mBuilder.onViewClickListener;
        this.onClickListener = mBuilder.onClickListener;
        this.defaultDialog = mBuilder.defaultDialog;
        this.imageBitmapMap = mBuilder.imageBitmapMap;
        this.imageUrls = mBuilder.imageUrls;
        this.imageDrawableMap = mBuilder.imageDrawableMap;
        this.progressMap = mBuilder.progressMap;
        this.imageIntegerMap = mBuilder.imageIntegerMap;
        this.setViewTextMap = mBuilder.setViewTextMap;
        this.maxLengthBind = mBuilder.maxLengthBind;
        this.edHintBindMap = mBuilder.edHintBindMap;
        this.inputTypeMap = mBuilder.inputTypeMap;
    }

    @Override
    protected CommonParams getChildCommonParams() {
        // Returns null when setDialogParams was never called on the Builder.
        return dialogParams;
    }

    /**
     * Each setter stores its argument and returns this for chaining. A second call to the same
     * setter replaces the earlier map instead of merging into it.
     */
    public static class Builder {
        private CommonParams dialogParams = null;
        private Dialog defaultDialog = null;
        private int layoutId = 0;
        private View mRootView = null;
        private IViewBinder viewBinder;
        private IDismissResult dismissResult;
        private int[] clickViewIds;
        private OnViewClickListener onViewClickListener = null;
        private View.OnClickListener onClickListener = null;
        private Map<Integer, Integer> edHintBindMap = null;
        private Map<Integer, Integer> maxLengthBind = null;
        private Map<Integer, Integer> inputTypeMap = null;
        private Map<String, Integer> setViewTextMap = null;
        private Map<Bitmap, Integer> imageBitmapMap = null;
        private Map<String, Integer> imageUrls = null;
        private Map<Integer, Integer> imageIntegerMap = null;
        private Map<Drawable, Integer> imageDrawableMap = null;
        private Map<Integer, Integer> progressMap = null;


        public Builder dialog(IDialogCreator dialogCreator) {
            // The creator runs at once, so the Dialog exists from this call onward, not from when
            // the fragment shows. A null creator clears a dialog made by an earlier call.
            defaultDialog = dialogCreator == null ? null : dialogCreator.createDialog();
            return this;
        }

        public Builder layoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setDialogParams(CommonParams dialogParams) {
            this.dialogParams = dialogParams;
            return this;
        }

        public Builder bindView(IViewBinder viewBinder) {
            this.viewBinder = viewBinder;
            return this;
        }

        public Builder contentView(IViewCreator viewCreator) {
            // The view is created right away by the creator, and a null creator resets it to null.
            mRootView = viewCreator == null ? null : viewCreator.createView();
            return this;
        }


        public Builder setDismissResult(IDismissResult dismissResult) {
            this.dismissResult = dismissResult;
            return this;
        }

        /**
         * The listener receives the root view along with the clicked view. This overload shares
         * clickViewIds with the other one, so calling both keeps both listeners but leaves only
         * the ids from the last call.
         */
        public Builder setOnClickListener(OnViewClickListener onClickListener, int... viewIds) {
            this.clickViewIds = viewIds;
            this.onViewClickListener = onClickListener;
            return this;
        }

        /**
         * 普通按钮的点击
         */
        public Builder setOnClickListener(View.OnClickListener onClickListener, int... viewIds) {
            // If both listener kinds are set, onBindViewData attaches this one second on the same
            // ids. A view holds one click listener, so this one is the one that stays.
            this.clickViewIds = viewIds;
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setEdHintBindMap(Map<Integer, Integer> edHintBindMap) {
            this.edHintBindMap = edHintBindMap;
            return this;
        }

        public Builder setImageBitmap(Map<Bitmap, Integer> imageBitmapMap) {
            this.imageBitmapMap = imageBitmapMap;
            return this;
        }

        public Builder setImageUrls(Map<String, Integer> imageUrl) {
            this.imageUrls = imageUrl;
            return this;
        }

        public Builder setImageResource(Map<Integer, Integer> imageIntegerMap) {
            this.imageIntegerMap = imageIntegerMap;
            return this;
        }

        public Builder setImageDrawable(Map<Drawable, Integer> imageDrawableMap) {
            this.imageDrawableMap = imageDrawableMap;
            return this;
        }

        public Builder setViewText(Map<String, Integer> setViewTextMap) {
            this.setViewTextMap = setViewTextMap;
            return this;
        }

        public Builder setViewMaxLenth(Map<Integer, Integer> maxLengthBind) {
            this.maxLengthBind = maxLengthBind;
            return this;
        }

        public Builder setProgressMap(Map<Integer, Integer> progressMap) {
            this.progressMap = progressMap;
            return this;
        }

        public Builder setEditInputType(Map<Integer, Integer> inputTypeMap) {
            this.inputTypeMap = inputTypeMap;
            return this;
        }

        public CommonDialogFragment build() {
            // Each call makes a new fragment from the current values, so fragments built from one
            // Builder share the same maps, root view and dialog.
            return new CommonDialogFragment(this);
        }
    }

    private void setText(View view, String text, int textViewResId) {
        // Skips a null root or a non-positive id, and it also skips silently when the id is not
        // found. EditText is tested first because it is also a TextView and would otherwise get
        // the text instead of the hint.
        if (view != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof EditText) {
                ((EditText) view1).setHint(text);
            } else if (view1 instanceof Button) {
                ((Button) view1).setText(text);
            } else if (view1 instanceof TextView) {
                ((TextView) view1).setText(text);
            }
        }
    }

    private void setImageBitmap(View view, Bitmap srcBitmap, int textViewResId) {
        // Needs a non-null bitmap and a positive id. Both branches make the same call because
        // ImageButton is an ImageView, and any other view type is left unchanged.
        if (view != null && srcBitmap != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof ImageButton) {
                ((ImageButton) view1).setImageBitmap(srcBitmap);
            } else if (view1 instanceof ImageView) {
                ((ImageView) view1).setImageBitmap(srcBitmap);
            }
        }
    }

    private void setImageUrl(View view, String urlPath, int textViewResId) {
        if (view != null && urlPath != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof ImageButton) {
                // Loads asynchronously, using the hosting activity as the Glide context. It caches
                // both the source and the transformed image on disk, center-crops, and shows the
                // error resource if the load fails.
                Glide.with(getActivity()).load(urlPath).error(R.mipmap.error_bg_pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(((ImageButton) view1));
            } else if (view1 instanceof ImageView) {
                // Sends the same request as the ImageButton branch with the builder calls in
                // another order, which gives the same result.
                Glide.with(getActivity()).load(urlPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.mipmap.error_bg_pic)
                        .into(((ImageView) view1));

            }
        }
    }


    private void setImageResource(View view, int srcId, int textViewResId) {
        // A source id of 0 or below is skipped, so this path cannot clear an image.
        if (view != null && srcId > 0 && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof ImageButton) {
                ((ImageButton) view1).setImageResource(srcId);
            } else if (view1 instanceof ImageView) {
                ((ImageView) view1).setImageResource(srcId);
            }
        }
    }

    /**
     * The count goes to setMaxLines, so it limits lines, not characters. Values come from
     * edHintBindMap and maxLengthBind.
     */
    private void setViewMaxLenth(View view, int maxLenth, int textViewResId) {
        // The count has no range check here. Whatever int arrives, including 0, goes straight to
        // setMaxLines.
        if (view != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof EditText) {
                ((EditText) view1).setMaxLines(maxLenth);
            } else if (view1 instanceof Button) {
                ((Button) view1).setMaxLines(maxLenth);
            } else if (view1 instanceof TextView) {
                ((TextView) view1).setMaxLines(maxLenth);
            }
        }
    }

    /**
     * The value is an android.text.InputType flag set, such as a number or password class. Only an
     * EditText takes it, and other views ignore it.
     */
    private void setInputType(View view, int inputType, int textViewResId) {
        if (view != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof EditText) {
                ((EditText) view1).setInputType(inputType);
            }
        }
    }

    private void setImageDrawable(View view, Drawable srcDrawable, int textViewResId) {
        // Applies the same null, id and type checks as setImageBitmap, but for a Drawable.
        if (view != null && srcDrawable != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof ImageButton) {
                ((ImageButton) view1).setImageDrawable(srcDrawable);
            } else if (view1 instanceof ImageView) {
                ((ImageView) view1).setImageDrawable(srcDrawable);
            }
        }
    }


    private void setProgress(View view, int progress, int textViewResId) {
        // The value goes through unchanged, and ProgressBar clamps it to its own range. For
        // example, 150 on a bar with max 100 shows 100.
        if (view != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof ProgressBar) {
                ((ProgressBar) view1).setProgress(progress);
            }
        }
    }

    @Override
    protected Object setResult() {
        // Asks the creator for a new value on every call, and returns null when no IDismissResult
        // was set.
        return dismissResult == null ? null : dismissResult.createResult();
    }

    @Override
    protected Dialog returnDialog() {
        // Null unless dialog() was given a creator that returned a dialog.
        return defaultDialog;
    }

    @Override
    protected int returnLayoutId() {
        // 0 unless layoutId() was called on the Builder.
        return layoutId;
    }

    @Override
    protected View returnDialogView() {
        // Null unless contentView() was given a creator that returned a view.
        return mRootView;
    }

    /**
     * Does no setup here, because all view work happens in onBindViewData.
     */
    @Override
    protected void initProcess() {

    }

    @Override
    protected void onBindViewData(View view) {
        // A non-null viewBinder takes over completely, and none of the listeners or maps below are
        // applied. Otherwise each group runs only when its array or map is non-null and non-empty.
        if (viewBinder != null) {
            viewBinder.bindView(view);
        } else {
            if (clickViewIds != null && clickViewIds.length > 0
                    && onViewClickListener != null) {
                for (int ids : clickViewIds) {
                    // Every id must exist under the root, because the result of findViewById is
                    // used directly.
                    view.findViewById(ids)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view1) {
                                    // view is the root passed to onBindViewData, so the listener
                                    // gets the dialog root plus the clicked child.
                                    onViewClickListener.currentView(view, view1);
                                }
                            });
                }
            }

            if (clickViewIds != null && clickViewIds.length > 0
                    && onClickListener != null) {
                for (int ids : clickViewIds) {
                    view.findViewById(ids)
                            .setOnClickListener(onClickListener);
                }
            }

            if (setViewTextMap != null && setViewTextMap.size() > 0) {
                // If two keys in one map target the same view id, they are applied in the map's
                // iteration order, and the last one visited decides.
                for (Map.Entry<String, Integer> entry : setViewTextMap.entrySet()) {
                    setText(view, entry.getKey(), entry.getValue());
                }
            }

            if (imageBitmapMap != null && imageBitmapMap.size() > 0) {
                for (Map.Entry<Bitmap, Integer> entry : imageBitmapMap.entrySet()) {
                    setImageBitmap(view, entry.getKey(), entry.getValue());
                }
            }

            if (imageUrls != null && imageUrls.size() > 0) {
                for (Map.Entry<String, Integer> entry : imageUrls.entrySet()) {
                    // This only starts Glide requests, and the images arrive after onBindViewData
                    // has returned.
                    setImageUrl(view, entry.getKey(), entry.getValue());
                }
            }

            if (imageIntegerMap != null && imageIntegerMap.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : imageIntegerMap.entrySet()) {
                    setImageResource(view, entry.getKey(), entry.getValue());
                }
            }

            if (edHintBindMap != null && edHintBindMap.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : edHintBindMap.entrySet()) {
                    // Runs before maxLengthBind, so that map overrides a shared id. For example, 2
                    // here and 5 there on one view leaves 5 lines.
                    setViewMaxLenth(view, entry.getKey(), entry.getValue());
                }
            }

            if (maxLengthBind != null && maxLengthBind.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : maxLengthBind.entrySet()) {
                    setViewMaxLenth(view, entry.getKey(), entry.getValue());
                }
            }

            if (inputTypeMap != null && inputTypeMap.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : inputTypeMap.entrySet()) {
                    // The key is the input type and the value is the EditText id, matching the
                    // parameter order of setInputType.
                    setInputType(view, entry.getKey(), entry.getValue());
                }
            }
            if (imageDrawableMap != null && imageDrawableMap.size() > 0) {
                for (Map.Entry<Drawable, Integer> entry : imageDrawableMap.entrySet()) {
                    setImageDrawable(view, entry.getKey(), entry.getValue());
                }
            }

            if (progressMap != null && progressMap.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : progressMap.entrySet()) {
                    // Because the progress value is the key, two bars cannot get the same value
                    // from one map, since a repeated key keeps only its last view id.
                    setProgress(view, entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
