package library.common.shareQQ;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import library.common.shareQQ.callback.SocialShareCallback;
import library.common.shareQQ.entities.QQShareEntity;
import library.common.shareQQ.entities.ShareEntity;

/**
 * Share to QQ. The QQ SDK is not part of the app, so the picture goes to the QQ app through the
 * system share sheet (the app's FileProvider serves the file); without QQ installed the callback
 * gets an error.
 */
public class SocialHelper {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String qqAppId;

    private SocialHelper(Builder builder) {
        this.qqAppId = builder.qqAppId;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public void shareQQ(Activity activity, ShareEntity shareEntity, SocialShareCallback callback) {
        String path = shareEntity.getParams().getString(QQShareEntity.KEY_IMAGE_LOCAL_URL);
        if (path == null || !new File(path).exists()) {
            callback.socialError("分享的图片不存在");
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage(QQ_PACKAGE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            callback.shareSuccess(shareEntity.getType());
        } catch (ActivityNotFoundException e) {
            callback.socialError("请先安装QQ");
        }
    }

    public static class Builder {
        private String qqAppId;

        public Builder setQqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public SocialHelper build() {
            return new SocialHelper(this);
        }
    }
}
