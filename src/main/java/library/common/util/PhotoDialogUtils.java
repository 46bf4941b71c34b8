/*
 * A lazily created singleton that shows a SelectDialog of the given names and maps the clicked row
 * to the callback. Row 0 goes to onOpenCarmer, row 1 to onTakePhoto, and any further row does
 * nothing.
 */
package library.common.util;

import android.app.Activity;

import com.sytenia.smarthome.R;

import java.util.List;

import library.multiple_pictures_selector.dialog.SelectDialog;

/**
 * Two-choice bottom dialog: the first name opens the camera branch, the second the photo branch.
 */
public class PhotoDialogUtils {

    private static PhotoDialogUtils instance;

    public interface ISelectDialogCallback {
        void onOpenCarmer();

        void onTakePhoto();
    }

    public static synchronized PhotoDialogUtils getInstance() {
        if (instance == null) {
            instance = new PhotoDialogUtils();
        }
        return instance;
    }

    public SelectDialog showSelectDialog(Activity activity, final ISelectDialogCallback callback, List<String> names) {
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, (parent, view, position, id) -> {
            if (position == 0) {
                callback.onOpenCarmer();
            } else if (position == 1) {
                callback.onTakePhoto();
            }
        }, names);
        // The dialog is built and returned even when the activity is finishing, but it is shown
        // only when it is not.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
