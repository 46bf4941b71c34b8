/*
 * Supplies fixed menu, tag and category data for the app's screens. Each instance getter builds a
 * new list from literal labels and drawable or string resource ids held in instance fields, so
 * callers create a ServiceUtils and call the getter they need. Several getters read two or three
 * arrays at the same index, so those arrays must stay aligned in order and length. The static
 * imgResoure and getPicReouse map a fee name to an icon without an instance. getTims_tims turns a
 * list of time labels into one display string, reusing the builder field.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import android.content.Context;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.AddTagsData;
import com.sytenia.smarthome.zl_bg_project.bean.data.ComplaintData;
import com.sytenia.smarthome.zl_bg_project.bean.data.ConvenienceData;
import com.sytenia.smarthome.zl_bg_project.bean.data.ProjectData;
import com.sytenia.smarthome.zl_bg_project.bean.data.ProjectDetailsData;
import com.sytenia.smarthome.zl_bg_project.bean.data.ProjectIntroductionData;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepAdapterData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.common.util.TextUtil;

public class ServiceUtils {
    /**
     * The order is significant: getPicReouse selects by index 0 to 3, and index 0 is also its
     * fallback.
     */
    public static int[] imgResoure = {R.drawable.energy_fee, R.drawable.parking_fee,R.drawable.trash_fee,R.drawable.property_costs};


    private List<String> serviceKeepType;
    /**
     * Builds one ConvenienceData per title. The loop is bounded by convenienceTitles, and images
     * and descriptions are read at the same index, so both need at least as many entries as titles
     * (four each now).
     */
    public List<ConvenienceData> getConvenienceList() {
        List<ConvenienceData> list = new ArrayList<>();
        for (int i = 0; i < convenienceTitles.length; i++) {
            list.add(new ConvenienceData(convenienceImages[i], convenienceTitles[i],
                    convenienceDescriptions[i]));
        }
        return list;
    }

    /**
     * Copies each cleaning type into a new ArrayList, so callers can change the list without
     * changing the array; getServiceTimeLong and getSpaceType work the same way.
     */
    public List<String> getServiceType() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < cleaningTypes.length; i++) {
            list.add(cleaningTypes[i]);
        }
        return list;
    }

    public List<String> getServiceTimeLong() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < serviceTimeOptions.length; i++) {
            list.add(serviceTimeOptions[i]);
        }
        return list;
    }

    public List<String> getSpaceType() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < spaceTypes.length; i++) {
            list.add(spaceTypes[i]);
        }
        return list;
    }

    /**
     * Picks the fee icon matching the given fee name; falls back to the first icon.
     */
    public static int getPicReouse(String text){
        int pic =imgResoure[0] ;
        // When TextUtil.isEmptys reports the text empty, the first icon is returned before any
        // contains check runs.
        if (TextUtil.isEmptys(text)) {
            return imgResoure[0];
        }
        // The checks run in order and the first match wins. A name containing only the second
        // character returns imgResoure[1]. A name containing both the first and the third
        // characters returns imgResoure[0]. A name matching none of them also falls back to
        // imgResoure[0].
        if (text.contains("能")) {
            pic=imgResoure[0];
        }else if(text.contains("停")){
            pic=imgResoure[1];
        }else if(text.contains("垃")){
            pic=imgResoure[2];
        }else if(text.contains("物")){
            pic=imgResoure[3];
        }else{
            pic=imgResoure[0];
        }
        return pic;
    }

    /**
     * These titles set the length for getConvenienceList, so convenienceDescriptions and
     * convenienceImages must keep the same order.
     */
    private String[] convenienceTitles = {"家政", "共享空调", "服务", "敬请期待"};
    private String[] convenienceDescriptions = {"打扫卫生，空调清理，冰箱卫生",
            "客房，琴房，书吧，咖啡厅，厨房",
            "医疗服务，洗车，打扫卫生",
            "更多内容"};
    private int[] convenienceImages = {
            R.drawable.housekeeping,
            R.drawable.spacekeeping,
            R.drawable.servicekeeping,
            R.drawable.lookforward};


    private String[] cleaningTypes = {"空调清洗", "窗帘清洗", "家政保洁", "窗户清理", "油烟机清理"};
    /**
     * These labels are returned unchanged by getServiceTimeLong, including the text after each
     * number.
     */
    private String[] serviceTimeOptions = {"2(单间推荐)", "3(两居室推荐)", "4(三居室推荐)", "5(四居室推荐)"};
    private String[] spaceTypes = {"琴房", "客房", "书吧"};

    /**
     * Wraps each group-one enum constant in a ComplaintData, keeping the array order;
     * getComplaintDataS2 does the same for group two.
     */
    public List<ComplaintData> getComplaintDataS1() {
        List<ComplaintData> list = new ArrayList<>();
        for (int i = 0; i < complaintTypeGroupOne.length; i++) {
            list.add(new ComplaintData(complaintTypeGroupOne[i]));
        }
        return list;
    }

    public List<ComplaintData> getComplaintDataS2() {
        List<ComplaintData> list = new ArrayList<>();
        for (int i = 0; i < complaintTypeGroupTwo.length; i++) {
            list.add(new ComplaintData(complaintTypeGroupTwo[i]));
        }
        return list;
    }

    /**
     * The two groups split TypeDetailType by code: 0 to 2 in group one and 3 to 7 in group two.
     */
    private TypeDetailType[] complaintTypeGroupOne = {TypeDetailType.Attitude,
            TypeDetailType.Relations, TypeDetailType.Hardware};
    private TypeDetailType[] complaintTypeGroupTwo = {TypeDetailType.HomeRepair,
            TypeDetailType.CommunityRepair, TypeDetailType.CommunityHealth,
            TypeDetailType.CommunityGreen, TypeDetailType.CommunitySafe};

    /**
     * Returns seven tags in a fixed order. AddTagsActivity shows them in a three-column grid and
     * passes the chosen tagName values back to its caller.
     */
    public List<AddTagsData> getAddTagsData() {
        List<AddTagsData> list = new ArrayList<>();
        list.add(new AddTagsData("邻里互助"));
        list.add(new AddTagsData("爱分享"));
        list.add(new AddTagsData("组局活动"));
        list.add(new AddTagsData("红黑榜"));
        list.add(new AddTagsData("议事堂"));
        list.add(new AddTagsData("车位库房-出租"));
        list.add(new AddTagsData("车位库房-求租"));
        return list;
    }

    /**
     * ints and strings are parallel arrays: entry i of each makes one ProjectData. The loop is
     * bounded by ints.length, so strings needs at least as many entries (eight each now).
     */
    private int[] ints = {R.mipmap.project_mall,R.mipmap.project_payment,R.mipmap.project_express,R.mipmap.project_water,R.mipmap.project_housekeeping,R.mipmap.project_visitors,R.mipmap.project_repair,R.mipmap.project_convenience};
    private int[] strings = {R.string.project_mall,R.string.project_payment,R.string.project_express,R.string.project_water,R.string.project_housekeeping,R.string.project_visitors,R.string.project_repair,R.string.project_convenience};
    public List<ProjectData> getProjectListData() {
        List<ProjectData> list = new ArrayList<>();
        for(int i=0; i<ints.length;i++){
            list.add(new ProjectData(ints[i],strings[i]));
        }
        return list;
    }

    /**
     * Always returns 14 entries, with values from startPosition to startPosition + 13. With the
     * default of 7 that is 7 to 20. startPosition is public and static, so a change to it shifts
     * every list built afterwards.
     */
    public List<SpaceKeepAdapterData> getSpaceKeepList() {
        List<SpaceKeepAdapterData> list = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            list.add(new SpaceKeepAdapterData(startPosition + i));
        }
        return list;
    }
    /**
     * The builder is kept on the instance and reused on each call, which is why getTims_tims
     * clears it before appending.
     */
    StringBuilder builder=new StringBuilder();
    /**
     * Returns an empty string when the list is null or empty, or when context is null. A single
     * entry is formatted with spacekeeping_time_single. With more entries, only the first and last
     * go into spacekeeping_time, so ["9:00","10:00","11:00"] uses "9:00" and "11:00".
     */
    public String getTims_tims(Context context, List<String> list){
            if (list==null){
                return "";
            }
            if (list.size()<=0) {
                return "";
            }
            if (context==null){
                return "";
            }
            // Clears the builder so text from an earlier call does not prefix this result.
            builder.delete(0,builder.length());
            if (list.size()==1){
                return String.format(context.getResources().getString(R.string.spacekeeping_time_single), list.get(0));
            }
            if (list!=null){
            String format = String.format(context.getResources().getString(R.string.spacekeeping_time), list.get(0), list.get(list.size() - 1));
                builder.append(format);
                return builder.toString();
            }else {
                return "";
            }
    }
    public static int startPosition = 7;

    /**
     * Each complaint category carries a numeric code, a display label and a drawable id. The codes
     * currently run 0 to 7 in declaration order.
     */
    public enum TypeDetailType {

        Attitude(0, "服务态度", R.drawable.attitude),
        Relations(1, "邻里关系", R.drawable.relations),
        Hardware(2, "小区硬件", R.drawable.hardware),

        HomeRepair(3, "居家报修", R.drawable.homerepair),
        CommunityRepair(4, "小区报修", R.drawable.communityrepair),
        CommunityHealth(5, "小区卫生", R.drawable.communityhealth),
        CommunityGreen(6, "小区绿化", R.drawable.communitygreen),
        CommunitySafe(7, "小区安全", R.drawable.communitysafe);
        private int drawableId;
        private int mType;
        private String mTypeStr;

        /**
         * The third argument, named strId, is a drawable resource and is stored as drawableId.
         */
        TypeDetailType(int type, String typeStr, int strId) {
            this.mType = type;
            this.mTypeStr = typeStr;
            this.drawableId = strId;

        }

        public int getDrawableId() {
            return drawableId;
        }

        public int getTypeInt() {
            return this.mType;
        }

        public String getTypeStr() {
            return this.mTypeStr;
        }

    }

    private String[] stringsKeep = {"车辆服务", "社区服务", "宠物美容", "预约借书"};

    /**
     * Arrays.asList returns a fixed-size view backed by stringsKeep. set writes through to the
     * array, and add or remove throw UnsupportedOperationException.
     */
    public List<String> getServiceKeepType() {
        return Arrays.asList(stringsKeep);
    }

    /**
     * This array is parallel to stringsIntroduction. The loop in getIntroductionList is bounded by
     * the labels, so icons and labels must stay paired by index.
     */
    private int[] intsIntroduction = {R.mipmap.appointment_img,R.mipmap.court_services_img,R.mipmap.smart_site_img,R.mipmap.customer_service_img};
    private String[] stringsIntroduction = {"预约看房","案场服务","智慧工地","营销客服"};
    public List<ProjectIntroductionData> getIntroductionList() {
        List<ProjectIntroductionData> list = new ArrayList<>();
        for(int i=0; i<stringsIntroduction.length;i++){
            list.add(new ProjectIntroductionData(intsIntroduction[i],stringsIntroduction[i]));
        }
        return list;
    }

   /**
    * Builds the same three entries on each call.
    */
   public List<ProjectDetailsData> getProjectDetailsList(){
       List<ProjectDetailsData> list = new ArrayList<>();
       list.add(new ProjectDetailsData(R.mipmap.smart_site_img,"智慧工地"));
       list.add(new ProjectDetailsData(R.mipmap.project_introduction_img,"项目介绍"));
       list.add(new ProjectDetailsData(R.mipmap.customer_service_img,"客户管理"));
       return list;
   }

}
