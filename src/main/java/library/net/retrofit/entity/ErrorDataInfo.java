/*
 * Carries one change message, set through the tag constructor or the setter and printed by
 * toString. The no-argument constructor leaves it null.
 */
package library.net.retrofit.entity;

public class ErrorDataInfo {
    private String changeMessage;

    public ErrorDataInfo() {
    }

    @Override
    public String toString() {

        return "ErrorDataInfo{" +
                "changeMessage='" + changeMessage + '\'' +
                '}';
    }

    public String getChangeMessage() {
        return changeMessage;
    }

    public void setChangeMessage(String changeMessage) {
        this.changeMessage = changeMessage;
    }

    public ErrorDataInfo(String tag) {
        changeMessage = tag;
    }
}
