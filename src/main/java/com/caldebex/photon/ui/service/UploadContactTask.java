package com.caldebex.photon.ui.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.db.entity.PhoneBean;
import com.caldebex.photon.model.api.service.ContactService;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.utils.Constant;
import com.caldebex.photon.utils.PhoneUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * Uploads the phone's contacts (RSA-encrypted, as the contacts screen does) when the contacts
 * permission is granted and they were not uploaded yet, or always when forced. The parameter
 * names the screen it starts from.
 */
public class UploadContactTask extends AsyncTask<String, Void, Boolean> {

    private final boolean mForce;

    public UploadContactTask(boolean force) {
        mForce = force;
    }

    @Override
    protected Boolean doInBackground(String... from) {
        Context context = Utils.getApp();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || (!mForce && SharePreferenceUtils.getPhoneHasUpload(context)) || !NetworkUtils.isConnected()) {
            return false;
        }
        try {
            List<PhoneBean> telList = new PhoneUtil(context).getPhone();
            ContactService service = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                    .obtainRetrofitService(ContactService.class);
            BaseResponseBean<?> response = service.uploadTelBook(PixgramUtils.encryptByPublicKey(new Gson().toJson(telList),
                    Constant.RSA_PUBLIC_KEY)).blockingFirst();
            boolean success = "000".equals(response.getCode());
            if (success) {
                SharePreferenceUtils.setPhoneHasUpload(context, true);
                AnalyticsUtils.getInstance().logEvent("Contact_Upload", "From", from.length > 0 ? from[0] : null);
            }
            return success;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
