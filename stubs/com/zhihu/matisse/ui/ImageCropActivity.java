// Stand-in for the Matisse fork (com.zhihu.matisse.ui.ImageCropActivity), written from its callers; its view is built
// in code. Manifest: <activity android:name="com.zhihu.matisse.ui.ImageCropActivity" />
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.ui.widget.CropImageView;
import com.zhihu.matisse.internal.utils.BitmapUtils;
import com.zhihu.matisse.internal.utils.CropImageTask;

import java.io.File;

/**
 * Crops the image at the path given as "extra_result_selection_path" to the spec's crop frame and returns the
 * path of the saved crop under the same key.
 */
public class ImageCropActivity extends AppCompatActivity implements CropImageTask.CropImageTaskListener {

    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private CropImageView mCropImageView;
    private Bitmap mBitmap;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectionSpec spec = SelectionSpec.getInstance();
        String path = getIntent().getStringExtra(EXTRA_RESULT_SELECTION_PATH);
        mBitmap = path == null ? null : BitmapUtils.rotate(BitmapFactory.decodeFile(path), BitmapUtils.getBitmapDegree(path));
        if (mBitmap == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mCropImageView = new CropImageView(this);
        mCropImageView.setFocusStyle(spec.cropStyle);
        mCropImageView.setFocusWidth(spec.cropFocusWidth);
        mCropImageView.setFocusHeight(spec.cropFocusHeight);
        mCropImageView.setImageBitmap(mBitmap);
        root.addView(mCropImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        mDone = new Button(this);
        mDone.setText(android.R.string.ok);
        mDone.setOnClickListener(v -> crop());
        bar.addView(cancel);
        bar.addView(mDone);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    private void crop() {
        File dir = new File(getCacheDir(), "crop");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        CropImageTask task = new CropImageTask(this, mBitmap, dir, mCropImageView.getFocusRect(),
                mCropImageView.getImageMatrixRect(), 0, mCropImageView.getFocusStyle());
        task.setListener(this);
        task.execute();
    }

    @Override
    public void beforeCrop() {
        mDone.setEnabled(false);
    }

    @Override
    public void cropSuccess(File file) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_SELECTION_PATH, file.getAbsolutePath());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void cropFailure() {
        mDone.setEnabled(true);
    }
}
