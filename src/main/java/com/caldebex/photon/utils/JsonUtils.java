/*
 * Reads the S3 bucket name out of the AWS mobile configuration, allowing for a null configuration
 * or a missing section.
 */
package com.caldebex.photon.utils;

import com.amazonaws.mobile.config.AWSConfiguration;

import org.json.JSONObject;

/**
 * Values read from JSON configuration.
 */
public class JsonUtils {

    /**
     * The S3 bucket of the "S3TransferUtility" section; null when there is none.
     */
    public static String getBucket(AWSConfiguration configuration) {
        JSONObject s3 = configuration == null ? null : configuration.optJsonObject("S3TransferUtility");
        // optString with a null fallback returns null rather than "" when Bucket is absent.
        return s3 == null ? null : s3.optString("Bucket", null);
    }
}
