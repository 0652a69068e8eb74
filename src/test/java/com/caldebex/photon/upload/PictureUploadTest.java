package com.caldebex.photon.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.app.glide.UploadImageLoader;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.activity.CompetitionDetailAct;
import com.caldebex.photon.ui.contest.bean.AccountContestReq;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.entity.UploadWorkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Pictures go to S3 through the app's own S3 client, which the base-URL setting sends to the
 * backend stand-in: a picture post's upload task, then its publish call; a contest's cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class PictureUploadTest {
    /**
     * Shared by all tests in the process, so request counts are taken before each upload starts.
     */
    private final BackendStandIn server = StandInApplication.standIn;
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void signedIn() {
        // screens of earlier tests in this process stay registered for upload progress
        UploadManager1.INSTANCE.unRegisterUploadCallBack();
        ((PhotonApplication) app).initSDK();
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"nickname\":\"Ann\"},"
                + "\"tokenInfo\":{\"access_token\":\"t\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
    }

    @Test
    public void aPicturePostUploadsItsPicturesThenAsksForThePost() throws Exception {
        // The publish answer holds a post with two pictures; the second picture's middle-size URL
        // is later mapped to the local file.
        server.put("/api/publish/get-upload-multi-result", JsonParser.parseString("{\"posts\":{\"author\":\"ann\","
                + "\"permlink\":\"post-7\",\"description\":\"two shots\",\"images\":["
                + "{\"photoUrl\":\"http://127.0.0.1/ann/7-1.jpg\",\"photoMiddlelUrl\":\"http://127.0.0.1/ann/7-1-m.jpg\"},"
                + "{\"photoUrl\":\"http://127.0.0.1/ann/7-2.jpg\",\"photoMiddlelUrl\":\"http://127.0.0.1/ann/7-2-m.jpg\"}]}}"));
        // Each picture's photoUrl is its name, which becomes the key it is stored under.
        UploadWorkInfo work = work("two shots", "mobile/images/first.jpg", "mobile/images/second.jpg");
        // Publishes are counted first, so the await below waits for this upload's call.
        int publishes = server.received("/api/publish/get-upload-multi-result").size();
        List<IPhotoItem> published = new ArrayList<>();
        UploadManager1.INSTANCE.registerUploadCallBack(new UploadManager.UploadCallBack() {
            @Override
            public void onComplete(UploadWorkInfo old, IPhotoItem post) {
                published.add(post);
            }
        });
        UploadManager1.INSTANCE.uploadWork(app, work);

        // The publish call is made only once the pictures are stored, so both objects are checked
        // right after it.
        await(() -> server.received("/api/publish/get-upload-multi-result").size() > publishes);
        Map<String, byte[]> objects = server.objects();
        assertArrayEquals(content("mobile/images/first.jpg"), objects.get("prod-pixbe.images.private/mobile/images/first.jpg"));
        assertArrayEquals(content("mobile/images/second.jpg"), objects.get("prod-pixbe.images.private/mobile/images/second.jpg"));
        List<Map<String, String>> sent = server.received("/api/publish/get-upload-multi-result");
        // The body of the newest publish request carries the description and one imageInfo per
        // picture.
        JsonObject body = JsonParser.parseString(sent.get(sent.size() - 1).get("body")).getAsJsonObject();
        assertEquals("two shots", body.get("description").getAsString());
        assertEquals(2, body.getAsJsonArray("imageInfos").size());

        // the task ends with the server's post, its pictures shown from the local files until they are fetched
        await(() -> !published.isEmpty());
        DiscoverHotspot post = (DiscoverHotspot) published.get(0);
        assertEquals("post-7", post.getPermlink());
        assertEquals(work.getUploadId(), post.getUploadId());
        // Until it is fetched, the middle-size URL of the second picture loads from the file that
        // was uploaded.
        assertEquals(work.getImageInfos().get(1).getUploadFilePath(), UploadImageLoader.getUrl("http://127.0.0.1/ann/7-2-m.jpg"));
        // A finished task leaves no local upload info behind.
        assertTrue(UploadManager1.INSTANCE.getLocalUploadInfos().isEmpty());
    }

    @Test
    public void aPublishAnsweredWithoutItsPostFailsTheTask() throws Exception {
        // An empty answer carries no post, so the task must fail instead of completing.
        server.put("/api/publish/get-upload-multi-result", new JsonObject());
        UploadWorkInfo work = work("one shot", "mobile/images/third.jpg");
        // Registered before the upload starts, so the failure of this task is caught.
        List<String> failed = failures();
        UploadManager1.INSTANCE.uploadWork(app, work);

        await(() -> !failed.isEmpty());
        // "999" is the code the upload manager reports for a publish answered without its post.
        assertEquals("999", failed.get(0));
    }

    @Test
    public void aPictureWhoseFileIsGoneFailsTheTaskAndNothingIsPublished() throws Exception {
        server.put("/api/publish/get-upload-multi-result", JsonParser.parseString("{\"posts\":{\"author\":\"ann\","
                + "\"permlink\":\"post-8\",\"description\":\"one lost\"}}"));
        UploadWorkInfo work = work("one lost", "mobile/images/fourth.jpg", "mobile/images/gone.jpg");
        // The second file is deleted after the work is built, so the work refers to a file that no
        // longer exists.
        assertTrue(new File(work.getImageInfos().get(1).getFilePath()).delete());
        int publishes = server.received("/api/publish/get-upload-multi-result").size();
        List<String> failed = failures();
        UploadManager1.INSTANCE.uploadWork(app, work);

        await(() -> !failed.isEmpty());
        assertEquals(3, work.getUploadStatus());
        // A further half second on both clocks gives a late publish call time to show before the
        // count is compared.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(publishes, server.received("/api/publish/get-upload-multi-result").size());
    }

    @Test
    public void aContestIsCreatedWithItsCoverAndExamplesUploaded() throws Exception {
        // The create answer names the new contest, so the preview's create request succeeds.
        server.put("/api/common/create-contest", JsonParser.parseString("{\"activityId\":31,\"title\":\"Night lights\"}"));
        AccountContestReq contest = new AccountContestReq();
        contest.setTitle("Night lights");
        contest.setBrief("City lights after dark");
        contest.setPassword("");
        contest.setCoverImagePath(picture("cover.png").getPath());
        List<AccountContestReq.ExampleImage> examples = new ArrayList<>();
        for (String name : new String[]{"example-1.png", "example-2.png"}) {
            AccountContestReq.ExampleImage example = new AccountContestReq.ExampleImage();
            example.setUrl(picture(name).getPath());
            examples.add(example);
        }
        contest.setExampleImage(examples);
        // The preview is started from the application context, so the application's shadow holds
        // its intent.
        CompetitionDetailAct.createContestPreView(app, contest);
        ActivityController<CompetitionDetailAct> screen = Robolectric.buildActivity(CompetitionDetailAct.class,
                shadowOf((android.app.Application) app).getNextStartedActivity()).setup();
        CompetitionDetailAct preview = screen.get();
        int creates = server.received("/api/common/create-contest").size();
        // performClick is called directly, without waiting past the click guard, since this is the
        // screen's first click.
        preview.findViewById(R.id.create_contest).performClick();

        await(() -> server.received("/api/common/create-contest").size() > creates);
        List<Map<String, String>> sent = server.received("/api/common/create-contest");
        JsonObject body = JsonParser.parseString(sent.get(sent.size() - 1).get("body")).getAsJsonObject();
        // The cover key starts with mobile/contest/cover/ and the cover is stored under that key
        // in its bucket.
        String cover = body.get("coverImageKey").getAsString();
        assertTrue(cover, cover.startsWith("mobile/contest/cover/"));
        assertArrayEquals(content("cover.png"), server.objects().get("uploads.example/" + cover));
        // The example keys arrive as one comma-separated string, in the order the examples were
        // added.
        List<String> exampleKeys = Arrays.asList(body.get("exampleImageKeys").getAsString().split(","));
        assertEquals(2, exampleKeys.size());
        assertArrayEquals(content("example-2.png"), server.objects().get("uploads.example/" + exampleKeys.get(1)));
        // the preview's lists keep asking for more pages: the screen closes so that later tests do not run it
        screen.pause().stop().destroy();
    }

    /** A picture post of the named pictures, each written to a file first. */
    private UploadWorkInfo work(String description, String... names) throws Exception {
        // Each name is written to a file, and the name itself becomes the picture's photoUrl.
        List<ImageInfo> images = new ArrayList<>();
        for (String name : names) {
            ImageInfo image = new ImageInfo();
            image.setFilePath(picture(name).getPath());
            image.setPhotoUrl(name);
            images.add(image);
        }
        return UploadWorkFactory.createUploadWorkInfo("", null, null, images, description, null,
                new ArrayList<>(), 0, null, 0).createUploadWork();
    }

    /** The error codes of the upload tasks that fail from now on. */
    private static List<String> failures() {
        // The list fills only from tasks that fail after this callback is registered.
        List<String> failed = new ArrayList<>();
        UploadManager1.INSTANCE.registerUploadCallBack(new UploadManager.UploadCallBack() {
            @Override
            public void onFailed(IPhotoItem info, String errorCode) {
                failed.add(errorCode);
            }
        });
        return failed;
    }

    private File picture(String name) throws Exception {
        // '/' becomes '-' so a name such as mobile/images/first.jpg is written flat into the cache
        // directory as mobile-images-first.jpg.
        File file = new File(app.getCacheDir(), name.replace('/', '-'));
        Files.write(file.toPath(), content(name));
        return file;
    }

    /** Bytes standing for the picture file. */
    private static byte[] content(String name) {
        // 200 lines of the name and a counter, for example "cover.png 0", so every name gives
        // different bytes and a mixed-up key fails the byte comparison.
        StringBuilder picture = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            picture.append(name).append(' ').append(i).append('\n');
        }
        return picture.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms on both clocks, about ten seconds, before the final
        // assertion.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
