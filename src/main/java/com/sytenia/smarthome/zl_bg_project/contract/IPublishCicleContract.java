/*
 * Contract for publishing a post. The presenter sends a CreateMessageBody together with a list of
 * Files. The view has a publish callback and a pair of callbacks that set upload enabled to true
 * or false.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.CreateMessageBody;
import java.io.File;
import java.util.List;
import library.base.mvp.IContract;

public interface IPublishCicleContract {

    interface IView extends IContract.IView {
        void publishCicleData();
        void setUploadEableTrue();
        void setUpLoadEableFalse();
    }

    interface IPresenter extends IContract.IPresenter {
        void publishCicleDataP(CreateMessageBody body, List<File> files);
    }

}
