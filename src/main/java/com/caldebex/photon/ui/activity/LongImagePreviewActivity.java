/*
 * Picks one image source from the intent and loads it into the photo view. A file path comes
 * first, then a resource id, then a web address. A subsampling view gets an ImageSource, and a web
 * image is first downloaded to a file by Glide. A plain ImageView gets the same source loaded
 * directly by Glide.
 */
package com.caldebex.photon.ui.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldebex.photon.R;
import com.caldebex.photon.widget.TestImage;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;

import butterknife.BindView;

/**
 * Shows a share card or poster at full length: a local file ("preview_image_url"), a web image
 * ("preview_image") or a bundled drawable ("resouce_id"). A tap closes it.
 */
public class LongImagePreviewActivity extends BaseActivity {
    @BindView(R.id.photo_view)
    TestImage photo;

    /**
     * Empty: nothing is injected, and the raw BaseActivity type is used with no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_long_image_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Widened to View so both instanceof branches below test the runtime type of the bound
        // field.
        View view = photo;
        view.setOnClickListener(v -> finish());
        String path = getIntent().getStringExtra("preview_image_url");
        String url = getIntent().getStringExtra("preview_image");
        // 0 means no resource id was passed, because getIntExtra returns the default when the
        // extra is absent.
        int resId = getIntent().getIntExtra("resouce_id", 0);
        if (view instanceof SubsamplingScaleImageView) {
            SubsamplingScaleImageView scaleView = (SubsamplingScaleImageView) view;
            // Order of precedence: a non-empty path wins over a resource id, which wins over a
            // url; when none is set, the view stays empty.
            if (!TextUtils.isEmpty(path)) {
                scaleView.setImage(ImageSource.uri(Uri.fromFile(new File(path))));
            } else if (resId != 0) {
                scaleView.setImage(ImageSource.resource(resId));
            } else if (!TextUtils.isEmpty(url)) {
                // The web image is downloaded first; the view reads it from the file.
                Glide.with(this).downloadOnly().load(url).into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        scaleView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        } else if (view instanceof ImageView) {
            // Same precedence as above; the resource id is boxed so Glide loads it as an Integer
            // resource.
            Object source = !TextUtils.isEmpty(path) ? new File(path) : resId != 0 ? (Object) resId : url;
            Glide.with(this).load(source).into((ImageView) view);
        }
    }
}
