/*
 * Shows one image full screen from the "preview_image" intent extra, zoomable through PhotoView,
 * and closes on a tap.
 */
package com.caldebex.photon.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldebex.photon.R;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewActivity extends AppCompatActivity {

    @BindView(R.id.photo_view)
    PhotoView photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window fade transitions of 500 ms are set only on API 21 and above and are skipped below
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade().setDuration(500));
            getWindow().setExitTransition(new Fade().setDuration(500));
        }
        String imageUrl = getIntent().getStringExtra("preview_image");
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        // An empty or missing URL leaves the view blank, but a tap still closes the screen.
        if(!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(photo);
        }
        photo.setOnPhotoTapListener((view, x, y) -> finish());
    }
}
