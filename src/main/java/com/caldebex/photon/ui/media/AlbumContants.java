/*
 * Integer codes for the kind of media selection, matched against SelectionSpec's upload type, plus
 * the extra key used to return a chosen path or scanned text.
 */
package com.caldebex.photon.ui.media;

public class AlbumContants {
    /**
     * 上传图片
     */
    public static final int UPLOAD_IMAGE = 1;
    /**
     * 上传头像
     */
    public static final int UPLOAD_AVATAR = 2;
    /**
     * 扫描二维码
     */
    public static final int SCAN_QRCODE = 3;
    /**
     * 可再选
     */
    public static final int RE_SELECT = 4;

    public static final int WATER_MARK = 5;

    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
}
