/*
 * Keeps one process-wide record of the signed-in user's power: current and maximum values,
 * per-action costs, a posts limit and a regeneration countdown. Values arrive from
 * AccountService.getUserPowerInfo or chargePower, with results delivered on the main thread, while
 * consumeUserPower and restoreUserPower adjust the current value locally. After a load or a local
 * change a one-second CountDownTimer stores the remaining millis, and when it finishes it adds one
 * point and starts a new round of the configured recover time until the maximum is reached.
 * Registered listeners are told about value changes and countdown ticks. Session changes reset or
 * refetch the state, and a network reconnect triggers a refetch.
 */
package com.caldebex.photon.ui.account.power;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseIntArray;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.PostsLimit;
import com.caldebex.photon.model.bean.UserPowerConfig;
import com.caldebex.photon.model.bean.UserPowerInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.connectivity.NetworkManager;
import com.jess.arms.base.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserPowerManager implements NetworkManager.OnNetworkStatusChangedListener {
	private static UserPowerManager mUserPowerManager;
	/**
	 * A value of -1 means the value is not known yet; it is the same as UNKNOW_POWER, which the
	 * icon getters and UserPowerUtils test for.
	 */
	private int mCurrentPower = -1;
	private int mMaxPower = -1;
	public static final int UNKNOW_POWER = -1;
	/**
	 * Remaining millis of the running countdown, or 0 when none has ticked. Local changes resume
	 * the countdown from this value.
	 */
	private long mCountDownMillis = 0;
	private Context mContext;
	private List<UserPowerListener> mListeners;
	private PowerCountDownTimer mTimer;
	/**
	 * Server costs keyed by action type 0 to 4. The map is empty until the first successful load,
	 * so canConsumeUserPower returns false before that.
	 */
	private SparseIntArray mPowerConsumeMap;
	/**
	 * Fallback costs used only by getConsumeValueByType when the server map lacks a type.
	 */
	private SparseIntArray mDefaultPowerConsumeMap;
	private AccountService mAccountService;
	private UserPowerInfo mPowerInfo;
	/**
	 * In-flight power request, or null when none is pending; a new request disposes it first.
	 */
	private ModelSubscriber<UserPowerInfo> modelSubscriber;
	private PostsLimit mPostsLimit;

	private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
		@Override
		public void onSessionChanged(Session session, int changeType) {
			// Change type 0 resets the state and refetches. Types 1 and 5 only reset and notify.
			// Every other type is ignored.
			if (changeType == 0) {
				reset();
				notifyUserPowerChanged();
				getUserPowerInfo();
			} else if (changeType == 1 || changeType == 5) {
				reset();
				notifyUserPowerChanged();
			}
		}
	};

	private void setPostsLimit(PostsLimit postsLimit) {
		this.mPostsLimit = postsLimit;
	}

	public PostsLimit getPostsLimit() {
		// Never returns null; before any load a new default PostsLimit is built on each call.
		return mPostsLimit != null ? mPostsLimit : new PostsLimit();
	}

	/**
	 * Clears only the values and the countdown; mPowerInfo, both cost maps and the posts limit
	 * keep their last contents.
	 */
	private void reset() {
		mCurrentPower = -1;
		mMaxPower = -1;
		mCountDownMillis = 0;
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override
	public void onNetworkStatusChanged(NetworkManager manager, NetworkManager.NetworkStatus currentStatus) {
		// Refetches only when connected, and getUserPowerInfo itself does nothing without an open
		// session.
		if (manager.isConnected()) {
			getUserPowerInfo();
		}
	}

	private UserPowerManager(Context context) {
		// Holds the application context rather than the caller's, so the singleton does not keep
		// an activity alive.
		this.mContext = context.getApplicationContext();
		initDefaultPowerConsumeValue();
		mPowerConsumeMap = new SparseIntArray();
		mListeners = new ArrayList<>();
		mSessionReceiver.registerReceiver(mContext);

		NetworkManager.getInstance().registerStatusListener(this);

		// The application object must implement App because the Retrofit AccountService is
		// obtained from its component.
		if (!(mContext instanceof App)) {
			throw new IllegalArgumentException("Photon Application must implements App interface.");
		}
		mAccountService = ((App) mContext).getAppComponent().repositoryManager().
				obtainRetrofitService(AccountService.class);
	}

	private void initDefaultPowerConsumeValue() {
		mDefaultPowerConsumeMap = new SparseIntArray();
		// Keys follow setPowerConsumeValue: 0 post, 1 comment, 2 like, 3 transmit, 4 like on a
		// comment.
		mDefaultPowerConsumeMap.put(0, 5);
		mDefaultPowerConsumeMap.put(1, 0);
		mDefaultPowerConsumeMap.put(2, 3);
		mDefaultPowerConsumeMap.put(3, 3);
		mDefaultPowerConsumeMap.put(4, 0);

	}

	/**
	 * Created lazily under the class lock; the context argument matters only on the first call.
	 */
	public static UserPowerManager getInstance(Context context) {
		synchronized (UserPowerManager.class) {
			if (mUserPowerManager == null) {
				mUserPowerManager = new UserPowerManager(context);
			}
			return mUserPowerManager;
		}
	}

	public void registerPowerListener(UserPowerListener powerListener) {
		if (powerListener == null) {
			return;
		}
		// Duplicates are not filtered, so a listener added twice is notified twice.
		mListeners.add(powerListener);
	}

	public void unRegisterPowerListener(UserPowerListener powerListener) {
		mListeners.remove(powerListener);
	}

	private void notifyUserPowerChanged() {
		for (UserPowerListener listener : mListeners) {
			listener.notifyUserPowerChange();
		}
	}

	private void updatePowerCountDown() {
		for (UserPowerListener listener : mListeners) {
			listener.updatePowerCountDown();
		}
	}

	/**
	 * 获取用户能量值 信息
	 */
	public void getUserPowerInfo() {
		// Does nothing without an open session, which leaves values at -1 after a reset.
		if (Session.isSessionOpend()) {
			// Disposing the earlier request means only the latest response updates the state.
			if (modelSubscriber != null && !modelSubscriber.isDisposed()) {
				modelSubscriber.dispose();
				modelSubscriber = null;
			}

			modelSubscriber = new ModelSubscriber<UserPowerInfo>() {
				@Override
				public void onSuccess(UserPowerInfo data) {
					// Cleared so the next call does not try to dispose a finished subscriber.
					modelSubscriber = null;
					mPowerInfo = data;
					mCurrentPower = data.getPower();
					mMaxPower = data.getMax_power();

					if (data != null) {
						setPowerConsumeValue(data.getPowerConfig());
						setPostsLimit(data.getPostsLimit());
					}

					notifyUserPowerChanged();
					// Passing true makes the countdown start from the server's power_recover_time
					// seconds.
					startPowerCountDownTimer(true);
				}

				@Override
				public void onFailure(String errorCode) {
					modelSubscriber = null;
					// An invalid-token code hands the top activity to SessionHelper.tokenExpired
					// when it is a FragmentActivity; other failures are only logged and leave the
					// state unchanged.
					if (ResponseCode.isInValidToken(errorCode)) {
						Activity topActivity = ActivityUtils.getTopActivity();
						if (topActivity instanceof FragmentActivity) {
							SessionHelper.tokenExpired((FragmentActivity) topActivity, null);
						}
					}
					LogUtils.e("PhotoLikeManager getUserPowerInfo error");
				}
			};

			// The request runs on the io scheduler and the callbacks run on the main thread, so
			// fields and listeners are touched from the main thread.
			mAccountService.getUserPowerInfo()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(modelSubscriber);

		}
	}

	private void setPowerConsumeValue(UserPowerConfig config) {
		mPowerConsumeMap.put(0, config.getPostConsume());
		mPowerConsumeMap.put(1, config.getCommentConsume());
		mPowerConsumeMap.put(2, config.getLikeConsume());
		mPowerConsumeMap.put(3, config.getTransmitConsume());
		mPowerConsumeMap.put(4, config.getLikeCommentConsume());
	}

	/**
	 * 消耗能量值
	 */
	public void consumeUserPower(int consumeType) {
		// An unknown type, or a cost above the current power, leaves everything unchanged. For
		// example, with power 4 and a like cost of 3, power becomes 1.
		if (!canConsumeUserPower(consumeType)) {
			return;
		}
		mCurrentPower -= mPowerConsumeMap.get(consumeType);
		if (mCurrentPower < 0) {
			mCurrentPower = 0;
		}
		notifyUserPowerChanged();
		startPowerCountDownTimer(false);
	}

	/**
	 * 恢复能量值
	 */
	public void restoreUserPower(int consumeType) {
		// Uses the same guard as consuming, so a restore applies only when the current power is at
		// least the cost.
		if (!canConsumeUserPower(consumeType)) {
			return;
		}
		mCurrentPower += mPowerConsumeMap.get(consumeType);

		// Capped at the maximum. For example, current 9, max 10 and cost 3 gives 10.
		if (mCurrentPower > mMaxPower) {
			mCurrentPower = mMaxPower;
		}

		notifyUserPowerChanged();
		startPowerCountDownTimer(false);
	}

	/**
	 * 能否消耗用户能量值
	 *
	 * @return true可以消耗能量值 false不可以消耗能量值
	 */
	public boolean canConsumeUserPower(int consumeType) {
		// The default of -1 separates a missing type from a real cost; a cost of 0 always passes
		// once power is at least 0.
		int consumeValue = mPowerConsumeMap.get(consumeType, -1);
		if (consumeValue == -1) {
			return false;
		}
		return consumeValue <= mCurrentPower;
	}

	public int getConsumeValueByType(int type) {
		int oldConsumeValue = mPowerConsumeMap.get(type, -1);
		if (oldConsumeValue == -1) {
			// A type missing from both maps yields 0, the default of SparseIntArray.get.
			return mDefaultPowerConsumeMap.get(type);
		}
		return mPowerConsumeMap.get(type);
	}

	/**
	 * 获取当前能量值
	 */
	public int getCurrentPower() {
		return mCurrentPower;
	}

	public int getMaxPower() {
		return mMaxPower;
	}

	/**
	 * 获取用户能量值图标
	 * res返回的是小图
	 *
	 * @return 图标的ResId
	 */
	public int getUserPowerResId() {
		if (mCurrentPower == UNKNOW_POWER || mCurrentPower == -1) {
			return R.drawable.user_power_percent_0_icon;
		}
		// The ratio is bucketed in 20% steps. For example, 7/10 = 0.7 falls in the 80 icon and
		// 10/10 gives 100. A max of 0 produces Infinity or NaN, and both fail every earlier test,
		// so they reach the 100 icon.
		float percent = (float) mCurrentPower / mMaxPower;
		if (percent <= 0) {
			return R.drawable.user_power_percent_0_icon;
		} else if (percent > 0f && percent <= 0.2f) {
			return R.drawable.user_power_percent_20_icon;
		} else if (percent > 0.2f && percent <= 0.40f) {
			return R.drawable.user_power_percent_40_icon;
		} else if (percent > 0.4f && percent <= 0.60f) {
			return R.drawable.user_power_percent_60_icon;
		} else if (percent > 0.6f && percent <= 0.80f) {
			return R.drawable.user_power_percent_80_icon;
		} else {
			return R.drawable.user_power_percent_100_icon;
		}
	}

	/**
	 * 获取用户能量值大图
	 */
	public int getUserPowerHiResId() {
		if (mCurrentPower == UNKNOW_POWER || mCurrentPower == -1) {
			return R.drawable.user_power_percent_0_icon_hi;
		}
		// Same buckets as getUserPowerResId, mapped to the large drawables.
		float percent = (float) mCurrentPower / mMaxPower;
		if (percent <= 0f) {
			return R.drawable.user_power_percent_0_icon_hi;
		} else if (percent > 0f && percent <= 0.2f) {
			return R.drawable.user_power_percent_20_icon_hi;
		} else if (percent > 0.2f && percent <= 0.4f) {
			return R.drawable.user_power_percent_40_icon_hi;
		} else if (percent > 0.4f && percent <= 0.6f) {
			return R.drawable.user_power_percent_60_icon_hi;
		} else if (percent > 0.6f && percent <= 0.8f) {
			return R.drawable.user_power_percent_80_icon_hi;
		} else {
			return R.drawable.user_power_percent_100_icon_hi;
		}
	}

	public long getCountDownMillis() {
		return mCountDownMillis;
	}

	/**
	 * Returns before touching any running timer when no config is loaded or the power is already
	 * full.
	 */
	private void startPowerCountDownTimer(boolean isLoadedFromServer) {
		if (mPowerInfo == null || mPowerInfo.getPowerConfig() == null) {
			return;
		}
		if (mCurrentPower >= mMaxPower) {
			return;
		}

		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		long second = 0;
		// Server loads use power_recover_time. Local changes resume the remaining whole seconds,
		// for example 42500 ms gives 42, or the full recover time when no countdown is left.
		if (isLoadedFromServer) {
			second = mPowerInfo.getPower_recover_time();
		} else {
			second = mCountDownMillis / 1000;
			if (mCountDownMillis <= 0) {
				second = mPowerInfo.getPowerConfig().getPowerRecoverMaxTime();
			}
		}
		// Ticks every second, and the recover time is passed on so later rounds can restart with
		// it.
		mTimer = new PowerCountDownTimer(second * 1000, 1000, mPowerInfo.getPowerConfig().getPowerRecoverMaxTime());
		mTimer.start();
	}

	MaterialDialog loadingDialog;

	public void chargePower(Context context) {
		// The modal dialog cannot be cancelled by the user and is dismissed in doFinally, whether
		// the request succeeds or fails.
		loadingDialog = new MaterialDialog.Builder(context).content(R.string.loading).progress(true, 0).build();
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		mAccountService.chargePower().doFinally(() -> {
			loadingDialog.dismiss();
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ModelSubscriber<UserPowerInfo>() {
					@Override
					public void onSuccess(UserPowerInfo newPowerInfo) throws NumberFormatException {
						// Replaces all values from the response, then notifies listeners of both
						// the value and the countdown without restarting the timer.
						mCurrentPower = newPowerInfo.getPower();
						mMaxPower = newPowerInfo.getMax_power();
						mPowerInfo = newPowerInfo;
						if (newPowerInfo != null) {
							setPowerConsumeValue(newPowerInfo.getPowerConfig());
							PixbeToastUtils.showShort(R.string.charge_power_success);
							setPostsLimit(newPowerInfo.getPostsLimit());
						}
						notifyUserPowerChanged();
						updatePowerCountDown();
					}

					@Override
					public void onFailure(String errorCode) {
						// Failures only show a toast chosen by the error code; the state is
						// unchanged.
						PixbeToastUtils.showToastByCode(mContext, errorCode);
					}
				});
	}

	public int getEnergyVoucher() {
		// Returns 0 before any power info is loaded.
		return mPowerInfo != null ? mPowerInfo.getEnergyVoucher() : 0;
	}

	public UserPowerInfo getPowerInfo() {
		return mPowerInfo;
	}

	/**
	 * Updates the outer manager's fields directly, so it always acts on the manager's current
	 * values.
	 */
	private class PowerCountDownTimer extends CountDownTimer {
		private long powerRecoverMaxSecond;

		/**
		 * @param millisInFuture    The number of millis in the future from the call
		 *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
		 *                          is called.
		 * @param countDownInterval The interval along the way to receive
		 *                          {@link #onTick(long)} callbacks.
		 */
		public PowerCountDownTimer(long millisInFuture, long countDownInterval, long powerRecoverMaxSecond) {
			super(millisInFuture, countDownInterval);
			this.powerRecoverMaxSecond = powerRecoverMaxSecond;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Stored so listeners and a later restart can read the remaining time.
			mCountDownMillis = millisUntilFinished;
			updatePowerCountDown();
		}

		@Override
		public void onFinish() {
			// Each completed round adds exactly one point, never beyond the maximum.
			if (mCurrentPower < mMaxPower) {
				mCurrentPower++;
			}
			notifyUserPowerChanged();
			if (mTimer != null) {
				mTimer.cancel();
				mTimer = null;
			}

			// Starts the next round with the full recover time. For example, max 10 and current 8
			// take two more rounds.
			if (mCurrentPower < mMaxPower) {
				mTimer = new PowerCountDownTimer(powerRecoverMaxSecond * 1000, 1000, powerRecoverMaxSecond);
				mTimer.start();
			}
		}
	}

	public interface UserPowerListener {
		/**
		 * 当用户能量值发生改变时调用
		 */
		void notifyUserPowerChange();

		/**
		 * 倒计时改变时刷新
		 */
		void updatePowerCountDown();
	}
}
