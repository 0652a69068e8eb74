package com.caldebex.photon.ui.publish;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.AccountScreens;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.MentionUserActivity;
import com.caldebex.photon.ui.activity.PoiAddressActivity;
import com.caldebex.photon.ui.activity.PublishPictureActivity;
import com.caldebex.photon.ui.activity.WorkEditActivity;
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder;
import com.caldebex.photon.ui.FeedsTest;
import com.caldebex.photon.ui.editor.EditParams;
import com.caldebex.photon.ui.editor.ImageItem;
import com.caldebex.photon.ui.editor.PixbeEditorActivity;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.media.AlbumActivity;
import com.caldebex.photon.upload.UploadManager1;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.widget.tagview.FOEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.CheckView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Publishing a picture post: the album over the phone's media, the publish screen, its editor, mentions, places. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {
    private static final String POST = "/api/publish/get-upload-multi-result";
    private static final String PLACES = "/v3/place/search";
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();
    private PhoneMedia media;

    @Before
    public void signedInWithPictures() throws Exception {
        SharePreferenceUtils.putProtocolRead(true);
        server.put("/api/account/config-info", JsonParser.parseString("{\"appConfigVo\":{\"blockChainCameraSwitch\":1}}"));
        app.initSDK();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        server.put("/api/account/user-power-info", JsonParser.parseString("{\"power\":50,\"max_power\":100,"
                + "\"powerConfig\":{\"postConsume\":5,\"commentConsume\":1,\"likeConsume\":1,\"transmitConsume\":1},"
                + "\"postsLimit\":{\"briefUpper\":500,\"briefLower\":5,\"tag\":1,\"tagMaxLimit\":30}}"));
        server.put("/api/home/user-following", JsonParser.parseString("[{\"following\":\"bob\",\"nickName\":\"Bob Brown\"},"
                + "{\"following\":\"cid\",\"nickName\":\"Cid Moss\"}]"));
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann Lee\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-3\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
        media = PhoneMedia.install();
        media.picture(app, "Camera", "beach.jpg", Color.BLUE);
        media.picture(app, "Camera", "hill.jpg", Color.GREEN);
        media.picture(app, "Screenshots", "chat.jpg", Color.RED);
    }

    @Test
    public void picturePostFromTheHomeButton() throws Exception {
        // the discover tabs rebuild the community's pages: the pages they replace stay subscribed to the post's result
        server.put("/api/account/navigationbar", JsonParser.parseString("[{\"id\":3,\"type\":3,\"title\":\"Latest\"},"
                + "{\"id\":7,\"type\":0,\"title\":\"Cats\"}]"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 300 && server.received("/api/account/navigationbar").isEmpty(); i++) {
            idle();
        }
        idle();
        home.findViewById(R.id.home_nav_layout).findViewWithTag("publish_btn").performClick();
        FeedsTest.frames(home);
        // the menu's entries end their drop-in in full view inside its card
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Rect box = new Rect();
        assertTrue(menu.findViewById(R.id.bottomview).getGlobalVisibleRect(box));
        for (int id : new int[]{R.id.ll_image, R.id.ll_ai_generator, R.id.ll_video, R.id.ll_camera}) {
            Rect entry = new Rect();
            assertTrue(box + " holds " + entry, menu.findViewById(id).isShown()
                    && menu.findViewById(id).getGlobalVisibleRect(entry) && box.contains(entry));
        }
        // the close (the turned publish button) stands at the bottom centre under the card, and closes the menu
        Rect close = new Rect();
        assertTrue(menu.findViewById(R.id.choice_publish).getGlobalVisibleRect(close));
        assertTrue(close + " under " + box, close.centerY() > box.bottom && close.centerX() == home.getWindow().getDecorView().getWidth() / 2);
        ScreenSteps.tap(menu.findViewById(R.id.choice_publish));
        FeedsTest.frames(home);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        AccountScreens.pause();
        home.findViewById(R.id.home_nav_layout).findViewWithTag("publish_btn").performClick();
        FeedsTest.frames(home);
        ScreenSteps.tap(menu.findViewById(R.id.ll_image));
        idle();
        AlbumActivity album = start(AlbumActivity.class, shadowOf(home).getNextStartedActivity());
        for (int i = 0; i < 300 && all(album.getWindow().getDecorView(), CheckView.class).size() < 3; i++) {
            idle();
        }
        shot(album, "publish-album");
        List<CheckView> checks = all(album.getWindow().getDecorView(), CheckView.class);
        assertEquals(3, checks.size());
        checks.get(0).performClick();
        checks.get(2).performClick();
        album.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        idle();

        PublishPictureActivity publish = start(PublishPictureActivity.class, shadowOf(home).getNextStartedActivity());
        assertFalse("no emoji panel before its box is checked", publish.findViewById(R.id.emoji_layout).isShown());
        EditText caption = publish.findViewById(R.id.et_descreption);
        caption.setText("sea");
        publish.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        idle();
        assertEquals(app.getString(R.string.publish_description_notice, 5), toast());
        shot(publish, "publish-screen");
        ScreenSteps.tap(publish.findViewById(R.id.emoticon_input));
        idle();
        assertTrue("the emoji panel opens with its box", publish.findViewById(R.id.emoji_layout).isShown());
        // a tap on the second category tab shows that category's page
        ViewGroup tabs = publish.findViewById(R.id.emojis_tab);
        ScreenSteps.tap(tabs.getChildAt(1));
        FeedsTest.frames(publish);
        shot(publish, "publish-emoji-people");
        assertTrue(tabs.getChildAt(1).isSelected());
        assertNotNull(FeedsTest.find(publish.findViewById(R.id.emojicons_view), new String(Character.toChars(0x1F600)), true));

        server.put(POST, JsonParser.parseString("{\"posts\":" + post("post-8", "sea at dawn", 2) + "}"));
        caption.setText("sea at dawn");
        all(publish.getWindow().getDecorView(), FOEditText.class).get(0).setText("ocean");
        publish.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        JsonObject body = posted();
        assertEquals("sea at dawn", body.get("description").getAsString());
        assertEquals(2, body.getAsJsonArray("imageInfos").size());
        assertEquals(2, server.objects().size());
        assertTrue(body.toString(), body.toString().contains("ocean"));
        assertTrue(publish.isFinishing());
        // the upload card on the community's follow page turns into the post's card
        for (int i = 0; i < 500 && !shows(home.getWindow().getDecorView(), "sea at dawn"); i++) {
            idle();
        }
        // the post's card starts inside the feed's window, and dragging the feed brings its words into view
        View decor = home.getWindow().getDecorView();
        View card = rowShowing(decor, "sea at dawn");
        RecyclerView feed = (RecyclerView) card.getParent();
        assertTrue(feed.getChildViewHolder(card) instanceof ListPostsViewHolder);
        assertTrue(feed.isShown() && card.getTop() >= 0 && card.getTop() < feed.getHeight());
        for (int i = 0; i < 50 && FeedsTest.find(decor, "sea at dawn", false) == null; i++) {
            feed.scrollBy(0, feed.getHeight() / 2);
            idle();
        }
        assertNotNull("sea at dawn in view", FeedsTest.find(decor, "sea at dawn", false));
        shot(home, "publish-posted-home");
    }

    @Test
    public void deepLinkPublishesIntoTheGroup() throws Exception {
        Activity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new com.caldebex.photon.jump.JumperFactory()
                .createJumper("pixbe://publish.photo?groupName=cats&groupNickname=Cat%20Lovers&tagName=sunset")
                .generateIntent(host);
        AlbumActivity album = start(AlbumActivity.class, shadowOf(host).getNextStartedActivity());
        for (int i = 0; i < 300 && all(album.getWindow().getDecorView(), CheckView.class).size() < 3; i++) {
            idle();
        }
        all(album.getWindow().getDecorView(), CheckView.class).get(1).performClick();
        album.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        PublishPictureActivity publish = start(PublishPictureActivity.class, shadowOf(album).getNextStartedActivity());
        await(publish, "Cat Lovers");
        assertTrue(shows(publish.getWindow().getDecorView(), "sunset"));

        server.put(POST, JsonParser.parseString("{\"posts\":" + post("post-9", "cats at sunset", 1) + "}"));
        ((EditText) publish.findViewById(R.id.et_descreption)).setText("cats at sunset");
        publish.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        JsonObject body = posted();
        assertEquals("cats", body.get("group").getAsString());
        assertTrue(body.toString(), body.toString().contains("sunset"));
        assertEquals(1, body.getAsJsonArray("imageInfos").size());
        // the upload task ends with the post the server gives back
        for (int i = 0; i < 500 && !UploadManager1.INSTANCE.getLocalUploadInfos().isEmpty(); i++) {
            idle();
        }
        assertTrue(UploadManager1.INSTANCE.getLocalUploadInfos().isEmpty());
    }

    @Test
    public void locationEntryListsPlacesAroundThePhoneAndReturnsTheChosenOne() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.49);
        here.setLatitude(31.24);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager phone = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        phone.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        phone.simulateLocation(here);
        server.put(PLACES + "?location=121.49,31.24", JsonParser.parseString("{\"status\":\"1\",\"count\":\"2\",\"pois\":["
                + "{\"id\":\"B1\",\"name\":\"Bund\",\"location\":\"121.49,31.24\",\"address\":\"Zhongshan Road 1\",\"cityname\":\"Shanghai\"},"
                + "{\"id\":\"B2\",\"name\":\"Yu Garden\",\"location\":\"121.49,31.23\",\"address\":[],\"cityname\":\"Shanghai\"}]}"));
        PublishPictureActivity publish = publishScreen();
        publish.findViewById(R.id.location_input).performClick();
        idle();
        Intent picker = shadowOf(publish).getNextStartedActivity();
        PoiAddressActivity places = start(PoiAddressActivity.class, picker);
        await(places, "Yu Garden");
        shot(places, "publish-places");
        clickRowWith(places.getWindow().getDecorView(), "Bund");
        assertTrue(places.isFinishing());
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        await(publish, "Bund");
    }

    @Test
    public void placeSearchByAKeywordShowsNoContentWhenNoneIsFound() throws Exception {
        server.put(PLACES + "?keywords=lighthouse", JsonParser.parseString("{\"status\":\"1\",\"count\":\"0\",\"pois\":[]}"));
        PublishPictureActivity publish = publishScreen();
        publish.findViewById(R.id.location_input).performClick();
        idle();
        PoiAddressActivity places = start(PoiAddressActivity.class, shadowOf(publish).getNextStartedActivity());
        View noContent = places.findViewById(R.id.tv_no_content);
        assertFalse(noContent.isShown());
        EditText keyword = places.findViewById(R.id.et_keyword);
        keyword.setText("lighthouse");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 300 && !noContent.isShown(); i++) {
            idle();
        }
        assertTrue(noContent.isShown());
        assertFalse(places.findViewById(R.id.recyclerView).isShown());
        assertEquals(1, server.received(PLACES).size());
    }

    @Test
    public void mentionListShowsFollowedPeople() throws Exception {
        PublishPictureActivity publish = publishScreen();
        ScreenSteps.tap(publish.findViewById(R.id.text_input));
        idle();
        Intent toMention = shadowOf(publish).getNextStartedActivity();
        MentionUserActivity mention = start(MentionUserActivity.class, toMention);
        await(mention, "Cid Moss");
        assertTrue(shows(mention.getWindow().getDecorView(), "Bob Brown"));
        RecyclerView follows = mention.findViewById(R.id.mention_list_follows);
        // a finger picks the row (the index bar is a strip at the side, not over the list)
        ScreenSteps.tap(ScreenSteps.find(follows, name -> name.getId() == R.id.item_mention_nickname && shows(name, "Bob Brown")));
        idle();
        ScreenSteps.tap(mention.findViewById(com.valvarel.pixbe.R.id.btn_next_step));
        idle();
        shadowOf(publish).receiveResult(toMention, shadowOf(mention).getResultCode(), shadowOf(mention).getResultIntent());
        await(publish, "@Bob Brown");
    }

    @Test
    public void editorShowsFiltersAndKeepsTheChosenOne() throws Exception {
        PublishPictureActivity publish = publishScreen();
        RecyclerView pictures = publish.findViewById(R.id.rv_upload_content);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.normal_image_view).performClick();
        Intent toEditor = shadowOf(publish).getNextStartedActivity();
        PixbeEditorActivity editor = start(PixbeEditorActivity.class, toEditor);
        await(editor, "Mono");
        assertTrue(shows(editor.getWindow().getDecorView(), "Warm"));
        shot(editor, "publish-editor");
        clickRowWith(editor.findViewById(R.id.fx_effect_recycler), "Mono");
        editor.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        ArrayList<EditParams> edits = shadowOf(editor).getResultIntent().getParcelableArrayListExtra(PixbeEditorActivity.EXTRA_EDIT_PARAMS);
        assertEquals(1, edits.size());
        assertEquals(1, edits.get(0).getFxId());
    }

    @Test
    public void editedWorkGoesToTheServer() throws Exception {
        server.put("/api/publish/edit-work", JsonParser.parseString("{\"permlink\":\"p-1\",\"author\":\"ann\"}"));
        DiscoverHotspot post = new Gson().fromJson("{\"author\":\"ann\",\"permlink\":\"p-1\",\"description\":\"Old words\","
                + "\"primaryTag\":\"sea\",\"tags\":[\"sky\"],\"images\":[{\"photoUrl\":\"http://127.0.0.1/a.jpg\"},"
                + "{\"photoUrl\":\"http://127.0.0.1/b.jpg\"}]}", DiscoverHotspot.class);
        WorkEditActivity edit = start(WorkEditActivity.class,
                new Intent(app, WorkEditActivity.class).putExtra("post", post));
        EditText words = edit.findViewById(R.id.work_edit_desc);
        words.setText("New words by the sea");
        View done = edit.findViewById(com.valvarel.pixbe.R.id.btn_next_step);
        assertTrue(done.isEnabled());
        done.performClick();
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 300 && server.received("/api/publish/edit-work").isEmpty(); i++) {
            idle();
        }
        Map<String, String> sent = server.received("/api/publish/edit-work").get(0);
        assertTrue(sent.toString(), sent.toString().contains("New words by the sea"));
        assertTrue(sent.toString(), sent.toString().contains("p-1"));
    }

    @Test
    public void aiCreativeWorksStayWhenANewIntentBringsNoWorks() throws Exception {
        ArrayList<ImageItem> works = new ArrayList<>();
        for (String name : new String[]{"fox.jpg", "owl.jpg"}) {
            File picture = new File(app.getCacheDir(), name);
            try (OutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Item item = new Item();
            item.mimeType = "image/jpeg";
            item.uri = Uri.fromFile(picture);
            ImageItem work = new ImageItem();
            work.setOriginItem(item);
            works.add(work);
        }
        ActivityController<PublishPictureActivity> publish = Robolectric.buildActivity(PublishPictureActivity.class,
                PublishPictureActivity.getIntent(app, "AiCreativeDetail", "Ink", null, works, null, false, "task-2", "Ink")).setup();
        RecyclerView pictures = publish.get().findViewById(R.id.rv_upload_content);
        assertEquals(2, pictures.getAdapter().getItemCount());
        publish.newIntent(PublishPictureActivity.getIntent(app, "AiCreativeDetail", "Ink,sky", null, null, null, false, "task-2", "Ink"));
        idle();
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    /** The row of a list under the view that shows the text. */
    private static View rowShowing(View view, String text) {
        for (RecyclerView list : all(view, RecyclerView.class)) {
            for (int row = 0; row < list.getChildCount(); row++) {
                if (shows(list.getChildAt(row), text)) {
                    return list.getChildAt(row);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The post as the server gives it back for the publish call, with a stored copy of each picture. */
    private static String post(String permlink, String description, int pictures) {
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < pictures; i++) {
            String url = "http://127.0.0.1/ann/" + permlink + "-" + i + ".jpg";
            images.append(i == 0 ? "" : ",").append("{\"photoUrl\":\"").append(url).append("\",\"photoMiddlelUrl\":\"")
                    .append(url).append("\",\"photoWidth\":100,\"photoHeight\":100}");
        }
        return "{\"author\":\"ann\",\"nickName\":\"Ann Lee\",\"permlink\":\"" + permlink + "\",\"description\":\""
                + description + "\",\"images\":[" + images + "]}";
    }

    /** The body of the publish call that follows the pictures' upload. */
    private JsonObject posted() throws Exception {
        for (int i = 0; i < 1000 && server.received(POST).isEmpty(); i++) {
            idle();
        }
        List<Map<String, String>> sent = server.received(POST);
        assertEquals("the post is published once", 1, sent.size());
        return JsonParser.parseString(sent.get(sent.size() - 1).get("body")).getAsJsonObject();
    }

    /** The publish screen with two pictures, as the album opens it. */
    private PublishPictureActivity publishScreen() throws Exception {
        Activity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new com.caldebex.photon.jump.JumperFactory().createJumper("pixbe://publish.photo").generateIntent(host);
        AlbumActivity album = start(AlbumActivity.class, shadowOf(host).getNextStartedActivity());
        for (int i = 0; i < 300 && all(album.getWindow().getDecorView(), CheckView.class).size() < 3; i++) {
            idle();
        }
        List<CheckView> checks = all(album.getWindow().getDecorView(), CheckView.class);
        checks.get(0).performClick();
        checks.get(1).performClick();
        album.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        PublishPictureActivity publish = start(PublishPictureActivity.class, shadowOf(album).getNextStartedActivity());
        idle();
        return publish;
    }

    /** Clicks the first row that shows the text, in the lists under the view (or the list itself). */
    public static void clickRowWith(View screen, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (RecyclerView list : all(screen, RecyclerView.class)) {
                for (int row = 0; row < list.getChildCount(); row++) {
                    if (shows(list.getChildAt(row), text)) {
                        list.getChildAt(row).performClick();
                        idle();
                        return;
                    }
                }
            }
            idle();
        }
        throw new AssertionError("no row shows " + text);
    }

    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull("started " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void await(Activity activity, String text) throws Exception {
        for (int i = 0; i < 300 && !shows(activity.getWindow().getDecorView(), text); i++) {
            idle();
        }
        assertTrue(activity.getClass().getSimpleName() + " shows " + text + ", not " + texts(activity.getWindow().getDecorView()),
                shows(activity.getWindow().getDecorView(), text));
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        for (android.widget.TextView text : all(view, android.widget.TextView.class)) {
            found.add(text.getText().toString());
        }
        return found;
    }

    /** The text of the app's last toast (its own toast layout). */
    public static String toast() throws Exception {
        idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((android.widget.TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
    }
}
