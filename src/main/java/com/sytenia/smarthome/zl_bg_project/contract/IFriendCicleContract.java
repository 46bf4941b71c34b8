/*
 * Splits the message circle between a view and a presenter that share the names
 * getCicleMessageList, setPraiseStatus and replayMessage. The view's forms take a RefreshType, a
 * record with its list position, or the reply text, while the presenter's forms take the matching
 * request body. The view also declares a startResponse and endResponse pair. Its notifyItemChange
 * takes a messageId together with an untyped Object.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.CicleMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ReplayMessageBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SetPraiseStatusBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import library.base.mvp.IContract;

public interface IFriendCicleContract {

    interface IView extends IContract.IView {
        void getCicleMessageList(RefreshType type);
        void endRefresh();
        void setPraiseStatus(CicleMessageInfo.MessagesBean.RecordsBean recordsBean, int position);
        void gotoDetail(CicleMessageInfo.MessagesBean.RecordsBean recordsBeanIn);
        void notifyItemChange(long messageId , Object o);
        void startResponse();
        void endResponse();
        void notifyReplayNumber();
        void replayMessage(String content);
    }

    interface IPresenter extends IContract.IPresenter {
        void getCicleMessageList(RefreshType refreshType, CicleMessageBody cicleMessageBody);
        void setPraiseStatus(SetPraiseStatusBody setPraiseStatusBody);
        void replayMessage(ReplayMessageBody replayMessageBody);
    }

}
