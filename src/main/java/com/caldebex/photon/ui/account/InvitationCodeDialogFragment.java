/*
 * Shows a dialog where the user types an invitation code, checks it with the account service and
 * hands a valid code to the host activity. onAttach keeps the activity as listener when it
 * implements InviteCodeListener, and it creates the service and a blocking progress dialog.
 * initView wires up the button, the close icon, the text field and the touch interceptor.
 * verifyInviteCode sends the trimmed code on an IO thread and handles the answer on the main
 * thread, bound to the lifecycle events held in mLifecycleSubject.
 */
package com.caldebex.photon.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.InvitationCode;
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.XEditText;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class InvitationCodeDialogFragment extends BaseDialogFragment implements View.OnClickListener, FragmentLifecycleable, InterceptFrameLayout.InterceptTouchEventDelegate {

    private XEditText xEditText;
    private AccountService mAccountService;
    private MaterialDialog mDialog;
    private InviteCodeListener mListener;
    /**
     * BehaviorSubject replays the latest lifecycle event to each new subscriber, so a binding made
     * mid-lifecycle still knows the current stage.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional; if the host does not implement the interface, a valid code
        // only closes the dialog.
        if (context instanceof InviteCodeListener) {
            mListener = (InviteCodeListener)context;
        }
        // The service and progress dialog are created here, so verifyInviteCode must not run
        // before the fragment is attached.
        mAccountService = ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(AccountService.class);
        mDialog = new MaterialDialog.Builder(getContext()).progress(true,0).build();
        // The user cannot cancel the progress dialog, so it stays up until the request's success
        // or failure callback dismisses it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener means a response arriving after destruction skips the callback
        // instead of reaching the old activity.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_immediately:
                verifyInviteCode();
                return;
            case R.id.iv_invitation_close:
                // The state-loss variant lets the close icon work even after the host has saved
                // its state.
                dismissAllowingStateLoss();
                return;
            default:
                return;
        }
    }
    private void verifyInviteCode() {
        String code = xEditText.getText().toString().trim();
        // Blank input is ignored without feedback; the button is already disabled then, but the
        // keyboard Done action can still reach this point.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        mDialog.show();
        mAccountService.verifyInviteCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .subscribe(new ModelSubscriber<InvitationCode>() {
                @Override
                public void onSuccess(InvitationCode invitationCode) {
                    mDialog.dismiss();
                    if(mListener != null) {
                       // The reported code is the trimmed text, so typing " AB12 " reports "AB12".
                       mListener.verifySuccess(code);
                    }
                    dismissAllowingStateLoss();
                }

                @Override
                public void onFailure(String errorCode) {
                    mDialog.dismiss();
                    // On failure the error code becomes a toast and the dialog stays open so the
                    // user can try again.
                    PixbeToastUtils.showToastByCode(getContext(), errorCode);
                }
            });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The dialog takes 85% of the screen width, so a 1080 px wide screen gives 918 px; the
            // height wraps the content.
            int width = (int)(dm.widthPixels * 0.85);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View initView() {
        View contentView = LayoutInflater.from(getContext()).
            inflate(R.layout.dialog_invited_code, null);

        Button btnGo = contentView.findViewById(R.id.btn_go_immediately);
        btnGo.setOnClickListener(this);
        // The button starts disabled because the field starts empty; the text watcher below turns
        // it on once there is non-blank text.
        btnGo.setEnabled(false);

        contentView.findViewById(R.id.iv_invitation_close).setOnClickListener(this);

        InterceptFrameLayout interceptFrameLayout = contentView.findViewById(R.id.intercept_invited);
        // The frame asks shouldIntercept on each touch, so a tap anywhere in the dialog can hide
        // the keyboard.
        interceptFrameLayout.setInterceptTouchEventDelegate(this);

        xEditText = (XEditText)contentView.findViewById(R.id.et_invitation_code);
        xEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnGo.setEnabled(s != null && !TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        xEditText.setFocusable(true);
        xEditText.setFocusableInTouchMode(true);
        xEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyInviteCode();
            }
            // Returning false leaves the editor's default Done handling in place after
            // verification has started.
            return false;
        });
        return contentView;
    }

    @Override
    public boolean shouldIntercept(ViewGroup viewGroup, MotionEvent motionEvent) {
        // Only an ACTION_DOWN while the keyboard is showing is consumed: the first tap hides the
        // keyboard and does not reach child views, and later taps pass through normally.
        if (KeyboardUtils.isSoftInputVisible(getActivity()) && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(xEditText);
            return true;
        }
        return false;
    }

    /**
     * Implemented by the host activity to receive the code once the server has accepted it.
     */
    public interface InviteCodeListener {
        void verifySuccess(String inviteCode);
    }
}
