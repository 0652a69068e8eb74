/*
 * Runs the screen where picked photos or a video become a post: a grid of works, a description
 * with @-mentions and emoji, tags, interest groups, location, and share and agreement options. The
 * state that ties it together is the grid list mImageInfos, which for ordinary photo posts ends
 * with an "addItem" placeholder tile. Beside it sit the ordered album selection mItemsForAlbum and
 * mPublishInfos, the option rows shown by a second list. The album, editor, mention, location,
 * group and cover screens report back through onActivityResult and change that state. Publishing
 * checks the input, re-renders edited photos on an IO thread, then builds an UploadWorkInfo in
 * upload and hands it to UploadManager1 or, for AI-creative posts, to AiGeneratorToolViewModel.
 */
package com.caldebex.photon.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.weldera.ccomponent.ApiException;
import com.weldera.ccomponent.TokenException;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.event.ReselectEvent;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.imagepreview.GPreviewBuilder;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.PublishService;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.MentionBean;
import com.caldebex.photon.model.bean.PoiAddressBean;
import com.caldebex.photon.model.bean.PostsLimit;
import com.caldebex.photon.model.bean.PreViewInfo;
import com.caldebex.photon.model.bean.ProtocolState;
import com.caldebex.photon.model.bean.PublishShareState;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.plugins.InternalPlugin;
import com.caldebex.photon.plugins.filter.PixgramHDFilter;
import com.caldebex.photon.plugins.manager.FxEffectManger;
import com.caldebex.photon.plugins.params.EffectsParams;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.account.share.WeiboManager;
import com.caldebex.photon.ui.adapter.PublishPictureItemAdapter;
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel;
import com.caldebex.photon.ui.config.ConfigInfo;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.editor.EditParams;
import com.caldebex.photon.ui.editor.ImageItem;
import com.caldebex.photon.ui.editor.PixbeEditorActivity;
import com.caldebex.photon.ui.gallery.ContributorApplyActivity;
import com.caldebex.photon.ui.media.AlbumActivity;
import com.caldebex.photon.ui.media.IWorkItem;
import com.caldebex.photon.ui.media.ShortVideoPreviewActivity;
import com.caldebex.photon.ui.media.VideoItem;
import com.caldebex.photon.ui.media.video.editor.ChooseVideoCoverAct;
import com.caldebex.photon.ui.publish.IPublishInfo;
import com.caldebex.photon.ui.publish.ImageInfoFactory;
import com.caldebex.photon.ui.publish.Location;
import com.caldebex.photon.ui.publish.OriginalPicture;
import com.caldebex.photon.ui.publish.PublishItemAdapter;
import com.caldebex.photon.ui.publish.TagInfo;
import com.caldebex.photon.ui.publish.TagInfoManager;
import com.caldebex.photon.upload.UploadManager1;
import com.caldebex.photon.upload.UploadWorkFactory;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.utils.ActivityManagerUtils;
import com.caldebex.photon.utils.AlumPositionManager;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.DeviceUtils;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.LocationHelper;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.PublishPlugins;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.utils.SoftKeyboardStateWatcher;
import com.caldebex.photon.utils.Utils;
import com.caldebex.photon.utils.itemtouch.ItemTouchListener;
import com.caldebex.photon.utils.itemtouch.SimpleItemTouchHelperCallBack;
import com.caldebex.photon.webview.WebViewActivity;
import com.caldebex.photon.widget.CommentAppDialog;
import com.caldebex.photon.widget.EmojiKeyboard;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.PublishToolLayout;
import com.caldebex.photon.widget.UploadItemDecoration;
import com.caldebex.photon.widget.mentions.edit.MentionEditText;
import com.caldebex.photon.widget.tagview.FOTag;
import com.caldebex.photon.widget.tagview.FOTagEditor;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.listener.OnItemCheckedListener;
import com.zhihu.matisse.listener.OnNextStepListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconPage;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the tag editor, grid adapter, drag helper, emoji grid, option list, recent-tag
 * manager, album selection and Weibo authorization callbacks, so each of those components reports
 * straight into this activity and changes its fields.
 */
public class PublishPictureActivity extends BaseActivity
        implements FOTagEditor.OnTagChangedListener, PublishPictureItemAdapter.OnPublishItemClickListener,
        ItemTouchListener, EmojiconGridFragment.OnEmojiconClickedListener, PublishItemAdapter.OnPublishItemListener,
        TagInfoManager.OnTagInfoListener, AlbumActivity.ChangePicture, OnNextStepListener,
        OnItemCheckedListener, WbAuthListener {

    /**
     * Intent extra keys written by the static builders and read back by initIntent and
     * onNewIntent; a caller must use these exact keys, because the reading side falls back to
     * defaults such as null or true when a key is absent.
     */
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_BANNER_ID = "EXTRA_BANNER_ID";
    public static final String EXTRA_TAG_CAN_DEL = "EXTRA_TAG_CAN_DEL";
    public static final String EXTRA_TAG_CAN_SELECTED_GROUP = "EXTRA_TAG_CAN_SELECTED_GROUP";
    public static final String EXTRA_WORKS = "extra_works";

    public static final String TAG_NAME_KEY = "tag_name";
    public static final String GROUP_NAME_KEY = "group_name";
    public static final String GROUP_NICK_NAME_KEY = "group_nick_name";
    public static final String EXTRA_ACTIVITY_ID = "activity_id";
    public static final String EXTRA_RECOMMEND_TAGS = "recommend_tags";
    public static final String EXTRA_CONTEST_INDIVIDUAL = "EXTRA_CONTEST_INDIVIDUAL";
    public static final String EXTRA_AI_CREATIVE = "extra_ai_creative";
    public static final String EXTRA_AI_CREATIVE_TAG = "extra_ai_creative_tag";

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the mention picker
     * uses the literal code 1 and the cover chooser uses requestCodeChooseCover instead of a
     * constant here.
     */
    public static final int LOCATION_REQUEST_CODE = 22;
    public static final int REQUEST_CODE = 23;
    public static final int REQUEST_CODE_FOR_RESELECT = 30;
    public static final int CIRCLE_REQUEST_CODE = 24;
    public static final int REQUEST_VIDEO_CODE = 26;
    /**
     * Code under which the AI-creative start method opens this screen; after a successful AI
     * publish, upload calls setResult(RESULT_OK) before finishing, so the caller receives OK on
     * this code.
     */
    public static final int CREATIVE_DETAIL_REQUEST_CODE = 21845;

    /**
     * Builds the launch intent including a banner id; when that id is non-empty, the publish click
     * logs an analytics event that combines it with the tag names, work count and first photo url.
     */
    public static Intent getIntent(Context context, String fromUpload, String groupName, String groupNickName, String mTagName, String bannerId, ArrayList<? extends IWorkItem> workItems) {
        Intent intent = new Intent(context, PublishPictureActivity.class);
        intent.putExtra(EXTRA_FROM, fromUpload);
        intent.putExtra(GROUP_NAME_KEY, groupName);
        intent.putExtra(GROUP_NICK_NAME_KEY, groupNickName);
        intent.putExtra(TAG_NAME_KEY, mTagName);
        intent.putExtra(EXTRA_BANNER_ID, bannerId);
        intent.putParcelableArrayListExtra(EXTRA_WORKS, workItems);

        return intent;
    }

    /**
     * Same as the banner variant but without a banner id; EXTRA_TAG_CAN_DEL is not written, so
     * initIntent's default of true makes every preset tag deletable.
     */
    public static Intent getIntent(Context context, String fromUpload, String groupName, String groupNickName, String mTagName, ArrayList<? extends IWorkItem> workItems) {
        Intent intent = new Intent(context, PublishPictureActivity.class);
        intent.putExtra(EXTRA_FROM, fromUpload);
        intent.putExtra(GROUP_NAME_KEY, groupName);
        intent.putExtra(GROUP_NICK_NAME_KEY, groupNickName);
        intent.putExtra(TAG_NAME_KEY, mTagName);
        intent.putParcelableArrayListExtra(EXTRA_WORKS, workItems);

        return intent;
    }

    /**
     * Contest entry point that delegates with null AI-creative arguments, so neither AI extra is
     * written and initIntent treats the launch as a normal post.
     */
    public static Intent getIntent(Context context, String fromUpload, String tagName, String recommendTags, ArrayList<? extends IWorkItem> workItems, String activityId,
                                   boolean individualContest) {
        return getIntent(context, fromUpload, tagName, recommendTags, workItems, activityId, individualContest, null, null);
    }

    /**
     * Contest and AI builder: it always writes EXTRA_TAG_CAN_DEL as false, so preset tags are
     * locked except one equal to aiCreativeTag, which setTagNameAndGroupName still marks
     * deletable. The AI extras are written only when non-null; initIntent switches to AI mode only
     * for a non-empty id.
     */
    public static Intent getIntent(Context context, String fromUpload, String tagName, String recommendTags, ArrayList<? extends IWorkItem> workItems, String activityId,
                                   boolean individualContest, String aiCreativeId, String aiCreativeTag) {
        Intent intent = new Intent(context, PublishPictureActivity.class);
        intent.putExtra(EXTRA_FROM, fromUpload);
        intent.putExtra(TAG_NAME_KEY, tagName);
        intent.putExtra(EXTRA_RECOMMEND_TAGS, recommendTags);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        intent.putExtra(EXTRA_TAG_CAN_DEL, false);
        intent.putExtra(EXTRA_CONTEST_INDIVIDUAL, individualContest);
        intent.putParcelableArrayListExtra(EXTRA_WORKS, workItems);
        if (aiCreativeId != null) {
            intent.putExtra(EXTRA_AI_CREATIVE, aiCreativeId);
        }
        if (aiCreativeTag != null) {
            intent.putExtra(EXTRA_AI_CREATIVE_TAG, aiCreativeTag);
        }

        return intent;
    }

    public static void startPublishPictureActivity(Context context, String fromUpload, String groupName, String groupNickName, String mTagName, ArrayList<? extends IWorkItem> workItems) {
        // Starts with a plain startActivity, so no result comes back to the caller.
        Intent intent = getIntent(context, fromUpload, groupName, groupNickName, mTagName, workItems);
        context.startActivity(intent);
    }

    public static void startPublishPictureActivity(Context context, String fromUpload, String groupName, String groupNickName, String mTagName, ArrayList<? extends IWorkItem> workItems, boolean tagCanDel) {
        Intent intent = getIntent(context, fromUpload, groupName, groupNickName, mTagName, workItems);
        // Overrides the builder's tag setting; false makes the tags from mTagName non-removable in
        // the editor through canDeleteTag.
        intent.putExtra(EXTRA_TAG_CAN_DEL, tagCanDel);
        context.startActivity(intent);
    }

    // aiCreativeId不为空，就进入ai创作发布页面
    public static void startPublishPictureActivity(Context context, String fromUpload, String groupName, String groupNickName, String mTagName,
                                                   ArrayList<? extends IWorkItem> workItems, boolean tagCanDel, String aiCreativeId) {
        // The context is cast to Activity so that startActivityForResult is available; passing any
        // other kind of Context throws ClassCastException before the screen opens.
        Intent intent = getIntent(context, fromUpload, groupName, groupNickName, mTagName, workItems);
        intent.putExtra(EXTRA_TAG_CAN_DEL, tagCanDel);
        intent.putExtra(EXTRA_AI_CREATIVE, aiCreativeId);
        ((Activity) context).startActivityForResult(intent, CREATIVE_DETAIL_REQUEST_CODE);
    }

    @BindView(R.id.btn_publish_works)
    TextView mBtnPublishWorks;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerview_image_item)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_to_group)
    RelativeLayout mRLToGroup;
    @BindView(R.id.ll_group_tag_container)
    LinearLayout mGroupContainer;
    /**
     * Description field; its plain text and its getMentions() list both go into the upload, and a
     * typed '@' opens the mention picker.
     */
    @BindView(R.id.et_name)
    MentionEditText mEtDescreption;
    @BindView(R.id.sl_form)
    ScrollView mScrollView;
    @BindView(R.id.view_tag)
    FOTagEditor foTagEditor;
    @BindView(R.id.cb_smile)
    CheckBox ckEmoticonInput;
    /**
     * Tool row shown only while the description has focus; dispatchTouchEvent treats a touch
     * inside it as inside the editing area.
     */
    @BindView(R.id.cl_more_layout)
    PublishToolLayout clMoreLayout;
    @BindView(R.id.ll_emoji_layout)
    View emojiLayout;
    @BindView(R.id.ek_emojicons)
    EmojiKeyboard emojiKeyboard;
    /**
     * Hands touch interception to clMoreLayout, so the tool row can claim gestures that start over
     * the form.
     */
    @BindView(R.id.interceptFrameLayout)
    InterceptFrameLayout interceptFrameLayout;
    @BindView(R.id.tv_to_group)
    TextView mTvToGroup;
    @BindView(R.id.tv_togroup_des)
    TextView mTvToGroupDes;
    @BindView(R.id.rv_publish_info)
    RecyclerView mRvPublishInfo;
    @BindView(R.id.tv_input_check)
    TextView mTvInputCheckDes;
    /**
     * The delete strip below the grid has two child states: the selected look while a dragged tile
     * overlaps it, and the normal look otherwise, switched in onGustureActionDown.
     */
    @BindView(R.id.ll_delete_container)
    LinearLayout mllDeleteContainer;
    @BindView(R.id.ll_delete_nomal_container)
    LinearLayout mllDeleteNomalContainer;
    @BindView(R.id.delete_container)
    LinearLayout mDeleteContainer;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_delete_nomal)
    TextView mTvDeleteNomal;
    @BindView(R.id.tv_la_check)
    TextView mTvTagCheckDes;
    @BindView(R.id.tv_tag_check)
    TextView mTvTagNotice;
    @BindView(R.id.tv_tag_hint)
    TextView mTvTagHint;
    @BindView(R.id.tv_stadnard_des)
    TextView mTvDesNotice;

    /**
     * Grid backing list, handed to mAdapter by reference in initView, so every change here must be
     * followed by an adapter notify. For ordinary photo posts addItemView keeps the "addItem" tile
     * last, and several reselect paths read the last entry assuming it is that tile.
     */
    private ArrayList<ImageInfo> mImageInfos = new ArrayList<>();
    private PublishPictureItemAdapter mAdapter;
    /**
     * Works from the launch intent; used once to fill the grid and to choose the starting column
     * count.
     */
    private ArrayList<IWorkItem> mWorkItems;
    /**
     * Album items in grid order, kept as a LinkedHashSet so the order holds and duplicates are
     * dropped; it is passed to the album picker as the preselection and reordered in onItemTouch.
     */
    private Set<Item> mItemsForAlbum;
    String mFrom;

    private String mTagName;
    private String activityID;
    private String recommendTags;
    private String groupName;
    private String mGroupNickName;
    /**
     * Groups returned by the group picker; when non-empty, upload joins their names with commas
     * and ignores the single groupName.
     */
    private ArrayList<InterestGroups> mSelectedGroups = new ArrayList<>();
    /**
     * Created in initShare only for non-video posts; the Weibo failure path dereferences it to
     * uncheck sharing.
     */
    private PublishShareState mShareState;
    /**
     * Agreement state; created in initShare for every non-AI post even when its row is not listed,
     * because upload reads getState for non-AI posts.
     */
    private ProtocolState mProtocolState;
    /**
     * Holds the publish-processing subscription and the location permission request so exitPublish
     * can dispose them and no upload runs after the user stops.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private MaterialDialog cancelDialog;
    private PoiAddressBean mPoiAddressBean;
    private String mBannerId;
    private MaterialDialog mUploadDialog;
    private MaterialDialog mWeiboDialog;
    private boolean tagCanDel = true;
    private boolean canSelectedGroup = true;
    /**
     * Set by setSchemaFlag for schema launches; the group row's click handler branches on it.
     */
    private boolean schemaFlag = true;
    private SelectionSpec mSpec;
    private boolean isVideo = false;
    /**
     * Analytics value sent with "Publish_done"; starts at 3 and is replaced by the location
     * picker's "analyticsCode" extra, which also defaults to 3.
     */
    private int locationAnalyticCode = 3;
    private boolean mIndividualContest = false;
    private boolean mIsAiCreative = false;

    private int requestCodeChooseCover = 0x2694;

    /**
     * Per-photo edit settings returned by the editor; handleEffects re-renders from them before
     * upload, and removePublishItem drops the entries of a deleted photo.
     */
    private ArrayList<EditParams> mEditParams;

    private RxPermissions mRxPermissions;
    /**
     * Height of the soft keyboard as last reported by SoftKeyboardStateWatcher, reused to size the
     * emoji panel so switching between the two does not shift the layout.
     */
    private int keyboardHeight;
    private boolean isSystemKeyboardShowing;
    /**
     * 1 means the keyboard was hidden on purpose to make room for the emoji panel, so the
     * keyboard-closed callback opens the panel rather than resetting the checkbox.
     */
    private int hideStatus;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Separate from the local flag computed in upload and passed as the last factory argument;
     * onOriginalChanged sets it and showOriginalPictureByServer resets it to 0.
     */
    private int contributorFlag = 0;

    private PostsLimit postsLimit;
    private List<IPublishInfo> mPublishInfos;
    private PublishItemAdapter mItemAdapter;
    private PublishService mService;
    private int mCurrentPosition;
    private static final int ITEM_MORE_THAN = 5;
    private static final int ITEM_LESS_THAN = 4;
    /**
     * Delete-strip area in the coordinates used by drag events; it stays null until the first
     * layout pass fills it in initDeleteContainer.
     */
    private Region mDeleteContainerRegion;
    MaterialDialog mWeiboNotAuthDialog;
    MaterialDialog mWeiboAuthExpiredDialog;
    /**
     * Created lazily on the first AI-creative upload, so its error observer is registered only
     * once.
     */
    private AiGeneratorToolViewModel generatorToolViewModel;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Resolves the Retrofit PublishService through the app component's repository manager; the
        // base class calls this before the view is set up.
        mService = appComponent.repositoryManager().obtainRetrofitService(PublishService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates this layout, and binding of the @BindView fields follows from
        // it.
        return R.layout.activity_publish_works;
    }

    /**
     * The order matters: initIntent must run before initView (which reads mIsAiCreative and
     * mWorkItems) and before parsePublishInfos (which reads activityID and recommendTags).
     * initPublishInfo must create mPublishInfos before initShare appends to it, and initData sets
     * isVideo, which both showOriginalPictureByServer and initShare read.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initPlugin();
        initIntent();
        initView();
        initPublishInfo();
        initData();
        exitDialog();
        showOriginalPictureByServer();
        initDeleteContainer();
        initShare();
    }

    /**
     * Appends option rows after the tag block that parsePublishInfos put at index 0: the share row
     * for non-video posts, then the agreement row. AI-creative posts stop after the share row and
     * never get a ProtocolState.
     */
    private void initShare() {
        if (!isVideo) {
            mShareState = new PublishShareState();
            mPublishInfos.add(mShareState);
        }
        if (mIsAiCreative) {
            return;
        }
        // 是否勾选“我同意”
        mProtocolState = new ProtocolState(isVideoWorks());
        // Every level of the config lookup may be null, and any NullPointerException leaves the
        // agreement unchecked; a status of 1 pre-checks it.
        try {
            ConfigInfo configInfo = ConfigManager.getInstance(this).getConfigInfo();
            if (configInfo.getAppConfigVo().getUserAgreementStatus() == 1) {
                mProtocolState.setState(true);
            }
        } catch (NullPointerException e) {
        }

        final UserInfoDetail userInfo = Session.tryToGetUserInfo();

        // Video posts always list the agreement row. Photo posts list it for a logged-in
        // non-contributor, or for an individual contest whoever the user is, so a logged-out user
        // outside a contest gets no row, while the state still exists for upload.
        if (isVideo) {
            mPublishInfos.add(mProtocolState);
        } else {
            if (mIndividualContest) {
                // 参赛强制显示个人协议书
                mProtocolState.setContest(true);
            }

            if (userInfo != null && !userInfo.isContributor()) {
                mPublishInfos.add(mProtocolState);
            } else if (mIndividualContest) {
                mPublishInfos.add(mProtocolState);
            }
        }
    }

    /**
     * The adapter and its listener are attached before parsePublishInfos calls setNewData.
     * Registering with TagInfoManager lets notifyTagInfoChanged refresh the recent tags in row 0
     * later.
     */
    private void initPublishInfo() {
        mItemAdapter = new PublishItemAdapter(this);
        mRvPublishInfo.setAdapter(mItemAdapter);
        mRvPublishInfo.setLayoutManager(new LinearLayoutManager(this));
        mItemAdapter.setPublishItemListener(this);
        parsePublishInfos();
        TagInfoManager.getInstance().registerListener(this);
    }

    /**
     * Builds the first option row from recent tags and contest tags. Recommended tags from the
     * intent are used only when both the activity id and the tag string are non-empty; they go
     * first, followed by the contests from config.
     */
    private void parsePublishInfos() {
        mPublishInfos = new ArrayList<>();
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTitle(getString(R.string.publish_recent_tag));
        List<TagInfo.Tag> tags = new ArrayList<>();
        List<ConfigInfo.ContestInfo> contests = new ArrayList<>();
        if (!TextUtils.isEmpty(activityID) && !TextUtils.isEmpty(recommendTags)) {
            // 传过来的标签在首位，须拆分
            String[] recommendTag = recommendTags.split(",");
            if (recommendTag != null && recommendTag.length > 0) {
                for (int i = 0; i < recommendTag.length; i++) {
                    if (!TextUtils.isEmpty(recommendTag[i])) {
                        contests.add(new ConfigInfo.ContestInfo(recommendTag[i]));
                    }
                }
            }
        }
        List<TagInfo.Tag> recentTags = TagInfoManager.getInstance().getRecentTags();
        if (recentTags != null) {
            tags.addAll(recentTags);
        }
        ConfigInfo configInfo = ConfigManager.getInstance(PublishPictureActivity.this).getConfigInfo();
        if (configInfo != null) {
            List<ConfigInfo.ContestInfo> configContests = configInfo.getContest();
            // Contests are attached only when config also lists contests, so recommended tags
            // alone are not shown when config has none. Any recent tag that indexOf finds equal to
            // a contest is removed, so it is not shown twice.
            if (configContests != null && configContests.size() > 0) {
                contests.addAll(configInfo.getContest());
                tagInfo.setContests(contests);
                // 去掉最近使用标签与赛事标签中相同的标签，避免重复
                for (ConfigInfo.ContestInfo contest : contests) {
                    int indexOf = tags.indexOf(contest);
                    if (indexOf != -1 && indexOf < tags.size()) {
                        tags.remove(indexOf);
                    }
                }
            }
        }
        // The tag list is attached only when non-empty, so a user with no recent tags gets a row
        // with no tag list set.
        if (tags.size() > 0) {
            tagInfo.setTags(tags);
        }
        mPublishInfos.add(tagInfo);
        mItemAdapter.setNewData(mPublishInfos);
    }

    /**
     * Registers this activity with ActivityManagerUtils, which lets a normal upload close every
     * tracked screen at once through exit(). It also starts the AWS mobile client with callbacks
     * that ignore the outcome, records the album position, and registers this activity to receive
     * Weibo authorization results.
     */
    private void initPlugin() {
        ActivityManagerUtils.getInstance().addActivity(PublishPictureActivity.this);
        AWSMobileClient.getInstance().initialize(this, new Callback<UserStateDetails>() { @Override public void onResult(UserStateDetails result) {} @Override public void onError(Exception e) {} });
        mRxPermissions = new RxPermissions(this);
        AlumPositionManager.INSTANCE.setCurrentAlbumPosition(SelectionSpec.getInstance().currentPosition);

        WeiboManager.getInstance(this).registerAuthCallBack(this, this);
    }

    /**
     * Unregisters from ActivityManagerUtils before the base teardown, so a later exit() does not
     * reach a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Built once and shown by onBackPressed; tapping outside does not close it, so leaving always
     * needs an explicit choice, and the positive button goes through exitPublish.
     */
    private void exitDialog() {
        cancelDialog = new MaterialDialog.Builder(this).title(R.string.general_tips)
                .content(R.string.string_exit_publish)
                .positiveText(R.string.string_stop)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    exitPublish();
                })
                .negativeText(R.string.string_cancel)
                .onNegative((dialog, which)
                        -> dialog.dismiss())
                .build();
        PixgramUtils.setDialogAllCaps(cancelDialog);
        cancelDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Disposes pending work first, so an effect pass still running cannot call upload after the
     * user has stopped; it also detaches the tag listener, which initPublishInfo registered.
     */
    private void exitPublish() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        TagInfoManager.getInstance().unRegisterListener();
        finish();
    }

    /**
     * Reads every launch extra. The defaults: tags deletable, group selectable and not an
     * individual contest. A non-empty AI id alone switches on AI-creative mode, and the
     * "Publish_show" event records the launch origin.
     */
    private void initIntent() {
        groupName = getIntent().getStringExtra(GROUP_NAME_KEY);
        mGroupNickName = getIntent().getStringExtra(GROUP_NICK_NAME_KEY);
        mFrom = getIntent().getStringExtra(EXTRA_FROM);
        mTagName = getIntent().getStringExtra(TAG_NAME_KEY);
        mWorkItems = getIntent().getParcelableArrayListExtra(EXTRA_WORKS);
        mBannerId = getIntent().getStringExtra(EXTRA_BANNER_ID);
        tagCanDel = getIntent().getBooleanExtra(EXTRA_TAG_CAN_DEL, true);
        canSelectedGroup = getIntent().getBooleanExtra(EXTRA_TAG_CAN_SELECTED_GROUP, true);
        activityID = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
        mIndividualContest = getIntent().getBooleanExtra(EXTRA_CONTEST_INDIVIDUAL, false);
        recommendTags = getIntent().getStringExtra(EXTRA_RECOMMEND_TAGS);
        aiCreativeId = getIntent().getStringExtra(EXTRA_AI_CREATIVE);
        aiCreativeTag = getIntent().getStringExtra(EXTRA_AI_CREATIVE_TAG);
        if (!StringUtils.isEmpty(aiCreativeId)) {
            // 有ai创作数据id，则为ai创作发布
            mIsAiCreative = true;
        }
        AnalyticsUtils.getInstance().logEvent("Publish_show", "From", mFrom);
    }

    /**
     * Both AI fields are read in initIntent; aiCreativeId is attached to the upload, and
     * aiCreativeTag is the one preset tag that stays deletable when the others are locked.
     */
    private String aiCreativeId;
    private String aiCreativeTag;

    /**
     * Sizes the publish button in dp only when its params are Toolbar params. The album set must
     * exist before addWorkToPublish adds to it, and isVideo is computed only after the works are
     * in the grid, because isVideoWorks scans that list.
     */
    private void initData() {
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) mBtnPublishWorks.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = SizeUtils.dp2px(69);
            layoutParams.height = SizeUtils.dp2px(28);
            layoutParams.rightMargin = SizeUtils.dp2px(16);
            mBtnPublishWorks.setLayoutParams(layoutParams);
            mBtnPublishWorks.setBackgroundResource(R.drawable.shape_publish_publish);
        }
        if (mItemsForAlbum == null) {
            mItemsForAlbum = new LinkedHashSet<>();
        }
        addWorkToPublish(mWorkItems);
        foTagEditor.setTagDeleteable(true);
        foTagEditor.setOnTagChangedListener(this);
        setTagNameAndGroupName();
        isVideo = isVideoWorks();
        setSchemaFlag();

        // Takes the first work that carries a non-empty location string, turns it into an address,
        // and adds that address as a deletable tag; when no work has a location or the address is
        // empty, no tag is added.
        if (mImageInfos != null && mImageInfos.size() > 0) {
            String location = "";
            for (ImageInfo imageInfo : mImageInfos) {
                if (!TextUtils.isEmpty(imageInfo.getLocation())) {
                    location = imageInfo.getLocation();
                    break;
                }
            }

            if (!TextUtils.isEmpty(location)) {
                String loc = LocationHelper.getInstance().parseLocation2Address(this, location);

                if (!TextUtils.isEmpty(loc)) {
                    FOTag tag = new FOTag(loc);
                    tag.isDeletable = true;
                    foTagEditor.addTag(tag);
                }
            }
        }
    }

    /**
     * Normalises a null origin to "", which the equals calls and the string switch in upload need;
     * a switch on a null String would throw. Schema launches without a group leave the group
     * selectable, and those with one lock it. Other origins keep the flags from the intent.
     */
    private void setSchemaFlag() {
        if (mFrom == null) {
            mFrom = "";
        }
        if ("SchemaPublishPthoto".equals(mFrom) && TextUtils.isEmpty(groupName)) {
            schemaFlag = false;
            canSelectedGroup = true;
        } else if ("SchemaPublishPthoto".equals(mFrom) && !TextUtils.isEmpty(groupName)) {
            schemaFlag = true;
            canSelectedGroup = false;
        }
    }

    /**
     * Merges works delivered by onNewIntent into an existing grid. Only ImageItem works are
     * converted here, each carrying the editor cache path when a conversion succeeds.
     */
    private void newIntentAddWorkToPublish(ArrayList<IWorkItem> workItems) {
        ArrayList<ImageInfo> newImageInfoList = new ArrayList<>();
        ImageInfo addImageInfo = null;
        Set<Item> newItems = new LinkedHashSet<>();
        // With more than one entry (real works plus the tile), the last entry is set aside as the
        // tile, the current works are merged with distinctArrayList, and the tile is appended
        // again. Example: [A, B, tile] plus new [B, C] gives [B, C, tile], where B keeps its old
        // object and cache path.
        if (mImageInfos.size() - 1 > 0) {
            addImageInfo = mImageInfos.get(mImageInfos.size() - 1);
            mImageInfos.remove(mImageInfos.size() - 1);
            if (workItems != null && workItems.size() > 0) {

                for (IWorkItem workItem : workItems) {
                    ImageInfo imageInfo = null;
                    if (workItem instanceof ImageItem) {
                        ImageItem imageItem = (ImageItem) workItem;
                        imageInfo = ImageInfoFactory.createImageInfoInstance(this, imageItem.getOriginItem()).addImageInfo();
                        if (imageInfo != null) {
                            imageInfo.setCachePath(imageItem.getCachePath());
                        }
                        newItems.add(imageItem.getOriginItem());
                    }
                    if (!newImageInfoList.contains(imageInfo)) {
                        newImageInfoList.add(imageInfo);
                    }
                }
            }
            newImageInfoList = distinctArrayList(mImageInfos, newImageInfoList);
            mImageInfos.clear();
            mImageInfos.addAll(newImageInfoList);
            mImageInfos.add(addImageInfo);
            // Above nine entries the trailing entry is dropped, and the album set is replaced by
            // the items from this delivery only.
            if (mImageInfos != null && mImageInfos.size() > 9) {
                mImageInfos.subList(0, 9);
                mImageInfos.remove(mImageInfos.size() - 1);
            }
            mItemsForAlbum = newItems;
        } else {
            if (workItems != null && workItems.size() > 0) {
                for (IWorkItem workItem : workItems) {
                    ImageInfo imageInfo = null;
                    if (workItem instanceof ImageItem) {
                        ImageItem imageItem = (ImageItem) workItem;
                        imageInfo = ImageInfoFactory.createImageInfoInstance(this, imageItem.getOriginItem()).addImageInfo();
                        if (imageInfo != null) {
                            imageInfo.setCachePath(imageItem.getCachePath());
                        }
                        mItemsForAlbum.add(imageItem.getOriginItem());
                    }

                    if (imageInfo != null && !mImageInfos.contains(imageInfo)) {
                        mImageInfos.add(imageInfo);
                    }
                }
            }
        }
        addItemView();
    }

    /**
     * Converts each work with ImageInfoFactory. Photos keep the editor cache path and always enter
     * the album set; videos enter it only when conversion succeeds. Works that fail conversion, or
     * that equal an existing entry, are not added to the grid, and addItemView then restores the
     * add tile.
     */
    private void addWorkToPublish(ArrayList<IWorkItem> workItems) {
        if (workItems != null && workItems.size() > 0) {
            for (IWorkItem workItem : workItems) {
                ImageInfo imageInfo = null;
                if (workItem instanceof ImageItem) {
                    ImageItem imageItem = (ImageItem) workItem;
                    imageInfo = ImageInfoFactory.createImageInfoInstance(this, imageItem.getOriginItem()).addImageInfo();
                    if (imageInfo != null) {
                        imageInfo.setCachePath(imageItem.getCachePath());
                    }
                    mItemsForAlbum.add(imageItem.getOriginItem());

                } else if (workItem instanceof VideoItem) {
                    VideoItem imageItem = (VideoItem) workItem;
                    imageInfo = ImageInfoFactory.createImageInfoInstance(this, imageItem.getOriginItem()).addImageInfo();
                    if (imageInfo != null) {
                        mItemsForAlbum.add(imageItem.getOriginItem());
                    }
                }

                if (imageInfo != null && !mImageInfos.contains(imageInfo)) {
                    mImageInfos.add(imageInfo);
                }
            }
        }
        addItemView();
    }

    /**
     * SelectionSpec is a shared singleton, so setting its onItemCheckedListener routes album
     * checks to this screen while it is the current listener. Both progress dialogs cannot be
     * cancelled, which keeps the user on the screen during publishing and Weibo binding.
     */
    private void initView() {
        mSpec = SelectionSpec.getInstance();
        mSpec.onItemCheckedListener = this;

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mBtnPublishWorks.setText(getString(R.string.string_publish));
        mBtnPublishWorks.setVisibility(View.VISIBLE);

        interceptFrameLayout.setInterceptTouchEventDelegate(clMoreLayout);

        mUploadDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .content(getString(R.string.string_publishing))
                .cancelable(false)
                .build();
        mWeiboDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .cancelable(false)
                .build();
        int space = SizeUtils.dp2px(1);

        mAdapter = new PublishPictureItemAdapter(mImageInfos, mIsAiCreative);

        mAdapter.setOnPublishItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Starts with four columns and uses five when more than four works arrive;
        // setItemCountByItems later switches between the two as the grid grows or shrinks.
        int minSpanCount = 4;
        final int defaultSpanCount = 5;
        if (mWorkItems != null) {
            if (mWorkItems.size() > minSpanCount) {
                minSpanCount = defaultSpanCount;
            }
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, minSpanCount));
        mRecyclerView.addItemDecoration(new UploadItemDecoration(space, space, space,defaultSpanCount));
        postsLimit = UserPowerManager.getInstance(this).getPostsLimit();
        // Drag-to-reorder is attached only to non-AI grids; the drag callbacks also drive the
        // delete strip.
        if (!mIsAiCreative) {
            // ai创作不能排序
            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallBack(this);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(mRecyclerView);
        }

        // The hint states the minimum description length only when that minimum is positive. The
        // LengthFilter caps input at the maximum, which the counter and the mention insert logic
        // also assume.
        String des = postsLimit.getBriefLower() > 0 ?
                String.format(getString(R.string.publish_description_hint), postsLimit.getBriefLower()) : String.format(getString(R.string.publish_description_hint_no_content));
        mEtDescreption.setHint(des);
        InputFilter[] filters = {new InputFilter.LengthFilter(postsLimit.getBriefUpper())};
        mEtDescreption.setFilters(filters);

        // Focus on the description clears the tag editor's focus and shows the tool row. Losing it
        // hides the row and unchecks the emoji box, and because the listener is still attached,
        // that uncheck runs switchKeyboard(false).
        mEtDescreption.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                foTagEditor.clearFocus();
                clMoreLayout.setVisibility(View.VISIBLE);
            } else {
                if (clMoreLayout != null) {
                    clMoreLayout.setVisibility(View.GONE);
                }
                if (ckEmoticonInput != null) {
                    ckEmoticonInput.setChecked(false);
                }
            }
        });

        // The tag hint is set only when no tag names were preset; with a positive minimum it
        // states the number.
        if (TextUtils.isEmpty(mTagName)) {
            if (postsLimit.getTag() > 0) {
                String preHint = String.format(getString(R.string.publish_tag_hint), postsLimit.getTag());
                foTagEditor.setEditHint(preHint);
            } else {
                foTagEditor.setEditHint(getString(R.string.publish_tag_hint_no_content));
            }
        }

        foTagEditor.setMaxCount(postsLimit.getTagMaxLimit());
        // Leaving the tag input commits the text being typed as tags through buildTagContent, so
        // typed text is not lost when focus moves.
        foTagEditor.setOnEditTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEtDescreption.clearFocus();

            } else {
                foTagEditor.buildTagContent();
                foTagEditor.clearFocus();
            }
        });
        mEtDescreption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int newCount, int addCount) {
                if (1 == addCount && !TextUtils.isEmpty(s)) {
                    char addChar = s.toString().charAt(start);
                    int index = mEtDescreption.getSelectionStart();

                    // 输入@时打开提及用户页面
                    if (addChar == '@') {
                        Intent intent = new Intent(PublishPictureActivity.this, MentionUserActivity.class);
                        startActivityForResult(intent, 1);

                        mEtDescreption.getText().delete(index - 1, index);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length capped at the maximum. An empty field switches the
                // hint to the version without a number, replacing the numbered hint from setup.
                if (s == null || s.length() <= 0) {
                    mTvInputCheckDes.setText(getString(R.string.string_des_input_check, 0, postsLimit.getBriefUpper()));
                    mEtDescreption.setHint(getString(R.string.publish_description_hint_no_content));
                } else {
                    int sumCharNum = s.length();
                    if (sumCharNum >= postsLimit.getBriefUpper()) {
                        sumCharNum = postsLimit.getBriefUpper();
                    }
                    mTvInputCheckDes.setText(getString(R.string.string_des_input_check, sumCharNum, postsLimit.getBriefUpper()));
                }
            }
        });

        // Kept in a field so resetCheckedStatus can detach it and attach it again around a
        // programmatic uncheck.
        mOnCheckedChangeListener = (buttonView, isChecked) -> switchKeyboard(isChecked);
        ckEmoticonInput.setOnCheckedChangeListener(mOnCheckedChangeListener);

        emojiKeyboard.setOnEmojiClickListener(this);
        emojiKeyboard.hideSend();


        // Three emoji pages, each given an index and a tab icon; emoji clicks come back through
        // onEmojiconClicked.
        List<EmojiconPage> emojis = Arrays.asList(new EmojiconPage(0, null, false, R.drawable.emoji_keyboar_recently),
                new EmojiconPage(1, null, false, R.drawable.emoji_keyboar_person),
                new EmojiconPage(2, null, false, R.drawable.emoji_keyboar_animal));

        emojiKeyboard.setPages(emojis);

        // When the keyboard opens, the watcher records its height and unchecks the emoji box. When
        // it closes, typed tag text is committed, and the emoji panel opens only when the keyboard
        // was hidden for it (hideStatus 1); any other close resets the box and the status.
        SoftKeyboardStateWatcher keyboardStateWatcher = new SoftKeyboardStateWatcher(mEtDescreption);
        keyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                clMoreLayout.setKeyboardShowing(true);
                isSystemKeyboardShowing = true;
                resetCheckedStatus();
                PublishPictureActivity.this.keyboardHeight = keyboardHeightInPx;
            }

            @Override
            public void onSoftKeyboardClosed() {
                clMoreLayout.setKeyboardShowing(false);
                isSystemKeyboardShowing = false;
                foTagEditor.buildTagContent();
                if (ckEmoticonInput.isChecked() && hideStatus == 1) {
                    showEmojiLayout();
                } else {
                    resetCheckedStatus();
                    hideStatus = 0;
                }
            }
        });

        // The group list forwards its clicks to the row. After the FastClickUtils debounce, every
        // branch of the row handler calls onGroupItemClick.
        mGroupContainer.setOnClickListener(v -> mRLToGroup.performClick());
        mRLToGroup.setOnClickListener(v -> {
            if (!FastClickUtils.safeClick()) return;
            if (mFrom.equals("SchemaPublishPthoto") && TextUtils.isEmpty(groupName)) {
                onGroupItemClick();
            } else if (!schemaFlag) {
                onGroupItemClick();
            } else {
                onGroupItemClick();
                LogUtils.d("点击 ");
            }
        });
    }

    /**
     * On ACTION_UP outside the description, the tag editor and the tool row, it hides the keyboard
     * and clears the description's focus, which through the focus listener also hides the tool
     * row. The event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) { // 类似于菜单的显示与隐藏

            Rect mentionRect = new Rect();
            mEtDescreption.getGlobalVisibleRect(mentionRect);

            Rect tagRect = new Rect();
            foTagEditor.getGlobalVisibleRect(tagRect);

            Rect controlRect = new Rect();
            clMoreLayout.getGlobalVisibleRect(controlRect);

            int y = (int) ev.getY();
            int x = (int) ev.getX();
            if (!mentionRect.contains(x, y) && !tagRect.contains(x, y) && !controlRect.contains(x, y)) {
                KeyboardUtils.hideSoftInput(mEtDescreption);
                mEtDescreption.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The item count includes the add tile. Four columns switch to five at five or more items and
     * back to four at four or fewer, so 4 photos plus the tile show as one row of 5.
     */
    private void setItemCountByItems() {
        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        int itemCount = mRecyclerView.getLayoutManager().getItemCount();
        if (spanCount == 4 && itemCount >= 5) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(PublishPictureActivity.this, 5));
        } else if (spanCount == 5 && itemCount <= 4) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(PublishPictureActivity.this, 4));
        }
    }

    /**
     * Checked with the keyboard up: hide it and set hideStatus, so the close callback opens the
     * panel once the keyboard has gone. Checked with no keyboard: open the panel now. Unchecked:
     * hide the panel and bring the keyboard back.
     */
    private void switchKeyboard(boolean isChecked) {
        if (isChecked) {
            if (isSystemKeyboardShowing) {
                KeyboardUtils.hideSoftInput(mEtDescreption);
                hideStatus = 1;
            } else {
                showEmojiLayout();
            }
        } else {
            emojiLayout.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput(mEtDescreption);
        }
    }

    /**
     * Sizes the panel to the keyboard height minus the gap between screen height and window
     * height; for example, a 900 px keyboard with a 2400 px screen and a 2280 px window gives 780
     * px. Without a known height the panel keeps its layout height, and keyboardHeight is set to
     * 200dp plus that gap for the next call.
     */
    private void showEmojiLayout() {
        if (keyboardHeight > 0) {
            LinearLayout.LayoutParams emojiParams = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
            emojiParams.height = keyboardHeight - (ScreenUtils.getScreenHeight() - getResources().getDisplayMetrics().heightPixels);
            emojiLayout.setLayoutParams(emojiParams);
        } else {
            keyboardHeight = SizeUtils.dp2px(200) + (ScreenUtils.getScreenHeight() - getResources().getDisplayMetrics().heightPixels);
        }
        emojiLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unchecks without the listener attached, so the uncheck does not run switchKeyboard(false)
     * and reopen the keyboard.
     */
    private void resetCheckedStatus() {
        emojiLayout.setVisibility(View.GONE);
        ckEmoticonInput.setOnCheckedChangeListener(null);
        ckEmoticonInput.setChecked(false);
        ckEmoticonInput.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * While tags remain, a deleted tag that occurs in the preset names is cut out by splitting on
     * commas and joining the rest again: "a,b,c" minus "b" gives "a,c". The contains test is by
     * substring, but only whole names are removed. With no tags left, the hint comes back and the
     * preset names are cleared.
     */
    @Override
    public void onTagDeleted(FOTag tag, int deleteCause) {
        if (foTagEditor != null && foTagEditor.getTags() != null && foTagEditor.getTags().size() != 0) {
            if (mTagName != null && mTagName.contains(tag.text)) {
                String[] strings = mTagName.split(",");
                List<String> deleteTags = new ArrayList<String>();
                for (String s : strings) {
                    if (!StringUtils.equals(s, tag.text)) {
                        deleteTags.add(s);
                    }
                }

                mTagName = "";
                if (deleteTags.size() > 0) {
                    mTagName += deleteTags.get(0);
                    for (int i = 1; i < deleteTags.size(); i++) {
                        mTagName += "," + deleteTags.get(i);
                    }
                }
            }
        } else {
            if (postsLimit.getTag() > 0) {
                String preHint = getString(R.string.publish_tag_hint, postsLimit.getTag());
                foTagEditor.setEditHint(preHint);
            } else {
                foTagEditor.setEditHint(getString(R.string.publish_tag_hint_no_content));
            }
            mTagName = null;
        }

    }

    /**
     * Adds only the finished tags the editor does not already hold, so committing twice does not
     * duplicate them.
     */
    @Override
    public void onTagEditComplete(List<FOTag> tags) {
        for (FOTag foTag : tags) {
            if (!foTagEditor.isContainerTag(foTag)) {
                foTagEditor.addTag(foTag);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils.e("KeyDown", "dispatchKeyEvent  code = " + event.getKeyCode() + ", action = " + event.getAction());
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        LogUtils.e("KeyDown", "onKeyDown  code = " + event.getKeyCode() + ", action = " + event.getAction());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds the tile only to photo posts that are not AI posts. It is found by ImageInfo equality
     * with a fresh instance whose url and path are "addItem", removed, then appended again only
     * while fewer than nine entries exist, so nine real works show no add tile.
     */
    private void addItemView() {
        if (!isVideoWorks() && !mIsAiCreative) {
            ImageInfo addImageInfo = new ImageInfo();
            addImageInfo.setPhotoUrl("addItem");
            addImageInfo.setFilePath("addItem");
            if (mImageInfos.contains(addImageInfo)) {
                mImageInfos.remove(addImageInfo);
            }
            if (mImageInfos.size() < 9) {
                mImageInfos.add(mImageInfos.size(), addImageInfo);
            } else {
                mImageInfos.subList(0, 9);
            }
        }
    }

    /**
     * Only recalculates the column count; callers still have to notify the adapter about the list
     * change.
     */
    private void notifyWorkItemDataChanged() {
        setItemCountByItems();
    }

    /**
     * Adds up the byte sizes of every upload file that has a path and formats the total as
     * megabytes; a failure anywhere returns "0 MB".
     */
    private String calculateBitmapSize(List<ImageInfo> list) {
        try {
            int sumSize = 0;
            for (ImageInfo imageInfo : list) {
                if (!TextUtils.isEmpty(imageInfo.getUploadFilePath())) {
                    byte[] bytes = BitmapUtils.image2Bytes(imageInfo.getUploadFilePath());
                    if (bytes != null) {
                        sumSize += bytes.length;
                    }
                }
            }
            return BitmapUtils.byteToMB(sumSize);
        } catch (Exception e) {
        }
        return "0 MB";
    }

    @Override
    public void onAddItemClick() {
        // Opens the album with the current selection pre-checked, together with the origin, group
        // and tag text; the chosen items come back under REQUEST_CODE_FOR_RESELECT.
        MatisseUtils.initMatisseToUpload(this, isVideo)
                .startActivityForResult(new ArrayList<>(mItemsForAlbum),
                        AlbumActivity.class,
                        REQUEST_CODE_FOR_RESELECT,
                        mFrom,
                        groupName,
                        mGroupNickName,
                        foTagEditor.getTagString());
    }

    @Override
    public void onPause() {
        // Hides the keyboard and drops the tag editor's focus whenever another screen covers this
        // one.
        super.onPause();
        KeyboardUtils.hideSoftInput(this);
        foTagEditor.clearFocus();
    }

    /**
     * A relaunch onto the existing instance rereads the origin, group and tag extras; the banner,
     * contest and AI extras are not reread. Works are merged only when the works extra is
     * non-empty, while the column count and isVideo are refreshed whenever the extra is present.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mFrom = intent.getStringExtra(EXTRA_FROM);
        groupName = intent.getStringExtra(GROUP_NAME_KEY);
        mGroupNickName = intent.getStringExtra(GROUP_NICK_NAME_KEY);
        mTagName = intent.getStringExtra(TAG_NAME_KEY);
        setTagNameAndGroupName();
        setSchemaFlag();
        AlumPositionManager.INSTANCE.setCurrentAlbumPosition(SelectionSpec.getInstance().currentPosition);

        boolean worksAdded = false;
        if (intent.hasExtra(EXTRA_WORKS)) {
            ArrayList<IWorkItem> workItems = intent.getParcelableArrayListExtra(EXTRA_WORKS);
            if (workItems != null && workItems.size() > 0) {
                newIntentAddWorkToPublish(workItems);
                worksAdded = true;
            }
            notifyWorkItemDataChanged();
            isVideo = isVideoWorks();
        }

        // Above nine entries the trailing entry is dropped.
        if (mImageInfos != null && mImageInfos.size() > 9) {
            mImageInfos.subList(0, 9);
            mImageInfos.remove(mImageInfos.size() - 1);
        } else {
            // Video and AI creative lists must not carry a sentinel, so after new works are merged
            // the trailing entry put back as one is dropped when more than one exists. Without new
            // works these lists hold only real works and stay as they are.
            if (worksAdded && (isVideoWorks() || mIsAiCreative) && mImageInfos.size() > 1) {
                mImageInfos.remove(mImageInfos.size() - 1);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps mTagName as the comma-joined union of the preset names and the tags already in the
     * editor (substring test), for example "a" with editor tags a and x becomes "a,x". It then
     * rebuilds the editor from that string, so tags typed earlier survive a relaunch.
     */
    private void setTagNameAndGroupName() {

        if (!TextUtils.isEmpty(mTagName)) {
            List<FOTag> foTags = foTagEditor.getTags();
            if (foTags != null && foTags.size() > 0) {
                for (int i = 0; i < foTags.size(); i++) {
                    String tagName = foTags.get(i).text;
                    if (!mTagName.contains(tagName)) {
                        mTagName += "," + foTags.get(i).text;
                    }
                }
            }
            foTagEditor.removeAllTags(true);
            String[] strings = mTagName.split(",");
            foTagEditor.setmSchemaTagNameSize(strings.length);
            for (String tagItem : strings) {
                FOTag tag = new FOTag(tagItem);
                // A tag can be removed when tags are deletable in general, or when it is the AI
                // tag passed by the caller.
                tag.isDeletable = tagCanDel || StringUtils.equals(aiCreativeTag, tagItem);
                foTagEditor.addTag(tag);
                foTagEditor.setEditEmptyHint();
            }
        }

        // Both branches show the same label and keep the row enabled; they differ only in whether
        // the explanation text is visible, which happens when no group has been chosen yet.
        if (mSelectedGroups.size() <= 0
                && (TextUtils.isEmpty(mGroupNickName)))
        {
            mTvToGroup.setText(getString(R.string.string_post_circle));
            mTvToGroupDes.setVisibility(View.VISIBLE);
            mRLToGroup.setEnabled(true);
        } else {
            mTvToGroup.setText(getString(R.string.string_post_circle));
            mTvToGroupDes.setVisibility(View.GONE);
            mRLToGroup.setEnabled(true);
        }
        // The group list is cleared and rebuilt each time. Chosen groups take priority; the single
        // nickname from the launch intent is shown only when no groups have been chosen.
        mGroupContainer.removeAllViews();
        if (mSelectedGroups.size() > 0) {
            for (int i = 0; i < mSelectedGroups.size(); i++) {
                TextView groupItem = new TextView(this);
                groupItem.setTextSize(14);
                groupItem.setTextColor(Color.parseColor("#459CFC"));
                groupItem.setText("「 " + mSelectedGroups.get(i).getGroupNickname() + " 」");
                groupItem.setPadding(SizeUtils.dp2px(0), 0, SizeUtils.dp2px(0), 0);
                mGroupContainer.addView(groupItem);
            }
        } else {
            if (!TextUtils.isEmpty(mGroupNickName)) {
                TextView groupItem = new TextView(this);
                groupItem.setTextSize(14);
                groupItem.setTextColor(Color.parseColor("#459CFC"));
                groupItem.setText("「 " + mGroupNickName + " 」");
                groupItem.setPadding(SizeUtils.dp2px(0), 0, SizeUtils.dp2px(0), 0);
                mGroupContainer.addView(groupItem);
            }
        }
    }

    /**
     * Does nothing for video posts; for photo posts with a logged-in user, it resets the flag that
     * upload passes as its last argument to 0.
     */
    private void showOriginalPictureByServer() {
        if (isVideo) {
            return;
        }

        final UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo != null) {
            contributorFlag = 0;
        }
    }

    /**
     * Empties both the grid and the album set together, so the two stay matched, and refreshes the
     * grid.
     */
    private void clearPublishList() {
        if (mImageInfos != null) {
            mImageInfos.clear();
        }
        if (mItemsForAlbum != null) {
            mItemsForAlbum.clear();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Media type 0 is a photo and 1 is a video. The position is stored for the editor launch and
     * reset to -1 when the editor returns.
     */
    @Override
    public void onItemClick(ImageView imageView, int position, ImageInfo imageInfo) {
        mCurrentPosition = position;

        int mediaType = imageInfo.getMediaType();
        if (mediaType == 0) {
            // AI posts cannot be edited, so the photo opens in a single-image preview that
            // animates from the tapped tile's on-screen bounds.
            if (mIsAiCreative) {
                Rect bounds = new Rect();
                imageView.getGlobalVisibleRect(bounds);
                PreViewInfo previewInfo = new PreViewInfo(imageInfo.getFilePath());
                previewInfo.setPhotoBigUrl(previewInfo.getUrl());

                previewInfo.setBounds(bounds);
                List<PreViewInfo> previewData = new ArrayList<>();
                previewData.add(previewInfo);
                GPreviewBuilder.from(this)
                        .setData(previewData)
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .setSingleShowType(false)
                        .setSingleFling(true)
                        .start();
            } else {
                // The add tile is skipped, and because it is always last, the positions in this
                // list match the tapped grid position handed to the editor along with the earlier
                // edit settings.
                ArrayList<ImageItem> imageItems = new ArrayList<>();
                for (ImageInfo info : mImageInfos) {
                    if ("addItem".equals(info.getPhotoUrl())) {
                        continue;
                    }
                    ImageItem item = new ImageItem();
                    item.setFilePath(info.getFilePath());
                    item.setCachePath(info.getCachePath());
                    imageItems.add(item);
                }
                startActivityForResult(PixbeEditorActivity.getIntent(this, imageItems, mEditParams, mCurrentPosition), REQUEST_CODE);
            }
        } else if (1 == mediaType) {
            // A tapped video opens its preview; an OK result from there clears the grid in
            // onActivityResult.
            Intent intent = new Intent(this, ShortVideoPreviewActivity.class);
            intent.putExtra("video_path", imageInfo.getFilePath());
            startActivityForResult(intent, REQUEST_VIDEO_CODE);
        }
    }

    @Override
    public void onChooseCoverClick(int position, ImageInfo imageInfo) {
        // Passes the current cover time so the chooser opens at the frame picked before.
        Intent intent = new Intent(this, ChooseVideoCoverAct.class);
        intent.putExtra("extra_videos", imageInfo.getFilePath());
        intent.putExtra("_extra_cover_time", imageInfo.getCoverTime());
        startActivityForResult(intent, requestCodeChooseCover);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Weibo SSO handler first, so its own authorization request codes
        // are handled whatever happens below.
        SsoHandler ssoHandler = WeiboManager.getInstance(this).getSsoHandler();
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            // Editor result: the returned items are matched to grid entries by file path and take
            // the new cache path; the adapter refreshes only when something matched. The edit
            // settings are replaced as a whole.
            if (requestCode == REQUEST_CODE) {
                boolean refresh = false;
                ArrayList<ImageItem> imageItems = data.getParcelableArrayListExtra("EXTRA_IMAGES");
                mEditParams = data.getParcelableArrayListExtra("EXTRA_EDIT_PARAMS");
                for (final ImageItem item : imageItems) {
                    for (int i = 0; i < mImageInfos.size(); i++) {
                        final ImageInfo info = mImageInfos.get(i);
                        if (info.getFilePath().equals(item.getFilePath())) {
                            info.setCachePath(item.getCachePath());
                            refresh = true;
                            break;
                        }
                    }
                }

                if (refresh) {
                    mAdapter.notifyDataSetChanged();
                }
                mCurrentPosition = -1;

            } else if (requestCode == LOCATION_REQUEST_CODE) {
                // Location result: a POI with both coordinates shows "city • address" for Chinese
                // and just the address otherwise. A missing POI or missing coordinates shows the
                // not-shown text. Either way the result is written into option row 1.
                mPoiAddressBean = (PoiAddressBean) data.getSerializableExtra("addressCode");
                locationAnalyticCode = data.getIntExtra("analyticsCode", 3);
                if (mPoiAddressBean != null) {
                    if (!TextUtils.isEmpty(mPoiAddressBean.getLatitude()) && !TextUtils.isEmpty(mPoiAddressBean.getLongitude())) {
                        Location location;
                        if (PixgramUtils.isChinaLanguage()) {
                            StringBuffer sb = new StringBuffer();
                            String city = mPoiAddressBean.getCity();
                            sb.append(city).append(" • ").append(mPoiAddressBean.getDetailAddress());
                            location = new Location(sb.toString(), true);
                        } else {
                            location = new Location(mPoiAddressBean.getDetailAddress(), true);
                        }
                        mItemAdapter.setData(1, location);

                    } else {
                        mItemAdapter.setData(1, new Location(getString(R.string.string_not_show_location), false));
                    }
                } else {
                    mItemAdapter.setData(1, new Location(getString(R.string.string_not_show_location), false));
                }
            } else if (requestCode == 1 && data != null) {
                ArrayList<MentionBean> mentions = data.getParcelableArrayListExtra("data");
                for (MentionBean bean : mentions) {
                    int len = mEtDescreption.getText().length();
                    int addLen = bean.charSequence().length();
                    int sumLen = len + addLen;
                    int selection = mEtDescreption.getSelectionStart();
                    if (sumLen >= postsLimit.getBriefUpper()) {
                        if (selection != len && (selection + addLen) <= postsLimit.getBriefUpper()) {
                            String delStr = mEtDescreption.getText().toString();
                            mEtDescreption.setText(delStr.substring(0, len - (sumLen - postsLimit.getBriefUpper())));
                            mEtDescreption.setSelection(selection);
                            mEtDescreption.insert(bean);
                        }
                    } else {
                        mEtDescreption.insert(bean);
                    }
                }
                // The keyboard is reopened after 50 ms, once this screen is back in front.
                mEtDescreption.postDelayed(() -> KeyboardUtils.showSoftInput(mEtDescreption), 50);

            } else if (requestCode == CIRCLE_REQUEST_CODE) {
                // Group result: the returned name and nickname are overwritten with null right
                // away, so only the selected-group list decides what setTagNameAndGroupName shows
                // and what upload sends.
                if (data == null) return;
                groupName = data.getStringExtra("group_name");
                mGroupNickName = data.getStringExtra("group_nick_name");
                ArrayList<InterestGroups> groups = data.getParcelableArrayListExtra("selectGroups");
                mSelectedGroups.clear();
                mGroupNickName = null;
                groupName = null;
                if (groups != null && groups.size() > 0) {
                    mSelectedGroups.addAll(groups);
                }
                setTagNameAndGroupName();
            } else if (requestCode == REQUEST_VIDEO_CODE) {
                // After the video preview returns OK, the grid is emptied; with no video left,
                // addItemView adds the add tile.
                clearPublishList();
                addItemView();
            } else if (requestCode == REQUEST_CODE_FOR_RESELECT) {
                // Reselect result: only selected items whose uri equals the file path of an entry
                // already in the grid are added back, in the grid's previous order and before the
                // tile. A conversion failure stops the scan for that entry. An empty selection
                // leaves only the tile.
                if (data == null) return;
                ArrayList<Item> selectedItems = data.getParcelableArrayListExtra("selected_items");
                if (selectedItems != null && selectedItems.size() > 0) {
                    List<ImageInfo> newInfo = new ArrayList<>(mImageInfos);
                    mItemsForAlbum.clear();
                    ImageInfo addImageInfo = mImageInfos.get(mImageInfos.size() - 1);
                    mImageInfos.clear();
                    mImageInfos.add(addImageInfo);
                    for (int i = 0; i < newInfo.size() - 1; i++) {
                        for (int j = 0; j < selectedItems.size(); j++) {
                            ImageInfo imageInfo = ImageInfoFactory.createImageInfoInstance(this, selectedItems.get(j)).addImageInfo();
                            if (imageInfo == null) break;
                            if (newInfo.get(i).getFilePath().equals(selectedItems.get(j).uri)) {
                                mImageInfos.add(mImageInfos.size() - 1, imageInfo);
                                mItemsForAlbum.add(selectedItems.get(j));
                                if (mImageInfos != null && mImageInfos.size() > 9) {
                                    mImageInfos.remove(mImageInfos.size() - 1);
                                    if (mItemsForAlbum.size() > 9) {
                                        mItemsForAlbum.remove(selectedItems.get(j));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    mItemsForAlbum.clear();
                    ImageInfo addImageInfo = mImageInfos.get(mImageInfos.size() - 1);
                    mImageInfos.clear();
                    mImageInfos.add(addImageInfo);
                }

                mAdapter.notifyDataSetChanged();
                LogUtils.d("发布添加图片");
            } else if (requestCode == requestCodeChooseCover && data != null) {
                // Cover result: the time and bitmap are put on the first grid entry, which for a
                // video post is the video itself.
                long time = data.getLongExtra("time", 0);
                Bitmap videoCoverBitmap = data.getParcelableExtra("cover");

                if (this.mImageInfos != null && this.mImageInfos.size() > 0) {
                    LogUtils.e("chooseCover", "time = " + time);
                    ImageInfo imageInfo = this.mImageInfos.get(0);
                    imageInfo.setCoverTime(time);
                    imageInfo.setCoverBitmap(videoCoverBitmap);
                    mAdapter.notifyDataSetChanged();
                }
            }

        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling the group picker clears both group fields and shows the add-group label.
            if (requestCode == CIRCLE_REQUEST_CODE) {
                mGroupNickName = "";
                groupName = "";
                mTvToGroup.setText(R.string.string_add_circle);
                mTvToGroupDes.setVisibility(View.VISIBLE);
            } else if (requestCode == REQUEST_CODE_FOR_RESELECT) {
                if (data == null) return;
            }
        } else if (requestCode == 1) {
            mEtDescreption.postDelayed(() -> KeyboardUtils.showSoftInput(mEtDescreption), 50);
        }
        // If this result was a required sign-in with another account and the user cancelled it,
        // the screen closes.
        SessionHelper.checkIsOtherAccountRequiredSignIn(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
            }

            @Override
            public void onResultCancel() {
                finish();
            }
        });
    }

    /**
     * Shortens the nickname field itself to 8 characters plus "..." and styles everything after
     * "tips " in the link colour. An UnderlineSpan subclass is used with setUnderlineText(false),
     * which colours the text without underlining it.
     */
    private SpannableStringBuilder getGroupSpannableString() {
        if (mGroupNickName.length() > 8) {
            mGroupNickName = mGroupNickName.substring(0, 8) + "...";
        }
        String tips = getString(R.string.string_post_circle);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(tips);
        spannable.append(" 「");
        spannable.append(mGroupNickName);
        spannable.append("」 ");
        spannable.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PublishPictureActivity.this, R.color.color_459cfc));
                ds.setUnderlineText(false);
            }
        }, tips.length() + 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * A post counts as video as soon as any entry has media type 1.
     */
    private boolean isVideoWorks() {
        if (mImageInfos != null && mImageInfos.size() > 0) {
            for (ImageInfo imageInfo : mImageInfos) {
                if (imageInfo != null && 1 == imageInfo.getMediaType()) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick({com.valvarel.pixbe.R.id.btn_next_step, R.id.text_input, R.id.location_input, R.id.tv_tag_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.valvarel.pixbe.R.id.btn_next_step:
                // Publishing needs an open session. Checks run in order: a photo post that holds
                // only the tile has no works; the description must reach the minimum (a minimum of
                // 0 accepts any text); the tag count must reach a positive minimum; an individual
                // contest needs the agreement checked.
                SessionHelper.isSessionOpened(this, () -> {
                    //获取输入的标签
                    foTagEditor.buildTagContent();
                    if (!isVideoWorks() && !mIsAiCreative && mImageInfos.size() == 1) {
                        PixbeToastUtils.showShort(getString(R.string.string_not_add_works));
                        return;
                    }
                    String description = mEtDescreption.getText().toString();
                    int minBrief = postsLimit.getBriefLower();
                    if (minBrief >= 0 && (description == null || (description.length() < minBrief))) {
                        PixbeToastUtils.showShort(String.format(getString(R.string.publish_description_notice), minBrief));
                        return;
                    }
                    List<FOTag> tags = foTagEditor.getTags();
                    int minTag = postsLimit.getTag();
                    if (minTag > 0 && tags.size() < minTag) {
                        PixbeToastUtils.showShort(String.format(getString(R.string.publish_tag_notice), minTag));
                        return;
                    }

                    final UserInfoDetail userInfo = Session.tryToGetUserInfo();
                    if (mIndividualContest && mProtocolState != null && !mProtocolState.getState()) {
                        // 参加赛事
                        PixbeToastUtils.showShort(R.string.toast_publish_protocol);
                        return;
                    }

                    if (mImageInfos.size() > 0 && !TextUtils.isEmpty(mBannerId)) {
                        final ImageInfo imageInfo = mImageInfos.get(0);
                        AnalyticsUtils.getInstance().logEvent("Events_Tag", "Publish", (mBannerId + "_" + mTagName + "_" + mImageInfos.size() + "_" + imageInfo.getPhotoUrl()));
                    }
                    // The keyboard is hidden and the progress dialog shown before processing
                    // starts; hideLoading in the error path or in upload closes it again.
                    foTagEditor.hideSoft();
                    showLoading();
                    // Effect rendering runs on an IO thread and reports true or false instead of
                    // failing. onNext then calls upload on the main thread either way, so a failed
                    // render still publishes the previous files.
                    Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                        try {
                            handleEffects();
                            e.onNext(true);
                        } catch (Exception exception) {
                            e.onNext(false);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mDisposable.add(d);
                                }

                                @Override
                                public void onNext(Boolean result) {
                                    upload();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    PixbeToastUtils.showShort(getString(R.string.toast_image_handle_failure));
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }, new LoginHelper.CancelCallback[0]);

                break;
            case R.id.location_input:
                inputLocation();
                break;
            case R.id.text_input:
                SessionHelper.isSessionOpened(this, () -> {
                    startActivityForResult(new Intent(this, MentionUserActivity.class), 1);
                }, new LoginHelper.CancelCallback[0]);
                break;
            case R.id.tv_tag_hint:
                // Opens the in-app web page that explains tags and logs the tap.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("extra_link_url", "https://www.publisher.example/tag-guide");
                startActivity(intent);
                AnalyticsUtils.getInstance().logEvent("Publish_TagIllustrate");
                break;
            default:
                break;
        }
    }

    /**
     * Finds the grid entry whose file path equals the image uri of the edit settings; entries
     * without a path never match, and no match returns null.
     */
    private ImageInfo getImageInfo(EditParams params) {
        for (int i = 0; i < mImageInfos.size(); i++) {
            ImageInfo info = mImageInfos.get(i);
            if (!TextUtils.isEmpty(info.getFilePath())
                    && info.getFilePath().equals(params.getImageUri())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Runs off the main thread. With no edit settings it only waits 2 seconds, so the progress
     * dialog is still seen briefly. Otherwise each photo still in the grid is rendered at full
     * size with its effect script, blend and feature pack into a new file in the external cache.
     */
    private void handleEffects() {
        if (mEditParams == null || mEditParams.size() <= 0) {
            Utils.sleep(2000);
            return;
        }

        for (EditParams params : mEditParams) {
            ImageInfo imageInfo = getImageInfo(params);
            if (imageInfo == null) continue;

            EffectsParams effectsParams = new EffectsParams();
            effectsParams.setBlend(params.getBlend());
            effectsParams.setId(params.getFxId());
            effectsParams.setEffectScript(params.getEffectString());

            effectsParams.setFeaturePack(((InternalPlugin) FxEffectManger.getInstance()
                    .getPackInfoByFxId(params.getFxId()).pluginRef).getFeatureInternalPack());
            String outFile = new File(getExternalCacheDir(), MatisseUtils.getFileName(System.currentTimeMillis())).getPath();
            PixgramHDFilter filter = new PixgramHDFilter(PublishPictureActivity.this, params.getImageUri(),
                    DeviceUtils.getRecommendPreviewSize(this), effectsParams, null);
            filter.setMaxMegaPixels(PixgramHDFilter.MegaPixels.MpNone);
            boolean initState = filter.loadImage();
            boolean executeFilter = false;
            boolean saveResult = false;
            // Any rendering failure is swallowed, and the filter is released in every case. Only a
            // saved file is passed to the media scanner and becomes the entry's cache path, so a
            // failure keeps the earlier preview file.
            if (initState) {
                try {
                    executeFilter = filter.executeFilter();
                    if (executeFilter) {
                        saveResult = filter.save(outFile);
                    }
                } catch (Exception e) {
                }
            }
            filter.dispose();
            if (saveResult) {
                Utils.notifyScan(PublishPictureActivity.this, outFile, null);
                imageInfo.setCachePath(outFile);
            }
        }
    }

    /**
     * A drop onto the add tile is refused, which keeps the tile last. The grid list is moved by
     * adjacent swaps, so moving 0 to 2 in [A, B, C] gives [B, C, A].
     */
    @Override
    public void onItemTouch(int fromPosition, int toPosition) {
        if (ImageInfo.ADD == mImageInfos.get(toPosition).getItemType()) {
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mImageInfos, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mImageInfos, i, i - 1);
            }
        }
        // A set cannot swap by position, so a list copy is swapped at the two positions and the
        // set is refilled from it in that order.
        ArrayList<Item> arrayItems = new ArrayList(mItemsForAlbum);
        Collections.swap(arrayItems, fromPosition, toPosition);
        mItemsForAlbum.clear();
        for (Item item : arrayItems) {
            mItemsForAlbum.add(item);
        }
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Runs once after the first layout pass, then removes itself. It records the strip's bounds
     * shifted up by 66dp as the region that drag regions are tested against.
     */
    private void initDeleteContainer() {
        mDeleteContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDeleteContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int left = mDeleteContainer.getLeft();
                int right = left + mDeleteContainer.getWidth();

                int top = mDeleteContainer.getTop() - SizeUtils.dp2px(66);
                int bottom = top + mDeleteContainer.getHeight();

                mDeleteContainerRegion = new Region(left, top, right, bottom);
                LogUtils.d("mDeleteContainer top:" + top);
            }
        });
    }

    /**
     * quickReject returns true only when the regions surely do not meet, so any possible overlap
     * selects the strip. Releasing over the strip hides the dragged tile's view and deletes its
     * entry; moving away restores the normal strip.
     */
    @Override
    public void onGustureActionDown(Region touchRegion, RecyclerView.ViewHolder mHolder, boolean isTouchUp) {
        if (!touchRegion.quickReject(mDeleteContainerRegion)) {
            mDeleteContainer.setSelected(true);
            mllDeleteContainer.setVisibility(View.VISIBLE);
            mllDeleteNomalContainer.setVisibility(View.GONE);
            if (isTouchUp) {
                mHolder.itemView.setVisibility(View.INVISIBLE);
                removePublishItem(mHolder.getAdapterPosition());
            }
        } else {
            mllDeleteNomalContainer.setVisibility(View.VISIBLE);
            mllDeleteContainer.setVisibility(View.GONE);
            mDeleteContainer.setSelected(false);
        }
    }

    @Override
    public void onGustureActionCancel() {
        mDeleteContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSelectedItem() {
        mDeleteContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the grid entry, its album item found by rebuilt ImageInfo equality, and the edit
     * params whose image uri is the entry's file path.
     */
    private void removePublishItem(int adapterPosition) {
        // A holder without a position reports -1, which is ignored.
        if (adapterPosition < 0) return;
        ImageInfo imageInfo = mImageInfos.get(adapterPosition);
        Item item = null;
        // The album item is found by rebuilding an ImageInfo for each item and comparing it with
        // the removed entry.
        for (Item tmpItem : mItemsForAlbum) {
            ImageInfo info = ImageInfoFactory.createImageInfoInstance(this, tmpItem).addImageInfo();
            if ((info != null && info.equals(imageInfo)) || info == imageInfo) {
                item = tmpItem;
                break;
            }
        }
        if (mEditParams != null && imageInfo != null && !TextUtils.isEmpty(imageInfo.getFilePath())) {
            // Walks backwards, so removing an entry does not shift the indexes still to be
            // checked.
            for (int i = mEditParams.size() - 1; i >= 0; i--) {
                if (imageInfo.getFilePath().equals(mEditParams.get(i).getImageUri())) {
                    mEditParams.remove(i);
                }
            }
        }
        if (item != null) {
            mItemsForAlbum.remove(item);
        }
        // The entry is removed before the column count is recomputed. addItemView then brings the
        // tile back if the grid had been full, so 9 works become 8 works plus the tile.
        mImageInfos.remove(adapterPosition);
        notifyWorkItemDataChanged();
        if (mAdapter != null) {
            mAdapter.notifyItemRemoved(adapterPosition);
            addItemView();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early, closing the dialog, if the description view is gone. For non-AI posts the
     * local contributor flag follows the agreement box and is forced to 1 for contributors; AI
     * posts send 0.
     */
    final void upload() {
        if (mEtDescreption == null) {
            hideLoading();
            return;
        }
        int contributorFlag = 0;
        if (!mIsAiCreative) {
            contributorFlag = mProtocolState.getState() ? 1 : 0;
            final UserInfoDetail userInfo = Session.tryToGetUserInfo();
            if (userInfo != null) {
                if (userInfo.isContributor()) {
                    contributorFlag = 1;
                }
            }
        }
        LogUtils.eTag("contributorFlag", "flag = " + contributorFlag);
        // Selected group names are joined with commas; without selected groups, the field
        // groupName from the launch is used, if any.
        StringBuilder groupName = new StringBuilder();
        if (mSelectedGroups.size() > 0) {
            for (int i = 0; i < mSelectedGroups.size(); i++) {
                groupName.append(mSelectedGroups.get(i).getGroupName());
                if (i < mSelectedGroups.size() - 1) {
                    groupName.append(",");
                }
            }
        } else if (!TextUtils.isEmpty(PublishPictureActivity.this.groupName)) {
            groupName.append(PublishPictureActivity.this.groupName);
        }
        UploadWorkInfo uploadWorkInfo =
                UploadWorkFactory.createUploadWorkInfo(groupName.toString(),
                        mGroupNickName,
                        mPoiAddressBean,
                        mImageInfos,
                        mEtDescreption.getText().toString(),
                        mEtDescreption.getMentions(),
                        foTagEditor.getTags(),
                        contributorFlag,
                        mShareState,
                        this.contributorFlag)
                        .createUploadWork();
        // When the factory cannot build a work, the dialog is closed and nothing is sent.
        if (uploadWorkInfo == null) {
            hideLoading();
            return;
        }
        // A null or non-numeric activity id throws NumberFormatException, which leaves the work
        // without an activity id.
        try {
            uploadWorkInfo.setActivityId(Integer.parseInt(activityID));
        } catch (NumberFormatException ignored) {

        }
        // Several origins are reported as "HomePage", so the result event is posted under that tag
        // rather than the original origin. Non-AI posts always post the event; AI posts do so only
        // when launched from "Tag".
        switch (mFrom) {
            case "UserCenter":
            case "MyCenter":
            case "Circle":
            case "Event":
            case "Task":
                mFrom = "HomePage";
                break;
        }
        if (!mIsAiCreative || StringUtils.equals(mFrom, "Tag")) {
            EventBus.getDefault().post(PublishResultEvent.createEvent(1), mFrom);
        }
        List<TagInfo.Tag> tags = new ArrayList<>();
        for (FOTag tag : foTagEditor.getTags()) {
            TagInfo.Tag tagInfo = new TagInfo.Tag();
            tagInfo.setCreateTime(tag.createTime);
            tagInfo.setName(tag.text);
            tags.add(tagInfo);
        }
        // AI posts are sent through the view model. Token errors send the user to re-login, API
        // code "244" shows its own message, and any other error shows the network message. On
        // success the post is recorded, the user's posting power is refreshed, and the screen
        // finishes with RESULT_OK.
        if (mIsAiCreative) {
            uploadWorkInfo.setAiCreateWorkId(aiCreativeId);
            if (generatorToolViewModel == null) {
                generatorToolViewModel = ViewModelProviders.of(this).get(AiGeneratorToolViewModel.class);
                generatorToolViewModel.getThrowableObserver().observe(this, throwable -> {
                    hideLoading();
                    if (throwable instanceof TokenException
                            || (throwable instanceof ApiException && ResponseCode.isInValidToken(((ApiException) throwable).getCode()))) {
                        SessionHelper.tokenExpired(this, null);
                        return;
                    }
                    if (throwable instanceof ApiException && TextUtils.equals("244", ((ApiException) throwable).getCode())) {
                        PixbeToastUtils.showShort(getString(R.string.ai_creative_publish_error_244));
                        return;
                    }
                    PixbeToastUtils.showShort(getString(R.string.general_no_network));
                });
            }

            generatorToolViewModel.getPublishObserver().observe(this, postBean -> {
                UploadManager1.INSTANCE.publishAiCreativeSuccess(uploadWorkInfo, postBean.getDiscoverHotspot());
                UserPowerManager.getInstance(this).getUserPowerInfo();
                PixbeToastUtils.showShort(getString(R.string.publish_works_success));
                hideLoading();
                setResult(RESULT_OK);
                finish();
            });
            generatorToolViewModel.publishAiCreative(uploadWorkInfo);
        } else {
            // Normal posts are handed to UploadManager1, and the code after this does not wait for
            // the upload to finish.
            UploadManager1.INSTANCE.uploadWork(this, uploadWorkInfo);
        }

        // The tags are saved as recent tags, edit mode in the shared SelectionSpec is closed, and
        // a stored publish counter is raised for the review prompt.
        TagInfoManager.getInstance().savePublishTags(tags);

        KeyboardUtils.hideSoftInput(this);
        SelectionSpec.getInstance().exitEdit = true;
        if ("SchemaPublishPthoto".equals(mFrom)) {
            PixbeToastUtils.showShort(getString(R.string.publish_works_success));
        }
        int count = SPUtils.getInstance().getInt("_key_publish_count", 0);
        SPUtils.getInstance().put("_key_publish_count", ++count);
        CommentAppDialog.shouldShow();
        // Only normal posts close all tracked screens here; AI posts keep the screen and its
        // dialog open until the view model replies.
        if (!mIsAiCreative) {
            hideLoading();
            ActivityManagerUtils.getInstance().exit();
        }
        AnalyticsUtils.getInstance().logEvent("Publish_done", "Geographical", locationAnalyticCode);
    }

    private void inputLocation() {
        // Both location permissions are requested together. The current POI is passed so the
        // picker can start from it; a denial only shows a message.
        mDisposable.add(mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(this, PoiAddressActivity.class);
                        intent.putExtra("addressCode", mPoiAddressBean);
                        startActivityForResult(intent, LOCATION_REQUEST_CODE);
                    } else {
                        PixbeToastUtils.showShort(getString(R.string.string_not_open_location_premission));
                    }
                }));
    }

    @Override
    public boolean canDeleteTag(FOTag tag) {
        // Tags with empty text, or tags marked non-deletable (preset tags when tagCanDel is
        // false), cannot be removed.
        return !TextUtils.isEmpty(tag.text) && tag.isDeletable;
    }


    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it shows the stop dialog, whose positive choice
        // calls exitPublish.
        if (cancelDialog != null) {
            cancelDialog.show();
        }
    }

    public void showLoading() {
        if (mUploadDialog != null) {
            mUploadDialog.show();
        }
    }

    public void hideLoading() {
        // Skips dismissing while finishing, since the window may already be going away.
        if (!isFinishing() && mUploadDialog != null && mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    @Override
    public void onTagLengthChanged(int textLength) {
        // Only warns above 100 characters; the length is neither cut nor blocked here.
        if (textLength > 100) {
            PixbeToastUtils.showShort(getString(R.string.tag_max_char));
            return;
        }
    }

    @Override
    public void onTagAdded(FOTag tag) {
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiKeyboard.input(mEtDescreption, emojicon);
    }

    @Override
    public void onTagItemClick(String name, View view) {
        // Adds the tapped recent or contest tag when it is not already present. The length warning
        // uses the current total plus the name, so it can show even when the tag was already
        // there.
        foTagEditor.clearFocus();
        if (!foTagEditor.isContainerTag(name)) {
            FOTag tag = new FOTag(name);
            foTagEditor.setTagDeleteable(true);
            foTagEditor.addTag(tag);
            foTagEditor.setEditEmptyHint();
        }
        if (foTagEditor.calculateTagLength() + name.length() >= 100) {
            PixbeToastUtils.showShort(getString(R.string.tag_max_char));
        }
    }

    @Override
    public void onOriginalClick() {

    }

    /**
     * Checking the original-work box as a logged-in non-contributor opens the contributor
     * application and unchecks the box again, so the flag stays 0 until the user becomes a
     * contributor.
     */
    @Override
    public void onOriginalChanged(int position, boolean isChecked) {
        IPublishInfo info = mItemAdapter.getItem(position);
        if (info instanceof OriginalPicture) {
            OriginalPicture originalPicture = (OriginalPicture) info;
            originalPicture.setStatus(isChecked);
            contributorFlag = isChecked ? 1 : 0;
            UserInfoDetail userInfo = Session.tryToGetUserInfo();
            if (userInfo != null && !userInfo.isContributor() && isChecked) {
                startActivity(ContributorApplyActivity.genIntent(this, userInfo.getContributorStatus(), "0"));
                originalPicture.setStatus(false);
                contributorFlag = 0;
                mItemAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onShareStateChanged(PublishShareState state) {
        mShareState = state;
        // Sharing to Weibo needs a bound Weibo id and a valid saved token. Without a binding, a
        // dialog offers to link one; with an empty or expired token (expiry in milliseconds
        // compared with the current time), it offers to authorize again. Cancelling either dialog
        // unchecks sharing.
        if (state.getWeiboSelect()) {
            Oauth2AccessToken accessToken = SharePreferenceUtils.getWeiboAuth(this);
            if (Session.tryToGetUserInfo() == null || TextUtils.isEmpty(Session.tryToGetUserInfo().getWeiboId())) {
                if (mWeiboNotAuthDialog == null) {
                    mWeiboNotAuthDialog = new MaterialDialog.Builder(this)
                            .content(R.string.post_weibo_noauth_hint)
                            .positiveText(R.string.link)
                            .cancelable(false)
                            .onPositive((dialog, which) -> {
                                WeiboManager.getInstance(this).auth(PublishPictureActivity.this);
                                mWeiboNotAuthDialog.cancel();
                            })
                            .negativeText(R.string.action_cancel)
                            .onNegative((dialog, which) -> {
                                mWeiboNotAuthDialog.cancel();
                                weiboAuthFailed();
                            }).build();
                    PixgramUtils.setDialogAllCaps(mWeiboNotAuthDialog);
                }
                mWeiboNotAuthDialog.show();
            } else if (TextUtils.isEmpty(accessToken.getToken()) || accessToken.getExpiresTime() < System.currentTimeMillis()) {
                if (mWeiboAuthExpiredDialog == null) {
                    mWeiboAuthExpiredDialog = new MaterialDialog.Builder(this)
                            .content(R.string.post_weibo_expireed_auth_hint)
                            .positiveText(R.string.authorize)
                            .cancelable(false).onPositive((dialog, which) -> {
                                WeiboManager.getInstance(this).auth(PublishPictureActivity.this);
                                mWeiboAuthExpiredDialog.cancel();
                            }).negativeText(R.string.action_cancel)
                            .onNegative((dialog, which) -> {
                                mWeiboAuthExpiredDialog.cancel();
                                weiboAuthFailed();
                            }).build();
                    PixgramUtils.setDialogAllCaps(mWeiboAuthExpiredDialog);
                }
                mWeiboAuthExpiredDialog.show();
            }
        }
    }

    @Override
    public void onProtocolStateChanged(ProtocolState state) {
        // Stores the state object from the row, and upload reads getState from it.
        mProtocolState = state;
    }

    @Override
    public void onLocationItemClick() {
        inputLocation();
    }

    @Override
    public void onGroupItemClick() {
        // Picking groups needs an open session. The current selection and the launch group are
        // passed, so the picker opens with them already chosen.
        SessionHelper.isSessionOpened(this, () -> {
            Intent intent = UserPublishInterestGroupsActivity.genIntent(this, true, Session.tryToGetAccount(), mSelectedGroups, groupName, mGroupNickName);
            startActivityForResult(intent, CIRCLE_REQUEST_CODE);
        }, new LoginHelper.CancelCallback[0]);
    }

    @Override
    public void notifyTagInfoChanged(List<TagInfo.Tag> recentTags) {
        // Row 0 is always the TagInfo built by parsePublishInfos, so the cast holds; the payload
        // update redraws only that row.
        if (mItemAdapter.getData().size() > 0) {
            TagInfo tagInfo = (TagInfo) mItemAdapter.getData().get(0);
            tagInfo.setTags(recentTags);
            mItemAdapter.notifyItemChanged(0, tagInfo);
        }
    }

    @Override
    public void hasGenerateChar(boolean hasNumber) {
        if (hasNumber) {
            PixbeToastUtils.showShort(getString(R.string.tag_has_generate_char));
        }
    }

    @Override
    public void changePictures(ArrayList<Item> pictures) {
    }

    /**
     * Album next-step callback with the same rebuild as the reselect result: previous grid order
     * is kept, only items whose uri matches an existing entry come back before the tile, and an
     * empty pick leaves just the tile.
     */
    @Override
    public void onNextStep(ArrayList<Item> pictures, String groupName, String tagName, String groupNickName) {
        if (pictures != null && pictures.size() > 0) {
            List<ImageInfo> newInfo = new ArrayList<>(mImageInfos);
            mItemsForAlbum.clear();
            ImageInfo addImageInfo = mImageInfos.get(mImageInfos.size() - 1);
            mImageInfos.clear();
            mImageInfos.add(addImageInfo);
            for (int i = 0; i < newInfo.size() - 1; i++) {
                for (int j = 0; j < pictures.size(); j++) {
                    ImageInfo imageInfo = ImageInfoFactory.createImageInfoInstance(this, pictures.get(j)).addImageInfo();
                    if (imageInfo == null) break;
                    if (newInfo.get(i).getFilePath().equals(pictures.get(j).uri)) {
                        mImageInfos.add(mImageInfos.size() - 1, imageInfo);
                        mItemsForAlbum.add(pictures.get(j));
                        if (mImageInfos != null && mImageInfos.size() > 9) {
                            mImageInfos.remove(mImageInfos.size() - 1);
                            if (mItemsForAlbum.size() > 9) {
                                mItemsForAlbum.remove(pictures.get(j));
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            mItemsForAlbum.clear();
            ImageInfo addImageInfo = mImageInfos.get(mImageInfos.size() - 1);
            mImageInfos.clear();
            mImageInfos.add(addImageInfo);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removes from oldImageInfos entries whose path is absent from newImageInfos. Entries of newImageInfos matching oldImageInfos
     * by path are replaced with the oldImageInfos object. Unmatched ones are moved to the end. For
     * example, old [A,B] with new [B',C] gives [B,C].
     */
    private ArrayList distinctArrayList(ArrayList<ImageInfo> oldImageInfos, ArrayList<ImageInfo> newImageInfos) {
        boolean ifContainFilePath;
        for (int i = 0; i < oldImageInfos.size(); i++) {
            ifContainFilePath = false;
            for (int j = 0; j < newImageInfos.size(); j++) {
                // Null entries on either side are skipped, so a null never decides whether an old
                // entry is kept.
                if (oldImageInfos.get(i)==null||newImageInfos.get(j)==null){
                    continue;
                }
                if (oldImageInfos.get(i).getFilePath().equals(newImageInfos.get(j).getFilePath())) {
                    ifContainFilePath = true;
                    break;
                }
            }
            if (!ifContainFilePath) {
                oldImageInfos.remove(i);
            }
        }
        // A new entry whose path matches an old one is replaced in place by the old object, which
        // keeps its cache path and cover. A new entry reaches newArrayList only after the last old
        // entry has been checked without a match.
        ArrayList newArrayList = new ArrayList();
        for (int i = 0; i < newImageInfos.size(); i++) {
            for (int j = 0; j < oldImageInfos.size(); j++) {
                if (oldImageInfos.get(j) != null && newImageInfos.get(i) != null
                        && newImageInfos.get(i).getFilePath().equals(oldImageInfos.get(j).getFilePath())) {
                    newImageInfos.set(i, oldImageInfos.get(j));
                    break;
                } else if (j == oldImageInfos.size() - 1) {
                    if (newImageInfos.get(i)==null){
                        continue;
                    }
                    newArrayList.add(newImageInfos.get(i));
                }
            }
        }

        // Unmatched entries are taken out and appended, so matched works come first in their new
        // order and genuinely new works follow.
        if (newArrayList.size()>0) {
            for (ImageInfo imageInfo : (ArrayList<ImageInfo>) newArrayList) {
                newImageInfos.remove(imageInfo);
            }

            newImageInfos.addAll(newArrayList);
        }
        return newImageInfos;
    }


    @Override
    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
        // If the user has no Weibo binding yet, the new token is bound through PublishPlugins
        // while the binding progress dialog shows. If a binding exists, the token is stored only
        // when its uid equals the bound id; any other token is cleared and sharing is unchecked.
        if (Session.tryToGetUserInfo() != null && TextUtils.isEmpty(Session.tryToGetUserInfo().getWeiboId()) && mPresenter != null) {
            mWeiboDialog.show();
            PublishPlugins.INSTANCE.bindWeibo(this, oauth2AccessToken);
        } else {
            if (oauth2AccessToken != null && Session.tryToGetUserInfo() != null && oauth2AccessToken.getUid().equals(Session.tryToGetUserInfo().getWeiboId())) {
                SharePreferenceUtils.putWeiboAuth(this, oauth2AccessToken);
            } else {
                weiboAuthFailed();
                AccessTokenKeeper.clear(this);
                PixbeToastUtils.showShort(R.string.bind_weibo_err_toast);
            }
        }
    }

    /**
     * 微博授权取消时回调方法
     */
    @Override
    public void cancel() {
        PixbeToastUtils.showShort(R.string.auth_cancel);
        weiboAuthFailed();
    }

    /**
     * 微博授权失败
     */
    private void weiboAuthFailed() {
        // Unchecks Weibo sharing in the state shared with the option list and redraws the list so
        // the checkbox matches.
        mShareState.setWeiboSelect(false);
        mItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
        weiboAuthFailed();
    }

    public void hideLoadingDialog() {
        // Closes the Weibo binding progress dialog opened in onSuccess.
        mWeiboDialog.dismiss();
    }

    public void bindWeibofailure() {
        weiboAuthFailed();
    }

    public void bindWeiboSuccess() {
    }

    /**
     * Event bus handler that rebuilds the grid in the event's item order, stopping at the first
     * item that cannot be converted. The old last entry is put back as the tile only while fewer
     * than nine works remain; an empty event leaves only the tile.
     */
    @Subscriber
    public void reSelectPic(ReselectEvent event) {
        ArrayList<Item> selectItems = event.getDatas();
        if (selectItems != null && selectItems.size() > 0) {
            mItemsForAlbum.clear();
            ImageInfo addImageInfo = mImageInfos.get(mImageInfos.size() - 1);
            mImageInfos.clear();
            for (int j = 0; j < selectItems.size(); j++) {
                ImageInfo imageInfo = ImageInfoFactory.createImageInfoInstance(this, selectItems.get(j)).addImageInfo();
                if (imageInfo == null) break;
                mImageInfos.add(imageInfo);
                mItemsForAlbum.add(selectItems.get(j));
            }
            if (mImageInfos != null && mImageInfos.size() < 9) {
                mImageInfos.add(addImageInfo);
            }

        } else {
            mItemsForAlbum.clear();
            ImageInfo addImageInfo = mImageInfos.get(mImageInfos.size() - 1);
            mImageInfos.clear();
            mImageInfos.add(addImageInfo);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChecked(int position, Item item) {
    }

    @Override
    public void onKeyDown() {
    }

    @Override
    public void onRemoveItemClick(int position) {
    }
}
