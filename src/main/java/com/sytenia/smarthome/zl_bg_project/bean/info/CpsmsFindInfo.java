/*
 * Holds a lookup result as a three-level tree. ArrayBean entries carry cpxh, cpdm and cpmc; each
 * groups LbsBean entries, and each LbsBean lists WjmsBean file names. Every level is Parcelable:
 * writeToParcel writes its fields and then its child list, and the matching protected constructor
 * reads them back in the same order through the child type's CREATOR. LbsBean and WjmsBean also
 * extend MultipleItem with item type 1. WjmsBean turns its file name into a download URL.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlara.lib.utils.GsonUtil;
import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.List;

public class CpsmsFindInfo extends BaseInfo implements Parcelable {


    public List<ArrayBean> array;

    @Override
    public String toString() {
        // Prints the list as JSON through GsonUtil, or an empty string when array is null.
        return "CpsmsFindInfo{" +
                "array=" + (null != array ? GsonUtil.gsonToString(array) : "") +
                '}';
    }

    /**
     * Reads the list through ArrayBean.CREATOR. It must match writeToParcel, which writes only
     * this list.
     */
    protected CpsmsFindInfo(Parcel in) {
        array = in.createTypedArrayList(ArrayBean.CREATOR);
    }

    /**
     * Android's Parcel looks up this static field by name to rebuild instances, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<CpsmsFindInfo> CREATOR = new Creator<CpsmsFindInfo>() {
        @Override
        public CpsmsFindInfo createFromParcel(Parcel in) {
            return new CpsmsFindInfo(in);
        }

        @Override
        public CpsmsFindInfo[] newArray(int size) {
            return new CpsmsFindInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(array);
    }

    public static class ArrayBean implements Parcelable {
        /**
         * cpxh : 0
         * cpdm : CP001
         * cpmc : 产品体验号0
         * lbs : [{"lb":"DHSM","wjms":[{"wjm":"33ec19af-f2f9-4af7-9c1b-9794ebb2c681"}]},{"lb":"SPJS","wjms":[{"wjm":"adf5f2b4-e2f8-48b6-9a7f-aa26a6f77280"},{"wjm":"e0164949-254a-4d17-9aba-8257ec20ff56"},{"wjm":"e79cd77f-c01f-4b30-a6ba-b30a6e66a786"}]},{"lb":"SQRJ","wjms":[]},{"lb":"SPTY","wjms":[{"wjm":"33ec19af-f2f9-4af7-9c1b-9794ebb2c681"},{"wjm":"3cb0bff4-e2c2-4632-9073-045baf9aa4e2"},{"wjm":"cb4f426b-8e4b-49be-aebf-60bf30fa3fd7"},{"wjm":"67c05a08-ac22-4e8d-92b1-c82ca20cbe8b"},{"wjm":"7d04bf97-280d-4dee-9cb3-ae1200ad3315"},{"wjm":"62037f96-0cf8-4fff-8af9-7f98df25e028"},{"wjm":"e0e62e92-4575-4f42-8edf-e7a7bd8a856a"},{"wjm":"4d3f90fd-6aab-4c80-ad0b-50e87424fd9a"}]},{"lb":"DZWJ","wjms":[]},{"lb":"QT","wjms":[]}]
         */
        public String cpxh;
        public String cpdm;
        public String cpmc;
        public List<LbsBean> lbs;

        /**
         * Reads cpxh, cpdm, cpmc and then lbs. All three leading values are Strings, so a change
         * in order on either side would put values into the wrong fields silently.
         */
        protected ArrayBean(Parcel in) {
            cpxh = in.readString();
            cpdm = in.readString();
            cpmc = in.readString();
            lbs = in.createTypedArrayList(LbsBean.CREATOR);
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cpxh);
            dest.writeString(cpdm);
            dest.writeString(cpmc);
            dest.writeTypedList(lbs);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ArrayBean> CREATOR = new Creator<ArrayBean>() {
            @Override
            public ArrayBean createFromParcel(Parcel in) {
                return new ArrayBean(in);
            }

            @Override
            public ArrayBean[] newArray(int size) {
                return new ArrayBean[size];
            }
        };

        public static class LbsBean extends MultipleItem implements Parcelable {
            /**
             * lb : DHSM
             * wjms : [{"wjm":"33ec19af-f2f9-4af7-9c1b-9794ebb2c681"}]
             */

            public String lb;
            public List<WjmsBean> wjms;

            /**
             * Reads lb and then the file list, the same order LbsBean's writeToParcel uses.
             */
            protected LbsBean(Parcel in) {
                lb = in.readString();
                wjms = in.createTypedArrayList(WjmsBean.CREATOR);
            }

            public static final Creator<LbsBean> CREATOR = new Creator<LbsBean>() {
                @Override
                public LbsBean createFromParcel(Parcel in) {
                    return new LbsBean(in);
                }

                @Override
                public LbsBean[] newArray(int size) {
                    return new LbsBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(lb);
                dest.writeTypedList(wjms);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public int getItemType() {
                // Categories report item type 1 from getItemType.
                return 1;
            }

            public static class WjmsBean extends MultipleItem implements Parcelable {
                /**
                 * wjm : 33ec19af-f2f9-4af7-9c1b-9794ebb2c681
                 */

                public String wjm;

                /**
                 * Reads only wjm, the single value WjmsBean's writeToParcel writes.
                 */
                protected WjmsBean(Parcel in) {
                    wjm = in.readString();
                }

                public static final Creator<WjmsBean> CREATOR = new Creator<WjmsBean>() {
                    @Override
                    public WjmsBean createFromParcel(Parcel in) {
                        return new WjmsBean(in);
                    }

                    @Override
                    public WjmsBean[] newArray(int size) {
                        return new WjmsBean[size];
                    }
                };

                /**
                 * Builds a download URL from the base returned by NetContract.url, followed by the
                 * download path, with wjm in place of %s. For wjm "abc" the result is that base
                 * plus "/hyapp/cpsms/down?fileName=abc". A null wjm yields "fileName=null",
                 * because String.format prints null as "null".
                 */
                public String getWJM() {
                    return String.format(library.net.retrofit.contract.NetContract.url("http://files.example") + "/hyapp/cpsms/down?fileName=%s", wjm);
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(wjm);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public int getItemType() {
                    return 1;
                }
            }

        }

    }

}
