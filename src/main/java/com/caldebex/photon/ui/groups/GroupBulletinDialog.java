/*
 * Shows a group bulletin text in a dialog with a close button. The text arrives through the
 * "content" argument, is held in a field, and is put into the inflated view when the dialog builds
 * its layout.
 */
package com.caldebex.photon.ui.groups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment;

public class GroupBulletinDialog extends BaseDialogFragment {

    /**
     * Holds the bulletin text from the "content" argument; stays empty until setArguments receives
     * a non-null bundle.
     */
    private String contentText = "";

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // Reads the text here, so it must be set through setArguments before initView runs.
            contentText = args.getString("content");
        }
    }

    @Override
    public View initView() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_group_bulletin, null, false);
        TextView textView = (TextView) dialogView.findViewById(R.id.dialog_group_bulletin_content);
        ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.dialog_group_bulletin_close_btn);
        // The close icon is the dialog's built-in way to dismiss itself.
        closeBtn.setOnClickListener(v -> dismiss());
        textView.setText(contentText);
        return dialogView;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Adds the dialog through its own transaction and commits with state loss allowed, so
        // showing it after the host has saved its state does not throw.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
