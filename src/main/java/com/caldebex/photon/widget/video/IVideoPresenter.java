package com.caldebex.photon.widget.video;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 视频播放操作接口
 *
 */

public interface IVideoPresenter {

    /**
     * 第一次执行
     * @param recyclerView
     */
    void loadOrRefresh(RecyclerView recyclerView);

    /**
     * 通过查看图片 进入视频播放
     * @param holder
     */
    void goDetail(RecyclerView.ViewHolder holder);

    /**
     * 停止and unbind
     */
    void stop();

    /**
     * 注册监听
     */
    void registerListener();

    /**
     * 检测视频是否播放
     * @return
     */
    boolean checkIsPlaying();

    /**
     * 全屏
     */
    void goFullScreen();

    /**
     * 暂停
     */
    void videopause();

    /**
     * This receives the list, but inVisible takes nothing, so inVisible must work without one.
     */
    void visible(RecyclerView recyclerView);

    void inVisible();

    void videoRestart(RecyclerView recyclerView);
}
