/*
 * Carries five string fields that describe one product across Parcel boundaries;
 * NewNetEthernetActivity receives a list of these under PK_LIST and copies hyProductKey, platform
 * and fileRealPath onto matching discovered devices.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.os.Parcel;
import android.os.Parcelable;

public class PKData implements Parcelable {

    public String productKey;
    public String hyProductKey;
    public String nodeType;
    public String platform;
    public String fileRealPath;

    public PKData(String productKey, String hyProductKey, String nodeType, String platform, String fileRealPath) {
        this.productKey = productKey;
        this.hyProductKey = hyProductKey;
        this.nodeType = nodeType;
        this.platform = platform;
        this.fileRealPath = fileRealPath;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other would shift values into the wrong fields.
     */
    protected PKData(Parcel in) {
        productKey = in.readString();
        hyProductKey = in.readString();
        nodeType = in.readString();
        platform = in.readString();
        fileRealPath = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PKData> CREATOR = new Creator<PKData>() {
        @Override
        public PKData createFromParcel(Parcel in) {
            return new PKData(in);
        }

        @Override
        public PKData[] newArray(int size) {
            return new PKData[size];
        }
    };

    @Override
    public String toString() {
        return "PKData{" +
                "productKey='" + productKey + '\'' +
                ", hyProductKey='" + hyProductKey + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", platform='" + platform + '\'' +
                ", fileRealPath='" + fileRealPath + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productKey);
        dest.writeString(hyProductKey);
        dest.writeString(nodeType);
        dest.writeString(platform);
        dest.writeString(fileRealPath);
    }
}
