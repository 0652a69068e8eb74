/*
 * Novice task for publishing a work. The constructor asks for storage permissions. doAction()
 * checks for a session and the user's power, asks for the permissions again, and then opens the
 * Matisse picker with this object as its callback. onNextStep receives the picked items and opens
 * the work editor, and updateNoviceTask counts one more publish, up to the total.
 */
package com.caldebex.photon.ui.novicetask;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.NoviceTaskInfo;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;

//发布作品
class PublicPictureTask extends IBaseNoviceTask implements MatisseUtils.OnMatisseCallback {

    private RxPermissions rxPermissions;

    public PublicPictureTask(FragmentActivity activity, NoviceTaskInfo taskInfo) {
        super(activity, taskInfo);
        // The permission helper is built from the task's activity context and reused in
        // doAction().
        rxPermissions = new RxPermissions(mContext);
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    String doActionDes() {
        return taskCompletedStatus() ? mContext.getString(R.string.task_center_completed_status) : mContext.getString(R.string.task_center_public_picture_progress_status);
    }

    @Override
    public String taskTitle() {
        // Counts are cast to int before formatting, so any fraction is dropped. For example,
        // current 1 and total 3 pass the arguments "3", "1", "3" to the string.
        String current = String.valueOf((int) mTaskInfo.getCurrentTimes());
        String total = String.valueOf((int) mTaskInfo.getTotalTimes());
        return mContext.getString(R.string.task_center_public_picture, total, current, total);
    }

    @Override
    void updateNoviceTask() {
        // Caps progress at the total. With current 3 and total 3 the call changes nothing, and
        // with current 2 it becomes 3.
        if (mTaskInfo.getCurrentTimes() >= mTaskInfo.getTotalTimes()) return;
        mTaskInfo.setCurrentTimes(mTaskInfo.getCurrentTimes() + 1);
    }

    @Override
    void doAction() {
        SessionHelper.isSessionOpened(mContext, () -> {
            // Stops without opening the picker when the power check fails.
            if (!VerifyPowerUtils.verifyUserPower(mContext, 0).isValid(mContext)) {
                return;
            }
            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .subscribe(granted -> {
                        if (granted) {
                            AnalyticsUtils.getInstance().logEvent("Publish_start",
                                    "From",
                                    "Task");
                            // Passing this as the callback routes the picker's result to
                            // onNextStep below.
                            MatisseUtils.initMatisseToUpload(mContext, 0, this, "Task", 0);
                        } else {
                            //提示用户开启读写sdcard权限
                            PixbeToastUtils.showShort(mContext.getString(R.string.string_not_open_write_read_premission));
                        }
                    });
        }, new LoginHelper.CancelCallback[0]);

        // Logged on every tap, even when the session check does not run the callback.
        AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "Publish");
    }

    @Override
    int getIconResId() {
        return R.drawable.novice_task_release_picture_icon;
    }

    @Override
    public void onNextStep(ArrayList<Item> pathList, String type, String cameraBrand, String filmBrand, String developingBrand) {
        // An empty or null selection, such as a cancelled picker, opens nothing.
        if (pathList == null || pathList.size() == 0) {
            return;
        }
        ActivityHelper.launchWorkEditorActivity(mContext, type, "", "", "", pathList);
    }
}
