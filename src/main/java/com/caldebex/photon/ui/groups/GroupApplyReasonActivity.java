/*
 * Collects a free-text reason and submits it, with a group name taken from the launch intent, as a
 * group-manager application. A text watcher keeps a trimmed-length counter and the submit button's
 * enabled state in step with the input. onSubmitButtonClick blocks repeat submission with
 * mIsRequesting and a non-cancelable dialog, and the success and failure handlers clear both. On
 * success the screen either opens the group's detail or continues to a follow-up screen, and on
 * both of those routes it reports RESULT_CODE_APPLY_GROUP to its caller when it closes.
 */
package com.caldebex.photon.ui.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.CharFilter;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class GroupApplyReasonActivity extends BaseActivity {

    ImageView backButton;
    private static final String PARAMS_GROUPS_NAME = "groups_name";
    private static final String PARAMS_GROUPS_REASON = "reason";

    EditText etInputReason;
    TextView tvInputReasonNumber;
    Button commitButton;

    CircleService circleService;
    boolean mIsRequesting;
    private com.afollestad.materialdialogs.MaterialDialog mDialog;

    private static final int REQUEST_CODE_FLOW = 10002;
    public static final int RESULT_CODE_APPLY_GROUP = 1002;

    /**
     * Carries only the group name, so the reason field starts empty and submit starts enabled.
     */
    public static Intent genIntent(Context context, String groupsName) {
        Intent intent = new Intent(context, GroupApplyReasonActivity.class);
        intent.putExtra(PARAMS_GROUPS_NAME, groupsName);
        return intent;
    }
    /**
     * Also carries an earlier reason to prefill the field, so submit starts disabled until the
     * text differs from it.
     */
    public static Intent genIntent(Context context, String groupsName, String reason) {
        Intent intent = new Intent(context, GroupApplyReasonActivity.class);
        intent.putExtra(PARAMS_GROUPS_NAME, groupsName);
        intent.putExtra(PARAMS_GROUPS_REASON, reason);
        return intent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_interest_groups_apply_reason;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        circleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        backButton.setOnClickListener(v -> finish());

        commitButton.setOnClickListener(v -> onSubmitButtonClick());

        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        // The watcher is attached after setText, so prefilling does not run it; the initial button
        // state comes from this line alone, enabled exactly when no reason or an empty one was
        // passed.
        String reason = getIntent().getStringExtra(PARAMS_GROUPS_REASON);
        commitButton.setEnabled(TextUtils.isEmpty(reason));
        etInputReason.setText(reason);
        tvInputReasonNumber.setVisibility(View.INVISIBLE);


        etInputReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length against the configured maximum and is
                // hidden for blank text.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    tvInputReasonNumber.setVisibility(View.INVISIBLE);
                } else {
                    tvInputReasonNumber.setText(getString(R.string.user_setting_intro_number, s.toString().trim().length(),
                            getResources().getInteger(R.integer.group_reason_max_length)));
                    tvInputReasonNumber.setVisibility(View.VISIBLE);
                }
                // Disabled only while the non-empty text still matches the original reason
                commitButton.setEnabled(!(s.toString().trim().equals(reason) && !TextUtils.isEmpty(s.toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Keeps the field's first existing input filter and adds one for newline characters, so
        // the field must already have at least one filter or the index fails.
        etInputReason.setFilters(new InputFilter[] {etInputReason.getFilters()[0], CharFilter.newlineCharFilter()});
        etInputReason.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the keyboard; returning false lets the key event continue to
                // the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(v);
                }
                return false;
            }
        });
    }

    void onSubmitButtonClick() {
        // Taps are ignored while a submission runs, and nothing happens when the launch intent has
        // no group name.
        if (mIsRequesting) {
            return;
        }
        if (!getIntent().hasExtra(PARAMS_GROUPS_NAME)) {
            return;
        }
        // The dialog and flag are set before the request and cleared in both applyGroupSuccess and
        // applyGroupFailure.
        mDialog.show();
        mIsRequesting = true;
        String reason = etInputReason.getText().toString().trim();
        String name = getIntent().getStringExtra(PARAMS_GROUPS_NAME);
        circleService.applyInterestGroupManager(name, reason).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<InterestGroups>() {
                    @Override
                    public void onSuccess(InterestGroups data) {
                        applyGroupSuccess(data);
                    }

                    @Override
                    public void onFailure(String error) {
                        applyGroupFailure(error);
                    }
                });
    }

    void applyGroupSuccess(InterestGroups data) {
        mDialog.dismiss();
        mIsRequesting = false;
        // A null body is handled as a failure with code "999" passed to the toast lookup; status 1
        // opens the group's detail directly, any other status continues to the follow-up screen,
        // whose return onActivityResult handles.
        if (data != null) {
            // Posted before either branch so subscribers see the group returned by the
            // application.
            EventBus.getDefault().post(new RefreshUserCircleEvent(data));
            if(data.getStatus() == 1) {
                Intent intent = CircleDetailActivity.generateIntent(this, data, "unknown");
                startActivity(intent);
                setResult(RESULT_CODE_APPLY_GROUP);
                finish();
            } else {
                GroupsCreateDoneActivity.startGroupsCreateDownActivity(GroupApplyReasonActivity.this, data, REQUEST_CODE_FLOW, 1);
            }
        } else {
            applyGroupFailure("999");
        }
    }

    void applyGroupFailure(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            // Invalid-token errors go to session expiry with an empty callback; other codes are
            // shown as a toast chosen by the code.
            SessionHelper.tokenExpired(this, () -> {

            });
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
        mDialog.dismiss();
        mIsRequesting = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the follow-up screen, whatever its code, reports RESULT_CODE_APPLY_GROUP
        // and closes this screen.
        if (requestCode == REQUEST_CODE_FLOW) {
            setResult(RESULT_CODE_APPLY_GROUP);
            finish();
        }
    }
}
