/*
 * Lazily created singleton holding a HeaderBean and one string value. All callers share the one
 * object from getInstance, so a setter call is visible to every later reader. getInstance is
 * synchronized on the class, so two threads cannot create two objects. Init does nothing, and its
 * result is ignored.
 */
package io.synevia.sdk.fog.mxchipfile;

public class PublicOpenAData {

    private HeaderBean mHeaderBean;
    private String SecGuardImagePost;

    public HeaderBean getmHeaderBean() {
        return mHeaderBean;
    }

    public void setmHeaderBean(HeaderBean mHeaderBean) {
        this.mHeaderBean = mHeaderBean;
    }

    public String getSecGuardImagePost() {
        return SecGuardImagePost;
    }

    public void setSecGuardImagePost(String secGuardImagePost) {
        SecGuardImagePost = secGuardImagePost;
    }

    private static PublicOpenAData mPublicOpenAData;

    private PublicOpenAData(){
        Init();
    }

    public static synchronized PublicOpenAData getInstance() {
        if (mPublicOpenAData == null) {
            mPublicOpenAData = new PublicOpenAData();
        }
        return mPublicOpenAData;
    }

    private boolean Init() {
        return true;
    }
}
