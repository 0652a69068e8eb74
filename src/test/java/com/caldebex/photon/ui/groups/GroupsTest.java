package com.caldebex.photon.ui.groups;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.FeedsTest;
import com.caldebex.photon.ui.account.AccountScreens;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.activity.UserInterestGroupsActivity;
import com.caldebex.photon.ui.activity.UserPublishInterestGroupsActivity;
import com.caldebex.photon.ui.adapter.posts.PostsListAdapter;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Group jobs, each opened as the app opens it, against the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupsTest {
    private static final String LABELS = "\"customLabels\":[{\"id\":1,\"label\":\"All\",\"type\":0},"
            + "{\"id\":2,\"label\":\"Featured\",\"type\":1},{\"id\":3,\"label\":\"Kittens\",\"type\":2}]";
    private static final String WORKS = "{\"list\":[{\"author\":\"bob\",\"permlink\":\"p1\",\"nickName\":\"Bob Brown\","
            + "\"description\":\"Sleepy cat\",\"groups\":[{\"group\":\"cats\",\"groupName\":\"Cat Lovers\",\"groupPermissions\":255,"
            + "\"groupMark\":0}]},{\"author\":\"cal\",\"permlink\":\"p2\",\"nickName\":\"Cal Smith\","
            + "\"description\":\"Cat on a wall\"}],\"pageFlag\":1,\"totalPage\":1}";
    private static final String GROUPS = "[{\"groupName\":\"cats\",\"groupNickname\":\"Cat Lovers\",\"brief\":\"Cats\"},"
            + "{\"groupName\":\"birds\",\"groupNickname\":\"Bird Watchers\",\"brief\":\"Birds\"}]";

    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
    }

    private static String group(String name, String nickname, boolean member, String announcement) {
        return "{\"groupName\":\"" + name + "\",\"groupNickname\":\"" + nickname + "\",\"creater\":\"bob\","
                + "\"createrNickName\":\"Bob Brown\",\"announcement\":\"" + announcement + "\",\"commentCount\":2,"
                + "\"member\":" + member + ",\"status\":1," + LABELS + "}";
    }

    @Test
    public void groupDetailByDeepLinkShowsTheHeaderAndTheWorksTabs() throws Exception {
        signIn();
        AccountScreens.allowSharing(); // its settings leave comments open too
        server.put("/api/group/group-info-by-name", JsonParser.parseString(group("cats", "Cat Lovers", false, "Be kind to cats")));
        server.put("/api/group/circle-details", JsonParser.parseString(WORKS));
        server.put("/api/group/group-mark-list", JsonParser.parseString(WORKS));
        server.put("/api/group/group-work-by-label", JsonParser.parseString(WORKS));
        int infos = sentCount("/api/group/group-info-by-name");
        int works = sentCount("/api/group/circle-details");
        int marks = sentCount("/api/group/group-mark-list");
        int labels = sentCount("/api/group/group-work-by-label");
        Activity detail = open("pixbe://circle.detail?group_name=cats");
        await(detail, "Be kind to cats");
        assertTrue(shows(detail.getWindow().getDecorView(), "Cat Lovers"));
        assertTrue(sentSince("/api/group/group-info-by-name", infos, "groupName", "cats"));
        ViewPager pager = detail.findViewById(R.id.group_detail_vp);
        assertEquals(3, pager.getAdapter().getCount());
        View join = detail.findViewById(R.id.group_detail_btn_join);
        int[] where = new int[2];
        join.getLocationInWindow(where);
        assertTrue("join button inside the window", where[1] + join.getHeight() < detail.getWindow().getDecorView().getHeight());
        shot(detail, "group-detail");
        await(() -> sentSince("/api/group/circle-details", works, "circleName", "cats"));
        RecyclerView list = detail.findViewById(R.id.fragment_group_detail_list);
        await(detail, "Sleepy cat");
        for (int drags = 0; drags < 16 && !onScreen(list, "Cat on a wall"); drags++) {
            dragUp(list);
        }
        assertTrue(onScreen(list, "Cat on a wall"));
        shot(detail, "group-detail-second-work");
        // a work's comment icon opens the post with its comment box ready
        tap(find(list, v -> v.getId() == R.id.follow_comment_picture && v.isShown()));
        Activity post = next(detail);
        View box = post.findViewById(R.id.posts_detail_input_view).findViewById(R.id.input_content);
        await(box::isFocused);
        pager.setCurrentItem(1);
        await(() -> sentSince("/api/group/group-mark-list", marks, "groupName", "cats"));
        pager.setCurrentItem(2);
        await(() -> sentSince("/api/group/group-work-by-label", labels, "label", "Kittens"));
    }

    @Test
    public void joiningShowsTheNewBulletinThenTheMemberLeaves() throws Exception {
        signIn();
        server.put("/api/group/group-info-by-name", JsonParser.parseString(group("dogs", "Dog Walkers", false, "Walk dogs daily")));
        server.put("/api/group/join-interest-groups", JsonParser.parseString("{\"name\":\"ann\"}"));
        server.put("/api/group/exit-circle", JsonParser.parseString("{\"name\":\"ann\"}"));
        FragmentActivity detail = (FragmentActivity) start(CircleDetailActivity.generateIntent(app, "dogs", "CircleHandle"));
        await(detail, "Dog Walkers");
        int joins = sentCount("/api/group/join-interest-groups");
        detail.findViewById(R.id.group_detail_btn_join).performClick();
        await(() -> sentCount("/api/group/join-interest-groups") > joins);
        assertEquals("dogs", sent("/api/group/join-interest-groups").get("group_name"));
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("bulletin") != null);
        await(() -> shows(((androidx.fragment.app.DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("bulletin")).getDialog().getWindow().getDecorView(), "Walk dogs daily"));

        detail.findViewById(R.id.group_detail_btn_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        assertEquals(2, items.getAdapter().getCount());
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        int exits = sentCount("/api/group/exit-circle");
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> sentCount("/api/group/exit-circle") > exits);
        assertEquals("dogs", sent("/api/group/exit-circle").get("group_name"));
        await(() -> detail.findViewById(R.id.group_detail_btn_join).isShown());
    }

    @Test
    public void shareMenuOpensTheCardAndThePickerOfFeaturedWorks() throws Exception {
        signIn();
        ConfigManager config = ConfigManager.getInstance(app);
        await(() -> config.getConfigInfo() != null); // the start's own load is answered first, so it can't land after the one below
        server.put("/api/account/config-info", JsonParser.parseString("{\"appConfigVo\":{\"isForbiddenShare\":0}}"));
        config.getServerConfigInfo(null, null); // as the home screen does at start
        await(() -> !config.forbiddenShare());
        server.put("/api/group/group-info-by-name", JsonParser.parseString(group("cats", "Cat Lovers", true, "Be kind to cats")));
        server.put("/api/group/share-posts", JsonParser.parseString("{\"list\":[{\"author\":\"bob\",\"permlink\":\"p1\","
                + "\"images\":[{\"url\":\"\"}]},{\"author\":\"cal\",\"permlink\":\"p2\",\"images\":[{\"url\":\"\"}]}]}"));
        Activity detail = start(CircleDetailActivity.generateIntent(app, "cats", "CircleHandle"));
        await(detail, "Cat Lovers");
        detail.findViewById(R.id.group_detail_btn_share).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, menu.getListView().getAdapter().getCount());
        menu.getListView().performItemClick(null, 2, 2);
        Intent card = shadowOf(detail).getNextStartedActivity();
        assertEquals(GroupCardShareActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getStringExtra("url").contains("group_name=cats"));
        Activity cardScreen = start(card);
        WebView cardPage = cardScreen.findViewById(R.id.web_view);
        await(() -> shadowOf(cardPage).getLastLoadedUrl() != null);
        assertTrue(shadowOf(cardPage).getLastLoadedUrl().contains("group_name=cats"));
        shadowOf(cardPage).getWebViewClient().onPageFinished(cardPage, shadowOf(cardPage).getLastLoadedUrl());
        await(() -> cardScreen.findViewById(R.id.share_container).isShown());

        detail.findViewById(R.id.group_detail_btn_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Activity picker = next(detail);
        assertTrue(picker instanceof GroupMarkSelectAct);
        RecyclerView list = picker.findViewById(R.id.group_mark_select_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertEquals("2", sent("/api/group/share-posts").get("type"));
        await(() -> list.getChildCount() >= 2);
        tap(list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        View done = picker.findViewById(R.id.btn_next_step);
        assertTrue("the title bar's Next is enabled by a pick", done.isShown() && done.isEnabled());
        Thread.sleep(550);
        tap(done);
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(picker).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getParcelableArrayListExtra("_extra_images").size());
    }

    @Test
    public void myGroupsListsTheJoinedGroups() throws Exception {
        signIn();
        server.put("/api/group/user-interest-groups", JsonParser.parseString("{\"list\":" + GROUPS + "}"));
        Activity mine = start(UserInterestGroupsActivity.genIntent(app, false, "ann"));
        await(mine, "Cat Lovers");
        assertTrue(shows(mine.getWindow().getDecorView(), "Bird Watchers"));
        assertTrue("the apply row hides its status with its holder", !row(mine.findViewById(R.id.user_follow_list_rv), app.getString(R.string.group_apply_manage)).findViewById(R.id.interest_groups_status).isShown());
        assertEquals("ann", sent("/api/group/user-interest-groups").get("account"));
    }

    @Test
    public void discoverGroupsByTagAndJoinOne() throws Exception {
        signIn();
        server.put("/api/group/dis-cover-group-tags", JsonParser.parseString(
                "[{\"id\":1,\"title\":\"Pets\",\"type\":1},{\"id\":2,\"title\":\"Travel\",\"type\":1}]"));
        server.put("/api/group/dis-cover-group-list", JsonParser.parseString(GROUPS));
        server.put("/api/group/join-interest-groups", JsonParser.parseString("{\"name\":\"ann\"}"));
        Activity discover = open("pixbe://circle.discover.main");
        await(discover, "Cat Lovers");
        assertTrue(shows(discover.getWindow().getDecorView(), "Travel"));
        assertEquals("1", sent("/api/group/dis-cover-group-list").get("id"));
        laidOut(discover, "Travel");
        laidOut(discover, "Bird Watchers");
        shot(discover, "discover-groups");
        RecyclerView list = (RecyclerView) ScreenSteps.find(discover.findViewById(R.id.container),
                view -> view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0);
        int before = sentCount("/api/group/join-interest-groups");
        list.getChildAt(0).findViewById(R.id.interest_groups_join).performClick();
        await(() -> sentCount("/api/group/join-interest-groups") > before);
        assertEquals("cats", sent("/api/group/join-interest-groups").get("group_name"));
    }

    @Test
    public void membersListShowsTheMembers() throws Exception {
        signIn();
        server.put("/api/group/group-member-info", JsonParser.parseString("{\"list\":[{\"name\":\"bob\",\"nickname\":\"Bob Brown\","
                + "\"memberLevel\":2},{\"name\":\"cal\",\"nickname\":\"Cal Smith\",\"memberLevel\":0}],\"groupPermissions\":16}"));
        Activity members = open("pixbe://circle.member?group_name=cats");
        await(members, "Cal Smith");
        assertTrue(shows(members.getWindow().getDecorView(), "Bob Brown"));
        assertEquals("cats", sent("/api/group/group-member-info").get("groupName"));
        // a manager who may invite (permission 16) taps the invite entry over the list
        tap(members.findViewById(R.id.jon_icon));
        Activity invite = next(members);
        assertTrue(invite instanceof GroupInviteMemberAct);
        assertEquals("cats", invite.getIntent().getStringExtra(NewGroupMemberAct.extra_name));
    }

    @Test
    public void groupMembersAreLaidOut() throws Exception {
        signIn();
        server.put("/api/group/group-member-info", JsonParser.parseString("{\"list\":[{\"name\":\"bob\",\"nickname\":\"Bob Brown\","
                + "\"memberLevel\":2},{\"name\":\"cal\",\"nickname\":\"Cal Smith\",\"memberLevel\":0}]}"));
        Activity members = start(GroupMemberActivity.genIntent(app, "cats", "bob"));
        await(members, "Cal Smith");
        laidOut(members, "Bob Brown");
        laidOut(members, "Cal Smith");
        shot(members, "group-members");
    }

    @Test
    public void joinApplicationIsAgreed() throws Exception {
        signIn();
        server.put("/api/group/group-apply-member-list", JsonParser.parseString("{\"list\":[{\"name\":\"dan\",\"nickname\":\"Dan Ray\"},"
                + "{\"name\":\"eve\",\"nickname\":\"Eve Stone\"}]}"));
        server.put("/api/group/agree-group-member", JsonParser.parseString("\"ok\""));
        Activity applications = open("pixbe://group.member.manage?groupName=cats");
        await(applications, "Eve Stone");
        laidOut(applications, "Dan Ray");
        laidOut(applications, "Eve Stone");
        shot(applications, "join-applications");
        RecyclerView list = applications.findViewById(R.id.group_apply_deal_list);
        list.getChildAt(0).findViewById(R.id.item_user_agree).performClick();
        await(() -> sentCount("/api/group/agree-group-member") > 0);
        assertEquals("dan", sent("/api/group/agree-group-member").get("account"));
        assertEquals("cats", sent("/api/group/agree-group-member").get("groupName"));
    }

    @Test
    public void createGroupNeedsThePermissionTheAgreementAndAFilledForm() throws Exception {
        signIn();
        Activity explain = explainAfterPermission("{\"status\":0,\"groupCount\":0,\"feed\":\"10\"}");
        await(explain, app.getString(R.string.group_use_pixt_create_first)); // the answer taken
        View create = explain.findViewById(R.id.btn_create_group);
        View agreement = explain.findViewById(R.id.image_protocol);
        agreement.performClick(); // ticked, then unticked: the permission alone enables it
        agreement.performClick();
        assertTrue(!create.isEnabled());
        assertNull(shadowOf(explain).getNextStartedActivity());

        agreement.performClick();
        assertTrue(create.isEnabled());
        create.performClick();
        Activity build = next(explain);
        assertTrue(build instanceof GroupsBuildActivity);
        int before = sentCount("/api/group/create-interest-groups");
        build.findViewById(R.id.interest_groups_build_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, sentCount("/api/group/create-interest-groups"));
        assertTrue(!build.isFinishing());
    }

    @Test
    public void editingAGroupSendsTheNewBriefWithTheOldPicture() throws Exception {
        signIn();
        server.put("/api/group/editor-interest-groups", JsonParser.parseString("{\"groupName\":\"cats\"}"));
        Activity build = start(GroupsBuildActivity.genIntent(app, new com.google.gson.Gson().fromJson(
                "{\"groupName\":\"cats\",\"groupNickname\":\"CatLovers\",\"brief\":\"Cats\"}",
                com.caldebex.photon.model.bean.InterestGroups.class)));
        ((EditText) build.findViewById(R.id.interest_groups_build_brief)).setText("Cats and kittens");
        View commit = build.findViewById(R.id.interest_groups_build_commit);
        assertTrue("a changed brief may be sent without a new picture", commit.isEnabled());
        int before = sentCount("/api/group/editor-interest-groups");
        tap(commit);
        await(() -> sentCount("/api/group/editor-interest-groups") > before);
        assertTrue(sent("/api/group/editor-interest-groups").get("body").contains("Cats and kittens"));
    }

    @Test
    public void discoverSearchDeletesOneLetterAtATime() throws Exception {
        signIn();
        server.put("/api/group/dis-cover-group-tags", JsonParser.parseString("[{\"id\":1,\"title\":\"Pets\",\"type\":1}]"));
        server.put("/api/group/dis-cover-group-list", JsonParser.parseString(GROUPS));
        Activity discover = open("pixbe://circle.discover.main");
        await(discover, "Cat Lovers");
        EditText input = discover.findViewById(R.id.search_input);
        input.requestFocus();
        input.setText("cats");
        input.setSelection(4);
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            discover.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_DEL));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cat", input.getText().toString());
        assertTrue("the search stays open", discover.findViewById(R.id.search_container).isShown());
    }

    @Test
    public void createGroupIsClosedWithoutThePermission() throws Exception {
        signIn();
        Activity explain = explainAfterPermission("{\"status\":2,\"groupCount\":1,\"feed\":\"10\"}");
        await(explain, app.getString(R.string.group_pixt_not_enough, "10"));
        assertTrue(!explain.findViewById(R.id.btn_create_group).isEnabled());
        assertTrue(!explain.findViewById(R.id.image_protocol).isShown());
    }

    @Test
    public void applyToManageSendsTheReasonAndTheStatusShowsIt() throws Exception {
        signIn();
        server.put("/api/group/group-info-by-name", JsonParser.parseString(
                "{\"groupName\":\"owls\",\"groupNickname\":\"Owl Friends\",\"member\":true,\"status\":1," + LABELS + "}"));
        server.put("/api/group/check-group-permission", JsonParser.parseString("{\"status\":0,\"groupCount\":0,\"feed\":\"10\"}"));
        server.put("/api/group/apply-interest-group-manager", JsonParser.parseString(
                "{\"groupName\":\"owls\",\"groupNickname\":\"Owl Friends\",\"checkId\":\"c1\",\"status\":0}"));
        Activity detail = start(CircleDetailActivity.generateIntent(app, "owls", "CircleHandle"));
        await(detail, "Owl Friends");
        detail.findViewById(R.id.apply_group_master).performClick();
        Activity explain = next(detail);
        WebView web = webView(explain.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        await(() -> explain.findViewById(R.id.btn_create_group).isEnabled() || !explain.findViewById(R.id.image_protocol).isSelected());
        if (!explain.findViewById(R.id.image_protocol).isSelected()) {
            explain.findViewById(R.id.image_protocol).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        explain.findViewById(R.id.btn_create_group).performClick();
        Activity reason = next(explain);
        ((EditText) reason.findViewById(R.id.interest_groups_apply_reason)).setText("I keep owls");
        reason.findViewById(R.id.interest_groups_apply_commit).performClick();
        await(() -> sentCount("/api/group/apply-interest-group-manager") > 0);
        assertEquals("owls", sent("/api/group/apply-interest-group-manager").get("name"));
        assertEquals("I keep owls", sent("/api/group/apply-interest-group-manager").get("reason"));

        server.put("/api/group/group-status-by-check-id", JsonParser.parseString(
                "{\"groupName\":\"owls\",\"groupNickname\":\"Owl Friends\",\"type\":1,\"status\":0,\"fee\":0,\"createTime\":1700000000000}"));
        Activity status = open("pixbe://circle.create.status?group_name=c1");
        await(status, app.getString(R.string.group_status_processing));
        assertTrue(shows(status.getWindow().getDecorView(), "Owl Friends"));
        assertEquals("c1", sent("/api/group/group-status-by-check-id").get("checkId"));
        assertTrue("no retry beside the status", !status.findViewById(R.id.no_follow_discover).isShown());
        shot(status, "group-status");

        // The status page fails to load: only the retry shows, and a tap on it brings the status.
        server.fail("/api/group/group-status-by-check-id", "500", "down");
        Activity failed = open("pixbe://circle.create.status?group_name=c1");
        await(() -> failed.findViewById(R.id.no_follow_discover) != null && failed.findViewById(R.id.no_follow_discover).isShown());
        View retry = failed.findViewById(R.id.no_follow_discover);
        assertTrue(!shows(failed.getWindow().getDecorView(), "Owl Friends"));
        server.put("/api/group/group-status-by-check-id", JsonParser.parseString(
                "{\"groupName\":\"owls\",\"groupNickname\":\"Owl Friends\",\"type\":1,\"status\":0,\"fee\":0,\"createTime\":1700000000000}"));
        ScreenSteps.tap(retry);
        await(failed, "Owl Friends");
        assertTrue(!retry.isShown());
    }

    @Test
    public void invitationSendsTheChosenFans() throws Exception {
        signIn();
        server.put("/api/group/follow-fans", JsonParser.parseString("{\"list\":[{\"name\":\"dan\",\"nickname\":\"Dan Ray\"},"
                + "{\"name\":\"eve\",\"nickname\":\"Eve Stone\"}],\"pageFlag\":1,\"totalPage\":1}"));
        server.put("/api/group/invite-join-group", JsonParser.parseString("{}"));
        Activity invite = start(new Intent(app, GroupInviteMemberAct.class).putExtra(NewGroupMemberAct.extra_name, "cats"));
        await(invite, "Eve Stone");
        laidOut(invite, "Dan Ray");
        laidOut(invite, "Eve Stone");
        shot(invite, "invite-members");
        assertEquals("cats", sent("/api/group/follow-fans").get("group"));
        RecyclerView list = invite.findViewById(R.id.group_invite_list);
        list.getChildAt(1).performClick();
        invite.findViewById(R.id.btn_next_step).performClick();
        await(() -> sentCount("/api/group/invite-join-group") > 0);
        assertEquals("eve", sent("/api/group/invite-join-group").get("userNames"));
        assertEquals("cats", sent("/api/group/invite-join-group").get("groupName"));
    }

    @Test
    public void creatorOpensTheSettingsThenEditsLabelsAndSeesManagerPermissions() throws Exception {
        signIn();
        server.put("/api/group/group-info-by-name", JsonParser.parseString("{\"groupName\":\"fish\",\"groupNickname\":\"Fish Keepers\","
                + "\"creater\":\"ann\",\"member\":true,\"status\":1,\"currentManagePermissions\":255," + LABELS + "}"));
        Activity detail = start(CircleDetailActivity.generateIntent(app, "fish", "CircleHandle"));
        await(detail, "Fish Keepers");
        detail.findViewById(R.id.group_detail_btn_join).performClick();
        Activity settings = next(detail);
        assertTrue(settings instanceof GroupSettingAct);
        await(settings, app.getString(R.string.group_setting_name));

        Intent labels = GroupLabelEditAct.Companion.getIntent(app, new com.google.gson.Gson().fromJson(
                "{\"groupName\":\"fish\"," + LABELS + "}", com.caldebex.photon.model.bean.InterestGroups.class));
        Activity edit = start(labels);
        await(edit, "Kittens");
        server.put("/api/group/update-labels", JsonParser.parseString("[{\"id\":1,\"label\":\"All\",\"type\":0}]"));
        edit.findViewById(R.id.btn_next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = edit.findViewById(R.id.group_label_edit_list);
        await(() -> list.getChildCount() >= 3);
        list.getChildAt(2).findViewById(R.id.item_group_label_setting_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.btn_next_step).performClick();
        await(() -> sentCount("/api/group/update-labels") > 0);
        assertEquals("fish", sent("/api/group/update-labels").get("groupId"));
        assertTrue(!sent("/api/group/update-labels").get("labelIds").contains("3"));

        server.put("/api/group/manage-permission", JsonParser.parseString("{\"manages\":[{\"name\":\"bob\",\"nickname\":\"Bob Brown\"},"
                + "{\"name\":\"cal\",\"nickname\":\"Cal Smith\"}],\"permissions\":3}"));
        Activity permissions = start(GroupManagerPermissionAct.Companion.getIntent(app, "fish", "1"));
        await(permissions, "Cal Smith");
        assertTrue(shows(permissions.getWindow().getDecorView(), "Bob Brown"));
        assertEquals("fish", sent("/api/group/manage-permission").get("groupName"));
    }

    @Test
    public void allTabSortsByTimeThenFeaturesAndHidesAWork() throws Exception {
        signIn();
        server.put("/api/group/group-info-by-name", JsonParser.parseString(group("cats", "Cat Lovers", true, "Be kind to cats")));
        server.put("/api/group/circle-details", JsonParser.parseString(WORKS));
        server.put("/api/group/circle-details?startPerlink=p2", JsonParser.parseString("{\"list\":[]}"));
        server.put("/api/group/set-group-mark", JsonParser.parseString("\"ok\""));
        server.put("/api/group/shield-post", JsonParser.parseString("{}"));
        Activity detail = start(CircleDetailActivity.generateIntent(app, "cats", "CircleHandle"));
        await(detail, "Sleepy cat");
        RecyclerView list = detail.findViewById(R.id.fragment_group_detail_list);
        ScreenSteps.settled(list);

        int works = sentCount("/api/group/circle-details");
        tap(list.findViewById(R.id.tv_order));
        shadowOf(Looper.getMainLooper()).idle();
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_time_order));
        await(() -> sentSince("/api/group/circle-details", works, "type", "time"));
        assertEquals(app.getString(R.string.time_sort), ((android.widget.TextView) list.findViewById(R.id.tv_order)).getText().toString());
        await(detail, "Sleepy cat");
        ScreenSteps.settled(list);

        row(list, "Sleepy cat").findViewById(R.id.follow_more).performClick();
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        actions.performItemClick(null, indexOf(actions, app.getString(R.string.action_set_inspire)), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        await(() -> sentCount("/api/group/set-group-mark") > 0);
        assertEquals("p1", sent("/api/group/set-group-mark").get("permlink"));
        assertEquals("cats", sent("/api/group/set-group-mark").get("groupName"));

        long copies = copies(list, "p1");
        row(list, "Sleepy cat").findViewById(R.id.follow_more).performClick();
        actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        actions.performItemClick(null, indexOf(actions, app.getString(R.string.string_shield)), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> sentCount("/api/group/shield-post") > 0);
        assertEquals("p1", sent("/api/group/shield-post").get("permlink"));
        assertEquals("cats", sent("/api/group/shield-post").get("groupName"));
        // the hidden work leaves the list (the app asks for the first page twice, so the list may hold it twice)
        await(() -> copies(list, "p1") == copies - 1);
    }

    @Test
    public void allTabListsAnUploadOnceWhenAnotherStarts() throws Exception {
        signIn();
        server.put("/api/group/group-info-by-name", JsonParser.parseString(group("cats", "Cat Lovers", true, "Be kind to cats")));
        server.put("/api/group/circle-details", JsonParser.parseString(WORKS));
        Activity detail = start(CircleDetailActivity.generateIntent(app, "cats", "CircleHandle"));
        await(detail, "Sleepy cat");
        GroupNomalWorksFragment all = (GroupNomalWorksFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof GroupNomalWorksFragment).findFirst().get();
        UploadWorkInfo first = upload("u1", "First upload"), second = upload("u2", "Second upload");
        all.onUploadDataChanged(new java.util.ArrayList<>(java.util.Arrays.asList(first)));
        // a second upload starts: the upload manager hands on both
        all.onUploadDataChanged(new java.util.ArrayList<>(java.util.Arrays.asList(first, second)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, all.mAdapter.getData().stream().filter(first::equals).count());
        assertEquals(1, all.mAdapter.getData().stream().filter(second::equals).count());
    }

    /** A picture post being uploaded to the cats group, as the upload task has it. */
    private static UploadWorkInfo upload(String id, String description) {
        UploadWorkInfo upload = new UploadWorkInfo();
        upload.setUploadId(id);
        upload.setGroup("cats");
        upload.setDescription(description);
        upload.setAuthor("ann");
        upload.setCreateTime(System.currentTimeMillis());
        return upload;
    }

    @Test
    public void publishPickerReturnsTheOneGroupChosen() throws Exception {
        signIn();
        server.put("/api/group/user-interest-groups", JsonParser.parseString("{\"list\":[{\"groupName\":\"cats\","
                + "\"groupNickname\":\"Cat Lovers\",\"type\":1,\"status\":1},{\"groupName\":\"birds\","
                + "\"groupNickname\":\"Bird Watchers\",\"type\":1,\"status\":1}]}"));
        Activity picker = start(UserPublishInterestGroupsActivity.genIntent(app, true, "ann", null, "", ""));
        await(picker, "Bird Watchers");
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        row(list, "Cat Lovers").performClick();
        row(list, "Bird Watchers").performClick();
        picker.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        java.util.List<com.caldebex.photon.model.bean.InterestGroups> chosen = shadowOf(picker).getResultIntent()
                .getParcelableArrayListExtra(UserPublishInterestGroupsActivity.EXTRA_SELECTED_GROUPS);
        assertEquals(1, chosen.size());
        assertEquals("birds", chosen.get(0).getGroupName());
    }

    @Test
    public void communityGroupsPageRecommendsGroupsAndJoinsOne() throws Exception {
        server.put("/api/account/user-power-info", JsonParser.parseString("{\"power\":50,\"powerConfig\":{\"commentConsume\":1}}"));
        signIn();
        server.put("/api/group/recommend-group-info", JsonParser.parseString(GROUPS));
        server.put("/api/group/join-interest-groups", JsonParser.parseString("{\"name\":\"ann\"}"));
        org.robolectric.android.controller.ActivityController<com.caldebex.photon.ui.activity.HomeActivity> home =
                org.robolectric.Robolectric.buildActivity(com.caldebex.photon.ui.activity.HomeActivity.class).setup();
        home.newIntent(new com.caldebex.photon.jump.JumperFactory()
                .createJumper("pixbe://group.feed.main").generateIntent(app));
        View decor = home.get().getWindow().getDecorView();
        await(() -> communityPage(decor) == 2);
        await(home.get(), "Bird Watchers");
        assertEquals("loop", sent("/api/group/recommend-group-info").get("simpleGroup"));
        shot(home.get(), "community-groups");
        int joins = sentCount("/api/group/join-interest-groups");
        View row = null;
        for (RecyclerView list : lists(decor)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), "Bird Watchers") && list.getChildAt(i).findViewById(R.id.interest_groups_join) != null) {
                    row = list.getChildAt(i);
                }
            }
        }
        row.findViewById(R.id.interest_groups_join).performClick();
        await(() -> sentCount("/api/group/join-interest-groups") > joins);
        assertEquals("birds", sent("/api/group/join-interest-groups").get("group_name"));
        server.put("/api/group/follow-group-post-list", JsonParser.parseString("{\"list\":[{\"type\":\"feeds\",\"data\":"
                + "{\"author\":\"bob\",\"permlink\":\"p1\"}}],\"activeGroup\":[{\"groupName\":\"owls\",\"groupNickname\":\"Owl Friends\"}]}"));
        Activity joined = open("pixbe://group.feed.main");
        await(joined, "Owl Friends");
        // a finger on the groups tab, on the work's comment icon, a comment sent from the bar: it shows on the work's row
        AccountScreens.allowSharing(); // its settings leave comments open too
        View top = joined.getWindow().getDecorView();
        tap(FeedsTest.find(top, app.getString(R.string.home_tab_nav_group), true));
        await(() -> communityPage(top) == 2);
        FeedsTest.frames(joined);
        RecyclerView feed = lists(top).stream().filter(l -> shows(l, "Owl Friends")).findFirst().get();
        java.util.function.Predicate<View> icon = v -> v.getId() == R.id.follow_comment_picture && v.getGlobalVisibleRect(new Rect());
        for (int drags = 0; drags < 16 && find(feed, icon) == null; drags++) {
            dragUp(feed);
        }
        tap(find(feed, icon));
        FeedsTest.frames(joined);
        EditText input = find(top, v -> v.getId() == R.id.keyboard_input_view && v.getGlobalVisibleRect(new Rect()))
                .findViewById(R.id.input_content);
        input.setText("Nice light");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> shows(find(feed, v -> v.getId() == R.id.follow_comments), "Nice light"));
    }

    /** The page the community tab's pager shows (its third page holds the groups). */
    private static int communityPage(View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof androidx.fragment.app.FragmentPagerAdapter
                && ((ViewPager) view).getAdapter().getCount() == 3 && ((androidx.fragment.app.FragmentPagerAdapter)
                ((ViewPager) view).getAdapter()).getItem(2) instanceof com.caldebex.photon.ui.fragment.post.GroupsPostFragment) {
            return ((ViewPager) view).getCurrentItem();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                int page = communityPage(((android.view.ViewGroup) view).getChildAt(i));
                if (page >= 0) {
                    return page;
                }
            }
        }
        return -1;
    }

    private static java.util.List<RecyclerView> lists(View view) {
        java.util.List<RecyclerView> found = new java.util.ArrayList<>();
        if (view instanceof RecyclerView && view.isShown()) {
            found.add((RecyclerView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(lists(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The description of the list's row showing the text lies within the list. */
    private static long copies(RecyclerView list, String permlink) {
        return ((PostsListAdapter) list.getAdapter()).getData().stream()
                .filter(item -> item instanceof DiscoverHotspot && permlink.equals(((DiscoverHotspot) item).getPermlink())).count();
    }

    private static boolean onScreen(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                View title = row.findViewById(R.id.picture_detail_title);
                int[] at = new int[2], top = new int[2];
                title.getLocationInWindow(at);
                list.getLocationInWindow(top);
                return at[1] >= top[1] && at[1] + title.getHeight() <= top[1] + list.getHeight();
            }
        }
        return false;
    }

    /** A finger drawn up the list, as a user scrolls it: the header folds first, then the list moves. */
    private static void dragUp(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        View window = list.getRootView();
        int bottom = Math.min(at[1] + list.getHeight(), window.getHeight());
        float x = at[0] + list.getWidth() / 2f, from = bottom - (bottom - at[1]) / 4f;
        long time = SystemClock.uptimeMillis();
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + step * 50, action, x, from - step * 50, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(text)) {
                return i;
            }
        }
        throw new AssertionError("no " + text + " in the menu");
    }

    /** The screen before creating a group, once its page loaded and the server answered the permission check. */
    private Activity explainAfterPermission(String permission) throws Exception {
        server.put("/api/group/check-group-permission", JsonParser.parseString(permission));
        int checks = sentCount("/api/group/check-group-permission");
        Activity explain = start(GroupExplainActivity.getIntent(app, "Cats"));
        WebView web = webView(explain.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        await(() -> sentCount("/api/group/check-group-permission") > checks);
        return explain;
    }

    /** Whether the app sent the field's value to the path after its first {@code from} requests. */
    private boolean sentSince(String path, int from, String field, String value) {
        return server.received(path).stream().skip(from).anyMatch(fields -> value.equals(fields.get(field)));
    }

    private static WebView webView(View view) throws Exception {
        await(() -> find(view, WebView.class) != null);
        return find(view, WebView.class);
    }
}
