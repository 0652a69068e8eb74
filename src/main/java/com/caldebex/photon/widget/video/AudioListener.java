/*
 * Requests and releases app-wide audio focus through the system AudioManager, reached via
 * PhotonApplication.mInstance. On Android O and later it builds one AudioFocusRequest (game usage,
 * music content) and reuses it for every request and for abandoning. Earlier versions pass the
 * shared legacyListener instead. Both listeners run the stored focus callback when focus is gained
 * and the lost callback on a full or transient loss. requestFocus(lost, focus) stores the
 * callbacks; abandonAudioFocus releases focus and, on O and later, clears them.
 */
package com.caldebex.photon.widget.video;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.app.PhotonApplication;

/**
 * 音频焦点监听处理
 *
 */

public class AudioListener {

    private static final String TAG = "AudioListener";

    /**
     * 请求音频焦点
     */
    public static void requestFocus() {
        // On O and later this uses the shared request built by initRequest. Earlier versions pass
        // the shared legacyListener, so abandonAudioFocus releases the same focus.
        AudioManager audioManager = (AudioManager) PhotonApplication.mInstance.getSystemService(Context.AUDIO_SERVICE);
        // With no AudioManager nothing is requested and no callback runs.
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // initRequest builds the request only once, so repeated calls reuse the same
                // object.
                initRequest();
                int result = audioManager.requestAudioFocus(request);
                LogUtils.d("音频焦点", "requestAuidoFocus() called" + result);
            }else {
                int result =  audioManager.requestAudioFocus(legacyListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
                LogUtils.d("音频焦点", "requestAuidoFocus() called" + result);

            }
        }
    }

    /**
     * Callbacks shared by both listeners. Each requestFocus(Runnable, Runnable) call overwrites
     * them; the no-argument requestFocus keeps whatever was stored last.
     */
    private static Runnable slostAction;
    private static Runnable sfocusAction;

    /**
     * Listener shared by requests and abandon before Android O.
     */
    private static final AudioManager.OnAudioFocusChangeListener legacyListener = focusChange -> {
        LogUtils.d(TAG, "focusChange() called" + focusChange);
        // Any other value, such as a transient loss that allows ducking, matches no case, so
        // nothing runs. Unlike the O listener, this one never updates currentFocus.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if(sfocusAction!=null){
                    sfocusAction.run();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if(slostAction!=null){
                    slostAction.run();
                }
                break;
        }
    };

    /**
     * 请求音频焦点
     * @param lostAction
     * @param focusAction
     */
    public static void requestFocus(Runnable lostAction, Runnable focusAction) {
        // The callbacks are stored before asking for focus, so a later change delivered to either
        // listener finds them.
        slostAction = lostAction;
        sfocusAction = focusAction;
        AudioManager audioManager = (AudioManager) PhotonApplication.mInstance.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(request==null){
                    initRequest();
                }
                result  = audioManager.requestAudioFocus(request);
                LogUtils.d("音频焦点", "requestAuidoFocus() called" + result);
                // The passed focusAction runs directly when focus is granted, so it must not be
                // null. A failed request runs nothing.
                if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                    focusAction.run();
                }
            }else {
                result =  audioManager.requestAudioFocus(legacyListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
                LogUtils.d("音频焦点", "requestAuidoFocus() called" + result);
                if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                    focusAction.run();
                }

            }


        }
    }

    /**
     * Built once by initRequest and kept for the life of the process; abandoning focus needs the
     * same request object that was used to request it.
     */
    static AudioAttributes attributes ;
    static AudioFocusRequest request ;

    /**
     * Does nothing below O or when the request already exists.
     */
    private static void initRequest(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(request==null){
                attributes  = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)//游戏
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)//音乐
                        .build();
                // Pausing when ducked means the system reports a duck as a change instead of
                // lowering the volume itself. Delayed gain is refused, so a request comes back
                // either granted or failed.
                request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(attributes)
                        .setWillPauseWhenDucked(true)
                        .setAcceptsDelayedFocusGain(false)
                        .setOnAudioFocusChangeListener(focusChange -> {
                             LogUtils.d(TAG, "focusChange() called" + focusChange);
                            switch (focusChange) {
                                case AudioManager.AUDIOFOCUS_GAIN:
                                    if(sfocusAction!=null){
                                        sfocusAction.run();
                                    }
                                    break;
                                case AudioManager.AUDIOFOCUS_LOSS:
                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                    if(slostAction!=null){
                                        slostAction.run();
                                    }
                                    break;
                            }
                            // Records every change value, including those that ran no callback.
                            currentFocus = focusChange;
                        })
                        .build();
            }


        }
    }

    /**
     * 最近一次音频焦点变化值
     */
    private static int currentFocus = -1;
    /**
     * Returns -1 until the first change arrives on O or later. Before O it stays -1, because
     * legacyListener never sets it.
     */
    public static int getCurrentFocus(){
        return currentFocus;
    }

    /**
     * 释放音频焦点
     */
    public static void abandonAudioFocus(){
        AudioManager audioManager = (AudioManager) PhotonApplication.mInstance.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager!=null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Builds the request if needed, so a call with no earlier requestFocus still has
                // an object to abandon.
                if(request==null){
                    initRequest();
                }
                int result = audioManager.abandonAudioFocusRequest(request);
                LogUtils.d("音频焦点", "abandonAudioFocusRequest() called" + result);
                // The callbacks are cleared only on this path; before O they stay stored after
                // abandoning.
                sfocusAction=null;
                slostAction=null;
            }else {
                int result = audioManager.abandonAudioFocus(legacyListener
                );
                LogUtils.d("音频焦点", "stopAndUnbind() called" + result);
            }
        }
    }
}
