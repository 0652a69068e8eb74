package com.caldebex.photon.model.base;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.http.HttpClient;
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
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import okhttp3.HttpUrl;

/**
 * The S3 client of the uploads: credentials from AWSMobileClient, region from the
 * "S3TransferUtility" section of its configuration. With the base-URL setting on, S3's and
 * Cognito's calls go, in plain HTTP, through the server the setting names as their proxy, and the
 * credentials come from Cognito's identity pool through it.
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
                AWSCredentialsProvider credentials = AWSMobileClient.getInstance();
                ClientConfiguration clientConfiguration = new ClientConfiguration();
                HttpClient httpClient = new UrlHttpClient(clientConfiguration);
                if (SharePreferenceUtils.getHasChangeUrl(context)) {
                    HttpUrl server = HttpUrl.get(Constant.BASE_URL);
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.host(), server.port()));
                    clientConfiguration.setProtocol(Protocol.HTTP);
                    httpClient = new UrlHttpClient(clientConfiguration) {
                        @Override
                        protected HttpURLConnection getUrlConnection(URL url) throws IOException {
                            return (HttpURLConnection) url.openConnection(proxy);
                        }
                    };
                    String poolId = new AWSConfiguration(context).optJsonObject("CredentialsProvider")
                            .optJSONObject("CognitoIdentity").optJSONObject("Default").optString("PoolId");
                    credentials = new CognitoCredentialsProvider(null, poolId, null, null, new AmazonCognitoIdentityClient(
                            new StaticCredentialsProvider(new AnonymousAWSCredentials()), clientConfiguration, httpClient), null);
                }
                sS3Client = new AmazonS3Client(credentials, Region.getRegion(region), clientConfiguration, httpClient);
            }
            return sS3Client;
        }
    }
}
