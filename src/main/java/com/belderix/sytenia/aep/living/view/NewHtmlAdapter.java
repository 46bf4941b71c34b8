/*
 * Loads smart-home device rows into a list, filters them and binds each row's views and taps.
 * setFifterData puts a page of UserDevicesBean items into the adapter and runs each one through
 * room, search-text, category, ownership and virtual-device filters. It then judges the device's
 * online state, either at once when isGetStatus holds or later in a per-device callback from
 * GetOtherBeanStatus, and removes the failures. onBindItemHolder binds nothing for type 2, the add
 * button for type 3 and notifyItemChangeNew for any other type, passing taps to listeners set by
 * the host. Each decision reports the item count to OnDataListNotify and redraws the list.
 */
package com.belderix.sytenia.aep.living.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.GetOtherBeanStatus;
import com.sytenia.smarthome.zl_bg_project.bean.IdentifierData;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.data.FifterData;
import com.sytenia.smarthome.zl_bg_project.bean.info.AltStaInfo;
import com.sytenia.smarthome.zl_bg_project.interfaces.ClickOk;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.utils.HtmlSynBackUtils;
import com.belderix.sytenia.aep.living.page.ilopmain.IotIdBean;
import com.belderix.sytenia.aep.living.page.ilopmain.NewNetEthernetActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.base.BaseApplication;
import com.my.mymvvm.common.bean.FilterStatus;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.GsonUtils;
import library.common.util.MultiClickUtils;
import library.common.util.ToastUtils;

/**
 * Rows live in the PageAdapter's data list. setFifterData fills that list first and then removes
 * rows that fail the filters. Every later change to a row finds it again by position through
 * equals(), so binding and filtering always read that one list.
 */
public class NewHtmlAdapter extends PageAdapter {

    public static String TAG = "NewHtmlAdapter";
    /**
     * Platform codes checked by isGetStatus. Only a device whose getPlatform() equals one of these
     * entries can take the path where its current state is filtered at once and its model and
     * properties are fetched through HtmlSynBackUtils. The other conditions in isGetStatus must
     * hold as well.
     */
    public static String[] stirngs = {
            "1" , "5"
    };

    /**
     * Platform codes read only by notifyItemChange. If a device is on one of these platforms and
     * its row has both the online label and the circle button, it skips the default layout, and
     * its circle button shows while the state is 在线 or --. These codes play no part in filtering,
     * and none of them appears in stirngs.
     */
    public static String[] otherStrings = {
            "2" , "3" ,
            "6" , "10"
    };

    /**
     * Product keys matched exactly by hidesOnlineText. For these devices the online-state line is
     * set INVISIBLE, so the row keeps its height.
     */
    public String[] hiddenOnlineTextKeys = {
            "a1gFgB3p9Re"
    };

    /**
     * All four listeners are optional. Every call site checks for null first, so a listener left
     * unset simply drops that kind of tap.
     */
    public OnDeviceClickListene deviceClickListene;
    public OnAddButtonOnClickListener addButtonOnClickListener;
    public MyOnItemClickListener onItemClickListener;
    public MyOnLongClickListener onItemLongClickListener;

    /**
     * Holds the devices that passed the static filters but do not take the isGetStatus path.
     * setFifterData clears it on entry, fills it during its loop and hands it to
     * GetOtherBeanStatus after the loop, so their online state is judged only when that callback
     * arrives.
     */
    private List<UserDevicesBean> mUserDeviceListdata = new ArrayList<>();
    /**
     * Opened once in the constructor. fifterDataUtils reads each room group's stored iotId list
     * from it, so the database has to be initialised before any filtering runs.
     */
    public MyDatabaseManager mMyDatabaseManager;

    /**
     * sixType is the one layout shared by device types 1 and 4 to 9. Only type 2 and the type 3
     * add-button row get fixed layouts. A change to sixType therefore changes the look of every
     * device row, and notifyItemChangeNew expects its views to be present.
     */
    public NewHtmlAdapter(Activity activity, int sixType) {
        super(activity);
        mMyDatabaseManager = new MyDatabaseManager(mContext);
        mMyDatabaseManager.initDatabase();
        addItemType(1, sixType);
        addItemType(2, R.layout.activity_html_item_two);
//        添加按钮
        addItemType(3, R.layout.activity_html_item_three);
        addItemType(4, sixType);
        addItemType(5, sixType);
        addItemType(6, sixType);
        addItemType(7, sixType);
        addItemType(8, sixType);
        addItemType(9, sixType);

    }

    public void setMyOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMyOnItemLongClickListener(MyOnLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

//    开关按钮
    public void setOnDeviceClickListener(OnDeviceClickListene deviceClickListene) {
        this.deviceClickListene = deviceClickListene;
    }
//    加号
    public void setOnAddButtonOnClickListener(OnAddButtonOnClickListener addButtonOnClickListener) {
        this.addButtonOnClickListener = addButtonOnClickListener;
    }

    /**
     * Runs in a fixed order. It first resets the third-party list and loads allListdata into the
     * adapter, then tests each device and removes the ones that fail, so the list starts full and
     * shrinks. mListNotify may be null. mFifterData.fifterStatus is read for every device that
     * takes the isGetStatus path. Devices waiting for GetOtherBeanStatus stay visible until their
     * callback decides.
     */
    public void setFifterData(RefreshType refreshType, List<UserDevicesBean> allListdata
            , FifterData mFifterData , OnDataListNotify mListNotify ){
        // Cleared on every call so that devices from an earlier call are not handed to
        // GetOtherBeanStatus a second time.
        mUserDeviceListdata.clear();
        LogPlusMult.i( "refreshType : "+refreshType);
        LogPlusMult.i( " 设备，后台给出的名称 size ： allListdata : "+allListdata.size());
        clear();
        // Refresh passes allListdata to setDataList and LoadMore passes it to addAll. Any other
        // RefreshType loads nothing after clear(), yet the loop below still filters the incoming
        // devices and looks up their positions.
        switch (refreshType) {
            case Refresh:
                setDataList(allListdata);
                break;
            case LoadMore:
                addAll(allListdata);
                break;
            default:
                break;
        }

        // Worked case with three devices. A is on platform "1", is online with no model yet, and
        // the filter is LIVING; it passes, a model fetch starts and the count is reported. B is on
        // platform "2"; it goes into mUserDeviceListdata and waits. C fails the search text; it is
        // removed at once and the count is reported. B is then kept or removed when its status
        // callback arrives.
        for (int i = 0; i < allListdata.size(); i++) {
            UserDevicesBean mBean = allListdata.get(i);
            LogPlusMult.i( " 设备，后台给出的名称： "+mBean.getNickName());
            // The static filters come first: room, search text, category, ownership, then the
            // virtual flag. A failure here removes the row at once, whatever the device's online
            // state.
            boolean isOK = fifterDataUtils(mBean , mFifterData);
            if (isOK){
                // isGetStatus splits the devices. True means the state already on the bean is
                // filtered now and only the model is fetched. False means the state comes later
                // from GetOtherBeanStatus.
                boolean bInfo = isGetStatus(mBean);
                if (bInfo){
//                    可以去后台获取接口
                    boolean statusInfo = fifterLivingStatus(mBean , mFifterData.fifterStatus);
                    LogPlus.i("  mBean getNickName : "+mBean.getNickName()+"  去后台获取设备模型和属性  在离线状态 "+statusInfo);
                    if (statusInfo){
                        // A bean that already carries IdentifierData skips the fetch, so
                        // refreshing with the same bean objects does not request the model again.
                        if (mBean.getIdentifierData() != null){
                            LogPlus.i("  mBean getNickName : "+mBean.getNickName()+"  当前设备已经获取到模型和属性，不用再去获取 ");
                        }else{
                            // The success and error callbacks both only redraw the row; neither
                            // one removes it. A device that passed the online filter here
                            // therefore stays listed even when the fetch fails. If the row was
                            // removed in the meantime, getPostion returns -1 and nothing is
                            // redrawn.
                            HtmlSynBackUtils.getInstance().getDeviceIdentifierData(mBean, new HtmlSynBackUtils.GetDeviceIdCallBack() {
                                @Override
                                public void callBack(UserDevicesBean bean) {
                                    LogPlusMult.i( "  setFifterData : callBack  添加  notifyItemChanged"+bean.getNickName());
                                    onMyNotifyItemChanged(bean);
                                }
                                @Override
                                public void callErrorBack(UserDevicesBean bean) {
                                    LogPlusMult.i( "  setFifterData : callErrorBack  添加  notifyItemChanged"+bean.getNickName());
                                    onMyNotifyItemChanged(bean);
                                }
                            });
                        }
                    }else{
                        // A device that passed the static filters but fails the online filter is
                        // removed here, and no model fetch is started for it.
                        removeItem(mBean);
                    }
                    // Called once for every device on this path, whether it passed or failed, so
                    // the count listener fires many times during one refresh.
                    notifyCountChange(mListNotify);
                }else{
                    // Nothing is counted or redrawn for this device yet. Its row stays as loaded
                    // until its status callback arrives.
                    mUserDeviceListdata.add(mBean);
                }
            }else{
                removeItem(mBean);
                notifyCountChange(mListNotify);
                LogPlusMult.i( "  当前设备没通过过滤条件判断 getNickName : "+mBean.getNickName());
            }
        }

        // Started after the loop, once mUserDeviceListdata is complete. Each callback delivers one
        // bean and re-tests only the online filter, because the static filters have already
        // passed. A failing device is removed, and every callback reports the new count whatever
        // the result.
        new GetOtherBeanStatus().getOtherDeviceStatusData(mUserDeviceListdata, new HtmlSynBackUtils.GetOtherDeviceIdCallBack() {
            @Override
            public void onOthercallBack(UserDevicesBean bean) {
                boolean statusInfo = fifterLivingStatus(bean , mFifterData.fifterStatus);
                LogPlus.i("  mBean getNickName : "+bean.getNickName()+ " getItemType : "+bean.getItemType()+"  第三方获取设备在离线状态获取成功更新到 bOhterStatus ："+statusInfo);
                if (statusInfo){
                    LogPlus.i( "  setFifterData : getOtherDeviceStatusData  添加  notifyItemChanged"+bean.getNickName()+" bOhterStatus : "+statusInfo);
                    onMyNotifyItemChanged(bean);
                }else{
                    removeItem(bean);
                }
                notifyCountChange(mListNotify);
            }
        });

    }

    /**
     * Redraws a single row, found through equals(). A bean that is no longer in the list, for
     * example one removed by a filter after its fetch began, is only logged and changes nothing.
     */
    public void onMyNotifyItemChanged(UserDevicesBean mBean) {
        int mPostion = getPostion(mBean);
        if (mPostion >=0){
            notifyItemChanged(mPostion);
            LogPlusMult.i("测试 notifyItemChanged ");
        }else {
            LogPlusMult.i( " -1   找不到这个设备 : "+mBean.toString());
        }
    }

    /**
     * The count is read before the redraw, so the listener sees the size after the latest removal.
     * notifyDataSetChanged then redraws every row, not just the one that changed.
     */
    private void notifyCountChange(OnDataListNotify mOnDataListNotify){
        if (mOnDataListNotify != null){
            mOnDataListNotify.notifyCount(getItemCount());
        }
        notifyDataSetChanged();
        LogPlusMult.i("测试 notifyDataSetChanged ");
    }

    /**
     * Removes by position from the adapter's data list. A bean that is not found gives index -1
     * and is only logged, so removing the same device twice does nothing the second time.
     */
    public void removeItem(UserDevicesBean mBean) {
        int mPostion = getPostion(mBean);
        LogPlusMult.i("测试   removeItem : "+mBean.toString()+"  mPostion: "+mPostion);
        if (mPostion >=0){
            remove(mPostion);
        }else {
            LogPlusMult.i( " -1   找不到这个设备 : "+mBean.toString());
        }
    }

    /**
     * Linear scan using UserDevicesBean.equals with no early exit, so with duplicates the last
     * matching index wins; -1 means the bean is absent. Example: for the list [A, B, A], looking
     * up A gives 2. Every element must be a UserDevicesBean, because the generic read inserts a
     * cast that throws otherwise, and devicesBean must be non-null for the log line.
     */
    public int getPostion(UserDevicesBean devicesBean){
        int pisotio = -1;
        List<UserDevicesBean> dataList = (List) getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            UserDevicesBean mDataEntity = dataList.get(i);
            if (mDataEntity.equals(devicesBean)){
                pisotio = i;
            }
        }
        LogPlusMult.i( "测试 getPostion  devicesBean : "+devicesBean.getNickName()+"  pisotio : "+pisotio);
        return pisotio;
    }

    /**
     * Type 2 rows get no binding and type 3 is the add button. Every other type, including 1 and 4
     * to 9, goes through notifyItemChangeNew, so changes to how a device row looks belong there.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        LogPlusMult.i( " onScrolled  dx onBindItemHolder position ： "+position);
        // Every item in the data list must be a MultipleItem, or reading it here throws.
        MultipleItem mService = getDataList().get(position);
        switch (mService.getItemType()) {
            case 2:
                 break;
            case 3:
                notifyItemChangeThree(holder , position, mService);
                break;
            default:
                notifyItemChangeNew(holder , position, mService);

        }
    }

    /**
     * Binds a device row whose circle button and online text depend on isGetStatus and
     * otherStrings. Any entity that is not a UserDevicesBean leaves the holder untouched.
     */
    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem entity) {
        if (entity instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = (UserDevicesBean) entity;
            LogPlusMult.i( " notifyItemChange position: "+position);
            LogPlusMult.i( "默认设备状态 notifyItemChange 带...的圆形按钮 : "+devicesBean.toString());
            ImageView imageView = holder.getView(R.id.deviceImageView);
            AppCompatTextView content = holder.getView(R.id.deviceText);
            TextView mDeviceOnline = holder.getView(R.id.deviceOnline);
            Button cicleNoClickBtn = holder.getView(R.id.cicleNoClickBtn);

            // With DiskCacheStrategy.ALL, Glide keeps both the source image and the decoded result
            // on disk. device_imageload shows while the image loads and again if the load fails,
            // so a missing category image still leaves a picture.
            if (imageView != null) {
                Glide.with(mContext)
                        .load(devicesBean.getCategoryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.device_imageload)
                        .placeholder(R.mipmap.device_imageload)
                        .into(imageView);
            }
            // A null nickname skips setText, so a recycled holder keeps the name of the device it
            // showed before.
            if (devicesBean.getNickName() != null && content != null) {
                LogPlusMult.i("查看设备是否混乱 1111 ： "+devicesBean.getNickName()+ " position : "+position);
                content.setText(devicesBean.getNickName());
            }

            // Cleared first because holders are recycled; otherwise the row would keep the state
            // text of the previous device until a branch below overwrites it.
            if (mDeviceOnline != null){
                mDeviceOnline.setText("");
            }
            // Hidden by default for the same reason. The branches below decide whether the button
            // reappears, and its tap handler is attached regardless of visibility.
            if (cicleNoClickBtn != null) {
                cicleNoClickBtn.setVisibility(View.GONE);
                MultiClickUtils.onClick(cicleNoClickBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deviceClickListene != null){
                            deviceClickListene.oncicleNoClick(devicesBean);
                        }
                    }
                }, 500L);
            }

            // The default layout is used when the device is not on the isGetStatus path and either
            // its platform is outside otherStrings or one of the two views is missing. Example:
            // platform "4" with state 在线 takes this branch and shows 在线 with the button. Platform
            // "2" with both views falls to the else branch instead.
            if (!isGetStatus(devicesBean) && (!Arrays.asList(otherStrings).contains(devicesBean.getPlatform()) || mDeviceOnline == null || cicleNoClickBtn == null)){
                LogPlusMult.i(" 直接显示 默认布局 ！");
                if (mDeviceOnline != null){
                    mDeviceOnline.setText(devicesBean.getIsOnlineState());
                }
                if (cicleNoClickBtn != null) {
                    // The button shows only for 在线 or --. Any other state, including null, hides
                    // it.
                    if (!"在线".equals(devicesBean.getIsOnlineState()) && !"--".equals(devicesBean.getIsOnlineState())){
                        cicleNoClickBtn.setVisibility(View.GONE);
                    }else{
                        cicleNoClickBtn.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                LogPlusMult.i(" 需要从网络中或者第三方 获取状态， 暂时不提供默认布局 ！");
                // A device that is 在线 or -- and is on the isGetStatus path keeps the empty text
                // and hidden button set above. Only a device in another state, or an online device
                // on an otherStrings platform, gets its state text written here.
                if (cicleNoClickBtn != null) {
                    if (!"在线".equals(devicesBean.getIsOnlineState()) && !"--".equals(devicesBean.getIsOnlineState())){
                        mDeviceOnline.setText(devicesBean.getIsOnlineState());
                        cicleNoClickBtn.setVisibility(View.GONE);
                    }else if (Arrays.asList(otherStrings).contains(devicesBean.getPlatform())){
                        mDeviceOnline.setText(devicesBean.getIsOnlineState());
                        cicleNoClickBtn.setVisibility(View.VISIBLE);
                    }
                }
            }


            // The row listeners are replaced on every bind, because a recycled holder still
            // carries listeners built for another device. Each new listener captures this row's
            // bean. Returning false from onLongClick leaves the long press unconsumed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(devicesBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onLongClick(devicesBean);
                    }
                    return false;
                }
            });
            // Both badges are hidden before they are re-evaluated, so a recycled holder does not
            // keep the previous device's badges. statusPic is hidden only inside the alertPic
            // check.
            ImageView alertPic = holder.getView(R.id.alertPic);
            ImageView statusPic = holder.getView(R.id.statusPic);

            if (alertPic != null){
                alertPic.setVisibility(View.GONE);
                statusPic.setVisibility(View.GONE);
            }
            // The alert badge needs state 在线 or -- and AltStaInfo.alertStatus equal to "1". Any
            // other value, or any missing link in the chain IdentifierData, PropertiesInfo,
            // AltStaInfo, leaves it hidden.
            if (devicesBean != null && ("在线".equals(devicesBean.getIsOnlineState()) || "--".equals(devicesBean.getIsOnlineState()))){
                if (devicesBean.getIdentifierData() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo() != null){
                    AltStaInfo altStaInfo = devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo();
//                     不是null ，而且 是 1 就显示 不显示的话默认是 不是警告
                    LogPlusMult.i( " altStaInfo : "+altStaInfo.toString());
                    if (alertPic != null && altStaInfo != null && ("1".equals(altStaInfo.alertStatus))){
                        alertPic.setVisibility(View.VISIBLE);
                    }
                }
            }
            // statusCode 1 selects the yellow circle and 2 the red one; any other code hides the
            // badge. Without IdentifierData the badge keeps the hidden state set above.
            if (devicesBean != null && devicesBean.getIdentifierData() != null){
                IdentifierData identifierDataStatus = devicesBean.getIdentifierData();
                if (statusPic != null){
                    if (1 == identifierDataStatus.statusCode){ //  黄色
                        statusPic.setBackgroundResource(R.drawable.cicle_yellow_bg);
                        statusPic.setVisibility(View.VISIBLE);
                    }else if(2 == identifierDataStatus.statusCode){ // 红色
                        statusPic.setBackgroundResource(R.drawable.cicle_red_bg);
                        statusPic.setVisibility(View.VISIBLE);
                    }else{
                        statusPic.setVisibility(View.GONE);
                    }
                }
            }

        }
    }


    /**
     * The add-button row carries no device data, so only the button's tap is wired. It calls
     * addButtonOnClickListener when one is set.
     */
    private void notifyItemChangeThree(SuperViewHolder holder, int position , MultipleItem entity){
        Button addButton = holder.getView(R.id.ilop_main_add_big_btn);
        if (addButton != null) {
            MultiClickUtils.onClick(addButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addButtonOnClickListener != null) {
                        addButtonOnClickListener.ButtonOnClickListener();
                    }
                }
            }, 500L);
        }
    }

    //    只显示文字提示
    private void notifyItemChangeFive(SuperViewHolder holder, int position, MultipleItem entity) {

        // Text-only variant. After the common image and name, the online line may be hidden. When
        // IdentifierData has a type, valueMessage replaces the online text and switchValue fills
        // deviceSingleText. Empty values are skipped, so those views keep whatever a recycled
        // holder last showed.
        if (entity instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = (UserDevicesBean) entity;
            LogPlusMult.i( " notifyItemChange position: "+position);
            LogPlusMult.i( " notifyItemChange 只有文字 : "+devicesBean.toString());
            ImageView imageView = holder.getView(R.id.deviceImageView);
            AppCompatTextView content = holder.getView(R.id.deviceText);
            TextView mDeviceOnline = holder.getView(R.id.deviceOnline);
            if (imageView != null) {
                Glide.with(mContext)
                        .load(devicesBean.getCategoryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.device_imageload)
                        .placeholder(R.mipmap.device_imageload)
                        .into(imageView);
            }
            if (devicesBean.getNickName() != null && content != null) {
                content.setText(devicesBean.getNickName());
            }
            if (mDeviceOnline != null){
                if (hidesOnlineText(devicesBean)){
                    LogPlusMult.i( " 当前设备 隐藏: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.INVISIBLE);
                }else{
                    LogPlusMult.i( " 当前设备 显示: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.VISIBLE);
                }
            }
            TextView mdeviceSingleText = holder.getView(R.id.deviceSingleText);
            IdentifierData identifierData = devicesBean.getIdentifierData();
            if (identifierData != null && identifierData.type != null) {

                if (!TextUtils.isEmpty(identifierData.valueMessage) && mDeviceOnline != null){
                    mDeviceOnline.setText(identifierData.valueMessage);
                }
                if (!TextUtils.isEmpty(identifierData.switchValue)  && mdeviceSingleText != null){
                    LogPlusMult.i( " deviceSingleText: "+mdeviceSingleText + "  只显示文字提示"+identifierData.switchValue);
                    mdeviceSingleText.setText(identifierData.switchValue);
                }
                LogPlusMult.i( " devicesBean NOWNULL: "+devicesBean.getNickName()+ "  只显示文字提示");
            }

            Button cicleNoClickBtn = holder.getView(R.id.cicleNoClickBtn);
            // Only the tap is wired here. This variant never changes the circle button's
            // visibility, so the button stays as the layout or an earlier bind left it.
            if (cicleNoClickBtn != null) {
                MultiClickUtils.onClick(cicleNoClickBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deviceClickListene != null){
                            deviceClickListene.oncicleNoClick(devicesBean);
                        }
                    }
                }, 500L);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(devicesBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onLongClick(devicesBean);
                    }
                    return false;
                }
            });
            ImageView alertPic = holder.getView(R.id.alertPic);
            ImageView statusPic = holder.getView(R.id.statusPic);

            if (alertPic != null){
                alertPic.setVisibility(View.GONE);
                statusPic.setVisibility(View.GONE);
            }
            if (devicesBean != null && ("在线".equals(devicesBean.getIsOnlineState()) || "--".equals(devicesBean.getIsOnlineState()))){
                if (devicesBean.getIdentifierData() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo() != null){
                    AltStaInfo altStaInfo = devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo();
//                     不是null ，而且 是 1 就显示 不显示的话默认是 不是警告
                    LogPlusMult.i( " altStaInfo : "+altStaInfo.toString());
                    if (alertPic != null && altStaInfo != null && ("1".equals(altStaInfo.alertStatus))){
                        alertPic.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (devicesBean != null && devicesBean.getIdentifierData() != null){
                IdentifierData identifierDataStatus = devicesBean.getIdentifierData();
                if (1 == identifierDataStatus.statusCode){ //  黄色
                    statusPic.setBackgroundResource(R.drawable.cicle_yellow_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else if(2 == identifierDataStatus.statusCode){ // 红色
                    statusPic.setBackgroundResource(R.drawable.cicle_red_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else{
                    statusPic.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * True when the product key exactly equals an entry in hiddenOnlineTextKeys. A null key gives false.
     */
    public boolean hidesOnlineText(UserDevicesBean devicesBean){
        // Arrays.asList wraps the array without copying it, so any change to hiddenOnlineTextKeys
        // takes effect at the next bind.
        if (Arrays.asList(hiddenOnlineTextKeys).contains(devicesBean.getProductKey())){
            return true;
        }
        return false;
    }


//    开关按钮
    private void notifyItemChangeFour(SuperViewHolder holder, int position , MultipleItem entity){

        // On/off switch variant. The button is always shown with the btn_choose background. When
        // IdentifierData has a type, valueMessage sets the online text and a value of 童锁开 swaps
        // the background to btn_choose_eable, and valueCode 1 selects the button while any other
        // code clears it.
        if (entity instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = (UserDevicesBean) entity;
            LogPlusMult.i( " notifyItemChange position: "+position);
            LogPlusMult.i( " notifyItemChange 开关按钮 : "+devicesBean.toString());
            ImageView imageView = holder.getView(R.id.deviceImageView);
            AppCompatTextView content = holder.getView(R.id.deviceText);
            TextView mDeviceOnline = holder.getView(R.id.deviceOnline);
            if (mDeviceOnline != null){
                if (hidesOnlineText(devicesBean)){
                    LogPlusMult.i( " 当前设备 隐藏: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.INVISIBLE);
                }else{
                    LogPlusMult.i( " 当前设备 显示: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.VISIBLE);
                }
            }
            if (imageView != null) {
                Glide.with(mContext)
                        .load(devicesBean.getCategoryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.device_imageload)
                        .placeholder(R.mipmap.device_imageload)
                        .into(imageView);
            }
            if (devicesBean.getNickName() != null && content != null) {
                content.setText(devicesBean.getNickName());
            }
            Button singleOpenCloseBtn = holder.getView(R.id.singleOpenCloseBtn);
            LogPlusMult.i( " devicesBean SWITCH: "+devicesBean.getNickName() + "   显示设备开关按钮 ");
//          单开关按钮选中 模式
            IdentifierData identifierData = devicesBean.getIdentifierData();
            if (singleOpenCloseBtn != null) {
                singleOpenCloseBtn.setVisibility(View.VISIBLE);
                singleOpenCloseBtn.setBackgroundResource(R.drawable.btn_choose);
                if (identifierData != null && identifierData.type != null) {
                    if (!TextUtils.isEmpty(identifierData.valueMessage)  && mDeviceOnline != null){
                        mDeviceOnline.setText(identifierData.valueMessage);
                        if ("童锁开".equals(identifierData.valueMessage)){
                            singleOpenCloseBtn.setBackgroundResource(R.drawable.btn_choose_eable);
                        }
                    }
                    if (identifierData.valueCode == 1) {
                        singleOpenCloseBtn.setSelected(true);
                    } else {
                        singleOpenCloseBtn.setSelected(false);
                    }
                }
                // The listener receives the requested state, which is the opposite of the current
                // selection; a selected button sends false. The button flips only inside
                // ClickOk.OK, so the view changes only when the listener confirms. With 童锁开 the
                // 请先关闭童锁 toast appears instead and the selection stays.
                MultiClickUtils.onClick(singleOpenCloseBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deviceClickListene != null && singleOpenCloseBtn != null) {
                            deviceClickListene.onOpenCloseClick(devicesBean, !singleOpenCloseBtn.isSelected(), new ClickOk() {
                                @Override
                                public void OK() {
                                    if (singleOpenCloseBtn != null) {
                                        if ("童锁开".equals(identifierData.valueMessage)){
                                            ToastUtils.showToast(mContext, "请先关闭童锁", Toast.LENGTH_SHORT);
                                        }else{
                                            singleOpenCloseBtn.setSelected(!singleOpenCloseBtn.isSelected());
                                        }
                                    }
                                }
                            });
                        }
                    }
                }, 500L);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(devicesBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onLongClick(devicesBean);
                    }
                    return false;
                }
            });


            ImageView alertPic = holder.getView(R.id.alertPic);
            ImageView statusPic = holder.getView(R.id.statusPic);

            if (alertPic != null){
                alertPic.setVisibility(View.GONE);
                statusPic.setVisibility(View.GONE);
            }
            if (devicesBean != null && ("在线".equals(devicesBean.getIsOnlineState()) || "--".equals(devicesBean.getIsOnlineState()))){
                if (devicesBean.getIdentifierData() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo() != null){
                    AltStaInfo altStaInfo = devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo();
//                     不是null ，而且 是 1 就显示 不显示的话默认是 不是警告
                    LogPlusMult.i( " altStaInfo : "+altStaInfo.toString());
                    if (altStaInfo != null && ("1".equals(altStaInfo.alertStatus))){
                        if (alertPic != null){
                            alertPic.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            if (devicesBean != null && devicesBean.getIdentifierData() != null){
                IdentifierData identifierDataStatus = devicesBean.getIdentifierData();
                LogPlusMult.i( " identifierDataStatus : "+identifierDataStatus.toString());
                if (1 == identifierDataStatus.statusCode){ //  黄色
                    statusPic.setBackgroundResource(R.drawable.cicle_yellow_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else if(2 == identifierDataStatus.statusCode){ // 红色
                    statusPic.setBackgroundResource(R.drawable.cicle_red_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else{
                    statusPic.setVisibility(View.GONE);
                }
            }

        }

    }


    //    带...的圆形按钮
    private void notifyItemChangeSix(SuperViewHolder holder, int position , MultipleItem entity) {

        // Variant with the round "..." button. The button's visibility is set twice, first from
        // valueMessage and then by the online and AltStaInfo test below. That later test sets the
        // visibility on both of its paths, so it decides the final state whenever the button
        // exists.
        if (entity instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = (UserDevicesBean) entity;
            LogPlusMult.i( " notifyItemChange position: "+position);
            LogPlusMult.i( " notifyItemChange 带...的圆形按钮 : "+devicesBean.toString());
            ImageView imageView = holder.getView(R.id.deviceImageView);
            AppCompatTextView content = holder.getView(R.id.deviceText);
            TextView mDeviceOnline = holder.getView(R.id.deviceOnline);
            if (imageView != null) {
                Glide.with(mContext)
                        .load(devicesBean.getCategoryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.device_imageload)
                        .placeholder(R.mipmap.device_imageload)
                        .into(imageView);
            }
            if (devicesBean.getNickName() != null && content != null) {
                content.setText(devicesBean.getNickName());
            }
            if (mDeviceOnline != null){
                if (hidesOnlineText(devicesBean)){
                    LogPlusMult.i( " 当前设备 隐藏: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.INVISIBLE);
                }else{
                    LogPlusMult.i( " 当前设备 显示: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.VISIBLE);
                }
            }

            Button cicleNoClickBtn = holder.getView(R.id.cicleNoClickBtn);
            if (cicleNoClickBtn != null) {
                cicleNoClickBtn.setVisibility(View.GONE);
                if (cicleNoClickBtn != null) {
                    MultiClickUtils.onClick(cicleNoClickBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (deviceClickListene != null){
                                deviceClickListene.oncicleNoClick(devicesBean);
                            }
                        }
                    }, 500L);
                }
            }

            IdentifierData identifierData = devicesBean.getIdentifierData();
            if (identifierData != null && identifierData.type != null) {
                LogPlusMult.i( " devicesBean REAL_NULL: "+devicesBean.getNickName()+ "    显示圆形中间带...的按钮");
                if (!TextUtils.isEmpty(identifierData.valueMessage)){
                    if (mDeviceOnline != null){
                        mDeviceOnline.setText(identifierData.valueMessage);
                    }
                    if (cicleNoClickBtn != null){
                        cicleNoClickBtn.setVisibility(View.VISIBLE);
                    }
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(devicesBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onLongClick(devicesBean);
                    }
                    return false;
                }
            });
            ImageView alertPic = holder.getView(R.id.alertPic);
            ImageView statusPic = holder.getView(R.id.statusPic);

            if (alertPic != null){
                alertPic.setVisibility(View.GONE);
                statusPic.setVisibility(View.GONE);
            }
//            在线且有告警信息时才显示圆形按钮
            if (!"在线".equals(devicesBean.getIsOnlineState()) && !"--".equals(devicesBean.getIsOnlineState())
                    || devicesBean.getIdentifierData() == null
                    || devicesBean.getIdentifierData().getPropertiesInfo() == null
                    || devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo() == null){
                // && binds tighter than ||, so this test reads as (neither 在线 nor --) or any
                // missing link in the IdentifierData chain. A device that is 在线 but has no
                // AltStaInfo lands here too and loses its button.
                if (cicleNoClickBtn != null){
                    cicleNoClickBtn.setVisibility(View.GONE);
                }
            }else{
                AltStaInfo altStaInfo = devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo();
                LogPlusMult.i( "devicesBean.getNickName() : "+devicesBean.getNickName()+" altStaInfo : "+altStaInfo.toString());
                if ("1".equals(altStaInfo.alertStatus) && alertPic != null){
                    alertPic.setVisibility(View.VISIBLE);
                }
                if (cicleNoClickBtn != null){
                    cicleNoClickBtn.setVisibility(View.VISIBLE);
                }
            }
            if (devicesBean != null && devicesBean.getIdentifierData() != null){
                IdentifierData identifierDataStatus = devicesBean.getIdentifierData();
                if (1 == identifierDataStatus.statusCode){ //  黄色
                    statusPic.setBackgroundResource(R.drawable.cicle_yellow_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else if(2 == identifierDataStatus.statusCode){ // 红色
                    statusPic.setBackgroundResource(R.drawable.cicle_red_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else{
                    statusPic.setVisibility(View.GONE);
                }
            }

        }

    }


    //    音乐开关按钮
    private void notifyItemChangeSix7(SuperViewHolder holder, int position , MultipleItem entity) {

        // Music switch variant. Its selection is the reverse of the on/off switch: valueCode 1
        // leaves musicBtn unselected and any other code selects it. No tap handler is attached to
        // musicBtn here, only the row-level clicks.
        if (entity instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = (UserDevicesBean) entity;
            LogPlusMult.i( " notifyItemChange position: "+position);
            LogPlusMult.i( " notifyItemChange 音乐开关按钮 : "+devicesBean.toString());
            ImageView imageView = holder.getView(R.id.deviceImageView);
            AppCompatTextView content = holder.getView(R.id.deviceText);
            TextView mDeviceOnline = holder.getView(R.id.deviceOnline);
            if (imageView != null) {
                Glide.with(mContext)
                        .load(devicesBean.getCategoryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.device_imageload)
                        .placeholder(R.mipmap.device_imageload)
                        .into(imageView);
            }
            if (devicesBean.getNickName() != null && content != null) {
                content.setText(devicesBean.getNickName());
            }
            if (mDeviceOnline != null){
                if (hidesOnlineText(devicesBean)){
                    LogPlusMult.i( " 当前设备 隐藏: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.INVISIBLE);
                }else{
                    LogPlusMult.i( " 当前设备 显示: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.VISIBLE);
                }
            }

            Button btn = holder.getView(R.id.musicBtn);
            IdentifierData identifierData = devicesBean.getIdentifierData();
            if (identifierData != null && identifierData.type != null) {
                if (btn != null){
                    if (identifierData.valueCode == 1){
                        btn.setSelected(false);
                    }else{
                        btn.setSelected(true);
                    }
                    if (!TextUtils.isEmpty(identifierData.valueMessage) && mDeviceOnline != null){
                        mDeviceOnline.setText(identifierData.valueMessage);
                    }
                    LogPlusMult.i( " devicesBean MUSIC: "+devicesBean.getNickName()+ "    音乐开关的按钮");
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(devicesBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onLongClick(devicesBean);
                    }
                    return false;
                }
            });
            ImageView alertPic = holder.getView(R.id.alertPic);
            ImageView statusPic = holder.getView(R.id.statusPic);

            if (alertPic != null){
                alertPic.setVisibility(View.GONE);
                statusPic.setVisibility(View.GONE);
            }
            if (devicesBean != null && ("在线".equals(devicesBean.getIsOnlineState()) || "--".equals(devicesBean.getIsOnlineState()))){
                if (devicesBean.getIdentifierData() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo() != null){
                    AltStaInfo altStaInfo = devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo();
//                     不是null ，而且 是 1 就显示 不显示的话默认是 不是警告
                    LogPlusMult.i( " altStaInfo : "+altStaInfo.toString());
                    if (altStaInfo != null && ("1".equals(altStaInfo.alertStatus))){
                        if (alertPic != null){
                            alertPic.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            if (devicesBean != null && devicesBean.getIdentifierData() != null){
                IdentifierData identifierDataStatus = devicesBean.getIdentifierData();
                if (1 == identifierDataStatus.statusCode){ //  黄色
                    statusPic.setBackgroundResource(R.drawable.cicle_yellow_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else if(2 == identifierDataStatus.statusCode){ // 红色
                    statusPic.setBackgroundResource(R.drawable.cicle_red_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else{
                    statusPic.setVisibility(View.GONE);
                }
            }

        }

    }

    //    + - 按钮
    private void notifyItemChangeSix8(SuperViewHolder holder, int position , MultipleItem entity) {

        // Plus, middle and minus buttons each pass the bean to their own listener method with an
        // empty ClickOk, so these taps never change the row locally; new values appear only when
        // the row is bound again. Here switchValue, not valueMessage, fills the online text.
        if (entity instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = (UserDevicesBean) entity;
            LogPlusMult.i( " notifyItemChange position: "+position);
            LogPlusMult.i( " notifyItemChange + - 按钮: "+devicesBean.toString());
            ImageView imageView = holder.getView(R.id.deviceImageView);
            AppCompatTextView content = holder.getView(R.id.deviceText);
            TextView mDeviceOnline = holder.getView(R.id.deviceOnline);
            if (imageView != null) {
                Glide.with(mContext)
                        .load(devicesBean.getCategoryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.device_imageload)
                        .placeholder(R.mipmap.device_imageload)
                        .into(imageView);
            }
            if (devicesBean.getNickName() != null && content != null) {
                content.setText(devicesBean.getNickName());
            }
            if (mDeviceOnline != null){
                if (hidesOnlineText(devicesBean)){
                    LogPlusMult.i( " 当前设备 隐藏: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.INVISIBLE);
                }else{
                    LogPlusMult.i( " 当前设备 显示: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.VISIBLE);
                }
            }

            IdentifierData identifierData = devicesBean.getIdentifierData();
            ImageView switchButtonPlus = holder.getView(R.id.switchBtnPlus);
            // This id comes from com.allen.library's R class, not from the app's own, so the
            // layout must declare the middle button under that library's id.
            ImageView singleSwitchBtn = holder.getView(com.allen.library.R.id.switchBtn);
            ImageView switchButtonLess = holder.getView(R.id.switchBtnLess);
            if (identifierData != null && identifierData.type != null) {
                if (!TextUtils.isEmpty(identifierData.switchValue) && mDeviceOnline != null){
                    mDeviceOnline.setText(identifierData.switchValue);
                }
                LogPlusMult.i( " devicesBean TEMPERATURE: "+devicesBean.getNickName() + "  显示 中间是 关闭的按钮 不是... 按钮 ");
            }
            MultiClickUtils.onClick(switchButtonPlus, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceClickListene != null) {
                        deviceClickListene.onSwitchButtonPlusClick(devicesBean, new ClickOk() {
                            @Override
                            public void OK() {
                            }
                        });
                    }
                }
            }, 500L);
            MultiClickUtils.onClick(singleSwitchBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceClickListene != null) {
                        deviceClickListene.onSwitchBtnClick(devicesBean, new ClickOk() {
                            @Override
                            public void OK() {
                            }
                        });
                    }
                }
            }, 500L);
            MultiClickUtils.onClick(switchButtonLess, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceClickListene != null) {
                        deviceClickListene.onSwitchBtnLessClick(devicesBean, new ClickOk() {
                            @Override
                            public void OK() {
                            }
                        });
                    }
                }
            }, 500L);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(devicesBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onLongClick(devicesBean);
                    }
                    return false;
                }
            });
            ImageView alertPic = holder.getView(R.id.alertPic);
            ImageView statusPic = holder.getView(R.id.statusPic);

            if (alertPic != null){
                alertPic.setVisibility(View.GONE);
                statusPic.setVisibility(View.GONE);
            }
            if (devicesBean != null && ("在线".equals(devicesBean.getIsOnlineState()) || "--".equals(devicesBean.getIsOnlineState()))){
                if (devicesBean.getIdentifierData() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo() != null){
                    AltStaInfo altStaInfo = devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo();
//                     不是null ，而且 是 1 就显示 不显示的话默认是 不是警告
                    LogPlusMult.i( " altStaInfo : "+altStaInfo.toString());
                    if (altStaInfo != null && ("1".equals(altStaInfo.alertStatus))){
                        if (alertPic != null){
                            alertPic.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            if (devicesBean != null && devicesBean.getIdentifierData() != null){
                IdentifierData identifierDataStatus = devicesBean.getIdentifierData();
                if (1 == identifierDataStatus.statusCode){ //  黄色
                    statusPic.setBackgroundResource(R.drawable.cicle_yellow_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else if(2 == identifierDataStatus.statusCode){ // 红色
                    statusPic.setBackgroundResource(R.drawable.cicle_red_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else{
                    statusPic.setVisibility(View.GONE);
                }
            }

        }

    }


    //    窗帘 开 暂停 关 按钮
    private void notifyItemChangeSix9(SuperViewHolder holder, int position , MultipleItem entity) {

        // Curtain variant in which the open, pause and close buttons act as a group with a single
        // selection.
        if (entity instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = (UserDevicesBean) entity;
            LogPlusMult.i( " notifyItemChange position: "+position);
            LogPlusMult.i( " notifyItemChange 窗帘开关按钮: "+devicesBean.toString());
            ImageView imageView = holder.getView(R.id.deviceImageView);
            AppCompatTextView content = holder.getView(R.id.deviceText);
            TextView mDeviceOnline = holder.getView(R.id.deviceOnline);
            if (imageView != null) {
                Glide.with(mContext)
                        .load(devicesBean.getCategoryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.device_imageload)
                        .placeholder(R.mipmap.device_imageload)
                        .into(imageView);
            }
            if (devicesBean.getNickName() != null && content != null) {
                content.setText(devicesBean.getNickName());
            }
            if (mDeviceOnline != null){
                if (hidesOnlineText(devicesBean)){
                    LogPlusMult.i( " 当前设备 隐藏: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.INVISIBLE);
                }else{
                    LogPlusMult.i( " 当前设备 显示: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.VISIBLE);
                }
            }
            IdentifierData identifierData = devicesBean.getIdentifierData();
            ImageView curtainOpenBtn = holder.getView(R.id.curtainOpenBtn);
            ImageView curtainPauseBtn = holder.getView(R.id.curtainPauseBtn);
            ImageView curtainCloseBtn = holder.getView(R.id.curtainCloseBtn);
            if (identifierData != null && identifierData.type != null) {
                if (!TextUtils.isEmpty(identifierData.valueMessage) && mDeviceOnline != null){
                    mDeviceOnline.setText(identifierData.valueMessage);
                }

                // All three buttons are cleared first. Then valueCode 0 selects close, 1 selects
                // open and 2 selects pause; any other code leaves none selected. The selection is
                // set only when all three views exist.
                if (curtainOpenBtn != null && curtainPauseBtn != null && curtainCloseBtn != null) {
                    curtainOpenBtn.setSelected(false);
                    curtainPauseBtn.setSelected(false);
                    curtainCloseBtn.setSelected(false);
                    if (identifierData != null){
                        switch (identifierData.valueCode) {
                            case 0:
                                curtainCloseBtn.setSelected(true);
                                break;
                            case 1:
                                curtainOpenBtn.setSelected(true);
                                break;
                            case 2:
                                curtainPauseBtn.setSelected(true);
                                break;
                        }
                    }
                    LogPlusMult.i( " devicesBean CURTAIN: "+devicesBean.getNickName()+ "  窗帘开关，暂停按钮");
                }
            }

            // Each tap sends its command and, on OK, selects only its own button, so exactly one
            // stays selected; without OK the old selection remains. Example: pause is selected,
            // open is tapped and the listener calls OK; open turns on while pause and close turn
            // off.
            MultiClickUtils.onClick(curtainOpenBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceClickListene != null) {
                        deviceClickListene.onCurtainOpenClick(devicesBean, new ClickOk() {
                            @Override
                            public void OK() {
                                if (curtainPauseBtn != null && curtainCloseBtn != null && curtainOpenBtn != null) {
                                    curtainPauseBtn.setSelected(false);
                                    curtainCloseBtn.setSelected(false);
                                    curtainOpenBtn.setSelected(true);
                                }
                            }
                        });
                    }
                }
            }, 500L);

            MultiClickUtils.onClick(curtainPauseBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceClickListene != null) {
                        deviceClickListene.onCurtainPauseClick(devicesBean, new ClickOk() {
                            @Override
                            public void OK() {
                                if (curtainPauseBtn != null && curtainCloseBtn != null && curtainOpenBtn != null) {
                                    curtainOpenBtn.setSelected(false);
                                    curtainCloseBtn.setSelected(false);
                                    curtainPauseBtn.setSelected(true);
                                }
                            }
                        });
                    }
                }
            }, 500L);

            MultiClickUtils.onClick(curtainCloseBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceClickListene != null) {
                        deviceClickListene.onCurtainCloseClick(devicesBean, new ClickOk() {
                            @Override
                            public void OK() {
                                if (curtainPauseBtn != null && curtainCloseBtn != null && curtainOpenBtn != null) {
                                    curtainOpenBtn.setSelected(false);
                                    curtainPauseBtn.setSelected(false);
                                    curtainCloseBtn.setSelected(true);
                                }
                            }
                        });
                    }
                }
            }, 500L);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(devicesBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onLongClick(devicesBean);
                    }
                    return false;
                }
            });

            ImageView alertPic = holder.getView(R.id.alertPic);
            ImageView statusPic = holder.getView(R.id.statusPic);

            if (alertPic != null){
                alertPic.setVisibility(View.GONE);
                statusPic.setVisibility(View.GONE);
            }
            if (devicesBean != null && ("在线".equals(devicesBean.getIsOnlineState()) || "--".equals(devicesBean.getIsOnlineState()))){
                if (devicesBean.getIdentifierData() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo() != null){
                    AltStaInfo altStaInfo = devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo();
//                     不是null ，而且 是 1 就显示 不显示的话默认是 不是警告
                    LogPlusMult.i( " altStaInfo : "+altStaInfo.toString());
                    if (altStaInfo != null && ("1".equals(altStaInfo.alertStatus))){
                        if (alertPic != null){
                            alertPic.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            if (devicesBean != null && devicesBean.getIdentifierData() != null){
                IdentifierData identifierDataStatus = devicesBean.getIdentifierData();
                if (1 == identifierDataStatus.statusCode){ //  黄色
                    statusPic.setBackgroundResource(R.drawable.cicle_yellow_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else if(2 == identifierDataStatus.statusCode){ // 红色
                    statusPic.setBackgroundResource(R.drawable.cicle_red_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else{
                    statusPic.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Binds every device row except types 2 and 3. Besides the common image and name, it shows a
     * share label, a virtual label, the room name and a switch area. mDeviceOnlineGun,
     * mDeviceShare, mDeviceVirtualText, mDeviceRoom and singleOpenCloseBtn are used without null
     * checks, so the sixType layout must contain them.
     */
    private void notifyItemChangeNew(SuperViewHolder holder, int position, MultipleItem entity) {
        if (entity instanceof UserDevicesBean) {
            UserDevicesBean devicesBean = (UserDevicesBean) entity;
            LogPlusMult.i( " notifyItemChange position: "+position);
            LogPlusMult.i( " notifyItemChange 开关按钮 : "+devicesBean.toString());
            ImageView imageView = holder.getView(R.id.deviceImageView);
            AppCompatTextView content = holder.getView(R.id.deviceText);
            TextView mDeviceOnline = holder.getView(R.id.deviceOnline);
            TextView mDeviceRoom = holder.getView(R.id.deviceRoom);
            TextView mDeviceShare = holder.getView(R.id.device_share_text);
            View mDeviceOnlineGun = holder.getView(R.id.deviceOnline_gun);
            TextView mDeviceVirtualText = holder.getView(R.id.device_virtual_text);

            // The online text and deviceOnline_gun share one visibility. A key listed in
            // hiddenOnlineTextKeys hides both with INVISIBLE, so their space is kept.
            if (mDeviceOnline != null){
                if (hidesOnlineText(devicesBean)){
                    LogPlusMult.i( " 当前设备 隐藏: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.INVISIBLE);
                    mDeviceOnlineGun.setVisibility(View.INVISIBLE);
                }else{
                    LogPlusMult.i( " 当前设备 显示: "+devicesBean.getNickName());
                    mDeviceOnline.setVisibility(View.VISIBLE);
                    mDeviceOnlineGun.setVisibility(View.VISIBLE);
                }
            }

            if (imageView != null) {
                Glide.with(mContext)
                        .load(devicesBean.getCategoryImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.device_imageload)
                        .placeholder(R.mipmap.device_imageload)
                        .into(imageView);
            }
            if (devicesBean.getNickName() != null && content != null) {
                content.setText(devicesBean.getNickName());
            }
//            1 表示我的设备，  0 表示（分享给我的）
            if ("1".equals(devicesBean.getOwned())){
                // Any owned value other than exactly "1", including null, shows the share label.
                // fifterBelone tests the same field with contains rather than equals.
                mDeviceShare.setVisibility(View.GONE);
            }else {
                mDeviceShare.setVisibility(View.VISIBLE);
            }

            if (isVirtualDevice(devicesBean)){
                mDeviceVirtualText.setVisibility(View.VISIBLE);
            }else{
                mDeviceVirtualText.setVisibility(View.GONE);
            }

            // A null or empty room name falls back to 全屋.
            if (!TextUtils.isEmpty(devicesBean.getRoomName())){
                mDeviceRoom.setText(devicesBean.getRoomName());
            }else{
                mDeviceRoom.setText("全屋");
            }

            ImageView singleOpenCloseBtn = holder.getView(R.id.singleOpenCloseBtn);
            RelativeLayout singleOpenCloseBtnRL = holder.getView(R.id.singleOpenCloseBtnRL);
            LogPlusMult.i( " devicesBean SWITCH: "+devicesBean.getNickName() + "   显示设备开关按钮 ");
//          单开关按钮选中 模式
            IdentifierData identifierData = devicesBean.getIdentifierData();
            if (singleOpenCloseBtnRL != null) {
                // Only type 4 rows show the switch area. Other types keep it INVISIBLE, which
                // holds its space, and the tap handler below is still attached to it.
                if (entity.getItemType() == 4){
                    singleOpenCloseBtnRL.setVisibility(View.VISIBLE);
                }else{
                    singleOpenCloseBtnRL.setVisibility(View.INVISIBLE);
                }
                // The switch is reset to unselected with the list selector before IdentifierData
                // is read, so a recycled holder never shows the previous device's switch state.
                singleOpenCloseBtn.setBackgroundResource(com.lorlara.module_device.R.drawable.device_fragment_list_item_switch_selector);
                singleOpenCloseBtn.setSelected(false);

                // The state text is written on every bind. Its color is blue only when the state
                // equals UserDevicesBean.LIVING_STRING and gray for every other value, including
                // null and LIVING_TAG.
                mDeviceOnline.setText(devicesBean.getIsOnlineState());
                if (!UserDevicesBean.LIVING_STRING.equals(devicesBean.getIsOnlineState())){
                    mDeviceOnline.setTextColor(BaseApplication.application.getResources().getColor(com.my.module.home.R.color.common_theme_gray_text));
                }else{
                    mDeviceOnline.setTextColor(BaseApplication.application.getResources().getColor(com.my.module.home.R.color.common_theme_blue_text));
                }

                // When valueMessage is 童锁开, the whole switch area is set GONE, which overrides the
                // type 4 visibility above. This check runs only when the online TextView exists.
                if (identifierData != null && identifierData.type != null) {
                    if (!TextUtils.isEmpty(identifierData.valueMessage) && mDeviceOnline != null){
                        if ("童锁开".equals(identifierData.valueMessage)){
                            singleOpenCloseBtnRL.setVisibility(View.GONE);
                        }
                    }
                    if (identifierData.valueCode == 1) {
                        singleOpenCloseBtn.setSelected(true);
                    } else {
                        singleOpenCloseBtn.setSelected(false);
                    }
                }
                // The tap target is the RelativeLayout around the icon. The requested state is the
                // opposite of the icon's selection, and the icon flips only when the listener
                // calls OK. The child-lock check uses the IdentifierData reference read at bind
                // time.
                MultiClickUtils.onClick(singleOpenCloseBtnRL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deviceClickListene != null && singleOpenCloseBtnRL != null) {
                            deviceClickListene.onOpenCloseClick(devicesBean, !singleOpenCloseBtn.isSelected(), new ClickOk() {
                                @Override
                                public void OK() {
                                    if (singleOpenCloseBtn != null) {
                                        if (identifierData != null && "童锁开".equals(identifierData.valueMessage)){
                                            ToastUtils.showToast(mContext, "请先关闭童锁", Toast.LENGTH_SHORT);
                                        }else{
                                            singleOpenCloseBtn.setSelected(!singleOpenCloseBtn.isSelected());
                                        }
                                    }
                                }
                            });
                        }
                    }
                }, 500L);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(devicesBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onLongClick(devicesBean);
                    }
                    return false;
                }
            });


            ImageView alertPic = holder.getView(R.id.alertPic);
            ImageView statusPic = holder.getView(R.id.statusPic);

            if (alertPic != null){
                alertPic.setVisibility(View.GONE);
                statusPic.setVisibility(View.GONE);
            }
            if (devicesBean != null && ("在线".equals(devicesBean.getIsOnlineState()) || "--".equals(devicesBean.getIsOnlineState()))){
                if (devicesBean.getIdentifierData() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo() != null
                        && devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo() != null){

                    AltStaInfo altStaInfo = devicesBean.getIdentifierData().getPropertiesInfo().getAltStaInfo();

                    LogPlusMult.i( " altStaInfo : "+altStaInfo.toString());
                    if (altStaInfo != null && ("1".equals(altStaInfo.alertStatus))){
                        if (alertPic != null){
                            alertPic.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            if (devicesBean != null && devicesBean.getIdentifierData() != null){
                IdentifierData identifierDataStatus = devicesBean.getIdentifierData();
                LogPlusMult.i( " identifierDataStatus : "+identifierDataStatus.toString());
                if (1 == identifierDataStatus.statusCode){ //  黄色
                    statusPic.setBackgroundResource(R.drawable.cicle_yellow_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else if(2 == identifierDataStatus.statusCode){ // 红色
                    statusPic.setBackgroundResource(R.drawable.cicle_red_bg);
                    statusPic.setVisibility(View.VISIBLE);
                }else{
                    statusPic.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * 是否需要去后台获取设备模型和属性
     */
    public static boolean isGetStatus(UserDevicesBean devicesBean){
        // A null bean gives false. Every condition must hold: a listed platform, not virtual, not
        // a lock device, not a scene switch, not a JX device, and enough ids for a request.
        if (devicesBean == null){
            return false;
        }
        // The scene-switch clause excludes a device only when both the category name 场景开关 and the
        // key SceneSwitch match; either one alone still passes. Example: platform "5", a thingType
        // that is neither marker, a key that is neither a lock nor JX, and an iotId present give
        // true. The same device on platform "2" gives false and takes the GetOtherBeanStatus path.
        return Arrays.asList(stirngs).contains(devicesBean.getPlatform())
                && !"VIRTUAL".equals(devicesBean.getThingType())
                && !"虚拟".equals(devicesBean.getThingType())
                && !NewNetEthernetActivity.hasLockDevices(devicesBean.getProductKey())
                && (!"场景开关".equals(devicesBean.getCategoryName()) || !"SceneSwitch".equals(devicesBean.getCategoryKey()))
                && !NewNetEthernetActivity.hasJXDevices(devicesBean.getProductKey())
                && canGetMessageFromNet(devicesBean);
    }

    /**
     * 根据在线、离线是否能通过得到过滤状态
     */
    public static FilterStatus.LivingStatus getFifterStatus(boolean mBooleanIs , boolean mOfflineIs){
        // Online wins over offline. (true, true) gives All and (true, false) gives LIVING, while
        // both (false, true) and (false, false) give UNLIVING, so clearing both flags still lets
        // offline devices through.
        if (mBooleanIs && mOfflineIs){
            LogPlusMult.i("状态 所有都能通过");
            return FilterStatus.LivingStatus.All;
        }else if (mBooleanIs){
            LogPlusMult.i("状态 在线能通过");
            return FilterStatus.LivingStatus.LIVING;
        }else {
            LogPlusMult.i("状态 离线线能通过");
            return FilterStatus.LivingStatus.UNLIVING;
        }
    }

    /**
     * First link of the filter chain. The room test applies only when
     * SecondCommonInfo.getProjectType() is true; otherwise this step is skipped. In that mode a
     * null filter or bean fails, a null mGroupId skips the room test, and a group id passes only
     * devices whose iotId appears in that group's stored list.
     */
    private boolean fifterDataUtils(UserDevicesBean mBean , FifterData dataBeanFilter){

//        房间分组
        if (SecondCommonInfo.getProjectType()){
            if (dataBeanFilter != null && mBean != null){
                String mGroupId = dataBeanFilter.mGroupId;

                if (mGroupId == null){
//                    没有分组时不按房间过滤
                    return fifterStatusFun(mBean, dataBeanFilter);
                }

                // The stored string is read twice, once to test it and once to use it, and is
                // parsed as an IotIdBean array. An entry with an empty iotId never matches. A
                // group with no stored list, or with no matching entry, ends at the final return
                // false.
                if (BaseUtils.isNotNull(mMyDatabaseManager.getSmarthomegroupIotidlistData(mGroupId , "iotIdList"))){
                    String iotIdList = mMyDatabaseManager.getSmarthomegroupIotidlistData(mGroupId , "iotIdList");
                    if (iotIdList != null){
                        List<IotIdBean> iotIdBeans = GsonUtils.stringToArray(iotIdList, IotIdBean[].class);
                        if (iotIdBeans!=null){
                            for (IotIdBean iotIdList1 : iotIdBeans) {
                                if (!TextUtils.isEmpty(iotIdList1.iotId) && iotIdList1.iotId.equals(mBean.getIotId())){
//                                    在指定的房间中才能通过
                                    LogPlusMult.i( " 通过一个房间 ： "+mBean.getNickName());
                                    return fifterStatusFun(mBean, dataBeanFilter);
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }else{
            return fifterStatusFun(mBean, dataBeanFilter);
        }
    }

    /**
     * Before the search filter runs, a virtual device takes over its parent's online state. The
     * adapter's current list is searched for a bean whose iotId equals parentIotId, and a
     * non-empty parent state is written into the child bean itself, so later binding and
     * fifterLivingStatus see it. A parent already removed earlier in the same loop is not found,
     * and the child keeps its own state.
     */
    private boolean fifterStatusFun(UserDevicesBean mBean , FifterData dataBeanFilter){
//        虚拟设备的在线状态取父设备的状态
        if (isVirtualDevice(mBean)){
            LogPlusMult.i("虚拟设备的状态 子类  開始 ： "+mBean.toString());
            String parentIotId = mBean.getParentIotId();
            for (Object mEntity : getDataList()) {
                if(parentIotId != null && mEntity instanceof UserDevicesBean){
                    UserDevicesBean parentBean = (UserDevicesBean) mEntity;
                    if (parentIotId.equals(parentBean.getIotId())){
                        LogPlusMult.i("虚拟设备的状态 查找到父类  ： "+parentBean.toString());
                        String parentStatus = parentBean.getIsOnlineState();
                        if (!TextUtils.isEmpty(parentStatus)){
                            LogPlus.i(" 虚拟设备的状态，去父类查找 父类: "+parentBean.getNickName()+ "   状态："+parentStatus);
                            mBean.setIsOnlineState(parentStatus);
                        }
                    }
                }
            }
            LogPlusMult.i("虚拟设备的状态  结束 ： "+mBean.getIsOnlineState());
        }
        return fifterTextStr(mBean , dataBeanFilter);
    }

    /**
     * 文本搜索框判断
     * true 通过
     * false 不通过
     */
    private boolean fifterTextStr(UserDevicesBean mBean , FifterData dataBeanFilter){
        // The search is a case-insensitive substring test over the app product name, the nickname
        // and the category name, and any one match passes. Example: "Lamp" passes a device
        // nicknamed "desk lamp". All three getters must return non-null, since each value is
        // lower-cased before the test. Outside project mode the search box is ignored.
        if (SecondCommonInfo.getProjectType()) {
            String textStr = dataBeanFilter.textStr;
            if (TextUtils.isEmpty(textStr)){
                LogPlusMult.i( " 通过一个房间   搜索框没数据 ");
                return fifterSpinnertStr(mBean , dataBeanFilter);
            }
            boolean isOK = (mBean.getAppProductName().toLowerCase().contains(textStr.toLowerCase()))||(mBean.getNickName().toLowerCase().contains(textStr.toLowerCase())) ||(mBean.getCategoryName().toLowerCase().contains(textStr.toLowerCase()));
            LogPlusMult.i( " 通过一个房间   搜索框有数据 textStr ： "+textStr+" isOK : "+isOK);
            if (isOK){
                return fifterSpinnertStr(mBean , dataBeanFilter);
            }
            return false;
        }else{
//        智慧用电，不要搜索框判断
            LogPlusMult.i( " 智慧用电项目，不进行搜索框判断 ");
            return fifterSpinnertStr(mBean , dataBeanFilter);
        }
    }
    private boolean fifterSpinnertStr(UserDevicesBean mBean , FifterData dataBeanFilter){
        // Category filter: a non-empty spinner value must appear inside getCategoryName(), and
        // unlike the search above this test is case-sensitive. mSpinnerStr is read before the mode
        // check, so the filter object must be non-null in both modes.
        String spinnerStr = dataBeanFilter.mSpinnerStr;
        if (SecondCommonInfo.getProjectType()) {
            if (TextUtils.isEmpty(spinnerStr)){
                return fifterBelone(mBean , dataBeanFilter);
            }else{
                LogPlusMult.i("过滤 品类 ： "+mBean.getAppProductName()+" dataBeanFilter.categoryName : "+spinnerStr);
                if (mBean.getCategoryName().contains(spinnerStr)){
                    return fifterBelone(mBean , dataBeanFilter);
                }else{
                    return false;
                }
            }
        }else{
            LogPlusMult.i( " 智慧用电项目，不进行过滤品类数据 ");
            return fifterBelone(mBean , dataBeanFilter);
        }
    }
    /**
     * Ownership filter. All passes every device, OWN passes owned strings containing "1" and SHARE
     * those containing "0". In project mode any other owned filter value, including null, fails.
     */
    private boolean fifterBelone(UserDevicesBean mBean , FifterData dataBeanFilter){
        if (SecondCommonInfo.getProjectType()) {
            if (dataBeanFilter.owned == FilterStatus.DeviceBeloneStatus.All){
                return fifterVirtual(mBean , dataBeanFilter);
            }else if (dataBeanFilter.owned == FilterStatus.DeviceBeloneStatus.OWN && mBean.getOwned().contains("1")){
                return fifterVirtual(mBean , dataBeanFilter);
            }else if (dataBeanFilter.owned == FilterStatus.DeviceBeloneStatus.SHARE && mBean.getOwned().contains("0")){
                return fifterVirtual(mBean , dataBeanFilter);
            }else{
                return false;
            }
        }else{
            LogPlusMult.i( " 智慧用电项目，不进行过滤所属数据 ");
            return fifterVirtual(mBean , dataBeanFilter);
        }
    }
    /**
     * Last link of the chain, where true means the device passed every static filter. VIRTUAL
     * keeps only virtual devices, UNVIRTUAL keeps only the rest and All keeps both. Outside
     * project mode every device passes.
     */
    private boolean fifterVirtual(UserDevicesBean mBean , FifterData dataBeanFilter){
        if (SecondCommonInfo.getProjectType()) {
            if (dataBeanFilter.virtualStatus == FilterStatus.DeviceVirtualStatus.All){
                return true;
            }else if (dataBeanFilter.virtualStatus == FilterStatus.DeviceVirtualStatus.VIRTUAL && isVirtualDevice(mBean)){
                return true;
            }else if (dataBeanFilter.virtualStatus == FilterStatus.DeviceVirtualStatus.UNVIRTUAL && !isVirtualDevice(mBean)){
                return true;
            }else{
                return false;
            }
        }else{
            LogPlusMult.i( " 智慧用电项目，不进行过滤虚拟设备数据 ");
            return true;
        }
    }

    /**
     * Online means the state equals LIVING_STRING or LIVING_TAG, and offline means it equals
     * UN_LIVING. A state matching none of these, or a null state, passes only under All. A null
     * livingStatus fails every device.
     */
    private boolean fifterLivingStatus(UserDevicesBean userDevicesBean , FilterStatus.LivingStatus livingStatus){
        boolean bLiving = UserDevicesBean.LIVING_STRING.equals(userDevicesBean.getIsOnlineState()) || UserDevicesBean.LIVING_TAG.equals(userDevicesBean.getIsOnlineState());
        boolean bUnLiving = UserDevicesBean.UN_LIVING.equals(userDevicesBean.getIsOnlineState());
        LogPlusMult.i( " userDevicesBean : "+userDevicesBean.getIsOnlineState()+" 当前是在状态 ："+livingStatus);
        if (FilterStatus.LivingStatus.All == livingStatus){
            LogPlusMult.i( "通过一个房间 状态 所有都能通过 fifterStatus "+userDevicesBean.getAppProductName()+" 状态： "+bUnLiving);
            return true;
        }else if (FilterStatus.LivingStatus.LIVING == livingStatus && bLiving){
            LogPlusMult.i( "通过一个房间 状态 在线能通过 fifterStatus  "+userDevicesBean.getAppProductName()+" 状态： "+bUnLiving);
            return true;
        }else if (FilterStatus.LivingStatus.UNLIVING == livingStatus && bUnLiving){
            LogPlusMult.i( "通过一个房间 状态 离线线能通过 fifterStatus   "+userDevicesBean.getAppProductName()+" 状态： "+bUnLiving);
            return true;
        }else{
            LogPlusMult.i( "通过一个房间 当前设备不能通过  fifterStatus    "+userDevicesBean.getAppProductName()+" 状态： "+bUnLiving);
            return false;
        }
    }

    /**
     * 是否可以进入去网络请求设备列表
     */
    public static boolean canGetMessageFromNet(UserDevicesBean devicesBean){
        // Either identifier route is enough: a non-empty iotId, or a non-empty productKey together
        // with a non-empty deviceName. Example: an empty iotId, a set productKey and an empty
        // deviceName give false; adding a deviceName makes it true.
        boolean bCanGetNet = false;
        if (devicesBean == null){
            LogPlusMult.i( " 是否可以去网络访问 null == devicesBean  不可以 ");
            return false;
        }
        if (!TextUtils.isEmpty(devicesBean.getIotId())){
            bCanGetNet = true;
            LogPlusMult.i( " 是否可以去网络访问 getIotId ！= null 可以");
        }
        if (!TextUtils.isEmpty(devicesBean.getProductKey()) && !TextUtils.isEmpty(devicesBean.getDeviceName())){
            bCanGetNet = true;
            LogPlusMult.i( " 是否可以去网络访问 getProductKey ！= null && getDeviceName ！= null 可以");
        }
        LogPlusMult.i( " 是否可以去网络访问 isFalse ： "+bCanGetNet);
        return bCanGetNet;
    }
// -----------------------------------------接口区域------------------------------------------------------------
    public interface OnDeviceClickListene {
        /**
         * Row controls call these methods with the tapped bean. For methods that take a ClickOk,
         * the adapter changes button selection only inside OK(), so an implementation that never
         * calls it leaves the row as shown. isCheck is the requested new switch state.
         */
        void onOpenCloseClick(UserDevicesBean devicesBean, boolean isCheck, ClickOk clickOk);

        void onSwitchButtonPlusClick(UserDevicesBean devicesBean, ClickOk clickOk);

        void onSwitchBtnClick(UserDevicesBean devicesBean, ClickOk clickOk);

        void onSwitchBtnLessClick(UserDevicesBean devicesBean, ClickOk clickOk);

        void onCurtainOpenClick(UserDevicesBean devicesBean, ClickOk clickOk);

        void onCurtainPauseClick(UserDevicesBean devicesBean, ClickOk clickOk);

        void onCurtainCloseClick(UserDevicesBean devicesBean, ClickOk clickOk);

        /**
         * Takes no ClickOk, so the circle button never changes its own look after a tap.
         */
        void oncicleNoClick(UserDevicesBean devicesBean);
    }

    public interface OnAddButtonOnClickListener {
        /**
         * Fired by the type 3 add-button row.
         */
        void ButtonOnClickListener();
    }

//    添加完数据通知计数
    public interface OnDataListNotify {
        /**
         * Receives getItemCount() after each keep-or-remove decision in setFifterData, including
         * decisions made in later callbacks, so it can run many times for one refresh.
         */
        void notifyCount(int ListSize);
    }

    /**
     * Virtual means thingType equals "VIRTUAL" or "虚拟".
     */
    private boolean isVirtualDevice(UserDevicesBean mBeanVir){
        // An exact, case-sensitive match against the two markers, so a lower-case "virtual" does
        // not count. isGetStatus repeats the same two checks inline.
        return "VIRTUAL".equals(mBeanVir.getThingType()) || "虚拟".equals(mBeanVir.getThingType());
    }

}
