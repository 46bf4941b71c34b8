/*
 * Carries the full detail of one managed project: its progress (current stage, completion rate,
 * current node), land and building figures, the operating company's registration and contacts,
 * surrounding facilities and sales contacts. Most values are kept as strings, including figures
 * such as completionRate, plotRatio and price, so callers must parse them before any arithmetic.
 * The two nested beans group the current node and the work-order counts; they are separate types
 * from the like-named beans in ProjectManageInfo and UserProjectDetailInfo, so data moves between
 * those classes only by copying.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import java.util.List;

import lombok.NoArgsConstructor;

public class ProjectManageDetailInfo {

    public String currentStage;
    public String completionRate;
    /**
     * Stays null unless filled, so check it before reading node fields.
     */
    public CurrentNodeBean currentNode;
    public String id;
    public String label;
    public String type;
    public String openingTime;
    public String platform;
    public String propertyRight;
    public String cooperationWay;
    public String buildingDensity;
    public String projectName;
    public String decorationSituation;
    /**
     * Primitive flags: an absent value leaves them false rather than null, so false cannot be told
     * apart from missing.
     */
    public boolean isDelivered;
    public String floorArea;
    public String brandUsage;
    public String companyName;
    public String companyShareholdingStructureChange;
    public boolean isObtainLand;
    public String plotRatio;
    public String projectPlan;
    public String companyAddress;
    public String projectLat;
    public String feature;
    public String propertyCharges;
    public String companyRegisteredCapital;
    public String companyBusinessRegistrationNo;
    public String companyLegalRepresentative;
    public String companyShareholdingStructure;
    public String companyShareholderRepresentative;
    public String companyShareholderRepresentativePhone;
    public String companyChairman;
    public String companyChairmanPhone;
    public String companyOfficeLocation;
    public String companyMainBusinessActivity;
    public String projectLhg;
    public String salesAddress;
    public String salesPhone;
    public String aroundSport;
    public String aroundLife;
    public String aroundTraffic;  //交通
    public String aroundHospital; //医院
    public String aroundBank; //银行
    public String aroundEducation; //教育
    public String aroundBusiness; //商业
    public String tenantId;
    public String tenantCode;
    public String city;
    public String province;
    public String position;
    public String name;
    public String area;
    public String propertyType;
    public String buildingCategory;
    public String cityLevel;
    public String gmtCreate;
    public String gmtModified;
    public String price;
    /**
     * Features as a list, alongside the single string feature; this class keeps no link between
     * the two.
     */
    public List<String> featureArray;
    public WorkOrderCountMapBean workOrderCountMap;

    public String briefIntroduction;  //项目简介
    public String createTime;
    public String updateTime;
    public String projectId;
    public String buildingNumber; //建筑数量
    public String householdNumber; //户数
    public String floorNumber; //楼层数量
    public String parkingSpaceNumber; //车位数量
    public String buildingHeight; //建筑高度
    public String occupyArea; //占地面积
    public String propertyName; //物业名称
    public String greeningRate; //绿化率
    public String developmentMode; //开发模式
    public String sellingState; //在售状态
    public String subImages; //详情页主轮播图
    public String mainImage; //主图

    /**
     * The handledNum, inHandledNum and unhandledNum counts are strings, so parse them before
     * summing.
     */
    @NoArgsConstructor
    public static class WorkOrderCountMapBean {
        public String handledNum;
        public String inHandledNum;
        public String unhandledNum;
    }

    /**
     * Same fields as ProjectProgressInfo, but sort and status are strings here rather than ints,
     * so a status of 1 arrives as "1" and must be compared as text.
     */
    @NoArgsConstructor
    public static class CurrentNodeBean {
        public String projectId;
        public String nodeId;
        public String sort;
        public String parentNodeId;
        public String name;
        public String endTime;
        public String updateDate;
        public String startTime;
        public String description;
        public String createDate;
        public String author;
        public String status;
    }
}
