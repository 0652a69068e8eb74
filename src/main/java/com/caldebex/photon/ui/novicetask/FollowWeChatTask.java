package com.caldebex.photon.ui.novicetask;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.NoviceTaskInfo;

/**
 * 关注公众号任务，添加了{@link FollowWechatListener}回调接口
 *
 */
class FollowWeChatTask extends IBaseNoviceTask {
    /**
     * The listener is null until setFollowWechatListener is called. doAction then skips the
     * callback quietly.
     */
    private FollowWechatListener mListener;

    FollowWeChatTask(FragmentActivity context, NoviceTaskInfo taskInfo) {
        super(context, taskInfo);
    }

    void setFollowWechatListener(FollowWechatListener listener) {
        this.mListener = listener;
    }

    @Override
    public String taskTitle() {
        return mContext.getString(R.string.task_center_follow_wechat);
    }

    @Override
    public String doActionDes() {
        return taskCompletedStatus() ?
                mContext.getString(R.string.task_center_completed_status) :
                mContext.getString(R.string.task_center_follow_wechat_progress_status);
    }

    @Override
    boolean taskCompletedStatus(){
        // Here only status 1 counts as done. The base class also treats current >= total as done,
        // which is not used for this task.
        return mTaskInfo.getStatus() == 1;
    }
    
    /**
     * Takes the status directly from the event instead of using the count-based updateNoviceTask.
     */
    void updateNoviceTask(int status) {
        mTaskInfo.setStatus(status);
    }

    @Override
    public void doAction() {
        // Status 2 starts WeChat binding and status 0 starts the follow guide. Any other status
        // does nothing, even after login succeeds.
        SessionHelper.isSessionOpened(mContext, () -> {
            if(mTaskInfo.getStatus() == 2) {
                if(mListener != null) {
                    mListener.doActionBind();
                }
            } else if (mTaskInfo.getStatus() == 0){
                if(mListener != null) {
                    mListener.doActionFollow();
                }
            }
        });

        // The analytics event is logged on every tap, even when the session check stops the
        // action.
        String category = "TaskCenter_ClickAction";
        String action = "FocusWeixin";
        AnalyticsUtils.getInstance().logEvent(category, action);
    }

    @Override
    int getIconResId() {
        return R.drawable.novice_task_wechat_icon;
    }

    interface FollowWechatListener {
        void doActionBind();
        void doActionFollow();
    }

    @Override
    void updateNoviceTask() {

    }
}
