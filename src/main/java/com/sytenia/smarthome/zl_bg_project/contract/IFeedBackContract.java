/*
 * The view is empty. The presenter sends feedback together with a list of files and an
 * IRxProgressListener for progress, and it fetches feedback types with an autoShow flag.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackUpdateBody;
import java.io.File;
import java.util.List;
import library.base.mvp.IContract;
import library.net.retrofit.download.IRxProgressListener;

public interface IFeedBackContract {

    interface IView extends IContract.IView {
    }

    interface IPresenter extends IContract.IPresenter {
        void feedBackUpdate(FeedBackUpdateBody feedBackBody, List<File> filelist, IRxProgressListener rxProgressListener);
        void feedBackType(FeedBackBody body, boolean autoShow);
    }

}
