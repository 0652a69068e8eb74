/*
 * Drives a power indicator made of a button, a text view and an icon from the shared
 * UserPowerManager. The constructor finds the views, draws the current value and registers this
 * object as a listener, so each value change redraws the indicator. dispose must be called to
 * unregister, because the singleton keeps its listeners in a list.
 */
package com.caldebex.photon.ui.account.power;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.SessionHelper;

public class UserPowerUtils implements UserPowerManager.UserPowerListener {
	private View mUserPowerBtn;
	private TextView mTvUserPower;
	private ImageView mIvUserPower;
	private Context mContext;

	public UserPowerUtils(final FragmentActivity context, View contentView) {
		mContext = context;
		mUserPowerBtn = contentView.findViewById(R.id.user_power_btn);
		// Opens UserPowerActivity only through SessionHelper.isSessionOpened, while the analytics
		// event is logged on every click.
		mUserPowerBtn.setOnClickListener(v -> {
			SessionHelper.isSessionOpened(context, () -> {
				Intent intent = new Intent(mContext, UserPowerActivity.class);
				mContext.startActivity(intent);
			});

			AnalyticsUtils.getInstance().logEvent("PowerDetails_enterPoint");
		});
		mTvUserPower = contentView.findViewById(R.id.tv_home_user_power);
		mIvUserPower = contentView.findViewById(R.id.iv_home_user_power);
		setUserPower();

		UserPowerManager.getInstance(mContext).registerPowerListener(this);
	}

	private void setUserPower() {
		int currentPower = UserPowerManager.getInstance(mContext).getCurrentPower();
		int maxPower = UserPowerManager.getInstance(mContext).getMaxPower();

		// If either value is unknown, the text shows a placeholder instead of numbers.
		if (currentPower == UserPowerManager.UNKNOW_POWER || maxPower == UserPowerManager.UNKNOW_POWER) {
			mTvUserPower.setText("--/--");
		} else {
			// For 7/10 the span covers index 0 to 1, so only "7" is coloured.
			String powerStr = currentPower + "/" + maxPower;
			int start = 0;
			int end = String.valueOf(currentPower).length();
			SpannableStringBuilder style = new SpannableStringBuilder(powerStr);
			style.setSpan(
					new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff4343)), start, end,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			mTvUserPower.setText(style);
		}

		mIvUserPower.setImageResource(UserPowerManager.getInstance(mContext).getUserPowerResId());
	}

	@Override
	public void notifyUserPowerChange() {
		setUserPower();
	}

	@Override
	public void updatePowerCountDown() {
	}

	public void dispose() {
		UserPowerManager.getInstance(mContext).unRegisterPowerListener(this);
	}
}
