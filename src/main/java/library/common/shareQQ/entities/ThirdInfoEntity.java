package library.common.shareQQ.entities;

/**
 * The user as a third-party login reports them.
 */
public class ThirdInfoEntity {

    public String platform;
    public String openId;
    public String unionId;
    public String nickname;
    public String sex;
    public String avatar;
}
