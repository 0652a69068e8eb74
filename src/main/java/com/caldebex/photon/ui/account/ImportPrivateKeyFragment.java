/*
 * Screen where the user enters a key, which is handed to a hidden WebView running the bundled
 * index.html through its importWithWif script function. The page answers through the "android"
 * JavaScript interface, either with generateKeystore carrying JSON key data or with checkMnemonic.
 * generateKeystore encrypts the owner key and then takes one of two paths. If the "ischeckkey"
 * argument is set, it returns the encrypted key to the host via checkKey. Otherwise it verifies
 * the key with the server and then passes both the typed key and the encrypted owner key to
 * onPrivateKeyCalled. The hosting activity must implement PrivateKeyListener to receive either
 * result.
 */
package com.caldebex.photon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.GenerateKey;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.VerifyTextUtils;
import com.caldebex.photon.widget.XEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class ImportPrivateKeyFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.import_private_key_input)
    XEditText mPrivateKeyInput;

    @BindView(R.id.import_private_key_next_btn)
    Button mNextBtn;

    private AccountService mAccountService;
    /**
     * Set only when the host context implements the interface and cleared on detach, so every use
     * checks it for null.
     */
    private PrivateKeyListener mPrivateKeyListener;

    private MaterialDialog mLoadingDialog;
    private WebView mWebView;
    private Handler mHandler;

    /**
     * onPrivateKeyCalled gets the trimmed input and the encrypted owner key after server
     * verification. checkKey gets only the encrypted owner key, in check mode.
     */
    public interface PrivateKeyListener {
        void onPrivateKeyCalled(String privateKey, String ownerKey);

        void checkKey(String keys);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PrivateKeyListener) {
            mPrivateKeyListener = (PrivateKeyListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPrivateKeyListener = null;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_import_private_key_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // JavaScript interface methods run on a WebView background thread, so their results are
        // posted to the main looper through this handler.
        mHandler = new Handler(Looper.getMainLooper());
        // Stays disabled until the input has non-blank text.
        mNextBtn.setEnabled(false);
        mNextBtn.setOnClickListener(this);

        mLoadingDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .build();
        // The spinner can be closed with back or an outside tap, so the user is not stuck if the
        // page never calls back.
        mLoadingDialog.setCanceledOnTouchOutside(true);
        mLoadingDialog.setCancelable(true);
        initWebView();
        mPrivateKeyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mNextBtn.setEnabled(s != null && !TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPrivateKeyInput.requestFocus();
        mPrivateKeyInput.setFocusableInTouchMode(true);

        mPrivateKeyInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyPrivateKey();
            }
            // Returning false lets the editor's default handling of the action still run.
            return false;
        });
    }

    private void initWebView() {
        // The WebView is never added to the layout; it only runs the page's script.
        mWebView = new WebView(getContext());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        String newUA = PixgramUtils.addAndroidWebUA(mWebView);
        LogUtils.e("ImportPrivateKeyFragment  new UA  = " + newUA);

        PixgramUtils.registerTokenToWeb("file:///android_asset/index.html");
        PixgramUtils.loadHeaderWeb(mWebView, "file:///android_asset/index.html");
        // Exposes this fragment to the page as window.android; only methods marked
        // @JavascriptInterface can be called from script.
        mWebView.addJavascriptInterface(this, "android");
    }

    @JavascriptInterface
    public void generateKeystore(final String keys) {
        mHandler.post(() -> {

            try {
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                GenerateKey generateKey = gson.fromJson(keys, (new TypeToken<GenerateKey>() {
                }).getType());

                final String ownerKey = PixgramUtils.encryptByPublic(generateKey.getKeys().getOwner(), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB");
                boolean isCheckKey = getArguments() != null && getArguments().getBoolean("ischeckkey", false);
                if (isCheckKey) {
                    mLoadingDialog.dismiss();
                    if (mPrivateKeyListener != null) {
                        mPrivateKeyListener.checkKey(ownerKey);
                    }
                } else {
                    verifyOwnerKey(ownerKey);
                }

            } catch (Exception e) {
                LogUtils.e("parse generate key store error");
                e.printStackTrace();
            }
        });
    }

    /**
     * Asks the server whether the encrypted owner key is valid, and the subscription is dropped
     * when the view is destroyed. On success the input is read again, trimmed and passed to the
     * listener. On failure the error code is shown as a toast.
     */
    private void verifyOwnerKey(final String ownerKey) {
        mAccountService.verifyOwnerKey(ownerKey, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mLoadingDialog.dismiss();
                        if (mPrivateKeyListener != null) {
                            String wifKey = mPrivateKeyInput.getText().toString().trim();
                            mPrivateKeyListener.onPrivateKeyCalled(wifKey, ownerKey);
                        }
                    }

                    @Override
                    public void onFailure(String errCode) {
                        mLoadingDialog.dismiss();
                        PixbeToastUtils.showToastByCode(getContext(), errCode);
                    }
                });
    }

    @JavascriptInterface
    public void checkMnemonic(boolean isVerify) {
        mHandler.post(() -> {
            mLoadingDialog.dismiss();
            PixbeToastUtils.showShort(R.string.response_error_code_4200);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.import_private_key_next_btn) {
            verifyPrivateKey();
        }
    }

    /**
     * Runs on a button click or the keyboard Done action. An empty key shows the validation hint
     * and stops before the page is called.
     */
    private void verifyPrivateKey() {
        String privateKey = mPrivateKeyInput.getText().toString().trim();
        VerifyTextUtils.VerifyResult result = new VerifyTextUtils.VerifyResult();
        VerifyTextUtils.verifyRequiredField(result, privateKey);
        if (!result.isValid) {
            PixbeToastUtils.showShort(result.hintResId);
            return;
        }
        importWithWif(privateKey);
    }

    /**
     * Shows the spinner first, and a later page callback dismisses it.
     */
    private void importWithWif(final String privateKey) {
        mLoadingDialog.show();
        mHandler.post(() -> {
            // pass the key as a quoted JS string literal so it cannot break out of the call
            mWebView.loadUrl("javascript:importWithWif( " + JSONObject.quote(privateKey) + " )");
        });
    }
}
