/*
 * Supplies the background-music choices for the video editor and downloads music files.
 * getMusicInfos reads a language-specific JSON list, puts a "NONE" entry first and points entries
 * that were already downloaded at their local files. downloadFile fetches a URL through the
 * Retrofit download service, writes it to disk off the main thread, then notifies every registered
 * OnDownloadListener on the main thread. The register methods and the download callbacks share the
 * listener list and lock on the list itself. Callers reach the class through the lazily created
 * singleton.
 */
package com.caldebex.photon.ui.media.video.download;

import android.content.Context;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.model.api.service.DownloadService;
import com.caldebex.photon.ui.media.video.editor.MusicInfo;
import com.caldebex.photon.ui.media.video.editor.VideoEditorActivity;
import com.caldebex.photon.utils.PixgramResUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class MusicInfoManager {
    /**
     * Chosen once when the class loads, so a language change while the process runs does not
     * switch the list.
     */
    private final static String MUSIC_FILE = PixgramUtils.isChinaLanguage() ?
        "videoMusic_Chinese.json" :
        "videoMusic_English.json";
    private static final String ASSETS_PATH = "music/";
    private static MusicInfoManager mInstance;
    private DownloadService mDownloadService;
    private final List<OnDownloadListener> mDownloadListeners;
    private Context mContext;

    private MusicInfoManager(Context context) {
        mContext = context;
        mDownloadListeners = new ArrayList<>();
        mDownloadService = PhotonApplication.mInstance.getAppComponent().repositoryManager().obtainRetrofitService(DownloadService.class);
    }

    /**
     * Only the context of the first call is kept; later calls ignore their argument and return the
     * same instance.
     */
    public static synchronized MusicInfoManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MusicInfoManager(context);
        }
        return mInstance;
    }

    public void registerDownLoadCallback(OnDownloadListener callback) {
        synchronized (mDownloadListeners) {
            mDownloadListeners.add(callback);
        }
    }

    public void unRegisterDownloadCallback(OnDownloadListener callback) {
        synchronized (mDownloadListeners) {
            mDownloadListeners.remove(callback);
        }
    }

    public void unRegisterDownloadCallback() {
        synchronized (mDownloadListeners) {
            mDownloadListeners.clear();
        }
    }

    /**
     * Returns null rather than a partial list when anything fails, such as an unreadable file,
     * malformed JSON or an entry without a URL; callers must check for null.
     */
    public List<MusicInfo> getMusicInfos() {
        try {
            List<MusicInfo> list = new ArrayList<>();
            String json = PixgramUtils.openJsonFile(MUSIC_FILE, mContext);
            //解析json文件
            List<MusicInfo> listTmp = new Gson().fromJson(json, new TypeToken<List<MusicInfo>>() {}.getType());
            MusicInfo noMusic = new MusicInfo();
            noMusic.setTitle("NONE");
            list.add(noMusic);
            for (MusicInfo musicInfo : listTmp) {
                //已下载的音频文件使用本地路径
                String url = musicInfo.getUrl();
                // The file name is the text after the last slash, e.g. a URL ending in
                // /music/rain.mp3 gives rain.mp3, which is looked for under MUSIC_FILE_PATH;
                // entries without such a file keep the path and assets flag from the JSON.
                String musicName = url.substring(url.lastIndexOf("/") + 1, url.length());
                File myFile = new File(VideoEditorActivity.MUSIC_FILE_PATH + musicName);
                if (myFile.exists()) {
                    musicInfo.setFilePath(myFile.getAbsolutePath());
                    musicInfo.setAssetsFile(false);
                }
                list.add(musicInfo);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 判断音频文件是否在assets目录下
     */
    private boolean isExistsAtAssets(String musicName) {
        try {
            // Lists the music folder of the app assets and compares whole names; any failure while
            // reading the assets counts as not found.
            return Arrays.asList(mContext.getResources().getAssets().list("music")).contains(musicName);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 下载文件
     */
    public void downloadFile(final MusicInfo musicInfo, final String filePath, int position) {
        // The download and the file write run on the io scheduler, while notifying listeners
        // happens on the main thread.
        mDownloadService.downloadFile(musicInfo.getUrl()).subscribeOn(Schedulers.io())
            .map(new Function<ResponseBody, InputStream>() {
                @Override
                public InputStream apply(ResponseBody response) throws Exception {
                    // The body is written to filePath before anything is emitted, so the file is
                    // complete by onComplete; a write failure becomes an error of the stream.
                    InputStream inputStream = response.byteStream();
                    writeFile(inputStream, filePath);
                    return inputStream;
                }
            }).observeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<InputStream>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(InputStream inputStream) {
                    // The file is already written in map; write errors are reported through onError.
                }

                @Override
                public void onError(Throwable e) {
                    // Every listener hears about every download, each with the position given by
                    // the caller, so listeners must use position or musicInfo to find their own
                    // item.
                    synchronized (mDownloadListeners) {
                        for (OnDownloadListener mDownloadListener : mDownloadListeners) {
                            mDownloadListener.onDownLoadFailed(musicInfo, position);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // Callbacks run while the list lock is held and the list is being iterated, so
                    // a listener must not register or unregister from inside them.
                    synchronized (mDownloadListeners) {
                        for (OnDownloadListener mDownloadListener : mDownloadListeners) {
                            musicInfo.setFilePath(filePath);
                            mDownloadListener.onDownloadSuccess(musicInfo, position);
                        }
                    }
                }
            });
    }

    /**
     * 写文件
     */
    private void writeFile(InputStream inputStream, String filePath) {
        try {
            File file = new File(filePath);
            // Missing parent folders are created first; an existing file is overwritten from its
            // start by the output stream.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
            }
            inputStream.close();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 通过编号获取Drawable文件的id
     */
    public int getDrawableResIdByCode(Context context, int code) {
        // The name is the prefix plus the code, e.g. code 3 looks up video_edit_music_icon3.
        int id = PixgramResUtils.getDrawableId(context, "video_edit_music_icon" + code);
        return id != 0 ? id : 0;
    }

    /**
     * 获取Raw文件的ResId
     */
    public int getRawResIdByName(Context context, String name) {
        int id = PixgramResUtils.getRawId(context, name);
        return id != 0 ? id : 0;
    }
}
