/*
 * Serves one circle message's detail. The view shows the message through setCicleDetail, has
 * hasCommend taking a record and onEmptyCommend taking nothing, and declares a startResponse and
 * endResponse pair. View and presenter share setPraiseStatus, replayMessage, deleteMessage and
 * getFriendCicleDetailMessage; the presenter's forms take request bodies, and setPraiseStatus
 * keeps the list position in both. Only the presenter declares commenMessage, and the view's
 * deleteMessage takes a list of message id strings.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.CommentMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeleteMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ReplayMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetPraiseStatusBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;
import java.util.List;
import library.base.mvp.IContract;

public interface IFriendCicleDetailContract {

    interface IView extends IContract.IView {
        void onEmptyCommend();
        void setCicleDetail(CicleMessageInfo.MessagesBean.RecordsBean recordsDetailBean);
        void hasCommend(CicleMessageInfo.MessagesBean.RecordsBean recordsDetailBean);
        void startResponse();
        void endResponse();
        void setPraiseStatus(CicleMessageInfo.MessagesBean.RecordsBean recordsDetailBean, int position);
        void replayMessage(String content);
        void deleteMessage(List<String> messageId);
        void getFriendCicleDetailMessage();
    }

    interface IPresenter extends IContract.IPresenter {
        void setPraiseStatus(int position,SetPraiseStatusBody setPraiseStatusBody);
        void replayMessage(ReplayMessageBody replayMessageBody);
        void commenMessage(CommentMessageBody commentMessageBody);
        void deleteMessage(DeleteMessageBody deleteMessageBody);
        void getFriendCicleDetailMessage(GetMessageBody getMessageBody);
    }

}
