/*
 * Configures the Matisse media picker into AlbumActivity for several pick flows: multi-item
 * upload, web-view upload, example images, avatar cropping and single-image picks. Every entry
 * point chains the same base settings: a three-column grid or an expected cell size, a portrait
 * lock, half-scale thumbnails, and a CaptureStrategy using FILE_PROVIDER. They differ in MIME
 * types, selection limit, camera capture, cropping and the upload-type code. Where a callback is
 * given, the picker's next-step listener forwards the chosen items and group/tag names to
 * OnMatisseCallback, adding the page the pick started from.
 */
package com.caldebex.photon.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.caldebex.photon.ui.media.AlbumActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.CropImageView;
import com.zhihu.matisse.listener.OnNextStepListener;

import java.util.ArrayList;
import java.util.Set;

public class MatisseUtils {
	private static final int PHOTO_ROW_NUM = 3;
	private static final int PHOTO_EXPECTED_SIZE = 300;
	private static final float THUMBNAIL_SCALE = 0.5f;
	/**
	 * Authority handed to CaptureStrategy for camera captures. A FileProvider authority has to
	 * match the one the app declares.
	 */
	public static final String FILE_PROVIDER = "com.caldebex.photon.fileprovider";
	/**
	 * Values for the type argument. getMimeTypes treats any other value as TYPE_IMG.
	 */
	public static final int TYPE_IMG = 0;
	public static final int TYPE_VIDEO = 1;
	public static final int TYPE_ALL = 2;

	/**
	 * Up to nine countable items of the chosen type, with the camera offered unless type is
	 * TYPE_VIDEO. Selected items reach the callback with publishFromPage attached.
	 */
	public static void initMatisseToUpload(Activity activity, int requestCode, OnMatisseCallback onMatisseCallback,
										   String publishFromPage, int type) {
		Matisse.from(activity)
				.choose(getMimeTypes(type)).showSingleMediaType(true)
				.capture(hasCapture(type))
				.captureStrategy(
						new CaptureStrategy(true, FILE_PROVIDER))
				.countable(true)
				.maxSelectable(9)
				.spanCount(PHOTO_ROW_NUM)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.thumbnailScale(THUMBNAIL_SCALE)
				.setUploadType(1)
				.isClean(false)
				.setOnNextStepListener((items, groupName, tagName, groupNickName) -> {
					if (onMatisseCallback != null) {
						onMatisseCallback.onNextStep(items, publishFromPage, groupName, tagName,
								groupNickName);
					}
				})
				.imageEngine(new PixbeGlideEngine())
				.forResult(requestCode, AlbumActivity.class);
	}

	/**
	 * Same chain as the five-argument initMatisseToUpload, except the camera is always off.
	 */
	public static void initWebViewUpload(Activity activity, int requestCode, OnMatisseCallback onMatisseCallback,
										 String publishFromPage, int type) {
		Matisse.from(activity)
				.choose(getMimeTypes(type)).showSingleMediaType(true).capture(false)
				.captureStrategy(
						new CaptureStrategy(true, FILE_PROVIDER))
				.countable(true)
				.maxSelectable(9)
				.spanCount(PHOTO_ROW_NUM)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.thumbnailScale(THUMBNAIL_SCALE)
				.setUploadType(1)
				.isClean(false)
				.setOnNextStepListener((items, groupName, tagName, groupNickName) -> {
					if (onMatisseCallback != null) {
						onMatisseCallback.onNextStep(items, publishFromPage, groupName, tagName,
								groupNickName);
					}
				})
				.imageEngine(new PixbeGlideEngine())
				.forResult(requestCode, AlbumActivity.class);
	}

	/**
	 * TYPE_IMG and any unrecognized value, such as 5 or -1, give image types. TYPE_VIDEO gives
	 * video types and TYPE_ALL gives MimeType.ofAll().
	 */
	private static Set<MimeType> getMimeTypes(int type) {
		Set<MimeType> mimeTypes;
		if (type == TYPE_IMG) {
			mimeTypes = MimeType.ofImage();
		} else if (type == TYPE_VIDEO) {
			mimeTypes = MimeType.ofVideo();
		} else if (type == TYPE_ALL) {
			mimeTypes = MimeType.ofAll();
		} else {
			mimeTypes = MimeType.ofImage();
		}
		return mimeTypes;
	}

	/**
	 * Also passes publishFromPage, tagName, groupName and groupNickName to forResult. The lambda
	 * parameters carry a 1 suffix because Java lambda parameters may not reuse the names of
	 * enclosing parameters. Those lambda values, not these parameters, are what reach the
	 * callback.
	 */
	public static void initMatisseToUpload(Activity activity, int requestCode, OnMatisseCallback onMatisseCallback,
										   String publishFromPage, String tagName, String groupName,
										   String groupNickName, int type) {
		Matisse.from(activity)
				.choose(getMimeTypes(type)).showSingleMediaType(true)
				.capture(hasCapture(type))
				.captureStrategy(
						new CaptureStrategy(true, FILE_PROVIDER))
				.countable(true)
				.maxSelectable(9)
				.spanCount(PHOTO_ROW_NUM)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.thumbnailScale(THUMBNAIL_SCALE)
				.setUploadType(1)
				.isClean(false)
				.setOnNextStepListener((items, groupName1, tagName1, groupNickName1) -> {
					if (onMatisseCallback != null) {
						onMatisseCallback.onNextStep(items, publishFromPage, groupName1, tagName1,
								groupNickName1);
					}
				})
				.imageEngine(new PixbeGlideEngine())
				.forResult(requestCode, AlbumActivity.class,
						publishFromPage, tagName, groupName, groupNickName);
	}

	/**
	 * Image-only pick of up to six items with capture on. The callback gets an empty publishFrom,
	 * and forResult gets nulls for the four extra values.
	 */
	public static void initMatisseToExample(Activity activity, int requestCode, OnMatisseCallback onMatisseCallback) {
		Matisse.from(activity)
				.choose(getMimeTypes(TYPE_IMG)).showSingleMediaType(true)
				.capture(hasCapture(TYPE_IMG))
				.captureStrategy(
						new CaptureStrategy(true, FILE_PROVIDER))
				.countable(true)
				.maxSelectable(6)
				.spanCount(PHOTO_ROW_NUM)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.thumbnailScale(THUMBNAIL_SCALE)
				.setUploadType(1)
				.isClean(false)
				.setOnNextStepListener((items, groupName, tagName, groupNickName) -> {
					if (onMatisseCallback != null) {
						onMatisseCallback.onNextStep(items, "", groupName, tagName, groupNickName);
					}
				})
				.imageEngine(new PixbeGlideEngine())
				.forResult(requestCode, AlbumActivity.class,
						null, null, null, null);
	}

	/**
	 * Returns the configured SelectionCreator without launching it, so the caller starts the
	 * picker. Video mode allows one video with no capture; image mode allows nine images with
	 * capture. Both use upload type 4.
	 */
	public static SelectionCreator initMatisseToUpload(Activity activity, boolean isvideo) {
		if (isvideo) {
			return Matisse.from(activity)
					.choose(MimeType.ofVideo()).capture(false).showSingleMediaType(true)
					.captureStrategy(
							new CaptureStrategy(true, FILE_PROVIDER))
					.countable(true)
					.maxSelectable(1)
					.setUploadType(4)
					.spanCount(PHOTO_ROW_NUM)
					.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
					.thumbnailScale(THUMBNAIL_SCALE)
					.isClean(false)
					.imageEngine(new PixbeGlideEngine());
		} else {
			return Matisse.from(activity)
					.choose(MimeType.ofImage()).capture(true).showSingleMediaType(true)
					.captureStrategy(
							new CaptureStrategy(true, FILE_PROVIDER))
					.countable(true)
					.maxSelectable(9)
					.setUploadType(4)
					.spanCount(PHOTO_ROW_NUM)
					.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
					.thumbnailScale(THUMBNAIL_SCALE)
					.isClean(false)
					.imageEngine(new PixbeGlideEngine());
		}
	}

	/**
	 * Single-image pick with grid cells sized by PHOTO_EXPECTED_SIZE instead of a column count.
	 * capture is not called in this chain.
	 */
	public static void initMatisse(Activity activity, int requestCode) {
		Matisse.from(activity)
				.choose(MimeType.ofImage()).showSingleMediaType(true)
				.captureStrategy(
						new CaptureStrategy(true, FILE_PROVIDER))
				.countable(true)
				.maxSelectable(1)
				.setUploadType(3)
				.gridExpectedSize(PHOTO_EXPECTED_SIZE)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.thumbnailScale(THUMBNAIL_SCALE)
				.imageEngine(new PixbeGlideEngine())
				.forResult(requestCode, AlbumActivity.class);
	}

	/**
	 * The crop focus is the full screen width by width*aspect, truncated to int. For example, a
	 * 1080-pixel-wide screen with aspect 0.75 gives 1080x810. The crop is rectangular, and a
	 * GifSizeFilter with 320, 320 and 6*1024*1024 is added.
	 */
	public static void initAvatarMatisse(Activity activity, int requestCode, float aspect, boolean capture) {
		int width = DeviceUtils.getScreenWidth(activity);
		int height = (int) (width * aspect);
		Matisse.from(activity)
				.choose(MimeType.ofImage()).showSingleMediaType(true).capture(capture)
				.captureStrategy(
						new CaptureStrategy(true, FILE_PROVIDER))
				.countable(true)
				.spanCount(PHOTO_ROW_NUM)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.thumbnailScale(THUMBNAIL_SCALE)
				.isCrop(true)
				.cropStyle(CropImageView.Style.RECTANGLE)
				.isCropSaveRectangle(false)
				.cropFocusWidth(width)
				.cropFocusHeight(height)
				.setUploadType(2)
				.imageEngine(new PixbeGlideEngine())
				.addFilter(new GifSizeFilter(320, 320, 6 * 1024 * 1024))
				.forResult(requestCode, AlbumActivity.class);

	}


	/**
	 * One uncounted image with camera capture and no crop. The next-step listener forwards items
	 * to the callback with an empty publishFrom.
	 */
	public static void initSelectSigleNotCropMatisse(Activity activity, int requestCode, float aspect, OnMatisseCallback
			callback) {
		Matisse.from(activity)
				.choose(MimeType.ofImage()).showSingleMediaType(true)
				.captureStrategy(
						new CaptureStrategy(true, FILE_PROVIDER))
				.countable(false)
				.maxSelectable(1)
				.capture(true)
				.setOnNextStepListener(new OnNextStepListener() {
					@Override
					public void onNextStep(ArrayList<Item> items, String groupName, String tagName, String
							groupNickName) {
						if (callback != null) {
							callback.onNextStep(items, "", groupName, tagName, groupName);
						}
					}
				})
				.setUploadType(5)
				.gridExpectedSize(PHOTO_EXPECTED_SIZE)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.thumbnailScale(THUMBNAIL_SCALE)
				.imageEngine(new PixbeGlideEngine())
				.forResult(requestCode, AlbumActivity.class);

	}

	/**
	 * Builds a timestamped JPEG name, for example 42 gives "pxbee_42.jpg".
	 */
	public static String getFileName(long nowTime){
		return "pxbee_"  + nowTime + ".jpg";
	}

	/**
	 * True for TYPE_IMG, TYPE_ALL and any other value. Only TYPE_VIDEO turns capture off.
	 */
	private static boolean hasCapture(int type){
		return type != TYPE_VIDEO;
	}

	/**
	 * Receives the selected items along with the originating page and the group, tag and group
	 * nick names reported by the picker.
	 */
	public interface OnMatisseCallback {
		void onNextStep(ArrayList<Item> items, String publishFrom, String groupName, String tagName,
						String groupNickName);
	}
}
