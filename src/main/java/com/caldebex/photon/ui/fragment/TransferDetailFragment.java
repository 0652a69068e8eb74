/*
 * Shows the details of one transfer identified by the detail_id argument. initData reads the id,
 * wires the retry button and calls getTransferDetailInfo, which, once a session is confirmed,
 * loads the record and switches the MultiStateView between loading, content and error.
 * getInfoSuccess then fills the text views. A sign-in result arriving in onActivityResult either
 * reloads the detail or closes the activity.
 */
package com.caldebex.photon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.TransferDetail;
import com.caldebex.photon.utils.FormatUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

public class TransferDetailFragment extends BaseFragment {

    /**
     * Switches the screen between its loading, content and error layouts.
     */
    @BindView(R.id.detail_state_view)
    MultiStateView mStateView;
    @BindView(R.id.transfer_detail_money)
    TextView moneyTextView;
    @BindView(R.id.transfer_status)
    TextView statusTextView;
    @BindView(R.id.transfer_platform)
    TextView platformTextView;
    @BindView(R.id.transfer_account)
    TextView accountTextView;
    @BindView(R.id.transfer_order)
    TextView orderTextView;
    @BindView(R.id.transfer_time)
    TextView timeTextView;
    @BindView(R.id.transfer_desc)
    TextView descTextView;
    @BindView(R.id.transfer_desc_layout)
    LinearLayout descLayout;

    /**
     * Button in the error layout; a tap reloads the detail.
     */
    @BindView(com.valvarel.pixbe.R.id.no_follow_discover)
    Button mRetryBtn;

    private AccountService mAccountService;
    private String transferId;

    /**
     * The id travels in the arguments, and initData reads them without a null check, so instances
     * must come from this method.
     */
    public static TransferDetailFragment newInstance(String detailId) {
        Bundle bundle = new Bundle();
        bundle.putString("detail_id", detailId);
        TransferDetailFragment detailFragment = new TransferDetailFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfer_detail, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        transferId = getArguments().getString("detail_id");
        mRetryBtn.setOnClickListener(v -> getTransferDetailInfo());
        getTransferDetailInfo();
    }

    void getTransferDetailInfo() {
        // Nothing is requested until SessionHelper confirms a session; the loading state is shown
        // only then.
        SessionHelper.isSessionOpened(getActivity(), () -> {
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            mAccountService.getTransferInfo(transferId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ModelSubscriber<TransferDetail>() {
                        @Override
                        public void onSuccess(TransferDetail data) {
                            // A successful response without data is shown as an error.
                            if (data != null) {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                getInfoSuccess(data);
                            } else {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            // An invalid token is handed to SessionHelper with no callback, and
                            // this path does not switch the state view to error.
                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(getActivity(), null);
                            } else {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        }
                    });
        });
    }

    void getInfoSuccess(TransferDetail detail) {
        // The token amount string is parsed as a float, formatted, and followed by the unit text;
        // a non-numeric value makes Float.valueOf throw NumberFormatException.
        moneyTextView.setText(FormatUtils.formatPIXT(Float.valueOf(detail.getToken())) + " " + getContext().getString(R.string.pixbe_pixt_unit));
        // Only status 1 sets a status text; any other status leaves whatever text the layout
        // holds.
        if(detail.getStatus() == 1){
            statusTextView.setText(R.string.transfer_detail_transfer_success);
        }
        platformTextView.setText(R.string.app_name);
        accountTextView.setText(detail.getTransferAccount());
        orderTextView.setText(detail.getTransactionId());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The create time string is read as epoch milliseconds and formatted in the device's
        // default time zone; Long.valueOf throws NumberFormatException on non-numeric text.
        timeTextView.setText(format.format(Long.valueOf(detail.getCreateTime())));

        // An empty or null explanation hides the description row and clears its text.
        if(TextUtils.isEmpty(detail.getExplanation())){
            descLayout.setVisibility(View.GONE);
            descTextView.setText("");
        }else{
            descLayout.setVisibility(View.VISIBLE);
            descTextView.setText(detail.getExplanation());
        }

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SessionHelper checks whether this result belongs to a sign-in request; success reloads
        // the detail, and cancel finishes the hosting activity.
        SessionHelper.checkIsOtherAccountRequiredSignIn(getActivity(), requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                getTransferDetailInfo();
            }

            @Override
            public void onResultCancel() {
                getActivity().finish();
            }
        });
    }

}
