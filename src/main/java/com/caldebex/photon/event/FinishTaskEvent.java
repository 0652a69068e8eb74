/*
 * Carries no data; the event's arrival alone asks receivers to stop their running tasks.
 */
package com.caldebex.photon.event;

/**
 * 终止用户的并发任务Task，如列表请求、图片加载等任务。
 */

public class FinishTaskEvent {



    public FinishTaskEvent() {
    }
}
