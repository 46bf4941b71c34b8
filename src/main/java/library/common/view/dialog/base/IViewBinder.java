/*
 * Contract whose bindView receives a root View to fill in.
 */
package library.common.view.dialog.base;

import android.view.View;

public interface IViewBinder {

    void bindView(View rootView);

}
