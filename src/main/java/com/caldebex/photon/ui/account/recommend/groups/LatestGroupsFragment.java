/*
 * A group list that asks the circle service for the latest groups. It passes the last group name
 * from the base fragment and a page size of 12. It logs a follow analytics event tagged as the
 * newest list after the base follow handling, and it supplies its own title.
 */
package com.caldebex.photon.ui.account.recommend.groups;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.InterestGroups;

import io.reactivex.Observable;

import java.util.List;

public class LatestGroupsFragment extends BaseGroupsFragment {
    @Override
    Observable<BaseResponseBean<List<InterestGroups>>> getObservable(String lastGroupName) {
        return mCircleService.getLatestGroups(lastGroupName, 12);
    }

    @Override
    public void onFollowUserClick(InterestGroups data, int position) {
        super.onFollowUserClick(data, position);
        AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "From", "CircleRecommendList_Newest");
    }

    @Override
    int getTitle() {
        return R.string.recommend_groups_latest_title;
    }
}
