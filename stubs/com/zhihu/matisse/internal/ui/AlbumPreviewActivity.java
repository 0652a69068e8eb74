// Stand-in for the Matisse fork (com.zhihu.matisse.internal.ui.AlbumPreviewActivity), written from its callers; its
// view is built in code. Manifest: <activity android:name="com.zhihu.matisse.internal.ui.AlbumPreviewActivity" />
package com.zhihu.matisse.internal.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.widget.CheckView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the album ("extra_album") from the tapped item ("extra_item"), with a check box over each page
 * and an apply button. Returns the selection ("extra_result_bundle") and whether apply was tapped
 * ("extra_result_apply").
 */
public class AlbumPreviewActivity extends AppCompatActivity implements AlbumMediaCollection.AlbumMediaCallbacks {

    public static final String EXTRA_ALBUM = "extra_album";
    public static final String EXTRA_ITEM = "extra_item";
    public static final String EXTRA_DEFAULT_BUNDLE = "extra_default_bundle";
    public static final String EXTRA_RESULT_BUNDLE = "extra_result_bundle";
    public static final String EXTRA_RESULT_APPLY = "extra_result_apply";

    private final AlbumMediaCollection mCollection = new AlbumMediaCollection();
    private final List<Item> mItems = new ArrayList<>();
    private SelectedItemCollection mSelectedCollection;
    private ViewPager mPager;
    private CheckView mCheckView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedCollection = new SelectedItemCollection(this);
        mSelectedCollection.onCreate(savedInstanceState != null ? savedInstanceState
                : getIntent().getBundleExtra(EXTRA_DEFAULT_BUNDLE));

        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(this);
        mPager.setId(View.generateViewId());
        root.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCheckView = new CheckView(this);
        mCheckView.setCountable(SelectionSpec.getInstance().countable);
        FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        checkParams.setMargins(0, (int) (16 * density), (int) (16 * density), 0);
        root.addView(mCheckView, checkParams);
        Button apply = new Button(this);
        apply.setText(android.R.string.ok);
        // The OK button stays enabled and shows no count in this stub; Matisse's preview disables
        // apply while nothing is checked and shows the selected count on it.
        apply.setOnClickListener(v -> sendBackResult(true));
        root.addView(apply, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        setContentView(root);

        mCheckView.setOnClickListener(v -> toggleCurrent());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCheck();
            }
        });
        mPager.setAdapter(new Pages());
        mCollection.onCreate(this, this);
        Album album = getIntent().getParcelableExtra(EXTRA_ALBUM);
        mCollection.load(album);
    }

    private Item current() {
        int index = mPager.getCurrentItem();
        return index < mItems.size() ? mItems.get(index) : null;
    }

    private void toggleCurrent() {
        Item item = current();
        if (item == null) {
            return;
        }
        if (mSelectedCollection.isSelected(item)) {
            mSelectedCollection.remove(item);
        } else {
            IncapableCause cause = mSelectedCollection.isAcceptable(item);
            if (cause != null) {
                IncapableCause.handleCause(this, cause);
                return;
            }
            mSelectedCollection.add(item);
        }
        updateCheck();
    }

    private void updateCheck() {
        Item item = current();
        if (item == null) {
            return;
        }
        if (SelectionSpec.getInstance().countable) {
            int num = mSelectedCollection.checkedNumOf(item);
            // The check box stays enabled at the limit in this stub, so the limit only shows up as
            // the toast from isAcceptable; Matisse disables it on unchecked items once
            // maxSelectable is reached.
            mCheckView.setCheckedNum(num > 0 ? num : CheckView.UNCHECKED);
        } else {
            mCheckView.setChecked(mSelectedCollection.isSelected(item));
        }
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        mItems.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mItems.add(Item.valueOf(cursor));
            }
        }
        mPager.getAdapter().notifyDataSetChanged();
        Item start = getIntent().getParcelableExtra(EXTRA_ITEM);
        int index = mItems.indexOf(start);
        mPager.setCurrentItem(Math.max(index, 0), false);
        updateCheck();
    }

    @Override
    public void onAlbumMediaReset() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mSelectedCollection.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        sendBackResult(false);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mCollection.onDestroy();
        super.onDestroy();
    }

    private void sendBackResult(boolean apply) {
        SelectionSpec spec = SelectionSpec.getInstance();
        // An album with no Next (single pick, type 5) takes OK as its Next: the pick goes to the next-step listener.
        boolean next = apply && spec.uploadType == 5 && spec.onNextStepListener != null;
        if (next) {
            spec.onNextStepListener.onNextStep(mSelectedCollection.getAllItems(), getIntent().getStringExtra("group_name"),
                    getIntent().getStringExtra("tag_name"), getIntent().getStringExtra("group_nick_name"));
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_BUNDLE, mSelectedCollection.getDataWithBundle());
        intent.putExtra(EXTRA_RESULT_APPLY, apply && !next);
        setResult(Activity.RESULT_OK, intent);
        if (apply) {
            finish();
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every page is a still image in this stub; Matisse's preview shows a play button for
            // videos and loads GIFs as animated images.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Item item = mItems.get(position);
            SelectionSpec spec = SelectionSpec.getInstance();
            int width = container.getResources().getDisplayMetrics().widthPixels;
            if (spec.imageEngine != null) {
                spec.imageEngine.loadImage(container.getContext(), width, width, image, item.getContentUri(), null);
            } else {
                image.setImageURI(item.getContentUri());
            }
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
