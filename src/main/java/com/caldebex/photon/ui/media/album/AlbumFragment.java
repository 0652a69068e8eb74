/*
 * Shows the device's media albums inside a host screen and lets the user pick items, routing each
 * tap by the upload type in the shared SelectionSpec. On startup, initData reads the spec and
 * checks storage read permission. If it is granted, it builds the selection collection, the album
 * spinner and the album loader. The loader's onAlbumLoad callback then selects the remembered
 * album and swaps in a MediaSelectionFragment child, which reports check changes through onUpdate
 * and taps through onMediaClick. stateView switches between the album, empty and permission
 * panels, and updateBottomToolbar keeps the next-step button in step with the number of selected
 * items.
 */
package com.caldebex.photon.ui.media.album;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldebex.photon.R;
import com.caldebex.photon.event.AlbumRefreshEvent;
import com.caldebex.photon.ui.media.AlbumContants;
import com.jess.arms.base.BaseFragment;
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
import com.zhihu.matisse.internal.utils.PathUtils;
import com.zhihu.matisse.internal.utils.SPUtils;
import com.zhihu.matisse.ui.ImageCropActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Serves as the spinner listener, the album loader callback and the media grid listener, so the
 * spinner, the loader and the child grid all call back into this one instance.
 */
public class AlbumFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, AlbumCollection.AlbumCallbacks,
        AlbumMediaAdapter.CheckStateListener, AlbumMediaAdapter.OnMediaClickListener {

    /**
     * Created with the fragment so that onItemSelected, onAlbumLoad and onClick can all read its
     * current album position.
     */
    private final AlbumCollection mAlbumCollection = new AlbumCollection();
    /**
     * Process-wide singleton set in initData; its uploadType, currentPosition and listeners drive
     * most of the branching here.
     */
    private SelectionSpec mSpec;
    /**
     * The only request code that onActivityResult acts on; it is sent when AlbumPreviewActivity is
     * started.
     */
    public static final int REQUEST_CODE_PREVIEW = 23;
    public static final int REQUEST_CROP_CHOOSE_CODE = 11000;
    private AlbumsAdapter mAlbumsAdapter;
    private AlbumsSpinner mAlbumsSpinner;
    /**
     * Set in onAttach only when the host context implements OnScanCodeResultListener; while it is
     * null, scan-mode taps produce nothing.
     */
    private OnScanCodeResultListener mListener;

    /**
     * Created only in initAlbum, so it stays null until storage permission is granted;
     * cleanSelectedCollectionCache and onAlbumRefresh check for that.
     */
    private SelectedItemCollection mSelectedCollection;

    private MediaSelectionFragment mFragment;
    /**
     * These view fields are assigned and cleared by AlbumFragment_ViewBinding, which is why they
     * are package-private rather than private.
     */
    FrameLayout mToolbar;
    TextView mTvSelectedAlbum;
    FrameLayout mNoDataContainer;
    FrameLayout mAlbumContainer;
    TextView mBtnNextStep;
    LinearLayout mPermissionContainer;
    TextView mBtnAlbumPermission;

    /**
     * Both are created in statePermission; the disposable holds the subscription started by the
     * permission button.
     */
    private RxPermissions mRxPermissions;
    private CompositeDisposable mDisposable;

    /**
     * Keys for the extras put into the host activity's result in onActivityResult;
     * EXTRA_RESULT_SELECTION_PATH also carries the file path passed to ImageCropActivity.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";

    /**
     * Receives the content URI string of the tapped item when uploadType is SCAN_QRCODE.
     */
    public interface OnScanCodeResultListener {
        void onScanCodeResult(String result);
    }

    /**
     * Stores the preselected items under "selected_items"; initAlbum reads them back and, if the
     * list is missing or empty, resets mSpec.currentPosition to 0 instead.
     */
    public static AlbumFragment newInstance(ArrayList<Item> defaultSelectedItems) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("selected_items", defaultSelectedItems);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type 1 shows the album grid and toolbar, 2 the empty panel and 3 the permission panel; 2 and
     * 3 also disable the next-step button, and any other value changes nothing.
     */
    private void stateView(int type) {
        switch (type) {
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
                mToolbar.setVisibility(View.GONE);
                setButtonApplyEnable(false);
                break;
            case 3:
                mAlbumContainer.setVisibility(View.GONE);
                mPermissionContainer.setVisibility(View.VISIBLE);
                mNoDataContainer.setVisibility(View.GONE);
                mToolbar.setVisibility(View.GONE);
                setButtonApplyEnable(false);
                break;
        }
    }

    /**
     * Enabled and selected are toggled together, so the button's look follows whether it can be
     * clicked.
     */
    private void setButtonApplyEnable(boolean enable) {
        mBtnNextStep.setEnabled(enable);
        mBtnNextStep.setSelected(enable);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must be assigned before statePermission and showNextStep, because both read mSpec.
        mSpec = SelectionSpec.getInstance();
        statePermission(savedInstanceState);
        showNextStep();

    }

    /**
     * Sets visibility only; whether the button is enabled and what it says is handled by
     * updateBottomToolbar.
     */
    public void showNextStep(){
        int uploadType = mSpec.uploadType;
        // upload types 2 (crop) and 3 (scan code) have no next step button
        if (AlbumContants.SCAN_QRCODE == uploadType || AlbumContants.UPLOAD_AVATAR == uploadType){
            mBtnNextStep.setVisibility(View.GONE);
        }else {
            mBtnNextStep.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Checks READ_EXTERNAL_STORAGE without prompting; the user is asked only when the permission
     * button goes through onClick. The button's selected state mirrors the grant.
     */
    private void statePermission(Bundle savedInstanceState) {
        mDisposable = new CompositeDisposable();
        mRxPermissions = new RxPermissions(getActivity());
        boolean isGranted = mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        mBtnAlbumPermission.setSelected(isGranted);
        if (isGranted) {
            stateView(1);
            initAlbum(savedInstanceState);
        } else {
            stateView(3);
        }
    }

    /**
     * The selection collection restores saved state before the default items are applied. The
     * spinner and adapter are wired before loadAlbums because onAlbumLoad uses both.
     */
    private void initAlbum(Bundle savedInstanceState) {
        mSelectedCollection = new SelectedItemCollection(getContext());
        mSelectedCollection.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<Item> defaultSelectedItems = arguments.getParcelableArrayList("selected_items");
            if (defaultSelectedItems != null && defaultSelectedItems.size() > 0) {
                mSelectedCollection.setDefaultSelection(defaultSelectedItems);
            } else {
                // 重新回到默认选择项
                mSpec.currentPosition = 0;
            }
        }

        mAlbumsAdapter = new AlbumsAdapter(getActivity(), null, false);
        mAlbumsSpinner = new AlbumsSpinner(getActivity());
        mAlbumsSpinner.setOnItemSelectedListener(this);
        mAlbumsSpinner.setSelectedTextView(mTvSelectedAlbum);
        mAlbumsSpinner.setPopupAnchorView(mToolbar);
        mAlbumsSpinner.setAdapter(mAlbumsAdapter);
        mAlbumCollection.onCreate(getActivity(), this);
        mAlbumCollection.onRestoreInstanceState(savedInstanceState);
        mAlbumCollection.loadAlbums();
        // 当前的图库
        int savedAlbumPosition = SPUtils.getCurrentPosition(getActivity());
        // A negative stored value leaves the restored selection as it is; for example, 2 selects
        // the third album and -1 is skipped.
        if (savedAlbumPosition >= 0) {
            mAlbumCollection.setStateCurrentSelection(savedAlbumPosition);
        }
        // Runs here because the default selection may already hold items; for example, three
        // preselected items enable the button with the count in its text.
        updateBottomToolbar();
    }


    /**
     * Reads the album at the chosen spinner position from the adapter's cursor; when capture is
     * on, the all-media album gets the capture count added before it is shown.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mAlbumCollection.setStateCurrentSelection(position);
        mAlbumsAdapter.getCursor().moveToPosition(position);
        Album album = Album.valueOf(mAlbumsAdapter.getCursor());
        if (album.isAll() && SelectionSpec.getInstance().capture) {
            album.addCaptureCount();
        }
        onAlbumSelected(album);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only an empty all-media album shows the no-data panel. Any other album, even an empty one,
     * gets a new MediaSelectionFragment opened at mSpec.currentPosition.
     */
    private void onAlbumSelected(Album album) {
        if (album.isAll() && album.isEmpty()) {
            stateView(2);
        } else {
            stateView(1);
            mFragment = MediaSelectionFragment.newInstance(album, mSpec.currentPosition);
            mFragment.setSelectionCollection(mSelectedCollection);
            mFragment.setCheckStateListener(this);
            mFragment.setOnMediaClickListener(this);
            // Added under the MediaSelectionFragment simple-name tag so that onActivityResult and
            // onAlbumRefresh can find it again.
            replaceFragment(mFragment);
            mFragment.refreshSelection();
        }
    }

    /**
     * commitAllowingStateLoss lets the swap run from the posted load callback even after state has
     * been saved, accepting that the transaction may not survive a restore.
     */
    private void replaceFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.album_container, fragment,MediaSelectionFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * Swaps the new cursor into the spinner adapter, then posts the default-album selection to the
     * main looper so it runs after this callback returns.
     */
    @Override
    public void onAlbumLoad(final Cursor cursor) {
        mAlbumsAdapter.swapCursor(cursor);
        // select default album.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Skips the work if the cursor was closed before the posted task ran.
            if (cursor != null && cursor.isClosed()) {
                return;
            }
            // Moves the cursor to the remembered position so that Album.valueOf reads that row.
            cursor.moveToPosition(mAlbumCollection.getCurrentSelection());
            mAlbumsSpinner.setSelection(getActivity(), mAlbumCollection.getCurrentSelection());
            Album album = Album.valueOf(cursor);
            if (album.isAll() && SelectionSpec.getInstance().capture) {
                album.addCaptureCount();
            }
            onAlbumSelected(album);
        });
    }

    @Override
    public void onAlbumReset() {
        // Drops the adapter's cursor when the loader resets.
        mAlbumsAdapter.swapCursor(null);
    }

    /**
     * A realPosition of -1 means the item was not yet selected, so it is added; any other value
     * removes it. The checked position is then stored in the shared spec so that a rebuilt
     * MediaSelectionFragment reopens there.
     */
    @Override
    public void onUpdate(int checkedPosition, int realPosition, Item item) {
        if (realPosition == -1) {
            mSelectedCollection.add(item);
        } else {
            mSelectedCollection.remove(item);
        }
        updateBottomToolbar();
        // current checked position in the selected item collection.
        mSpec.currentPosition = checkedPosition;
        if (mSpec.onItemCheckedListener != null) {
            mSpec.onItemCheckedListener.onItemChecked(realPosition, item);
        }
    }

    /**
     * Image and re-select modes preview images and pass videos to onNextStepListener; scan mode
     * hands the URI to mListener, and avatar mode opens the crop screen.
     */
    @Override
    public void onMediaClick(Album album, Item item, int adapterPosition) {
        int uploadType = mSpec.uploadType;
        if (AlbumContants.UPLOAD_IMAGE == uploadType || AlbumContants.RE_SELECT == uploadType) {
            // preview image or video

            if (item.isImage()) {
                Intent intent = new Intent(getContext(), AlbumPreviewActivity.class);
                intent.putExtra("extra_album", album);
                intent.putExtra("extra_item", item);
                intent.putParcelableArrayListExtra("extra_list", mSelectedCollection.getAllItems());
                intent.putExtra("extra_default_bundle", mSelectedCollection.getDataWithBundle());
                intent.putExtra("extra_result_current_position", adapterPosition);
                intent.putExtra("extra_album_position", mAlbumCollection.getCurrentSelection());
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            } else if (item.isVideo()) {
                ArrayList<Item> items = new ArrayList<>();
                items.add(item);
                // A video is refused while the current selection is of image type.
                if (mSelectedCollection.isImageType()){
                    IncapableCause.handleCause(getContext()
                            , new IncapableCause(getString(R.string.error_type_conflict)));
                    return;
                }
                // Compares the duration with 1000, so 999 is rejected with the short-video message
                // and 1000 is accepted.
                if (item.isVideo() && item.duration >= 1000){
                    if (mSpec.onNextStepListener != null){
                        mSpec.onNextStepListener.onNextStep(items, "","","");
                    }
                }else {
                    IncapableCause.handleCause(getContext()
                            , new IncapableCause(getString(R.string.video_share_less_than_one_seconds)));
                }
            }

        } else if (AlbumContants.SCAN_QRCODE == uploadType) {
            if (mListener != null) {
                mListener.onScanCodeResult(item.getContentUri().toString());
            }
        } else if (AlbumContants.UPLOAD_AVATAR == uploadType) {
            Intent intent = new Intent(getContext(), ImageCropActivity.class);
            intent.putExtra(EXTRA_RESULT_SELECTION_PATH, BitmapUtils.getRealFilePath(getContext(), item.getContentUri()));
            // Started on the activity, so the crop result goes to the activity rather than to this
            // fragment's onActivityResult.
            getActivity().startActivityForResult(intent, REQUEST_CROP_CHOOSE_CODE);
        }
    }

    /**
     * With zero items selected, the button is disabled and shows the plain next-step label.
     * Otherwise it is enabled and formatted with the count, so 2 items give media_next_step filled
     * with 2; the single-selection branch ends the same way as the last branch.
     */
    private void updateBottomToolbar(){
        int selectedCount = mSelectedCollection.count();
        String text = getString(R.string.media_next_step, selectedCount);
            if (selectedCount == 0) {
                setButtonApplyEnable(false);
                mBtnNextStep.setText(getString(R.string.string_next_step));
            } else if (selectedCount == 1 && mSpec.singleSelectionModeEnabled()) {
                setButtonApplyEnable(true);
                mBtnNextStep.setText(text);
            } else {
                setButtonApplyEnable(true);
                mBtnNextStep.setText(text);
            }
    }

    /**
     * Bound to three buttons by AlbumFragment_ViewBinding. Next step stores the current selection
     * back as the default selection, hands it to onNextStepListener and saves the album position,
     * which initAlbum later restores through SPUtils.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_last_page) {
            getActivity().onBackPressed();
        } else if (id == com.valvarel.pixbe.R.id.btn_next_step) {
            List<Item> items = mSelectedCollection.asList();
            ArrayList<Item> selectedItemCollection = (ArrayList<Item>) items;
            if (mSpec.onNextStepListener != null) {
                mSelectedCollection.setDefaultSelection(selectedItemCollection);
                mSpec.onNextStepListener.onNextStep(selectedItemCollection, "", "", "");
                SPUtils.saveCurrentPosition(getContext(), mAlbumCollection.getCurrentSelection());
            }
        } else if (id == R.id.btn_album_permission) {
            // Asks for the permission. On a grant it builds the albums from scratch with no saved
            // state; on a denial it keeps the permission panel.
            mDisposable.add(mRxPermissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            initAlbum(null);
                            stateView(1);
                        } else {
                            stateView(3);
                        }
                    }));
        }
    }

    /**
     * Acts only on preview results that carry data. When a bundle is returned, an apply result
     * publishes the URIs and paths as the host activity's result, and any other result replaces
     * the local selection. Without a bundle, the string under the same key is used as a single URI
     * and path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PREVIEW) {
            String url = data.getStringExtra("extra_result_bundle");
            Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
            if (resultBundle != null) {
                ArrayList<Item> selected = resultBundle.getParcelableArrayList("state_selection");
                int collectionType = resultBundle.getInt("state_collection_type", 0);
                boolean applyStatus = data.getBooleanExtra("extra_result_apply", false);
                if (applyStatus) {
                    Intent result = new Intent();
                    ArrayList<Uri> selectedUris = new ArrayList<>();
                    ArrayList<String> selectedPaths = new ArrayList<>();
                    if (selected != null) {
                        for (Item item : selected) {
                            selectedUris.add(item.getContentUri());
                            selectedPaths.add(PathUtils.getPath(getContext(), item.getContentUri()));
                        }
                    }
                    result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selectedUris);
                    result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths);
                    getActivity().setResult(Activity.RESULT_OK, result);
                } else {
                    // Replaces the selection with the preview's selection and collection type,
                    // then tells the child grid to redraw its check marks.
                    mSelectedCollection.overwrite(selected, collectionType);
                    Fragment mediaSelectionFragment = getChildFragmentManager().findFragmentByTag(MediaSelectionFragment.class.getSimpleName());
                    if (mediaSelectionFragment instanceof MediaSelectionFragment) {
                        ((MediaSelectionFragment) mediaSelectionFragment).notifyDataChanged();
                    }
                }
            } else {
                ArrayList<Uri> selectedUris = new ArrayList<>();
                selectedUris.add(Uri.parse(url));
                ArrayList<String> selectedPaths = new ArrayList<>();
                selectedPaths.add(url);
                Intent result = new Intent();
                result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selectedUris);
                result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths);
                getActivity().setResult(Activity.RESULT_OK, result);
            }
            // Refreshes the button after every preview result, since the selection may have
            // changed.
            updateBottomToolbar();
        }
    }

    /**
     * Returns null until initAlbum has run.
     */
    public SelectedItemCollection getSelectedCollection() {
        return mSelectedCollection;
    }

    public void cleanSelectedCollectionCache() {
        if (mSelectedCollection != null) {
            mSelectedCollection.clearCollectionList();
        }
    }

    /**
     * On a refresh event, clears the selection cache and redraws the grid; the toolbar update is
     * guarded because the collection is null until permission is granted.
     */
    @Subscriber
    public void onAlbumRefresh(AlbumRefreshEvent event) {
        if (event.isRefresh()) {
            cleanSelectedCollectionCache();
            Fragment mediaSelectionFragment = getChildFragmentManager().findFragmentByTag(MediaSelectionFragment.class.getSimpleName());
            if (mediaSelectionFragment instanceof MediaSelectionFragment) {
                ((MediaSelectionFragment) mediaSelectionFragment).notifyDataChanged();
            }
            if (mSelectedCollection != null) {
                updateBottomToolbar();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnScanCodeResultListener) {
            mListener = (OnScanCodeResultListener) context;
        }
    }
}
