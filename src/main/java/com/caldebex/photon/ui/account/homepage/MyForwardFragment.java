/*
 * Shows the signed-in user's own reposts. On init it sets up the empty view with a button that
 * posts a hot-tab DiscoverEvent and returns to HomeActivity. It then shows the loading state and
 * starts the first load once a session is open. Clicking an item opens HomeUserDetailActivity at
 * that item's position among the listed DiscoverHotspot items, and hands over the same list
 * through a sticky event.
 */
package com.caldebex.photon.ui.account.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caldebex.photon.R;
import com.caldebex.photon.event.DiscoverEvent;
import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.HomeUserDetailActivity;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.PixgramUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MyForwardFragment extends IForwardFragment {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 设置空页面数据
        mEmptyImageView.setImageResource(R.drawable.home_user_no_transmit);
        mEmptyTextView.setText(R.string.empty_user_transmit);
        mEmptyBtn.setVisibility(View.VISIBLE);
        mEmptyBtn.setText(R.string.start_home_discover_button);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity back to the top and closes the
        // activities above it.
        mEmptyBtn.setOnClickListener(v -> {
            DiscoverEvent discoverEvent = new DiscoverEvent();
            discoverEvent.setCurrentTab(DiscoverEvent.TAB_HOT);
            EventBus.getDefault().post(discoverEvent);
            Intent intent = new Intent(getContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        switchState(STATE_LOADING);
        beforeLoadData(true);
    }

    @Override
    void beforeLoadData(final boolean isRefresh) {
        // The load runs only from SessionHelper's callback once a session is open.
        SessionHelper.isSessionOpened(getActivity(), () -> loadData(isRefresh));
    }

    @Override
    String getAccessToken() {
        // Without an open session, both the token and the account come back as empty strings.
        return Session.isSessionOpend() ? PixgramUtils.generateBearerAuthorization(
                Session.getActiveSession().getAccessToken().accessToken) : "";
    }

    @Override
    String getAccount() {
        return Session.isSessionOpend() ? Session.getActiveSession().getUserInfoDetail().getName() : "";
    }


    @Override
    void onUserClick(String author, String headerUrl, String nickName) {
        Session.isOwnerUser(author);
    }

    @Override
    void onItemClick(DiscoverHotspot data) {
        List<IPhotoItem> datas = new ArrayList<>();
        List<IPhotoItem> needData = mUserDataAdapter.getData();
        for (IPhotoItem item : needData) {
            if (item instanceof DiscoverHotspot) {
                datas.add(item);
            }
        }
        // The index is counted within the filtered list, so rows that are not DiscoverHotspot do
        // not shift it. indexOf returns -1 when data is not in the list.
        int index = datas.indexOf(data);

        startActivity(HomeUserDetailActivity.genIntent(mFilterUtils.getFilterType(),
                getContext(),
                getAccount(), true, !pageableData.isLastPage(), index, "PersonalMine", getNickName()));
        // The event is sticky, so the detail activity can still receive the list after it starts
        // and registers.
        EventBus.getDefault().postSticky(new HotspotDetailEvent(datas));
    }

    public String getNickName() {
        if (Session.tryToGetUserInfo() != null) {
            return Session.tryToGetUserInfo().getNickname();
        }
        return "";
    }

    @Override
    public String getAnalyticsKey() {
        return "PersonalMine_Reposts";
    }
}
