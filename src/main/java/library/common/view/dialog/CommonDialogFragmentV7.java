/*
 * Builds a dialog fragment through a Builder that extends the base class's generic Builder, then
 * fills the root view from maps of text and images. Each map is keyed by its content and points at
 * a view id. createDialogFragment creates the fragment with the no-argument constructor and pushes
 * each value in through public setters, so the same setters can also configure a fragment
 * directly. onBindViewData either hands the whole view to an IViewBinder, or attaches the click
 * listener and applies each map through private helpers that check the widget type first. The
 * other overrides give the stored dialog, layout id, root view and dismiss result back to the base
 * class.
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
import android.widget.TextView;

import java.util.Map;

import library.common.view.dialog.base.BaseDialogFragmentV7;
import library.common.view.dialog.base.IDialogCreator;
import library.common.view.dialog.base.IDismissResult;
import library.common.view.dialog.base.IViewBinder;
import library.common.view.dialog.base.IViewCreator;

/**
 * 类说明:每个Builder中需要什么样的属性，就加什么属性就可以了
 */
public class CommonDialogFragmentV7 extends BaseDialogFragmentV7 {
    private int layoutId = 0;
    private View mRootView = null;
    private Dialog defaultDialog = null;
    /**
     * A plain listener, and the same instance is set on every id in clickViewIds.
     */
    private View.OnClickListener onViewClickListener = null;
    /**
     * Keys are string resource ids resolved through the fragment's context, and values are view
     * ids.
     */
    private Map<Integer, Integer> textIntegerMap = null;
    /**
     * Keys are literal strings. This map is applied after textIntegerMap, so for a shared view id
     * this text is the one shown.
     */
    private Map<String, Integer> textStringMap = null;
    private Map<Bitmap, Integer> imageBitmapMap = null;
    private Map<Integer, Integer> imageIntegerMap = null;
    private Map<Drawable, Integer> imageDrawableMap = null;

    private IViewBinder viewBinder;
    private IDismissResult dismissResult;//返回结果
    private int[] clickViewIds;


    /**
     * These setters are how createDialogFragment moves the Builder's values in. Each one replaces
     * the field by reference without copying.
     */
    public void setDefaultDialog(Dialog defaultDialog) {
        this.defaultDialog = defaultDialog;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    public void setViewBinder(IViewBinder binder) {
        this.viewBinder = binder;
    }

    public void setDismissResult(IDismissResult result) {
        this.dismissResult = result;
    }

    public void setClickViewIds(int[] clicks) {
        this.clickViewIds = clicks;
    }

    public void setOnViewClickListener(View.OnClickListener clickListener) {
        this.onViewClickListener = clickListener;
    }

    public void setTextStringMap(Map<String, Integer> stringMap) {
        this.textStringMap = stringMap;
    }

    public void setTextResourceMap(Map<Integer, Integer> resourceMap) {
        this.textIntegerMap = resourceMap;
    }

    public void setImageBitmapMap(Map<Bitmap, Integer> bitmapMap) {
        this.imageBitmapMap = bitmapMap;
    }

    public void setImageResourceMap(Map<Integer, Integer> srcMap) {
        this.imageIntegerMap = srcMap;
    }

    public void setImageDrawableMap(Map<Drawable, Integer> drawableMap) {
        this.imageDrawableMap = drawableMap;
    }

    /**
     * Keeps its own copy of every setting until createDialogFragment hands them to a new fragment.
     */
    public static class Builder extends BaseDialogFragmentV7.Builder<CommonDialogFragmentV7> {
        private Dialog defaultDialog = null;
        private int layoutId = 0;
        private View mRootView = null;
        private IViewBinder viewBinder;
        private IDismissResult dismissResult;
        private int[] clickViewIds;
        private View.OnClickListener onViewClickListener = null;

        private Map<Integer, Integer> textIntegerMap = null;
        private Map<String, Integer> textStringMap = null;
        private Map<Bitmap, Integer> imageBitmapMap = null;
        private Map<Integer, Integer> imageIntegerMap = null;
        private Map<Drawable, Integer> imageDrawableMap = null;

        public Builder dialog(IDialogCreator dialogCreator) {
            // The creator runs at once, so the Dialog exists from this call onward, and a null
            // creator clears it.
            defaultDialog = dialogCreator == null ? null : dialogCreator.createDialog();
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

        public Builder contentView(IViewCreator viewCreator) {
            // The view is created immediately, and a null creator resets it to null.
            mRootView = viewCreator == null ? null : viewCreator.createView();
            return this;
        }


        public Builder setDismissResult(IDismissResult dismissResult) {
            this.dismissResult = dismissResult;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener onClickListener, int... viewIds) {
            // Replaces any earlier ids and listener, and the one listener is attached to each of
            // the given ids.
            this.clickViewIds = viewIds;
            this.onViewClickListener = onClickListener;
            return this;
        }

        public Builder setImageBitmap(Map<Bitmap, Integer> bitmapMap) {
            this.imageBitmapMap = bitmapMap;
            return this;
        }

        public Builder setImageResource(Map<Integer, Integer> srcMap) {
            this.imageIntegerMap = srcMap;
            return this;
        }

        public Builder setImageDrawable(Map<Drawable, Integer> drawableMap) {
            this.imageDrawableMap = drawableMap;
            return this;
        }

        public Builder setTextString(Map<String, Integer> stringMap) {
            this.textStringMap = stringMap;
            return this;
        }

        public Builder setTextResource(Map<Integer, Integer> textIntegerMap) {
            this.textIntegerMap = textIntegerMap;
            return this;
        }

        @Override
        public CommonDialogFragmentV7 createDialogFragment() {
            // Each call yields a new fragment. Maps, the root view and the dialog go in by
            // reference, so fragments from one Builder share them.
            CommonDialogFragmentV7 dialogFragment = new CommonDialogFragmentV7();
            dialogFragment.setRootView(mRootView);
            dialogFragment.setLayoutId(layoutId);
            dialogFragment.setDefaultDialog(defaultDialog);
            dialogFragment.setViewBinder(viewBinder);
            dialogFragment.setDismissResult(dismissResult);
            dialogFragment.setClickViewIds(clickViewIds);
            dialogFragment.setOnViewClickListener(onViewClickListener);

            dialogFragment.setImageBitmapMap(imageBitmapMap);
            dialogFragment.setImageDrawableMap(imageDrawableMap);
            dialogFragment.setImageResourceMap(imageIntegerMap);

            dialogFragment.setTextStringMap(textStringMap);
            dialogFragment.setTextResourceMap(textIntegerMap);
            return dialogFragment;
        }
    }

    private void setText(View view, int srcId, int textViewResId) {
        // Resolves the resource through the fragment's context, so nothing happens while
        // getContext() is null. srcId has no range check, and getString throws
        // Resources.NotFoundException for an unknown id.
        if (view != null && textViewResId > 0 && getContext() != null) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof EditText) {
                ((EditText) view1).setText(getContext().getResources().getString(srcId));
            } else if (view1 instanceof Button) {
                ((Button) view1).setText(getContext().getResources().getString(srcId));
            } else if (view1 instanceof TextView) {
                ((TextView) view1).setText(getContext().getResources().getString(srcId));
            }
        }
    }

    private void setText(View view, String text, int textViewResId) {
        // An EditText gets the string as its real text here, not as a hint. All three branches
        // make the same call, because EditText and Button are TextView subclasses.
        if (view != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof EditText) {
                ((EditText) view1).setText(text);
            } else if (view1 instanceof Button) {
                ((Button) view1).setText(text);
            } else if (view1 instanceof TextView) {
                ((TextView) view1).setText(text);
            }
        }
    }

    private void setImageBitmap(View view, Bitmap srcBitmap, int textViewResId) {
        // Needs a non-null bitmap and a positive id. ImageButton is an ImageView, so both branches
        // do the same.
        if (view != null && srcBitmap != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof ImageButton) {
                ((ImageButton) view1).setImageBitmap(srcBitmap);
            } else if (view1 instanceof ImageView) {
                ((ImageView) view1).setImageBitmap(srcBitmap);
            }
        }
    }

    private void setImageResource(View view, int srcId, int textViewResId) {
        // A source id of 0 or below is skipped, so this path never clears an image.
        if (view != null && srcId > 0 && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof ImageButton) {
                ((ImageButton) view1).setImageResource(srcId);
            } else if (view1 instanceof ImageView) {
                ((ImageView) view1).setImageResource(srcId);
            }
        }
    }

    private void setImageDrawable(View view, Drawable srcDrawable, int textViewResId) {
        // Uses the same checks as setImageBitmap, applied to a Drawable.
        if (view != null && srcDrawable != null && textViewResId > 0) {
            View view1 = view.findViewById(textViewResId);
            if (view1 instanceof ImageButton) {
                ((ImageButton) view1).setImageDrawable(srcDrawable);
            } else if (view1 instanceof ImageView) {
                ((ImageView) view1).setImageDrawable(srcDrawable);
            }
        }
    }

    @Override
    protected Object setResult() {
        // Returns a new value from the creator on each call, or null when no IDismissResult was
        // set.
        return dismissResult == null ? null : dismissResult.createResult();
    }

    @Override
    protected Dialog returnDialog() {
        // Null unless the Builder's dialog() got a creator that returned one.
        return defaultDialog;
    }

    @Override
    protected int returnLayoutId() {
        // 0 unless a layout id was set.
        return layoutId;
    }

    @Override
    protected View returnDialogView() {
        // Null unless contentView() or setRootView supplied a view.
        return mRootView;
    }

    @Override
    protected void onBindViewData(View view) {
        // A non-null viewBinder bypasses every listener and map below.
        if (viewBinder != null) {
            viewBinder.bindView(view);
        } else {
            if (clickViewIds != null && clickViewIds.length > 0
                    && onViewClickListener != null) {
                for (int ids : clickViewIds) {
                    // Each id must be present under the root, because the result of findViewById
                    // is used directly.
                    view.findViewById(ids).setOnClickListener(onViewClickListener);
                }
            }
            // Resource text runs before literal strings, so if both maps target one view, the
            // string from textStringMap stays. For example, a resource title followed by "Hi" on
            // the same view shows "Hi".
            if (textIntegerMap != null && textIntegerMap.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : textIntegerMap.entrySet()) {
                    // The Integer key unboxes to the int overload of setText, which looks up a
                    // string resource.
                    setText(view, entry.getKey(), entry.getValue());
                }
            }

            if (textStringMap != null && textStringMap.size() > 0) {
                for (Map.Entry<String, Integer> entry : textStringMap.entrySet()) {
                    setText(view, entry.getKey(), entry.getValue());
                }
            }

            if (imageBitmapMap != null && imageBitmapMap.size() > 0) {
                for (Map.Entry<Bitmap, Integer> entry : imageBitmapMap.entrySet()) {
                    setImageBitmap(view, entry.getKey(), entry.getValue());
                }
            }

            if (imageIntegerMap != null && imageIntegerMap.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : imageIntegerMap.entrySet()) {
                    setImageResource(view, entry.getKey(), entry.getValue());
                }
            }

            if (imageDrawableMap != null && imageDrawableMap.size() > 0) {
                for (Map.Entry<Drawable, Integer> entry : imageDrawableMap.entrySet()) {
                    setImageDrawable(view, entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Does no setup here, because all view work happens in onBindViewData.
     */
    @Override
    protected void initProcess() {

    }
}
