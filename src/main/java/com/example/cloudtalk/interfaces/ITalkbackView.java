/*
 * Declares the callbacks through which a talkback view is told to show each intercom page, from
 * call-in through ringing, talking, hang-up, monitoring, unlocking and countdowns, each receiving
 * the event that caused it.
 */
package com.example.cloudtalk.interfaces;

import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;

/**
 * Each method receives the event that triggered it, so an implementation can read details such as
 * the event type or a count from it.
 */
public interface ITalkbackView
{
    //呼入事件
    void showCallInPage(TalkBackEvent event);

    //新呼入事件
    void showNewCallPage(TalkBackEvent event);

    //呼入挂断页面
    void showNewCallHandUpPage(TalkBackEvent event);

    //呼出事件
    void showCallOutPage(TalkBackEvent event);

    //振铃界面
    void showRingPage(TalkBackEvent event);

    //对讲界面
    void showTalkPage(TalkBackEvent event);

    //挂断界面
    void showHandupPage(TalkBackEvent event);

    //布放撤防界面
    void showRadioPage(TalkBackEvent event);

    //监视界面
    void showMonitorPage(TalkBackEvent event);

    //开门界面
    void showUnlockPage(TalkBackEvent event);

    //倒计时
    void showCountDown(TalkBackEvent event);
}
