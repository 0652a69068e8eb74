/*
 * Shows an app update prompt built from an Update read from the "update" argument, either
 * dismissible or forced. setArguments must run before initView so that mUpdate is set. initView
 * inflates the layout and routes the update button to the listener from setOnBtnClickListener. It
 * then picks the close behaviour from getForce(): zero allows cancelling and shows the close icon,
 * and any other value hides the icon and blocks cancelling.
 */
package com.caldebex.photon.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.model.bean.Update;
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment;

public class ForceUpdateDialog extends BaseDialogFragment {

    private Update mUpdate;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        if (args != null) {
            // Capturing the parcel here, as arguments are attached, lets initView use it directly.
            mUpdate = args.getParcelable("update");
        }
    }

    private View.OnClickListener listener;

    public void setOnBtnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_force_update, null, false);
        ImageView closeView = (ImageView) rootView.findViewById(R.id.dialog_update_close);
        Button updateButton = (Button) rootView.findViewById(R.id.dialog_update_btn);
        TextView contentView = (TextView) rootView.findViewById(R.id.dialog_update_content);
        ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.dialog_update_scroll);
        // The listener is read at click time, so setting it after the view is built still takes
        // effect.
        updateButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });

        if (mUpdate != null) {
            if (mUpdate.getForce() == 0) {
                setCancelable(true);
                closeView.setVisibility(View.VISIBLE);
                closeView.setOnClickListener(v -> {
                    dismiss();
                    // Only the close icon clears the application's showUpdate flag. Cancelling by
                    // back press or an outside touch leaves it unchanged.
                    PhotonApplication.mInstance.showUpdate = false;
                });

                if (getDialog() != null) {
                    getDialog().setCanceledOnTouchOutside(true);
                }
            } else {
                setCancelable(false);
                closeView.setVisibility(View.GONE);
            }
            contentView.setText(mUpdate.getUpdateContent());

            // The line count is known only after layout, so the check waits for a global layout
            // pass. More than six lines caps the scroll area at 200dp.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (contentView.getLineCount() > 6) {
                    scrollView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200)));
                }
            });
        }

        return rootView;
    }

}
