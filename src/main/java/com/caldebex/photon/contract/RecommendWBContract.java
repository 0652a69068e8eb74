/*
 * Declares the contract for finding app users among a Weibo account's follows. Some model calls
 * take a Weibo access token and return raw Weibo beans. Others return the app server's wrapped
 * responses, such as binding a Weibo identity and following a user. The view moves between
 * loading, content, empty and error states and can refresh one row by its position.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.WeiBoFollows;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;
import com.caldebex.photon.model.bean.token.WeiboInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RecommendWBContract {
    interface View extends IView{
        void showContent(List<WeiBoFriendsInfo> weiBoFriendsInfos);
        void hideLoadingDialog();
        void showLoadingDialog();
        void showEmpty();
        void updateContent(int position);
        void showErrorView();
        void bindWeiboSuccess();
        void bindWeibofailure();
        void showerrcode(String errorcode);
    }
    interface Model extends IModel {
        /**
         * Takes comma-joined Weibo ids and returns the matching friends from the app server.
         */
        Observable<BaseResponseBean<List<WeiBoFriendsInfo>>> getWeiboFollowShip(String ids);
        Observable<WeiboInfo> getWeiBoUserShow(String access_token,String account_id);
        Observable<BaseResponseBean<UserInfoDetail>> bindWeiBo(String uid, String nickName);
        Observable<BaseResponseBean<AccountInfo>> followUser(String userId);
        /**
         * cursor is an int paging position sent with the token and uid; the Weibo follows bean
         * comes back unwrapped.
         */
        Observable<WeiBoFollows> getWeiboFollows(String access_token,String uid,int cursor);
    }
}
