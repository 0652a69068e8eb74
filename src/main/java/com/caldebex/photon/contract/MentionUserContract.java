/*
 * Declares a Presenter and View pair for mentioning users, built on BasePresenter and BaseView
 * rather than IModel and IView. The Presenter searches by keyword, handles recent contacts and
 * loads the list, and the View adds recent contacts and followed users.
 */
package com.caldebex.photon.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weldera.ccomponent.BasePresenter;
import com.weldera.ccomponent.BaseView;
import com.caldebex.photon.model.bean.MentionBean;

import java.util.List;

public interface MentionUserContract {
    interface Presenter extends BasePresenter {

        void findUserByKey(String fullKeyword);

        void handRecentContract(List<MentionBean> recentContactItem);

        void loadList();
    }

    interface View extends BaseView {
        void updateCount();
        void addRecentContracts(List<MentionBean> recentContract);
        void addUserFollowData(List<MultiItemEntity> mDatas, boolean isRefresh);
    }
}
