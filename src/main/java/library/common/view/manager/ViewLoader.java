/*
 * Base class for the placeholder views. It keeps the Context given at construction, and getView
 * returns a new view from the subclass's createView on every call.
 */
package library.common.view.manager;

import android.content.Context;
import android.view.View;

public abstract class ViewLoader {

    Context mContext;

    public ViewLoader(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return createView();
    }

    protected abstract View createView();
}
