/*
 * Holds the full detail of one project: progress (current stage, completion rate, current node),
 * location, land and building figures, the operating company's details, sales contacts and
 * surrounding facilities. Most values are strings, numeric figures included, so callers parse
 * before comparing or summing. The fields largely mirror ProjectManageDetailInfo and its nested
 * beans have the same shape, yet they are distinct types, so data moves between the two only by
 * copying.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * Lombok generates the public no-argument constructor; with no other constructor declared, this
 * matches the implicit one.
 */
@NoArgsConstructor
public class UserProjectDetailInfo {

    public String currentStage;
    public String completionRate;
    /**
     * Stays null unless filled, so check it before reading node details.
     */
    public CurrentNodeBean currentNode;
    public String createTime;
    /**
     * Both id and projectId are kept; nothing here ties one to the other.
     */
    public String id;
    public String projectId;
    public String platform;
    public String province;
    public String city;
    public String name;
    public String position;
    public String type;
    public String area;
    public String price;
    public String briefIntroduction;
    /**
     * Feature tags as a list, separate from the single feature string; the class keeps no link
     * between them.
     */
    public List<String> featureArray;
    public WorkOrderCountMapBean workOrderCountMap;
    public String projectName;
    public boolean isObtainLand; //是否获得土地
    public String projectLhg;
    public String projectLat;
    public String label;

    public String openingTime; //开盘时间
    public String propertyRight; //产权年限
    public String cooperationWay; //合作方式
    public String plotRatio; //容积率
    public String buildingDensity; //建筑密度
    public String decorationSituation; //装修情况   AllBuy-全包 DISTRIBUTION-分销
    public boolean isDelivered; // 是否交付
    public String feature; //项目属性
    public String gmtCreate;
    public String gmtModified;
    public String propertyCharges; //物业费
    public String brandUsage; //品牌使用期限
    public String floorArea; //楼面面积 平方
    public String projectPlan; //项目规划
    public String companyName; //公司名称
    public String companyAddress; //公司注册地址
    public String companyRegisteredCapital; //公司注册资金
    public String companyBusinessRegistrationNo; //公司营业执照号码
    public String companyLegalRepresentative; //公司法人
    public String companyShareholdingStructure; //股权结构
    public String companyShareholderRepresentative; //股东代表
    public String companyShareholderRepresentativePhone; //股东代表手机
    public String companyChairman; //董事长
    public String companyChairmanPhone; //董事长手机
    public String companyOfficeLocation; //公司常驻地址
    public String companyMainBusinessActivity; //公司主营活动
    public String salesAddress; //售楼地址
    public String salesPhone; //售楼电话
    public String propertyType; //业态
    public String buildingCategory; //建筑类别
    public String cityLevel; //城市级别
    public String propertyName; //物业名称
    public String aroundTraffic;  //交通
    public String aroundHospital; //医院
    public String aroundBank; //银行
    public String aroundEducation; //教育
    public String aroundBusiness; //商圈
    public String aroundSport; //周边配套
    public String companyShareholdingStructureChange; //股权变更情况

    public String householdNumber;
    public String floorNumber;
    public String parkingSpaceNumber;
    public String occupyArea;
    public String developmentMode;
    public String updateTime;
    /**
     * Main image and carousel images are single strings; subImages is not split into a list here.
     */
    public String mainImage;
    public String subImages;
    public String sellingState;

    public String tenantId;
    public String tenantCode;
    public String buildingNumber;
    public String aroundLife; //生活
    public String buildingHeight;
    public String greeningRate; //绿化信息



    /**
     * Same fields as ProjectManageDetailInfo.CurrentNodeBean, with sort and status as strings.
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

    /**
     * Counts are strings, so a count of 3 arrives as "3" and must be parsed before adding.
     */
    @NoArgsConstructor
    public static class WorkOrderCountMapBean {

        public String handledNum;
        public String inHandledNum;
        public String unhandledNum;
    }
}
