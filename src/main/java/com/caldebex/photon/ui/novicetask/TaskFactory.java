/*
 * Maps a NoviceTaskInfo to its ITask implementation. createNoviceTask chooses the class by task id
 * and returns null for any id it does not list. createAccumulateTask always wraps the info in an
 * AccumulateTask.
 */
package com.caldebex.photon.ui.novicetask;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.model.bean.NoviceTaskInfo;

public class TaskFactory {
    //关注微信
    public static final int WECHAT_TASK_ID = 1;
    //分享作品
    public static final int SHARE_PIC_TASK_ID = 2;
    //发布作品
    public static final int PUBLIC_PIC_TASK_ID = 3;
    //转发作品
    public static final int FORWARD_TASK_ID = 4;
    //加入圈子
    public static final int JOIN_CIRCLE_TASK_ID = 5;
    // 阅读社区攻略
    public static final int READ_COMMUNITY_STRATEGY_TASK_ID = 6;

    /**
     * Callers must handle a null return. For example, an info with task id 7 or 0 matches no case
     * and yields null.
     */
    public static ITask createNoviceTask(FragmentActivity activity, NoviceTaskInfo taskInfo) {
        ITask noviceTask;
        switch (taskInfo.getTaskId()) {
            case WECHAT_TASK_ID:
                noviceTask = new FollowWeChatTask(activity, taskInfo);
                break;
            case SHARE_PIC_TASK_ID:
                noviceTask = new SharePicTask(activity, taskInfo);
                break;
            case PUBLIC_PIC_TASK_ID:
                noviceTask = new PublicPictureTask(activity, taskInfo);
                break;
            case FORWARD_TASK_ID:
                noviceTask = new ForwardTask(activity, taskInfo);
                break;
            case JOIN_CIRCLE_TASK_ID:
                noviceTask = new JoinCircleTask(activity, taskInfo);
                break;
            case READ_COMMUNITY_STRATEGY_TASK_ID:
                noviceTask = new ReadStrategyTask(activity, taskInfo);
                break;
            default:
                noviceTask = null;
                break;
        }
        return noviceTask;
    }

    public static ITask createAccumulateTask(FragmentActivity activity, NoviceTaskInfo taskInfo) {
        // The task id is not checked here, so every info passed in becomes an AccumulateTask.
        return new AccumulateTask(activity, taskInfo);
    }
}
