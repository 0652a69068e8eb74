/*
 * Shows the settled earnings balance that can be withdrawn, the server's withdrawal rule (minimum
 * amount, exchange proportion, payout time) and an estimated cash value. The withdraw button is
 * gated first by a minimum-amount check and then by an identity-verification lookup. The balance
 * arrives as a string extra, is parsed by formatSettledMoney each time it is needed, and is saved
 * with the fetched rule across instance-state saves. getWithdrawRule loads the rule and
 * getRuleSuccess renders it through setViewValue. Tapping withdraw calls getIdentityVerifyStatus,
 * whose status code picks a dialog; a verified user goes on to WithdrawActivity, whose successful
 * result lowers the shown balance.
 */
package com.caldebex.photon.ui.account.earning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.ChangeDetail;
import com.caldebex.photon.model.bean.WithdrawRule;
import com.caldebex.photon.ui.account.earning.record.EarningsRecordActivity;
import com.caldebex.photon.ui.account.identity.IdentityInfo;
import com.caldebex.photon.ui.account.identity.IdentityResultActivity;
import com.caldebex.photon.ui.account.identity.IdentityVerifyActivity;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.caldebex.photon.widget.PrefixTextView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawDesActivity extends BaseActivity {
    /**
     * Key shared by the launch intent and the saved instance state, so both store the balance
     * string under the same name.
     */
    private static final String PARAMS_SETTLED_MONEY = "settled_money";
    private final String PARAMS_WITHDRAW_RULE = "withdraw_rule";
    /**
     * Matched in onActivityResult to recognise the return from WithdrawActivity.
     */
    private final int REQUEST_WITHDRAW_CODE = 1005;

    MultiStateView multiStateView;

    TextView toolbarTitle;
    Toolbar mToolbar;
    TextView mEarningRecordBtn;
    TextView mSettledRevenueView;
    TextView mWithdrawTotalMoneyView;
    TextView mWithdrawRate;
    Button mWithdrawBtn;
    PrefixTextView mTips;
    Button mRetryBtn;
    TextView mRaiders;

    /**
     * Null until the rule is fetched or restored; the withdraw click handler and
     * withdrawSuccessResult check it before use.
     */
    private WithdrawRule mWithdrawRule;
    /**
     * Expected as a number, a space, then a unit; only the leading token is parsed.
     */
    private String mSettledMoneyStr;

    private MaterialDialog mLoadingDialog;

    private AccountService mAccountService;

    /**
     * key is the settled balance text, for example "250 PIXT", which formatSettledMoney later
     * splits on the first space.
     */
    public static void startWithdrawDesActivity(Context context, String key) {
        Intent intent = new Intent(context, WithdrawDesActivity.class);
        intent.putExtra(PARAMS_SETTLED_MONEY, key);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_des_layout;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the rule lets a recreated screen respond to withdraw taps before the refetch
        // finishes. The balance is saved because withdrawSuccessResult may have replaced the value
        // that came with the intent.
        outState.putParcelable(PARAMS_WITHDRAW_RULE, mWithdrawRule);
        outState.putString(PARAMS_SETTLED_MONEY, mSettledMoneyStr);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // One non-cancelable progress dialog is reused for every identity lookup, so the user
        // cannot tap withdraw again while a request runs.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);

        // The toolbar's next-step button is reused as a link to the withdrawal records list.
        mEarningRecordBtn.setOnClickListener(v ->
                EarningsRecordActivity.startRecordActivity(WithdrawDesActivity.this, 4)
        );
        mEarningRecordBtn.setText(R.string.withdraw_record_detail_text);
        mEarningRecordBtn.setVisibility(View.VISIBLE);

        toolbarTitle.setText(R.string.user_earings_item_withdraw);

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // Retry reruns the whole rule fetch from the error state.
        mRetryBtn.setOnClickListener(v -> getWithdrawRule());

        // Saved state takes precedence over the intent extra, which is stale once a withdrawal has
        // reduced the balance.
        if (savedInstanceState != null) {
            mWithdrawRule = savedInstanceState.getParcelable(PARAMS_WITHDRAW_RULE);
            mSettledMoneyStr = savedInstanceState.getString(PARAMS_SETTLED_MONEY);
        } else {
            mSettledMoneyStr = getIntent().getStringExtra(PARAMS_SETTLED_MONEY);
        }

        mWithdrawBtn.setOnClickListener(v -> {
            // Taps are ignored until a rule exists, because both branches read its minimum amount
            // and proportion.
            if (mWithdrawRule == null) {
                return;
            }
            // Example with minimum 100 and proportion 0.1: a balance of 150 goes on to the
            // identity check. A balance of 50 gets exchangeRate 10, so realMoney is 100 / 10 = 10
            // and the toast shows 10 in cash and 100 in PIXT.
            if (formatSettledMoney() >= mWithdrawRule.getMinAmount()) {
                getIdentityVerifyStatus();
            } else {
                int minAmount = mWithdrawRule.getMinAmount();
                float exchangeRate = 1f / mWithdrawRule.getProportion();
                String realMoney = FormatUtils.formatMoney(minAmount / exchangeRate);
                String pixtMoney = FormatUtils.formatPIXT(minAmount);
                String rateTips = getString(R.string.withdraw_money_min_limit, realMoney, pixtMoney);
                PixbeToastUtils.showShort(rateTips);
            }
        });
        // Enabled only from the starting balance: zero or unparseable text disables it. Afterwards
        // only withdrawSuccessResult changes it.
        mWithdrawBtn.setEnabled(formatSettledMoney() > 0);

        mRaiders.setOnClickListener(v -> {
            // The localized strategy page opens in the in-app web view, and the analytics event is
            // logged before the launch.
            String url = PixgramUtils.urlLocalizable("https://www.photoapp.example/pixt-strategy");
            Intent intent = new Intent(WithdrawDesActivity.this, WebViewActivity.class);
            intent.putExtra("extra_link_url", url);
            AnalyticsUtils.getInstance().logEvent("Interact_User", "PixbeShow");
            startActivity(intent);
        });

        // Fetched on every creation, even when a rule was restored, so the screen always shows the
        // server's current values.
        getWithdrawRule();
    }

    /**
     * Takes the text before the first space as a double, so "250.5 PIXT" gives 250.5. A null,
     * empty or non-numeric string falls into the catch and yields 0, which disables withdrawing.
     */
    private double formatSettledMoney() {
        try {
            return Double.parseDouble(mSettledMoneyStr.split(" ")[0]);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Runs only once SessionHelper reports an open session. Binding to DESTROY drops responses
     * that arrive after the activity is gone, because both callbacks touch views.
     */
    private void getWithdrawRule() {
        SessionHelper.isSessionOpened(this, () -> {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            mAccountService.getWithdrawRule(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(WithdrawDesActivity.this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<WithdrawRule>() {
                        @Override
                        public void onSuccess(WithdrawRule withdrawRule) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            getRuleSuccess(withdrawRule);
                        }

                        @Override
                        public void onFailure(String code) {
                            // The error state exposes the retry button wired up in initData.
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    });
        });
    }

    /**
     * The rule is stored before rendering because setViewValue reads mWithdrawRule rather than
     * taking a parameter.
     */
    final void getRuleSuccess(WithdrawRule rule) {
        mWithdrawRule = rule;
        setViewValue();
    }

    /**
     * Requires mWithdrawRule to be non-null. It is run again after a withdrawal so all
     * balance-derived text is refreshed together.
     */
    private void setViewValue() {
        // 已结算收益
        mSettledRevenueView.setText(FormatUtils.formatPIXT(this, mSettledMoneyStr));

        int minAmount = mWithdrawRule.getMinAmount();
        // The shown rate is the reciprocal of the proportion: a proportion of 0.1 is displayed as
        // 10.
        float exchangeRate = 1f / mWithdrawRule.getProportion();

        // 提现须知：提现规则与到账时间
        mTips.setText(getString(R.string.withdraw_tips_text, mWithdrawRule.getWithdrawRuleText(), String.valueOf(mWithdrawRule.getPaymentTime())));

        // 兑换比例（以服务器返回的值为准）
        mWithdrawRate.setText(getString(R.string.withdraw_rate_text, FormatUtils.formatPIXT(exchangeRate)));

        // 现金金额 = 可提现数额 × 兑换比例
        String totalMoney = FormatUtils.formatMoney((formatSettledMoney() * mWithdrawRule.getProportion() * 100) / 100);
        // Example: a settled balance of 250 times a proportion of 0.1 gives 25, shown as " ≈ ¥25"
        // after formatMoney.
        mWithdrawTotalMoneyView.setText(" ≈ ¥" + totalMoney);
    }

    /**
     * The loading dialog is dismissed in both callbacks before dispatching, so the status dialogs
     * never open underneath it.
     */
    private void getIdentityVerifyStatus() {
        SessionHelper.isSessionOpened(this, () -> {
            mLoadingDialog.show();
            mAccountService.getIdentityVerifyStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(WithdrawDesActivity.this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<IdentityInfo>() {
                        @Override
                        public void onSuccess(IdentityInfo identityInfo) {
                            mLoadingDialog.dismiss();
                            getIdentityVerifyStatusSuccess(identityInfo);
                        }

                        @Override
                        public void onFailure(String code) {
                            mLoadingDialog.dismiss();
                            getIdentityVerifyStatusFailed(code);
                        }
                    });
        });
    }

    private void getIdentityVerifyStatusSuccess(IdentityInfo identityInfo) {
        // -1 offers the verify screen and 1 confirms, then opens WithdrawActivity. 2 offers
        // resubmission through the result screen and 0 only reports that the review is pending.
        // Any other code shows nothing.
        int statusCode = identityInfo.getStatusCode();
        if (statusCode == -1) {
            new MaterialDialog.Builder(this)
                    .title(R.string.withdraw_real_name_verify_title)
                    .content(R.string.withdraw_real_name_before_verification_des)
                    .positiveText(R.string.withdraw_real_name_before_verification_confirm)
                    .onPositive((dialog, which) -> {
                        dialog.cancel();
                        Intent intent = new Intent(WithdrawDesActivity.this, IdentityVerifyActivity.class);
                        startActivity(intent);
                    })
                    .negativeText(R.string.withdraw_real_name_before_verification_cancel)
                    .onNegative((dialog, which) -> dialog.cancel())
                    .build()
                    .show();

        } else if (statusCode == 1) {
            // 实名认证成功，可以去申请提现
            new MaterialDialog.Builder(this)
                    .title(R.string.general_tips)
                    .content(R.string.withdraw_hint_title)
                    .positiveText(R.string.general_OK)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();

                            // Passes the parsed balance, proportion and minimum so the withdraw
                            // screen checks the same limits. It is started for a result so the
                            // balance here can be lowered on return.
                            Intent intent = WithdrawActivity.genIntent(WithdrawDesActivity.this, formatSettledMoney(),
                                    mWithdrawRule.getProportion(), mWithdrawRule.getMinAmount());
                            startActivityForResult(intent, REQUEST_WITHDRAW_CODE);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .negativeText(R.string.action_cancel)
                    .build()
                    .show();
        } else if (statusCode == 2) {
            // 实名认证失败，提示重新认证，可以点击后重新认证
            new MaterialDialog.Builder(this)
                    .title(R.string.withdraw_real_name_verify_title)
                    .content(R.string.withdraw_real_name_verification_failure_des)
                    .positiveText(R.string.withdraw_real_name_verification_failure_resubmit)
                    .onPositive((dialog, which) -> {
                        dialog.cancel();
                        Intent intent = new Intent(WithdrawDesActivity.this, IdentityResultActivity.class);
                        startActivity(intent);
                    })
                    .negativeText(R.string.withdraw_real_name_verification_failure_cancel)
                    .onNegative((dialog, which) -> dialog.cancel())
                    .build()
                    .show();
        } else if (statusCode == 0) {
            // 实名认证等待中，不能申请提现
            new MaterialDialog.Builder(this)
                    .title(R.string.withdraw_real_name_verify_title)
                    .content(R.string.withdraw_real_name_verifing_des)
                    .positiveText(R.string.withdraw_real_name_verifing_ok)
                    .onPositive((dialog, which) -> dialog.cancel())
                    .build()
                    .show();
        }
    }

    /**
     * An invalid token starts the session-expiry flow; any other code is turned into a toast.
     */
    private void getIdentityVerifyStatusFailed(String errcode) {
        if (ResponseCode.isInValidToken(errcode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errcode);
        }
    }

    /**
     * Returns early without a result parcel or without a rule, since setViewValue needs the rule.
     * Example: a balance of 250 after withdrawing 100 PIXT leaves 150, and the button stays
     * enabled. The string is rebuilt as "150 <unit>" so formatSettledMoney can parse it again.
     */
    private void withdrawSuccessResult(ChangeDetail changeDetail) {
        if (changeDetail == null || mWithdrawRule == null) {
            return;
        }
        double restMoney = formatSettledMoney() - changeDetail.getPixt();
        mWithdrawBtn.setEnabled(restMoney > 0);
        mSettledMoneyStr = FormatUtils.formatPIXT(restMoney) + " " + getString(R.string.pixbe_pixt_unit);
        setViewValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles a login screen's result first: success refetches the rule and cancel closes this
        // screen. The withdrawal check below runs independently of it.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                getWithdrawRule();
            }

            @Override
            public void onResultCancel() {
                finish();
            }
        });

        // Only a successful return from WithdrawActivity changes the balance; a cancelled
        // withdrawal leaves it as it was.
        if (requestCode == REQUEST_WITHDRAW_CODE && resultCode == RESULT_OK) {
            ChangeDetail changeDetail = data.getParcelableExtra("params_change_detail");
            withdrawSuccessResult(changeDetail);
        }
    }
}
