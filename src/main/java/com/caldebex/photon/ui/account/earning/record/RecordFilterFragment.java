/*
 * Bottom sheet that lets the user pick an earnings record filter and passes its code to the host.
 * showFilterFragment reuses a sheet already registered under the tag and shows it only when it is
 * not yet added, so repeated calls open a single sheet. The host becomes the listener in onAttach
 * only if it implements RecordFilterListener. Each button click then reports a filter code and
 * closes the sheet.
 */
package com.caldebex.photon.ui.account.earning.record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.caldebex.photon.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RecordFilterFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String TAG = RecordFilterFragment.class.getSimpleName();

    private RecordFilterListener mFilterListener;

    static void showFilterFragment(FragmentManager fragmentManager) {
        RecordFilterFragment fragment = (RecordFilterFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RecordFilterFragment();
        }

        if (!fragment.isAdded()) {
            fragment.show(fragmentManager, TAG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the listener null, and every click
        // then only dismisses the sheet.
        if (context instanceof RecordFilterListener) {
            mFilterListener = (RecordFilterListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent because it is set as the dialog's content view after the base
        // bottom sheet dialog is created.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.earnings_record_status_menu, null);
        setUpView(view);
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setContentView(view);
        return bottomSheetDialog;
    }

    private void setUpView(View view) {
        view.findViewById(R.id.record_all_btn).setOnClickListener(this);
        view.findViewById(R.id.record_record_settled_btn).setOnClickListener(this);
        view.findViewById(R.id.record_settling_btn).setOnClickListener(this);
        view.findViewById(R.id.record_group_consumption_btn).setOnClickListener(this);
        view.findViewById(R.id.record_withdraw_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mFilterListener == null) {
            dismissAllowingStateLoss();
            return;
        }

        // filter types: 0 all, 1 settling, 2 settled, 3 group consumption, 4 withdraw
        switch (v.getId()) {
            // The settled button sends 2 and the settling button sends 1, following the code table
            // above rather than the button order. The cancel button has no case and only
            // dismisses.
            case R.id.record_all_btn:
                mFilterListener.doFilter(0);
                break;
            case R.id.record_record_settled_btn:
                mFilterListener.doFilter(2);
                break;
            case R.id.record_settling_btn:
                mFilterListener.doFilter(1);
                break;
            case R.id.record_group_consumption_btn:
                mFilterListener.doFilter(3);
                break;
            case R.id.record_withdraw_btn:
                mFilterListener.doFilter(4);
                break;
        }

        // Runs for every click, including cancel; allowing state loss keeps the dismiss from
        // throwing if the host state was already saved.
        dismissAllowingStateLoss();
    }

    /**
     * Implemented by the host context to receive the chosen filter code.
     */
    interface RecordFilterListener {
        void doFilter(int filterType);
    }
}
