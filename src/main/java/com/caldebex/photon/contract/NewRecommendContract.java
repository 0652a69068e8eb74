/*
 * Declares the MVP contract for recommendations. The Model loads a NewRecommend by id and page
 * size, and it follows a user or joins a group, passing a position with each call. The View gets
 * the results and a single follow loader that takes no row argument.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.NewRecommend;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface NewRecommendContract {

	interface Model extends IModel {
		Observable<BaseResponseBean<NewRecommend>> obtainRecommend(String id, int pageSize);

		Observable<BaseResponseBean<AccountInfo>> followUser(String userId, String source, int position);

		Observable<BaseResponseBean<AccountInfo>> joinInterestGroups(String id, String url, Integer position);
	}

	interface View extends IView {

		void loadRecommendSuccess(NewRecommend recommend);

		void loadRecommendFalied(String message);

		void showFollowLoading();

		void hideFollowLoading();
	}
}
