/*
 * Acts as the single hub between the intercom SDK and any registered talkback views. Outgoing
 * actions such as monitor, pick, hang-up, unlock and new call are forwarded straight to
 * CloudTalk_Sdk. Incoming TalkBackEvents arrive on the main thread through EventBus, and their
 * EVENT_TYPE field chooses which ITalkbackView callback is sent to every registered view, in the
 * order the views were added. EventBus registration happens only when the singleton is first
 * created, so events are delivered only after getInstance has been called once.
 */
package com.example.cloudtalk.presenters;

import cn.com.oblenex.star.cloudtalk.CloudTalk_Sdk;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudRemoteInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;

import com.example.cloudtalk.interfaces.ITalkbackView;

import java.util.concurrent.CopyOnWriteArrayList;

import library.common.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkBackPresenter
{
    private  final String TAG = "TalkBackPresenter" ;
    private static volatile TalkBackPresenter talkBackPresenter = null;
    /**
     * Copy-on-write lets views add or remove themselves while an event is being dispatched; each
     * dispatch loop iterates a snapshot taken when it began, so such a change applies from the
     * next event.
     */
    private CopyOnWriteArrayList<ITalkbackView> talkbackViewList= new CopyOnWriteArrayList<ITalkbackView>();

    private TalkBackPresenter()
    {
        // Registering here ties event delivery to the singleton's creation; before the first
        // getInstance no TalkBackEvent reaches any view.
        EventBus.getDefault().register(this);
    }

    /**
     * The class lock is taken on every call, not only on creation, so construction and EventBus
     * registration happen once even when the first calls race.
     */
    public static TalkBackPresenter getInstance()
    {
        synchronized (TalkBackPresenter.class) {
            if (talkBackPresenter == null) {
                talkBackPresenter = new TalkBackPresenter();
            }
        }

        return talkBackPresenter;
    }

    /**
     * Duplicates are not checked: adding the same view twice makes it receive each event twice,
     * and one removeTalkBackView call removes only one occurrence.
     */
    public void setTalkbackView(ITalkbackView iTalkbackView)
    {
        LogUtils.i(TAG, "setTalkbackView: " + iTalkbackView.getClass().getName());
        talkbackViewList.add(iTalkbackView);
    }

    public void removeTalkBackView(ITalkbackView iTalkbackView)
    {
        talkbackViewList.remove(iTalkbackView);
    }

    //发起监视
    public void monitor(CloudRemoteInfo remoteInfo)
    {
        // A null target is ignored without logging or an error.
        if (remoteInfo != null) {
            LogUtils.i(TAG, "monitor ： " + remoteInfo.getUserId() + "  remoteInfo : " + remoteInfo.getDestAddr()) ;
            CloudTalk_Sdk.monitor(remoteInfo);
        }
    }

    //发起摘机
    public void pick()
    {
        CloudTalk_Sdk.pick();
    }

    //发起挂断
    public void handUp(boolean sync, String reason)
    {
        LogUtils.i(TAG, "handUp  isInterrupt: " + sync + "  type : " + reason);
        CloudTalk_Sdk.handUp(sync, reason);
    }

    //开门
    public void unlock()
    {
        LogUtils.i(TAG, "handUp  unlock: ");
        CloudTalk_Sdk.unlock();
    }

    //开始新呼
    public void changeToNewCall()
    {
        LogUtils.i(TAG, " changeToNewCall  ");
        CloudTalk_Sdk.changeToNewCall();
    }

    /**
     * MAIN thread mode means every view callback below runs on the Android main thread, so views
     * may update UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalkbackEvent(TalkBackEvent talkBackEvent)
    {
        JSONObject data = talkBackEvent.getMessage();
        String command = null;
        try {
            // If the message lacks EVENT_TYPE, get throws JSONException, which is caught below, so
            // no view is notified for that event.
            command = data.get("EVENT_TYPE").toString();
            LogUtils.i(TAG, " onTalkbackEvent  cmd  " + command);

            // Event types not listed here are ignored without notifying any view.
            switch (command) {

                case "CALL_IN" : {

                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showCallInPage(talkBackEvent);
                        }
                    }
                } break;

                case "NEW_CALL_IN" : {

                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showNewCallPage(talkBackEvent);
                        }
                    }
                } break;

                case "NEW_CALL_HANDUP" : {

                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showNewCallHandUpPage(talkBackEvent);
                        }
                    }
                } break;

                case "RINGING" : {
                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showRingPage(talkBackEvent);
                        }
                    }
                } break;

                case "HAND_UP" : {
                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showHandupPage(talkBackEvent);
                        }
                    }
                } break;

                case "TALKING" : {
                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showTalkPage(talkBackEvent);
                        }
                    }
                } break;

                case "MONITOR" : {
                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showMonitorPage(talkBackEvent);
                        }
                    }
                } break;

                // RING_COUNT, TALK_COUNT and MONITOR_COUNT all go to showCountDown, so a view
                // tells them apart by reading EVENT_TYPE from the event.
                case "RING_COUNT" : {
                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showCountDown(talkBackEvent);
                        }
                    }
                } break;

                case "TALK_COUNT" :{
                    // A missing COUNT field throws JSONException here, before the loop, so no view
                    // receives this talk countdown.
                    LogUtils.i(TAG, "通话倒计时" + " onTalkbackEvent  cmd  " + command + " strTalkCount " + data.get("COUNT").toString()) ;

                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showCountDown(talkBackEvent);
                        }
                    }
                }break;

                case "MONITOR_COUNT" :{
                    // As with the talk countdown, a missing COUNT aborts the dispatch of this
                    // monitor countdown.
                    LogUtils.i(TAG, "监视倒计时" + " onTalkbackEvent  cmd  " + command + " strMonitorCount: " + data.get("COUNT").toString()) ;

                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showCountDown(talkBackEvent);
                        }
                    }
                }break;

                case "UNLOCK" : {
                    for (ITalkbackView  iTalkbackView : talkbackViewList) {
                        if (iTalkbackView != null) {
                            iTalkbackView.showUnlockPage(talkBackEvent);
                        }
                    }
                } break;
            }
        } catch (JSONException e) {
            // Parse failures are only printed; the event is dropped and the presenter keeps
            // handling later events.
            e.printStackTrace();
        }
    }
}
