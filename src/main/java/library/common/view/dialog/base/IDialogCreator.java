/*
 * Contract with one method that supplies an Android Dialog.
 */
package library.common.view.dialog.base;

import android.app.Dialog;

public interface IDialogCreator {
    Dialog createDialog();
}
