/*
 * Contract for project details. The presenter loads the manage list from a ProjectManageBody,
 * along with the node list and the progress. The view receives ProjectManageInfo for spinners, the
 * schedule and statistics, plus lists of SpinnerData.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.ProjectManageBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpinnerData;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectManageInfo;
import java.util.List;
import library.base.mvp.IContract;

public interface IProjectDetailsContract {

    interface IView extends IContract.IView {
        void setSpinnerList(ProjectManageInfo infoList);
        void onProjectNameSelectTrue();
        void onProjectNameSelectFalse();
        void getProjectManageListData();
        void endRefresh();
        void setProjectName(String projectName);
        void notifyProjectType(List<SpinnerData> dataList);
        /**
         * setScheduleDetail takes a single SpinnerData, while setStatisticsList takes a list of
         * them. isSchedule and isStatistics follow the same single-versus-list split.
         */
        void setScheduleDetail(ProjectManageInfo infoList, SpinnerData data);
        void setStatisticsList(ProjectManageInfo infoList, List<SpinnerData> dataList);
        void isSchedule(SpinnerData data);
        void isStatistics(List<SpinnerData> dataList);
        void changeUser();
    }

    interface IPresenter extends IContract.IPresenter {
        void getProjectManageList(ProjectManageBody body);
        void getProjectNodeList();
        void getProjectProgress();
    }

}
