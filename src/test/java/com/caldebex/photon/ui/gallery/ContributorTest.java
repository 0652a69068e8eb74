package com.caldebex.photon.ui.gallery;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static com.caldebex.photon.ui.nft.DigitalCollectionsTest.onScreen;
import static com.caldebex.photon.ui.wallet.SignedInScreens.await;
import static com.caldebex.photon.ui.wallet.SignedInScreens.count;
import static com.caldebex.photon.ui.wallet.SignedInScreens.link;
import static com.caldebex.photon.ui.wallet.SignedInScreens.next;
import static com.caldebex.photon.ui.wallet.SignedInScreens.sent;
import static com.caldebex.photon.ui.wallet.SignedInScreens.settle;
import static com.caldebex.photon.ui.wallet.SignedInScreens.signIn;
import static com.caldebex.photon.ui.wallet.SignedInScreens.signOut;
import static com.caldebex.photon.ui.wallet.SignedInScreens.start;
import static com.caldebex.photon.ui.wallet.SignedInScreens.tap;
import static com.caldebex.photon.ui.wallet.SignedInScreens.toasted;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.FeedsTest;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.publish.PhoneMedia;
import com.caldebex.photon.ui.activity.MyGainsActivity;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.webview.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.kennyc.view.MultiStateView;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.ui.widget.MediaGrid;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The contributor centre and what it leads to, and applying to be a contributor behind the real-name check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContributorTest {
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void signedIn() {
        signIn(",\"contributorStatus\":2");
    }

    @After
    public void signedOut() {
        signOut();
    }

    @Test
    public void centreLeadsToWorksReleasesGainsAndHelp() throws Exception {
        Activity centre = link("pixbe://contributor.apply?contributorStatus=2");
        assertEquals(ContributorCenterActivity.class, centre.getClass());
        shot(centre, "contributor-centre");
        // each row shows its word: works, releases, gains, help
        int[] rows = {R.id.container_store, R.id.container_portrait, R.id.container_income, R.id.container_help};
        int[] words = {R.string.works, R.string.contributor_center_releases, R.string.contributor_center_gains, R.string.contributor_center_help};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(shows(centre.findViewById(rows[i]), centre.getString(words[i])));
        }
        ScreenSteps.tap(centre.findViewById(R.id.container_store));
        assertEquals(GalleryWorkManageActivity.class.getName(), next(centre).getComponent().getClassName());
        ScreenSteps.tap(centre.findViewById(R.id.container_portrait));
        assertEquals(PortraitRightManageAct.class.getName(), next(centre).getComponent().getClassName());
        ScreenSteps.tap(centre.findViewById(R.id.container_income));
        assertEquals(MyGainsActivity.class.getName(), next(centre).getComponent().getClassName());
        ScreenSteps.tap(centre.findViewById(R.id.container_help));
        Intent help = next(centre);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getStringExtra("extra_link_url").contains("contributor-faq"));
    }

    @Test
    public void galleryWorksOpenAWorkAndItsEarnings() throws Exception {
        server.put("/api/post-market/work-list", JsonParser.parseString("{\"list\":[{\"sn\":701,\"brief\":\"Harbour\",\"width\":300,"
                + "\"height\":200,\"sellStatus\":1},{\"sn\":702,\"brief\":\"Old town\",\"width\":300,\"height\":200,\"sellStatus\":1}],"
                + "\"totalPage\":1,\"totalRecord\":2}"));
        server.put("/api/post-market/work-detail", JsonParser.parseString("{\"sn\":701,\"brief\":\"Harbour at dawn\",\"width\":300,"
                + "\"height\":200,\"sellStatus\":1,\"createTime\":1700000000000}"));
        server.put("/api/gallery/goods-earning", JsonParser.parseString("{\"sn\":\"701\",\"authorMoney\":12.5,\"goodsMoney\":30.0,"
                + "\"goodsDownloadCount\":4,\"width\":300,\"height\":200}"));
        Activity centre = link("pixbe://contributor.apply?contributorStatus=2");
        tap(centre.findViewById(R.id.container_store));
        Activity works = start(next(centre));
        RecyclerView list = works.findViewById(R.id.recycler_view);
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            settle();
        }
        assertEquals("1", sent("/api/post-market/work-list").get("page"));
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = await(start(next(works)), "Harbour at dawn");
        assertEquals("701", sent("/api/post-market/work-detail").get("sn"));
        tap(detail.findViewById(R.id.container_trade));
        await(start(next(detail)), "¥ 30");
        assertEquals("701", sent("/api/gallery/goods-earning").get("sn"));
    }

    @Test
    public void aWorksEarningsThatFailWithNoServerCodeShowTheErrorViewAndItsRetry() throws Exception {
        // an answer the app can't read fails the load with no server code, as a timeout would
        server.put("/api/gallery/goods-earning", JsonParser.parseString("\"busy\""));
        Activity earnings = start(new Intent(ApplicationProvider.getApplicationContext(), GalleryEarningsRecordAct.class).putExtra("id", 705L));
        MultiStateView state = earnings.findViewById(R.id.stateView);
        ScreenSteps.await(() -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        server.put("/api/gallery/goods-earning", JsonParser.parseString("{\"sn\":\"705\",\"authorMoney\":1.5,\"goodsMoney\":8.0,"
                + "\"goodsDownloadCount\":1,\"width\":300,\"height\":200}"));
        tap(state.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.no_follow_discover));
        await(earnings, "¥ 8");
    }

    @Test
    public void portraitReleasesListTheModels() throws Exception {
        server.put("/api/gallery/protocol-list", JsonParser.parseString("{\"list\":[{\"modelReleaseId\":\"r1\",\"modelFirstName\":\"Dana\","
                + "\"status\":1},{\"modelReleaseId\":\"r2\",\"modelFirstName\":\"Eli\",\"status\":1}],\"totalPage\":1}"));
        Activity releases = link("pixbe://portrait.center");
        await(releases, "Dana");
        await(releases, "Eli");
    }

    @Test
    public void aWorksPicturePortraitsListTheWorksReleases() throws Exception {
        server.put("/api/gallery/picture-protocol-list", JsonParser.parseString("{\"list\":[{\"modelReleaseId\":\"r1\","
                + "\"modelFirstName\":\"Dana\"},{\"modelReleaseId\":\"r2\",\"modelFirstName\":\"Eli\"}],\"totalPage\":1,\"status\":0}"));
        Activity detail = workDetail();
        tap(detail.findViewById(R.id.container_portrait));
        Activity portraits = await(await(start(next(detail)), "Dana"), "Eli");
        assertEquals("703", sent("/api/gallery/picture-protocol-list").get("photoId"));
        shot(portraits, "gallery-picture-portraits");
    }

    @Test
    public void aWorksWatermarkScreenShowsTheWorksState() throws Exception {
        Activity detail = workDetail();
        tap(detail.findViewById(R.id.container_watermark));
        Activity watermark = await(start(next(detail)), detail.getString(R.string.watermark_sub_title,
                detail.getString(R.string.watermark_status_can_add)));
        shot(watermark, "gallery-watermark");
        // the album's Camera cell: the photo the camera app takes comes back to the page, which shows it with Done on
        PhoneMedia.camera(watermark.getApplication());
        try {
            ScreenSteps.tap(watermark.findViewById(R.id.container_no_water_mark));
            Intent toAlbum = next(watermark);
            Activity shooting = start(toAlbum);
            ScreenSteps.await(() -> FeedsTest.find(shooting.getWindow().getDecorView(), "Camera", true) != null);
            ScreenSteps.tap(FeedsTest.find(shooting.getWindow().getDecorView(), "Camera", true));
            Intent shoot = next(shooting);
            PhoneMedia.shoot(watermark, shoot);
            shadowOf(shooting).receiveResult(shoot, Activity.RESULT_OK, new Intent());
            shadowOf(watermark).receiveResult(toAlbum, shadowOf(shooting).getResultCode(), shadowOf(shooting).getResultIntent());
        } finally {
            PhoneMedia.forgetRoots();
        }
        settle();
        assertTrue("the photo shows", watermark.findViewById(R.id.image_no_water_mark).isShown());
        assertTrue("Done on", watermark.findViewById(R.id.btn_right).isEnabled());
        ScreenSteps.tap(watermark.findViewById(R.id.delete));
        settle();
        // the add area opens the album; a picture, its tick and OK put it on the page, and Done uploads it
        PhoneMedia.install().picture(watermark.getApplication(), "Camera", "pier.jpg", Color.BLUE);
        ScreenSteps.tap(watermark.findViewById(R.id.container_no_water_mark));
        Activity album = start(next(watermark));
        ScreenSteps.await(() -> ScreenSteps.find(album.getWindow().getDecorView(), MediaGrid.class) != null);
        FeedsTest.frames(album);
        ScreenSteps.tap(ScreenSteps.find(album.getWindow().getDecorView(), MediaGrid.class));
        Intent toPreview = next(album);
        Activity preview = start(toPreview);
        FeedsTest.frames(preview);
        tap(ScreenSteps.find(preview.getWindow().getDecorView(), CheckView.class));
        ScreenSteps.tap(ScreenSteps.find(preview.getWindow().getDecorView(), Button.class));
        settle();
        shadowOf(album).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertNull("no publish editor", shadowOf(album).peekNextStartedActivity());
        assertTrue("the picture shows", watermark.findViewById(R.id.image_no_water_mark).isShown());
        assertTrue("Done on", watermark.findViewById(R.id.btn_right).isEnabled());
        ScreenSteps.tap(watermark.findViewById(R.id.btn_right));
        assertEquals("703", sent("/api/post-market/update-no-water-mark").get("sn"));
        assertTrue(server.objects().containsKey("prod-pixbe.images.private/" + sent("/api/post-market/update-no-water-mark").get("key")));
    }

    @Test
    public void aReleaseIsAddedToAWorksPicturePortraitsFromItsAddRow() throws Exception {
        server.put("/api/gallery/picture-protocol-list", JsonParser.parseString("{\"list\":[{\"modelReleaseId\":\"r1\","
                + "\"modelFirstName\":\"Dana\"}],\"pageFlag\":1,\"totalPage\":1,\"status\":0}"));
        server.put("/api/gallery/protocol-list", JsonParser.parseString("{\"pageFlag\":1,\"totalPage\":1,\"list\":["
                + "{\"modelReleaseId\":\"r1\",\"modelFirstName\":\"Dana\",\"status\":2},"
                + "{\"modelReleaseId\":\"r3\",\"modelFirstName\":\"Finn\",\"status\":2}]}"));
        Activity detail = workDetail();
        ScreenSteps.tap(detail.findViewById(R.id.container_portrait));
        Intent toPortraits = next(detail);
        Activity portraits = await(start(toPortraits), portraitsAddRow(detail));
        shot(portraits, "gallery-picture-portraits-add");
        ScreenSteps.tap(portraits.findViewById(R.id.add_item_btn));
        Intent toChooser = next(portraits);
        assertEquals(PortraitChooseActivity.class.getName(), toChooser.getComponent().getClassName());
        Activity choose = await(start(toChooser), "Finn");
        Thread.sleep(600);
        ScreenSteps.tap(FeedsTest.find(row(choose, "Finn"), "Finn", true));
        settle();
        ScreenSteps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertTrue(choose.isFinishing());
        shadowOf(portraits).receiveResult(toChooser, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        await(portraits, "Finn");
        assertFalse("two of two: no add row", shows(portraits.getWindow().getDecorView(), portraitsAddRow(detail)));
        Thread.sleep(600);
        ScreenSteps.tap(portraits.findViewById(R.id.btn_right));
        settle();
        ScreenSteps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("703", sent("/api/gallery/update-picture-portrait").get("photoId"));
        assertEquals("r1,r3,", sent("/api/gallery/update-picture-portrait").get("protocolIds"));
    }

    @Test
    public void aWorksSaleSwitchGoesBackOnAFailureAndItsEditedBriefShows() throws Exception {
        server.put("/api/post-market/work-detail", JsonParser.parseString("{\"sn\":704,\"brief\":\"Quiet pier\",\"width\":300,"
                + "\"height\":200,\"noSale\":0,\"sellStatus\":4,\"tags\":[\"sea\"]}"));
        server.fail("/api/post-market/change-sell", "500", "down");
        Activity detail = await(link("pixbe://gallery.detail?sn=704"), "Quiet pier");
        // putting the work on sale fails: the switch goes back off, and no cancel of the sale is sent
        CompoundButton allow = detail.findViewById(R.id.switch_allow);
        assertFalse(allow.isChecked());
        int changes = count("/api/post-market/change-sell");
        ScreenSteps.tap(allow);
        assertEquals("true", sent("/api/post-market/change-sell", changes).get("sell"));
        settle();
        assertEquals(changes + 1, count("/api/post-market/change-sell"));
        assertFalse(allow.isChecked());
        // the brief saved in the editor shows on the detail when the editor comes back
        server.put("/api/post-market/modify-work-brief", JsonParser.parseString("{}"));
        UserPowerManager.getInstance(detail).getUserPowerInfo(); // as the home screen does when it comes to the front
        tap(detail.findViewById(R.id.container_des));
        Intent toEditor = next(detail);
        Activity editor = start(toEditor);
        ((TextView) editor.findViewById(R.id.et_brief)).setText("Quiet pier at noon");
        tap(editor.findViewById(R.id.btn_right));
        for (int i = 0; i < 50 && !editor.isFinishing(); i++) {
            settle();
        }
        shadowOf(detail).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await(detail, "Quiet pier at noon");
    }

    @Test
    public void aWorksBriefThatFailsToSaveWithNoServerCodeSaysSoAndStaysInTheEditor() throws Exception {
        server.put("/api/post-market/work-detail", JsonParser.parseString("{\"sn\":706,\"brief\":\"Old mill\",\"width\":300,"
                + "\"height\":200,\"sellStatus\":4,\"tags\":[\"mill\"]}"));
        Activity detail = await(link("pixbe://gallery.detail?sn=706"), "Old mill");
        // an answer the app can't read (a number past a double's range) fails the save with no server code, as a timeout would
        server.put("/api/post-market/modify-work-brief", JsonParser.parseString("1e400"));
        UserPowerManager.getInstance(detail).getUserPowerInfo(); // as the home screen does when it comes to the front
        tap(detail.findViewById(R.id.container_des));
        Activity editor = start(next(detail));
        ((TextView) editor.findViewById(R.id.et_brief)).setText("Old mill at dusk");
        tap(editor.findViewById(R.id.btn_right));
        sent("/api/post-market/modify-work-brief");
        assertEquals(editor.getString(ResponseCode.getStringResIdByCode(editor, ResponseCode.NETWORK_ERROR)), toasted());
        assertFalse(editor.isFinishing());
    }

    private static String portraitsAddRow(Activity activity) {
        return activity.getString(R.string.portrait_add_release);
    }

    /** The list row that shows the text. */
    private static View row(Activity activity, String text) {
        View row = FeedsTest.find(activity.getWindow().getDecorView(), text, false);
        assertNotNull(text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A work on sale with two portraits and no unwatermarked copy yet, opened from its link. */
    private Activity workDetail() {
        server.put("/api/post-market/work-detail", JsonParser.parseString("{\"sn\":703,\"brief\":\"Market day\",\"width\":300,"
                + "\"height\":200,\"sellStatus\":3,\"portrait\":2,\"portraitStatus\":0,\"imageStatus\":\"0\"}"));
        return await(link("pixbe://gallery.detail?sn=703"), "Market day");
    }

    @Test
    public void applyingGoesThroughTheProtocolToTheRealNameCheckWhichDoesNotPass() throws Exception {
        signIn("");
        server.put("/api/account/update-contributor-detail", JsonParser.parseString("{\"verifyCount\":3}"));
        server.put("/api/account/submit-identity-info", JsonParser.parseString("{\"verifyToken\":\"not-a-token\"}"));
        Activity apply = link("pixbe://contributor.apply?contributorStatus=0");
        assertEquals(ContributorApplyActivity.class, apply.getClass());
        tap(apply.findViewById(R.id.apply));
        Activity protocol = start(next(apply));
        tap(protocol.findViewById(R.id.image_protocol));
        tap(protocol.findViewById(R.id.btn_create_group));
        Activity verify = start(next(protocol));
        settle();
        ((TextView) verify.findViewById(R.id.et_identity_name)).setText("Ann Lee");
        ((TextView) verify.findViewById(R.id.et_identity_number)).setText("11010519491231002X");
        shadowOf(verify.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(verify.findViewById(R.id.btn_submit));
        assertEquals("Ann Lee", sent("/api/account/submit-identity-info").get("idName"));
        settle();
        assertEquals(0, count("/api/account/submit-contributor"));
        assertFalse(verify.isFinishing());
    }

    @Test
    public void portraitReleaseChooserListsTheReleases() throws Exception {
        server.put("/api/gallery/protocol-list", JsonParser.parseString("{\"pageFlag\":1,\"totalPage\":1,\"list\":["
                + "{\"modelReleaseId\":\"r1\",\"modelFirstName\":\"Ada\",\"modelReleaseNumber\":\"PR-1\",\"status\":2},"
                + "{\"modelReleaseId\":\"r2\",\"modelFirstName\":\"Bo\",\"modelReleaseNumber\":\"PR-2\",\"status\":2}]}"));
        // as the portrait page's add row opens it, with the releases already on the photo and those that failed
        Activity choose = start(new Intent(ApplicationProvider.getApplicationContext(), PortraitChooseActivity.class)
                .putStringArrayListExtra("protocol_ids", new ArrayList<>(Arrays.asList("r1")))
                .putStringArrayListExtra("fail", new ArrayList<>()));
        await(choose, "Bo");
        RecyclerView list = choose.findViewById(R.id.base_choose_list);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        onScreen(choose, list, 2);
        assertFalse("the retry button shows only on an error", choose.findViewById(R.id.no_follow_discover).isShown());
        assertFalse("a release already on the photo has no tick", row(choose, "Ada").findViewById(R.id.item_portrait_choose_ckb).isShown());
        assertTrue("a release that can be chosen shows its tick", row(choose, "Bo").findViewById(R.id.item_portrait_choose_ckb).isShown());
        shot(choose, "portrait-choose");
    }
}
