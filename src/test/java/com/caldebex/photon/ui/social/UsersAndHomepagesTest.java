package com.caldebex.photon.ui.social;

import static com.caldebex.photon.ui.FeedsTest.scrollTo;
import static com.caldebex.photon.ui.FeedsTest.work;
import static com.caldebex.photon.ui.social.Screens.await;
import static com.caldebex.photon.ui.social.Screens.count;
import static com.caldebex.photon.ui.social.Screens.next;
import static com.caldebex.photon.ui.social.Screens.open;
import static com.caldebex.photon.ui.social.Screens.sent;
import static com.caldebex.photon.ui.social.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.StartTest;
import com.caldebex.photon.digitalcollection.view.DigitalRecordView;
import com.caldebex.photon.model.bean.RecommendTelBean;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.FeedsTest;
import com.caldebex.photon.ui.account.recommend.TelBookFragment;
import com.caldebex.photon.ui.account.homepage.GuestHomePageActivity;
import com.caldebex.photon.ui.account.homepage.MyHomePageActivity;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.ad.FullAdHelper;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Recommended users (following one), the home full-screen ad, users' homepages (a guest's and one's own),
 * a tag gallery and the selected works, each opened as its link or tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UsersAndHomepagesTest {
    private final BackendStandIn server = StandInApplication.standIn;
    private ActivityController<HomeActivity> home;

    @Before
    public void agreed() {
        Screens.agreed();
    }

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void recommendedUsersShowAndOneIsFollowed() throws Exception {
        signIn();
        server.put("/api/group/recommend-simple-user", JsonParser.parseString("[" + user("bob", "Bob Brown") + ","
                + user("cal", "Cal Smith") + "]"));
        server.put("/api/home/follow-user", JsonParser.parseString("{\"name\":\"cal\"}"));
        Activity recommend = open("pixbe://recommend.user.main");
        await(recommend, "Bob Brown");
        StartTest.shot(recommend, "social-recommended-users");
        View bob = row(recommend, R.id.recommend_recycler_view, 0);
        assertEquals("String fans number: 3", ((TextView) bob.findViewById(R.id.user_fans_number)).getText().toString());
        assertEquals("String work number: 2", ((TextView) bob.findViewById(R.id.user_product_number)).getText().toString());
        scrollTo(recommend, "Cal Smith");
        int before = count("/api/home/follow-user");
        row(recommend, R.id.recommend_recycler_view, 1).findViewById(R.id.follow_button).performClick();
        await(() -> count("/api/home/follow-user") > before);
        assertEquals("cal", sent("/api/home/follow-user").get("targetUser"));
        await(recommend, recommend.getString(R.string.home_title_followed));
    }

    @Test
    public void contactsTabFollowsAContactAndShowsItFollowed() throws Exception {
        signIn();
        server.put("/api/home/follow-user", JsonParser.parseString("{\"name\":\"gus\"}"));
        Activity recommend = open("pixbe://recommend.user.main");
        ((ViewPager) recommend.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        Screens.idle();
        TelBookFragment contacts = null;
        for (androidx.fragment.app.Fragment fragment : ((FragmentActivity) recommend).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TelBookFragment) {
                contacts = (TelBookFragment) fragment;
            }
        }
        // the contacts as the phone-book answer gives them (the stand-in can't sign that answer as the server does)
        Method shown = TelBookFragment.class.getDeclaredMethod("getTelBookSuccess", RecommendTelBean.class);
        shown.setAccessible(true);
        shown.invoke(contacts, new Gson().fromJson("{\"unfollowList\":[{\"name\":\"gus\",\"nickname\":\"Gus Hall\","
                + "\"phoneName\":\"Gus\"}]}", RecommendTelBean.class));
        await(recommend, "Gus Hall");
        RecyclerView list = contacts.getView().findViewById(R.id.rv_recommend);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.follow_button).performClick();
        String followed = recommend.getString(R.string.home_title_followed);
        await(() -> {
            TextView button = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.follow_button);
            return button.isShown() && followed.equals(button.getText().toString());
        });
        assertEquals("gus", sent("/api/home/follow-user").get("targetUser"));
    }

    @Test
    public void operatorRecommendedUsersShowAndOneIsFollowed() throws Exception {
        signIn();
        server.put("/api/account/preference-users-info", JsonParser.parseString("{\"list\":["
                + "{\"name\":\"dan\",\"post_count\":4,\"userInfoDetail\":{\"account\":{\"name\":\"dan\",\"nickname\":\"Dan Wu\"}}},"
                + "{\"name\":\"eve\",\"post_count\":6,\"userInfoDetail\":{\"account\":{\"name\":\"eve\",\"nickname\":\"Eve Park\"}}}]}"));
        server.put("/api/home/follow-user", JsonParser.parseString("{\"name\":\"eve\"}"));
        Activity preference = open("pixbe://operate.user.recommend.list");
        await(preference, "Dan Wu");
        StartTest.shot(preference, "social-operator-recommended-users");
        scrollTo(preference, "Eve Park");
        int before = count("/api/home/follow-user");
        RecyclerView list = (RecyclerView) findList(preference.getWindow().getDecorView());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rmd_user_follow_button).performClick();
        await(() -> count("/api/home/follow-user") > before);
        assertEquals("eve", sent("/api/home/follow-user").get("targetUser"));
        await(preference, preference.getString(R.string.home_title_followed));
    }

    @Test
    public void homeShowsItsFullScreenAdsOneAfterAnotherAndOpensAnAdsTarget() throws Exception {
        // the ads are asked of the server at a process's first home screen: earlier tests' home screens were that
        Field firstHome = FullAdHelper.class.getDeclaredField("isFirst");
        firstHome.setAccessible(true);
        firstHome.set(null, true);
        server.put("/api/home/list-by-ad-type", JsonParser.parseString("{\"refreshCycle\":60000,\"advertisements\":["
                + "{\"id\":71,\"title\":\"Summer contest\",\"cover\":\"http://127.0.0.1/ad1.png\",\"expireTime\":4102444800000,"
                + "\"target\":\"pixbe://homePage.main?account=bob\"},"
                + "{\"id\":72,\"title\":\"New filters\",\"cover\":\"http://127.0.0.1/ad2.png\",\"expireTime\":4102444800000}]}"));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        await(() -> shown(activity) != null);
        assertTrue(server.received("/api/home/list-by-ad-type").stream().anyMatch(query -> "full-screen".equals(query.get("adType"))));
        StartTest.shot(activity, "social-full-screen-ad");
        DialogFragment first = shown(activity);
        ScreenSteps.tap(first.getDialog().findViewById(R.id.close_btn));
        await(() -> shown(activity) != null && shown(activity) != first);
        shown(activity).getDialog().findViewById(R.id.iv_advertisement).performClick();
        assertEquals(GuestHomePageActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void guestHomepageShowsTheUsersWorksAndReposts() throws Exception {
        server.put("/api/common/user-info", JsonParser.parseString("{\"accountInfo\":{\"name\":\"bob\",\"follower_count\":4,"
                + "\"json_metadata\":\"{\\\"account\\\":{\\\"name\\\":\\\"bob\\\",\\\"nickname\\\":\\\"Bob Brown\\\"}}\"}}"));
        server.put("/api/common/user-works", JsonParser.parseString("{\"list\":["
                + work("bob", "p9", "Bob Brown", "Harbour lights") + "," + work("bob", "p10", "Bob Brown", "Old bridge") + ","
                + work("bob", "p13", "Bob Brown", "Night song").replaceFirst("\\{",
                        "{\"customType\":1,\"digitalCollectionMint\":{\"itemName\":\"Moon tune\",\"itemType\":\"audio\"},") + "]}"));
        server.put("/api/common/user-forward-info-list", JsonParser.parseString("{\"list\":["
                + work("cal", "p11", "Cal Smith", "Reposted dunes") + "," + work("dan", "p12", "Dan Wu", "Reposted pier") + "]}"));
        Activity homepage = open("pixbe://homePage.main?account=bob");
        assertEquals(GuestHomePageActivity.class, homepage.getClass());
        await(homepage, "Bob Brown");
        homepage.findViewById(R.id.homepage_qr).performClick(); // his card links to him
        assertTrue(next(homepage).getStringExtra("url").contains("share-card-personal/bob"));
        scrollTo(homepage, "Harbour lights");
        scrollTo(homepage, "Old bridge");
        assertEquals("bob", sent("/api/common/user-works").get("account"));
        StartTest.shot(homepage, "social-guest-homepage");
        // his music piece opens its post page, where the cover in its music view shows
        scrollTo(homepage, "Night song");
        ScreenSteps.tap(FeedsTest.find(homepage.getWindow().getDecorView(), "Night song", true));
        Activity post = ScreenSteps.next(homepage);
        scrollTo(post, "Moon tune");
        assertTrue("the cover has a height", ScreenSteps.find(post.getWindow().getDecorView(), DigitalRecordView.class).getHeight() > 0);
        ((ViewPager) homepage.findViewById(R.id.homepage_viewpager)).setCurrentItem(1, false);
        scrollTo(homepage, "Reposted dunes");
        scrollTo(homepage, "Reposted pier");
        assertEquals("bob", sent("/api/common/user-forward-info-list").get("account"));
    }

    @Test
    public void guestHomepageWithoutAProfileIsFollowed() throws Exception {
        signIn();
        server.put("/api/common/user-info?account=gil", JsonParser.parseString("{\"accountInfo\":{\"name\":\"gil\"}}"));
        server.put("/api/home/follow-user", JsonParser.parseString("{\"name\":\"gil\"}"));
        Activity homepage = open("pixbe://homePage.main?account=gil");
        TextView follow = homepage.findViewById(R.id.homepage_action_btn);
        await(() -> follow.getText().toString().equals(homepage.getString(R.string.home_title_follow)));
        follow.performClick();
        await(() -> follow.getText().toString().equals(homepage.getString(R.string.home_title_unfollow)));
        assertEquals("gil", sent("/api/home/follow-user").get("targetUser"));
    }

    @Test
    public void ownHomepagePagesItsWorksFromTheLastOneShown() throws Exception {
        signIn();
        server.put("/api/common/user-works?account=ann", JsonParser.parseString("{\"list\":["
                + work("ann", "a1", "Ann Lee", "First light") + "," + work("ann", "a2", "Ann Lee", "Second wave") + "]}"));
        server.put("/api/common/user-works?account=ann&startPermlink=a2", JsonParser.parseString("{\"list\":["
                + work("ann", "a3", "Ann Lee", "Third hill") + "," + work("ann", "a4", "Ann Lee", "Fourth field") + "]}"));
        server.put("/api/common/user-works?account=ann&startPermlink=a4", JsonParser.parseString("{\"list\":[]}"));
        Activity homepage = open("pixbe://homePage.main?account=ann");
        assertEquals(MyHomePageActivity.class, homepage.getClass());
        scrollTo(homepage, "First light");
        assertFalse("no follow status on one's own page", homepage.findViewById(R.id.follow_status).isShown());
        StartTest.shot(homepage, "social-own-homepage");
        // the header scrolls away first, as a finger's scroll takes it
        ((AppBarLayout) homepage.findViewById(R.id.homepage_actionbar)).setExpanded(false, false);
        scrollTo(homepage, "Fourth field");
        assertTrue(server.received("/api/common/user-works").stream().anyMatch(query -> "a2".equals(query.get("startPermlink"))));
    }

    @Test
    public void tagGalleryShowsItsHotAndLatestWorks() throws Exception {
        server.put("/api/home/tag-gallery?sortType=money", JsonParser.parseString("{\"list\":["
                + work("gus", "p7", "Gus Hill", "Cat on a roof") + "," + work("hal", "p8", "Hal Ross", "Kitten nap") + "]}"));
        server.put("/api/home/tag-gallery?sortType=latest", JsonParser.parseString("{\"list\":["
                + work("ivy", "p13", "Ivy Moss", "Cat at the door") + "," + work("jon", "p14", "Jon Reed", "Two kittens") + "]}"));
        Activity gallery = open("pixbe://tag.detail?tag=cats");
        scrollTo(gallery, "Cat on a roof");
        scrollTo(gallery, "Kitten nap");
        assertEquals("cats", sent("/api/home/tag-gallery").get("terms"));
        StartTest.shot(gallery, "social-tag-gallery");
        ((ViewPager) gallery.findViewById(R.id.tag_gallery_view_pager)).setCurrentItem(1, false);
        scrollTo(gallery, "Cat at the door");
        scrollTo(gallery, "Two kittens");
    }

    @Test
    public void selectedWorksShowTheirSectionsAndWorks() throws Exception {
        server.put("/api/common/selected-works-list", JsonParser.parseString("{\"list\":["
                + "{\"id\":12,\"section\":12,\"title\":\"Editors' week 12\",\"releaseTime\":1700000000000,\"posts\":["
                + work("kim", "p15", "Kim Lowe", "Foggy pier") + "," + work("lea", "p16", "Lea Shaw", "Red door") + "]},"
                + "{\"id\":11,\"section\":11,\"title\":\"Editors' week 11\",\"releaseTime\":1699000000000,\"posts\":["
                + work("max", "p17", "Max Dale", "Night rain") + "]}]}"));
        Activity selected = open("pixbe://inspire.list");
        await(selected, "Editors' week 12");
        scrollTo(selected, "Kim Lowe");
        StartTest.shot(selected, "social-selected-works");
        scrollTo(selected, "Lea Shaw");
        scrollTo(selected, "Editors' week 11");
        scrollTo(selected, "Max Dale");
        assertEquals("0", sent("/api/common/selected-works-list").get("loadType"));
    }

    @Test
    public void aSelectedWorkWithNoImagesShowsItsOwnLikes() throws Exception {
        server.put("/api/common/selected-works-list", JsonParser.parseString("{\"list\":[{\"id\":12,\"section\":12,"
                + "\"title\":\"Editors' week 12\",\"releaseTime\":1700000000000,\"posts\":[" + work("kim", "p15", "Kim Lowe", "Foggy pier")
                + "," + work("lea", "p16", "Lea Shaw", "Red door") + "," + work("max", "p17", "Max Dale", "Night rain")
                + "," + work("ada", "p19", "Ada Moss", "Low tide") + "," + work("bo", "p20", "Bo Lin", "Old mill")
                + ",{\"author\":\"ned\",\"permlink\":\"p18\",\"nickName\":\"Ned Ray\",\"likeNum\":7,\"images\":[]}]}]}"));
        Activity selected = open("pixbe://inspire.list");
        scrollTo(selected, "Ned Ray");
        // the post with no images comes in a row another post had, and shows its own like count
        View ned = row(selected, R.id.selected_works_recycler_view, 6);
        assertEquals("7", ((TextView) ned.findViewById(R.id.liker_number_view)).getText().toString());
    }

    private static DialogFragment shown(HomeActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getTag() != null && fragment.getTag().startsWith("fullAdDialog")
                    && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    private static String user(String name, String nickname) {
        return "{\"name\":\"" + name + "\",\"follower_count\":3,\"post_count\":2,\"json_metadata\":\"{\\\"account\\\":"
                + "{\\\"name\\\":\\\"" + name + "\\\",\\\"nickname\\\":\\\"" + nickname + "\\\"}}\"}";
    }

    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first shown list under the view. */
    private static View findList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
