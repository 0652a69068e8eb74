/*
 * Builds one AmazonS3Client per process under a lock and returns that same instance on every later
 * call. Which HTTP client and which credentials provider to use is decided only on the first call.
 * After that, changing the URL preference has no effect until the process restarts. When
 * redirecting, the S3 client and the Cognito client share one ClientConfiguration and one
 * HttpClient.
 */
package com.caldebex.photon.model.base;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.http.HttpClient;
import com.amazonaws.http.HttpRequest;
import com.amazonaws.http.HttpResponse;
import com.amazonaws.http.UrlHttpClient;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.regions.Region;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.caldebex.photon.utils.Constant;
import com.caldebex.photon.utils.SharePreferenceUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * The S3 client of the uploads: credentials from AWSMobileClient, region from the
 * "S3TransferUtility" section of its configuration. With the base-URL setting on, S3's and
 * Cognito's calls go to the server the setting names (header X-Forwarded-Host naming the host they
 * were for), and the credentials come from Cognito's identity pool through it.
 */
public class Util {

    /**
     * Used when there is no configuration, no S3TransferUtility section, or no Region key inside
     * it.
     */
    private static final String DEFAULT_REGION = "us-east-1";
    /**
     * Static, so it is shared by every Util instance; it is written only inside the lock in
     * getS3Client.
     */
    private static AmazonS3Client sS3Client;

    /**
     * context is used only on the first call, for the preference and the configuration file; later
     * calls ignore it.
     */
    public AmazonS3Client getS3Client(Context context) {
        // Locking on the class rather than on this makes the check and set of the static field
        // atomic across all instances.
        synchronized (Util.class) {
            if (sS3Client == null) {
                String region = DEFAULT_REGION;
                AWSConfiguration configuration = AWSMobileClient.getInstance().getConfiguration();
                // A missing configuration or a missing section both leave the region at the
                // default.
                JSONObject s3 = configuration == null ? null : configuration.optJsonObject("S3TransferUtility");
                if (s3 != null) {
                    region = s3.optString("Region", DEFAULT_REGION);
                }
                // AWSMobileClient itself is the credentials provider unless the redirect branch
                // replaces it.
                AWSCredentialsProvider credentials = AWSMobileClient.getInstance();
                ClientConfiguration clientConfiguration = new ClientConfiguration();
                // The transport that actually sends requests; the wrapper below delegates to it.
                HttpClient urlHttpClient = new UrlHttpClient(clientConfiguration);
                HttpClient httpClient = urlHttpClient;
                if (SharePreferenceUtils.getHasChangeUrl(context)) {
                    // Parsed once, outside the wrapper, so every request reuses the same scheme,
                    // host and port; HttpUrl.get throws if BASE_URL is not a valid http or https
                    // URL.
                    HttpUrl server = HttpUrl.get(Constant.BASE_URL);
                    httpClient = new HttpClient() {
                        @Override
                        public HttpResponse execute(HttpRequest request) throws IOException {
                            // Copied into a new HashMap so the incoming request's header map is
                            // not changed.
                            Map<String, String> headers = new HashMap<>(request.getHeaders());
                            // Records the host the call was addressed to before it is replaced;
                            // put overwrites any header already there.
                            headers.put("X-Forwarded-Host", request.getUri().getHost());
                            HttpRequest forwarded = new HttpRequest(request.getMethod(), HttpUrl.get(request.getUri()).newBuilder()
                                    .scheme(server.scheme()).host(server.host()).port(server.port()).build().uri(), headers, request.getContent());
                            // The streaming flag is not a constructor argument, so it is copied
                            // separately.
                            forwarded.setStreaming(request.isStreaming());
                            return urlHttpClient.execute(forwarded);
                        }

                        @Override
                        public void shutdown() {
                            // The wrapper holds no connections of its own, so shutdown passes
                            // straight through.
                            urlHttpClient.shutdown();
                        }
                    };
                    // The pool id is read along the CredentialsProvider, CognitoIdentity, Default
                    // path of a freshly loaded configuration.
                    String poolId = new AWSConfiguration(context).optJsonObject("CredentialsProvider")
                            .optJSONObject("CognitoIdentity").optJSONObject("Default").optString("PoolId");
                    // Cognito's own calls use anonymous credentials and the same redirecting
                    // httpClient, so they reach the configured server too.
                    credentials = new CognitoCredentialsProvider(null, poolId, null, null, new AmazonCognitoIdentityClient(
                            new StaticCredentialsProvider(new AnonymousAWSCredentials()), clientConfiguration, httpClient), null);
                }
                // Combines whichever credentials and HTTP client were chosen above with the
                // resolved region.
                sS3Client = new AmazonS3Client(credentials, Region.getRegion(region), clientConfiguration, httpClient);
            }
            return sS3Client;
        }
    }
}
