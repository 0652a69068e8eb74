/*
 * Serves the comment-reply screen by forwarding three operations to HomeService: loading replies
 * to a comment, liking a post and deleting a comment. Each is returned as an Observable that has
 * not been subscribed. The Gson and Application references injected with the repository manager
 * are released in onDestroy.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.CommentReplyContract;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentReplyModel extends BaseModel implements CommentReplyContract.Model {

	private Gson mGson;
	private Application mApplication;

	@Inject
	public CommentReplyModel(IRepositoryManager repositoryManager, Gson gson, Application application) { //构造函数参数我们可以通过dagger注入所需要的实例,这里需要repositoryManager
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	@Override
	public Observable<BaseResponseBean<Comment>> commentReplies(String author, String permlink, String objAuthor, String objPermlink, String access_token, int limit) {
		return mRepositoryManager.obtainRetrofitService(HomeService.class).commentReplies(author, permlink, objAuthor, objPermlink, limit);
	}

	@Override
	public Observable<BaseResponseBean<HomeFollowLikeBean>> likePicture(String author, String permlink) {
		// The third argument is fixed at 1 for every like sent from this model.
		return mRepositoryManager.obtainRetrofitService(HomeService.class).likePost(author, permlink, 1);
	}

	@Override
	public Observable<BaseResponseBean<String>> deleteComment(String permlink, String parentAuthor) {
		// permlink comes first and parentAuthor second, both here and in the service call, so
		// swapping the call sites' arguments would not be caught by the types.
		return mRepositoryManager.obtainRetrofitService(HomeService.class).deleteComment(permlink, parentAuthor);
	}

	@Override
	public void onDestroy() {
		// The parent teardown runs first, then the injected references are cleared.
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}

}
