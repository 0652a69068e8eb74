/*
 * Shows a single dialog that prompts the user to register or log in, with the notice text and
 * button label chosen by a type stored in the arguments. show reuses an existing dialog under the
 * fixed tag, and the submit button runs the caller's callback before dismissing.
 */
package com.caldebex.photon.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment;

public class LoginDialogFragment extends BaseDialogFragment {
    public static final String     EXTRA_DATA         = "extra_data";
    public static final int        TYPE_REGIST        = 1;
    public static final int        TYPE_LOGIN         = 2;
    public static final int        TYPE_NOT_KEPT      = 3;
    public static final int        TYPE_REGIST_NOT_KEPT= 4;
    private OnLoginCallBack callBack;

    /**
     * An existing fragment keeps its first type, because the new type goes only into a new
     * fragment's arguments. The callback is still replaced on every call.
     */
    public static void show(FragmentManager fragmentManager, int type, OnLoginCallBack callBack) {
        LoginDialogFragment fragment = (LoginDialogFragment) fragmentManager.findFragmentByTag("LoginDialogFragment");
        if (fragment == null) {
            fragment = new LoginDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_DATA, type);
            fragment.setArguments(bundle);
        }
        // The isAdded check avoids showing the same instance twice when show is called again while
        // it is visible.
        if (!fragment.isAdded()) {
            fragment.show(fragmentManager, "LoginDialogFragment");
        }

        // The callback is set after show and lives only in a field. A dialog recreated by the
        // system has no callback, so submit then only dismisses.
        fragment.setCallBack(callBack);
    }

    @Override
    public View initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_login, null);
        Bundle arguments = getArguments();
        // Without arguments the layout keeps its default text and neither button gets a listener.
        if (arguments == null) {
            return rootView;
        }

        String infoText = "";
        String btnText = "";
        // An unknown or missing type (0 by default) leaves both strings empty. Every type except
        // TYPE_REGIST labels the button with the login string.
        int type = arguments.getInt(EXTRA_DATA, 0);
        switch (type) {
            case TYPE_REGIST:
                infoText = getString(R.string.account_goto_register_text);
                btnText  = getString(R.string.general_register);
                break;
            case TYPE_LOGIN:
                infoText = getString(R.string.account_goto_login_text);
                btnText  = getString(R.string.general_login);
                break;
            case TYPE_NOT_KEPT:
                infoText = getString(R.string.account_login_not_kept_text);
                btnText  = getString(R.string.general_login);
                break;
            case TYPE_REGIST_NOT_KEPT:
                infoText = getString(R.string.account_register_no_kept_text);
                btnText  = getString(R.string.general_login);
                break;
            default:
                break;
        }

        TextView textView = rootView.findViewById(R.id.tv_login_notice);
        textView.setText(infoText);
        Button submitBtn = rootView.findViewById(com.valvarel.pixbe.R.id.btn_submit);
        submitBtn.setText(btnText);

        rootView.findViewById(R.id.close_btn).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        // The callback runs before the dismiss, and a null callback is skipped.
        submitBtn.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.loginCallback();
            }
            dismissAllowingStateLoss();
        });
        return rootView;
    }

    public void setCallBack(OnLoginCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnLoginCallBack {
        void loginCallback();
    }
}
