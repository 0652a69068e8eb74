/*
 * Loads one withdrawal record by the serial number given in the fragment arguments. It shows the
 * cash amount, PIXT spent, status with its colour and failure cause, payout account, transaction
 * number, method and creation time. getWithdrawInfo runs at start, on retry and after a successful
 * re-login. getDetailSuccess renders the response and records its id, which the example entry
 * later passes to WithDrawExampleActivity.
 */
package com.caldebex.photon.ui.account.earning;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.ChangeDetail;
import com.caldebex.photon.ui.account.earning.reward.WithDrawExampleActivity;
import com.caldebex.photon.utils.FormatUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

public class WithdrawDetailFragment extends BaseFragment {

    MultiStateView mStateView;

    TextView withdrawDetailMoney;
    TextView withdrawPhoton;
    TextView withdrawAccount;
    TextView withdrawTransaction;
    TextView withdrawType;
    TextView withdrawTime;
    TextView withdrawStatus;

    View mCauseLayout;
    TextView mCauseTextView;

    LinearLayout mExampleLayout;
    /**
     * Stays 0 until a detail loads; the example click sends whatever value it holds at that
     * moment.
     */
    private Long id = 0L;

    Button mRetryBtn;

    private String mSerialNumber;
    private AccountService mAccountService;

    /**
     * detailId is stored under "detail_id", read back in initData and sent to the server as the
     * serial number.
     */
    public static WithdrawDetailFragment newInstance(String detailId) {
        Bundle bundle = new Bundle();
        bundle.putString("detail_id", detailId);
        WithdrawDetailFragment fragment = new WithdrawDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_withdraw_detail_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assumes the arguments set by newInstance; a fragment created any other way has none.
        mSerialNumber = getArguments().getString("detail_id");

        mRetryBtn.setOnClickListener(v -> getWithdrawInfo());

        mExampleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WithDrawExampleActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });

        getWithdrawInfo();
    }

    @Override
    public void setData(Object data) {

    }

    private void getWithdrawInfo() {
        SessionHelper.isSessionOpened(getActivity(), () -> {
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

            // Bound to DESTROY_VIEW so responses arriving after the view is torn down are dropped,
            // since both handlers update views.
            mAccountService.getWithdrawInfo(mSerialNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(WithdrawDetailFragment.this, FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ModelSubscriber<ChangeDetail>() {
                        @Override
                        public void onSuccess(ChangeDetail changeDetail) {
                            // A null body is treated like a failure, so the error state and its
                            // retry button appear.
                            if (changeDetail != null) {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                getDetailSuccess(changeDetail);
                            } else {
                                LogUtils.e("get withdraw detail info null.");
                                mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        }

                        @Override
                        public void onFailure(String code) {
                            // On an invalid token the session-expiry flow runs and the state view
                            // is left in loading rather than switched to error.
                            if (ResponseCode.isInValidToken(code)) {
                                SessionHelper.tokenExpired(getActivity(), null);
                            } else {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        }
                    });
        });
    }

    private void getDetailSuccess(ChangeDetail changeDetail) {
        withdrawDetailMoney.setText("¥" + FormatUtils.formatMoney(changeDetail.getMoney(), false));

        id = changeDetail.getId();

        int statusTextId;
        int statusTextColor;
        // Status 0 (launched) and 1 (complete) use yellow and hide the cause. Every other value is
        // treated as a failure: red text with the cause shown.
        int status = changeDetail.getStatus();
        if (status == 0) {
            statusTextId = R.string.photon_withdraw_result_state_launch;
            statusTextColor = getResources().getColor(R.color.color_ffc627);
            mCauseLayout.setVisibility(View.GONE);
        } else if (status == 1) {
            statusTextId = R.string.photon_withdraw_result_state_complete;
            statusTextColor = getResources().getColor(R.color.color_ffc627);
            mCauseLayout.setVisibility(View.GONE);
        } else {
            statusTextId = R.string.photon_withdraw_result_state_fail;
            statusTextColor = getResources().getColor(R.color.color_ff4343);
            mCauseLayout.setVisibility(View.VISIBLE);
            mCauseTextView.setText(changeDetail.getCause());
        }

        withdrawStatus.setText(statusTextId);
        withdrawStatus.setTextColor(statusTextColor);

        // The PIXT amount is turned into a string because the formatter takes text.
        withdrawPhoton.setText(FormatUtils.formatPIXT(getContext(), String.valueOf(changeDetail.getPixt())));

        // Only a flag value of 1 shows the example entry; any other value hides it.
        if (changeDetail.getExamples() == 1) {
            // 有示例时显示示例入口
            mExampleLayout.setVisibility(View.VISIBLE);
        } else {
            mExampleLayout.setVisibility(View.GONE);
        }

        withdrawAccount.setText(changeDetail.getPaymentAccount());
        withdrawTransaction.setText(changeDetail.getSerialNumber());
        // The method text is the same for every record rather than read from the response.
        withdrawType.setText(R.string.photon_withdraw_result_alipay);
        // Formatted with the device's default locale and time zone.
        withdrawTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(changeDetail.getCreateTime()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a sign-in screen returns, OK reloads the record and cancel closes the host
        // activity.
        SessionHelper.checkIsOtherAccountRequiredSignIn(getActivity(), requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                getWithdrawInfo();
            }

            @Override
            public void onResultCancel() {
                getActivity().finish();
            }
        });
    }


}
