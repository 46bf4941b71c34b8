/*
 * Declares a Retrofit service interface whose methods each describe one HTTP call, resolved
 * against the base URL of whatever Retrofit instance creates it. Most methods POST a body object
 * through the configured converter and return an RxJava 3 Observable of RxBaseResponse carrying a
 * typed payload; the request is sent only when that Observable is subscribed. A few send multipart
 * parts, form fields, query maps or a prebuilt RequestBody instead. Static headers such as
 * NeedToken, ApiVersion and addSign are attached per method as plain request headers. Paths
 * beginning with a slash resolve from the host root, so any path segment in the base URL is
 * dropped for those calls.
 */
package com.sytenia.smarthome.zl_bg_project.net.api;

import com.lorlara.module_device.bean.ListCategoryInfo;
import com.sytenia.smarthome.zl_bg_project.bean.body.AaddGroupIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.AltStaBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ApplyDataPushBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.BindIotDeviceBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ChangeHomeBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ChangeProjectBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.CicleMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ConditionBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeleteInfoBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeleteMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DevBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindCityBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceInfoBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DevicePropertiesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceTypeListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceUnBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ElectricGatewayAdd;
import com.sytenia.smarthome.zl_bg_project.bean.body.ElectricSubAdd;
import com.sytenia.smarthome.zl_bg_project.bean.body.ExternalTokenBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.FaqListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GatewayListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetAuthCodeBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetBluetoothListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetBluetoothListBodyLiving;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicePropertiesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicePropertiesBodyNoIotid;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetListGroupBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetListSubDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetPaymentBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetStaffQrCodeLivingBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetSuggestDetailtBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetSuggesttDetailCloseBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetZoneDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.HomeBeanBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.InvokeDeviceServiceBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.LifePaymentListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ListCategoryBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.LoginBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ModelListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.PaymentMoneyBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProductDetailBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProductListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProjectManageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProjectManageDetailBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProjectNodeListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProjectProgressBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ReceivedDetailMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.RegisterReqDeviceBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SaveGroupBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SearchTreeForGrantBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SearchZoneListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SearchZoneTreeBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetDeviceNickNameIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetPraiseStatusBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.StatisticNumBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SyncTreeAddressBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.TerminalBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.TerminalBodyLiving;
import com.sytenia.smarthome.zl_bg_project.bean.body.UpdateGroupIotBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.UserProjectBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.VisitorListBooksBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.VisitorRequestBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.AaddGroupIotInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.AltStaInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ApplyDataPushInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.BinIotdDeviceInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.BluetoothListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.BluetoothListInfoLiving;
import com.sytenia.smarthome.zl_bg_project.bean.info.ChangeHomeInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ChangeProjectInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ConditionInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.CreateMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeleteInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeleteMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DevBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceInfoInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DevicePropertiesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceTypeListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceUnBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExternalTokenInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.FaqListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetAuthCodeInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesNoiotidInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetGatewayInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetPaymentInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetProductTslInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetStaffQrCodeInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetSuggestDetailtInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetSuggesttDetailCloseInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.InvokeDeviceServiceInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.LifePaymentListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ListSubDevicesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.LoginInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ModelListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.PaymentMoneyInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProductDetailInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectManageDetailInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectManageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectNodeListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectProgressInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ReceivedDetailMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ReceivedMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.RefreshTokenInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SaveGroupInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchTreeForGrantInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneTreeInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SetDeviceNickNameInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SetPraiseStatusInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.StatisticNumInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SuggestInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SyncTreeAddressInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectDetailInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;
import com.sytenia.smarthome.zl_bg_project.rxpay.wechat.info.WechatPayInfo;
import com.belderix.sytenia.aep.living.page.deviceconfig.RegisterResultBean;
import com.belderix.sytenia.aep.living.page.ilopmain.AppPluginBody;
import com.belderix.sytenia.aep.living.page.ilopmain.AppPluginInfo;
import com.belderix.sytenia.aep.living.page.ilopmain.FirstFragmentBody;
import com.belderix.sytenia.aep.living.page.ilopmain.HomeBeanInfo;
import com.belderix.sytenia.aep.living.page.ilopmain.ListCommonBody;
import com.belderix.sytenia.aep.living.page.ilopmain.ListCommonInfo;
import com.belderix.sytenia.aep.living.page.ilopmain.LoginUserBody;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonBody;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.ilopmain.SysProCommonBody;
import com.belderix.sytenia.aep.living.page.ilopmain.SysProCommonInfo;
import com.belderix.sytenia.aep.living.page.x7video.bean.X7InvokeParamsBean;
import com.belderix.sytenia.aep.living.xmunit.widget.DeviceStatusInfo;
import com.my.module.home.bean.TransferSmallPackageReqBean;
import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.GetListGroupInfo;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import library.net.retrofit.entity.GetLiftTerminalInfo;
import library.net.retrofit.response.RxBaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Several endpoints here are reached by more than one method, so the path alone does not identify
 * the caller. The path "rest/appDevice/invokeDeviceService" backs five methods,
 * "ibs/sysDevice/bind" backs four sysDeviceBind overloads, and "property/neighbor/createMessage"
 * backs three. Overloads sharing a name are chosen at compile time by the static type of the
 * argument, so passing a plain null there will not compile until it is cast. Methods whose return
 * type is a raw RxBaseResponse leave the payload type unchecked, so callers must cast or parse it
 * themselves.
 */
public interface ApiUtls {

    /**
     * 获取项目节点列表
     *
     * @return
     */
    @Headers({"NeedToken: true"})
    @POST("wisdom/node/list")
    Observable<RxBaseResponse<ProjectNodeListInfo>> getProjectNodeList(@Body ProjectNodeListBody projectNodeListBody);


    /**
     * get current project progress
     *
     * @return
     */
    @Headers("NeedToken: true")
    @POST("wisdom/node/selectCurrentNodeByProjectId")
    Observable<RxBaseResponse<ProjectProgressInfo>> getProjectProgress(@Body ProjectProgressBody projectProgressBody);


    /**
     * 授权码
     *
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/oauth/authCode")
    Observable<RxBaseResponse<GetAuthCodeInfo>> getAuthCode(@Body GetAuthCodeBody getAuthCodeBody);

    /**
     * WisedThree 应用插件查询
     *
     * @param appPluginBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysMappMenu/treeForBuild")
    Observable<RxBaseResponse<AppPluginInfo>> getAppPlugin(@Body AppPluginBody appPluginBody);


    /**
     * WisedThree 智管家获取项目区域
     *
     * @param sysProCommonBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysPro/list")
    Observable<RxBaseResponse<SysProCommonInfo>> getSysProCommon(@Body SysProCommonBody sysProCommonBody);

    /**
     * WisedThree 获取项目...
     *
     * @param secondCommonBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysPro/list")
    Observable<RxBaseResponse<SecondCommonInfo>> getSecondCommon(@Body SecondCommonBody secondCommonBody);


    /**
     * WisedThree 登录的用户授权功能
     *
     * @param loginUserBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysMappMenu/treeForBuild")
    Observable<RxBaseResponse<LoginUserInfo>> getLoginForBuildUser(@Body LoginUserBody loginUserBody);

    /**
     * WisedThree 列表
     *
     * @param projectNodeBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysPro/page")
    Observable<RxBaseResponse<ProjectManageInfo>> getProjectManageList(@Body ProjectManageBody projectNodeBody);


    //----------------------middle-platform------------------start--

    /**
     * 项目切换
     *
     * @param changeProjectBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("oc/project/login")
    Observable<RxBaseResponse<ChangeProjectInfo>> changeProjectApi(@Body ChangeProjectBody changeProjectBody);

    //----------------------middle-platform------------------end----


    //----------------------livingPay------------------start--

    /**
     * 缴费列表
     *
     * @param lifePaymentListBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/payment/listPayments")
    Observable<RxBaseResponse<LifePaymentListInfo>> getPaymentListApi(@Body LifePaymentListBody lifePaymentListBody);

    /**
     * 缴费明细
     *
     * @param getPaymentBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/payment/now")
    Observable<RxBaseResponse<GetPaymentInfo>> getPaymentApi(@Body GetPaymentBody getPaymentBody);

    /**
     * 缴费
     *
     * @param paymentBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/payment/pay")
    Observable<RxBaseResponse<PaymentMoneyInfo>> paymentMoneyApi(@Body PaymentMoneyBody paymentBody);

    /**
     * 统计信息
     *
     * @param statisticNumBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("oc/admin/project/statistic")
    Observable<RxBaseResponse<StatisticNumInfo>> getStatisticNum(@Body StatisticNumBody statisticNumBody);


    //----------------------livingPay------------------end----

    //----------------------middle-platform------------------start--

    /**
     * 项目管理详情列表
     *
     * @param userProjectDatilBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("oc/admin/project/detail")
    Observable<RxBaseResponse<ProjectManageDetailInfo>> getProjectManageDetailList(@Body ProjectManageDetailBody userProjectDatilBody);

    /**
     * 用户项目
     *
     * @param listCommonBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("oc/admin/project/listCommon")
    Observable<RxBaseResponse<ListCommonInfo>> getListCommon(@Body ListCommonBody listCommonBody);


    /**
     * 用户项目详情列表
     *
     * @param userProjectDatilBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("oc/project/detail")
    Observable<RxBaseResponse<UserProjectDetailInfo>> getUserProjectDetailList(@Body UserProjectBody userProjectDatilBody);


    /**
     * 用户项目列表
     *
     * @param userProjectBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("oc/project/list")
    Observable<RxBaseResponse<UserProjectInfo>> getUserProjectList(@Body UserProjectBody userProjectBody);


    //----------------------middle-platform------------------start--

    /**
     * 绑定
     *
     * @param devBindBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("rest/appDevice/invokeDeviceService")
    Observable<RxBaseResponse<DevBindInfo>> invokeDevBind(@Body DevBindBody devBindBody);


    /**
     * 同步已有项目的区域树地址
     *
     * @param syncTreeAddressBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("oc/area/syncTreeOfExistProject")
    Observable<RxBaseResponse<SyncTreeAddressInfo>> getSyncTreeAddress(@Body SyncTreeAddressBody syncTreeAddressBody);


    /**
     * 删除
     *
     * @param deleteInfoBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("rest/appDevice/invokeDeviceService")
    Observable<RxBaseResponse<DeleteInfo>> invokeDeleteInfo(@Body DeleteInfoBody deleteInfoBody);

    /**
     * 获取地址
     *
     * @param deleteInfoBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysZone/treeForGrant")
    Observable<RxBaseResponse<SearchTreeForGrantInfo>> searchTreeForGrant(@Body SearchTreeForGrantBody deleteInfoBody);


    //----------------------middle-platform------------------end----

    /**
     * 提交建议/报修
     *
     * @param partMap
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/adviceOrRepair/request")
    @Multipart
    Observable<RxBaseResponse<SuggestInfo>> uploadSuggestApi(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part[] partAvatar);


    /**
     * 获得设备信息
     *
     * @param deviceInfoBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("/rest/appDevice/getDeviceInfo")
    Observable<RxBaseResponse<DeviceInfoInfo>> getDeviceInfoApi(@Body DeviceInfoBody deviceInfoBody);


    /**
     * 获取报修详情-关闭报修,提交星级
     *
     * @param suggesttDetailCloseBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/adviceOrRepair/close")
    Observable<RxBaseResponse<GetSuggesttDetailCloseInfo>> getSuggesttDetailCloseApi(@Body GetSuggesttDetailCloseBody suggesttDetailCloseBody);


    /**
     * 获取报修详情
     *
     * @param suggestDetailBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/adviceOrRepair/info")
    Observable<RxBaseResponse<GetSuggestDetailtInfo>> getSuggestDetailApi(@Body GetSuggestDetailtBody suggestDetailBody);


    /**
     * 获取信息详情
     *
     * @param messageBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/neighbor/info")
    Observable<RxBaseResponse<CicleMessageInfo.MessagesBean.RecordsBean>> getMessageApi(@Body GetMessageBody messageBody);

    /**
     * 获取区域设备列表
     *
     * @param getZoneDevicesBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("/ibs/sysDevice/page")
    Observable<RxBaseResponse<GetDevicesInfo>> getDevicesZoneList(@Body GetZoneDevicesBody getZoneDevicesBody);


    /**
     * 获取子设备列表
     *
     * @param userProjectDatilBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("/rest/appUser/listSubDevices")
    Observable<RxBaseResponse<ListSubDevicesInfo>> getListSubDevices(@Body GetListSubDevicesBody userProjectDatilBody);


    /**
     * 添加评论
     *
     * @param parts
     * @return
     */
    @Headers("NeedToken: true")
    @Multipart
    @POST("property/neighbor/createMessage")
    Observable<RxBaseResponse<CreateMessageInfo>> commentMessageApi(@PartMap Map<String, RequestBody> parts);

    /**
     * 发布信息
     *
     * @param parts
     * @return
     */
    @Headers("NeedToken: true")
    @Multipart
    @POST("property/neighbor/createMessage")
    Observable<RxBaseResponse<CreateMessageInfo>> createMessageApi(@PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part[] partAvatar);

    /**
     * 添加点赞
     *
     * @param openDoorBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/neighbor/praise")
    Observable<RxBaseResponse<SetPraiseStatusInfo>> setPraiseStatusApi(@Body SetPraiseStatusBody openDoorBody);


    /**
     * 删除消息
     *
     * @param deleteMessageBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/neighbor/deleteMessage")
    Observable<RxBaseResponse<DeleteMessageInfo>> deleteMessageApi(@Body DeleteMessageBody deleteMessageBody);


    /**
     * 回复消息
     *
     * @param parts
     * @return
     */
    @Headers("NeedToken: true")
    @Multipart
    @POST("property/neighbor/createMessage")
    Observable<RxBaseResponse<CreateMessageInfo>> replayMessageApi(@PartMap Map<String, RequestBody> parts);

    /**
     * 获取信息列表
     *
     * @param circleMessageBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/neighbor/listMessages")
    Observable<RxBaseResponse<CicleMessageInfo>> getCicleMessageListApi(@Body CicleMessageBody circleMessageBody);

    /**
     * 获取天气
     *
     * @param visitorBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("rest/appWeather/getCondition")
    Observable<RxBaseResponse<ConditionInfo>> getCondition(@Body ConditionBody visitorBody);


    /**
     * 访客申请
     *
     * @param visitorBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/visitor/request")
    Observable<RxBaseResponse<VisitorListBooksInfo.VisitorBookingsBean.RecordsBean>> visitorRequestApi(@Body VisitorRequestBody visitorBody);

    /**
     * 访客列表请求
     *
     * @param visitorBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("property/visitor/listBookings")
    Observable<RxBaseResponse<VisitorListBooksInfo>> visitorListBooksApi(@Body VisitorListBooksBody visitorBody);


    /**
     * FAQ列表
     *
     * @param faqListBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("rest/help/faqlist")
    Observable<RxBaseResponse<FaqListInfo>> getFaqList(@Body FaqListBody faqListBody);


    /**
     * 获取设备类型
     *
     * @param devicetypelistbody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("smart-electric/deviceType/list")
    Observable<RxBaseResponse<DeviceTypeListInfo>> deviceTypeList(@Body DeviceTypeListBody devicetypelistbody);

    /**
     * 获取设备列表
     *
     * @param homelistbody
     * @return
     */
    @Headers({"NeedToken: true", "ApiVersion: 3.0"})
    @POST("rest/appUser/listBindingByAccount")
    Observable<RxBaseResponse<GetDevicesInfo>> getDevicesList(@Body GetDevicesBody homelistbody);


    /**
     * 绑定子设备
     *
     * @param electricsubadd
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysDevice/bind")
    Observable<RxBaseResponse<DeviceBindInfo>> sysDeviceBind(@Body ElectricSubAdd electricsubadd);

    /**
     * 绑定设备
     *
     * @param electricsubadd
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysDevice/bind")
    Observable<RxBaseResponse<DeviceBindInfo>> sysDeviceBind(@Body DeviceBindBody electricsubadd);

    /**
     * Unlike almost every other method here, this one returns a Retrofit Call of ResponseBody
     * rather than an Observable. The caller must start the request with execute or enqueue, gets
     * the raw bytes with no converter applied, and must close the body after reading it. The
     * request is multipart: each map entry becomes a named part, and each element of the array is
     * added as a further prepared part, such as a file. Both NeedToken and addSign are declared
     * false, which matches the other feedback endpoints in this interface.
     */
    @Headers({"NeedToken: false", "addSign: false"})
    @Multipart
    @POST("feedback/extra/save/v2")
    Call<ResponseBody> feedBackUpdate(@PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part[] partAvatar);

    /**
     * 绑定设备
     *
     * @param deviceBindCityBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysDevice/bind")
    Observable<RxBaseResponse<DeviceBindInfo>> sysDeviceBind(@Body DeviceBindCityBody deviceBindCityBody);

    /**
     * This is the fourth sysDeviceBind overload. It posts to the same bind path and expects the
     * same DeviceBindInfo payload as the others. Only the serialized body differs, here built from
     * an ElectricGatewayAdd. Because the overload is picked from the argument's declared type, a
     * caller holding one of these bodies in a variable of a wider type would not reach this
     * method.
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysDevice/bind")
    Observable<RxBaseResponse<DeviceBindInfo>> sysDeviceBind(@Body ElectricGatewayAdd electricsubadd);

    /**
     * 获取电梯终端列表
     *
     * @param getLiftTerminalBody
     * @return
     */
    @Headers({"NeedToken: true", "addSign: false"})
    @POST("open/1.0/privde/getUserLiftTerminalList")
    Observable<RxBaseResponse<GetLiftTerminalInfo>> getTerminalList(@Body TerminalBody getLiftTerminalBody);

    /**
     * living 获取电梯终端列表
     *
     * @param getLiftTerminalBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("smartgate/man/user/getUserLiftTerminalList")
    Observable<RxBaseResponse<GetLiftTerminalInfo>> getTerminalListLiving(@Body TerminalBodyLiving getLiftTerminalBody);

    /**
     * Posts to the smartgate user path, with its own body and payload types. The other Bluetooth
     * list call, getBluetoothList just below, posts to the property lift path and uses separate
     * classes, so the two responses cannot be used in place of each other. Neither call sets
     * addSign, whereas getTerminalList declares it false.
     */
    @Headers("NeedToken: true")
    @POST("smartgate/man/user/getBluetoothList")
    Observable<RxBaseResponse<BluetoothListInfoLiving>> getBluetoothListLiving(@Body GetBluetoothListBodyLiving getBluetoothListBody);

    /**
     * Fetches the Bluetooth list from the property lift path rather than the smartgate one used
     * just above. It sends GetBluetoothListBody and is parsed into BluetoothListInfo, which are
     * different classes from the ones the method above uses.
     */
    @Headers("NeedToken: true")
    @POST("property/lift/getBluetoothList")
    Observable<RxBaseResponse<BluetoothListInfo>> getBluetoothList(@Body GetBluetoothListBody getBluetoothListBody);

    /**
     * 网关列表
     *
     * @param gatewaylistbody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("smart-electric/gateway/list")
    Observable<RxBaseResponse<GetGatewayInfo>> gateWayList(@Body GatewayListBody gatewaylistbody);

    /**
     * 获取设备监控信息
     *
     * @param getAltStaBody
     * @return
     */
    @Headers({"NeedToken: true"})
    @POST("smart-electric/realTime/device/detail")
    Observable<RxBaseResponse<AltStaInfo>> getAltSta(@Body AltStaBody getAltStaBody);

    /**
     * 获取设备状态
     *
     * @param requestBody
     * @return
     */
    @Headers({"NeedToken: true"})
    @POST("rest/appDevice/getDeviceStatus")
    Observable<RxBaseResponse<DeviceStatusInfo>> getDeviceStatus(@Body RequestBody requestBody);


    //---------------------------------------google homeIOT-------------

    //set device nickName
    @Headers("NeedToken: true")
    @POST("rest/appUserIot/setDeviceNickName")
    Observable<RxBaseResponse<SetDeviceNickNameInfo>> setDeviceNickName(@Body SetDeviceNickNameIotBody setDeviceNickNameIotBody);

    //-----------------------------------------
    //---------------------------------------googleIOT-------------

    /**
     * google 分组信息
     **/
    @Headers("NeedToken: true")
    @POST("rest/appUser/listGroup")
    Observable<RxBaseResponse<GetListGroupInfo>> getListGroup(@Body GetListGroupBody saveGroupBody);

    /**
     * google 新建分组
     **/
    @Headers("NeedToken: true")
    @POST("rest/appUser/saveGroup")
    Observable<RxBaseResponse<SaveGroupInfo>> createGroup(@Body SaveGroupBody saveGroupBody);

    /**
     * google 添加设备分组
     **/
    @Headers("NeedToken: true")
    @POST("rest/appUser/addGroupIot")
    Observable<RxBaseResponse<AaddGroupIotInfo>> addGroupIot(@Body AaddGroupIotBody addGroupIotBody);

    /**
     * google 删除设备分组
     **/
    @Headers("NeedToken: true")
    @POST("rest/appUser/deleteGroupIots")
    Observable<RxBaseResponse<AaddGroupIotInfo>> deleteGroupIot(@Body AaddGroupIotBody addGroupIotBody);

    /**
     * google 修改设备昵称,分组
     **/
    @Headers("NeedToken: true")
    @POST("rest/appUser/updateNickNameAndGroupBatch")
    Observable<RxBaseResponse<AaddGroupIotInfo>> updateGroupIot(@Body UpdateGroupIotBody addGroupIotBody);

    /**
     * 绑定iot设备
     **/
    @Headers("NeedToken: true")
    @POST("rest/appUser/bindIot")
    Observable<RxBaseResponse<BinIotdDeviceInfo>> bindDevice(@Body BindIotDeviceBody bindIotDeviceBody);


    /**
     * 获取设备属性
     **/
    @Headers("NeedToken: true")
    @POST("rest/appDevice/getDeviceProperties")
    Observable<RxBaseResponse<GetDevicePropertiesInfo>> getDeviceProperties(@Body GetDevicePropertiesBody getDevicePropertiesBody);

    /**
     * LIVING - 获取设备属性
     **/
    @Headers("NeedToken: true")
    @POST("rest/appDevice/getDeviceProperties")
    Observable<RxBaseResponse<GetDevicePropertiesNoiotidInfo>> getDeviceProperties(@Body GetDevicePropertiesBodyNoIotid getDevicePropertiesBody);


    /**
     * 设置设备属性
     **/
    @Headers("NeedToken: true")
    @POST("rest/appDevice/setDeviceProperties")
    Observable<RxBaseResponse<DevicePropertiesInfo>> setDeviceProperties(@Body DevicePropertiesBody devicePropertiesBody);

    /**
     * 设置设备属性 (JSON)
     **/
    @Headers("NeedToken: true")
    @POST("rest/appDevice/setDeviceProperties")
    Observable<RxBaseResponse<DevicePropertiesInfo>> setDeviceProperties(@Body RequestBody requestBody);


    /**
     * 注册设备
     **/
    @Headers("NeedToken: true")
    @POST("rest/appDevice/registerDevice")
    Observable<RxBaseResponse<RegisterResultBean>> registerDevice(@Body RegisterReqDeviceBody registerReqDeviceBody);


    /**
     * 获取产品属性详细
     **/
    @Headers("NeedToken: true")
    @POST("rest/appDevice/getProductTsl")
    Observable<RxBaseResponse<GetProductTslInfo>> getProductTsl(@Body GetDevicePropertiesBody gettslbody);

    /**
     * X7
     * 获取产品属性详细
     **/
    @Headers("NeedToken: true")
    @POST("rest/appDevice/getProductTsl")
    Observable<RxBaseResponse> getProductTslJson(@Body RequestBody gettslbody);

    /**
     * 获取设备属性 (JSON)
     **/
    @Headers("NeedToken: true")
    @POST("rest/appDevice/getDeviceProperties")
    Observable<RxBaseResponse> getDevicePropertiesJson(@Body RequestBody gettslbody);


    /**
     * 外部交互接口
     *
     * @param externalTokenBody
     * @return
     */
    @Headers({"NeedToken: true", "ApiVersion: 2.0"})
    @POST("rest/oauth/getExternalToken")
    Observable<RxBaseResponse<ExternalTokenInfo>> getExternalToken(@Body ExternalTokenBody externalTokenBody);

    /**
     * 登录 接口
     *
     * @param loginBody
     * @return
     */
    @Headers({"NeedToken: false", "ApiVersion: 2.0"})
    @POST("rest/oauth/authentication")
    Observable<RxBaseResponse<LoginInfo>> loginApi(@Body LoginBody loginBody);


    /**
     * 更换HOME (切换项目ID)
     *
     * @param loginBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("rest/appHome/login")
    Observable<RxBaseResponse<ChangeHomeInfo>> changeHome(@Body ChangeHomeBody loginBody);

    /**
     * 获取家庭列表旧
     *
     * @param homelistbody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("rest/appHome/getHomes")
    Observable<RxBaseResponse<HomeBeanInfo>> getHomeList(@Body HomeBeanBody homelistbody);

    /**
     * 扫描家庭QrKey
     *
     * @param homelistbody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("rest/appHome/scanHomeQrCode")
    Observable<RxBaseResponse<String>> scanHomeQrKey(@Body TransferSmallPackageReqBean homelistbody);


    /**
     * 申请数据推送
     *
     * @param applyDataPushBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("rest/dataPush/apply")
    Observable<RxBaseResponse<ApplyDataPushInfo>> applyDataPush(@Body ApplyDataPushBody applyDataPushBody);


    /**
     * 获取型号列表
     *
     * @param modellistbody
     * @return
     */
    @Headers({"NeedToken: false"})
    @POST("ibs/sysProduct/model/list")
    Observable<RxBaseResponse<ModelListInfo>> modelList(@Body ModelListBody modellistbody);

    /**
     * 获取产品列表
     *
     * @param productListBody
     * @return
     */
    @Headers({"NeedToken: false"})
    @POST("ibs/sysProduct/list")
    Observable<RxBaseResponse<ProductListInfo>> getListProduct(@Body ProductListBody productListBody);


    /**
     * 获取区域列表
     *
     * @param SearchZoneListBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysZone/list")
    Observable<RxBaseResponse<SearchZoneListInfo>> searchZoneList(@Body SearchZoneListBody SearchZoneListBody);

    /**
     * 产品详情
     *
     * @param projectDetailBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysProduct/detail")
    Observable<RxBaseResponse<ProductDetailInfo>> sysProductDetail(@Body ProductDetailBody projectDetailBody);

    /**
     * 区域树
     *
     * @param SearchZoneTreeBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysZone/tree")
    Observable<RxBaseResponse<SearchZoneTreeInfo>> searchZoneTree(@Body SearchZoneTreeBody SearchZoneTreeBody);

    /**
     * 注销设备
     *
     * @param deviceUnBindInfoBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("ibs/sysDevice/unbind")
    Observable<RxBaseResponse<DeviceUnBindInfo>> sysDeviceUnBind(@Body DeviceUnBindBody deviceUnBindInfoBody);

    /**
     * 设置属性
     *
     * @param body
     * @return
     */
    @Headers({"NeedToken: true"})
    @POST("rest/appDevice/invokeDeviceService")
    Observable<RxBaseResponse<InvokeDeviceServiceInfo>> invokeDeviceService(@Body InvokeDeviceServiceBody body);

    /**
     * 设置属性
     *
     * @param body
     * @return
     */
    @Headers({"NeedToken: true"})
    @POST("rest/appDevice/invokeDeviceService")
    Observable<RxBaseResponse<InvokeDeviceServiceInfo>> invokeDeviceService(@Body X7InvokeParamsBean body);

    /**
     * 获取属性
     *
     * @param body
     * @return
     */
    @Headers({"NeedToken: true"})
    @POST("rest/appDevice/invokeDeviceService")
    Observable<RxBaseResponse<BaseInfo>> invokeDeviceService(@Body RequestBody body);


    /**
     * 获取分类列表
     *
     * @param ListCategoryBody
     * @return
     */
    @Headers("NeedToken: true")
    @POST("/ibs/sysDevice/listCategory")
    Observable<RxBaseResponse<ListCategoryInfo>> getModelList(@Body ListCategoryBody ListCategoryBody);

    /**
     * feedback 类型
     *
     * @return
     */
    @Headers({"NeedToken: false", "addSign: false"})
    @POST("feedback/extra/protype")
    Observable<RxBaseResponse<FeedBackInfo>> feedBackType(@Body FeedBackBody feedBackInfo);

    /**
     * feedback list
     *
     * @return
     */
    @Headers({"NeedToken: false", "addSign: false"})
    @FormUrlEncoded
    @POST("feedback/extra/list")
    Observable<RxBaseResponse<FeedBackListInfo>> feedBackList(@FieldMap Map<String, String> feedbackListMap);

    /**
     * cpsms 查询
     *
     * @return
     */
    @Headers({"NeedToken: false", "addSign: false"})
    @GET("rest/appProduct/cpsms/find")
    Observable<RxBaseResponse<CpsmsFindInfo>> cpsmsFind(@QueryMap Map<String, String> feedbackcpusMap);

    /**
     * 刷新token
     *
     * @return
     */
    @Headers({"NeedToken: true", "ApiVersion: 1.0", "addSign: false"})
    @Multipart
    @POST("rest/oauth/refreshToken")
    Observable<RxBaseResponse<RefreshTokenInfo>> refreshToken(@Part("userId") RequestBody description, @Part("token") RequestBody kind);

    /**
     * application center 获取列表
     *
     * @return
     */
    @Headers({"NeedToken: true"})
    @POST("ibs/sysNotice/received")
    Observable<RxBaseResponse<ReceivedMessageInfo>> receivedMessage(@Body FirstFragmentBody fragmentBody);

    /**
     * application center 获取详情
     *
     * @return
     */
    @Headers({"NeedToken: true"})
    @POST("ibs/sysNotice/detail")
    Observable<RxBaseResponse<ReceivedDetailMessageInfo>> receivedDetailMessage(@Body ReceivedDetailMessageBody fragmentBody);

    /**
     * living 接入  获取临时二维码
     *
     * @return
     */
    @Headers({"NeedToken: true"})
    @POST("smartgate/qrcode/getStaffQrCode")
    Observable<RxBaseResponse<GetStaffQrCodeInfo>> getStaffQrCodeLiving(@Body GetStaffQrCodeLivingBody getQrCodeBody);


    /**
     * 微信支付
     *
     * @return
     */
    @Headers({"NeedToken: false"})
    @POST("pay/unifiedorder")
    Observable<RxBaseResponse<WechatPayInfo>> wechatPayApi(@Body RequestBody requestBody);

    @POST
    Observable<RxBaseResponse> getServerDataRequest(@Url String url, @Body RequestBody body, @Header("ApiVersion") String ApiVersion, @Header("NeedToken") boolean needtoken);

}
