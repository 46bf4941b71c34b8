/*
 * Contract with one method that supplies a View.
 */
package library.common.view.dialog.base;

import android.view.View;

public interface IViewCreator {
    View createView();
}
