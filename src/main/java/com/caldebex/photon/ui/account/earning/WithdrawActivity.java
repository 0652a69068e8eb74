/*
 * Hosts the two withdrawal steps in one container: WithdrawFragment with the amounts from
 * genIntent, then WithdrawDoneFragment once that fragment reports a confirmed withdrawal through
 * WithdrawListener. The ChangeDetail received at confirmation is kept in mChangeDetail and saved
 * across recreation. It is returned to the opener with RESULT_OK when the done button or back is
 * pressed. Callers should start this activity with the intent from genIntent, since missing extras
 * read as zero.
 */
package com.caldebex.photon.ui.account.earning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldebex.photon.R;
import com.caldebex.photon.databinding.ActivityPhotonWithdrawBinding;
import com.caldebex.photon.model.bean.ChangeDetail;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Withdrawal of settled earnings: the form, then the done page; the server's change record goes
 * back to the opener under "params_change_detail".
 */
public class WithdrawActivity extends BaseActivity implements WithdrawListener {
    /**
     * Extra keys written by genIntent and read in initData.
     */
    private static final String PARAMS_SETTLED_MONEY = "settled_money";
    private static final String PARAMS_PROPORTION = "proportion";
    private static final String PARAMS_MIN_AMOUNT = "min_amount";
    /**
     * Bundle key that keeps the confirmed change record across recreation, so a restored done page
     * can still report it.
     */
    private static final String STATE_CHANGE_DETAIL = "state_change_detail";

    /**
     * Null until the withdrawal is confirmed; whether it is set decides what back does.
     */
    private ChangeDetail mChangeDetail;

    /**
     * Packs the settled money, the proportion and the minimum amount for initData to pass to
     * WithdrawFragment.
     */
    public static Intent genIntent(Context context, double settledMoney, float proportion, int minAmount) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra(PARAMS_SETTLED_MONEY, settledMoney);
        intent.putExtra(PARAMS_PROPORTION, proportion);
        intent.putExtra(PARAMS_MIN_AMOUNT, minAmount);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photon_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Binds to the first child of android.R.id.content, which is the layout returned by
        // initView.
        ActivityPhotonWithdrawBinding binding = ActivityPhotonWithdrawBinding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.appbarLayout.toolbar.setNavigationIcon(R.drawable.back_icon);
        binding.appbarLayout.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.appbarLayout.toolbarTitle.setText(R.string.earnings_record_withdraw);
        // Reads back the record written in onSaveInstanceState; it is null if the withdrawal had
        // not been confirmed yet.
        if (savedInstanceState != null) {
            mChangeDetail = (ChangeDetail) savedInstanceState.getSerializable(STATE_CHANGE_DETAIL);
        }
        // The fragment manager restores the page that was showing, so the form is added only on a
        // fresh start; otherwise a restored done page would be replaced by the form again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.withdraw_container, WithdrawFragment.newInstance(
                            intent.getDoubleExtra(PARAMS_SETTLED_MONEY, 0),
                            intent.getFloatExtra(PARAMS_PROPORTION, 0),
                            intent.getIntExtra(PARAMS_MIN_AMOUNT, 0)))
                    .commit();
        }
    }

    @Override
    public void onConfirmWithDrawBtnClick(ChangeDetail bean, String withdrawAccount, int withdrawPhoton, float withdrawMoney) {
        mChangeDetail = bean;
        // commitAllowingStateLoss lets the done page replace the form even when the confirmation
        // arrives after the activity has saved its state, where commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.withdraw_container, WithdrawDoneFragment.newInstance(withdrawAccount, withdrawPhoton, withdrawMoney))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null, and initData then reads null back.
        outState.putSerializable(STATE_CHANGE_DETAIL, mChangeDetail);
    }

    @Override
    public void onDoneBtnClick() {
        Intent data = new Intent();
        // The opener reads the record under this key together with RESULT_OK.
        data.putExtra("params_change_detail", mChangeDetail);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving after the withdrawal went through still reports it.
        if (mChangeDetail != null) {
            onDoneBtnClick();
        } else {
            // Before confirmation, back leaves as usual and no result is set.
            super.onBackPressed();
        }
    }
}
