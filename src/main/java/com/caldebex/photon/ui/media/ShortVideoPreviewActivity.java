/*
 * Hosts a video editor fragment for the file path passed in the intent, and closes when its back
 * button is pressed. initData wires the button, then adds the fragment into the fl_video_preview
 * container. Without the path extra, the screen holds only the button.
 */
package com.caldebex.photon.ui.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.video.ShortVideoEditorFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class ShortVideoPreviewActivity extends BaseActivity {

    /**
     * Intent extra key whose value is the video file path string.
     */
    public static final String VIDEO_PREVIEW_PATH = "video_path";

    /**
     * The back button; initData sets onClick on it, which closes the screen.
     */
    ImageView mBtnBack;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_short_video_preview;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtnBack = findViewById(R.id.back_btn);
        mBtnBack.setOnClickListener(this::onClick);
        Intent intent = getIntent();
        if (intent.hasExtra(VIDEO_PREVIEW_PATH)) {
            ShortVideoEditorFragment fragment = ShortVideoEditorFragment.newInstance(intent.getStringExtra(VIDEO_PREVIEW_PATH));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_video_preview, fragment);
            // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
            // cost that it may not be restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    void onClick(View view) {
        int mId = view.getId();
        if (mId == com.valvarel.pixbe.R.id.back_btn) {
            finish();
        }
    }
}
