/*
 * Shows app toasts through the blankj ToastUtils default maker, using the layout_toast view
 * centred on screen, plus one confirmation dialog. Each toast method centres the maker, inflates a
 * new layout_toast view, shows it and then writes the text into its tv_toast field. The code-based
 * variants turn a server response code into text through ResponseCode.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.blankj.utilcode.util.Utils;
import com.caldebex.photon.R;
import com.caldebex.photon.model.api.ResponseCode;

public class PixbeToastUtils {

    public static void showForbiddenShareLong() {
        showToastLong("服务错误，暂不支持分享，请稍候重试");
    }

    public static void showForbiddenCommentLong() {
        showToastLong("服务错误，暂不支持评论，请稍候重试");
    }

    /**
     * Uses the long duration; every other toast method here uses the short one.
     */
    public static void showToastLong(final String content) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        View view = ViewUtils.layoutId2View(R.layout.layout_toast); ToastUtils.getDefaultMaker().setDurationIsLong(true).show(view);
        TextView tv_toast = (TextView) view.findViewById(R.id.tv_toast);
        tv_toast.setText(content);
    }

    public static void showShort(final String content) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        View view = ViewUtils.layoutId2View(R.layout.layout_toast); ToastUtils.getDefaultMaker().setDurationIsLong(false).show(view);
        TextView tv_toast = (TextView) view.findViewById(R.id.tv_toast);
        tv_toast.setText(content);
    }

    public static void showShort(int res) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        View view = ViewUtils.layoutId2View(R.layout.layout_toast); ToastUtils.getDefaultMaker().setDurationIsLong(false).show(view);
        TextView tv_toast = (TextView) view.findViewById(R.id.tv_toast);
        tv_toast.setText(Utils.getApp().getString(res));
    }

    public static void showToastByCode(Context context, String code) {
        // The code "10000", in any letter case, produces no toast at all.
        if (code.equalsIgnoreCase("10000")){
            return;
        }
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        View view = ViewUtils.layoutId2View(R.layout.layout_toast); ToastUtils.getDefaultMaker().setDurationIsLong(false).show(view);
        TextView tv_toast = (TextView) view.findViewById(R.id.tv_toast);
        tv_toast.setText(ResponseCode.getStringResIdByCode(context, code));
    }

    /**
     * The dialog has only an OK button and cannot be dismissed by touching outside it; the built
     * dialog is handed to PixgramUtils.setDialogAllCaps before it is shown.
     */
    public static void showPostHasExpiredDialog(Context context) {
        MaterialDialog dialog = new MaterialDialog.Builder(context).content(R.string.post_has_expired_confirm_dialog_content)
                .positiveText(R.string.general_OK).build();
        PixgramUtils.setDialogAllCaps(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Unlike showToastByCode, no code is skipped; the text comes from
     * ResponseCode.getStringResIdByWeiboCode.
     */
    public static void showToastByWeiboCode(Context context, String code) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        View view = ViewUtils.layoutId2View(R.layout.layout_toast); ToastUtils.getDefaultMaker().setDurationIsLong(false).show(view);
        TextView tv_toast = (TextView) view.findViewById(R.id.tv_toast);
        tv_toast.setText(ResponseCode.getStringResIdByWeiboCode(context, code));
    }
}
