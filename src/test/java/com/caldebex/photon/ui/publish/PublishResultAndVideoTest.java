package com.caldebex.photon.ui.publish;

import static com.caldebex.photon.app.StartTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.PublishPictureActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.editor.ImageItem;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.fragment.square.HomeCommunityFragment;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.media.AlbumActivity;
import com.caldebex.photon.ui.media.ShortVideoPreviewActivity;
import com.caldebex.photon.ui.media.VideoItem;
import com.caldebex.photon.ui.media.video.editor.ChooseVideoCoverAct;
import com.caldebex.photon.ui.media.video.editor.NewVideoEditorAct;
import com.caldebex.photon.ui.media.video.editor.VideoCutLayout;
import com.caldebex.photon.ui.vip.VipHomeactivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.ui.widget.MediaGrid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Publishing from home: a picture post brings home back to its community tab once; a video post runs from the album's videos through its editor to the publish call; a longer video is cut in its editor, and its preview closes on its back button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishResultAndVideoTest {
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void signedIn() throws Exception {
        server.put("/api/account/config-info", JsonParser.parseString("{\"appConfigVo\":{\"videoMaxTime\":15,"
                + "\"isForbiddenShare\":1,\"isForbiddenComment\":1}}"));
        server.put("/api/account/user-power-info", JsonParser.parseString("{\"power\":50,\"max_power\":100,"
                + "\"powerConfig\":{\"postConsume\":5,\"commentConsume\":1,\"likeConsume\":1,\"transmitConsume\":1},"
                + "\"postsLimit\":{\"briefUpper\":500,\"briefLower\":5,\"tag\":0,\"tagMaxLimit\":30}}"));
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        await(() -> ConfigManager.getInstance(app).getConfigInfo() != null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann Lee\",\"publishVideo\":1},"
                + "\"tokenInfo\":{\"access_token\":\"token-5\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picturePostFromTheUserTabTurnsHomeToTheCommunity() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.home_nav_layout).findViewWithTag(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeCommunityFragment community = community(home);
        assertTrue(community.isHidden());
        File picture = new File(app.getCacheDir(), "harbour.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Item item = new Item();
        item.mimeType = "image/jpeg";
        item.uri = Uri.fromFile(picture);
        ImageItem work = new ImageItem();
        work.setOriginItem(item);
        ArrayList<ImageItem> works = new ArrayList<>();
        works.add(work);
        PublishPictureActivity publish = Robolectric.buildActivity(PublishPictureActivity.class,
                PublishPictureActivity.getIntent(home, "UserCenter", "", "", "", works)).setup().get();
        ((EditText) publish.findViewById(R.id.et_descreption)).setText("evening at the harbour");
        publish.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();

        await(() -> !community.isHidden());
        await(publish::isFinishing);
        // the upload ends with the post call here, not in a later test
        await(() -> !server.received("/api/publish/get-upload-multi-result").isEmpty());
    }

    @Test
    public void videoIsCutInItsEditorAndItsRowOpensPreviewAndCover() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> UserPowerManager.getInstance(app).getPostsLimit().getTag() == 0);
        File video = new File(app.getCacheDir(), "waves.mp4");
        try (OutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        // what the phone's decoder reads from the file
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        Item item = new Item();
        item.mimeType = "video/mp4";
        item.uri = Uri.fromFile(video);
        item.duration = 20000;
        ArrayList<Item> picked = new ArrayList<>();
        picked.add(item);
        NewVideoEditorAct editor = Robolectric.buildActivity(NewVideoEditorAct.class,
                NewVideoEditorAct.getIntent(app, "HomePage", "", "", "", "", picked)).setup().get();
        VideoCutLayout cut = editor.findViewById(R.id.video_cut_vcl);
        await(() -> ((RecyclerView) cut.getChildAt(0)).getAdapter().getItemCount() > 10);

        // the right handle dragged to the middle chooses the clip
        float y = cut.getHeight() / 2f;
        float handle = 16 * app.getResources().getDisplayMetrics().density;
        touch(cut, MotionEvent.ACTION_DOWN, cut.getWidth() - handle, y);
        touch(cut, MotionEvent.ACTION_MOVE, cut.getWidth() / 2f, y);
        touch(cut, MotionEvent.ACTION_UP, cut.getWidth() / 2f, y);
        editor.findViewById(R.id.video_editor_next).performClick();
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent toPublish = shadowOf(editor).getNextStartedActivity();
        assertEquals(PublishPictureActivity.class.getName(), toPublish.getComponent().getClassName());

        // the preview and the cover, opened with the intents the publish screen's video row sends
        String clip = toPublish.<VideoItem>getParcelableArrayListExtra(PublishPictureActivity.EXTRA_WORKS).get(0).getFilePath();
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        Intent toPreview = new Intent(app, ShortVideoPreviewActivity.class).putExtra("video_path", clip);
        ShortVideoPreviewActivity preview = Robolectric.buildActivity(ShortVideoPreviewActivity.class, toPreview).setup().get();
        assertTrue(preview.findViewById(R.id.vv_video_editor).isShown());
        preview.findViewById(R.id.back_btn).performClick();
        assertTrue(preview.isFinishing());

        // the cover is chosen among the clip's frames
        Intent toCover = new Intent(app, ChooseVideoCoverAct.class).putExtra("extra_videos", clip)
                .putExtra("_extra_cover_time", 0L);
        ChooseVideoCoverAct cover = Robolectric.buildActivity(ChooseVideoCoverAct.class, toCover).setup().get();
        View bar = cover.findViewById(R.id.choose_cover_bar);
        await(() -> ((RecyclerView) all(bar, RecyclerView.class).get(0)).getAdapter().getItemCount() == 10);
        touch(bar, MotionEvent.ACTION_DOWN, 10, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f);
        cover.findViewById(R.id.video_choose_next).performClick();
        await(cover::isFinishing);
        Intent chosen = shadowOf(cover).getResultIntent();
        assertTrue(chosen.getLongExtra("time", 0) > 0);
        assertNotNull(chosen.getParcelableExtra("cover"));

    }

    @Test
    public void videoPostRunsFromTheAlbumThroughTheEditorToThePublishCall() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.put("/api/publish/qi-niu-upload-token", JsonParser.parseString("{\"key\":\"video/ann/clip.mp4\",\"upToken\":\"up-7\"}"));
        PhoneMedia media = PhoneMedia.install();
        media.video(app, "Camera", "waves.mp4", 8000);
        media.picture(app, "Camera", "beach.jpg", Color.BLUE);
        media.video(app, "Movies", "birds.mp4", 12000);
        for (String video : new String[]{"Camera/waves.mp4", "Movies/birds.mp4"}) {
            String path = new File(app.getExternalFilesDir(null), video).getPath();
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.home_nav_layout).findViewWithTag("publish_btn").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_video).performClick();
        Intent toAlbum = shadowOf(home).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), toAlbum.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum).setup().get();
        await(() -> PublishTest.all(album.getWindow().getDecorView(), MediaGrid.class).size() >= 2);
        shot(album, "publish-video-album");
        // not VIP: a finger on the album's VIP banner opens the VIP page
        ScreenSteps.tap(album.findViewById(R.id.viplayout));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipHomeactivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, PublishTest.all(album.getWindow().getDecorView(), MediaGrid.class).size());
        PublishTest.all(album.getWindow().getDecorView(), CheckView.class).get(0).performClick();
        album.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        await(() -> shadowOf(album).peekNextStartedActivity() != null || shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(album).peekNextStartedActivity() != null ? shadowOf(album).getNextStartedActivity()
                : shadowOf(home).getNextStartedActivity();
        NewVideoEditorAct editor = Robolectric.buildActivity(NewVideoEditorAct.class, next).setup().get();
        VideoCutLayout cut = editor.findViewById(R.id.video_cut_vcl);
        await(() -> ((RecyclerView) cut.getChildAt(0)).getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle(); // the whole clip is the range once its frames are in
        editor.findViewById(R.id.video_editor_next).performClick();
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        PublishPictureActivity publish = Robolectric.buildActivity(PublishPictureActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        EditText words = publish.findViewById(R.id.et_descreption);
        words.setText("surf");
        publish.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        assertEquals(app.getString(R.string.publish_description_notice, 5), PublishTest.toast());
        words.setText("waves at noon");
        publish.findViewById(com.valvarel.pixbe.R.id.btn_next_step).performClick();
        await(() -> !server.received("/api/publish/get-upload-multi-result").isEmpty());
        shot(publish, "publish-video");
        assertEquals(1, server.received("/api/publish/qi-niu-upload-token").size());
        String key = server.received("/api/publish/qi-niu-upload-token").get(0).get("key");
        String body = server.received("/api/publish/get-upload-multi-result").get(0).get("body");
        assertTrue(body, key.endsWith(".mp4") && body.contains(key) && body.contains("waves at noon"));
        assertEquals(2048, server.objects().get("video/ann/clip.mp4").length);
    }

    private static HomeCommunityFragment community(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeCommunityFragment) {
                return (HomeCommunityFragment) fragment;
            }
        }
        throw new AssertionError("home holds no community tab");
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((android.view.ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) { // the clip's frames come from worker threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
