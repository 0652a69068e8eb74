/*
 * Base for post list pages that get post action results from a presenter and update the matching
 * row in place. Each result callback reads the error code. An empty code means success, and
 * forwarding also treats the repeat codes as success. An invalid token hands off to
 * SessionHelper.tokenExpired, and any other code becomes a toast. On success the post is updated
 * and its row redrawn through notifyItem. Forwards and deletes are also posted on EventBus.
 * Subclasses supply the adapter, recycler, keyboard and video views, and initView links the
 * recycler's scrolling to the HideFBtnListener.
 */
package com.caldebex.photon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ReportPicture;
import com.caldebex.photon.presenter.IPostActionBasePresenter;
import com.caldebex.photon.ui.PBaseFragment;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.ui.adapter.posts.SimplePostsListActionsListener;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.UploadManager;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.KeyboardInputView;
import com.caldebex.photon.widget.video.PixVideoView;
import com.caldebex.photon.widget.video.VideoPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldera.ccomponent.BasePresenter;

import org.simple.eventbus.EventBus;

/**
 * A page of posts with the post actions (forward, collect, report, delete, follow) answered in
 * place; scrolling down hides the host's publish button and scrolling up shows it again.
 */
public abstract class CommonPostFragment<P extends BasePresenter> extends PBaseFragment<P>
        implements IPostActionBasePresenter.IPostActionBaseView, UploadManager.UploadCallBack {

    /**
     * Holds the root view returned by the parent's onCreateView.
     */
    protected View convertView;
    protected VideoPresenter mVideoPresenter;
    /**
     * True until the page has shown its first data.
     */
    protected boolean isFirst = true;
    /**
     * Null until setHideFBtn is called; scroll events do nothing while it is null.
     */
    private HideFBtnListener mHideFBtnListener;

    protected abstract BaseQuickAdapter getListAdapter();

    protected abstract KeyboardInputView getKeyboradView();

    protected abstract PixVideoView getPixVideoView();

    protected abstract RecyclerView getRecyclerView();

    /**
     * Reloads after a failed first load.
     */
    protected abstract void refreshByError();

    public abstract int getFromType();

    public void setHideFBtn(HideFBtnListener listener) {
        mHideFBtnListener = listener;
    }

    /**
     * Makes the page load on its next showing, as a page a pager has just created.
     */
    public void initPrepare() {
        firstVisible = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept so subclasses can reach it after creation.
        convertView = super.onCreateView(inflater, container, savedInstanceState);
        return convertView;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // Each scroll frame reports once. A positive dy (content moving up) hides the
                    // button, a negative dy shows it, and zero is ignored, so the listener gets
                    // repeated calls.
                    if (mHideFBtnListener == null || dy == 0) {
                        return;
                    }
                    if (dy > 0) {
                        mHideFBtnListener.hideFBtn();
                    } else {
                        mHideFBtnListener.showFBtn();
                    }
                }
            });
        }
    }

    @Override
    public void onFirstUserVisible() {
        isFirst = false;
    }

    @Override
    public void onDestroyView() {
        // The soft keyboard is closed while its view still exists, before the parent tears the
        // view down.
        if (getKeyboradView() != null) {
            KeyboardUtils.hideSoftInput(getKeyboradView());
        }
        super.onDestroyView();
    }

    private void handleError(String errorCode) {
        // An expired token ends the session instead of showing a toast.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }

    /**
     * The position is used as given, as an adapter position that counts header rows.
     * onDeletePostDone subtracts the header count because remove takes a data index.
     */
    private void notifyItem(int position) {
        if (getListAdapter() != null) {
            getListAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void onForwardDone(DiscoverHotspot data, int position, boolean isForward, String errorCode) {
        // A repeat code still updates the local state and count. For example, forwarding a post
        // with 10 forwards sets the flag and shows 11.
        if (TextUtils.isEmpty(errorCode) || ResponseCode.isRepeatForwardCode(errorCode)
                || ResponseCode.isRepeatUnForwardCode(errorCode)) {
            data.setTransmit(isForward);
            data.setTransmitNum(data.getTransmitNum() + (isForward ? 1 : -1));
            notifyItem(position);
            // Other screens showing this post get the new forward state through the event.
            EventBus.getDefault().post(new RefreshDetailEvent(data));
            PixbeToastUtils.showShort(getString(isForward ? R.string.transmit_success : R.string.repeal_transmit_success));
        } else {
            handleError(errorCode);
        }
    }

    @Override
    public void onPostForwardUIStatusChanged(DiscoverHotspot post, int position, boolean isForwarding) {
        // Only a row flag changes while the request runs; the result arrives in onForwardDone.
        post.setClickTransmit(isForwarding);
        notifyItem(position);
    }

    @Override
    public void onCollectDone(DiscoverHotspot post, int position, boolean isCollect, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            post.setCollection(isCollect);
            notifyItem(position);
        } else {
            handleError(errorCode);
        }
    }

    @Override
    public void onReportDone(DiscoverHotspot post, int position, ReportPicture result, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            PixbeToastUtils.showShort(getString(R.string.follow_report_success));
        } else {
            handleError(errorCode);
        }
    }

    @Override
    public void onDeletePostDone(DiscoverHotspot data, int position, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            if (getListAdapter() != null) {
                // With one header row, adapter position 5 removes data index 4.
                getListAdapter().remove(position - getListAdapter().getHeaderLayoutCount());
            }
            // The works id is null when the post has no AI work info.
            String aiWorksId = data.getAiCreateWorkInfo() == null ? null : data.getAiCreateWorkInfo().getId();
            DeletePictureEvent event = new DeletePictureEvent(data.getAuthor(), data.getPermlink(), aiWorksId, data.getBlog());
            event.setPostType(data.getPostsType());
            EventBus.getDefault().post(event);
        } else {
            handleError(errorCode);
        }
    }

    @Override
    public void onFollowDone(IPhotoItem item, boolean isRemake, int position, boolean isFollow, String errorCode) {
        if (!TextUtils.isEmpty(errorCode)) {
            handleError(errorCode);
            return;
        }
        // Only DiscoverHotspot items change state, but every item still gets the toast and the row
        // redraw.
        if (item instanceof DiscoverHotspot) {
            ((DiscoverHotspot) item).setFollow(isFollow);
            ((DiscoverHotspot) item).setFollowed(isFollow);
        }
        PixbeToastUtils.showShort(getString(isFollow ? R.string.string_follow_success : R.string.string_follow_cancel));
        notifyItem(position);
    }

    @Override
    public void onShowDialogLoading() {
        // Dialog loading maps onto the fragment's own loading view.
        showLoading();
    }

    @Override
    public void onHideDialogLoading() {
        dismissLoading();
    }

    /**
     * Nothing is shown while a follow runs; hiding or resetting only redraws the row.
     */
    @Override
    public void showFollowLoading(IPhotoItem post, int position) {
    }

    @Override
    public void hideFollowLoading(IPhotoItem post, int position) {
        notifyItem(position);
    }

    @Override
    public void resetFollowLoading(IPhotoItem post, int position) {
        notifyItem(position);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        PixbeToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * Post actions of the list; a comment opens the post with the comment box ready.
     */
    protected class AdapterListener extends SimplePostsListActionsListener {
        /**
         * The parent listener always receives this fragment's recycler rather than one passed in.
         */
        public AdapterListener(IPostActionBasePresenter presenter, FragmentActivity context, RecyclerView.Adapter adapter, boolean isGroupCreate) {
            super(presenter, context, adapter, CommonPostFragment.this.getRecyclerView(), isGroupCreate);
        }

        @Override
        public void onCommentClick(DiscoverHotspot data, int position) {
            // The detail screen opens only when a session is open; the extras open the post with
            // the comment keyboard shown.
            SessionHelper.isSessionOpened(mActivity, () -> {
                Intent intent = new Intent(mActivity, RecordDetailActivity.class);
                intent.putExtra("posts", data);
                intent.putExtra("showKeyboard", true);
                mActivity.startActivity(intent);
            }, new LoginHelper.CancelCallback[0]);
        }
    }

    public interface HideFBtnListener {
        void showFBtn();

        void hideFBtn();
    }
}
