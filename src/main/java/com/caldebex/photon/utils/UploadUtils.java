package com.caldebex.photon.utils;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.model.base.BaseEntity;
import com.caldebex.photon.model.base.IGetDataDelegate;

import java.io.File;
import java.util.UUID;

/**
 * Uploads a local image file to S3 through the AWS Mobile client's configured bucket.
 */
public class UploadUtils {


    public static void uploadWithTransferUtility(int action, String url, Context mContext, IGetDataDelegate<BaseEntity> listener) {
        // @formatter:off
        ClientConfiguration configuration = new ClientConfiguration();
        // Failed requests get up to three retries, and connect and socket timeouts are 50 seconds
        // each, over HTTPS only.
        configuration.setMaxErrorRetry(3);
        configuration.setConnectionTimeout(50000);
        configuration.setSocketTimeout(50000);
        configuration.setProtocol(Protocol.HTTPS);

        TransferUtility transferUtility =
                TransferUtility.builder()
                        .context(mContext)
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(new AmazonS3Client(AWSMobileClient.getInstance(),configuration))
                        .build();

        // The key is "<account>/<random UUID>" plus an extension. A path containing "jpg" anywhere
        // gets ".jpg" and everything else gets ".png". For example, "a.jpeg" gives ".jpg".
        final String key = SPUtils.getInstance().getString("account") + "/" + UUID.randomUUID() + (url.contains("jpg") ? ".jpg" : ".png");
        TransferObserver uploadObserver =
                transferUtility.upload(
                        key,
                        new File(url));

        // Attach a listener to the observer to get state update and progress notifications
        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // On completion the listener gets a BaseEntity holding the key.
                if (TransferState.COMPLETED == state) {
                    BaseEntity entity = new BaseEntity();
                    entity.setKey(key);
                    listener.getDataSuccess(entity);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // If bytesTotal is 0 the float division gives NaN or infinity, which the int cast
                // turns into 0 or Integer.MAX_VALUE.
                float percentDonef = ((float)bytesCurrent/(float)bytesTotal) * 100;
                int percentDone =(int)percentDonef;

                LogUtils.e("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                        + " bytesTotal: " + bytesTotal + " " + percentDone + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
                ex.printStackTrace();
                listener.getDataFailed(ex);
            }

        });
        uploadObserver.getState();
        // @formatter:on
    }


}
