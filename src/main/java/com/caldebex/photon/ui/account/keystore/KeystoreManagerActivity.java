/*
 * Shows the keystore state in a one-row list and lets the user end trusteeship. onCreate puts the
 * private key and password from the launching intent, and the trusteeship flag from the session,
 * into mStateItem, which the inner StateAdapter reads on every bind. Unchecking the switch starts
 * KeystoreCloseActivity for a result. onActivityResult then clears the flag in both the stored
 * user info and mStateItem, and re-binds the row so the switch matches the state.
 */
package com.caldebex.photon.ui.account.keystore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.databinding.ActivityKeystoreManagerLayoutBinding;
import com.caldebex.photon.databinding.KeystoreStateItemLayoutBinding;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.keystore.activity.KeystoreCloseActivity;

/**
 * The account keystore: whether the private key is in trusteeship, the key itself while it is,
 * and a switch that closes the trusteeship through KeystoreCloseActivity.
 */
public class KeystoreManagerActivity extends AppCompatActivity {

    /**
     * Extra keys shared by startKeystoreActivity and onCreate; both sides must use the same
     * strings, or the extras read back as null.
     */
    private static final String EXTRA_PRIVATE_KEY = "privateKey.extra";
    private static final String EXTRA_PASSWORD = "password.extra";
    /**
     * Request code that onActivityResult matches to recognise the result of the close flow.
     */
    private static final int REQUEST_CODE_CLOSE = 1;

    /**
     * Starts the screen without asking for a result. Either extra may be null, and onCreate and
     * closeTrusteeship cope with that.
     */
    public static void startKeystoreActivity(Activity activity, String privateKey, String password) {
        Intent intent = new Intent(activity, KeystoreManagerActivity.class);
        intent.putExtra(EXTRA_PRIVATE_KEY, privateKey);
        intent.putExtra(EXTRA_PASSWORD, password);
        activity.startActivity(intent);
    }

    /**
     * Row state read on every bind; it is built in onCreate before the adapter is attached.
     */
    private KeystoreStateItem mStateItem;
    private String mPassword;
    private final StateAdapter mAdapter = new StateAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The private key is shown in plain text, so screenshots and recents thumbnails are blocked.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ActivityKeystoreManagerLayoutBinding binding = ActivityKeystoreManagerLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appbarLayout.toolbar.setNavigationIcon(R.drawable.back_icon);
        binding.appbarLayout.toolbar.setTitle("");
        binding.appbarLayout.toolbarTitle.setText(R.string.user_setting_keystore);
        setSupportActionBar(binding.appbarLayout.toolbar);
        binding.appbarLayout.toolbar.setNavigationOnClickListener(v -> finish());

        // A missing password extra stays null here and becomes an empty string only when
        // closeTrusteeship passes it on.
        mPassword = getIntent().getStringExtra(EXTRA_PASSWORD);
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        // A missing session user counts as no trusteeship, so the row shows the switch off and
        // disabled.
        mStateItem = new KeystoreStateItem(userInfo != null && userInfo.isTrusteeship(),
                getIntent().getStringExtra(EXTRA_PRIVATE_KEY));

        // The adapter is attached only after mStateItem is set, because the first bind reads it.
        binding.keystoreRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.keystoreRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful close changes state. The stored user info is updated and saved so
        // other screens that read the session see trusteeship off, and mStateItem follows so the
        // row re-binds as closed.
        if (requestCode == REQUEST_CODE_CLOSE && resultCode == RESULT_OK) {
            UserInfoDetail userInfo = Session.tryToGetUserInfo();
            if (userInfo != null) {
                userInfo.setTrusteeship(false);
                Session.setUserInfoDetail(this, userInfo);
            }
            mStateItem.setTrusteeship(false);
        }
        // A cancelled close leaves the switch on again.
        mAdapter.notifyDataSetChanged();
    }

    private void closeTrusteeship() {
        // The private key comes from mStateItem, and a null password is sent as an empty string.
        startActivityForResult(KeystoreCloseActivity.getIntent(this, mStateItem.getPrivateKey(),
                mPassword == null ? "" : mPassword), REQUEST_CODE_CLOSE);
    }

    private class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateViewHolder> {

        @NonNull
        @Override
        public StateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StateViewHolder(KeystoreStateItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StateViewHolder holder, int position) {
            // The key is shown only when the flag is set and a key was passed. For example, a
            // trusteeship account opened without the key extra gets the switch off, the switch
            // disabled and the text hidden.
            boolean trusteeship = mStateItem.isTrusteeship() && mStateItem.getPrivateKey() != null;
            holder.binding.keystoreTextView.setText(trusteeship ? mStateItem.getPrivateKey() : "");
            holder.binding.keystoreTextView.setVisibility(trusteeship ? View.VISIBLE : View.GONE);
            // The old listener is removed before setChecked. Otherwise setChecked(false) after a
            // successful close would fire it and start the close flow again.
            holder.binding.switchBtn.setOnCheckedChangeListener(null);
            holder.binding.switchBtn.setChecked(trusteeship);
            holder.binding.switchBtn.setText(trusteeship ? R.string.account_keystore_state_open_text
                    : R.string.account_keystore_state_close_text);
            // Only closing is done here; the trusteeship is opened from the settings screen.
            holder.binding.switchBtn.setEnabled(trusteeship);
            // Only unchecking acts; checking is ignored.
            holder.binding.switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    closeTrusteeship();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The list always has exactly one row, the state row.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The single row takes its type from mStateItem; onCreateViewHolder ignores viewType
            // and inflates the same layout.
            return mStateItem.getItemType();
        }

        class StateViewHolder extends RecyclerView.ViewHolder {
            final KeystoreStateItemLayoutBinding binding;

            StateViewHolder(KeystoreStateItemLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
