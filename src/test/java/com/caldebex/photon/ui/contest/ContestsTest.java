package com.caldebex.photon.ui.contest;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static com.caldebex.photon.ui.groups.ScreenSteps.await;
import static com.caldebex.photon.ui.groups.ScreenSteps.find;
import static com.caldebex.photon.ui.groups.ScreenSteps.laidOut;
import static com.caldebex.photon.ui.groups.ScreenSteps.next;
import static com.caldebex.photon.ui.groups.ScreenSteps.open;
import static com.caldebex.photon.ui.groups.ScreenSteps.sent;
import static com.caldebex.photon.ui.groups.ScreenSteps.sentCount;
import static com.caldebex.photon.ui.groups.ScreenSteps.signIn;
import static com.caldebex.photon.ui.groups.ScreenSteps.start;
import static com.caldebex.photon.ui.groups.ScreenSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.event.ContestChangeEvent;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.contest.bean.AccountContestReq;
import com.caldebex.photon.ui.FeedsTest;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Contest and event jobs, each opened as the app opens it, against the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContestsTest {
    private static final String ORGANISERS = "\"accounts\":[{\"account\":\"bob\",\"headerUrl\":\"\",\"nickname\":\"Bob Brown\"},"
            + "{\"account\":\"cal\",\"headerUrl\":\"\",\"nickname\":\"Cal Smith\"}]";
    private static final String CONTESTS = "[{\"id\":7,\"title\":\"Spring Photo Contest\",\"brief\":\"Flowers\",\"type\":1},"
            + "{\"id\":8,\"title\":\"Autumn Walk\",\"brief\":\"Leaves\",\"type\":1}]";

    private static final String POWER = "{\"power\":50,\"max_power\":100,\"powerConfig\":{\"postConsume\":5,\"commentConsume\":1,"
            + "\"likeConsume\":1,\"transmitConsume\":1,\"likeCommentConsume\":1}}";

    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
    }

    @Test
    public void eventsTabListsTheContests() throws Exception {
        server.put("/api/account/discover-tab", JsonParser.parseString(
                "[{\"id\":1,\"type\":1,\"title\":\"Contests\"},{\"id\":2,\"type\":2,\"title\":\"Events\"}]"));
        server.put("/api/common/discover-event-list", JsonParser.parseString(
                "{\"list\":" + CONTESTS + ",\"totalPage\":1,\"pageFlag\":1,\"totalRecord\":2}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_nav_layout).findViewWithTag(2).performClick();
        await(home, "Spring Photo Contest");
        assertTrue(shows(home.getWindow().getDecorView(), "Autumn Walk"));
        assertEquals("1", sent("/api/common/discover-event-list").get("type"));
        shot(home, "events-tab");
    }

    @Test
    public void contestDetailShowsItsOrganiser() throws Exception {
        server.put("/api/common/competition-detail", JsonParser.parseString("{\"id\":7,\"title\":\"Spring Photo Contest\","
                + ORGANISERS + ",\"status\":0,\"reviewStatus\":1,\"cancel\":0,\"subType\":1,\"needPassword\":0,"
                + "\"tags\":\"flowers\",\"sn\":\"A7\",\"postType\":0}"));
        Activity detail = open("pixbe://competition.main?id=7");
        await(detail, "Bob Brown");
        assertEquals("7", sent("/api/common/competition-detail").get("id"));
        shot(detail, "contest-detail");

        // the entries pager starts right under the header (cover, texts, tabs) and reaches the bottom of the screen
        View page = detail.findViewById(R.id.competition_page), tabs = detail.findViewById(R.id.competition_tab);
        View root = detail.findViewById(R.id.competition_root);
        assertEquals(top(tabs) + tabs.getHeight(), top(page));
        assertTrue(top(page) + page.getHeight() >= top(root) + root.getHeight());
        // a finger pushing the header up folds it away, and the pager then fills the screen under the tabs
        drag(detail.findViewById(R.id.competition_desc), -1500);
        assertEquals(top(tabs) + tabs.getHeight(), top(page));
        assertEquals(top(root) + root.getHeight(), top(page) + page.getHeight());
        assertTrue(top(tabs) < detail.findViewById(R.id.competition_cover).getHeight());
    }

    @Test
    public void contestTitleGrowsWhenItsLongTitleComesAfterTheFirstLayout() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ContestTitleView title = new ContestTitleView(host, null);
        host.setContentView(title, new android.view.ViewGroup.LayoutParams(-1, -2));
        title.setText("Spring", "A7");
        await(() -> title.getHeight() > 0);
        int oneLine = title.getHeight();
        // the contest's data comes later, with a title that takes several lines
        title.setText("Spring Photo Contest of the Old Botanical Garden by the River in the Morning Light", "A7");
        await(() -> title.getHeight() > 2 * oneLine);
    }

    @Test
    public void passwordContestRefusesAWrongPasswordThenSubmitPassesTheEnergyGateToThePicker() throws Exception {
        server.put("/api/account/user-power-info", JsonParser.parseString(POWER.replace("\"power\":50", "\"power\":0")));
        signIn();
        server.put("/api/common/competition-detail", JsonParser.parseString("{\"id\":9,\"title\":\"Secret Contest\","
                + ORGANISERS + ",\"status\":0,\"reviewStatus\":1,\"cancel\":0,\"subType\":1,\"needPassword\":1,"
                + "\"tags\":\"\",\"sn\":\"A9\",\"postType\":0}"));
        FragmentActivity detail = (FragmentActivity) open("pixbe://competition.main?id=9");
        await(detail, "Bob Brown");
        detail.findViewById(R.id.competition_submit).performClick();
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("passDialog") != null);
        DialogFragment pass = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("passDialog");

        server.fail("/api/account/verify-contest-pass", "E001", "wrong password");
        int before = server.received("/api/account/verify-contest-pass").size();
        ((EditText) pass.getView().findViewById(R.id.input_pass)).setText("wrongpass1");
        pass.getView().findViewById(R.id.submit).performClick();
        await(() -> server.received("/api/account/verify-contest-pass").size() > before);
        assertEquals("9", sent("/api/account/verify-contest-pass").get("id"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(pass.isAdded());
        assertEquals(null, energyDialog(detail));

        // the right password passes; with no energy loaded the energy gate stops the picker
        server.put("/api/account/verify-contest-pass", JsonParser.parseString("\"ok\""));
        ((EditText) pass.getView().findViewById(R.id.input_pass)).setText("rightpass2");
        pass.getView().findViewById(R.id.submit).performClick();
        await(() -> !pass.isAdded());
        await(() -> energyDialog(detail) != null);
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());

        // with energy the submit goes on to the picker
        ((DialogFragment) energyDialog(detail)).dismiss();
        server.put("/api/account/user-power-info", JsonParser.parseString(POWER));
        int asked = server.received("/api/account/user-power-info").size();
        signIn();
        await(() -> server.received("/api/account/user-power-info").size() > asked
                && com.caldebex.photon.ui.account.power.UserPowerManager.getInstance(app).canConsumeUserPower(0));
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.competition_submit).performClick();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(shadowOf(detail).getNextStartedActivity().getComponent().getClassName().endsWith("AlbumActivity"));
    }

    @Test
    public void winnerAgreesToGiveContactInfo() throws Exception {
        signIn();
        server.put("/api/account/contact-infomation", JsonParser.parseString(
                "{\"title\":\"Spring Photo Contest\",\"status\":0,\"imgUrl\":\"\"}"));
        server.put("/api/account/argee-contact-info", JsonParser.parseString("\"ok\""));
        Activity contact = open("pixbe://contest.contactinfo?id=7");
        await(contact, "Spring Photo Contest");
        TextView agree = contact.findViewById(R.id.btn_agree);
        assertTrue(agree.isEnabled());
        agree.performClick();
        await(() -> !agree.isEnabled());
        assertEquals("7", sent("/api/account/argee-contact-info").get("id"));
        assertEquals(app.getString(R.string.contact_provide), agree.getText().toString());
    }

    @Test
    public void awardCertificateLoadsItsPrizePage() throws Exception {
        signIn();
        Activity certificate = open("pixbe://competition.award?id=31&parentId=7");
        WebView web = certificate.findViewById(R.id.web_view);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("prizeId=31"));
    }

    @Test
    public void bonusDetailShowsTheReward() throws Exception {
        signIn();
        server.put("/api/account/bonus-reward", JsonParser.parseString("{\"account\":\"ann\",\"permlink\":\"p1\","
                + "\"reward\":12.5,\"type\":1,\"workType\":1,\"createTime\":1700000000000,\"imgUrl\":\"\"}"));
        Activity bonus = open("pixbe://bonusReward.detail?transactionId=55");
        await(bonus, app.getString(R.string.award_detail_editorchoice));
        assertEquals("55", sent("/api/account/bonus-reward").get("transId"));
    }

    @Test
    public void myContestsListsTheCreatedOnes() throws Exception {
        signIn();
        server.put("/api/account/account-contest", JsonParser.parseString("{\"list\":" + CONTESTS + "}"));
        Activity mine = start(new Intent(app, MyContestAct.class));
        await(mine, "Spring Photo Contest");
        laidOut(mine, "Spring Photo Contest");
        laidOut(mine, "Autumn Walk");
        shot(mine, "my-contests");
        assertEquals("created", sent("/api/account/account-contest").get("type"));
    }

    @Test
    public void deletingTheFirstOfMyContestsDropsItsRow() throws Exception {
        signIn();
        server.put("/api/account/account-contest", JsonParser.parseString("{\"list\":" + CONTESTS.replace("]",
                ",{\"id\":9,\"title\":\"Winter Light\",\"brief\":\"Snow\",\"type\":1}]") + "}"));
        server.put("/api/account/account-contest?page=2", JsonParser.parseString("{\"list\":[]}"));
        FragmentActivity mine = (FragmentActivity) start(new Intent(app, MyContestAct.class));
        await(mine, "Winter Light");
        ContestFragment created = null;
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContestFragment) {
                created = (ContestFragment) fragment;
            }
        }
        // the contest's screen deleted the first contest of the list; the list gets the event
        created.contestChanged(new ContestChangeEvent(7, ContestChangeEvent.Companion.getTYPE_DELETE()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, created.getMAdapter().getData().size());
        await(() -> !shows(mine.getWindow().getDecorView(), "Spring Photo Contest"));
        assertTrue(shows(mine.getWindow().getDecorView(), "Autumn Walk") && shows(mine.getWindow().getDecorView(), "Winter Light"));
    }

    @Test
    public void aNewSessionWithNoContestsLeftEmptiesMyContests() throws Exception {
        signIn();
        server.put("/api/account/account-contest", JsonParser.parseString("{\"list\":" + CONTESTS + "}"));
        server.put("/api/account/account-contest?page=2", JsonParser.parseString("{\"list\":[]}"));
        Activity mine = start(new Intent(app, MyContestAct.class));
        await(mine, "Spring Photo Contest");
        // the contests are gone on the server; signing in again refreshes the list
        server.put("/api/account/account-contest", JsonParser.parseString("{\"list\":[]}"));
        int asked = sentCount("/api/account/account-contest");
        signIn();
        await(() -> sentCount("/api/account/account-contest") > asked);
        await(mine, app.getString(R.string.no_create_contest));
        assertTrue(!shows(mine.getWindow().getDecorView(), "Spring Photo Contest"));
    }

    @Test
    public void contestSearchShowsTheMatches() throws Exception {
        signIn();
        server.put("/api/account/search-composite", JsonParser.parseString(
                "{\"contests\":" + CONTESTS + ",\"collectContests\":[{\"id\":9,\"title\":\"Spring Rain\"}],"
                + "\"otherContests\":[{\"id\":10,\"title\":\"Spring Birds\"}]}"));
        Activity search = start(new Intent(app, ContestSearchCompositeAct.class));
        ((EditText) search.findViewById(R.id.et_search_input)).setText("Spring");
        await(search, "Spring Photo Contest");
        assertEquals("Spring", sent("/api/account/search-composite").get("word"));
        // a drag on the results moves the whole page: the second result and the last group come fully into view
        drag(search.findViewById(R.id.recycler_view), -400);
        View second = row(search, "Autumn Walk");
        assertTrue("the second result shows whole", whole(second));
        assertTrue(whole(row(search, "Spring Birds")));
        shot(search, "contest-search");
        assertTrue(!((View) second.getParent()).canScrollVertically(1) && !((View) second.getParent()).canScrollVertically(-1));
    }

    @Test
    public void recreatedPrivateContestTurnsPublic() throws Exception {
        // a recreated private contest starts with empty password fields; the organiser picks public and saves
        AccountContestReq contest = new AccountContestReq();
        contest.setIsPrivate(1);
        contest.setRecreate(true);
        Activity privacy = start(new Intent(app, ContestPrivacySetAct.class).putExtra("data", contest));
        tap(privacy.findViewById(R.id.re_public));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView done = privacy.findViewById(R.id.btn_right);
        assertTrue("done enabled", done.isEnabled());
        tap(done);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), ((AccountContestReq) shadowOf(privacy).getResultIntent().getSerializableExtra("data")).getIsPrivate());
    }

    @Test
    public void organiserManagesTheContestAndItsAwards() throws Exception {
        signIn();
        server.put("/api/common/competition-detail", JsonParser.parseString("{\"id\":11,\"title\":\"Night Sky\","
                + ORGANISERS + ",\"status\":2,\"reviewStatus\":1,\"cancel\":0,\"subType\":1,\"needPassword\":0,"
                + "\"role\":2,\"tags\":\"stars\",\"sn\":\"A11\",\"postType\":0}"));
        server.put("/api/account/contest-manege-data", JsonParser.parseString(
                "{\"userTotal\":42,\"workTotal\":17,\"newUserTotal\":3,\"newWorkTotal\":2,\"privileges\":0}"));
        server.put("/api/account/contest-award-announcement", JsonParser.parseString("{\"status\":2,\"publicTime\":4102444800000,"
                + "\"selectionInstructions\":\"Judge fairly\",\"awards\":[{\"name\":\"Gold Star\",\"brief\":\"Best\",\"type\":3},"
                + "{\"name\":\"Silver Moon\",\"brief\":\"Second\",\"type\":3}]}"));
        Activity detail = open("pixbe://competition.main?id=11");
        await(detail, app.getString(R.string.contest_manage));
        detail.findViewById(R.id.competition_submit).performClick();
        Activity manage = next(detail);
        assertTrue(manage instanceof ContestManageAct);
        await(manage, "42");
        assertEquals("11", sent("/api/account/contest-manege-data").get("id"));
        shot(manage, "contest-manage");
        tap(manage.findViewById(R.id.rela_prize));
        Activity awards = next(manage);
        assertTrue(awards instanceof ContestAwardAct);
        await(awards, "Silver Moon");
        assertTrue(shows(awards.getWindow().getDecorView(), "Gold Star"));
        assertEquals("11", sent("/api/account/contest-award-announcement").get("id"));
    }

    @Test
    public void awardManagementByDeepLinkListsThePrizes() throws Exception {
        signIn();
        server.put("/api/account/contest-award-announcement", JsonParser.parseString("{\"status\":2,\"publicTime\":4102444800000,"
                + "\"selectionInstructions\":\"Judge fairly\",\"awards\":[{\"name\":\"Gold Star\",\"brief\":\"Best\",\"type\":3},"
                + "{\"name\":\"Silver Moon\",\"brief\":\"Second\",\"type\":3}]}"));
        Activity awards = open("pixbe://contest.award?id=12");
        await(awards, "Gold Star");
        assertEquals("12", sent("/api/account/contest-award-announcement").get("id"));

        // a prize is added from the add row: its screen returns the prize, which the list then shows
        tap(find(awards.getWindow().getDecorView(), view -> view instanceof TextView
                && awards.getString(R.string.item_award_add).contentEquals(((TextView) view).getText())));
        Activity prize = next(awards);
        assertTrue(prize instanceof ContestPrizeAddAct);
        ((EditText) prize.findViewById(R.id.et_name)).setText("Bronze Sun");
        tap(prize.findViewById(R.id.btn_right));
        await(prize::isFinishing);
        shadowOf(awards).receiveResult(prize.getIntent(), shadowOf(prize).getResultCode(), shadowOf(prize).getResultIntent());
        await(awards, "Bronze Sun");
    }

    @Test
    public void organiserPicksAManagerFromTheFollowList() throws Exception {
        signIn();
        server.put("/api/account/manage-set-info", JsonParser.parseString(
                "{\"accounts\":[{\"name\":\"cal\",\"nickname\":\"Cal Smith\",\"headerUrl\":\"\"}],\"maxCount\":2,\"privileges\":0}"));
        server.put("/api/account/user-follows", JsonParser.parseString("{\"list\":[{\"following\":\"bob\",\"nickName\":\"Bob Brown\"},"
                + "{\"following\":\"cal\",\"nickName\":\"Cal Smith\"}]}"));
        server.put("/api/account/user-follows?cursor=cal", JsonParser.parseString("{\"list\":[]}")); // one page
        server.put("/api/account/add-contest-manage", JsonParser.parseString("\"ok\""));
        // as the contest's manage screen opens it
        Activity managers = start(new Intent(app, ContestManageSetAct.class).putExtra("id", "11").putExtra("private", 0));
        await(managers, "Cal Smith");
        tap(find(managers.getWindow().getDecorView(), view -> view instanceof TextView
                && app.getString(R.string.string_add).contentEquals(((TextView) view).getText())));
        await(() -> shadowOf(managers).peekNextStartedActivity() != null);
        Intent opened = shadowOf(managers).getNextStartedActivity();
        Activity pick = start(opened);
        await(pick, "Bob Brown");
        pastFastClick();
        tap(find(pick.getWindow().getDecorView(), view -> view instanceof TextView && "Bob Brown".contentEquals(((TextView) view).getText())));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pastFastClick();
        tap(pick.findViewById(R.id.btn_next_step));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(pick.isFinishing());
        assertEquals("bob", shadowOf(pick).getResultIntent().getStringExtra("account"));

        int added = sentCount("/api/account/add-contest-manage");
        shadowOf(managers).receiveResult(opened, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        await(() -> sentCount("/api/account/add-contest-manage") > added);
        assertEquals("bob", sent("/api/account/add-contest-manage").get("account"));
        assertEquals("11", sent("/api/account/add-contest-manage").get("id"));
    }

    @Test
    public void createContestPassesTheRealNameGateThenRefusesAnEmptyTitle() throws Exception {
        signIn();
        server.fail("/api/account/contest-verification", "183", "real name first");
        Activity protocol = start(new Intent(app, ContestProtocolAct.class));
        WebView web = find(protocol.getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        await(() -> protocol.findViewById(R.id.btn_create_group).isEnabled());
        pastFastClick();
        protocol.findViewById(R.id.btn_create_group).performClick();
        com.afollestad.materialdialogs.MaterialDialog realName =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        realName.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertEquals(com.caldebex.photon.ui.account.identity.IdentityVerifyActivity.class.getName(),
                shadowOf(protocol).getNextStartedActivity().getComponent().getClassName());

        server.put("/api/account/contest-verification", JsonParser.parseString("{\"maxRewardsNum\":3,\"reviewTime\":3}"));
        ContestProtocolAct again = (ContestProtocolAct) start(new Intent(app, ContestProtocolAct.class));
        WebView web2 = find(again.getWindow().getDecorView(), WebView.class);
        shadowOf(web2).getWebViewClient().onPageFinished(web2, shadowOf(web2).getLastLoadedUrl());
        await(() -> again.findViewById(R.id.btn_create_group).isEnabled());
        pastFastClick();
        again.findViewById(R.id.btn_create_group).performClick();
        Activity create = next(again);
        assertTrue(create instanceof CreateContestAct);
        shot(create, "create-contest");
        // a new contest has no rules yet: the rules row shows its hint
        TextView rules = create.findViewById(R.id.input_breif);
        assertTrue(rules.isShown() && rules.getText().length() == 0 && rules.getHint().length() > 0);
        create.findViewById(R.id.submit).performClick();
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.toast_create_contest_title), ((TextView) org.robolectric.shadows.ShadowToast
                .getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        assertEquals(null, shadowOf(create).getNextStartedActivity());

        // the examples' add tile draws, and a finger on it opens the picker
        android.widget.ImageView add = ((RecyclerView) create.findViewById(R.id.example_recyclerview))
                .getChildAt(0).findViewById(R.id.image);
        Rect shown = new Rect();
        assertTrue("the add tile draws", add.getDrawable() != null && add.isShown()
                && add.getGlobalVisibleRect(shown) && !shown.isEmpty());
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(add);
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(com.caldebex.photon.ui.media.AlbumActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contestEntryOpensFromTheHotTab() throws Exception {
        server.put("/api/common/competition-detail", JsonParser.parseString("{\"id\":13,\"title\":\"Street Life\","
                + ORGANISERS + ",\"status\":0,\"reviewStatus\":1,\"cancel\":0,\"subType\":1,\"needPassword\":0,"
                + "\"tags\":\"street\",\"sn\":\"A13\",\"postType\":0}"));
        server.put("/api/common/contest-tags-post", JsonParser.parseString("{\"list\":[{\"author\":\"bob\",\"permlink\":\"p1\","
                + "\"nickName\":\"Bob Brown\",\"description\":\"Busy corner\",\"images\":[{\"photoUrl\":\"\",\"photoWidth\":100,\"photoHeight\":100}]},"
                + "{\"author\":\"cal\",\"permlink\":\"p2\",\"nickName\":\"Cal Smith\",\"description\":\"Night market\","
                + "\"images\":[{\"photoUrl\":\"\",\"photoWidth\":100,\"photoHeight\":100}]}]}"));
        Activity detail = open("pixbe://competition.main?id=13");
        await(detail, "Bob Brown");
        androidx.viewpager.widget.ViewPager pages = detail.findViewById(R.id.competition_page);
        await(() -> pages.findViewById(R.id.recycler_view) != null
                && ((androidx.recyclerview.widget.RecyclerView) pages.findViewById(R.id.recycler_view)).getChildCount() >= 2);
        assertEquals("13", sent("/api/common/contest-tags-post").get("id"));
        // a finger lands on the first named part of the row that shows an image or a text
        tap(ScreenSteps.find(((RecyclerView) pages.findViewById(R.id.recycler_view)).getChildAt(0), view -> view.getId() != View.NO_ID
                && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                || view instanceof TextView && ((TextView) view).getText().length() > 0)));
        Activity entries = next(detail);
        assertEquals("CompetitionListActivity", entries.getClass().getSimpleName());
        await(entries, "Busy corner");

        // pulling the list down starts the refresh layout that holds it, which asks for the entries again
        RecyclerView list = entries.findViewById(R.id.rv_posts);
        SwipeRefreshLayout refresh = entries.findViewById(R.id.swipeRefreshLayout);
        assertEquals(refresh, list.getParent());
        await(() -> !refresh.isRefreshing());
        ScreenSteps.settled(list);
        int asked = sentCount("/api/common/contest-tags-post");
        drag(list, 600);
        assertTrue("pulled to refresh", refresh.isRefreshing());
        spinnerSettled(refresh);
        await(() -> sentCount("/api/common/contest-tags-post") > asked);
        assertEquals("13", sent("/api/common/contest-tags-post").get("id"));
        await(entries, "Busy corner");
        FeedsTest.scrollTo(entries, "Night market");
        shot(entries, "contest-entries");
    }

    /** The protocol screen drops a tap within 500 ms of the wall clock after the last one (FastClickUtils). */
    private static void pastFastClick() throws Exception {
        long end = System.currentTimeMillis() + 550;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** A finger put on the view's middle, moved by dy through the window, held still and lifted. */
    private static void drag(View view, float dy) {
        View window = view.getRootView();
        float x = left(view) + view.getWidth() / 2f, y = top(view) + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(window, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 20; i++) {
            touch(window, down, down + 16 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 20);
        }
        touch(window, down, down + 600, MotionEvent.ACTION_MOVE, x, y + dy);
        touch(window, down, down + 620, MotionEvent.ACTION_UP, x, y + dy);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric runs the refresh spinner's view animation but not the end call a drawn frame makes on the view
     * (View.onAnimationEnd), where the refresh layout calls its listener: make that call, as the last frame does.
     */
    private static void spinnerSettled(SwipeRefreshLayout refresh) {
        View circle = org.robolectric.util.ReflectionHelpers.getField(refresh, "mCircleView");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(circle, "onAnimationEnd");
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void touch(View window, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** The list row showing the text. */
    private static View row(Activity activity, String text) {
        View row = FeedsTest.find(activity.getWindow().getDecorView(), text, true);
        assertTrue(text + " shown", row != null);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Whether the whole view shows in the window, not cut by a list or the window's edge. */
    private static boolean whole(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth()
                && shown.bottom <= view.getRootView().getHeight();
    }

    private static Fragment energyDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("InsufficientEnergyDialog")) {
                return fragment;
            }
        }
        return null;
    }
}
