/*
 * A serializable list item for one device of a user, made of string fields that start non-null (""
 * or a fixed default) unless a setter stores null. Online state is kept in status as a code:
 * setStatus and setIsOnlineState turn display labels into that code, and getIsOnlineState turns
 * the code back into a label. Calling setDevicePropertiesInfo builds an IdentifierData through
 * ChangeFromProtitis and hands it to setIdentifierData, which maps its DeviceType to the item type
 * kept by the MultipleItem base. Equality and hashing use iotId, falling back to productKey plus
 * deviceName when iotId is empty.
 */
package com.sytenia.smarthome.zl_bg_project.bean;

import android.text.TextUtils;

import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo;
import com.belderix.sytenia.aep.living.page.ilopmain.NewNetEthernetActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.utils.ChangeFromProtitis;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.Objects;

import library.common.other.SharedPrefsUtil;

public class UserDevicesBean extends MultipleItem implements Serializable {

    private String id = "";
    private String proId = "";
    private String productId = "";
    private String productKeyInner = "";
    private String hyProductKey = "";
    private String productNickName = "";
    private String image = "";
    private String userId = "";
    private String sort = "";
    private String sortingWay = "";
    private boolean realDevice;

    private String gmtModified = "0";
    private String productModel = "";
    private String iotId = "";
    private String mac = "";
    private String sn = "";
    private String model = "";
    private String logo = "";
    private String categoryImage = "";
    private String category = "";
    private String cid = "";
    private String uuidGen = "";
    private String nickName = "";
    private String displayName = "";
    private String productName = "";
    public String categoryName = "";
    private String thumbnail = "";
    /**
     * After setIsOnlineState has run, this is "0" or "1" for recognised labels, but any other
     * non-empty text passed in is stored unchanged.
     */
    private String status = "0";//0离线 1在线
    private String productKey = "";
    private String owned = "0";
    private String lock = "0";
    private String commId = "1";
    private String commKey = "";
    private String deviceSecret = "1";
    private String thingType = "";
    private String deviceName = "";
    private String appProductName = "";
    private String groupName = "";
    private String name = "";
    private String privateData = "";

    private String realUserId = "";
    private String roomId = "";
    private String roomName = "";
    private String categoryKey = "";
    private String netType = "";
    private String identityAlias = "DEVICE";
    private String identityId = "";
    private String nodeType = "DEVICE";
    private String platform = "1";
    private String ota = "0";
    private String pageType = "NET_ETHERNET";
    /**
     * These labels are what setIsOnlineState matches and getIsOnlineState returns; LIVING_TAG and
     * LIVING_STRING are matched by substring, the two offline labels only by exact equality.
     */
    public static String UN_LIVING = "离线";
    public static String UN_LIVING_STRING = "设备离线";
    public static String LIVING_STRING = "在线";
    public static String LIVING_TAG = "--";
    private String pageAddress = "";
    private String parentIotId = "";
    private String firmwareVersion = "";
    public String proType;
    public String zoneId;

    /**
     * The selection flag takes no part in equals or hashCode, so toggling it does not change how
     * the bean is found in sets or maps.
     */
    private boolean isChcked;

    /**
     * Both constructors fill proType and zoneId when the bean is created. proType is "0" when
     * SecondCommonInfo.getProjectType() is true, else "1". zoneId is the share_data/zone_id
     * preference, or "" if that preference is absent. Both are copied once, so a later change to
     * the preference does not reach beans that already exist.
     */
    public UserDevicesBean() {
        super();
        proType = SecondCommonInfo.getProjectType() ? "0" : "1";
        zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
    }

    /**
     * Same setup as the no-argument constructor, but it passes itemType to the MultipleItem base;
     * a later setIdentifierData call overwrites it.
     */
    public UserDevicesBean(int itemType) {
        super(itemType);
        proType = SecondCommonInfo.getProjectType() ? "0" : "1";
        zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
    }

    /**
     * Reads the inherited itemType field directly; setIdentifierData is where this class chooses
     * the value, through setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getDeviceSecret() {
        return this.deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    /**
     * deviceName is part of getPKAndDN and of the equals/hashCode fallback when iotId is empty.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSortingWay() {
        return sortingWay;
    }

    public void setSortingWay(String sortingWay) {
        this.sortingWay = sortingWay;
    }

    public boolean isRealDevice() {
        return realDevice;
    }

    public void setRealDevice(boolean realDevice) {
        this.realDevice = realDevice;
    }

    public String getCommKey() {
        return this.commKey;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The raw value is stored first and then passed through setIsOnlineState. So "1" or "0" stay
     * as given, a label such as UN_LIVING_STRING ends up as "0", and null or "" becomes "0".
     */
    public void setStatus(String status) {
        this.status = status;
        setIsOnlineState(status);
    }

    /**
     * When NewNetEthernetActivity.hasLockDevices reports this product key, status is first forced
     * to "1", so such a device always reads as LIVING_STRING and stays stored as online after this
     * getter. Otherwise only status "1" gives LIVING_STRING, and "0", empty or any other value
     * gives UN_LIVING.
     */
    public String getIsOnlineState() {
        if (NewNetEthernetActivity.hasLockDevices(getProductKey())) {
            setIsOnlineState(LIVING_STRING);
        }
        if (!TextUtils.isEmpty(status)) {
            return status.equals("1") ? LIVING_STRING : UN_LIVING;
        } else {
            return UN_LIVING;
        }
    }
    /**
     * The online test calls contains on the constants, so any substring of LIVING_TAG or
     * LIVING_STRING counts as online. For example "-" and "--" both set "1". The offline labels
     * must match exactly to set "0". Any other text, such as "1" or "0", is stored as it is,
     * because neither constant contains it.
     */
    public void setIsOnlineState(String state){
        if (TextUtils.isEmpty(state)) {//离线
            status="0";
            return;
        }
        if (LIVING_TAG.contains(state)
                || LIVING_STRING.contains(state)) {
            status = "1";
        } else {
            if (UN_LIVING.equals(state)
                || UN_LIVING_STRING.equals(state)) {
                status = "0";
            } else {
                status = state;
            }
        }
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    /**
     * Starts null, and only setIdentifierData assigns it, either directly or through
     * setDevicePropertiesInfo. Until then the item type is whatever the constructor gave.
     */
    private IdentifierData identifierData = null;

    public IdentifierData getIdentifierData() {
        return identifierData;
    }

    private GetDevicePropertiesInfo devicePropertiesInfo = null;

    public GetDevicePropertiesInfo getDevicePropertiesInfo() {
        return devicePropertiesInfo;
    }

    /**
     * devicePropertiesInfo is assigned before the conversion runs, so the conversion already sees
     * the new value on this bean. Every call rebuilds identifierData and so recomputes the item
     * type, even when the same properties object is passed again.
     */
    public void setDevicePropertiesInfo(GetDevicePropertiesInfo devicePropertiesInfo) {
        this.devicePropertiesInfo = devicePropertiesInfo;
        setIdentifierData(new ChangeFromProtitis().notifyItemDataChange(this, devicePropertiesInfo));
    }

    /**
     * Item type mapping: null data or a null type gives 1, SWITCH gives 4, NOWNULL and MUSIC both
     * give 5, REAL_NULL gives 6, TEMPERATURE gives 8, CURTAIN gives 9, and OTHER takes the default
     * 1. The data is stored before the checks, so a null argument also clears identifierData.
     */
    public void setIdentifierData(IdentifierData identifierData) {
        this.identifierData = identifierData;
        if (identifierData == null) {
            setItemType(1);
            return;
        }
        if (identifierData.type != null) {
            switch (identifierData.type) {
                case SWITCH:
                    setItemType(4);
                    break;
                case NOWNULL:
                    setItemType(5);
                    break;
                case REAL_NULL:
                    setItemType(6);
                    break;
                case MUSIC:// 扬声器
                    setItemType(5);
                    break;
                case TEMPERATURE:
                    setItemType(8);
                    break;
                case CURTAIN:// 窗帘
                    setItemType(9);
                    break;
                default:
                    setItemType(1);
                    break;
            }
        } else {
            setItemType(1);
        }
    }

    /**
     * A constant added here gets item type 1 from setIdentifierData unless that switch gains a
     * case for it.
     */
    public enum DeviceType {
        SWITCH, TEMPERATURE, CURTAIN, MUSIC, NOWNULL, REAL_NULL, OTHER
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Tries nickName, then appProductName, then productName, skipping null or empty ones. For
     * example, nickName "" with appProductName "Lamp" returns "Lamp". If all three are empty,
     * nickName itself is returned, which may be "" or null.
     */
    public String getNickName() {
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        } else if (!TextUtils.isEmpty(appProductName)) {
            return appProductName;
        } else if (!TextUtils.isEmpty(productName)) {
            return productName;
        } else {
            return nickName;
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getIotId() {
        return iotId;
    }

    /**
     * iotId drives equals and hashCode, so changing it while the bean is in a hash-based set or
     * used as a map key makes that entry unreachable.
     */
    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getModel() {
        return this.productModel;
    }

    public String getPrivateData() {
        return privateData;
    }

    public void setPrivateData(String privateData) {
        this.privateData = privateData;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCategory() {
        return categoryImage;
    }

    /**
     * The value is also copied into categoryImage, so getCategoryImage returns it until
     * setCategoryImage is called again.
     */
    public void setCategory(String category) {
        this.category = category;
        setCategoryImage(category);
    }

    public String getCid() {
        return this.deviceName;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUuidGen() {
        return uuidGen;
    }

    public void setUuidGen(String uuidGen) {
        this.uuidGen = uuidGen;
    }

    public String getOwned() {
        return owned;
    }

    public void setOwned(String owned) {
        this.owned = owned;
    }

    public String getIdentityAlias() {
        return identityAlias;
    }

    public void setIdentityAlias(String identityAlias) {
        this.identityAlias = identityAlias;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Plain concatenation with no separator: productKey "pk1" and deviceName "dev" give "pk1dev",
     * and a null field is appended as the text "null".
     */
    public String getPKAndDN() {
        return productKey + deviceName;
    }

    /**
     * The product key also decides the hasLockDevices override in getIsOnlineState, and it is
     * compared in equals when neither bean has an iotId.
     */
    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public boolean isChcked() {
        return isChcked;
    }

    public void setChcked(boolean chcked) {
        isChcked = chcked;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }


    public String getOta() {
        return ota;
    }

    public void setOta(String ota) {
        this.ota = ota;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPageAddress() {
        return pageAddress;
    }

    public String getRealUserId() {
        return realUserId;
    }

    public void setRealUserId(String realUserId) {
        this.realUserId = realUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }

    public String getAppProductName() {
        return appProductName;
    }

    public void setAppProductName(String appProductName) {
        this.appProductName = appProductName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getThingType() {
        return thingType;
    }

    public void setThingType(String thingType) {
        this.thingType = thingType;
    }

    public String getParentIotId() {
        return parentIotId;
    }

    public void setParentIotId(String parentIotId) {
        this.parentIotId = parentIotId;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public String toString() {
        // identifierData appears only as a flag that is true when it is null;
        // devicePropertiesInfo, proType and zoneId are not printed.
        return "UserDevicesBean{" +
                ", id='" + id + '\'' +
                ", proId='" + proId + '\'' +
                ", productId='" + productId + '\'' +
                ", productKeyInner='" + productKeyInner + '\'' +
                ", hyProductKey='" + hyProductKey + '\'' +
                ", productNickName='" + productNickName + '\'' +
                ", image='" + image + '\'' +
                ", userId='" + userId + '\'' +
                ", sort='" + sort + '\'' +
                ", sortingWay='" + sortingWay + '\'' +
                ", realDevice=" + realDevice +
                ", gmtModified='" + gmtModified + '\'' +
                ", productModel='" + productModel + '\'' +
                ", iotId='" + iotId + '\'' +
                ", mac='" + mac + '\'' +
                ", sn='" + sn + '\'' +
                ", model='" + model + '\'' +
                ", logo='" + logo + '\'' +
                ", categoryImage='" + categoryImage + '\'' +
                ", category='" + category + '\'' +
                ", cid='" + cid + '\'' +
                ", uuidGen='" + uuidGen + '\'' +
                ", nickName='" + nickName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", productName='" + productName + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", status='" + status + '\'' +
                ", productKey='" + productKey + '\'' +
                ", owned=" + owned +
                ", lock='" + lock + '\'' +
                ", commId='" + commId + '\'' +
                ", commKey='" + commKey + '\'' +
                ", deviceSecret='" + deviceSecret + '\'' +
                ", thingType='" + thingType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", appProductName='" + appProductName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", name='" + name + '\'' +
                ", categoryKey='" + categoryKey + '\'' +
                ", netType='" + netType + '\'' +
                ", identityAlias='" + identityAlias + '\'' +
                ", identityId='" + identityId + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", platform='" + platform + '\'' +
                ", isChcked=" + isChcked +
                ", ota='" + ota + '\'' +
                ", pageType='" + pageType + '\'' +
                ", privateData='" + privateData + '\'' +
                ", pageAddress='" + pageAddress + '\'' +
                ", parentIotId='" + parentIotId + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", identifierData = null'" + (identifierData == null) + '\'' +
                '}';
    }

    /**
     * id is not used by equals or hashCode, so two beans with different ids but the same iotId
     * compare equal.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductKeyInner(String productKeyInner) {
        this.productKeyInner = productKeyInner;
    }

    public void setHyProductKey(String hyProductKey) {
        this.hyProductKey = hyProductKey;
    }

    public String getProductNickName() {
        return productNickName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * A non-empty iotId decides equality on its own. When neither has one, productKey and deviceName must
     * both match, and those two fields must not be null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserDevicesBean)) {
            return false;
        }
        UserDevicesBean s = (UserDevicesBean) obj;
        if (TextUtils.isEmpty(iotId) && TextUtils.isEmpty(s.iotId)) {
            return productKey.equals(s.productKey) && deviceName.equals(s.deviceName);
        }
        // This line is reached whenever at least one iotId is non-empty. If only one side has an
        // iotId, the comparison is with an empty value and the result is false, with no fallback
        // to productKey and deviceName.
        return Objects.equals(iotId, s.iotId);
    }

    @Override
    public int hashCode() {
        // Follows the same split as equals: with an empty iotId the hash covers productKey and
        // deviceName, otherwise iotId alone. Beans that equals matches therefore always get the
        // same hash, as hash-based collections require.
        if (TextUtils.isEmpty(iotId)) {
            return Objects.hash(productKey, deviceName);
        }
        return Objects.hash(iotId);
    }
}
