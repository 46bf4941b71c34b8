/*
 * Builds a dialog from a layout id and either a caller-supplied view binder or a set of
 * declarative bindings: click listeners for listed view ids, and maps that pair text or image
 * content with the id of the view that should show it. The nested Builder gathers these settings,
 * and createDialog copies each one into a new CommonDialog through its setters. The base class
 * gets the layout id, the view-binding step and the dismiss result from this class through the
 * overridden hooks. During binding, a non-null view binder takes over completely and every
 * declarative setting is ignored.
 */
package library.common.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import library.common.view.dialog.base.BaseDialog;
import library.common.view.dialog.base.IDismissResult;
import library.common.view.dialog.base.IViewBinder;

public class CommonDialog extends BaseDialog {

    /**
     * Zero until setLayoutId is called; returnLayoutId hands it to the base class as it is.
     */
    private int layoutId = 0;

    /**
     * When non-null, onBindViewData delegates to this alone and skips all the other bindings.
     */
    private IViewBinder viewBinder = null;

    private IDismissResult dismissResult = null;

    /**
     * View ids that all receive onViewClickListener; used only when this array is non-empty and
     * the listener is set.
     */
    private int[] clickViewIds = null;

    private View.OnClickListener onViewClickListener = null;

    /**
     * Each content map is keyed by the content and valued by the target view id, so a given text
     * or image can target only one view per map; for example {R.string.ok -> R.id.title} shows
     * that string in the title view.
     */
    private Map<Integer, Integer> textIntegerMap = null;

    private Map<String, Integer> textStringMap = null;

    private Map<Bitmap, Integer> imageBitmapMap = null;

    private Map<Integer, Integer> imageIntegerMap = null;

    private Map<Drawable, Integer> imageDrawableMap = null;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeId) {
        super(context, themeId);
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setViewBinder(IViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public void setDismissResult(IDismissResult dismissResult) {
        this.dismissResult = dismissResult;
    }

    public void setClickViewIds(int[] clickViewIds) {
        this.clickViewIds = clickViewIds;
    }

    public void setOnViewClickListener(View.OnClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setTextStringMap(Map<String, Integer> textStringMap) {
        this.textStringMap = textStringMap;
    }

    public void setTextResourceMap(Map<Integer, Integer> textIntegerMap) {
        this.textIntegerMap = textIntegerMap;
    }

    public void setImageBitmapMap(Map<Bitmap, Integer> imageBitmapMap) {
        this.imageBitmapMap = imageBitmapMap;
    }

    public void setImageResourceMap(Map<Integer, Integer> imageIntegerMap) {
        this.imageIntegerMap = imageIntegerMap;
    }

    public void setImageDrawableMap(Map<Drawable, Integer> imageDrawableMap) {
        this.imageDrawableMap = imageDrawableMap;
    }

    /**
     * Resolves the key as a string resource of the dialog's context and sets it on the view with
     * id value; ids of zero or below, and views that are not TextView kinds, are skipped. EditText
     * and Button are TextView subclasses, so all three branches make the same setText call.
     */
    private void setText(View parentView, int key, int value) {
        if (parentView != null && value > 0) {
            final View textView = parentView.findViewById(value);
            if (textView instanceof EditText) {
                EditText editText = (EditText) textView;
                editText.setText(getContext().getResources().getString(key));
            } else if (textView instanceof Button) {
                Button button = (Button) textView;
                button.setText(getContext().getResources().getString(key));
            } else if (textView instanceof TextView) {
                TextView textView1 = (TextView) textView;
                textView1.setText(getContext().getResources().getString(key));
            }
        }
    }

    /**
     * Same lookup as the resource overload, but the string key is set directly instead of being
     * resolved.
     */
    private void setText(View parentView, String key, int value) {
        if (parentView != null && value > 0) {
            final View textView = parentView.findViewById(value);
            if (textView instanceof EditText) {
                EditText editText = (EditText) textView;
                editText.setText(key);
            } else if (textView instanceof Button) {
                Button button = (Button) textView;
                button.setText(key);
            } else if (textView instanceof TextView) {
                TextView textView1 = (TextView) textView;
                textView1.setText(key);
            }
        }
    }

    /**
     * Shows the bitmap in the view with id value when that view is an ImageView; ImageButton
     * extends ImageView, so either branch calls the same setter. A null bitmap or a non-positive
     * id is skipped.
     */
    private void setImageBitmap(View parentView, Bitmap key, int value) {
        if (parentView != null && key != null && value > 0) {
            final View imageView = parentView.findViewById(value);
            if (imageView instanceof ImageButton) {
                ImageButton imageButton = (ImageButton) imageView;
                imageButton.setImageBitmap(key);
            } else if (imageView instanceof ImageView) {
                ImageView imageView1 = (ImageView) imageView;
                imageView1.setImageBitmap(key);
            }
        }
    }

    /**
     * Both the drawable resource id key and the view id must be positive, otherwise nothing is
     * set; for example, key 0 leaves the image unchanged.
     */
    private void setImageResource(View parentView, int key, int value) {
        if (parentView != null && key > 0 && value > 0) {
            final View imageView = parentView.findViewById(value);
            if (imageView instanceof ImageButton) {
                ImageButton imageButton = (ImageButton) imageView;
                imageButton.setImageResource(key);
            } else if (imageView instanceof ImageView) {
                ImageView imageView1 = (ImageView) imageView;
                imageView1.setImageResource(key);
            }
        }
    }

    /**
     * Same checks and branches as setImageBitmap, but for a Drawable key.
     */
    private void setImageDrawable(View parentView, Drawable key, int value) {
        if (parentView != null && key != null && value > 0) {
            final View imageView = parentView.findViewById(value);
            if (imageView instanceof ImageButton) {
                ImageButton imageButton = (ImageButton) imageView;
                imageButton.setImageDrawable(key);
            } else if (imageView instanceof ImageView) {
                ImageView imageView1 = (ImageView) imageView;
                imageView1.setImageDrawable(key);
            }
        }
    }

    @Override
    protected Object setResult() {
        // Yields null when no IDismissResult was set; otherwise it returns whatever createResult
        // produces on this call.
        return dismissResult == null ? null : dismissResult.createResult();
    }

    @Override
    protected int returnLayoutId() {
        return layoutId;
    }

    @Override
    protected void onBindViewData(View dialogView) {
        // A binder replaces the declarative path entirely, so maps and click ids passed alongside
        // it have no effect.
        if (viewBinder != null) {
            viewBinder.bindView(dialogView);
        } else {
            // Listener and ids are applied only together; setOnClickListener(listener) with no ids
            // gives an empty varargs array, so nothing is attached. Each id is looked up in
            // dialogView, so it must exist in the inflated layout.
            if (clickViewIds != null && clickViewIds.length > 0 && onViewClickListener != null) {
                for (int i : clickViewIds) {
                    View v = dialogView.findViewById(i);
                    v.setOnClickListener(onViewClickListener);
                }
            }
            // Resource strings are applied before literal strings, so if both maps target the same
            // view id, the literal string is the text left showing.
            if (textIntegerMap != null && textIntegerMap.size() > 0) {
                for (Map.Entry<Integer, Integer> e : textIntegerMap.entrySet()) {
                    setText(dialogView, e.getKey(), e.getValue());
                }
            }
            if (textStringMap != null && textStringMap.size() > 0) {
                for (Map.Entry<String, Integer> e : textStringMap.entrySet()) {
                    setText(dialogView, e.getKey(), e.getValue());
                }
            }
            // Bitmaps, then resource images, then drawables are applied, so for a view targeted by
            // several image maps, a valid drawable entry is the one left showing.
            if (imageBitmapMap != null && imageBitmapMap.size() > 0) {
                for (Map.Entry<Bitmap, Integer> e : imageBitmapMap.entrySet()) {
                    setImageBitmap(dialogView, e.getKey(), e.getValue());
                }
            }
            if (imageIntegerMap != null && imageIntegerMap.size() > 0) {
                for (Map.Entry<Integer, Integer> e : imageIntegerMap.entrySet()) {
                    setImageResource(dialogView, e.getKey(), e.getValue());
                }
            }
            if (imageDrawableMap != null && imageDrawableMap.size() > 0) {
                for (Map.Entry<Drawable, Integer> e : imageDrawableMap.entrySet()) {
                    setImageDrawable(dialogView, e.getKey(), e.getValue());
                }
            }
        }
    }

    @Override
    protected void initProcess() {

    }

    /**
     * Holds the same settings as the dialog until createDialog is called; every setter returns
     * this so that calls chain.
     */
    public static class Builder extends BaseDialog.Builder<CommonDialog> {

        /**
         * Null unless context() is called; it is passed unchanged to the CommonDialog constructor.
         */
        private Context mContext = null;

        private int layoutId = 0;

        private IViewBinder viewBinder = null;

        private IDismissResult dismissResult = null;

        private int[] clickViewIds = null;

        private View.OnClickListener onViewClickListener = null;

        private Map<Integer, Integer> textIntegerMap = null;

        private Map<String, Integer> textStringMap = null;

        private Map<Bitmap, Integer> imageBitmapMap = null;

        private Map<Integer, Integer> imageIntegerMap = null;

        private Map<Drawable, Integer> imageDrawableMap = null;

        public Builder context(Context mContext) {
            this.mContext = mContext;
            return this;
        }

        public Builder layoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder bindView(IViewBinder viewBinder) {
            this.viewBinder = viewBinder;
            return this;
        }

        public Builder setDismissResult(IDismissResult dismissResult) {
            this.dismissResult = dismissResult;
            return this;
        }

        /**
         * Stores the varargs array as given; calling this again replaces both the listener and the
         * id list rather than adding to them.
         */
        public Builder setOnClickListener(View.OnClickListener listener, int... viewIds) {
            this.clickViewIds = viewIds;
            this.onViewClickListener = listener;
            return this;
        }

        /**
         * Each map setter replaces any earlier map of the same kind rather than merging into it.
         */
        public Builder setImageBitmap(Map<Bitmap, Integer> bitmaps) {
            this.imageBitmapMap = bitmaps;
            return this;
        }

        public Builder setImageResource(Map<Integer, Integer> resources) {
            this.imageIntegerMap = resources;
            return this;
        }

        public Builder setImageDrawable(Map<Drawable, Integer> drawables) {
            this.imageDrawableMap = drawables;
            return this;
        }

        public Builder setTextString(Map<String, Integer> strings) {
            this.textStringMap = strings;
            return this;
        }

        public Builder setTextResource(Map<Integer, Integer> resources) {
            this.textIntegerMap = resources;
            return this;
        }

        @Override
        protected CommonDialog createDialog() {
            // Each setting is assigned by reference, so the dialog binds from the same map and
            // array objects the builder was given.
            final CommonDialog dialog = new CommonDialog(mContext);
            dialog.setLayoutId(layoutId);
            dialog.setViewBinder(viewBinder);
            dialog.setDismissResult(dismissResult);
            dialog.setClickViewIds(clickViewIds);
            dialog.setOnViewClickListener(onViewClickListener);
            dialog.setImageBitmapMap(imageBitmapMap);
            dialog.setImageDrawableMap(imageDrawableMap);
            dialog.setImageResourceMap(imageIntegerMap);
            dialog.setTextStringMap(textStringMap);
            dialog.setTextResourceMap(textIntegerMap);
            return dialog;
        }

    }

}
