/*
 * Binds the editor fragment's single surface view from the layout and clears it on unbind; binding
 * throws if the view is missing, and a second unbind throws because the target is already null.
 */
package com.caldebex.photon.ui.media.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.SquareGLSurfaceView;

public class ShortVideoEditorFragment_ViewBinding implements Unbinder {
	private ShortVideoEditorFragment target;

	public ShortVideoEditorFragment_ViewBinding(ShortVideoEditorFragment target, View source) {
		this.target = target;

		target.mGlSurfaceView = Utils.findRequiredViewAsType(source, R.id.vv_video_editor, "field 'mGlSurfaceView'", SquareGLSurfaceView.class);
	}

	@Override
	public void unbind() {
		ShortVideoEditorFragment target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mGlSurfaceView = null;
	}
}
