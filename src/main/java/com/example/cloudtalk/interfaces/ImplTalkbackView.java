/*
 * Gives a do-nothing implementation of every talkback view callback, acting as an adapter for
 * views that care about only a few pages.
 */
package com.example.cloudtalk.interfaces;

import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;

/**
 * Every method body is empty, so a subclass can override just the callbacks it needs while all
 * other events are silently ignored.
 */
public class ImplTalkbackView implements ITalkbackView
{

    @Override
    public void showCallInPage(TalkBackEvent event) {

    }

    @Override
    public void showNewCallPage(TalkBackEvent event) {

    }

    @Override
    public void showNewCallHandUpPage(TalkBackEvent event) {

    }

    @Override
    public void showCallOutPage(TalkBackEvent event) {

    }

    @Override
    public void showRingPage(TalkBackEvent event) {

    }

    @Override
    public void showTalkPage(TalkBackEvent event) {

    }

    @Override
    public void showHandupPage(TalkBackEvent event) {

    }

    @Override
    public void showRadioPage(TalkBackEvent event) {

    }

    @Override
    public void showMonitorPage(TalkBackEvent event) {

    }

    @Override
    public void showUnlockPage(TalkBackEvent event) {

    }

    @Override
    public void showCountDown(TalkBackEvent event) {

    }
}
