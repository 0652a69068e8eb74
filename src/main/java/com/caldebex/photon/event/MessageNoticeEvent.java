/*
 * Carries one read flag, which is set in the constructor and exposed through isRead.
 */
package com.caldebex.photon.event;

/**
 * Description: 显示或取消消息Tab的小红点
 */

public class MessageNoticeEvent {
    private boolean isRead;

    public MessageNoticeEvent(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isRead() {
        return isRead;
    }

}
