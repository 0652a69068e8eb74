/*
 * Fills the works ranking. newInstance stores the filter type in the arguments, and genAdapter
 * builds a WorksRankAdapter that hands work selection to SimpleSelectedWorksListener.
 * parseRespData turns each response page into list rows.
 */
package com.caldebex.photon.ui.account.leaderboard;

import android.os.Bundle;

import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.LeaderBoardPageInfo;
import com.caldebex.photon.ui.photo.SimpleSelectedWorksListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The ranking of works: a description row, then the works in rank order.
 */
public class WorksRankFragment extends BasePIXTRankFragment {

    public static WorksRankFragment newInstance(FilterType filterType) {
        // The filter type is stored as a Serializable argument, so the fragment keeps it when
        // Android recreates it.
        Bundle args = new Bundle(1);
        args.putSerializable(PARAMS_FILTER_TYPE, filterType);
        WorksRankFragment fragment = new WorksRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    BaseQuickAdapter genAdapter() {
        WorksRankAdapter adapter = new WorksRankAdapter(mFilterType, getActivity());
        adapter.setWorksListener(new SimpleSelectedWorksListener(getActivity(), this, null));
        return adapter;
    }

    @Override
    void parseRespData(boolean isClear, List itemList, LeaderBoardPageInfo data) {
        List<DiscoverHotspot> works;
        try {
            // The page's list is converted to DiscoverHotspot objects; any failure is treated as
            // an empty page.
            works = mGson.fromJson(data.getList(), new TypeToken<List<DiscoverHotspot>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            works = null;
        }
        // An empty or unreadable page adds nothing, not even the description row.
        if (works == null || works.isEmpty()) {
            return;
        }
        // isClear marks a fresh first page. The description row with the update cycle goes first,
        // and later pages only append works.
        if (isClear) {
            itemList.add(new LeaderBoardDesItem(data.getUpdateCycle()));
        }
        itemList.addAll(works);
    }
}
