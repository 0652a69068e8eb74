/*
 * Static helpers shared across the app: locale detection and URL localization, WebView settings
 * and cookie setup, relative time and date text, JPEG compression under a byte limit, RSA and AES
 * string encryption, and several pop-ups shown over the current top activity. The class holds no
 * state of its own. Shared state lives in SPUtils and SharePreferenceUtils keys, often stamped
 * with today's date string so that an action runs once per calendar day, and in Session for the
 * signed-in account and token. Several helpers call each other: getPostShareLink ends in
 * urlLocalizable, getFriendlyTimeSpanByNow uses isYesterday, and the RSA methods use decryptBase64
 * and encryptBase64.
 */
package com.caldebex.photon.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.glide.UploadImageLoader;
import com.caldebex.photon.app.openId.OpenUDID_manager;
import com.caldebex.photon.configuration.HttpConstants;
import com.caldebex.photon.db.dao.ShareHintDao;
import com.caldebex.photon.db.database.CommonDatabase;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.PostBean;
import com.caldebex.photon.model.bean.PreViewInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.ad.HotAdsEntity;
import com.caldebex.photon.ui.adapter.posts.BasePostsListAdapter;
import com.caldebex.photon.ui.config.ConfigInfo;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.webview.WebViewActivity;
import com.caldebex.photon.widget.AspectRatioImageView;
import com.caldebex.photon.widget.TopNotifyView;
import com.caldebex.photon.widget.share.PublishGuideShareView;
import com.caldebex.photon.widget.share.PublishShareGuideWindow;
import com.caldebex.photon.widget.share.RewardViewDialog;
import com.caldebex.photon.widget.share.TopShareWeChatView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sina.weibo.sdk.share.WbShareTransActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import ru.bullyboo.encoder.Encoder;
import ru.bullyboo.encoder.methods.AES;

/**
 * Holds only static methods and constants. The private constructor below throws, so the class is
 * never instantiated, not even through reflection.
 */
@SuppressWarnings("WeakerAccess")
public class PixgramUtils {
    /**
     * Log tag used by the hot-ad check, the first-like guide and the VIP status refresh.
     */
    private static final String TAG = "PixgramUtils";

    private PixgramUtils() {
        throw new AssertionError("");
    }

    /**
     * Picks the locale the user put first. On Android N and later that is entry 0 of LocaleList,
     * and on older versions it is Locale.getDefault. It then joins language and country, as in
     * "zh-CN" or "en-US", and looks for "zh". Country codes are upper case, so in practice only
     * the language part can match.
     */
    public static boolean isChinaLanguage() {
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = LocaleList.getDefault();
            sysLocale = localeList.get(0);
        } else {
            sysLocale = Locale.getDefault();
        }
        String sysLanguage = sysLocale.getLanguage() + "-" + sysLocale.getCountry();
        return sysLanguage.contains("zh");
    }

    /**
     * Returns the two-letter segment that urlLocalizable puts in front of a URL path, "zh" for
     * Chinese locales and "en" for every other locale.
     */
    public static String localizationLanguage() {
        boolean isCn = isChinaLanguage();
        return isCn ? "zh" : "en";
    }

    /**
     * Rebuilds the URL from scheme, host, path segments and query parameters, adding the language
     * segment first. For example, "/a/b?x=1" under an English locale becomes "/en/a/b?x=1". Empty
     * input gives "", and any parsing exception returns the input unchanged. The rebuild takes the
     * host rather than the full authority, and getQueryParameter gives the first value for each
     * name.
     */
    public static String urlLocalizable(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getHost());
            String language = localizationLanguage();
            // The check covers every path segment, not just the first, so "/a/zh" is left without
            // a prefix.
            if (!uri.getPathSegments().contains(language)) {
                // path() sets the language as the first segment, and the appendPath loop below
                // adds the original segments after it.
                builder.path(language);
            }
            List<String> paths = uri.getPathSegments();

            for (String pathSegment : paths) {
                builder.appendPath(pathSegment);
            }
            for (String parameterName : queryParameterNames) {
                String parameterValue = uri.getQueryParameter(parameterName);
                builder.appendQueryParameter(parameterName, parameterValue);
            }
            return builder.build().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Reads a whole asset into a String. The buffer is sized from available() and filled by a
     * single read, and the bytes are decoded with the platform default charset. IOException from
     * opening the asset goes to the caller.
     */
    public static String openJsonFile(String fileName, Context context) throws IOException {
        InputStream is = context.getAssets().open(fileName);
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        return new String(buffer);
    }

    /**
     * Returns the installed versionName, or null if the package lookup throws.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Appends the app's user agent to the WebView's existing one, joined with ";", so that server
     * pages can tell they run inside the app. It also switches off zoom, enables DOM storage, file
     * access and the app cache, allows mixed content in compatibility mode on API 21 and later,
     * and prefers cached pages over the network. The return value is the combined user agent as
     * the WebView now reports it.
     */
    public static String addAndroidWebUA(WebView webView) {
        String oldUA = webView.getSettings().getUserAgentString();
        getShortAppVersionName();
        String newUA = HttpConstants.buildUserAgent();

        webView.getSettings().setUserAgentString(oldUA + ";" + newUA);

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        return webView.getSettings().getUserAgentString();
    }

    /**
     * Prepares cookies for a URL before it loads in the in-app browser. It clears session cookies,
     * then sets the inner-browser marker, and then sets the credential cookie only when a session
     * is open. Clearing first means a signed-out user does not keep the credential set on an
     * earlier call. Null or empty URLs are ignored.
     */
    public static void registerTokenToWeb(String url) {

        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
        } else {
            cookieManager.removeSessionCookie();
        }
        cookieManager.setCookie(url, "PixbeInnerBrowser=true");
        if (Session.isSessionOpend()) {
            String token;
            token = Session.tryToGetAccessToken();
            cookieManager.setCookie(url, "credential=" + token);
        }
        // Persists the cookies just set. API 21 and later use CookieManager.flush, and older
        // versions need CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Sets one raw cookie string for the URL and persists it the same way registerTokenToWeb does.
     * Empty URLs are ignored.
     */
    public static void setWebCookie(String url, String cookie) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        //保存到内存中.
        cookieManager.setCookie(url, cookie);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    /**
     * Loads the URL with a PBClientID header holding the OpenUDID value. When the URL has an
     * articleId query parameter, "&taskId=1" is appended. A non-empty articleId means a query
     * string already exists, so joining with "&" continues it.
     */
    public static void loadHeaderWeb(WebView webView, String url) {
        Map<String, String> headers = new HashMap<>();
        headers.put("PBClientID", OpenUDID_manager.getOpenUDID());
        Uri uri = Uri.parse(url);
        String articleId = uri.getQueryParameter("articleId");
        StringBuilder urlBuild = new StringBuilder(url);
        if (!TextUtils.isEmpty(articleId)) {
            urlBuild.append("&").append("taskId").append("=").append(1);
        }
        LogUtils.e("加载 url = " + urlBuild);
        webView.loadUrl(urlBuild.toString(), headers);
    }

    public static String getShortAppVersionName() {
        String versionName = AppUtils.getAppVersionName();
        String[] array = versionName.split("\\.");
        if (array.length > 3) {//取前三位的版本号
            versionName = versionName.substring(0, versionName.lastIndexOf("."));
        }
        return versionName;
    }

    /**
     * Returns the short, non-daylight display name of the device's default time zone.
     */
    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 根据文件路径删除文件
     */
    public static void deleteImage(Context context, String specifiedFilePath) {
        // Looks up the MediaStore image row whose DATA column equals the path. If one exists,
        // deleting through its content URI removes both the media index entry and the file.
        // Otherwise the file is deleted directly, which leaves any gallery index untouched.
        File file = new File(specifiedFilePath);
        Cursor query = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{specifiedFilePath}, null);
        if (query.moveToFirst()) {
            long id = query.getLong(0);
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            context.getContentResolver().delete(contentUri, null, null);
        } else {
            file.delete();
        }
    }

    /**
     * Millisecond units shared by getFriendlyTimeSpanByNow, getDayByMill and getDayIntByMill.
     */
    private static final long ONE_SECOND = 1000L;
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    /**
     * Turns an epoch-millis time into relative text. Future times and gaps under one second give
     * "just now". Gaps under a minute, an hour or a day give a plural count of seconds, minutes or
     * hours, truncated, so 90 s gives 1 minute. Older times are shown as "yesterday HH:mm", then
     * "MM.dd HH:mm" within the current year, then the full date.
     */
    public static String getFriendlyTimeSpanByNow(Context ctx, final long time) {
        long timeSpan = System.currentTimeMillis() - time;
        if (timeSpan < 0) {
            return ctx.getString(R.string.string_just_now);
        }
        if (timeSpan < ONE_SECOND) {
            return ctx.getString(R.string.string_just_now);
        }

        if (timeSpan < ONE_MINUTE) {
            int dis = (int) (timeSpan / ONE_SECOND);
            return String.format(Locale.getDefault(), ctx.getResources().getQuantityString(R.plurals.seconds_ago, dis, dis));
        }

        if (timeSpan < ONE_HOUR) {//一小时以内
            int dis = (int) (timeSpan / ONE_MINUTE);
            return String.format(Locale.getDefault(), ctx.getResources().getQuantityString(R.plurals.minute_go, dis, dis));
        }

        if (timeSpan < ONE_DAY) {
            int dis = (int) (timeSpan / ONE_HOUR);
            return String.format(Locale.getDefault(), ctx.getResources().getQuantityString(R.plurals.hour_go, dis, dis));
        }
        // dis counts whole hours. The yesterday label needs both 24 to 47 hours and the previous
        // calendar day: at 01:00, a time 30 hours back falls two calendar days earlier and is
        // shown as a date.
        int dis = (int) (timeSpan / ONE_HOUR);
        if (isYesterday(time) && dis < 48 && dis >= 24) {
            String detailTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
            return String.format(Locale.getDefault(), ctx.getResources().getString(R.string.string_yesterday), detailTime);
        }
        // Compares the formatted year of the time against the current calendar year to choose
        // between the short and full date patterns.
        String yearStr = TimeUtils.millis2String(time, new SimpleDateFormat("yyyy", Locale.getDefault()));

        String currentYearStr = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        if (TextUtils.equals(currentYearStr, yearStr)) {
            return TimeUtils.millis2String(time, new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault()));
        }
        return TimeUtils.millis2String(time, new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()));
    }

    /**
     * Each of these factories returns a new SimpleDateFormat. The class keeps mutable parsing
     * state, and fresh instances mean no two callers or threads ever share one.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    }

    public static SimpleDateFormat getMedalDateFormat() {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    }

    public static SimpleDateFormat getGalleryDetailFormat() {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    /**
     * Formats the current moment as yyyy.MM.dd in the default locale.
     */
    public static String getCurrentDateString() {
        SimpleDateFormat dateFormat = getDateFormat();
        return TimeUtils.millis2String(System.currentTimeMillis(), dateFormat);
    }

    /**
     * True only when both times fall in the same calendar year and the day-of-year of the time is
     * exactly one less than today's. A time on Dec 31 seen on Jan 1 therefore counts as false.
     */
    public static boolean isYesterday(long time) {
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date(System.currentTimeMillis()));
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTime(new Date(time));

            if (timeCal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                    (timeCal.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)) == -1) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Counts whole 24-hour periods since beginTime, truncated toward zero. 47 hours gives 1, and a
     * begin time one hour in the future gives 0.
     */
    public static int getDays(long beginTime) {
        long endTime = System.currentTimeMillis();
        return (int) ((endTime - beginTime) / (1000 * 60 * 60 * 24));

    }

    /**
     * Returns JPEG bytes for the bitmap, aiming at maxByteSize. A limit of zero or less returns
     * null before anything is compressed. If quality 100 already fits, those bytes are returned.
     * If quality 0 is still at or over the limit, the quality-0 bytes are returned, since no lower
     * quality exists. Otherwise a binary search over qualities 0 to 100 runs.
     */
    public static byte[] compressByQuality(final Bitmap src,
                                           final long maxByteSize,
                                           final boolean recycle) {
        if (maxByteSize <= 0) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes;
        int quality = 0;
        if (baos.size() <= maxByteSize) {
            bytes = baos.toByteArray();
        } else {
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (baos.size() >= maxByteSize) {
                bytes = baos.toByteArray();
            } else {
                int start = 0;
                int end = 100;
                // Each pass compresses at the midpoint. It stops on an exact size match, moves end
                // below mid when the output is too large, and moves start above mid when it fits.
                // quality remembers the last midpoint tried.
                while (start < end) {
                    int mid = (start + end) / 2;
                    quality = mid;
                    baos.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, mid, baos);
                    int len = baos.size();
                    if (len == maxByteSize) {
                        break;
                    } else if (len > maxByteSize) {
                        end = mid - 1;
                    } else {
                        start = mid + 1;
                    }
                }
                // When the last step lowered end, the stream holds an oversized result, so it is
                // re-encoded at start. When the last step raised start, the stream already holds
                // that pass's output.
                if (end == quality - 1) {
                    baos.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, start, baos);
                }
                bytes = baos.toByteArray();
            }
        }
        // Recycling waits until the end because every branch above still reads src.
        if (recycle && !src.isRecycled()) src.recycle();
        return bytes;
    }

    /**
     * Returns local midnight of the current day in millis, computed by zeroing hour, minute,
     * second and millisecond on a Calendar.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Decodes only the image bounds, filling outWidth and outHeight without allocating pixels. On
     * any exception it returns options preset to 500 by 450, so callers always get a size. A file
     * that opens but cannot be decoded gives the decoder's own result instead.
     */
    public static BitmapFactory.Options getBitmapOptions(Context context, String imageFilePath) {
        BitmapFactory.Options options = null;
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(Uri.fromFile(new File(imageFilePath))), null, options);
        } catch (Exception e) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.outWidth = 500;
            options.outHeight = 450;
        }
        return options;
    }

    /**
     * Returns null for a null or empty path, and otherwise a file-scheme Uri for it.
     */
    public static Uri getUriByFilePath(String imageFilePath) {
        Uri uri = null;
        if (!TextUtils.isEmpty(imageFilePath)) {
            final File imageFile = new File(imageFilePath);
            uri = Uri.fromFile(imageFile);
        }
        return uri;
    }

    /**
     * Removes every character in the class, which holds ASCII punctuation and its full-width
     * counterparts, and then trims surrounding whitespace. A null argument throws in matcher().
     */
    public static String stringFilter(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * True when the text contains at least one newline.
     */
    public static boolean enterFilter(String str) {
        String regEx = "[\n]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * True when the text contains a comma or semicolon (half- or full-width), a newline or '#'.
     */
    public static boolean hasGenerateChar(String str) {
        String regEx = "[,；;\n，#]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * Replaces all of the EditText's existing filters, including any length limit, with one
     * filter. Any inserted chunk that contains '#' is dropped whole, so pasting "ab#c" inserts
     * nothing. Returning null accepts the chunk unchanged.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            String txt = source.toString();
            String speChat = "[#]";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(txt);
            if (matcher.find()) {
                return "";
            }
            return null;
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 将用给定的公钥加密的内容转换为base64
     */
    public static String encryptByPublic(String str, String publicKeyStr) {
        // The key must be Base64 X.509 SubjectPublicKeyInfo. The plaintext is encoded as GB2312
        // and encrypted with a single doFinal, so it must fit in one PKCS#1 block (117 bytes for a
        // 1024-bit key). The listed checked exceptions give null, while malformed Base64 throws
        // IllegalArgumentException to the caller.
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] buffer = Base64.decode(publicKeyStr, Base64.NO_WRAP);
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(buffer));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] bytes = cipher.doFinal(str.getBytes("GB2312"));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Decrypts Base64 ciphertext with an RSA public key using the provider's default "RSA"
     * transformation, in a single block, and decodes the result as UTF-8. Any exception, including
     * bad Base64, returns null. For input longer than one block, see decryptByPublicKey.
     */
    public static String decryptByPublic(String Data, String publicKey) {
        try {
            byte[] keyBytes = decryptBase64(publicKey);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);

            byte[] data = decryptBase64(Data);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey keyPublic = keyFactory.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
            cipher.init(Cipher.DECRYPT_MODE, keyPublic);
            byte[] result = cipher.doFinal(data);
            String results = new String(result, "UTF-8");
            return results;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Plain Base64 decoding without line wrapping, shared by the RSA helpers for both keys and
     * data.
     */
    public static byte[] decryptBase64(String key) {
        return Base64.decode(key, Base64.NO_WRAP);
    }

    /**
     * Takes characters 8 to 23 of the password as a 16-character, 128-bit key and encrypts the
     * token with AES-CBC and PKCS7 padding under a constant IV. A password shorter than 24
     * characters throws StringIndexOutOfBoundsException.
     */
    public static String encryptByAes(String token, String password) {
        String key = password.substring(8, 24);
        return Encoder
                .BuilderAES()
                .method(AES.Method.AES_CBC_PKCS7PADDING)
                .message(token)
                .key(key)
                .keySize(AES.Key.SIZE_128)
                .iVector("pixgram4clientiv")
                .encrypt();
    }

    /**
     * Builds the Authorization header value with a lowercase "bearer " prefix.
     */
    public static String generateBearerAuthorization(String accessToken) {
        return "bearer " + accessToken;
    }


    /**
     * Builds preview entries for at most nine images. The view map is keyed from 1, so photo i
     * pairs with the view at key i + 1. Slots with no view, or beyond the photo list, are skipped,
     * so list positions can differ from photo indices when a view is missing. Every entry gets the
     * same author, link, nickname, avatar and wallpaper flag.
     */
    public static List<PreViewInfo> generatePreViewInfos(List<ImageInfo> photos, Map<Integer, AspectRatioImageView> imageInfoMap,
                                                         String author, String permLink, String nickName, String avatar, boolean isWallpaperSell) {
        List<PreViewInfo> preViewInfos = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            AspectRatioImageView child = imageInfoMap.get(i + 1);
            if (child != null && i < photos.size()) {
                PreViewInfo preViewInfo = generateImageInfo(photos.get(i), child);
                preViewInfo.setAuthor(author);
                preViewInfo.setPermLink(permLink);
                preViewInfo.setNickName(nickName);
                preViewInfo.setHeadUrl(avatar);
                preViewInfo.setWallpaperSell(isWallpaperSell);
                preViewInfos.add(preViewInfo);
            }
        }
        return preViewInfos;
    }

    //生成查看大图需要的对象
    private static PreViewInfo generateImageInfo(ImageInfo imageInfo, ImageView targetView) {
        PreViewInfo preViewInfo = new PreViewInfo(imageInfo.getPhotoMiddlelUrl());
        String f = UploadImageLoader.getUrl(imageInfo.getPhotoMiddlelUrl());
        preViewInfo.setFilePath(TextUtils.isEmpty(f) ? imageInfo.getPhotoMiddlelUrl() : f);
        Rect bounds = new Rect();
        targetView.getGlobalVisibleRect(bounds);
        preViewInfo.setBounds(bounds);
        preViewInfo.setPictureId(imageInfo.getPhotoUrl());
        preViewInfo.setPhotoBigUrl(TextUtils.isEmpty(imageInfo.getPhotoBiglUrl())
                ? (TextUtils.isEmpty(imageInfo.getPhotoMiddlelUrl()) ? imageInfo.getPhotoSmallUrl() : imageInfo.getPhotoMiddlelUrl())
                : imageInfo.getPhotoBiglUrl());
        preViewInfo.setExifInfo(imageInfo.getExifInfo());
        return preViewInfo;
    }

    /**
     * Turns off all-caps text on the dialog's negative and positive action buttons, so the labels
     * keep their original case.
     */
    public static void setDialogAllCaps(MaterialDialog dialog) {
        MDButton negativeButton = dialog.getActionButton(DialogAction.NEGATIVE);

        if (null != negativeButton) {
            negativeButton.setAllCaps(false);
        }
        MDButton positiveButton = dialog.getActionButton(DialogAction.POSITIVE);

        if (null != positiveButton) {
            positiveButton.setAllCaps(false);
        }
        positiveButton.setAllCaps(false);
    }


    /**
     * Stores the list as a JSON array under the tag. A null list returns early and leaves any
     * stored value as it was.
     */
    public static void setDataList(String tag, List<String> datalist) {
        if (null == datalist) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        SPUtils.getInstance().put(tag, strJson);
    }

    /**
     * Returns an empty list when nothing is stored under the tag, and otherwise the JSON parsed
     * back into an ArrayList of strings.
     */
    public static List<String> getDataList(String tag) {
        List<String> datalist = new ArrayList<>();
        String strJson = SPUtils.getInstance().getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<ArrayList<String>>() {
        }.getType());
        return datalist;

    }

    /**
     * Runs through post() so that the tabs have been laid out when their widths are read. Each tab
     * view's width is set to the width of its text, with heigh dp of margin on both sides, so the
     * indicator, which follows the tab view's width, matches the text.
     */
    public static void reflex(final TabLayout tabLayout, final int heigh) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(() -> {
            try {
                //拿到tabLayout的mTabStrip属性
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                // Assumes the TabLayout's first child is the LinearLayout strip holding one view
                // per tab.
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);

                    //反射取tabView中的TextView字段  tab的字数不固定
                    Field mTextViewField = tabView.getClass().getDeclaredField("textView");

                    // The private field must be made accessible before get(). If the field is
                    // missing, the exception is printed and the remaining tabs are left unchanged.
                    mTextViewField.setAccessible(true);

                    TextView mTextView = (TextView) mTextViewField.get(tabView);

                    tabView.setPadding(0, 0, 0, 0);

                    //因为想要的效果是    字多宽线就多宽，所以测量mTextView的宽度
                    int width = mTextView.getWidth();
                    // A width of 0 means the text has not been laid out yet. measure(0, 0) passes
                    // UNSPECIFIED specs, so the measured width is the text's natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    //设置tab左右间距为heigh dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Sets the tab's width to the text width, where padding would not shrink the
                    // indicator.
                    params.width = width;

                    params.leftMargin = SizeUtils.dp2px(heigh);
                    params.rightMargin = SizeUtils.dp2px(heigh);
                    tabView.setLayoutParams(params);

                    tabView.invalidate();
                }

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Formats epoch millis as yyyy.MM.dd in the default locale.
     */
    public static String formatLongToDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        return sdf.format(time);
    }

    /**
     * Shows the sliding prompt to turn notifications on, at most once per day and only while
     * notifications are off. Today is the default-locale date string stored under
     * "_notifyTopTime". The view slides into the top activity's decor view 1.5 s later on the main
     * thread. The date is saved only when a top activity with a window exists, so a missed attempt
     * can run again the same day.
     */
    public static void notifyTop() {
        if (isOpenNotify(PhotonApplication.mInstance.getApplicationContext())) return;
        String timeStr = SimpleDateFormat.getDateInstance().format(new Date());
        if (TextUtils.equals(timeStr, SPUtils.getInstance().getString("_notifyTopTime", ""))) return;
        Observable.just(1)
                .delay(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    Activity topActivity = PhotonApplication.mInstance.getAppComponent().appManager().getTopActivity();
                    if (topActivity != null && topActivity.getWindow() != null) {
                        View contentView = topActivity.getWindow().getDecorView();
                        new TopNotifyView(topActivity).slidIn((FrameLayout) contentView);
                        SPUtils.getInstance().put("_notifyTopTime", timeStr);
                        AnalyticsUtils.getInstance().logEvent("OpenSwitch_Message", "Type", "Post");
                    }

                }, Throwable::printStackTrace);
    }

    /**
     * Decodes bounds only. A width or height of -1 means the file is missing or not decodable as
     * an image, and a set mCancel flag also counts as damaged. Both return true.
     */
    public static boolean checkImgDamage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.mCancel || options.outWidth == -1
                || options.outHeight == -1) {
            return true;
        }
        return false;
    }

    /**
     * Opens WebViewActivity on the video-event page through the "extra_link_url" extra, then logs
     * a Publish_VideoApply analytics event.
     */
    public static void jumpToVideoWeb(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_link_url", "https://www.photoapp.example/events/video-testing/main?guide=1");
        context.startActivity(intent);
        AnalyticsUtils.getInstance().logEvent("Publish_VideoApply",
                "Video_Enter", 1);
    }

    /**
     * Shows the reward dialog over the current activity. If the top activity's simple name matches
     * the Weibo share transit activity, the entry before last in AppManager's activity list is
     * used instead. When the list has fewer than two entries, the transit activity itself is kept.
     * Nothing is shown without an activity that has a window.
     */
    public static void showRewardPop(int rewardTaps, int gradeUp) {
        AppManager appManager = PhotonApplication.mInstance.getAppComponent().appManager();
        Activity activity = appManager.getTopActivity();
        if (activity != null && WbShareTransActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            //如果当前顶层的activity为微博分享后的activity则向上移一层，然后尝试弹出
            if (appManager.getActivityList().size() >= 2) {
                activity = appManager.getActivityList().get(appManager.getActivityList().size() - 2);
            }
        }
        if (activity != null && activity.getWindow() != null) {
            new RewardViewDialog(activity, rewardTaps, gradeUp).show();
        }
    }

    /**
     * Captures the top activity now and shows the publish share guide 1.5 s later on the main
     * thread. The view is attached to the window before show(). Errors in the delayed step go to
     * CrashReport rather than crashing. Logs APP_Comment with Show = 3.
     */
    public static void showPublishShareGuide(PostBean popup) {
        Log.d("PublishGuideShareView", "showPublishShareGuide() called with: popup = [" + popup + "]");
        Activity topActivity = PhotonApplication.mInstance.getAppComponent().appManager().getTopActivity();
        if (topActivity != null && topActivity.getWindow() != null) {
            Observable.just(1)
                    .delay(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(p -> {
                        PublishShareGuideWindow publishShareGuideWindow = new PublishShareGuideWindow(topActivity, topActivity.getWindow());
                        PublishGuideShareView shareGuideView = new PublishGuideShareView(topActivity, popup, publishShareGuideWindow);
                        publishShareGuideWindow.setView(shareGuideView);
                        publishShareGuideWindow.show();
                        AnalyticsUtils.getInstance().logEvent("APP_Comment",
                                "Show", 3);
                    }, CrashReport::postCatchedException);

        }
    }

    /**
     * Same delayed flow as showPublishShareGuide, with the WeChat share view in the guide window,
     * and logs APP_Comment with Show = 2.
     */
    public static void showTopViewShareWechat() {
        Activity topActivity = PhotonApplication.mInstance.getAppComponent().appManager().getTopActivity();
        if (topActivity != null && topActivity.getWindow() != null) {
            Observable.just(1)
                    .delay(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(p -> {
                        PublishShareGuideWindow publishShareWechatWndow = new PublishShareGuideWindow(topActivity, topActivity.getWindow());
                        TopShareWeChatView shareGuideView = new TopShareWeChatView(topActivity, publishShareWechatWndow);
                        publishShareWechatWndow.setView(shareGuideView);
                        publishShareWechatWndow.show();
                        AnalyticsUtils.getInstance().logEvent("APP_Comment",
                                "Show", 2);
                    }, CrashReport::postCatchedException);

        }
    }

    /**
     * Deletes all share-hint rows on a new thread, so the database call stays off the caller's
     * thread. This happens when isDelAll is set, or on the first call of a calendar day, going by
     * the date string under "sharehintdata". The date is stored right away, without waiting for
     * the delete to finish.
     */
    public static void clearShareHint(Context context, boolean isDelAll) {
        String timeStr = SimpleDateFormat.getDateInstance().format(new Date());
        if (isDelAll) {
            ShareHintDao shareHintDao = CommonDatabase.getDatabase(context).shareHintDao();
            new Thread(()->shareHintDao.deleteAllShareHint()).start();
            SPUtils.getInstance().put("sharehintdata", timeStr);
        } else if (!TextUtils.equals(timeStr, SPUtils.getInstance().getString("sharehintdata", ""))) {
            ShareHintDao shareHintDao = CommonDatabase.getDatabase(context).shareHintDao();
            new Thread(()->shareHintDao.deleteAllShareHint()).start();
            SPUtils.getInstance().put("sharehintdata", timeStr);
        }
    }

    /**
     * 提示已经删除pixt
     */
    public static void showDeleteNoPIXT(Context context) {
        // A null context is ignored. Otherwise a dialog titled with response error 228 is shown,
        // whose OK button cancels it.
        if (null == context) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.response_error_code_228)
                .setPositiveButton(R.string.general_OK, (dialog, which) -> dialog.cancel()).show();
    }

    /**
     * Converts milliseconds to whole seconds, truncating, so 1500 gives 1.
     */
    public static long formatLongToSeconds(long time){
        return TimeUnit.MILLISECONDS.toSeconds(time);
    }

    /**
     * Reports whether the user allows notifications for this app, as NotificationManagerCompat
     * returns it.
     */
    public static boolean isOpenNotify(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        return manager.areNotificationsEnabled();
    }

    /**
     * Converts minutes to milliseconds, so 2 gives 120000.
     */
    public static long formatMinuteToMillis(long time){
        return TimeUnit.MINUTES.toMillis(time);
    }


    /**
     * Decrypts Base64 ciphertext block by block with an RSA public key and PKCS#1 padding. Each
     * 256-byte block is decrypted separately and the results are joined, so 512 bytes of input
     * give two doFinal calls, at offsets 0 and 256. Failures throw to the caller.
     */
    public static byte[] decryptByPublicKey(String encryptedData, String publicKey) throws Exception {
        byte[] keyBytes = decryptBase64(publicKey);
        byte[] encryptedDatas = decryptBase64(encryptedData);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey keyPublic = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPublic);
        int inputLen = encryptedDatas.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(encryptedDatas, offSet, MAX_DECRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(encryptedDatas, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset is recomputed from the block count rather than added to, and a shorter
            // final block is decrypted by the else branch above.
            offSet = i * MAX_DECRYPT_BLOCK;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        return decryptedData;
    }

    //解密最大密文长度
    private static final int MAX_DECRYPT_BLOCK = 256;

    /**
     * 117 bytes is 128 minus 11, the PKCS#1 v1.5 plaintext limit for a 1024-bit key. It is below
     * the 245-byte limit of a 2048-bit key, so each chunk fits either size.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * Encodes the text as UTF-8, encrypts it in chunks of 117 bytes, and returns the joined
     * ciphertext blocks as Base64. A 300-byte input gives chunks of 117, 117 and 66. With a
     * 2048-bit key that is 768 bytes, which decryptByPublicKey splits back into 256-byte blocks.
     * Any exception gives null.
     */
    public static String encryptByPublicKey(String Data, String publicKey) {
        try {
            byte[] datas = Data.getBytes("UTF-8");
            byte[] keyBytes = decryptBase64(publicKey);

            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey keyPublic = keyFactory.generatePublic(x509KeySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyPublic);
            int inputLen = datas.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(datas, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(datas, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            byte[] encryptedData = out.toByteArray();
            out.close();
            return encryptBase64(encryptedData);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Base64 encoding without line breaks, returned as a String. The Base64 alphabet is ASCII, so
     * the default charset decodes it unchanged.
     */
    public static String encryptBase64(byte[] key) {
        return new String(Base64.encode(key, Base64.NO_WRAP));
    }

    /**
     * Puts a custom view with a title and a dot on the tab. On first use it inflates dot_tab,
     * fills it and attaches it. Later calls update the existing view instead, changing the title
     * only when the text differs and toggling the dot between VISIBLE and GONE.
     */
    public static void setDotTab(Context context, TabLayout.Tab tab, CharSequence charSequence, boolean isShow) {
        // get the view associated with the tab, or null
        View view = tab.getCustomView();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dot_tab, null, false);
            TextView tv = view.findViewById(R.id.dot_tab_title);
            View dot = view.findViewById(R.id.dot_tab_dot);
            tv.setText(charSequence);
            dot.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
        } else {
            View customView = tab.getCustomView();
            TextView tv = customView.findViewById(R.id.dot_tab_title);
            if (tv != null && !TextUtils.equals(tv.getText(), charSequence)) {
                tv.setText(charSequence);
            }
            View dot = customView.findViewById(R.id.dot_tab_dot);
            if (dot != null) {
                dot.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
            tab.setCustomView(customView);
        }
    }

    /**
     * Shows the local "excellent" badge when any of the group's icons has type "honor_groupCover",
     * rounding only the top-right corner by 2 dp. The badge is hidden when there are no icons or
     * none of them matches.
     */
    public static void setGroupExcellent(RoundedImageView virtuaImg, InterestGroups group) {
        List<InterestGroups.Icon> icons = group.getIcons();
        boolean isExcellent = false;
        if (null != icons && icons.size() > 0) {
            for (InterestGroups.Icon icon : icons) {
                if ("honor_groupCover".equals(icon.getType())) {
                    isExcellent = true;
                    virtuaImg.setVisibility(View.VISIBLE);
                    virtuaImg.setCornerRadius(0, SizeUtils.dp2px(2), 0, 0);
                    virtuaImg.setImageResource(R.drawable.icon_group_excellent);
                    break;
                }
            }
        }
        if (!isExcellent){
            virtuaImg.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the badge first, so a reused view does not keep a badge from earlier data. On the
     * first "honor_groupCover" icon, it loads that icon's image URI through Glide and falls back
     * to the local badge drawable if the load fails.
     */
    public static void setGroupExcellent(RoundedImageView virtuaImg, List<InterestGroups.Icon> icons) {
        virtuaImg.setVisibility(View.GONE);
        if (null != icons && icons.size() > 0) {
            for (InterestGroups.Icon icon : icons) {
                if ("honor_groupCover".equals(icon.getType())) {
                    virtuaImg.setVisibility(View.VISIBLE);
                    virtuaImg.setCornerRadius(0, SizeUtils.dp2px(2), 0, 0);
                    GlideArms.with(virtuaImg.getContext()).asBitmap().load(icon.getImgUri()).error(R.drawable.icon_group_excellent).into(virtuaImg);
                    break;
                }
            }
        }
    }

    /**
     * 是否属于自己的评论
     *
     * */
    public static boolean isSelfComment(Comment comment){
        // True when the signed-in account wrote the comment or wrote the post it belongs to.
        // TextUtils.equals treats two nulls as equal, so a null field matches a null account.
        boolean sfComment = false;
        boolean ownerComment = false;
        if (TextUtils.equals(comment.getMasterAuthor() , Session.tryToGetAccount())) {
            //判断是否是自己发的文章
            ownerComment = true;
        }

        if (TextUtils.equals(comment.getAuthor() , Session.tryToGetAccount())){
            sfComment = true;
        }

        return sfComment || ownerComment;
    }

    /**
     * 是否是自己发的文章,但是不是自己的评论
     *
     * */
    public  static boolean isSelfPostNotSelfComment(Comment comment){
        // True only on the signed-in user's own post when someone else wrote the comment, for
        // example another user's reply under my post.
        boolean sfComment = false;
        boolean ownerComment = false;
        if (TextUtils.equals(comment.getMasterAuthor() , Session.tryToGetAccount())) {
            //判断是否是自己发的文章
            ownerComment = true;
        }

        if (TextUtils.equals(comment.getAuthor() , Session.tryToGetAccount())){
            sfComment = true;
        }

        return !sfComment && ownerComment;
    }

    /**
     * A null hotspot gives the literal "error". Otherwise the link is built from the hotspot's
     * permlink and author.
     */
    public static String getPostShareUrl(@Nullable DiscoverHotspot hotspot) {
        return hotspot == null
                ? "error"
                : getPostShareLink(hotspot.getPermlink(), hotspot.getAuthor());
    }

    /**
     * On versions above LOLLIPOP, the drawable is drawn into an ARGB_8888 bitmap of its intrinsic
     * size. API 21 itself and older use BitmapFactory.decodeResource, which only handles raster
     * resources.
     */
    public static Bitmap vetor2bitmap(Resources resources, int resId) {
        Bitmap bitmap;

        // 5.0才支持矢量图
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = resources.getDrawable(resId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(resources, resId);
        }
        return bitmap;
    }

    /**
     * Builds the share link as "photocomment/author/permLink" under the site root. File.separator
     * is "/" on Android. TrackUtil then appends the tracking code, and urlLocalizable inserts the
     * language segment. For example, author "u1" with permlink "p1" gives
     * ".../en/photocomment/u1/p1" under an English locale.
     */
    public static String getPostShareLink(String permLink, String author) {

        String detail = "photocomment";
        String inLink = detail + File.separator;
        final String URL = "https://www.photoapp.example/";
        String scheme = URL + inLink + author + File.separator + permLink;
        return urlLocalizable(TrackUtil.getInstance().getAppendTrackCodeUrl(scheme));
    }

    /**
     * Compares today's default-locale date string with the stored last reward time. It is true
     * whenever they differ, including when nothing has been stored.
     */
    public static boolean checkCanReward() {
        String timeStr = SimpleDateFormat.getDateInstance().format(new Date());
        String pastTime = SharePreferenceUtils.getLastRewardTime(PhotonApplication.mInstance);
        return !TextUtils.equals(timeStr, pastTime);
    }

    @Nullable
    public static CommonTipsBean needShowRewardTips(Context context) {
        // Returns a tip only when the config has non-empty earning-tip text that the user has not
        // closed. Closing is tracked per text, so a new text from the config shows again. Each
        // time a tip is returned, setLastRewardTips is called with an empty string.
        ConfigInfo configInfo = ConfigManager.getInstance(context).getConfigInfo();
        if (configInfo == null || configInfo.getAppConfigVo() == null) return null;
        String rewardTips = configInfo.getAppConfigVo().getPostEarningTips();
        if (TextUtils.isEmpty(rewardTips)) return null;
        boolean clicked = SharePreferenceUtils.isClosedRewardTips(context, rewardTips);
        if (clicked) return null;
        SharePreferenceUtils.setLastRewardTips(context, "");
        return new CommonTipsBean(rewardTips);
    }

    @Nullable
    public static CommonTipsBean needShowBlockTips(Context context) {
        // Same flow as needShowRewardTips, using the config's block-tip text and the block-tip
        // preferences.
        ConfigInfo configInfo = ConfigManager.getInstance(context).getConfigInfo();
        if (configInfo == null || configInfo.getAppConfigVo() == null) return null;
        String blockTips = configInfo.getAppConfigVo().getBlockTips();
        if (TextUtils.isEmpty(blockTips)) return null;
        boolean clicked = SharePreferenceUtils.isClosedBlockTips(context, blockTips);
        if (clicked) return null;
        SharePreferenceUtils.setlastBlockTips(context, "");
        return new CommonTipsBean(blockTips);
    }

    /**
     * Defaults to true until closeSortTips stores false under "closeSortTips".
     */
    public static boolean needShowSortTips() {
        return SPUtils.getInstance().getBoolean("closeSortTips", true);
    }

    public static void closeSortTips() {
        SPUtils.getInstance().put("closeSortTips", false);
    }

    /**
     * 检查是否可以显示热门页广告
     * 广告未过期且今天没有关闭过时展示
     */
    public static boolean checkCanShowHotBottomAD(HotAdsEntity data) {
        // The ad shows only when the entity exists, its expire time in millis is still in the
        // future, and the stored close date is not today's date string.
        String timeStr = SimpleDateFormat.getDateInstance().format(new Date());
        String lastCheckTime = SharePreferenceUtils.getLastCloseHotBottomADTime(PhotonApplication.mInstance);

        if (data != null) {
            Log.d(TAG, "checkCanShowHotBottomAD() called with: getExpireTime = [" + data.getExpireTime()+"now"+System.currentTimeMillis()+"]");
        } else {
            Log.d(TAG, "checkCanShowHotBottomAD() called with: data = [" + data + "]");
        }
        if (data != null && data.getExpireTime() > System.currentTimeMillis() && !TextUtils.equals(timeStr, lastCheckTime)) {
            return true;
        }
        return false;
    }


    /**
     * Copies scheme, host, path and the first value of each query parameter into a new Uri, then
     * adds "_APP_Open_DATA_KEY=message" so that the open can be told apart as coming from a
     * message.
     */
    public static Uri buildPushUri(Uri uri) {
        Set<String> parameterNames = uri.getQueryParameterNames();
        Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getHost()).path(uri.getPath());
        for (String parameterName : parameterNames) {
            String parameterValue = uri.getQueryParameter(parameterName);
            builder.appendQueryParameter(parameterName, parameterValue);
        }
        builder.appendQueryParameter("_APP_Open_DATA_KEY", "message");
        return builder.build();
    }

    /**
     * 首次引导点赞
     */
    public static void checkFirstLoadDoubleLikeGuide(RecyclerView recyclerView, int position) {
        // Shows the double-tap like guide once, over the post at the given position. The adapter
        // must be a BasePostsListAdapter. The flag is cleared only after the popup appears, so if
        // the post view is missing the guide is tried again on a later call.
        if (recyclerView == null) {
            return;
        }
        if (SharePreferenceUtils.getIsFirstLike()) {
            BasePostsListAdapter adapter = (BasePostsListAdapter) recyclerView.getAdapter();
            View postContainer = adapter.getViewByPosition(recyclerView,position,R.id.post_container);
            if (postContainer==null){
                return;
            }

            Rect rect = new Rect();
            postContainer.getGlobalVisibleRect(rect);

            // Centers the 96 dp guide vertically on the post's visible area. For a rectangle from
            // 200 to 800 px at density 3, the center is 500 and 96 dp is 288 px, so the popup's
            // top offset is 500 - 144 = 356.
            int center = (rect.bottom + rect.top)/2;

            int start =  center-SizeUtils.dp2px(96)/2;
            Log.d(TAG, "checkFirstLoadDoubleLikeGuide() called with:  position = [" + position+"]"+"location"+rect+"start"+start);

            View popupView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_first_like_guide, null);
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(null);
            // Any touch on the popup dismisses it and consumes the event.
            popupView.setOnTouchListener((v, event) -> {
                try {
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            });
            popupWindow.showAtLocation(postContainer, Gravity.TOP, 0, start);
            View iconLike = popupView.findViewById(R.id.guide_like_pop_icon);
            // Pulses the like icon between scale 1.0 and 1.2 on both axes, repeating without end
            // in reverse, 500 ms per half cycle.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iconLike, View.SCALE_X, 1.0f, 1.2f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iconLike, View.SCALE_Y, 1.0f, 1.2f);
            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
            animatorSet.setDuration(500);
            animatorSet.start();
            // Dismisses the popup after 5 s. The Handler binds to the calling thread's looper, so
            // this must be called on the main thread.
            new Handler().postDelayed(()-> {
                try {
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 5000);
            SharePreferenceUtils.putFirstLike(false);
        }
    }

    /**
     * The protocol is shown when it has not been agreed to yet, or when the stored flag reports an
     * update.
     */
    public static boolean checkNeedShowProtocol() {
        boolean state = SharePreferenceUtils.isProtocolAgree();
        boolean update = SharePreferenceUtils.isProtocolUpdate();
        LogUtils.d("checkNeedShowProtocol() called protocolAgree,protocolUpdate" + state + update);
        return !state || update;
    }

    /**
     * A negative time gives the status-1 text, and up to one day gives the "last day" text. Longer
     * times round up to whole days, so 36 hours is 1.5 days and gives 2. When needName is set, the
     * status-1 text and " | " come before the day count.
     */
    public static String getDayByMill(Context context, long time,boolean needName) {
        if (time < 0) {
            return context.getString(R.string.discover_activity_status_1);
        } else if (time <= ONE_DAY) {
            return context.getString(R.string.string_last_day);
        } else {
            float day = (time / 1000f / 60f /60f /24f);
            if (needName) {
                return context.getString(R.string.discover_activity_status_1) + " | " +  context.getString(R.string.string_last_time, String.valueOf((int) Math.ceil(day)));
            } else {
                return context.getString(R.string.string_last_time, String.valueOf((int) Math.ceil(day)));
            }
        }
    }

    /**
     * Uses the same buckets as getDayByMill as numbers: a negative time gives 0, anything up to
     * one day gives 1 (zero included), and longer times round up, so 25 hours gives 2.
     */
    public static int getDayIntByMill(long time) {
        if (time < 0) {
            return 0;
        } else if (time <= ONE_DAY) {
            return 1;
        } else {
            float day = (time / 1000f / 60f /60f /24f);
            return (int) Math.ceil(day);
        }
    }

    /**
     * True when the URL contains the app's short-link API path. Empty or null input gives false.
     */
    public static boolean isShortLink(String url) {
        if (TextUtils.isEmpty(url)) return false;
        return url.contains("api.photoapp.example/shortlink");
    }

    /**
     * Always returns false, so code gated on this check never treats the build as a test channel.
     */
    public static boolean isTestAppChannel() {
        return false;
    }

    /**
     * Compares lists by position with equals. A null list on either side gives false, even when
     * both are null. A null element at any index also gives false, so two lists that each hold
     * null at the same index count as different.
     */
    public static boolean equalsList(List list1, List list2) {
        if (null == list1 || null == list2) {
            return false;
        }
        if (list1 == list2) {
            return true;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        int size = list1.size();
        for (int i = 0; i < size; i++) {
            Object objA = list1.get(i);
            Object objB = list2.get(i);
            if (null == objA || null == objB) {
                return false;
            }
            if (!objA.equals(objB)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the installed versionCode with the versionCode in the remote config. If the package
     * lookup fails, versionCode stays 0 and the result is false, as it is when the config is
     * missing.
     */
    public static boolean hasNewAppVersion() {
        PackageManager pm = PhotonApplication.mInstance.getPackageManager();
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            packageInfo = pm.getPackageInfo(PhotonApplication.mInstance.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigInfo configInfo = ConfigManager.getInstance(PhotonApplication.mInstance).getConfigInfo();
        if (configInfo != null && configInfo.getAppConfigVo() != null && versionCode > 0 && versionCode < configInfo.getAppConfigVo().getVersionCode()) {
            return true;
        }
        return false;
    }

    /**
     * Needs an open session, the stored show flag and a contest entry in the config, all three.
     */
    public static boolean needShowContestNotic() {
        PhotonApplication application = PhotonApplication.mInstance;
        return Session.isSessionOpend() && SharePreferenceUtils.getContestNoticShow() &&
                ConfigManager.getInstance(application).hasContestDisplay();
    }

    /**
     * On API 24 and later, file-scheme URIs given to other apps throw FileUriExposedException, so
     * a FileProvider content URI is used there. Its authority must match the provider declared in
     * the manifest, and the file must lie in one of its configured paths, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static Uri getFileUri(Context context, File file) {
        if(Build.VERSION.SDK_INT >= 24){
            return FileProvider.getUriForFile(context, "com.caldebex.photon.fileprovider", file);
        }else{
            return Uri.fromFile(file);
        }
    }

    /**
     * Applies the current user's VIP status to feed items they own. An item's blog field is
     * checked first and its author second, so an item owned through its blog never has its author
     * flag changed. Items that are not DiscoverHotspot are left alone. The status is read before
     * the null check on the adapter, and the whole list is redrawn at the end.
     */
    public static void updateAdapterVipStatus(Context context, BaseQuickAdapter mAdapter) {
        int vipStatus = VipManager.getInstance(context).getVipStatus();
        if (mAdapter == null) return;
        List<Object> dataList = mAdapter.getData();
        for (int i =0;i < dataList.size();i++) {
            if (dataList.get(i) instanceof DiscoverHotspot) {
                DiscoverHotspot post = (DiscoverHotspot) dataList.get(i);
                if (!TextUtils.isEmpty(post.getBlog()) && Session.isOwnerUser(post.getBlog())) {
                    post.setBlogIsVip(vipStatus);
                } else if (Session.isOwnerUser(post.getAuthor())) {
                    post.setIsVip(vipStatus);
                    Log.d(TAG, "updateAdapterVipStatus() called with: context = [" + context + "], mAdapter = [" + mAdapter + "]"+"---"+vipStatus);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    
}
