/*
 * Sizes and fills a tab badge. A count of zero or less gives a blank dot; any other count gives a
 * fixed-height pill, shown as "99+" from 100 up. Both methods cast the layout params to
 * RelativeLayout.LayoutParams, so the badge must sit in a RelativeLayout, and both do nothing for
 * a null view.
 */
package com.caldebex.photon.ui.fragment.square;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class DisCoverTabMsgUtil {

    /**
     * 显示数字或者小红点
     */
    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        // Sizes are dp times display density, so at density 3 the dot is 27 by 27 pixels; the
        // stroke and text are cleared so only the fill shows.
        if (num <= 0) {//圆点,设置默认宽高
            msgView.setStrokeWidth(0);
            msgView.setText("");
            lp.width = (int) (9 * dm.density);
            lp.height = (int) (9 * dm.density);
            msgView.setLayoutParams(lp);
        } else {
            lp.height = (int) (18 * dm.density);
            // One digit keeps an 18dp circle. Two or more digits let the width wrap the text with
            // 6dp of side padding.
            if (num < 10) {//个位数
                lp.width = (int) (18 * dm.density);
                msgView.setText(num + "");
            } else if (num < 100) {//十位数
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText(num + "");
            } else {//三位数
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(lp);
        }
    }

    /**
     * The size is applied in raw pixels to both width and height, with no density scaling.
     */
    public static void setSize(MsgView msgView, int size) {
        if (msgView == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        msgView.setLayoutParams(lp);
    }

}
