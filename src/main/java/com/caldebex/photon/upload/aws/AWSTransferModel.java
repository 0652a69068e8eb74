/*
 * Base for AWS uploaders. It lazily builds one S3 TransferUtility per instance from the shared
 * AWSMobileClient configuration, an S3 client from Util and a single-thread transfer pool. It also
 * reads the bucket name from that same configuration. Subclasses obtain the utility through
 * getTransferUtility.
 */
package com.caldebex.photon.upload.aws;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions;
import com.caldebex.photon.model.base.Util;
import com.caldebex.photon.utils.JsonUtils;

public abstract class AWSTransferModel {

    private TransferUtility mTransferUtility;

    private TransferUtility getDynamicTransferUitlity(Context context) {
        final Util util = new Util();

        TransferUtilityOptions options = new TransferUtilityOptions();
        // One thread means transfers queued on this utility run one at a time.
        options.setTransferThreadPoolSize(1);

        final TransferUtility transferUtility = TransferUtility
                .builder()
                .context(context)
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .s3Client(util.getS3Client(context))
                .transferUtilityOptions(options)
                .build();
        return transferUtility;
    }

    protected TransferUtility getTransferUtility(Context context) {
        // Built on the first call and reused afterwards, so the context passed later is ignored.
        if (mTransferUtility == null) {
            mTransferUtility = getDynamicTransferUitlity(context);
        }
        return mTransferUtility;
    }

    protected String getBucket() {
        return JsonUtils.getBucket(AWSMobileClient.getInstance().getConfiguration());
    }
}
