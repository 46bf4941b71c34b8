package library.common.shareQQ.entities;

/**
 * A share to QQ.
 */
public class QQShareEntity extends ShareEntity {

    public static final int TYPE_QQ = 1;
    public static final String KEY_IMAGE_LOCAL_URL = "imageLocalUrl";
    public static final String KEY_APP_NAME = "appName";

    private QQShareEntity() {
        super(TYPE_QQ);
    }

    /**
     * A picture from a local file, labelled with the app's name.
     */
    public static ShareEntity createImageInfo(String imgLocalPath, String appName) {
        QQShareEntity entity = new QQShareEntity();
        entity.params.putString(KEY_IMAGE_LOCAL_URL, imgLocalPath);
        entity.params.putString(KEY_APP_NAME, appName);
        return entity;
    }
}
