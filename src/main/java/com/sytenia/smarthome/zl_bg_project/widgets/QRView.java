/*
 * Shows the user's avatar, a time-of-day greeting with the zone name, and a QR code built from the
 * string given to setQRData. Taps on the code go to the listener set by setOnQRClickListener. The
 * avatar comes from a local database record looked up by the user id saved in shared preferences.
 * The avatar and the greeting are set once, in init, when the view is constructed.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.utils.QRCodeUtil;

import java.util.Date;

import library.common.other.SharedPrefsUtil;
import library.common.util.glide.GlideUtil;

public class QRView extends LinearLayout {
    private  Context mContext;
    private  ImageView heardIcon;
    private  TextView dataMessage;
    private  ImageView QRImageView;
    private  TextView useMessage;
    private  View.OnClickListener clickListener;
    public QRView(Context context) {
        super(context);
        init(context, null);
    }
    public QRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public QRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(final Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_qr, this, true);

        heardIcon = (ImageView) view.findViewById(R.id.heardIcon);
        dataMessage = (TextView) view.findViewById(R.id.dataMessage);
        QRImageView = (ImageView) view.findViewById(R.id.QRImageView);
        useMessage = (TextView) view.findViewById(R.id.useMessage);
        heardIcon.setImageResource(R.mipmap.user_center_head);
        MyDatabaseManager database = new MyDatabaseManager(mContext);
        database.initDatabase();
        // The record is read under the key "UsrInfo" for the id stored at
        // "share_data"/"mbaseUserId". When the record is null or has no avatarUrl, the default
        // head image set above stays; the same image also serves as placeholder and error image.
        String userInfo = database.getSmarthomeData( SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", ""),"UsrInfo");
        if(null!=userInfo){
            DateJsonParse parse = new DateJsonParse();
            String imgurl = parse.getStringDate(userInfo,"avatarUrl");
            if(!TextUtils.isEmpty(imgurl)){
                GlideUtil.loadImg(mContext, imgurl , heardIcon, R.mipmap.user_center_head, R.mipmap.user_center_head);
            }
        }
        // Built once at construction, so a view kept across the day keeps its first greeting.
        dataMessage.setText(getDate() + "\n" + SearchZoneListInfo.getZoneName() + " 欢迎您");
        useMessage.setText("点击二维码刷新\n请对准闸机口扫描此二维码");

        QRImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap is ignored; the view itself never regenerates the
                // code.
                if(clickListener!=null){
                    LogPlus.e("SmartOpenDoorsActivity : 二维码点击");
                    clickListener.onClick(view);
                }
            }
        });
    }

    public void setOnQRClickListener( View.OnClickListener listener){
      this.clickListener = listener;
    }

    public void setQRData(String Data){
        // Null or empty data leaves the current QR image unchanged.
        if(!TextUtils.isEmpty(Data)) {
             Bitmap bitmap = QRCodeUtil.createQRCode(Data);
            QRImageView.setImageBitmap(bitmap);
        }
    }

    private String getDate() {
        Date str = new Date();
        String date = "早上好";
        // getHours uses the default time zone: before 11 gives the morning text, 11 to 12 noon, 13
        // to 17 afternoon and 18 to 23 evening. At 14:30 the hour is 14, which selects 下午好.
        if (str.getHours() >= 11) {
            if(str.getHours() < 13){
                date = "中午好";
            }else if(str.getHours() < 18){
                date = "下午好";
            }else if(str.getHours() < 24){
                date = "晚上好";
            }

        }
        return date;
    }
}
