package com.caldebex.photon.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.event.StartSearchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

/**
 * The group search page listens for the query the search box posts: a query shows the network results, an
 * empty one brings back the local history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchGroupsFragmentTest {

    @Test
    public void postedQuerySwitchesBetweenLocalAndNetworkResults() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchGroupsFragment page = SearchGroupsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment local = page.getChildFragmentManager().findFragmentByTag("discover");
        Fragment network = page.getChildFragmentManager().findFragmentByTag("user");
        assertFalse(local.isHidden());
        assertTrue(network.isHidden());

        EventBus.getDefault().post(new StartSearchEvent("leica"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(local.isHidden());
        assertFalse(network.isHidden());

        EventBus.getDefault().post(new StartSearchEvent(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(local.isHidden());
        assertTrue(network.isHidden());
    }
}
