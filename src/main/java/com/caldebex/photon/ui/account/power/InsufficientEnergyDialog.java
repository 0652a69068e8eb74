/*
 * Dialog fragment shown when energy runs short; it offers a next step chosen from the user's
 * energy vouchers and VIP status. initView inflates the layout and registers with EventBus and
 * UserPowerManager. It then fills the texts and click actions once through updateUi. A
 * VipChangedEvent makes the dialog ask UserPowerManager for power info again when checkVipstatus()
 * returns true. onDestroyView unregisters from EventBus. Several branches log analytics events
 * before acting.
 */
package com.caldebex.photon.ui.account.power;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment;
import com.caldebex.photon.ui.vip.VipManager;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InsufficientEnergyDialog extends BaseDialogFragment implements UserPowerManager.UserPowerListener {
    private static final String TAG = "InsufficientEnergyDialog";
    Button btn;
    TextView powerDes;
    TextView mOpenOrRenewText;
    VipManager mVipManager;

    public static int analyticsValue = -1;


    /**
     * Reuses a dialog already attached under TAG and shows it only when it is not yet added, so
     * repeated calls do not stack copies.
     */
    public static void show(FragmentManager fragmentManager) {
        InsufficientEnergyDialog energyDialog = (InsufficientEnergyDialog) fragmentManager.findFragmentByTag(TAG);
        if (energyDialog == null) {
            energyDialog = new InsufficientEnergyDialog();
        }
        if (!energyDialog.isAdded()) {
            energyDialog.show(fragmentManager, TAG);
        }
    }

    @Override
    public View initView() {
        EventBus.getDefault().register(this);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_insufficient_energy_layout, null);
        inflate.findViewById(R.id.close_btn).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        btn = inflate.findViewById(R.id.power_view_btn);
        powerDes = inflate.findViewById(R.id.power_des);
        mOpenOrRenewText = inflate.findViewById(R.id.text_vip_open_or_renew);
        mVipManager = VipManager.getInstance(getContext());
        // Both listener callbacks below are empty, so the content set by updateUi is not refreshed
        // while the dialog stays open.
        UserPowerManager.getInstance(getContext()).registerPowerListener(this);
        updateUi();
        return inflate;
    }

    private void updateUi() {
        // Any energy voucher takes priority over VIP status. The button calls chargePower and
        // closes the dialog, and the VIP link text is hidden.
        if(UserPowerManager.getInstance(getContext()).getEnergyVoucher() > 0){
            btn.setText(R.string.top_up);
            powerDes.setText(R.string.user_coupon);
            btn.setOnClickListener(v -> {
                UserPowerManager.getInstance(getContext()).chargePower(getContext());
                dismissAllowingStateLoss();
            });
            mOpenOrRenewText.setVisibility(View.GONE);
            return;
        }
        // VIP status 1 gets only a dismiss button. Status 2 and any other value both log a show
        // event, open UserPowerActivity from the button and show a VIP link. They differ only in
        // the link text and the [1] or [0] analytics label.
        if (mVipManager.getVipStatus() == 1) {
            powerDes.setText(R.string.energy_coupons_no);
            btn.setText(R.string.got_it);
            btn.setOnClickListener(v -> {
                dismissAllowingStateLoss();
            });
            mOpenOrRenewText.setVisibility(View.GONE);
        } else if (mVipManager.getVipStatus() == 2) {
            AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert","Show", "[energy_shortage_alert]_[1]");
            powerDes.setText(R.string.insufficient_subtitle);
            btn.setText(getString(R.string.user_power_view_btn_text));
            btn.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), UserPowerActivity.class));
                AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "[energy_shortage_alert]_[1]", "ok");
                AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "From", "[energy_shortage_alert]");
                dismissAllowingStateLoss();
            });

            mOpenOrRenewText.setText(R.string.insufficient_rennew_text);
            // Tapping the VIP link opens the VIP home but, unlike the main button, leaves the
            // dialog open.
            mOpenOrRenewText.setOnClickListener(v -> {
                mVipManager.launchVipHome(getContext());
            });
            mOpenOrRenewText.setVisibility(View.VISIBLE);
        } else {
            AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert","Show", "[energy_shortage_alert]_[0]");
            powerDes.setText(R.string.insufficient_subtitle);
            btn.setText(getString(R.string.user_power_view_btn_text));
            btn.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), UserPowerActivity.class));
                AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "[energy_shortage_alert]_[0]", "ok");
                AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "From", "[energy_shortage_alert]");
                dismissAllowingStateLoss();
            });
            mOpenOrRenewText.setText(R.string.insufficient_subscribe_text);
            mOpenOrRenewText.setOnClickListener(v -> {
                mVipManager.launchVipHome(getContext());
            });
            mOpenOrRenewText.setVisibility(View.VISIBLE);
        }
    }

    @Subscriber
    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so each created view registers once and
        // unregisters here.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void notifyUserPowerChange() {

    }

    @Override
    public void updatePowerCountDown() {

    }

    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        // When checkVipstatus() is true, this asks UserPowerManager for fresh power info. The
        // dialog's own texts are left unchanged.
        if (mVipManager.checkVipstatus()) {
            UserPowerManager.getInstance(getContext()).getUserPowerInfo();
        }
    }
}
