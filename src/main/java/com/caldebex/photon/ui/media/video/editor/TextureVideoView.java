/*
 * Adds to FixedTextureVideoView only a setter that turns a local path into a Uri for setVideoURI;
 * the three constructors pass straight through.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.caldebex.photon.widget.FixedTextureVideoView;

import java.io.File;

/**
 * Video player of the video editor, playing a local file and telling its play position.
 */
public class TextureVideoView extends FixedTextureVideoView {

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        // Uri.fromFile builds a file-scheme Uri, so the path must name a local file, not a network
        // address.
        setVideoURI(Uri.fromFile(new File(path)));
    }
}
