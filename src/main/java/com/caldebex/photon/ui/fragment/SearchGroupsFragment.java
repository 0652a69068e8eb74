/*
 * Holds two child fragments in one container: a local one shown while the search text is empty and
 * a network one shown otherwise. Each StartSearchEvent from the event bus switches which one is
 * visible. The children are added once under fixed tags and looked up by tag when switching, so
 * switching also works after the fragment is recreated.
 */
package com.caldebex.photon.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldebex.photon.R;
import com.caldebex.photon.event.StartSearchEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchGroupsFragment extends Fragment {

    public static SearchGroupsFragment newInstance() {
        SearchGroupsFragment fragment = new SearchGroupsFragment();
        return fragment;
    }

    private SearchGroupsLocalFragment tagLocalFragment;
    private SearchGroupsNetworkFragment tagNetworkFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so search events reach updateSearchResult
        // only in between.
        EventBus.getDefault().register(this);
        // When the child manager already holds restored children, adding them again would stack
        // duplicates in search_content, so they are created and added only when the tag is absent.
        if (getChildFragmentManager().findFragmentByTag("discover") == null) {
            tagLocalFragment = SearchGroupsLocalFragment.newInstance();
            tagNetworkFragment = SearchGroupsNetworkFragment.newInstance();

            getChildFragmentManager().beginTransaction()
                    .add(R.id.search_content, tagLocalFragment, "discover")
                    .add(R.id.search_content, tagNetworkFragment, "user")
                    .show(tagLocalFragment)
                    .hide(tagNetworkFragment)
                    .commit();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void updateSearchResult(StartSearchEvent startSearchEvent) {
        // The fields are read back from the manager because they stay null when the children were
        // restored rather than created in onActivityCreated.
        tagLocalFragment = (SearchGroupsLocalFragment) getChildFragmentManager().findFragmentByTag("discover");
        tagNetworkFragment = (SearchGroupsNetworkFragment) getChildFragmentManager().findFragmentByTag("user");
        // A null or empty search result shows the local fragment; any text shows the network
        // results.
        if (TextUtils.isEmpty(startSearchEvent.getResult())) {
            getChildFragmentManager().beginTransaction().show(tagLocalFragment).hide(tagNetworkFragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().hide(tagLocalFragment).show(tagNetworkFragment).commit();
        }
    }

}
