/*
 * Shows the user's message-notification settings as a set of switches, each tied to one bit of an
 * integer mask held in msgSwitch. It asks the presenter for the current mask on create and on
 * restart, then sets each switch from its bit in onLoadDataSuccess. When the user flips a switch,
 * onCheckedChanged builds a new mask from the switch's bit in mItems and sends it through the
 * presenter. onSwitchChanged then reloads the mask from the server. The mIsLoading flag keeps
 * switches that are set from code during a load from sending changes of their own.
 */
package com.caldebex.photon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.SettingMessageContract;
import com.caldebex.photon.di.component.DaggerSettingMessageComponent;
import com.caldebex.photon.di.module.SettingMessageModule;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.MessageSwitchBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.SettingMessagePresenter;
import com.caldebex.photon.utils.MessageSwitchUtils;
import com.caldebex.photon.utils.NotificationSettingUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.connectivity.NetworkManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;

import java.util.Map;

public class SettingMessageActivity extends BaseActivity<SettingMessagePresenter> implements SettingMessageContract.View {
    Button mBtnReLoad;
    Toolbar mToolbar;
    TextView mTvNoDisturb;
    TextView mTvTitle;
    RelativeLayout mSettingPush;
    LinearLayout mLLAppNotice;
    LinearLayout mLLNetworkError;
    RelativeLayout mRlAppNotification;
    LinearLayout mNoDisturbLayout;
    SwitchCompat mSwitchLikeComment;
    SwitchCompat mSwitchFollow;
    SwitchCompat mSwitchNewFans;
    SwitchCompat mSwitchAt;
    SwitchCompat mSwitchRecept;
    SwitchCompat mSwitchGroups;
    SwitchCompat mSwitchNoDisturb;
    SwitchCompat mGropMarkRePost;
    SwitchCompat mCollectionWorkView;
    SwitchCompat mGalleryUpDown;
    SwitchCompat mGalleryPicturePortrait;
    SwitchCompat mGalleryPortrait;
    MultiStateView multiStateView;
    private MaterialDialog mDialog;
    private boolean mIsLoading;
    SwitchCompat scAppNotify;

    /**
     * Maps each switch's view id to its single-bit flag. The values match the masks that
     * onLoadDataSuccess tests, so adding a switch needs an entry here and a matching bit test
     * there.
     */
    private SparseIntArray mItems = new SparseIntArray();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter; until it runs, loadSwitchStatus and onCheckedChanged skip
        // their presenter calls because of their null checks.
        DaggerSettingMessageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .settingMessageModule(new SettingMessageModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        // Indeterminate progress dialog, shown and hidden by the presenter through showLoading and
        // hideLoading.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();

        mTvTitle.setText(getString(R.string.string_message_setting));
        mToolbar.setNavigationOnClickListener(v -> killMyself());
        // Every value is a distinct power of two (1 to 4096), so each switch owns exactly one bit
        // of msgSwitch.
        mItems.put(R.id.switch_like_comment, 8);
        mItems.put(R.id.switch_new_fans, 2);
        mItems.put(R.id.switch_follow, 1);
        mItems.put(R.id.switch_recept, 32);
        mItems.put(R.id.switch_at_message, 16);
        mItems.put(R.id.switch_collection_work_msg, 64);
        mItems.put(R.id.switch_join_my_group, 128);
        mItems.put(R.id.switch_no_disturb, 256);
        mItems.put(R.id.switch_group_mark_re_post, 512);
        mItems.put(R.id.switch_gallery_up_or_down, 1024);
        mItems.put(R.id.switch_gallery_picture_portrait, 2048);
        mItems.put(R.id.switch_gallery_portrait, 4096);

        setNotifyState();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Checks notification permission again and reloads after coming back to this screen, for
        // example from the system settings opened by NotificationSettingUtils.open.
        setNotifyState();
    }

    /**
     * When system notifications are off, the per-type settings row is hidden and the row that
     * leads to enabling notifications is shown instead. In both cases the mask is then reloaded
     * behind the loading state.
     */
    private void setNotifyState() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            mLLAppNotice.setVisibility(View.VISIBLE);
            mRlAppNotification.setVisibility(View.GONE);
            mSettingPush.setVisibility(View.VISIBLE);
        } else {
            mLLAppNotice.setVisibility(View.GONE);
            mRlAppNotification.setVisibility(View.VISIBLE);
            mSettingPush.setVisibility(View.GONE);
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        loadSwitchStatus();
    }

    private void loadSwitchStatus() {
        // Set before the request so that setChecked calls made while filling the switches are
        // ignored by onCheckedChanged. The load callbacks clear it.
        mIsLoading = true;
        if (mPresenter != null) {
            mPresenter.getSwitchStatus();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_message;
    }

    /**
     * Runs the change only for a real press, or when no load is in progress. This keeps the
     * programmatic setChecked calls in onLoadDataSuccess from sending server updates.
     */
    void onCheckedChanged(CompoundButton view) {
        if (view.isPressed() || !mIsLoading) {
            mIsLoading = true;
            if (view.getId() == R.id.switch_app_notification) {
                // The app-notification switch is not saved; it is turned back off and the system
                // notification settings are opened.
                scAppNotify.setChecked(false);
                NotificationSettingUtils.open(this);
            } else {
                if (NetworkManager.getInstance().isConnected()) {
                    // Passes the switch's on/off state, the current mask and its flag (for example
                    // 16 for the @ switch) to MessageSwitchUtils.changeSwitchState. The returned
                    // mask is what gets sent.
                    int type = loadSwitchStatus(view.isChecked(), mItems.get(view.getId()));
                    if (mPresenter != null) {
                        mPresenter.obationMessageSwitch(type);
                    }
                } else {
                    // With no connection, the switch is flipped back so the UI keeps showing the
                    // last known server state.
                    SwitchCompat tmpView = findViewById(view.getId());
                    tmpView.setChecked(!tmpView.isChecked());
                    PixbeToastUtils.showShort(getString(R.string.response_error_code_999));
                }
            }
        }
    }

    /**
     * Last mask received from the server. It is set to 0 when the server reports 0 and left
     * unchanged when the server reports a negative value.
     */
    private int msgSwitch;

    private int loadSwitchStatus(boolean isOpen, int switchType) {
        return MessageSwitchUtils.changeSwitchState(isOpen, msgSwitch, switchType);
    }

    /**
     * Handles the retry button, which reloads the mask, and the push-settings row, which opens the
     * system notification settings.
     */
    void OnClick(View view) {
        if (view.getId() == com.valvarel.pixbe.R.id.no_follow_discover) {
            loadSwitchStatus();
        } else if (view.getId() == R.id.rela_setting_push) {
            NotificationSettingUtils.open(this);
        }
    }

    /**
     * 消息开关状态切换
     */
    @Override
    public void onSwitchChanged(Map<String, Integer> items) {
        // Reloads instead of using the returned map, so the switches always show the mask the
        // server now holds.
        mIsLoading = false;
        loadSwitchStatus();
    }

    @Override
    public void onChangedFailed(String error) {
        mIsLoading = false;
        // An invalid-token error goes to the session-expiry flow; any other error shows the error
        // view.
        if (ResponseCode.isInValidToken(error)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onLoadDataSuccess(MessageSwitchBean items) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // A null bean or a mask of zero or less ends here without touching any switch, so the
        // switches keep their layout defaults. Only a mask of exactly 0 is stored.
        if (items == null || items.getPxgramMsgSwitch() <= 0) {
            if (items != null && items.getPxgramMsgSwitch() == 0) {
                msgSwitch = 0;
            }
            mIsLoading = false;
            return;
        }
        msgSwitch = items.getPxgramMsgSwitch();
        LogUtils.e("消息状态 = " + msgSwitch);

        // Each switch is on when its bit is set. For example, a mask of 265 (256+8+1) turns on
        // follow, like/comment and, if shown, no-disturb.
        mSwitchLikeComment.setChecked((msgSwitch & 8) > 0);
        mSwitchFollow.setChecked((msgSwitch & 1) > 0);
        mSwitchNewFans.setChecked((msgSwitch & 2) > 0);
        mSwitchAt.setChecked((msgSwitch & 0x10) > 0);
        mSwitchRecept.setChecked((msgSwitch & 0x20) > 0);
        mCollectionWorkView.setChecked((msgSwitch & 0x40) > 0);

        //只有部分人可以看到圈子相关的消息设置
        if(items.isGroupMaster()){
            mSwitchGroups.setVisibility(View.VISIBLE);
            mGropMarkRePost.setVisibility(View.VISIBLE);
            mSwitchGroups.setChecked((msgSwitch & 0x80) > 0);
            mGropMarkRePost.setChecked((msgSwitch & 0x200) > 0);
        }
        else {
            mSwitchGroups.setVisibility(View.GONE);
            // The group divider is only ever hidden here; nothing in this class makes it visible
            // again.
            findViewById(R.id.group_div).setVisibility(View.GONE);
            mGropMarkRePost.setVisibility(View.GONE);
        }

        //只有贡献者才可以看到拍好片相关设置
        UserInfoDetail infoDetail = Session.tryToGetUserInfo();
        // The gallery switches and their dividers are shown only when the cached user info exists
        // and marks the user as a contributor.
        if(infoDetail != null && infoDetail.isContributor()){
            mGalleryUpDown.setVisibility(View.VISIBLE);
            mGalleryPicturePortrait.setVisibility(View.VISIBLE);
            mGalleryPortrait.setVisibility(View.VISIBLE);
            findViewById(R.id.gallery_div1).setVisibility(View.VISIBLE);
            findViewById(R.id.gallery_div2).setVisibility(View.VISIBLE);
            mGalleryUpDown.setChecked((msgSwitch & 0x400) > 0);
            mGalleryPicturePortrait.setChecked((msgSwitch & 0x800) > 0);
            mGalleryPortrait.setChecked((msgSwitch & 0x1000) > 0);
        }
        else{
            mGalleryUpDown.setVisibility(View.GONE);
            mGalleryPicturePortrait.setVisibility(View.GONE);
            mGalleryPortrait.setVisibility(View.GONE);
            findViewById(R.id.gallery_div1).setVisibility(View.GONE);
            findViewById(R.id.gallery_div2).setVisibility(View.GONE);
        }

        // When the bean has no no-disturb config, the no-disturb row keeps whatever visibility it
        // already had.
        if (null != items.getNotDisturbConfig()) {
            if (items.getNotDisturbConfig().getIsShow() == 1) {
                mNoDisturbLayout.setVisibility(View.VISIBLE);
                mSwitchNoDisturb.setChecked((msgSwitch & 0x100) > 0);
                // The start and end values from the config are formatted into the tip text for the
                // row.
                mTvNoDisturb.setText(getString(R.string.string_no_disturb_tip, items.getNotDisturbConfig().getStart(), items.getNotDisturbConfig().getEnd()));
            } else {
                mNoDisturbLayout.setVisibility(View.GONE);
            }
        }
        // Cleared only after every setChecked call above, so none of them triggers a change
        // request.
        mIsLoading = false;
    }

    @Override
    public void onLoadDataFailed(String error) {
        if (ResponseCode.isInValidToken(error)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        mIsLoading = false;
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        if (this.mDialog != null&&!this.mDialog.isShowing())
            this.mDialog.show();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // Dismissing is skipped once the activity is finishing.
        if (this.mDialog != null&&!this.isFinishing())
            this.mDialog.dismiss();
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转Activity
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When login is confirmed the mask is reloaded; when it is cancelled the screen closes.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                loadSwitchStatus();
            }

            @Override
            public void onResultCancel() {
                finish();
            }
        });
    }
}
