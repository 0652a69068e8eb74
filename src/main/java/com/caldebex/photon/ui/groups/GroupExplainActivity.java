/*
 * Shows a web page explaining how interest groups are created, then asks the server whether this
 * user may create one and shows the result under the protocol checkbox. initView reads the group
 * name, optional group details and mode from the intent. When the page finishes loading,
 * checkGroupCreatePermission runs, and its reply sets the shared permission flag, the create
 * button's enabled state and the status text. submit checks that the protocol is ticked and opens
 * either the group build screen or the apply-reason screen for a result. onActivityResult closes
 * this screen once those report a create, edit or apply.
 */
package com.caldebex.photon.ui.groups;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.BaseProtocolActivity;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valvarel.pixbe.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The create button is enabled only while the last permission reply was status 0 and no later
 * failure has cleared it.
 */
public class GroupExplainActivity extends BaseProtocolActivity {

    TextView mBtnCreateGroup;

    public static final int REQUEST_EDIT_GROUPS_CODE = 1111;
    public static final String FROM_TYPE = "from_type";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_DETAIL = "group_detail";
    public static final int FROM_TYPE_DEFAULT = 0;
    public static final int FROM_TYPE_APPLY = 1;
    /**
     * Mode read from FROM_TYPE; only FROM_TYPE_APPLY switches submit to the apply path, so the -1
     * used when the extra is missing behaves like FROM_TYPE_DEFAULT.
     */
    private int fromType;

    private CircleService mCircleService;
    String groupName;
    InterestGroups group;

    /**
     * Set while a permission request is in flight so repeated page-load callbacks don't start
     * overlapping requests; both subscriber callbacks clear it.
     */
    private boolean mIsRequesting;
    private ModelSubscriber<GroupPermission> modelSubscriber;

    /**
     * Opens the screen in apply mode with only a group name, so submit later goes to the
     * apply-reason screen without a previous reason.
     */
    public static Intent getIntentFromApply(Context context, String name) {
        return getIntent(context, name, FROM_TYPE_APPLY);
    }

    public static Intent getIntent(Context context, String name) {
        Intent intent = new Intent(context, GroupExplainActivity.class);
        intent.putExtra(FROM_TYPE, FROM_TYPE_DEFAULT);
        intent.putExtra(GROUP_NAME, name);
        return intent;
    }

    public static Intent getIntent(Context context, String name, int type) {
        Intent intent = new Intent(context, GroupExplainActivity.class);
        intent.putExtra(FROM_TYPE, type);
        intent.putExtra(GROUP_NAME, name);
        return intent;
    }

    /**
     * Passes the whole group as a parcelable and copies its name into GROUP_NAME, so submit has a
     * name on both the build and apply paths.
     */
    public static Intent getIntent(Context context, InterestGroups groups, int type) {
        Intent intent = new Intent(context, GroupExplainActivity.class);
        intent.putExtra(FROM_TYPE, type);
        intent.putExtra(GROUP_DETAIL, groups);
        intent.putExtra(GROUP_NAME, groups.getGroupName());
        return intent;
    }

    /**
     * The mode follows the group's own type: a group whose getType() returns 1 reopens in
     * FROM_TYPE_APPLY, and any other value reopens in FROM_TYPE_DEFAULT.
     */
    public static Intent getIntentFromReApply(Context context, InterestGroups groups) {
        int type = FROM_TYPE_DEFAULT;
        if (groups.getType() == 1) {
            type = FROM_TYPE_APPLY;
        }
        return getIntent(context, groups, type);
    }

    @Override
    public void initView() {
        super.initView();
        mBtnCreateGroup = findViewById(R.id.btn_create_group);
        mCircleService = PhotonApplication.mInstance.getAppComponent().repositoryManager()
                .obtainRetrofitService(CircleService.class);
        // groupName stays null when the extra is absent; submit turns that into an empty name on
        // the build path and does nothing on the apply path.
        if (getIntent().hasExtra(GROUP_NAME)) {
            groupName = getIntent().getStringExtra(GROUP_NAME);
        }

        // The checkbox starts ticked only when the loaded config reports userAgreementStatus 1;
        // with no config loaded, its default state from the base class is kept.
        if (ConfigManager.getInstance(this).getConfigInfo() != null && ConfigManager.getInstance(this).getConfigInfo().getAppConfigVo() != null) {
            initImageProtocolSelectStatus(ConfigManager.getInstance(this).getConfigInfo().getAppConfigVo().getUserAgreementStatus() == 1);
        }

        fromType = getIntent().getIntExtra(FROM_TYPE, -1);

        // This is null unless the intent came from the InterestGroups overload, and its presence
        // selects the edit or re-apply variants in submit.
        group = getIntent().getParcelableExtra(GROUP_DETAIL);


    }

    /**
     * The last permission result, true only for status 0, and ANDed into every later button
     * update.
     */
    boolean permission;

    /**
     * The request runs on the io scheduler and is observed on the main thread. The subscription is
     * bound to the activity's DESTROY event, so a reply that arrives after the screen is gone does
     * not reach the views.
     */
    private void checkGroupCreatePermission() {
        if (mIsRequesting) {
            return;
        }
        // A leftover subscriber that has not yet finished is disposed of before it is replaced, so
        // a stale reply cannot overwrite a fresh one.
        if (modelSubscriber != null && !modelSubscriber.isDisposed()) {
            modelSubscriber.dispose();
        }
        mIsRequesting = true;
        modelSubscriber = new ModelSubscriber<GroupPermission>() {
            @Override
            public void onSuccess(GroupPermission data) {

                mIsRequesting = false;
                modelSubscriber = null;

                // The flag must be stored before checkCreateGroupState, because that method reads
                // it again and enables the button only when both values are true.
                permission = data.getStatus() == 0;
                checkCreateGroupState(permission);

                switch (data.getStatus()) {
                    case 3: {
                        //你有一个单独的社区申请待审核，平台审核完毕后再申请
                        setProtocolReadText(getString(com.caldebex.photon.R.string.group_has_processing));
                        setImageProtocolVisibility(View.GONE);
                    }
                    break;
                    case 2: {
                        //Pixt余额不足
                        String temp = getString(com.caldebex.photon.R.string.group_pixt_not_enough);
                        setProtocolReadText(String.format(temp, FormatUtils.formatPIXT(data.getFeed())));
                        setImageProtocolVisibility(View.GONE);
                    }
                    break;
                    case 1: {
                        String temp = getString(com.caldebex.photon.R.string.group_pixt_not_permission);
                        setProtocolReadText(String.format(temp, FormatUtils.formatPIXT(data.getFeed())));
                        setImageProtocolVisibility(View.GONE);
                    }
                    break;
                    case 0: {
                        setImageProtocolVisibility(View.VISIBLE);
                        String text;

                        // In both branches a groupCount of 0 leads to the first-creation text and
                        // any other count to the fee text, so a count of 0 shows
                        // group_use_pixt_create_first and a count of 2 shows the fee formatted by
                        // formatPIXT.
                        if (isZh(GroupExplainActivity.this) && data.getGroupCount() != 0) {
                            text = String.format(getString(com.caldebex.photon.R.string.group_use_pixt_create_zero), FormatUtils.formatPIXT(data.getFeed()));
                        } else {

                            if ("1".equals(String.valueOf(data.getGroupCount() + 1))) {
                                text = getString(com.caldebex.photon.R.string.group_use_pixt_create_first);
                            } else {
                                text = String.format(getString(com.caldebex.photon.R.string.group_use_pixt_create_zero), FormatUtils.formatPIXT(data.getFeed()));
                            }
                        }
                        setProtocolReadText(text);

                    }
                    break;
                    default:
                        break;
                }


            }

            @Override
            public void onFailure(String errorCode) {
                mIsRequesting = false;
                modelSubscriber = null;
                // On failure the button is disabled, but the permission field keeps its previous
                // value.
                checkCreateGroupState(false);
                // An invalid-token code hands over to the session helper's expiry handling; every
                // other failure only shows the generic error toast.
                if (ResponseCode.isInValidToken(errorCode)) {
                    SessionHelper.tokenExpired(GroupExplainActivity.this, null);
                } else {
                    PixbeToastUtils.showShort(GroupExplainActivity.this.getString(com.caldebex.photon.R.string.response_error_code_999));
                }
            }
        };
        mCircleService.checkGroupPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(modelSubscriber);
    }

    /**
     * The button is enabled only when both the argument and the stored permission are true, so
     * passing true cannot enable it by itself.
     */
    private void checkCreateGroupState(boolean b) {
        mBtnCreateGroup.setEnabled(b && permission);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a login result for another account, OK only re-enables the button if permission
        // was already granted, and cancel closes this screen.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                checkCreateGroupState(true);
            }

            @Override
            public void onResultCancel() {
                finish();
            }
        });
        if (requestCode == REQUEST_EDIT_GROUPS_CODE) {
            if (resultCode == GroupsBuildActivity.RESULT_CODE_EDIT_GROUP) {
                // An edited group comes back under the "result_groups_info" extra and is opened in
                // its detail screen before this screen finishes below.
                InterestGroups groups = data.getParcelableExtra("result_groups_info");
                startActivity(CircleDetailActivity.generateIntent(this, groups, ""));
            }
            // Create, edit and apply results all close this screen; any other result code, such as
            // a plain back press, leaves it open.
            if (resultCode == GroupsBuildActivity.RESULT_CODE_EDIT_GROUP || resultCode == GroupsBuildActivity.RESULT_CODE_CREATE_GROUP || resultCode == GroupApplyReasonActivity.RESULT_CODE_APPLY_GROUP) {
                finish();
            }
        }
    }

    @Override
    public void onWebViewLoadFinished() {
        // The permission check starts only after the explanation page has loaded, so the status
        // text and button state depend on the web view finishing.
        checkGroupCreatePermission();
    }

    @Override
    public void submit() {
        // Nothing can be submitted until the protocol checkbox is ticked.
        if (!getImageProtocolSelected()) {
            PixbeToastUtils.showShort(com.caldebex.photon.R.string.toast_group_protocol);
            return;
        }
        if (fromType != FROM_TYPE_APPLY) {
            final Intent intent;
            // An existing group opens the build screen with the group and true, and otherwise the
            // build screen receives only a name.
            if (group != null) {
                intent = GroupsBuildActivity.genIntent(this, group, true);
            } else {
                intent = GroupsBuildActivity.genIntent(this, groupName == null ? "" : groupName);
            }
            startActivityForResult(intent, REQUEST_EDIT_GROUPS_CODE);
        } else {
            final Intent intent;
            // With no group name, apply mode starts nothing at all; a re-apply passes the group's
            // earlier reason along with the name.
            if (groupName != null) {
                if (group == null) {
                    intent = GroupApplyReasonActivity.genIntent(this, groupName);
                } else {
                    intent = GroupApplyReasonActivity.genIntent(this, groupName, group.getReason());
                }
                startActivityForResult(intent, REQUEST_EDIT_GROUPS_CODE);
            }
        }
    }

    @Override
    public String getContentTitle() {
        return getString(com.caldebex.photon.R.string.group_create_explain);
    }

    @Override
    public String getWebViewLoadUrl() {
        return PixgramUtils.urlLocalizable("https://www.photoapp.example/create-group-welcome");
    }
}
