/*
 * Collects a withdrawal request: the user enters an account and a photon amount, and live checks
 * update a money estimate, a balance hint and the confirm button. Limits come from the arguments
 * bundle (settled balance, conversion proportion, minimum amount) and are parsed in initData
 * before any watcher is added. Submission goes verifyBeforeWithdraw, then a session check, then a
 * confirm dialog, then withdraw, whose response reaches withdrawSuccess or withdrawFailed on the
 * main thread. On success the account is saved to preferences for prefilling next time, and the
 * host is told through WithdrawListener.
 */
package com.caldebex.photon.ui.account.earning;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.event.WithdrawEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.ChangeDetail;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.VerifyTextUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class WithdrawFragment extends BaseFragment {
    static final String PARAMS_SETTLED_MONEY = "settled_money";
    static final String PARAMS_MIN_AMOUNT = "min_amount";
    static final String PARAMS_PROPORTION = "proportion";

    EditText etWithdrawAccount;

    EditText etWithdrawPixtView;

    TextView mWithdrawDesView;

    TextView mWithdrawMoneyView;

    Button mWithdrawConfirmBtn;

    TextView mAccountErrorView;

    /**
     * Available balance in photons, compared against the entered amount; -1 when the argument is
     * missing, which makes every positive amount insufficient.
     */
    private double mSettledMoney;
    /**
     * Factor from photons to money; the estimate is the amount times this value.
     */
    private float mProportion;
    /**
     * Smallest amount verifyBeforeWithdraw accepts; when missing it is -1, so only amounts below
     * -1 fail that check.
     */
    private int minAmount;
    /**
     * Grey for normal hints and red for errors, resolved once in initData.
     */
    private int mColorA0, mColorFf0;

    /**
     * Progress dialog shown while the withdrawal request is in flight.
     */
    MaterialDialog mDialog;

    private WithdrawListener mListener;

    private AccountService mAccountService;

    /**
     * Packs the limits into the arguments bundle that parseParams reads back.
     */
    static WithdrawFragment newInstance(double settledMoney, float proportion, int minAmount) {

        Bundle args = new Bundle();
        args.putDouble(PARAMS_SETTLED_MONEY, settledMoney);
        args.putFloat(PARAMS_PROPORTION, proportion);
        args.putInt(PARAMS_MIN_AMOUNT, minAmount);
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void parseParams() {
        Bundle args = getArguments();
        mSettledMoney = args.getDouble(PARAMS_SETTLED_MONEY, -1);
        mProportion = args.getFloat(PARAMS_PROPORTION, 0);
        minAmount = args.getInt(PARAMS_MIN_AMOUNT, -1);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // withdraw uses mAccountService without a null check, so this must have run before any
        // submission.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WithdrawListener) {
            mListener = (WithdrawListener) context;
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_withdraw_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // parseParams must come first, because the hint text and watchers below read
        // mSettledMoney, mProportion and minAmount.
        parseParams();

        mWithdrawConfirmBtn.setEnabled(false);

        mColorA0 = ContextCompat.getColor(getContext(), R.color.color_a0a0a0);
        mColorFf0 = ContextCompat.getColor(getContext(), R.color.color_ff0000);

        mWithdrawDesView.setTextColor(mColorA0);
        mWithdrawDesView.setText(getString(R.string.photon_withdraw_available_money, FormatUtils.formatPIXT(mSettledMoney)));

        mDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .build();
        // The user cannot dismiss the progress dialog; only the request callbacks close it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        etWithdrawAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the account hides any format error shown earlier by
                // verifyBeforeWithdraw.
                mAccountErrorView.setVisibility(View.INVISIBLE);
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Prefill with the account saved by withdrawSuccess. The watcher is already attached, so
        // setting the text fires it and checkInput runs; the cursor is then moved to the end.
        String account = SPUtils.getInstance().getString("withdraw_alipay_account");
        if (!TextUtils.isEmpty(account)) {
            etWithdrawAccount.setText(account);
            etWithdrawAccount.setSelection(account.length());
        }

        etWithdrawPixtView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pixtMoneyText = s.toString().trim();
                if (TextUtils.isEmpty(pixtMoneyText)) {
                    mWithdrawMoneyView.setText(null);
                    mWithdrawDesView.setTextColor(mColorA0);
                    mWithdrawDesView.setText(getString(R.string.photon_withdraw_available_money, FormatUtils.formatPIXT(mSettledMoney)));

                } else {
                    int pixtMoney;
                    // Numbers past int range, such as 3000000000, also fail parsing and take the
                    // catch path.
                    try {
                        pixtMoney = Integer.parseInt(pixtMoneyText);
                    } catch (Exception e) {
                        // unparsable input counts as more than is available
                        pixtMoney = Integer.MAX_VALUE;
                    }
                    // For example, 500 photons at proportion 0.01 gives 500 * 0.01 * 100 / 100,
                    // about 5.0, which formatMoney renders into the estimate string.
                    mWithdrawMoneyView.setText(getString(R.string.photon_withdraw_money_estimate, FormatUtils.formatMoney(pixtMoney * mProportion * 100 / 100)));

                    // The int is widened to double for the comparison with mSettledMoney; an
                    // amount equal to the balance counts as available.
                    if (pixtMoney > mSettledMoney) {
                        mWithdrawDesView.setTextColor(mColorFf0);
                        mWithdrawDesView.setText(getString(R.string.photon_withdraw_insufficient));

                    } else {
                        mWithdrawDesView.setTextColor(mColorA0);
                        mWithdrawDesView.setText(getString(R.string.photon_withdraw_available_money, FormatUtils.formatPIXT(mSettledMoney)));
                    }
                }
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Pressing Done on the keyboard submits like the confirm button; returning false lets the
        // editor's default action still run.
        etWithdrawPixtView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyBeforeWithdraw();
            }
            return false;
        });
    }

    /**
     * Checks only that both fields are non-empty; format, minimum and balance rules are left to
     * verifyBeforeWithdraw.
     */
    private void checkInput() {
        String account = etWithdrawAccount.getText().toString().trim();
        String pixtMoneyText = etWithdrawPixtView.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pixtMoneyText)) {
            mWithdrawConfirmBtn.setEnabled(false);

        } else {
            mWithdrawConfirmBtn.setEnabled(true);
        }
    }

    /**
     * Checks account format, then minimum, then balance, stopping at the first failure and showing
     * it in the account error view or the red hint. With minAmount 100 and a balance of 1000: 50
     * fails the minimum, 2000 fails the balance, and 500 goes on to the session check.
     */
    private void verifyBeforeWithdraw() {
        String account = etWithdrawAccount.getText().toString().trim();
        String pixtMoneyText = etWithdrawPixtView.getText().toString().trim();
        VerifyTextUtils.VerifyResult result = new VerifyTextUtils.VerifyResult();
        VerifyTextUtils.verifyAlipayAccount(result, account);

        if (!result.isValid) {
            mAccountErrorView.setVisibility(View.VISIBLE);
            return;
        }

        int pixtMoney;
        try {
            // An empty amount becomes 0, so it is judged by the minimum check rather than treated
            // as unparsable.
            if (TextUtils.isEmpty(pixtMoneyText)) {
                pixtMoneyText = "0";
            }
            pixtMoney = Integer.parseInt(pixtMoneyText);
        } catch (Exception e) {
            // unparsable input counts as more than is available
            pixtMoney = Integer.MAX_VALUE;
        }

        if (pixtMoney < minAmount) {
            mWithdrawDesView.setTextColor(mColorFf0);
            mWithdrawDesView.setText(getString(R.string.photon_withdraw_not_enough, FormatUtils.formatPIXT(minAmount)));
            return;
        }

        if (pixtMoney > mSettledMoney) {
            mWithdrawDesView.setTextColor(mColorFf0);
            mWithdrawDesView.setText(getString(R.string.photon_withdraw_insufficient));
            return;
        }

        // The lambda needs an effectively final copy, because pixtMoney is assigned in more than
        // one branch.
        final int temp = pixtMoney;
        // The confirm dialog opens from SessionHelper's callback, so it depends on that helper
        // invoking it.
        SessionHelper.isSessionOpened(getActivity(), () -> {
            showConfirmDialog(temp, account);
        });
    }

    /**
     * Target of the binding's debounced click listener; IDs other than the confirm button are
     * ignored.
     */
    void onClick(View v) {
        if (v.getId() == R.id.withdraw_confirm_btn) {
            verifyBeforeWithdraw();

        }
    }

    /**
     * Confirming cancels the dialog and calls withdraw with the already checked amount and
     * account; cancelling only closes it.
     */
    private void showConfirmDialog(final int withdrawPhoton, final String withdrawAccount) {
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.general_tips)
                .content(getString(R.string.photon_withdraw_confirm_dialog_content, withdrawAccount))
                .positiveText(R.string.user_change_withdraw_confirm)
                .onPositive((MaterialDialog dlg, @NonNull DialogAction which) -> {
                    dlg.cancel();
                    withdraw(withdrawPhoton, withdrawAccount);

                })
                .negativeText(R.string.user_change_withdraw_cancel)
                .onNegative((MaterialDialog dlg, @NonNull DialogAction which) -> {
                    dlg.cancel();
                })
                .build();

        PixgramUtils.setDialogAllCaps(dialog);
        dialog.show();
    }

    private void withdraw(final int withdrawPhoton, final String withdrawAccount) {
        // The session is checked again here, just before the request, separately from the check in
        // verifyBeforeWithdraw.
        SessionHelper.isSessionOpened(getActivity(), () -> {
            mDialog.show();
            // The request runs on the io scheduler, results arrive on the main thread, and the
            // subscription is bound to DESTROY_VIEW so callbacks that would touch destroyed views
            // are dropped. The last two arguments are passed as the fixed values 0 and 1.
            mAccountService.withDraw(withdrawPhoton, withdrawAccount, 0, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ModelSubscriber<ChangeDetail>() {
                        @Override
                        public void onSuccess(ChangeDetail changeDetail) {
                            mDialog.dismiss();
                            withdrawSuccess(withdrawPhoton, changeDetail);
                        }

                        @Override
                        public void onFailure(String code) {
                            mDialog.dismiss();
                            withdrawFailed(code);
                        }
                    });
        });
    }

    final void withdrawSuccess(int withdrawPhoton, ChangeDetail changeDetail) {
        EventBus.getDefault().post(new WithdrawEvent(changeDetail));

        // The account is read from the field again when the response arrives and saved under the
        // key that initData prefills from.
        String account = etWithdrawAccount.getText().toString().trim();
        SPUtils.getInstance().put("withdraw_alipay_account", account);

        // Money is computed with the same formula as the live estimate, so 500 photons at 0.01
        // gives about 5.0 here too.
        float money = withdrawPhoton * mProportion * 100 / 100;
        if (mListener != null) {
            mListener.onConfirmWithDrawBtnClick(changeDetail, account, withdrawPhoton, money);
        }
    }

    final void withdrawFailed(String code) {
        // An invalid-token code hands off to SessionHelper.tokenExpired; any other code is shown
        // as a toast chosen by that code.
        if (ResponseCode.isInValidToken(code)) {
            SessionHelper.tokenExpired(getActivity(), null);

        } else {
            PixbeToastUtils.showToastByCode(getContext(), code);
        }

    }

    @Override
    public void setData(Object data) {

    }
}
