package com.caldebex.photon.model.base;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;

import org.json.JSONObject;

/**
 * The S3 client of the uploads: credentials from AWSMobileClient, region from the
 * "S3TransferUtility" section of its configuration.
 */
public class Util {

    private static final String DEFAULT_REGION = "us-east-1";
    private static AmazonS3Client sS3Client;

    public AmazonS3Client getS3Client(Context context) {
        synchronized (Util.class) {
            if (sS3Client == null) {
                String region = DEFAULT_REGION;
                AWSConfiguration configuration = AWSMobileClient.getInstance().getConfiguration();
                JSONObject s3 = configuration == null ? null : configuration.optJsonObject("S3TransferUtility");
                if (s3 != null) {
                    region = s3.optString("Region", DEFAULT_REGION);
                }
                sS3Client = new AmazonS3Client(AWSMobileClient.getInstance(), Region.getRegion(region));
            }
            return sS3Client;
        }
    }
}
