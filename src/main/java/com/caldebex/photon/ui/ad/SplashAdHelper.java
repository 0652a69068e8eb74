/*
 * Fetches splash-screen ads from the home service, caches them as JSON in shared preferences, and
 * later picks one unexpired ad from that cache to preload its cover image. requestSplashAd
 * refreshes the cache in the background and stores the bottom copy text. registSplashAd reads only
 * what is already cached, so an ad shown now comes from an earlier successful request. A preload's
 * result goes to the OnAdLoadListener, which must be set before registSplashAd or the outcome is
 * not reported. getBottomCopy turns the cached copy into styled text.
 */
package com.caldebex.photon.ui.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.HomeService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashAdHelper {
    private Context mContext;
    private Gson mGson;
    private HomeService mHomeService;

    private OnAdLoadListener mListener;

    public SplashAdHelper(Context context) {
        // The application context is kept so the helper does not hold on to whichever activity
        // created it, and Glide requests made with it follow the application's lifecycle.
        mContext = context.getApplicationContext();
        mGson = new GsonBuilder().create();
        mHomeService = ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(HomeService.class);
    }

    /**
     * Picks a cached ad and preloads its cover as a bitmap, and the listener hears whether that
     * load succeeded or failed. With no usable cached ad, failure is reported right away.
     */
    public void registSplashAd() {
        Advertisement ad = getAdvertisement();
        if(ad != null) {
            Glide.with(mContext).asBitmap().load(ad.getCover()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if(mListener != null) {
                        mListener.onLoadSuccess();
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if(mListener != null) {
                        mListener.onLoadFailed();
                    }
                }
            });
        }else if(mListener != null) {
            mListener.onLoadFailed();
        }
    }

    /**
     * Asks for the flash-screen ad list on an IO thread and handles the result on the main thread.
     * On success the ad list replaces the cache, and a null response clears it. On failure only a
     * log entry is written and the previous cache stays in place.
     */
    public void requestSplashAd() {
        mHomeService.getListByAdType("flash-screen", "flash-screen")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<AdvertisementBean>() {
                    @Override
                    public void onSuccess(AdvertisementBean data) {
                        if(data != null) {
                            cacheSplashAd(data.getAdvertisements());
                            // A null copy is stored as an empty string, so getBottomCopy later
                            // returns empty text.
                            if(data.getCertificatesCopy() == null) {
                                data.setCertificatesCopy("");
                            }
                            SPUtils.getInstance().put("key_splash_bottom_copy", data.getCertificatesCopy());
                        }else {
                            cacheSplashAd(null);
                        }
                        LogUtils.e("request splash ad content success");
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        LogUtils.e("request splash ad error and errorCode : " + errorCode);
                    }
                });
    }

    /**
     * Serialises the list with Gson under the splash_ad key. A null or empty list writes an empty
     * string, which getAdvertisement treats as no ad. Exceptions are printed and swallowed,
     * leaving the old value.
     */
    private void cacheSplashAd(List<Advertisement> data) {
        try {
            if(data != null && data.size() > 0) {
                String cacheData = mGson.toJson(data);
                SPUtils.getInstance().put("splash_ad", cacheData);
            }else {
                SPUtils.getInstance().put("splash_ad", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached copy with the braces removed and the first brace-enclosed part shown in a
     * fixed color at size 18. For "Licence {ABC} ok", start is 8 and end is 12, colorStr is "ABC",
     * newCopy is "Licence ABC ok", and the spans cover 8 to 11. Without both braces the text is
     * returned unstyled.
     */
    public CharSequence getBottomCopy() {
        String copy = SPUtils.getInstance().getString("key_splash_bottom_copy");
        if(TextUtils.isEmpty(copy)) {
            return "";
        }
        int start = copy.indexOf("{");
        int end = copy.indexOf("}");
        CharSequence result = copy;
        if(start != -1 && end != -1) {
            String colorStr = copy.substring(start + 1, end);
            String newCopy = copy.replaceAll("\\{", "").replaceAll("\\}", "");
            int newStart = newCopy.indexOf(colorStr);
            int newEnd = newStart + colorStr.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(newCopy);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FAC120")), newStart,
                    newEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            // The true argument makes 18 a dip size rather than pixels.
            builder.setSpan(new AbsoluteSizeSpan(18, true), newStart, newEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            result = builder;
        }
        return result;
    }

    /**
     * Parses the cached JSON into a list and lets the private overload choose from it. An empty
     * cache or any parse error gives null.
     */
    public Advertisement getAdvertisement() {
        try {
            String cacheData = SPUtils.getInstance().getString("splash_ad", "");
            if(TextUtils.isEmpty(cacheData)) {
                return null;
            }
            List<Advertisement> adList = mGson.fromJson(cacheData, new TypeToken<List<Advertisement>>(){}.getType());
            return getAdvertisement(adList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A one-element list returns that ad unless it is expired. Longer lists remove a random ad
     * and, if it is expired, recurse on the shorter list. This way each ad is tried at most once,
     * and null means every ad was expired.
     */
    private Advertisement getAdvertisement(List<Advertisement> adList) {
        if(adList != null && adList.size() > 0) {
            Advertisement ad = null;
            if(adList.size() == 1) {
                ad = adList.get(0);
                if(!ad.isExpire()) {
                    return ad;
                }else {
                    return null;
                }
            }
            // Math.random() is below 1, so the index stays between 0 and size-1. With 3 ads and
            // 0.7, (int) 2.1 gives 2.
            int index = (int) (Math.random() * adList.size());
            // Removing the ad shrinks the list by one per call, which is what ends the recursion.
            ad = adList.remove(index);
            if(ad.isExpire()) {
                return getAdvertisement(adList);
            }else {
                return ad;
            }
        }
        return null;
    }

    public void setOnAdLoadListener(OnAdLoadListener listener) {
        this.mListener = listener;
    }

    public interface OnAdLoadListener{
        void onLoadSuccess();
        void onLoadFailed();
    }
}
