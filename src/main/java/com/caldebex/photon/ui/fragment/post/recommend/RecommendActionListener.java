/*
 * Handles taps on recommendation rows in a feed. Follow requests go to the presenter, and "more"
 * opens the user recommendation screen. A user tap opens that user's home page, found from JSON
 * profile metadata. A photo tap opens the post once the session check passes.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.PostActionBasePresenter;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecommendActionListener implements IRecommendActionListener<IPhotoItem> {
    protected PostActionBasePresenter mPresenter;
    private FragmentActivity mActivity;
    private Gson mGson;

    public RecommendActionListener(PostActionBasePresenter presenter, FragmentActivity activity, RecyclerView.Adapter adapter) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        this.mGson = new Gson();
    }

    @Override
    public void onFollowUserClick(IPhotoItem data, int position) {
        // Only user recommendations are followed; other item types are ignored.
        if (data instanceof DynamicUserRecommend) {
            mPresenter.follow(data, false, position, true);
        }
    }

    @Override
    public void onJoinGroupClick(IPhotoItem data) {

    }

    @Override
    public void onMoreClick() {
        UserRecommendActivity.startToRecommend(mActivity, "FocusMore");
    }

    @Override
    public void onItemClick(IPhotoItem data, final int position) {
        // The cast expects a DynamicUserRecommend. With three users, positions 0 to 2 proceed and
        // 3 or more return early.
        List<UserInfo> userInfos = ((DynamicUserRecommend) data).getUserInfos();
        //防止闪退
        if (position > userInfos.size() - 1) {
            return;
        }
        UserInfo info = userInfos.get(position);
        try {
            // Profile name and nickname come from the user's JSON metadata. A parse failure, a
            // null result or a missing profile throws, and the catch turns that into a tap that
            // does nothing.
            UserInfoDetailBean bean = mGson.fromJson(info.getJson_metadata(), new TypeToken<UserInfoDetailBean>() {
            }.getType());
            UserInfoDetail proFile = bean.getProFile();
            // The signed-in user's own name opens the owner home page; any other name opens the
            // guest page with that name and nickname.
            if (Session.isOwnerUser(proFile.getName())) {
                ActivityHelper.launchHomePage(mActivity);
            } else {
                ActivityHelper.launchGuestHomePage(mActivity, proFile.getName(), null, null, proFile.getNickname());
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPhotoItemClick(IPhotoItem data, int position) {
        // The block runs as the callback of SessionHelper.isSessionOpened, with no cancel
        // callbacks. Hotspots marked as transmit-click or illegal are skipped; others open
        // RecordDetailActivity keyed by author and permlink.
        SessionHelper.isSessionOpened(mActivity, () -> {
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot hotspot = (DiscoverHotspot) data;
                if (hotspot.isClickTransmit() || hotspot.isIllegal()) {
                    return;
                }
                Intent intent = new Intent(mActivity, RecordDetailActivity.class);
                intent.putExtra("author", hotspot.getAuthor());
                intent.putExtra("permlink", hotspot.getPermlink());
                mActivity.startActivity(intent);
            }
        }, new LoginHelper.CancelCallback[0]);

    }
}
