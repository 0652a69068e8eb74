/*
 * Runs a media picker screen. It checks storage read permission, loads the device albums through
 * an AlbumCollection into a spinner, and shows the chosen album in a MediaSelectionFragment that
 * shares this activity's SelectedItemCollection. The SelectionSpec singleton's uploadType decides
 * what a tap does: open a preview, start cropping, return a content URI, or hand a video straight
 * to the next-step listener. The next-step button starts the publish screen, calls the spec's
 * listener, or posts a ReselectEvent. onActivityResult routes preview, capture, crop and scan
 * results back to the caller. mSpec is set in initData and mSelectedCollection only once initAlbum
 * runs with permission held, so the callbacks depend on that order.
 */
package com.caldebex.photon.ui.media;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.AlbumRefreshEvent;
import com.caldebex.photon.event.ReselectEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.ui.activity.PublishPictureActivity;
import com.caldebex.photon.ui.editor.ImageItem;
import com.caldebex.photon.ui.gallery.WaterMarkActivity;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.utils.ActivityManagerUtils;
import com.caldebex.photon.utils.AlumPositionManager;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.AlbumPreviewActivity;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;
import com.zhihu.matisse.internal.ui.adapter.AlbumMediaAdapter;
import com.zhihu.matisse.internal.ui.adapter.AlbumsAdapter;
import com.zhihu.matisse.internal.ui.widget.AlbumsSpinner;
import com.zhihu.matisse.internal.utils.BitmapUtils;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.zhihu.matisse.internal.utils.SPUtils;
import com.zhihu.matisse.ui.ImageCropActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the spinner selection listener, the album loader callbacks and the media adapter's
 * check, click and capture hooks. Choosing an album, loading albums, checking and tapping items,
 * and taking a photo all call back into this activity.
 */
public class AlbumActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,
        AlbumCollection.AlbumCallbacks, AlbumMediaAdapter.CheckStateListener,
        AlbumMediaAdapter.OnMediaClickListener, AlbumMediaAdapter.OnPhotoCapture {

    /**
     * Key for the list of content URIs that onActivityResult puts in the result intent.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    /**
     * Used in both directions: it sends one file path to the crop screen, and it returns a path
     * list, a single path or a URI string to the caller, depending on the branch.
     */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    /**
     * Request code for AlbumPreviewActivity. The crop screen started after a camera capture also
     * uses it, so that crop result goes through the preview branch of onActivityResult.
     */
    public static final int REQUEST_CODE_PREVIEW = 23;
    public static final int REQUEST_CODE_CAPTURE = 12000;
    /**
     * Request code for cropping an album image tapped in avatar mode; its result is passed
     * straight back to the caller.
     */
    public static final int REQUEST_CROP_CHOOSE_CODE = 11000;
    public static final int REQUEST_CODE_SCAN = 13000;
    /**
     * Key whose value initData reads and this activity forwards to the preview and publish
     * screens, together with the two group keys below.
     */
    public static final String TAG_NAME = "tag_name";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_NICK_NAME_KEY = "group_nick_name";

    FrameLayout mToolbar;
    FrameLayout mAlbumContainer;
    LinearLayout mPermissionContainer;
    FrameLayout mNoDataContainer;
    TextView mBtnNextStep;
    TextView mTvSelectedAlbum;
    TextView mBtnAlbumPermission;
    TextView mVipGuideText;
    TextView mOpenVipText;
    /**
     * Banner telling non-VIP users about videos; initData shows it only when the spec limits the
     * picker to videos.
     */
    View vipLayout;
    private MediaSelectionFragment mFragment;
    private AlbumsSpinner mAlbumsSpinner;
    private AlbumsAdapter mAlbumsAdapter;
    /**
     * Created with the activity. initAlbum attaches its callbacks and starts loading, and it holds
     * the spinner index that is saved through SPUtils.
     */
    private final AlbumCollection mAlbumCollection = new AlbumCollection();
    private SelectionSpec mSpec;
    private MediaStoreCompat mMediaStoreCompat;
    /**
     * Stays null until initAlbum runs, which needs storage read permission; onUpdate checks for
     * null because of this.
     */
    private SelectedItemCollection mSelectedCollection;
    private CompositeDisposable mDisposable;
    private RxPermissions mRxPermissions;
    public String mGroupName;
    public String mGroupNickName;
    public String mTagName;

    /**
     * Items passed in under "selected_items" to preselect; the next-step publish flow returns its
     * selection under the same key.
     */
    private List<Item> mItemAtAlbum;

// 发布图集替图回调
    private ChangePicture mChangePicture;

    /**
     * The callback set here runs in onClick right after the spec's next-step listener, and only
     * when that listener exists.
     */
    public void setChangePicture(ChangePicture changePicture){
        mChangePicture=changePicture;
    }

    public interface ChangePicture {
        void changePictures(ArrayList<Item> pictures);
    }

    /**
     * initData overwrites this with the intent extra, which can be null, so onClick checks for
     * null before comparing it with the publish literal.
     */
    public String mPublishForm = "";

    // 1: album list, 2: no data, 3: storage permission missing
    private void stateView(int status) {
        // Status 1 also makes the toolbar visible but leaves the button state alone; statuses 2
        // and 3 disable the next-step button; any other value changes nothing.
        switch (status) {
            case 1:
                mAlbumContainer.setVisibility(View.VISIBLE);
                mPermissionContainer.setVisibility(View.GONE);
                mNoDataContainer.setVisibility(View.GONE);
                mToolbar.setVisibility(View.VISIBLE);
                break;
            case 2:
                mAlbumContainer.setVisibility(View.GONE);
                mPermissionContainer.setVisibility(View.GONE);
                mNoDataContainer.setVisibility(View.VISIBLE);
                setButtonApplyEnable(false);
                break;
            case 3:
                mAlbumContainer.setVisibility(View.GONE);
                mPermissionContainer.setVisibility(View.VISIBLE);
                mNoDataContainer.setVisibility(View.GONE);
                setButtonApplyEnable(false);
                break;
        }
    }

    private void setButtonApplyEnable(boolean isEnable) {
        mBtnNextStep.setEnabled(isEnable);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_album;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers the screen with ActivityManagerUtils; onDestroy unregisters it before the base
        // teardown.
        ActivityManagerUtils.getInstance().addActivity(this);

        Intent intent = getIntent();
        if (intent != null) {
            mTagName = intent.getStringExtra(TAG_NAME);
            mGroupName = intent.getStringExtra(GROUP_NAME);
            mGroupNickName = intent.getStringExtra(GROUP_NICK_NAME_KEY);
            mPublishForm = intent.getStringExtra("SchemaPublishPthoto");
        }

        // Shared singleton that the picker library also reads, so the fields changed here, such as
        // currentPosition, are seen outside this activity.
        mSpec = SelectionSpec.getInstance();
        if (mSpec.onlyShowVideos() && !VipManager.getInstance(this).checkVipstatus()) {
            vipLayout.setVisibility(View.VISIBLE);

            // The label ends in 0 only for VIP status 0 and in 1 otherwise; for example, status 2
            // logs "[video_select]_[1]".
            AnalyticsUtils.getInstance().logEvent(
                    "Vip_Guide", "Show",
                    "[video_select]_[" + (VipManager.getInstance(this).getVipStatus() == 0 ? 0 : 1) + "]");

            // Status 0 gets the subscribe text and status 2 gets the renew text; any other non-VIP
            // status keeps the layout's default text.
            if (VipManager.getInstance(this).getVipStatus() == 0) {
                mVipGuideText.setText(R.string.select_long_video_open_vip_guide);
                mOpenVipText.setText(R.string.subscribe_now);
            } else if (VipManager.getInstance(this).getVipStatus() == 2) {
                mVipGuideText.setText(R.string.select_long_video_renew_vip_guide);
                mOpenVipText.setText(R.string.renew_now);
            }

        } else {
            vipLayout.setVisibility(View.GONE);
        }
        // Runs the permission check first, so the album views and the selection collection exist
        // before showNextStep runs.
        statePermission(savedInstanceState);
        showNextStep();
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Hides the button for scan, watermark and avatar modes; in those modes onMediaClick acts on a
     * single tap.
     */
    public void showNextStep() {
        int uploadType = mSpec.uploadType;
        if (AlbumContants.SCAN_QRCODE == uploadType || AlbumContants.WATER_MARK == uploadType
                || AlbumContants.UPLOAD_AVATAR == uploadType) {
            mBtnNextStep.setVisibility(View.GONE);
        } else {
            mBtnNextStep.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    private void statePermission(Bundle savedInstanceState) {
        // Both are created before the permission check, so onClick's permission request and
        // capture() have them even when access is missing at start.
        mDisposable = new CompositeDisposable();
        mRxPermissions = new RxPermissions(this);
        boolean permissionRead = mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The button's selected state mirrors whether read access is already granted.
        mBtnAlbumPermission.setSelected(permissionRead);
        if (permissionRead) {
            stateView(1);
            initAlbum(savedInstanceState);
        } else {
            stateView(3);
        }
    }

    /**
     * Runs at startup with the saved state, and again with null after onClick gets a permission
     * grant; each run builds a fresh selection collection, spinner and adapter.
     */
    private void initAlbum(Bundle savedInstanceState) {
        mSelectedCollection = new SelectedItemCollection(this);
        mSelectedCollection.onCreate(savedInstanceState);

        if (getIntent().hasExtra("selected_items")) {
            mItemAtAlbum = getIntent().getParcelableArrayListExtra("selected_items");
        }
        // Without preselected items, the shared currentPosition is reset to 0.
        if (mItemAtAlbum != null && mItemAtAlbum.size() > 0) {
            mSelectedCollection.setDefaultSelection(mItemAtAlbum);
        } else {
            mSpec.currentPosition = 0;
        }
        // Camera capture requires a capture strategy in the spec; without one this throws at
        // startup instead of failing later in doCapturePermission.
        if (mSpec.capture) {
            mMediaStoreCompat = new MediaStoreCompat(this);
            if (mSpec.captureStrategy == null) {
                throw new RuntimeException("Don't forget to set CaptureStrategy.");
            }
            mMediaStoreCompat.setCaptureStrategy(mSpec.captureStrategy);
        }
        mAlbumsAdapter = new AlbumsAdapter(this, null, false);
        mAlbumsSpinner = new AlbumsSpinner(this);
        mAlbumsSpinner.setOnItemSelectedListener(this);
        mAlbumsSpinner.setPopupAnchorView(mToolbar);
        mAlbumsSpinner.setSelectedTextView(mTvSelectedAlbum);
        mAlbumsSpinner.setAdapter(mAlbumsAdapter);
        // Attaches the loader callbacks, restores any saved spinner index and starts loading;
        // onAlbumLoad receives the cursor.
        mAlbumCollection.onCreate(this, this);
        mAlbumCollection.onRestoreInstanceState(savedInstanceState);
        mAlbumCollection.loadAlbums();
        // A non-negative position stored by onClick overrides the restored index; onAlbumLoad
        // later resets it to 0 if it is beyond the album count.
        int position = SPUtils.getCurrentPosition(this);
        if(position>=0){
            mAlbumCollection.setStateCurrentSelection(position);
        }
        updateBottomToolbar();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Records the index first, so it is saved and passed to the preview, then reads the album
        // at that cursor row.
        mAlbumCollection.setStateCurrentSelection(position);
        mAlbumsAdapter.getCursor().moveToPosition(position);
        Album album = Album.valueOf(mAlbumsAdapter.getCursor());
        // The capture count is added only to the all-media album and only when capture is enabled,
        // so the camera cell counts as an entry there.
        if (album.isAll() && SelectionSpec.getInstance().capture) {
            album.addCaptureCount();
        }
        onAlbumSelected(album);
    }

    private void onAlbumSelected(final Album album) {
        // Only an empty all-media album shows the no-data view; an empty named album still gets a
        // fragment.
        if (album.isAll() && album.isEmpty()) {
            stateView(2);
        } else {
            stateView(1);
            int position = 0;
            // Only the image-upload and reselect modes restore the stored scroll position; all
            // other modes start at 0.
            if (mSpec.uploadType == AlbumContants.UPLOAD_IMAGE || mSpec.uploadType == AlbumContants.RE_SELECT) {
                position = AlumPositionManager.INSTANCE.getCurrentAlbumPosition();
            }
            mFragment = MediaSelectionFragment.newInstance(album, position);
            mFragment.setSelectionCollection(mSelectedCollection);
            mFragment.setCheckStateListener(this);
            mFragment.setOnMediaClickListener(this);
            // The tag given in replaceFragment is the one that onActivityResult and onAlbumRefresh
            // later look up to refresh this fragment.
            replaceFragment(mFragment);
            mFragment.refreshSelection();
        }
    }

    private void replaceFragment(Fragment fragment) {
        // commitAllowingStateLoss lets this run from deferred callbacks, such as the posted album
        // load and the media scan callback, without failing after state is saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.album_container, fragment, MediaSelectionFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onAlbumLoad(final Cursor cursor) {
        // The selection step is posted to the main looper, so the adapter holds the new cursor
        // before the spinner selects an index.
        mAlbumsAdapter.swapCursor(cursor);
        // select default album.
        new Handler(Looper.getMainLooper()).post(()->{
            // Clamps a stale index; for example, with 3 albums and a saved index of 5, 3 < 6, so
            // the all-media entry at 0 is used.
            if(cursor.getCount() < mAlbumCollection.getCurrentSelection() + 1){
                mAlbumCollection.setStateCurrentSelection(0);
            }
            cursor.moveToPosition(mAlbumCollection.getCurrentSelection());
            mAlbumsSpinner.setSelection(AlbumActivity.this, mAlbumCollection.getCurrentSelection());
            Album album = Album.valueOf(cursor);

            if (album.isAll() && SelectionSpec.getInstance().capture) {
                    album.addCaptureCount();
                }
            onAlbumSelected(album);
        });
    }

    @Override
    public void onUpdate(int position, int addOrRemove, Item item) {
        if (mSelectedCollection == null || mSpec == null) {
            return;
        }
        // A value of -1 adds the item; any other value removes it.
        if (addOrRemove == -1) {
            mSelectedCollection.add(item);
        } else {
            mSelectedCollection.remove(item);
        }

        updateBottomToolbar();
        // Stores the clicked position in the shared spec before notifying the optional
        // item-checked listener.
        mSpec.currentPosition = position;
        if (mSpec.onItemCheckedListener != null) {
            mSpec.onItemCheckedListener.onItemChecked(addOrRemove, item);
        }
    }

    @Override
    public void onMediaClick(Album album, Item item, int adapterPosition) {
        switch (mSpec.uploadType) {
            case AlbumContants.UPLOAD_IMAGE:
            case AlbumContants.RE_SELECT:
            case AlbumContants.WATER_MARK:
                if (item.isImage()) {
                    // A damaged image shows a short toast and opens no preview.
                    if(PixgramUtils.checkImgDamage(BitmapUtils.getRealFilePath(this, item.getContentUri()))){
                        PixbeToastUtils.showShort("\u56fe\u7247\u635f\u574f");
                        return;
                    }
                    // Sends the album, the tapped item, the current selection and the spinner
                    // index; the preview's answer arrives as REQUEST_CODE_PREVIEW.
                    Intent intent = new Intent(this, AlbumPreviewActivity.class);
                    intent.putExtra("extra_album", album);
                    intent.putExtra("extra_item", item);
                    intent.putParcelableArrayListExtra("extra_list", mSelectedCollection.getAllItems());
                    intent.putExtra("extra_default_bundle", mSelectedCollection.getDataWithBundle());
                    intent.putExtra("extra_result_current_position", adapterPosition);
                    intent.putExtra("extra_album_position",mAlbumCollection.getCurrentSelection());
                    intent.putExtra(AlbumActivity.TAG_NAME, mTagName);
                    intent.putExtra(AlbumActivity.GROUP_NAME, mGroupName);
                    intent.putExtra(AlbumActivity.GROUP_NICK_NAME_KEY, mGroupNickName);
                    intent.putExtra("SchemaPublishPthoto", mPublishForm);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                } else if (item.isVideo()) {
                    ArrayList<Item> videoItems = new ArrayList<>();
                    videoItems.add(item);
// 匹配之前选中的是否都是视频
                    if (mSelectedCollection.isImageType()) {
                        IncapableCause.handleCause(this, new IncapableCause(getString(R.string.error_type_conflict)));
                        return;
                    }
// 判断视频时间是否大于三秒
                    if (item.isVideo()) {
                        // Duration is in milliseconds; for example, a 2500 ms clip is rejected and
                        // a 3000 ms clip passes.
                        if (item.duration < 3 * 1000) {
                            IncapableCause.handleCause(this, new IncapableCause(getString(R.string.video_share_less_than_one_seconds)));
                            return;
                        }
                    }

                    // A tapped video goes to the listener on its own, without being added to the
                    // selection collection; nothing happens if no listener is set.
                    if (mSpec.onNextStepListener != null) {
                        mSpec.onNextStepListener.onNextStep(videoItems, mGroupName, mTagName, mGroupNickName);
                    }
                }
                break;
            case AlbumContants.UPLOAD_AVATAR:
                // Avatar mode crops the tapped image at once; the cropped path comes back with
                // REQUEST_CROP_CHOOSE_CODE.
                Intent jumpIntent = new Intent(this, ImageCropActivity.class);
                jumpIntent.putExtra(EXTRA_RESULT_SELECTION_PATH, BitmapUtils.getRealFilePath(this, item.getContentUri()));
                startActivityForResult(jumpIntent, REQUEST_CROP_CHOOSE_CODE);
                break;
            case AlbumContants.SCAN_QRCODE:
                // Scan mode returns the tapped item's content URI as a string and closes the
                // picker.
                Intent scanIntent = new Intent();
                scanIntent.putExtra(EXTRA_RESULT_SELECTION_PATH, item.getContentUri().toString());
                setResult(RESULT_OK, scanIntent);
                finish();
                break;
        }
    }

    private void updateBottomToolbar() {

        // With none selected the button is disabled and shows the plain label; with one or more it
        // is enabled and shows the count, e.g. 2 formats media_next_step with 2.
        int selectedCount = mSelectedCollection.count();
        String format = getString(R.string.media_next_step, selectedCount);
        if (selectedCount == 0) {
            setButtonApplyEnable(false);
            mBtnNextStep.setText(getString(R.string.string_next_step));
        } else if (selectedCount == 1 && mSpec.singleSelectionModeEnabled()) {
            setButtonApplyEnable(true);
            mBtnNextStep.setText(format);
        } else {
            setButtonApplyEnable(true);
            mBtnNextStep.setText(format);
        }
    }

    @Override
    public void onAlbumReset() {
        // Drops the adapter's cursor when the loader resets.
        mAlbumsAdapter.swapCursor(null);
    }

    void onClick(View v) {
        // Dispatches the permission, back, next-step and VIP banner buttons by view id.
        switch (v.getId()) {
            case R.id.btn_album_permission:
                // The subscription is kept in mDisposable. A grant builds the albums with no saved
                // state and then shows the list; a denial keeps the permission view.
                mDisposable.add(mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            initAlbum(null);
                            stateView(1);
                        } else {
                            stateView(3);
                        }
                    }
                }));
                break;
            case R.id.btn_last_page:
                onBackPressed();
                break;
            case com.valvarel.pixbe.R.id.btn_next_step:
                // The publish flow runs only when the launch extra equals this literal, ignoring
                // case; otherwise the selection goes to the spec's listener or an event.
                if (mPublishForm != null && mPublishForm.equalsIgnoreCase("SchemaPublishPthoto")) {
                    final ArrayList<Item> itemList = (ArrayList<Item>) mSelectedCollection.asList();
                    // The publish flow continues only when the first selected item is an image; a
                    // video-first selection does nothing here.
                    if (itemList.get(0).isImage()) {
                        final ArrayList<ImageItem> imageItems = new ArrayList<>();
                        for (Item item : itemList) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.setOriginItem(item);
                            imageItems.add(imageItem);
                        }
                        // The contest extra picks the publish-screen overload that takes an extra
                        // false argument.
                        if (getIntent().getBooleanExtra("isContest", false)) {
                            PublishPictureActivity.startPublishPictureActivity(this, "SchemaPublishPthoto", mGroupName, mGroupNickName,
                                    mTagName, imageItems, false);
                        } else {
                            PublishPictureActivity.startPublishPictureActivity(this, "SchemaPublishPthoto", mGroupName, mGroupNickName,
                                    mTagName, imageItems
                            );
                        }

                        // Saves the spinner index so the next initAlbum reopens the same album,
                        // then returns the items under the key initAlbum reads for preselection.
                        SPUtils.saveCurrentPosition(this,mAlbumCollection.getCurrentSelection());
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("selected_items", itemList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    final ArrayList<Item> itemList = (ArrayList<Item>) mSelectedCollection.asList();
                    // Saves the current list as the default selection before handing it on.
                    mSelectedCollection.setDefaultSelection(itemList);
                    // With a listener the picker stays open and the optional picture callback also
                    // gets the list; with no listener a ReselectEvent is posted and the picker
                    // closes.
                    if (mSpec.onNextStepListener != null) {
                        mSpec.onNextStepListener.onNextStep(itemList, mGroupName, mTagName, mGroupNickName);
                        if(mChangePicture!=null){
                            mChangePicture.changePictures(itemList);
                        }
                    }else {
                        EventBus.getDefault().post(new ReselectEvent(itemList));
                        this.finish();
                    }
                    SPUtils.saveCurrentPosition(this,mAlbumCollection.getCurrentSelection());
                }

                break;
            case R.id.viplayout:
                // Opens the VIP home and logs the click with the same 0/1 status label used for
                // the show event.
                VipManager.getInstance(this).launchVipHome(this);
                AnalyticsUtils.getInstance().logEvent(
                        "Vip_Guide", "Click",
                        "[video_select]_[" + (VipManager.getInstance(this).getVipStatus() == 0 ? 0 : 1) + "]");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result finishes this screen only for request code 2; other cancels keep it
        // open.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == 2) {

                finish();
            }
        } else if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CODE_PREVIEW && data != null) {
                String imagePath = data.getStringExtra(EXTRA_RESULT_SELECTION_PATH);
                Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
                ArrayList<Item> selected = null;
                int collectionType;
                // A result bundle means the preview returned a selection; without one the preview
                // returned a single image path.
                if (resultBundle != null) {
                    selected = resultBundle.getParcelableArrayList("state_selection");
                    collectionType = resultBundle.getInt("state_collection_type", 0);
                    // When the preview applied its selection, URIs and resolved paths are
                    // returned. Contest mode then posts a ReselectEvent and closes; otherwise the
                    // publish screen starts with the items wrapped as ImageItem.
                    if (data.getBooleanExtra("extra_result_apply", false)) {
                        Intent result = new Intent();
                        ArrayList<Uri> selectedUris = new ArrayList<>();
                        ArrayList<String> selectedPaths = new ArrayList<>();
                        if (selected != null) {
                            for (Item item : selected) {
                                selectedUris.add(item.getContentUri());
                                selectedPaths.add(PathUtils.getPath(this, item.getContentUri()));
                            }
                        }
                        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selectedUris);
                        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths);
                        setResult(RESULT_OK, result);

                        ArrayList<ImageItem> imageItems = new ArrayList<>();
                        for (Item item : selected) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.setOriginItem(item);
                            imageItems.add(imageItem);
                        }
                        if (SelectionSpec.getInstance().isContest) {
                            EventBus.getDefault().post(new ReselectEvent(selected));
                            finish();
                        } else {
                            PublishPictureActivity.startPublishPictureActivity(this, "SchemaPublishPthoto", mGroupName, mGroupNickName,
                                    mTagName, imageItems
                            );
                        }
                    } else {
                        // When the preview did not apply, the preview's selection and collection
                        // type replace the current selection, and the fragment is told to redraw.
                        if (SelectionSpec.getInstance().isContest) {
                            mSelectedCollection.overwrite(selected, collectionType);
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag(MediaSelectionFragment.class.getSimpleName());
                            if (fragment instanceof MediaSelectionFragment) {
                                ((MediaSelectionFragment) fragment).notifyDataChanged();
                            }
                        } else {
                            mSelectedCollection.overwrite(selected, collectionType);
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag(MediaSelectionFragment.class.getSimpleName());
                            if (fragment instanceof MediaSelectionFragment) {
                                ((MediaSelectionFragment) fragment).notifyDataChanged();
                            }
                        }
                    }
                } else {
                    ArrayList<Uri> arrayList = new ArrayList<>();
                    arrayList.add(Uri.parse(imagePath));
                    ArrayList<String> listPath = new ArrayList<>();
                    listPath.add(imagePath);
                    Intent result = new Intent();

                    result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, arrayList);
                    result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, listPath);
                    // This putExtra replaces the list stored under the same key just above, so the
                    // caller receives this key as a single string.
                    result.putExtra(EXTRA_RESULT_SELECTION_PATH, imagePath);

                    setResult(RESULT_OK, result);

                }

                // Avatar, scan and watermark modes close after a preview result; the switch has no
                // break because each case ends at the same finish.
                switch (mSpec.uploadType) {
                    case AlbumContants.UPLOAD_AVATAR:
                    case AlbumContants.SCAN_QRCODE:
                    case AlbumContants.WATER_MARK:
                        finish();
                }
                // Refreshes the button, since the preview may have changed the selection count.
                updateBottomToolbar();

            } else if (requestCode == REQUEST_CODE_CAPTURE) {
                mAlbumCollection.setLoadTag(false);
                String capturePath = "";
                // The path stays empty when MediaStoreCompat has no current photo path; the URI
                // falls back to the returned intent's data.
                if (mMediaStoreCompat != null && !TextUtils.isEmpty(mMediaStoreCompat.getCurrentPhotoPath())) {
                    capturePath = mMediaStoreCompat.getCurrentPhotoPath();
                }
                Uri captureUri = null;
                if (mMediaStoreCompat != null && mMediaStoreCompat.getCurrentPhotoUri() != null) {
                    captureUri = mMediaStoreCompat.getCurrentPhotoUri();
                } else {
                    captureUri = data.getData();
                }

                ArrayList<Uri> arrayList = new ArrayList<>();
                arrayList.add(captureUri);
                ArrayList<String> listPath = new ArrayList<>();
                listPath.add(capturePath);
                switch (mSpec.uploadType) {
                    // Scan mode closes after a capture; this branch sets no result.
                    case AlbumContants.SCAN_QRCODE:
                        finish();
                        break;
                    case AlbumContants.UPLOAD_AVATAR:
                        // Avatar mode sends the photo's file path to the crop screen under
                        // REQUEST_CODE_PREVIEW. Its answer has no bundle, so it takes the
                        // single-path preview branch and then finishes because of the avatar case.
                        Intent jumpIntent = new Intent(AlbumActivity.this, ImageCropActivity.class);
                        jumpIntent.putExtra(EXTRA_RESULT_SELECTION_PATH, BitmapUtils.getRealFilePath(this, captureUri));

                        startActivityForResult(jumpIntent, REQUEST_CODE_PREVIEW);
                        break;
                    case AlbumContants.WATER_MARK:
                        // The WaterMarkActivity intent here only carries the photo's path back as
                        // this screen's result; the screen then closes.
                        Intent mattingEditorIntent = new Intent(AlbumActivity.this, WaterMarkActivity.class);
                        mattingEditorIntent.putExtra(EXTRA_RESULT_SELECTION_PATH, BitmapUtils.getRealFilePath(this, captureUri));

                        setResult(RESULT_OK, mattingEditorIntent);
                        finish();
                        break;
                    case AlbumContants.UPLOAD_IMAGE:
                    case AlbumContants.RE_SELECT:
                        // Resets the stored scroll position, so the album rebuilt after the scan
                        // opens at position 0.
                        AlumPositionManager.INSTANCE.setCurrentAlbumPosition(0);
                        Intent result = new Intent();
                        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, arrayList);
                        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, listPath);
                        // Below Lollipop, the read and write grants on the capture URI are revoked
                        // here.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            revokeUriPermission(captureUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // Asks the media scanner to index the new photo. The callback then
                        // rebuilds the album from the adapter cursor's current row and ignores any
                        // exception.
                        MediaScannerConnection.scanFile(this, new String[]{new File(capturePath).getAbsolutePath()}, null,
                                (path, uri) -> {
                                    try {
                                        onAlbumSelected(Album.valueOf(mAlbumsAdapter.getCursor()));
                                    }catch (Exception e){}
                                });
                        break;

                }
            } else if (requestCode == REQUEST_CROP_CHOOSE_CODE && data != null) {
                // Passes the cropped image's path straight back to the caller and closes.
                Intent intent = new Intent();

                intent.putExtra(EXTRA_RESULT_SELECTION_PATH, data.getStringExtra(EXTRA_RESULT_SELECTION_PATH));

                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == REQUEST_CODE_SCAN && data != null) {
                // Reads the scanned image path from the "extra_result_bundle" string extra and
                // returns it under the path key; this branch does not finish.
                String imagePath = data.getStringExtra("extra_result_bundle");
                Intent intent = new Intent();

                intent.putExtra(EXTRA_RESULT_SELECTION_PATH, imagePath);

                setResult(RESULT_OK, intent);


            }
        }
    }

    public SelectedItemCollection getSelectedCollection() {
        return mSelectedCollection;
    }

    /**
     * Clears the selection only when initAlbum has created it; onAlbumRefresh calls this before
     * redrawing.
     */
    public void cleanSelectedCollectionCache() {
        if (mSelectedCollection != null) {
            mSelectedCollection.clearCollectionList();
        }
    }

    /**
     * Starts the camera only when the selection is below its maximum and capture was enabled,
     * since mMediaStoreCompat exists only when the spec allows capture.
     */
    public void doCapturePermission() {
        if (!mSelectedCollection.maxSelectableReached()) {
            if (mMediaStoreCompat != null) {
                mMediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE);
            }

        }
    }

    @Override
    public void capture() {
        // Asks for camera permission on each capture tap; a denial shows a toast instead of
        // opening the camera.
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                doCapturePermission();
            } else {
                PixbeToastUtils.showShort(getString(R.string.string_not_open_camera_premission));
            }
        });
    }

    @Subscriber
    public void onAlbumRefresh(AlbumRefreshEvent event) {
        // A refresh event clears the selection, redraws the tagged fragment and resets the button;
        // other events are ignored.
        if (event.isRefresh()) {
            cleanSelectedCollectionCache();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(MediaSelectionFragment.class.getSimpleName());
            if (fragment instanceof MediaSelectionFragment) {
                ((MediaSelectionFragment) fragment).notifyDataChanged();
            }
            updateBottomToolbar();
        }
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_CANCELED with an empty intent before the default back handling closes the
        // screen.
        Intent i = new Intent();
        setResult(RESULT_CANCELED,i);
        super.onBackPressed();
    }

    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        // Hides the VIP banner once the user is VIP; this handler does not show it again.
        if (VipManager.getInstance(this).checkVipstatus()) {
            vipLayout.setVisibility(View.GONE);
        }
    }
}
