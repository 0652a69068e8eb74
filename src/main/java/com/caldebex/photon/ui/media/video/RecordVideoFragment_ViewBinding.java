/*
 * Connects RecordVideoFragment to its inflated layout. The constructor looks up each required view
 * in the source hierarchy and stores it in the matching field of the fragment. For the seven
 * buttons it also installs a debouncing click listener that forwards to the fragment's single
 * onClick. Those seven views are kept in this object's own fields so that unbind can detach their
 * listeners later. Construction comes first and unbind may run only once; after it, every view
 * field of the fragment is null.
 */
package com.caldebex.photon.ui.media.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.MediaRecordButton;
import com.caldebex.photon.ui.media.MediaRecordTextView;
import com.caldebex.photon.ui.media.SquareGLSurfaceView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class RecordVideoFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind; a null value here means the bindings are
	 * already released.
	 */
	private RecordVideoFragment target;

	/**
	 * Each of these seven fields keeps one clicked view so that unbind can still reach it and
	 * remove its listener after the fragment's fields are cleared.
	 */
	private View view7f09016e;
	private View view7f09018c;
	private View view7f09016f;
	private View view7f090160;
	private View view7f09018f;
	private View view7f09015f;
	private View view7f09015a;

	/**
	 * Every lookup is required: if an id is absent from source or the cast fails, Butter Knife
	 * throws an IllegalStateException naming the field, so the layout must contain all sixteen
	 * views.
	 */
	public RecordVideoFragment_ViewBinding(final RecordVideoFragment target, View source) {
		this.target = target;

		View view;
		target.mNoDataContainer = Utils.findRequiredViewAsType(source, R.id.no_data_container, "field 'mNoDataContainer'", FrameLayout.class);
		target.mPermissionContainer = Utils.findRequiredViewAsType(source, R.id.permission_container, "field 'mPermissionContainer'", LinearLayout.class);
		target.mRecordContainer = Utils.findRequiredViewAsType(source, R.id.record_container, "field 'mRecordContainer'", FrameLayout.class);
		// For clickable views the untyped lookup comes first so the same View can be cast into the
		// field, remembered for unbind and given a listener; the description string names both the
		// field and the method for error messages.
		view = Utils.findRequiredView(source, R.id.btn_exit_media, "field 'mBtnExitMedia' and method 'onClick'");
		target.mBtnExitMedia = Utils.castView(view, R.id.btn_exit_media, "field 'mBtnExitMedia'", ImageView.class);
		view7f09016e = view;
		// All seven listeners call the same target.onClick with the clicked view, so the fragment
		// must tell the buttons apart by the view it receives; the debouncing base class drops a
		// click that arrives while an earlier one is still being handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_scene_media, "field 'mBtnSceneMedia' and method 'onClick'");
		target.mBtnSceneMedia = Utils.castView(view, R.id.btn_scene_media, "field 'mBtnSceneMedia'", ImageView.class);
		view7f09018c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The record button gets no click listener here, only a field.
		target.mBtnRecordMedia = Utils.findRequiredViewAsType(source, R.id.btn_record_media, "field 'mBtnRecordMedia'", MediaRecordButton.class);
		view = Utils.findRequiredView(source, R.id.btn_flash_media, "field 'mBtnFlashMedia' and method 'onClick'");
		target.mBtnFlashMedia = Utils.castView(view, R.id.btn_flash_media, "field 'mBtnFlashMedia'", ImageView.class);
		view7f09016f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTvRecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_record_duration, "field 'mTvRecordDuration'", MediaRecordTextView.class);
		view = Utils.findRequiredView(source, R.id.btn_cancel_media, "field 'mBtnCancelMedia' and method 'onClick'");
		target.mBtnCancelMedia = Utils.castView(view, R.id.btn_cancel_media, "field 'mBtnCancelMedia'", ImageView.class);
		view7f090160 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sure_media, "field 'mBtnSureMedia' and method 'onClick'");
		target.mBtnSureMedia = Utils.castView(view, R.id.btn_sure_media, "field 'mBtnSureMedia'", ImageView.class);
		view7f09018f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mGlSurfaceView = Utils.findRequiredViewAsType(source, R.id.glsv_video_view, "field 'mGlSurfaceView'", SquareGLSurfaceView.class);
		target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
		target.mVideoPreviewLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_preview, "field 'mVideoPreviewLayout'", FrameLayout.class);
		target.mPreviewVideoView = Utils.findRequiredViewAsType(source, R.id.glsv_preview_video_view, "field 'mPreviewVideoView'", PLVideoTextureView.class);
		view = Utils.findRequiredView(source, R.id.btn_camera_permission, "field 'mBtnCameraPermission' and method 'onClick'");
		target.mBtnCameraPermission = Utils.castView(view, R.id.btn_camera_permission, "field 'mBtnCameraPermission'", TextView.class);
		view7f09015f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_audio_permission, "field 'mBtnAudioPermission' and method 'onClick'");
		target.mBtnAudioPermission = Utils.castView(view, R.id.btn_audio_permission, "field 'mBtnAudioPermission'", TextView.class);
		view7f09015a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		RecordVideoFragment target = this.target;
		// Reading into a local and nulling this.target before clearing anything means a second
		// unbind throws instead of touching the fragment again.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNoDataContainer = null;
		target.mPermissionContainer = null;
		target.mRecordContainer = null;
		target.mBtnExitMedia = null;
		target.mBtnSceneMedia = null;
		target.mBtnRecordMedia = null;
		target.mBtnFlashMedia = null;
		target.mTvRecordDuration = null;
		target.mBtnCancelMedia = null;
		target.mBtnSureMedia = null;
		target.mGlSurfaceView = null;
		target.mFocusIndicator = null;
		target.mVideoPreviewLayout = null;
		target.mPreviewVideoView = null;
		target.mBtnCameraPermission = null;
		target.mBtnAudioPermission = null;

		// Listeners are removed through the remembered views, not the fragment's fields, because
		// those fields were just set to null; this stops the views from keeping the fragment
		// reachable through their listeners.
		view7f09016e.setOnClickListener(null);
		view7f09016e = null;
		view7f09018c.setOnClickListener(null);
		view7f09018c = null;
		view7f09016f.setOnClickListener(null);
		view7f09016f = null;
		view7f090160.setOnClickListener(null);
		view7f090160 = null;
		view7f09018f.setOnClickListener(null);
		view7f09018f = null;
		view7f09015f.setOnClickListener(null);
		view7f09015f = null;
		view7f09015a.setOnClickListener(null);
		view7f09015a = null;
	}
}
