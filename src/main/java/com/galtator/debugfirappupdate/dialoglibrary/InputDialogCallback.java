package com.galtator.debugfirappupdate.dialoglibrary;

public interface InputDialogCallback {
    /*点击确定后的回调*/
    public void click_confirm (String text);
    /*点击取消后的回调*/
    public void click_cancel ();
}
