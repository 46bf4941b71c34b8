/*
 * Renders CardMsgBean messages as list rows. For each message, getView parses the JSON in
 * getMsgTxt twice: getReply builds the reply line from "template", and getPersonString takes the
 * spoken text from feedback.voice. The row also shows the message timestamp. The value of "type",
 * matched for a lowercase or capitalized first letter, decides which fields are read; any other
 * type leaves both text lines empty. Summary templates are flattened into one string by
 * getSummaryData.
 */
package com.belderix.sytenia.aep.living.qualerix.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.qualerix.mobile.lib.entity.bean.channel.CardMsgBean;

import java.util.ArrayList;

import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows Qualerix card messages as three parts: the reply built from "template", the spoken text from
 * feedback.voice, and the message time.
 */
public class QualerixTestCardAdapter extends BaseAdapter {
    private String TAG = "QualerixTestCardAdapter";
    private ArrayList<CardMsgBean> cardMsgBeanArrayList ;
    private Context mContext;
    public QualerixTestCardAdapter(Context mContext,  ArrayList<CardMsgBean> cardMsgBeanArrayList) {
          this.cardMsgBeanArrayList =cardMsgBeanArrayList;
          this.mContext = mContext;


    }

    @Override
    public int getCount() {
        return cardMsgBeanArrayList.size();
    }

    @Override
    public Object getItem(int position) {

        return cardMsgBeanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = LayoutInflater.from(mContext).inflate(
                R.layout.qualerix_test_card_item, null);
        if(v!=null){
            TextView replyTextview = (TextView) v.findViewById(R.id.qualerix_tts_text_item);
            TextView contentTextview = (TextView) v.findViewById(R.id.qualerix_voice_text_item);
            TextView timeTextview = (TextView) v.findViewById(R.id.card_time);
            // msgTxt is a JSON string; every field below is pulled out of it by key through
            // DateJsonParseStatic, and nothing is parsed into objects.
            String msgTxt =cardMsgBeanArrayList.get(position).getMsgTxt();
             String mcontent = getPersonString(msgTxt);
             // getMsgStamp().getTime() is turned into a decimal string because
             // timestamp2DateYearHour takes the timestamp as text.
             String mTime = BaseUtils.timestamp2DateYearHour(String.valueOf(cardMsgBeanArrayList.get(position).getMsgStamp().getTime()));
             String mReply =getReply(msgTxt);
              replyTextview.setText(mReply);
              contentTextview.setText(mcontent);
              timeTextview.setText(mTime);
        }
        return v;
    }

     /**
      * Returns feedback.voice only for chat or summary messages; for any other type it returns an
      * empty string. If getStringDate returned null for a missing "type", switching on it would
      * throw NullPointerException, since that is how Java treats a switch on a null String.
      */
     private  String  getPersonString(String msgTxt){
          String mPersonString ="";
           String  type = DateJsonParseStatic.getStringDate(msgTxt,"type");
           String  feedback = DateJsonParseStatic.getStringDate(msgTxt,"feedback");
           switch (type){

               case "chat":
               case "Chat":
               case "summary":
               case "Summary":
                   mPersonString = DateJsonParseStatic.getStringDate(feedback, "voice");
                   break;
               default:
                   break;
           }
           return mPersonString;


     }

    /**
     * Summary messages are flattened by getSummaryData, chat messages use template.tts, and every
     * other type gives an empty string.
     */
    private  String  getReply(String msgTxt){
           String mReplyString ="";
           String  type = DateJsonParseStatic.getStringDate(msgTxt,"type");
           String  template = DateJsonParseStatic.getStringDate(msgTxt,"template");
            switch (type){
                case "summary":
                case "Summary":
                   mReplyString = getSummaryData(template);
                        break;
                case "chat":
                case "Chat":
                    mReplyString = DateJsonParseStatic.getStringDate(template, "tts");
                    break;
            }
            return mReplyString;

    }

     /**
      * "type" inside the template picks one of three layouts for the "items" array; an unknown
      * type returns an empty string. Items are joined with no separator, and the template's own
      * title is added at the front afterwards.
      */
     private   String getSummaryData(String template) {
         String mSummaryString ="";
         String  type = DateJsonParseStatic.getStringDate(template,"type");
         JSONArray jsonArray =DateJsonParseStatic.getJSONArray(template,"items");
         switch (type){
             case "Brief":
             case "brief":
                 for (int i=0;i<jsonArray.length();i++){
                     JSONObject object;
                     try {
                         object= jsonArray.getJSONObject(i);
                         String  mSubtitle=    object.getString("subtitle");
                         String  mTitle =  object.getString("title");
                         // Example: title "T" with items [{subtitle "A", title "B"}, {subtitle
                         // "C", title "D"}] gives the fixed prefix, then "T", two spaces and
                         // "ABCD".
                         mSummaryString = mSummaryString + mSubtitle +mTitle;
                     } catch (JSONException e) {
                         e.printStackTrace();
                     }
                 }
                 mSummaryString ="已为您设置:"+ DateJsonParseStatic.getStringDate(template, "title")+"  "+mSummaryString;
                 break;
             case "Simple":
             case "simple":
                  for (int i=0;i<jsonArray.length();i++){
                      JSONObject object;
                      try {
                          object= jsonArray.getJSONObject(i);
                          // The item is turned back into a string only so it can go through the
                          // same string-based getJSONArray helper.
                          JSONArray Array =DateJsonParseStatic.getJSONArray(String.valueOf(object),"contents");
                          String mcontent ="";
                          // only the last entry of "contents" is kept
                          for (int j=0;j<Array.length();j++){
                             mcontent = Array.getString(j);
                          }
                          String  mTitle =  object.getString("title");
                          // Example: template title "W" with items [{title "X", contents
                          // ["p","q"]}] gives "W:Xq".
                          mSummaryString = mSummaryString + mTitle +mcontent;
                      } catch (JSONException e) {
                          e.printStackTrace();
                      }
                  }
                 mSummaryString = DateJsonParseStatic.getStringDate(template, "title")+":"+mSummaryString;

                  break;
             case "Image":
             case "image":
                 for (int i=0;i<jsonArray.length();i++){
                     JSONObject object;
                     try {
                         object= jsonArray.getJSONObject(i);

                         String  mSubtitle=    object.getString("subtitle");
                         String  mTitle =  object.getString("title");
                         // Example: {subtitle "A", title "B"} adds "A", a fixed joining character
                         // and "B"; the fixed prefix and the template title are added after the
                         // loop.
                         mSummaryString = mSummaryString + mSubtitle +"的"+mTitle;
                     } catch (JSONException e) {
                         e.printStackTrace();
                     }
                 }
                 mSummaryString ="正在播放:"+ DateJsonParseStatic.getStringDate(template, "title")+"  "+mSummaryString;

                 break;
         }
         return  mSummaryString;
     }
}
