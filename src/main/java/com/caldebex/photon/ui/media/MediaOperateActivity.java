/*
 * Hosts album, photo capture and video recording pages in a view pager driven by a bottom tab bar.
 * Intent extras describing where the upload comes from are read once and forwarded when a recorded
 * video or a captured photo opens its editor or publish screen. Results go back to the caller: a
 * cropped path or scanned QR text finishes the activity with RESULT_OK, and Back returns the
 * album's current selection. The tab bar is shown or hidden from SelectionSpec's upload type at
 * start, and later from CaptureEvent messages.
 */
package com.caldebex.photon.ui.media;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.caldebex.photon.R;
import com.caldebex.photon.event.CaptureEvent;
import com.caldebex.photon.ui.activity.PublishPictureActivity;
import com.caldebex.photon.ui.editor.ImageItem;
import com.caldebex.photon.ui.media.album.AlbumFragment;
import com.caldebex.photon.ui.media.capture.CameraFragment;
import com.caldebex.photon.ui.media.video.RecordVideoFragment;
import com.caldebex.photon.ui.media.video.editor.VideoEditorActivity;
import com.caldebex.photon.utils.ActivityManagerUtils;
import com.caldebex.photon.widget.MediaOperateViewPager;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MediaOperateActivity extends BaseActivity implements RecordVideoFragment.OnRecordStateChangeListener, CameraFragment.OnCaptureListener,
        AlbumFragment.OnScanCodeResultListener {
    public static final int NOMAL_VIEW = 1;
    public static final int NO_DATA_VIEW = NOMAL_VIEW + 1;
    public static final int PERMISSION_VIEW = NOMAL_VIEW + 2;

    /**
     * Page indexes. They must match the order in which fragments and titles are added in
     * initFragments.
     */
    private static final int TAB_ALBUM = 0;
    private static final int TAB_CAPTURE = 1;
    private static final int TAB_VIDEO = 2;

    @BindView(R.id.tb_bottom_album)
    TabLayout mTabLayout;

    @BindView(R.id.vp_media_operate)
    MediaOperateViewPager mViewPager;

    private List<Fragment> mFragments;

    private List<String> mTitles;

    private int mCurrentPosition;

    /**
     * Copied from intent extras in initIntent and left null when an extra is absent. They are only
     * passed on to the video editor and publish screens.
     */
    private String mVideoPath;
    private String mUploadFrom;
    private String mTagName;
    private String mGroupName;
    private String mGroupNickName;
    /**
     * Earlier selection passed in under the same selected_items key that onBackPressed writes,
     * used to seed a new AlbumFragment.
     */
    private ArrayList<Item> mItemForAlbum;
    private String mBannerId;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_media_operate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered with the activity manager here and removed in onDestroy, so the two calls
        // must stay paired.
        ActivityManagerUtils.getInstance().addActivity(this);

        // initIntent must run before initFragments, because a new AlbumFragment is built from
        // mItemForAlbum.
        initIntent();
        initFragments();
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void initData() {
        getAlbumType();
    }

    private void initIntent() {
        if (getIntent().hasExtra("local_video_path")) {
            mVideoPath = getIntent().getStringExtra("local_video_path");
        }

        if (getIntent().hasExtra("EXTRA_FROM")) {
            mUploadFrom = getIntent().getStringExtra("EXTRA_FROM");
        }

        if (getIntent().hasExtra("tag_name")) {
            mTagName = getIntent().getStringExtra("tag_name");
        }

        if (getIntent().hasExtra("group_name")) {
            mGroupName = getIntent().getStringExtra("group_name");
        }

        if (getIntent().hasExtra("group_nick_name")) {
            mGroupNickName = getIntent().getStringExtra("group_nick_name");
        }

        if (getIntent().hasExtra("selected_items")) {
            mItemForAlbum = getIntent().getParcelableArrayListExtra("selected_items");
        }
        if (getIntent().hasExtra("EXTRA_BANNER_ID")) {
            mBannerId = getIntent().getStringExtra("EXTRA_BANNER_ID");
        }
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.media_album));
        mTitles.add(getString(R.string.media_take_capture));
        mTitles.add(getString(R.string.media_record_video));

        Fragment fragment;
        // FragmentPagerAdapter adds its pages under the tag that findFragmentTag builds. After the
        // activity is recreated, the restored fragments are found here and reused. Otherwise
        // mFragments would hold instances the pager never attaches.
        fragment = getSupportFragmentManager().findFragmentByTag(findFragmentTag(TAB_ALBUM));
        if (null == fragment) {
            fragment = AlbumFragment.newInstance(mItemForAlbum);
        }
        mFragments.add(fragment);

        fragment = getSupportFragmentManager().findFragmentByTag(findFragmentTag(TAB_CAPTURE));
        if (null == fragment) {
            fragment = CameraFragment.getInstance();
        }
        mFragments.add(fragment);

        fragment = getSupportFragmentManager().findFragmentByTag(findFragmentTag(TAB_VIDEO));
        if (null == fragment) {
            fragment = RecordVideoFragment.getInstance();
        }
        mFragments.add(fragment);

        mViewPager.setScanScroll(false);
        mViewPager.setAdapter(new MediaOperateAdapter(getSupportFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 3 keeps every page attached while another page is shown.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // onPageScrolled reports the leftmost visible page, so while dragging from album
            // toward capture the album styling stays until capture settles. onPageSelected
            // restyles at once when a tab is tapped.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setBackgroundByPosition(position);
            }

            @Override
            public void onPageSelected(int position) {
                setBackgroundByPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Capture and video get the color_00000000 background with white_color unselected and
     * color_ffd712 selected tab text. Any other position gets the white background with
     * color_c8c8c8 and color_323232.
     */
    private void setBackgroundByPosition(int position) {
        if (position == TAB_VIDEO || position == TAB_CAPTURE) {
            mTabLayout.setBackgroundColor(getResources().getColor(R.color.color_00000000));
            mTabLayout.setTabTextColors(getResources().getColor(R.color.white_color), getResources().getColor(R.color.color_ffd712));
        } else {
            mTabLayout.setBackgroundColor(getResources().getColor(R.color.white_color));
            mTabLayout.setTabTextColors(getResources().getColor(R.color.color_c8c8c8), getResources().getColor(R.color.color_323232));
        }
    }


    /**
     * Holds the activity's own fragment and title lists, not copies, so both must keep the same
     * entries in the same order. getItem is only called for a position whose tagged fragment is
     * not already in the FragmentManager.
     */
    public class MediaOperateAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private List<String> mTitles;

        public MediaOperateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    private Fragment getCachedFragment(int fragmentType) {
        if (null == mFragments || fragmentType < 0 || fragmentType >= mFragments.size()) {
            return null;
        }
        return mFragments.get(fragmentType);
    }

    private Fragment selectTabFragment(int requestFragmentType) {
        mCurrentPosition = requestFragmentType;
        Fragment requestFragment = getCachedFragment(requestFragmentType);
        if (null == requestFragment) {
            return null;
        }
        List<Fragment> noHideFragments = new ArrayList<>(mFragments);
        noHideFragments.remove(requestFragment);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(requestFragment)
                .hide(noHideFragments.get(0))
                .hide(noHideFragments.get(1));
        ft.commitAllowingStateLoss();
        return requestFragment;

    }

    /**
     * Mirrors FragmentPagerAdapter's page naming with the default item id equal to the position.
     * For example, page 1 becomes android:switcher:, then the pager id, a colon and 1.
     */
    private String findFragmentTag(int fragmentType) {
        return "android:switcher:" + R.id.vp_media_operate + ":" + fragmentType;
    }

    @Override
    public void onRecordFailed() {

    }

    @Override
    public void onRecordComplete(String path) {
        // Wraps the recorded file path as a single MP4 Item and opens the video editor with the
        // upload context, marking the source as recorded.
        ArrayList<Item> items = new ArrayList<>();
        Item item = new Item();
        item.mimeType = MimeType.MP4.toString();
        item.uri = Uri.parse(path);
        items.add(item);
        Intent intent = VideoEditorActivity.getIntent(this, mUploadFrom, mTagName, mGroupName, mGroupNickName, mBannerId, items);
        intent.putExtra(VideoEditorActivity.VIDEO_FROM, VideoEditorActivity.VIDEO_RECORD);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results reach this activity first. The album page is taken from the list by index,
        // and a fresh AlbumFragment is created only when that slot is null.
        AlbumFragment albumFragment = (AlbumFragment) mFragments.get(TAB_ALBUM);
        if (null == albumFragment) {
            albumFragment = AlbumFragment.newInstance(mItemForAlbum);
        }
        // With RESULT_OK, preview results go to the album page and a crop result ends the
        // activity. With RESULT_CANCELED, the album's selection cache is cleared. Other result
        // codes do nothing.
        if (RESULT_OK == resultCode) {
            if (AlbumFragment.REQUEST_CODE_PREVIEW == requestCode) {
                albumFragment.onActivityResult(requestCode, resultCode, data);
            } else if (AlbumFragment.REQUEST_CROP_CHOOSE_CODE == requestCode) {
                // The activity finishes even when data is null. In that case no result is set, so
                // the caller sees the default RESULT_CANCELED.
                if (data != null) {
                    String path = data.getStringExtra(AlbumContants.EXTRA_RESULT_SELECTION_PATH);

                    Intent intent = new Intent();
                    intent.putExtra(AlbumContants.EXTRA_RESULT_SELECTION_PATH, path);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        } else if (resultCode == RESULT_CANCELED) {
            //reset the status
            albumFragment.cleanSelectedCollectionCache();
        }
    }

    @Override
    public void onBackPressed() {
        AlbumFragment albumFragment = (AlbumFragment) mFragments.get(TAB_ALBUM);
        if (null == albumFragment) {
            albumFragment = AlbumFragment.newInstance(mItemForAlbum);
        }
        // If SelectionSpec's exitEdit flag is set, the selection is dropped. Otherwise the current
        // selection is sent back under selected_items with RESULT_CANCELED, so the caller can pass
        // it in again. If the album has no selection collection, no result data is set.
        if (SelectionSpec.getInstance().exitEdit) {
            albumFragment.cleanSelectedCollectionCache();
        } else {
            SelectedItemCollection selectedItemCollection = albumFragment.getSelectedCollection();
            if (null != selectedItemCollection) {
                //传递回去已选择的
                List<Item> selectedItems = selectedItemCollection.asList();
                Intent data = new Intent();
                data.putParcelableArrayListExtra("selected_items", ((ArrayList<Item>) selectedItems));
                setResult(RESULT_CANCELED, data);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCapture(File file) {
        // Wraps the captured file as a JPEG Item inside a single ImageItem and opens the publish
        // screen with the upload context.
        ArrayList imageItems = new ArrayList<>();
        Item item = new Item();
        item.uri = Uri.fromFile(file);
        item.mimeType = "image/jpeg";
        ImageItem imageItem = new ImageItem();
        imageItem.setOriginItem(item);
        imageItem.setFilePath(file.getAbsolutePath());
        imageItems.add(imageItem);
        startActivity(PublishPictureActivity.getIntent(this, mUploadFrom, mGroupName, mGroupNickName, mTagName, mBannerId, imageItems));
    }

    @Subscriber
    public void onTabStatusWillChange(CaptureEvent event) {
        // INVISIBLE keeps the tab bar's space in the layout, unlike the GONE used by getAlbumType.
        mTabLayout.setVisibility(event.isShowTab() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onScanCodeResult(String qrCodeContent) {
        // Null or empty content is ignored and the activity stays open. Otherwise the text is
        // returned with RESULT_OK under the selection-path key.
        if (!TextUtils.isEmpty(qrCodeContent)) {
            Intent intent = new Intent();
            intent.putExtra(AlbumContants.EXTRA_RESULT_SELECTION_PATH, qrCodeContent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void getAlbumType() {
        // Reads the global SelectionSpec once during initData. Scan, avatar and re-select modes
        // remove the tab bar. Upload image and every other value, including WATER_MARK, show it.
        switch (SelectionSpec.getInstance().uploadType) {
            case AlbumContants.SCAN_QRCODE:
            case AlbumContants.UPLOAD_AVATAR:
            case AlbumContants.RE_SELECT:
                mTabLayout.setVisibility(View.GONE);
                break;

            case AlbumContants.UPLOAD_IMAGE:
            default:
                mTabLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

}
