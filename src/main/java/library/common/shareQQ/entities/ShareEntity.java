package library.common.shareQQ.entities;

import android.os.Bundle;

/**
 * What to share: the target platform's type and its parameters.
 */
public class ShareEntity {

    protected final int type;
    protected final Bundle params = new Bundle();

    public ShareEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Bundle getParams() {
        return params;
    }
}
