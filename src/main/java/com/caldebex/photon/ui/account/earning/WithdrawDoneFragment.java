/*
 * Shows the result of a completed withdrawal. newInstance packs the account, photon amount and
 * money into the arguments bundle, and initData reads them back into three text views bound by
 * WithdrawDoneFragment_ViewBinding. A click on the done button is forwarded to the hosting context
 * when that context implements WithdrawListener.
 */
package com.caldebex.photon.ui.account.earning;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldebex.photon.R;
import com.caldebex.photon.utils.FormatUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class WithdrawDoneFragment extends BaseFragment {

    private static final String PARAMS_WITHDRAW_MONEY = "withdraw_money";
    private static final String PARAMS_WITHDRAW_PHOTON = "withdraw_photon";
    private static final String PARAMS_WITHDRAW_ACCOUNT = "withdraw_account";

    TextView mWithdrawMoneyView;

    TextView mWithdrawPhotonView;

    TextView mWithdrawAccountView;

    private WithdrawListener mListener;

    /**
     * The values go into the arguments Bundle rather than fields so they survive the system
     * recreating the fragment.
     */
    static WithdrawDoneFragment newInstance(String account, int pixt, float money) {

        Bundle args = new Bundle();
        args.putString(PARAMS_WITHDRAW_ACCOUNT, account);
        args.putInt(PARAMS_WITHDRAW_PHOTON, pixt);
        args.putFloat(PARAMS_WITHDRAW_MONEY, money);
        WithdrawDoneFragment fragment = new WithdrawDoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement WithdrawListener leaves mListener null, and done clicks
        // are then ignored.
        if (context instanceof WithdrawListener) {
            mListener = (WithdrawListener) context;
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_withdraw_success_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null here, which holds for instances made by newInstance;
        // missing number keys fall back to 0.
        Bundle args = getArguments();
        String account = args.getString(PARAMS_WITHDRAW_ACCOUNT);
        int pixt = args.getInt(PARAMS_WITHDRAW_PHOTON, 0);
        float money = args.getFloat(PARAMS_WITHDRAW_MONEY, 0);

        mWithdrawAccountView.setText(account);
        mWithdrawMoneyView.setText(FormatUtils.formatMoney(money));
        mWithdrawPhotonView.setText(FormatUtils.formatPIXT(getContext(), String.valueOf(pixt)));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Reached through the debounced listener set in the binding; only the done button's ID
     * triggers the callback.
     */
    void onClick(View v) {
        if (v.getId() == com.valvarel.pixbe.R.id.withdraw_done_btn) {
            if (mListener != null) {
                mListener.onDoneBtnClick();
            }
        }
    }

    @Override
    public void setData(Object data) {

    }
}
