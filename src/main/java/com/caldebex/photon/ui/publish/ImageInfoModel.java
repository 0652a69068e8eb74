/*
 * Turns one picked media item into an ImageInfo for upload. It resolves the file path and builds a
 * remote object name under the user's name. It records size and media type, plus duration for
 * videos, and for images it turns EXIF GPS tags into a JSON location. The constructor only stores
 * the activity and item, and addImageInfo does all the work. It returns null when there is no user
 * session or when any step throws.
 */
package com.caldebex.photon.ui.publish;

import android.app.Activity;
import android.graphics.Point;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.FormatUtils;
import com.google.gson.Gson;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ImageInfoModel {
    public static final String LOCATION_INFO = "location";

    private Activity mContext;
    private Item mItem;

    public ImageInfoModel(Activity context, Item item) {
        mContext = context;
        mItem = item;
    }

    public ImageInfo addImageInfo() {
        try {
            ImageInfo imageInfo = new ImageInfo();

            // The real path is needed twice: PLMediaFile opens it for videos, and ExifInterface
            // reads it for images.
            String realPath = BitmapUtils.getRealFilePath(mContext, mItem.getContentUri());
            imageInfo.setFilePath(realPath);

            UserInfoDetail userInfo = Session.tryToGetUserInfo();
            if (userInfo == null) {
                return null;
            }
            // A random UUID with its dashes removed gives 32 hex characters, so the key has the
            // form name/<32 hex>.jpg. The folder is the user's getName value.
            String photoName = UUID.randomUUID().toString().replace("-", "");
            String userId = userInfo.getName();
            if (mItem.isImage()) {
                imageInfo.setPhotoUrl(userId + "/" + photoName + ".jpg");
                // Media type 0 marks an image and 1 marks a video. An item that is neither keeps
                // URL, type and size unset but is still returned.
                imageInfo.setMediaType(0);
                Point point = PhotoMetadataUtils.getBitmapRealSize(mItem.getContentUri(), mContext);
                imageInfo.setPhotoWidth(point.x);
                imageInfo.setPhotoHeight(point.y);
            } else if (mItem.isVideo()) {
                imageInfo.setPhotoUrl(userId + "/" + photoName + ".mp4");
                PLMediaFile plMediaFile = new PLMediaFile(realPath);
                int rotate = plMediaFile.getVideoRotation();
                // A clip stored at 90 or 270 degrees plays on its side, so width and height are
                // swapped. For example, a 1920x1080 stream rotated 90 is recorded as 1080 wide and
                // 1920 tall.
                if (rotate == 90 || rotate == 270) {
                    imageInfo.setPhotoWidth(plMediaFile.getVideoHeight());
                    imageInfo.setPhotoHeight(plMediaFile.getVideoWidth());
                } else {
                    imageInfo.setPhotoWidth(plMediaFile.getVideoWidth());
                    imageInfo.setPhotoHeight(plMediaFile.getVideoHeight());
                }
                imageInfo.setMediaType(1);
                // Dividing by 1000f keeps fractional seconds, so 2500 ms becomes 2.5.
                imageInfo.setTotalDuration(plMediaFile.getDurationMs() / 1000f);
                plMediaFile.release();
            }

            if (mItem.isImage()) {
                ExifInterface ei = new ExifInterface(realPath);

                String latitude = FormatUtils.score2dimensionality(ei.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
                String longitude = FormatUtils.score2dimensionality(ei.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
                // EXIF keeps the magnitude and the hemisphere in separate tags, so "S" latitudes
                // and "W" longitudes get a leading minus. The sign is only added when a value
                // exists.
                if (!TextUtils.isEmpty(latitude) && "S".equalsIgnoreCase(ei.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF))) {
                    latitude = "-" + latitude;
                }
                if (!TextUtils.isEmpty(longitude) && "W".equalsIgnoreCase(ei.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF))) {
                    longitude = "-" + longitude;
                }

                // A location is stored only when both coordinates are present. It is JSON of the
                // form {"location":"lng,lat"}, with longitude first, then latitude.
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(LOCATION_INFO, longitude + "," + latitude);
                    Gson gson = new Gson();
                    String content = gson.toJson(map);
                    imageInfo.setLocation(content);
                }
            }
            return imageInfo;
        } catch (Exception e) {
            return null;
        }
    }
}
