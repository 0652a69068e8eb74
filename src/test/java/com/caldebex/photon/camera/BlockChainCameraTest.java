/*
 * Drives the blockchain camera from its deep link to its preview screen under Robolectric. It
 * first turns the camera switch on through the config-info answer, opens a session and grants the
 * camera and storage permissions. It also puts an older photo into the chain album and the media
 * store. The shutter must show the preview, and saving must hand an UpLoadImageBean to the
 * callback registered on BlockChainUpLoadManager. The album thumbnail then opens
 * BlockChainAlbumActivity, and the earlier photo's tile opens BlockChainPreviewActivity. Every
 * wait goes through await, which advances the main looper in 10 ms steps while real time also
 * passes.
 */
package com.caldebex.photon.camera;

import static com.caldebex.photon.app.StartTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.publish.PhoneMedia;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/** The blockchain camera, opened by its deep link: the shutter gives a photo, kept in its chain album, previewed and sent to upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockChainCameraTest {
    /**
     * server.put sets the body one API path answers with; the application and the test read the
     * same static instance.
     */
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Test
    public void photoShowsInTheAlbumAndGoesToUpload() throws Exception {
        // The config answer is put before initSDK so that the config loaded at start carries
        // blockChainCameraSwitch 1.
        server.put("/api/account/config-info", JsonParser.parseString("{\"appConfigVo\":{\"blockChainCameraSwitch\":1,"
                + "\"isForbiddenShare\":1,\"isForbiddenComment\":1}}"));
        SharePreferenceUtils.putProtocolRead(true);
        SharePreferenceUtils.putNeedBlockChainGuide(false);
        app.initSDK();
        // Each getter in the chain is null-checked in turn because the config arrives
        // asynchronously; the && stops at the first null.
        await(() -> ConfigManager.getInstance(app).getConfigInfo() != null
                && ConfigManager.getInstance(app).getConfigInfo().getAppConfigVo() != null
                && ConfigManager.getInstance(app).getConfigInfo().getAppConfigVo().getBlockChainCameraSwitch() == 1);
        // The session carries a blockChainCameraCount of 5 and is broadcast with TYPE_OPEN, the
        // same way an opened session reaches the app.
        Session session = new Gson().fromJson("{\"personalInfo\":{\"name\":\"ann\",\"blockChainCameraCount\":5},"
                + "\"tokenInfo\":{\"access_token\":\"token-3\",\"expires_in\":7200}}", Session.class);
        SessionChangedReceiver.sendByTarget(app, session, SessionChangedReceiver.TYPE_OPEN);
        // The grants are given before the activity is built, so its permission checks already pass
        // when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PhoneMedia media = PhoneMedia.install();
        // An earlier photo is written into ALBUM_PATH; mkdirs creates the album directory if it is
        // missing.
        File earlier = new File(CameraSetting.INSTANCE.getALBUM_PATH(), "earlier.jpg");
        earlier.getParentFile().mkdirs();
        // A 64x48 red bitmap compressed as JPEG at quality 90 gives a small, non-empty file.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(earlier)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Backdated by 60 000 ms so that the photo taken below is the newer of the two;
        // getFirstAlbumImage is later expected to return that new photo.
        earlier.setLastModified(System.currentTimeMillis() - 60_000);
        media.scanned(earlier, "区块链相机");
        // Only start records anything: each bean whose upload starts is added to uploads, and the
        // other callbacks are left empty.
        List<UpLoadImageBean> uploads = new ArrayList<>();
        BlockChainUpLoadManager.INSTANCE.registerCallback(new UploadCallBack() {
            @Override
            public void start(UpLoadImageBean bean) {
                uploads.add(bean);
            }

            @Override
            public void onUploadDataChanged(UpLoadImageBean bean) {
            }

            @Override
            public void onCancle(UpLoadImageBean bean) {
            }

            @Override
            public void progressChanged(UpLoadImageBean bean, int countProgress) {
            }

            @Override
            public void complete(UpLoadImageBean bean) {
            }

            @Override
            public void error(UpLoadImageBean bean) {
            }
        });

        // The link goes through JumperFactory as an incoming link would, and the assert pins its
        // target to CameraActivity.
        Intent open = new JumperFactory().createJumper("pixbe://blockTakePhoto.main").generateIntent(app);
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        // setup takes the activity through create, start and resume; idle then runs the work it
        // posted, so the shutter view is ready to be tapped.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenSteps.tap(camera.findViewById(R.id.fragment_camera_take));
        View preview = camera.findViewById(R.id.fragment_camera_preview_cl);
        // The capture finishes after the tap returns, so the test waits until the preview layout
        // is shown instead of checking it at once.
        await(preview::isShown);
        shot(camera, "blockchain-camera-photo");

        ScreenSteps.tap(camera.findViewById(R.id.fragment_camera_preview_save));
        // The first start call proves the saved photo was sent to upload, and the bean's original
        // path locates the photo on disk.
        await(() -> !uploads.isEmpty());
        File photo = new File(uploads.get(0).getOriginalPathurl());
        // The photo must sit under ALBUM_PATH and must not be empty.
        assertTrue(photo.getPath().startsWith(CameraSetting.INSTANCE.getALBUM_PATH()) && photo.length() > 0);
        assertEquals(photo.getPath(), BlockChainAlbumUtils.INSTANCE.getFirstAlbumImage());
        ImageView album = camera.findViewById(R.id.fragment_camera_img_album);
        // The album thumbnail loads asynchronously, so the test waits for a BitmapDrawable to be
        // set on it.
        await(() -> album.getDrawable() instanceof BitmapDrawable);

        // a ratio switch from square back to the default ends, so the preview starts again
        boolean[] ended = {false};
        // A fresh CameraPresenter is built on the fragment tagged "CameraFragment". The lambda
        // returns Unit.INSTANCE because it is a Kotlin function type, and ended is a one-element
        // array so that the lambda can write to it.
        new CameraPresenter((CameraFragment) camera.getSupportFragmentManager().findFragmentByTag("CameraFragment"))
                .animationSetAspect(AspectRatio.of(1, 1), Constants.DEFAULT_ASPECT_RATIO, () -> {
                    ended[0] = true;
                    return Unit.INSTANCE;
                });
        await(() -> ended[0]);

        // Idling lets the click's activity start go through; getNextStartedActivity consumes the
        // intent, so the next call sees only later starts.
        ScreenSteps.tap(album);
        shadowOf(Looper.getMainLooper()).idle();
        Intent albumScreen = shadowOf(camera).getNextStartedActivity();
        assertNotNull(albumScreen);
        assertEquals(BlockChainAlbumActivity.class.getName(), albumScreen.getComponent().getClassName());

        // the chain album lists the new photo (as the phone's media scanner has it) and an earlier one
        media.scanned(photo, "区块链相机");
        media.picture(app, "Camera", "street.jpg", Color.GREEN);
        BlockChainAlbumActivity chainAlbum = Robolectric.buildActivity(BlockChainAlbumActivity.class, albumScreen).setup().get();
        RecyclerView tiles = chainAlbum.findViewById(R.id.recycler_view);
        await(() -> tiles.getAdapter().getItemCount() == 3 && tiles.getChildCount() == 3);
        shot(chainAlbum, "blockchain-album");
        // The earlier photo's tile is found by resolving each item's uri to a file path, so no
        // tile order is assumed. If no item matches, earlierTile stays -1,
        // findViewHolderForAdapterPosition returns null and the click below throws.
        int earlierTile = -1;
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            if (earlier.getPath().equals(BitmapUtils.getRealFilePath(app, ((BlockChainAlbumAdapter) tiles.getAdapter()).getMDatas().get(i).uri))) {
                earlierTile = i;
            }
        }
        ((ViewGroup) tiles.findViewHolderForAdapterPosition(earlierTile).itemView).getChildAt(0).performClick();
        Intent toPreview = shadowOf(chainAlbum).getNextStartedActivity();
        assertNotNull(toPreview);
        assertEquals(BlockChainPreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        BlockChainPreviewActivity chainPreview = Robolectric.buildActivity(BlockChainPreviewActivity.class, toPreview).setup().get();
        ViewPager pages = chainPreview.findViewById(R.id.viewpager);
        // The pager's pages load asynchronously, so the test waits for a non-empty adapter.
        await(() -> pages.getAdapter().getCount() > 0);
        shot(chainPreview, "blockchain-preview");
        // With three pages the title must end in "/3".
        assertTrue(((TextView) chainPreview.findViewById(R.id.title_view)).getText().toString().endsWith("/" + pages.getAdapter().getCount()));
    }

    /**
     * At most 500 rounds run. Each advances the main looper's clock by 10 ms and sleeps 10 ms so
     * that background threads can progress, which gives about 5 s in all. The condition is checked
     * once more after the loop, so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

}
