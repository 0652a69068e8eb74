package com.caldebex.photon.ui.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.model.api.service.ContactService;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.Constant;
import com.caldebex.photon.utils.PhoneUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;

/**
 * Uploads the phone's contacts (encrypted with the app's public key) so friends can be
 * recommended. Runs only with the contacts permission and a signed-in user, and once unless
 * forced; the argument names the screen that asked, for analytics.
 */
public class UploadContactTask extends AsyncTask<String, Void, Boolean> {
    private final boolean mForce;

    public UploadContactTask(boolean force) {
        this.mForce = force;
    }

    @Override
    protected Boolean doInBackground(String... from) {
        Context context = PhotonApplication.mInstance;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || !Session.isSessionOpend()
                || (!mForce && SharePreferenceUtils.getPhoneHasUpload(context))) {
            return false;
        }
        try {
            String contacts = new Gson().toJson(new PhoneUtil(context).getPhone());
            ContactService service = PhotonApplication.mInstance.getAppComponent().repositoryManager()
                    .obtainRetrofitService(ContactService.class);
            boolean success = "000".equals(service.uploadTelBook(PixgramUtils.encryptByPublicKey(contacts, Constant.RSA_PUBLIC_KEY))
                    .blockingFirst().getCode());
            if (success) {
                SharePreferenceUtils.setPhoneHasUpload(context, true);
                if (from != null && from.length > 0) {
                    AnalyticsUtils.getInstance().logEvent("Contact_Upload", "From", from[0]);
                }
            }
            return success;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
