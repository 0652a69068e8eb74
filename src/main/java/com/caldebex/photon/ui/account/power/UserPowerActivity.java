/*
 * Screen for the user's energy: current over maximum power, the voucher count and the power each
 * voucher adds, a countdown to the next refill, a VIP upsell, and an embedded rules web page.
 * Power data comes from the UserPowerManager singleton. The activity registers as its listener in
 * initData, re-renders on notifyUserPowerChange and updatePowerCountDown, and unregisters in
 * onDestroy. VIP changes arrive as an event bus message and re-evaluate which controls show. The
 * WebView reports its content height back through a JavaScript bridge so it can be sized inside
 * the scroll view. mIsActive blocks WebView and bridge callbacks that arrive after destroy.
 */
package com.caldebex.photon.ui.account.power;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.I18nUrl;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;

import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;

public class UserPowerActivity extends BaseActivity implements UserPowerManager.UserPowerListener {

    @BindView(R.id.fl_app_bar) FrameLayout mAppBarLayout;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.btn_right) TextView mConsumeRecordBtn;
    @BindView(R.id.scroll_view) NestedScrollView mScrollView;
    @BindView(R.id.web_view) WebView mWebView;
    @BindView(R.id.state_view) MultiStateView mStateView;
    @BindView(R.id.retry_btn) Button mRetryBtn;
    @BindView(R.id.pb_current_power) ImageView pbCurrentPower;
    @BindView(R.id.product_power_percent) TextView powerPercent;
    @BindView(R.id.tv_current_time) TextView tvCurrentTime;
    @BindView(R.id.charge_power) Button mChargeButton;
    @BindView(R.id.rela_ticket)
    LinearLayout mRelaTicket;
    @BindView(R.id.tv_ticket_count)
    TextView mVoucherCountText;
    @BindView(R.id.tv_increase)
    TextView mVoucherPoweCountText;
    @BindView(R.id.txt_vip_title)
    TextView mVipTitle;
    @BindView(R.id.tv_open_vip)
    TextView mOpenTextView;
    @BindView(R.id.txt_vip_subtitle)
    TextView mVipSubTitle;
    @BindView(R.id.viplayout)
    RelativeLayout mVipLayout;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * The same name registers the bridge object and is used in the script injected after each page
     * finishes, so both must stay in step.
     */
    private final String JS_HANDLER_OBJECT_NAME = "JSHandler";

    /**
     * Cleared in onDestroy; WebView client callbacks and the bridge's UI-thread runnable check it
     * before touching views.
     */
    private boolean mIsActive;
    /**
     * Built on the first overflow warning and reused for later ones.
     */
    private MaterialDialog energySpillingDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_power2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIsActive = true;
        mAppBarLayout.setBackgroundColor(Color.TRANSPARENT);
        toolbarTitle.setText(R.string.user_power_title);
        back.setOnClickListener(v -> finish());
        mConsumeRecordBtn.setText(R.string.user_power_record_page_title);
        mConsumeRecordBtn.setVisibility(View.VISIBLE);

        setupView();
        setUserPowerInfo();
        // The cached values are rendered first, and may be the -1 "unknown" markers; the listener
        // is registered before the fetch so its result reaches notifyUserPowerChange.
        setCountDown();
        UserPowerManager.getInstance(this).registerPowerListener(this);
        UserPowerManager.getInstance(this).getUserPowerInfo();
        checkVisibleView();
    }

    /**
     * Shows either the voucher row and charge button, or the VIP upsell. The upsell is used only
     * when the user has no voucher and is not VIP.
     */
    private void checkVisibleView() {
        int energyVoucher = UserPowerManager.getInstance(this).getEnergyVoucher();
        if (energyVoucher <= 0 && !VipManager.getInstance(this).checkVipstatus()) {
            mRelaTicket.setVisibility(View.GONE);
            mChargeButton.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            // The "Show" event is logged only when the upsell goes from hidden to visible, so
            // repeated calls don't log it again.
            if (mVipLayout.getVisibility() == View.GONE) {
                AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Show", "[energy_detail]_[" + (VipManager.getInstance(this).getVipStatus() == 0 ? 0 : 1) + "]");
            }
            mVipLayout.setVisibility(View.VISIBLE);

            // status 2: subscription expired
            if (VipManager.getInstance(this).getVipStatus() == 2) {
                mVipTitle.setText(R.string.user_power_rennew);
                mOpenTextView.setText(R.string.renew_now);
            } else {
                mVipTitle.setText(R.string.vip_subscribe);
                mOpenTextView.setText(R.string.subscribe_now);
            }
            mVipSubTitle.setText(R.string.user_power_vip_subtitle);
        } else {
            mRelaTicket.setVisibility(View.VISIBLE);
            mChargeButton.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mVipLayout.setVisibility(View.GONE);
        }

        // The same condition picks the charge button text; in the upsell case the button is hidden
        // by the branch above.
        if (energyVoucher <= 0 && !VipManager.getInstance(this).checkVipstatus()) {
            mChargeButton.setText(R.string.subscribe_now);
        } else {
            mChargeButton.setText(R.string.user_power_top_up);
        }
    }

    private void setupView() {
        mRetryBtn.setOnClickListener(v -> beginLoadUrl());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // The page can call JSHandler.resize, which sizes the WebView to its content.
        mWebView.addJavascriptInterface(new JsHandler(), JS_HANDLER_OBJECT_NAME);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setSavePassword(false);
        // The rules page is always fetched from the network, never served from the WebView cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        LogUtils.e("UserPowerActivity  new UA  = " + PixgramUtils.addAndroidWebUA(mWebView));
        // Registers the token for the rules URL before the first load; each later navigation does
        // the same in shouldOverrideUrlLoading.
        PixgramUtils.registerTokenToWeb(getUserPowerUrl());
        mWebView.setWebViewClient(new WebViewClient() {
            // Error flag for the current page load: reset when a page starts, set by
            // onReceivedError, and read when the page finishes to pick the error or content state.
            private boolean haveError;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PixgramUtils.registerTokenToWeb(url);
                // Returning false lets the WebView load the URL itself, once the token has been
                // registered for it.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mIsActive) {
                    return;
                }
                if (haveError) {
                    mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                } else {
                    mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                // Sends the body height in CSS pixels to the bridge; JsHandler.resize converts it
                // to device pixels.
                mWebView.loadUrl("javascript:" + JS_HANDLER_OBJECT_NAME + ".resize(document.body.getBoundingClientRect().height)");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!mIsActive){
                    return;
                }
                haveError = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!mIsActive) {
                    return;
                }
                haveError = false;
                mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });
        beginLoadUrl();
    }

    private void beginLoadUrl() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        PixgramUtils.loadHeaderWeb(mWebView, getUserPowerUrl());
    }

    private String getUserPowerUrl() {
        return I18nUrl.parseBaseUrl(false, "energy-rule");
    }

    private void setUserPowerInfo() {
        int currentPower = UserPowerManager.getInstance(this).getCurrentPower();
        int maxPower = UserPowerManager.getInstance(this).getMaxPower();
        int energyVoucher = UserPowerManager.getInstance(this).getEnergyVoucher();
        // -1 from the manager marks an unknown value; either one unknown shows "--/--" and skips
        // the voucher texts.
        if(currentPower != -1 && maxPower != -1) {
            String sourcePower = currentPower + "/" + maxPower;
            int startIndex = 0;
            // For 45/100 the end index is 2, so the red span covers only "45".
            int endIndex = String.valueOf(currentPower).length();
            startIndex += endIndex;
            SpannableStringBuilder builder = new SpannableStringBuilder(sourcePower);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff4343)), 0, startIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            powerPercent.setText(builder);

            // The plural quantity is 1 when there are no vouchers and 0 otherwise, so that flag
            // picks the plural form; the actual count is passed as the format argument.
            String ticketCount = getResources().getQuantityString(R.plurals.user_power_coupons, energyVoucher == 0 ? 1 : 0, energyVoucher);
            SpannableString ticketSpan = new SpannableString(ticketCount);
            // Draws the leading characters, as many as the voucher number has digits, at 30sp.
            // This expects the formatted text to begin with the number. getSize measures with the
            // same 30sp paint and leaves the font metrics alone.
            ticketSpan.setSpan(new ReplacementSpan() {
                @Override
                public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                    CharSequence size = text.subSequence(start, end);
                    Paint textPaint = new TextPaint();
                    textPaint.setTextSize(SizeUtils.sp2px(30));
                    return (int) textPaint.measureText(size.toString());
                }

                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                    CharSequence size = text.subSequence(start, end);
                    Paint numberPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    numberPaint.setTextSize(SizeUtils.sp2px(30));
                    Paint.FontMetricsInt fontMetricsInt = numberPaint.getFontMetricsInt();
                    // Centers the enlarged digits on the line. Drawn at baseline y, the glyph box
                    // center is y + (ascent + descent) / 2; subtracting its offset from the line
                    // center (top + bottom) / 2 shifts the baseline. Example: top 0, bottom 100, y
                    // 80, ascent -40, descent 10 gives glyph center 65, line center 50, and
                    // baseline 65.
                    float transY =  y - ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2.0f - ((top + bottom) / 2.0f));
                    canvas.drawText(size.toString(), x, transY, numberPaint);
                }
            }, 0, String.valueOf(energyVoucher).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mVoucherCountText.setText(ticketSpan);

            // 30 power per voucher unless the VIP config gives another value; checkAndChargePower
            // uses the same default and source.
            int numberIncrease = 30;
            if (ConfigManager.getInstance(this).getConfigInfo() != null && ConfigManager.getInstance(this).getConfigInfo().getVipConfig() != null) {
                numberIncrease = ConfigManager.getInstance(this).getConfigInfo().getVipConfig().getEnergy_voucher_to_power();
            }
            SpannableString powerSpan = new SpannableString(getString(R.string.power_voucher_count, numberIncrease));
            powerSpan.setSpan(new ReplacementSpan() {
                @Override
                public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                    CharSequence size = text.subSequence(start, end);
                    Paint textPaint = new TextPaint();
                    textPaint.setTextSize(SizeUtils.sp2px(30));
                    return (int) textPaint.measureText(size.toString());
                }

                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                    CharSequence size = text.subSequence(start, end);
                    Paint numberPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    numberPaint.setTextSize(SizeUtils.sp2px(30));
                    Paint.FontMetricsInt fontMetricsInt = numberPaint.getFontMetricsInt();
                    float transY =  y - ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2.0f - ((top + bottom) / 2.0f));
                    canvas.drawText(size.toString(), x, transY, numberPaint);
                }
            }, 0, String.valueOf(numberIncrease).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mVoucherPoweCountText.setText(powerSpan);
            // The voucher count may have changed, so the choice between the voucher row and the
            // upsell is made again.
            checkVisibleView();
        } else {
            powerPercent.setText("--/--");
        }
        // Set on both branches, including when the power values are unknown.
        pbCurrentPower.setImageResource(UserPowerManager.getInstance(this).getUserPowerHiResId());
    }

    private void setCountDown() {
        int currentPower = UserPowerManager.getInstance(this).getCurrentPower();
        int maxPower = UserPowerManager.getInstance(this).getMaxPower();
        if(currentPower != -1 && maxPower != -1) {
            // With unknown values the countdown is hidden; a full bar shows the full text instead
            // of a time.
            if(currentPower >= maxPower) {
                tvCurrentTime.setVisibility(View.VISIBLE);
                tvCurrentTime.setText(R.string.user_power_full_text);
            } else {
                tvCurrentTime.setVisibility(View.VISIBLE);
                // Milliseconds become whole seconds; formatTime turns 125 into "2m5s".
                long countdownInSecond = UserPowerManager.getInstance(this).getCountDownMillis() / 1000;
                String countdownStr = formatTime(countdownInSecond);
                String noFullStr = getString(R.string.user_power_no_full_text, countdownStr);
                try {
                    int startIndex;
                    int endIndex;
                    SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
                    ssBuilder.append(noFullStr);

                    // If the resource string doesn't contain the countdown text, indexOf gives -1
                    // and setSpan throws. The catch then shows the text without color.
                    startIndex = noFullStr.indexOf(countdownStr);
                    endIndex = startIndex + countdownStr.length();
                    ssBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff4343)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    tvCurrentTime.setText(ssBuilder);
                } catch (Exception ex) {
                    tvCurrentTime.setText(noFullStr);
                }
            }
        } else {
            tvCurrentTime.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_right, R.id.charge_power, R.id.viplayout})
    void oncClick(View v) {
        int id = v.getId();
        if (id == com.valvarel.pixbe.R.id.btn_right) {
            startActivity(new Intent(this, PowerConsumpeActivity.class));
        } else if (id == R.id.charge_power) {
            checkAndChargePower();
        } else if (id == R.id.viplayout) {
            VipManager.getInstance(this).launchVipHome(this);
            AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Click", "[energy_detail]_[" + (VipManager.getInstance(this).getVipStatus() == 0 ? 0 : 1) + "]");
        }
    }

    private void checkAndChargePower() {
        // When safeClick returns false the click is dropped.
        if(!FastClickUtils.safeClick()) {
            return;
        }
        UserPowerManager powerManager = UserPowerManager.getInstance(this);
        // Checks run in order: a non-VIP without vouchers goes to the VIP home, and a VIP without
        // vouchers gets a toast. Only then are power levels compared.
        if (!VipManager.getInstance(this).checkVipstatus() && powerManager.getEnergyVoucher() <= 0) {
            VipManager.getInstance(this).launchVipHome(this);
            AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Click", "[energy_detail]_[" + (VipManager.getInstance(this).getVipStatus() == 0 ? 0 : 1) + "]");
            return;
        }
        if (powerManager.getEnergyVoucher() <= 0){
            PixbeToastUtils.showShort(getString(R.string.no_power_coupon));
            return;
        }
        int curPower = powerManager.getCurrentPower();
        int maxPower = powerManager.getMaxPower();
        int numberIncrease = 30;
        if (ConfigManager.getInstance(this).getConfigInfo() != null && ConfigManager.getInstance(this).getConfigInfo().getVipConfig() != null) {
            numberIncrease = ConfigManager.getInstance(this).getConfigInfo().getVipConfig().getEnergy_voucher_to_power();
        }
        // Only exact equality counts as full here.
        if (curPower == maxPower) {
            PixbeToastUtils.showShort(getString(R.string.power_full));
        } else {
            // Example: 85 current plus 30 from a voucher is 115, above a max of 100, so the user
            // first confirms that power will be lost.
            if((curPower + numberIncrease) > maxPower) {
                if(energySpillingDialog == null) {
                    energySpillingDialog = new MaterialDialog.Builder(this)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    chargePower();
                                    energySpillingDialog.dismiss();
                                }
                            }).positiveText(R.string.dilog_button_top_up)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    energySpillingDialog.dismiss();
                                }
                            }).negativeText(R.string.dialog_cancle)
                            .content(R.string.dialog_charge_power).build();
                }
                energySpillingDialog.show();
            } else {
                chargePower();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in closes this screen; a successful one does nothing here.
        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data,
            new SessionHelper.LoginResultCallback() {
                @Override
                public void onResultCancel() {
                    finish();
                }

                @Override
                public void onResultOk() {

                }
            });
    }

    private void chargePower() {
        UserPowerManager.getInstance(this).chargePower(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared before unregistering so that any late WebView callback or queued resize does
        // nothing.
        mIsActive = false;
        UserPowerManager.getInstance(this).unRegisterPowerListener(this);
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void notifyUserPowerChange() {
        setUserPowerInfo();
        setCountDown();
    }

    @Override
    public void  updatePowerCountDown() {
        setCountDown();
    }

    /**
     * Seconds become "XmYs", or just "Ys" under a minute; for 59 the result is "59s", for 60 it is
     * "1m0s".
     */
    private String formatTime(long time) {
        long min = time / 60;
        long sec = time % 60;
        if (min > 0) {
            return min + "m" + sec + "s";
        } else {
            return sec + "s";
        }
    }

    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        // A user who has just become VIP triggers a refetch, whose result arrives through
        // notifyUserPowerChange. Visibility is recomputed right away in every case.
        if (VipManager.getInstance(this).checkVipstatus()) {
            UserPowerManager.getInstance(this).getUserPowerInfo();
        }
        checkVisibleView();
    }


    /**
     * Bridge object exposed to the rules page under JS_HANDLER_OBJECT_NAME; its annotated methods
     * can be called from page scripts.
     */
    private class JsHandler {
        @JavascriptInterface
        public void resize(final float height) {
            // Bridge calls arrive on a thread other than the UI thread, so the layout change is
            // posted to it.
            runOnUiThread(() -> {
                if (!mIsActive) {
                    return;
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWebView.getLayoutParams();
                // CSS pixels times density give device pixels: a height of 600 at density 3
                // becomes 1800. The cast requires the WebView's parent to be a FrameLayout.
                layoutParams.height = (int) (height * getResources().getDisplayMetrics().density);
                mWebView.setLayoutParams(layoutParams);
                // Resizing can move the scroll position, so the scroll view is put back at the
                // top.
                mScrollView.scrollTo(0, 0);
            });
        }
    }

}
