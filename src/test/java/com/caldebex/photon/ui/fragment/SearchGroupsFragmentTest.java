/*
 * Robolectric tests that host SearchGroupsFragment in a bare FragmentActivity and post
 * StartSearchEvent on the default EventBus. After each post they read which of its two child
 * fragments is hidden. Each test marks the protocol read and calls initSDK after the host is set
 * up but before the fragment is added. The main looper is idled after posts so the page's handling
 * has run before any assertion.
 */
package com.caldebex.photon.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.event.StartSearchEvent;
import com.caldebex.photon.utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

/**
 * The group search page listens for the query the search box posts: a query shows the network results and is
 * sent to the server, an empty one brings back the local history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = StandInApplication.class)
public class SearchGroupsFragmentTest {
    private static final String TERMS = "/api/group/groups-by-terms";


    @Test
    public void recreatedPageHoldsOneOfEachChild() throws Exception {
        // setup() moves the host through create, start and resume, so commitNow can attach the
        // fragment at once.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SharePreferenceUtils.putProtocolRead(true);
        ((PhotonApplication) controller.get().getApplication()).initSDK();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SearchGroupsFragment.newInstance(), "groups").commitNow();
        // Recreating the host rebuilds the page and its children from saved state. The checks
        // below then prove the page did not add a second pair of children on top of the restored
        // ones.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored instance is looked up again by its tag, because the activity it was first
        // added to has been destroyed.
        Fragment page = controller.get().getSupportFragmentManager().findFragmentByTag("groups");
        EventBus.getDefault().post(new StartSearchEvent("leica"));
        shadowOf(Looper.getMainLooper()).idle();
        // There must be exactly one local and one network child; a larger count would mean the
        // restored children were duplicated.
        assertEquals(2, page.getChildFragmentManager().getFragments().size());
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            // After a query only the network child may be visible; every other child must be
            // hidden.
            assertEquals(child + " shown", child instanceof SearchGroupsNetworkFragment, !child.isHidden());
        }
    }

    @Test
    public void postedQuerySwitchesBetweenLocalAndNetworkResults() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharePreferenceUtils.putProtocolRead(true);
        ((PhotonApplication) host.getApplication()).initSDK();
        SearchGroupsFragment page = SearchGroupsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The local history child is tagged "discover" and the network child "user"; the tests
        // find them by these tags, not by class.
        Fragment local = page.getChildFragmentManager().findFragmentByTag("discover");
        Fragment network = page.getChildFragmentManager().findFragmentByTag("user");
        assertFalse(local.isHidden());
        assertTrue(network.isHidden());

        int before = StandInApplication.standIn.received(TERMS).size();
        EventBus.getDefault().post(new StartSearchEvent("leica"));
        // The request leaves the main thread, so the loop idles the looper and sleeps in 20 ms
        // steps until a new entry arrives. It gives up after 200 rounds, about 4 s, and leaves
        // failure to the asserts below.
        for (int i = 0; i < 200 && StandInApplication.standIn.received(TERMS).size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(local.isHidden());
        assertFalse(network.isHidden());
        // Index before is the first request after the post, and its keyWord must be the posted
        // text.
        assertEquals("leica", StandInApplication.standIn.received(TERMS).get(before).get("keyWord"));

        // An empty query switches back to the local history straight away, with no server round
        // trip to wait for.
        EventBus.getDefault().post(new StartSearchEvent(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(local.isHidden());
        assertTrue(network.isHidden());
    }
}
