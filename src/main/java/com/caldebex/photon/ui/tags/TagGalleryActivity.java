/*
 * Shows one tag's gallery: a header with the tag name, post count and description above two pager
 * pages (hot and latest), plus share and upload buttons. initData reads the keyword and tag type
 * from the launch intent before the pager hands them to each page fragment. The fragments report
 * load results through listenGetTagSuccess and listenGetTagFailure, which fill the header, gather
 * share thumbnails and stop the refresh spinner. Pull to refresh is enabled only while the app bar
 * is fully expanded, and it reloads the page in mCurrentPosition. Upload runs a session check, a
 * power check, storage permissions, a publish popup and the media picker, then opens the work
 * editor.
 */
package com.caldebex.photon.ui.tags;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.TagPageInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareConstant;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.account.share.ShareParams;
import com.caldebex.photon.ui.account.share.TagShareMiniProgramParams;
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.PublishChoiceView;
import com.caldebex.photon.widget.PublishPopUpwindow;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;

public class TagGalleryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MatisseUtils.OnMatisseCallback {

    /**
     * Intent extra keys; the first three are package-visible so other classes in this package can
     * build or read the same extras.
     */
    static final String PARAMS_TAG_KEY_WORD = "tag_key_word";
    static final String PARAMS_TAG_TYPE = "tag_type";
    static final String PARAMS_SHOW_TYPE = "show_type";
    private static final String PARAMS_BANNER_ID = "bannerId";

    /**
     * Page indices; they must match the order genFragment adds fragments in, since they also form
     * the fragment tag suffix used for lookup.
     */
    private static final int POSITION_HOT_TAG = 0;
    private static final int POSITION_LATEST_TAG = 1;

    /**
     * Created on the first upload that passes every check, then reused for later taps.
     */
    PublishPopUpwindow mPublishPopUpwindow;
    @BindView(R.id.toolbar_layout)
    Toolbar mToolbar;
    @BindView(R.id.back_btn)
    View mBackBtn;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tag_gallery_name)
    TextView mTagNameView;
    @BindView(R.id.back_share)
    ImageView mBtnShare;
    @BindView(R.id.tag_gallery_work)
    TextView mWorkView;
    @BindView(R.id.tag_gallery_desc)
    TextView mDescView;
    @BindView(R.id.appbarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tag_gallery_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tag_gallery_tab_layout)
    TabLayout mTabLayout;
    /**
     * Index of the selected page, updated by the pager listener; it starts at 0, so the hot page
     * is shown first, and onRefresh reloads whichever page it names.
     */
    private int mCurrentPosition;

    private String mTagKeyWord;
    private int mTagType;

    private static final int REQUEST_CODE_CHOOSE = 11;

    private String mBannerId;

    /**
     * 150x150 JPEG thumbnail for the share link, filled asynchronously only for tag type 5; until
     * that load finishes it stays null and is passed as is.
     */
    private byte[] bytes;
    /**
     * Thumbnail URLs of at most the first three posts, rebuilt on each refreshed type-5 result.
     */
    private List<String> shareImgUrls = new ArrayList<>();

    /**
     * Sets tag type 0 and adds neither a show type nor a banner id.
     */
    public static void startTagGallery(@NotNull Context context, @NotNull String tagKeyWord) {
        Intent intent = new Intent(context, TagGalleryActivity.class);
        intent.putExtra(PARAMS_TAG_KEY_WORD, tagKeyWord);
        intent.putExtra(PARAMS_TAG_TYPE, 0);
        context.startActivity(intent);
    }

    /**
     * Show type 1 with no banner id.
     */
    public static void startTagGallery(@NotNull Context context, @NotNull String tagKeyWord, int tagType) {
        context.startActivity(getIntent(context, tagKeyWord, tagType, 1, null));
    }

    /**
     * The banner id extra is added only when non-empty, so initData reads null when it is absent
     * and skips the banner analytics.
     */
    public static Intent getIntent(@NotNull Context context, @NotNull String tagKeyword, int tagType, int showType, String bannerId) {
        Intent intent = new Intent(context, TagGalleryActivity.class);
        intent.putExtra(PARAMS_TAG_KEY_WORD, tagKeyword);
        intent.putExtra(PARAMS_TAG_TYPE, tagType);
        intent.putExtra(PARAMS_SHOW_TYPE, showType);
        if (!TextUtils.isEmpty(bannerId)) {
            intent.putExtra(PARAMS_BANNER_ID, bannerId);
        }
        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTagKeyWord = intent.getStringExtra(PARAMS_TAG_KEY_WORD);
        // A missing tag type falls back to 0.
        mTagType = intent.getIntExtra(PARAMS_TAG_TYPE, 0);

        // Cleared so the action bar does not show a title of its own; mToolbarTitle carries the
        // collapsed title instead.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mBackBtn.setOnClickListener((view) -> finish());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Placeholder count with quantity 0 and "..." until the first page result arrives.
        mWorkView.setText(getResources().getQuantityString(R.plurals.user_tab_picture_detail, 0, "..."));
        // Both setup calls read mTagKeyWord, so they must run after the extras are read above.
        initAppbarLayout();
        setViewPager();

        mBannerId = getIntent().getStringExtra(PARAMS_BANNER_ID);
        if (!TextUtils.isEmpty(mBannerId)) {
            // Logged once per creation as "<bannerId>_<keyword>".
            AnalyticsUtils.getInstance().logEvent("Events_Tag", "Show", mBannerId + "_" + mTagKeyWord);
        }
    }

    private void initAppbarLayout() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 0 when fully expanded and 1 when fully collapsed; e.g. an offset of -150 with a
                // scroll range of 300 gives 0.5, so the toolbar becomes white at half alpha.
                float fraction = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                mToolbar.setBackgroundColor(changeAlpha(getResources().getColor(android.R.color.white), fraction));
                // The title appears only at full collapse, once the header's own tag name has
                // scrolled away.
                if (fraction == 1.0) {
                    mToolbarTitle.setText(String.format("#%s", mTagKeyWord));
                } else {
                    mToolbarTitle.setText("");
                }

                // Refresh is allowed only at offset 0. A refresh already running is left enabled
                // so its spinner is not cut off; endRefresh re-checks the offset when the load
                // ends.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    if (!mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });

        mTagNameView.setText(String.format("#%s", mTagKeyWord));
        // The URL is fixed at setup from the keyword and captured by the click handler.
        String shareUrl = "https://www.tags.example/tag/" + mTagKeyWord;
        mBtnShare.setOnClickListener(v -> {
            // When sharing is forbidden by config, only a toast is shown.
            if (ConfigManager.getInstance(this).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong();
            } else {
                String desc = getString(R.string.string_share_title_tag, mTagKeyWord);
                // bytes may still be null here if the thumbnail has not finished loading or the
                // tag type is not 5.
                ShareParams shareParams = ShareParamUtils.INSTANCE.genShareLinkParam(shareUrl, desc, getString(R.string.string_share_description), bytes);
                TagShareMiniProgramParams tagShareMiniProgramParams = new TagShareMiniProgramParams(String.format("#%s",mTagKeyWord));
                // The description comes from the header view, so it matches the last refreshed
                // result (possibly empty text when hidden).
                tagShareMiniProgramParams.setDesc(mDescView.getText().toString());
                tagShareMiniProgramParams.setImgs(shareImgUrls);
                ShareActivity.launchActivityByTag(this, ShareConstant.TYPE_TAG, shareParams, "Tag", tagShareMiniProgramParams);
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tag_gallery;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Called by the page fragments. The spinner is stopped for every result, but the header
     * changes only for refresh results; the type check below uses the mTagType passed in, not the
     * field.
     */
    void listenGetTagSuccess(boolean isRefresh, TagPageInfo<DiscoverHotspot> data, int mTagType) {
        this.endRefresh();

        if (!isRefresh) {
            return;
        }

        if (data != null) {
            // The plural form is picked by the total count and then reformatted by
            // NumberFormatUtil.
            String post = getResources().getQuantityString(R.plurals.interest_groups_posts_number, data.getTotalRecord(), data.getTotalRecord());
            String num = NumberFormatUtil.INSTANCE.formatQuantity(this, post, data.getTotalRecord());
            mWorkView.setText(num);

            // The description view is hidden when the text is empty or null.
            mDescView.setVisibility(TextUtils.isEmpty(data.getDesc()) ? View.GONE : View.VISIBLE);
            mDescView.setText(data.getDesc());
        } else {
            // A null result puts back the "..." placeholder and hides the description.
            mWorkView.setText(getResources().getQuantityString(R.plurals.user_tab_picture_detail, 0, "..."));
            mDescView.setVisibility(View.GONE);
        }

        // Share images are gathered only for tag type 5 with at least one post.
        if (mTagType == 5 && data != null && data.getList() != null && data.getList().size() > 0) {

            List<ImageInfo> images = data.getList().get(0).getImages();
            if (images != null && images.size() > 0) {
                String photoThumbnailUrl = images.get(0).getPhotoThumbnailUrl();
                // The load is asynchronous; bytes is set only when onResourceReady runs.
                Glide.with(this).asBitmap().load(photoThumbnailUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Scaled to 150x150 and encoded as JPEG at quality 100.
                        Bitmap resize = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        bytes = ImageUtils.bitmap2Bytes(resize, Bitmap.CompressFormat.JPEG, 100);
                    }
                });

            }

            // Takes the first image of each of the first three posts; posts without images are
            // skipped, so e.g. five posts where the second has none give two URLs.
            int size = Math.min(3, data.getList().size());
            shareImgUrls.clear();
            for (int i = 0; i < size; i++) {
                List<ImageInfo> imageInfoList = data.getList().get(i).getImages();
                if (imageInfoList != null && imageInfoList.size() >= 1) {
                    shareImgUrls.add(imageInfoList.get(0).getPhotoThumbnailUrl());
                }
            }
        }
    }

    /**
     * Only ends the refresh; the header keeps its earlier values.
     */
    void listenGetTagFailure(String errMessage) {
        this.endRefresh();
    }

    /**
     * The offset listener leaves refresh enabled while it runs, so enablement is recomputed from
     * the real offset before the spinner stops.
     */
    private void endRefresh() {
        if (getAppBarLayoutOffset() >= 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reads the offset from the app bar's behavior; when the behavior is not an
     * AppBarLayout.Behavior it returns 0, which makes endRefresh enable refresh.
     */
    private int getAppBarLayoutOffset() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) this.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            return ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
        }
        return 0;
    }

    /**
     * Keeps the RGB and scales alpha by fraction; e.g. opaque white with fraction 0.5 gives alpha
     * (int) 127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * The tab layout takes its tab titles from the adapter's getPageTitle, and the listener keeps
     * mCurrentPosition in step with swipes and tab taps.
     */
    private void setViewPager() {
        TagGalleryActivity.TagViewPager mPagerAdapter = new TagViewPager(this.getSupportFragmentManager(), this.genFragment());
        this.mViewPager.setAdapter(mPagerAdapter);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // Selects mCurrentPosition, which is 0 on a newly created activity.
        mViewPager.setCurrentItem(mCurrentPosition);
    }

    /**
     * Reuses fragments the FragmentManager already holds under the pager's tags, so recreated
     * pages keep their instances; only new fragments get keyword and type arguments. Hot must be
     * added before latest to match the position constants.
     */
    private List<BaseTagGalleryFragment> genFragment() {
        List<BaseTagGalleryFragment> list = new ArrayList<>();
        HotTagGalleryFragment hotTagGalleryFragment = (HotTagGalleryFragment) this.findFragmentFromManager(POSITION_HOT_TAG);
        if (hotTagGalleryFragment == null) {
            hotTagGalleryFragment = new HotTagGalleryFragment();
            hotTagGalleryFragment.setArguments(BaseTagGalleryFragment.genParams(mTagKeyWord, mTagType));
        }

        list.add(hotTagGalleryFragment);
        LatestTagGalleryFragment latestTagGalleryFragment = (LatestTagGalleryFragment) this.findFragmentFromManager(POSITION_LATEST_TAG);
        if (latestTagGalleryFragment == null) {
            latestTagGalleryFragment = new LatestTagGalleryFragment();
            latestTagGalleryFragment.setArguments(BaseTagGalleryFragment.genParams(mTagKeyWord, mTagType));
        }

        list.add(latestTagGalleryFragment);
        return list;
    }

    @Nullable
    Fragment findFragmentFromManager(int position) {
        return this.getSupportFragmentManager().findFragmentByTag(this.getFragmentTag(position));
    }

    // Tag that FragmentPagerAdapter gives the pages of the view pager
    String getFragmentTag(int position) {
        return "android:switcher:2131299140:" + position;
    }

    /**
     * Reloads only the visible page; if its fragment is not found, nothing is loaded.
     */
    public void onRefresh() {
        BaseTagGalleryFragment fragment = (BaseTagGalleryFragment) findFragmentFromManager(mCurrentPosition);
        if (fragment != null) {
            fragment.loadTagGalleryList(true);
        }
    }

    /**
     * Receives events posted with the "Tag" tag; a pre-upload result switches to page 1, the
     * latest page.
     */
    @Subscriber(tag = "Tag")
    public void publishResult(PublishResultEvent event) {
        if (event.isPreUpload()) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * The banner analytics below are logged on every tap, whether or not the session and power
     * checks pass.
     */
    @OnClick({R.id.tag_upload_btn})
    void OnClick(View view) {
        if (view.getId() == R.id.tag_upload_btn) {
            // The callback runs only when a session is open, and publicWorks only when the power
            // check is valid.
            SessionHelper.isSessionOpened(this, () -> {
                if (VerifyPowerUtils.verifyUserPower(this, 0).isValid(TagGalleryActivity.this)) {
                    publicWorks();
                }
            });
            if (!TextUtils.isEmpty(mBannerId)) {
                AnalyticsUtils.getInstance().logEvent("Events_Tag", "Upload", mBannerId + "_" + mTagKeyWord);
            }
        }
    }

    /**
     * RxPermissions emits one combined result, true only when both storage permissions are
     * granted.
     */
    private void publicWorks() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            AnalyticsUtils.getInstance().logEvent("Publish_start", "From", "Tag");
                            // The session is checked again before the popup is shown.
                            SessionHelper.isSessionOpened(TagGalleryActivity.this, () -> {
                                if (mPublishPopUpwindow == null) {
                                    // Anchored to the upload button; built once, so its listener
                                    // is registered only once.
                                    mPublishPopUpwindow = new PublishPopUpwindow(getWindow(), 2, findViewById(R.id.tag_upload_btn));
                                    mPublishPopUpwindow.addChoiceListener(new PublishChoiceView.PuiblishCHoiceListener() {
                                        @Override
                                        public void publishVideo() {
                                            // Nothing happens without cached user info;
                                            // publishVideo 1 opens the picker in video mode (1),
                                            // any other value opens the video web page.
                                            UserInfoDetail userInfo = Session.tryToGetUserInfo();
                                            if (userInfo != null) {
                                                if (userInfo.getPublishVideo() == 1) {
                                                    AnalyticsUtils.getInstance().logEvent("Publish_VideoApply", "Video_Enter", 0);
                                                    MatisseUtils.initMatisseToUpload(TagGalleryActivity.this, REQUEST_CODE_CHOOSE, TagGalleryActivity.this, "Tag", 1);
                                                } else {
                                                    PixgramUtils.jumpToVideoWeb(TagGalleryActivity.this);
                                                }
                                            }
                                        }

                                        @Override
                                        public void publishImage() {
                                            // Picker in image mode (0); the selection returns
                                            // through onNextStep.
                                            MatisseUtils.initMatisseToUpload(TagGalleryActivity.this, REQUEST_CODE_CHOOSE, TagGalleryActivity.this, "Tag", 0);
                                        }

                                        @Override
                                        public void aiGenerator() {
                                            SessionHelper.isSessionOpened(TagGalleryActivity.this,
                                                    () -> AiGeneratorToolActivity.launch(TagGalleryActivity.this));
                                        }
                                    });
                                }
                                mPublishPopUpwindow.show();

                            });
                        } else {
                            // Denial only shows a toast.
                            PixbeToastUtils.showShort(R.string.string_not_open_write_read_premission);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a sign-in flow the current page is reloaded whether sign-in succeeded or was
        // cancelled.
        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                onRefresh();
            }

            @Override
            public void onResultCancel() {
                onRefresh();
            }
        });
    }


    @Override
    public void onNextStep(ArrayList<Item> items, String from, String group, String tag, String searchTitle) {
        // An empty or null selection is ignored; otherwise the editor opens with this tag's
        // keyword and banner id, and the picker's group, tag and search title are not passed on.
        if (items == null || items.size() == 0) {
            return;
        }
        ActivityHelper.launchWorkEditorActivity(this, from, mTagKeyWord, "", "", mBannerId, false, items);
    }


    /**
     * Serves the fragments in list order, hot then latest; the list is copied at construction, so
     * later changes to the caller's list do not reach the pager.
     */
    private class TagViewPager extends FragmentPagerAdapter {
        private List<BaseTagGalleryFragment> mFragments = new ArrayList<>();

        public TagViewPager(FragmentManager fm, @NotNull List<BaseTagGalleryFragment> fragments) {
            super(fm);
            this.mFragments.addAll(fragments);
        }

        public Fragment getItem(int position) {
            return this.mFragments.get(position);
        }

        public int getCount() {
            return this.mFragments.size();
        }

        @Nullable
        public CharSequence getPageTitle(int position) {
            // Each fragment supplies a string resource id that is resolved here into the tab
            // title.
            return TagGalleryActivity.this.getString(this.mFragments.get(position).getPageTitle());
        }
    }
}
