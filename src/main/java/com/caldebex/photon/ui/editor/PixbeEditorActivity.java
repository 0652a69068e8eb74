/*
 * Lets the user pick one fx effect per picture, preview it, and return the pictures with their
 * edits to the caller. onCreate reads the pictures, the earlier edits and a start page from the
 * intent, wires the pager and the two strips, then starts the effect loader. onLoadEnd builds the
 * effect strip once packs arrive. mEditParams, looked up by file path through findEditParams, is
 * the state that the pager, the strip selection and renderPreview all share with mCurrentIndex. A
 * pick updates that picture's entry and renders a preview on a worker thread. The UI thread
 * applies the result only if that entry is still unchanged.
 */
package com.caldebex.photon.ui.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.caldebex.photon.R;
import com.caldebex.photon.databinding.ActivityEditorEffectsBinding;
import com.caldebex.photon.model.bean.EffectInfo;
import com.caldebex.photon.model.bean.EffectPackInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.plugins.FeatureInternalPack;
import com.caldebex.photon.plugins.InternalPlugin;
import com.caldebex.photon.plugins.filter.AbstractFilter;
import com.caldebex.photon.plugins.filter.PixgramHDFilter;
import com.caldebex.photon.plugins.manager.EffectDataWrapper;
import com.caldebex.photon.plugins.manager.FxEffectInfoLoader;
import com.caldebex.photon.plugins.manager.FxEffectManger;
import com.caldebex.photon.plugins.params.EffectsParams;
import com.caldebex.photon.plugins.services.PluginService;
import com.caldebex.photon.plugins.services.ServiceManager;
import com.caldebex.photon.ui.adapter.FxEffectInfoAdapter;
import com.caldebex.photon.ui.adapter.FxEffectPackageAdapter;
import com.caldebex.photon.utils.DeviceUtils;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo editor of the publish screen: the pictures in a pager and a strip of fx effects. An
 * effect picked for the shown picture is kept as its EditParams and previewed into a cache file;
 * confirm hands back the pictures (EXTRA_IMAGES) and the edits (EXTRA_EDIT_PARAMS).
 */
public class PixbeEditorActivity extends AppCompatActivity implements AbstractFilter.FilterContext,
        FxEffectInfoLoader.EffectInfoListener, FxEffectInfoAdapter.OnFxEffectListener {

    /**
     * These keys name both the launch extras and the result extras, so the lists read from a
     * result can be handed to getIntent again for another round of editing.
     */
    public static final String EXTRA_IMAGES = "EXTRA_IMAGES";
    public static final String EXTRA_EDIT_PARAMS = "EXTRA_EDIT_PARAMS";
    /**
     * Read only once in onCreate, where the value is clamped to a valid page.
     */
    private static final String EXTRA_POSITION = "EXTRA_POSITION";

    /**
     * This static overload differs from Activity.getIntent() by its parameters, so the no-argument
     * getIntent() calls in onCreate still read this activity's own intent.
     */
    public static Intent getIntent(Context context, ArrayList<ImageItem> images, ArrayList<EditParams> editParams, int position) {
        Intent intent = new Intent(context, PixbeEditorActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_IMAGES, images);
        intent.putParcelableArrayListExtra(EXTRA_EDIT_PARAMS, editParams);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    private ActivityEditorEffectsBinding mBinding;
    private ArrayList<ImageItem> mImages;
    /**
     * At most one entry per picture is added here, because onFxEffectItemClick adds one only when
     * findEditParams finds none for that file path.
     */
    private ArrayList<EditParams> mEditParams;
    /**
     * The pager's current page; every mImages.get(mCurrentIndex) is guarded by an isEmpty check.
     */
    private int mCurrentIndex;
    private FxEffectInfoLoader mEffectInfoLoader;
    /**
     * Null until onLoadEnd builds it, so the package click handler and showSelectedEffect check
     * for null first.
     */
    private FxEffectInfoAdapter mEffectAdapter;
    private final FxEffectPackageAdapter mPackageAdapter = new FxEffectPackageAdapter();
    private final ImagePagerAdapter mPagerAdapter = new ImagePagerAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityEditorEffectsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Missing lists become empty lists, so the size and isEmpty calls below never meet null.
        mImages = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mEditParams = getIntent().getParcelableArrayListExtra(EXTRA_EDIT_PARAMS);
        if (mEditParams == null) {
            mEditParams = new ArrayList<>();
        }
        // Clamps the page into range: with 3 pictures, position 5 gives min(5, 2) = 2. With no
        // pictures, min(x, -1) = -1 and max(0, -1) = 0.
        mCurrentIndex = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), mImages.size() - 1));

        mBinding.appbarLayout.toolbar.setNavigationIcon(R.drawable.back_icon);
        mBinding.appbarLayout.toolbar.setTitle("");
        mBinding.appbarLayout.toolbarTitle.setText(R.string.string_edit);
        setSupportActionBar(mBinding.appbarLayout.toolbar);
        // Back finishes without setResult, so the caller receives no result data.
        mBinding.appbarLayout.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.appbarLayout.btnNextStep.setVisibility(View.VISIBLE);
        mBinding.appbarLayout.btnNextStep.setText(R.string.general_confirm);
        // Confirm returns both lists as they stand, including any cache paths that finished
        // previews have set on the pictures.
        mBinding.appbarLayout.btnNextStep.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EXTRA_IMAGES, mImages);
            data.putParcelableArrayListExtra(EXTRA_EDIT_PARAMS, mEditParams);
            setResult(RESULT_OK, data);
            finish();
        });

        mBinding.vpEditImages.setAdapter(mPagerAdapter);
        // The jump happens before the listener below is added, so onPageSelected does not fire for
        // the first page. onLoadEnd calls showSelectedEffect for it instead.
        mBinding.vpEditImages.setCurrentItem(mCurrentIndex, false);
        mBinding.cpiViewIndicator.setViewPager(mBinding.vpEditImages);
        mBinding.vpEditImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                showSelectedEffect();
            }
        });
        mBinding.fxEffectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerPackage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerPackage.setAdapter(mPackageAdapter);
        // Before onLoadEnd builds the effect strip, only the package highlight moves. Afterwards,
        // the strip switches pack and the current picture's effect is highlighted again if the new
        // pack has it.
        mPackageAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPackageAdapter.upDataSelectPosition(position);
            if (mEffectAdapter != null) {
                mEffectAdapter.setEffectPacks(mPackageAdapter.getItem(position));
                showSelectedEffect();
            }
        });

        // The service manager is initialised before getService so the loader gets a live
        // PluginService. Results come back through onLoadEnd.
        ServiceManager.getInstance().initial(getApplicationContext());
        mEffectInfoLoader = new FxEffectInfoLoader(this, (PluginService) ServiceManager.getInstance().getService(PluginService.class));
        mEffectInfoLoader.setEffectInfoListener(this);
        mEffectInfoLoader.loadEffectInfo(false);
    }

    @Override
    public Context getContext() {
        // PixgramHDFilter receives this activity as its FilterContext.
        return this;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd(EffectDataWrapper wrapper, boolean isRefresh) {
        // With no data or no pictures, nothing is built. mEffectAdapter stays null, and
        // showSelectedEffect keeps returning early.
        if (wrapper == null || mImages.isEmpty()) {
            return;
        }
        // This runs first because getEffectPacks here and getPackInfoByFxId in getFeaturePack both
        // read what it prepares.
        FxEffectManger.getInstance().prepareFxEffectData(wrapper);
        List<EffectPackInfo> packs = FxEffectManger.getInstance().getEffectPacks();
        if (packs == null || packs.isEmpty()) {
            return;
        }
        // Thumbnails are drawn from a small copy of the first picture.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 8 decodes at one eighth of the width and height: a 4000x3000 photo
        // becomes 500x375, about 1/64 of the pixels. The first picture's copy serves every page.
        options.inSampleSize = 8;
        Bitmap thumbSource = BitmapFactory.decodeFile(mImages.get(0).getFilePath(), options);
        // The adapter calls getFeaturePack and getDefaultBlend for each effect it draws.
        mEffectAdapter = new FxEffectInfoAdapter(this, null, this::getFeaturePack, EffectInfo::getDefaultBlend, thumbSource);
        mEffectAdapter.setFxEffectListener(this);
        mEffectAdapter.setFirstNomalBitmap(thumbSource);
        mEffectAdapter.setEffectPacks(packs.get(0));
        mBinding.fxEffectRecycler.setAdapter(mEffectAdapter);
        mPackageAdapter.setAllData(packs);
        showSelectedEffect();
    }

    /**
     * Returns a feature pack only when the effect's pack is backed by an InternalPlugin. Otherwise
     * it returns null, and renderPreview passes that null into EffectsParams.
     */
    private FeatureInternalPack getFeaturePack(EffectInfo info) {
        EffectPackInfo pack = FxEffectManger.getInstance().getPackInfoByFxId(info.getId());
        if (pack != null && pack.pluginRef instanceof InternalPlugin) {
            return ((InternalPlugin) pack.pluginRef).getFeatureInternalPack();
        }
        return null;
    }

    @Override
    public void onSelectStateItemClick(EffectInfo effectInfo, boolean isSelectState) {
        // The effect is already on the picture.
    }

    @Override
    public void onFxEffectItemClick(EffectInfo effectInfo) {
        if (mImages.isEmpty()) {
            return;
        }
        // Edits always apply to the picture on the current page. old is its existing entry, if
        // any.
        ImageItem image = mImages.get(mCurrentIndex);
        EditParams old = findEditParams(image.getFilePath());
        // Removing the entry and the cache path makes the pager fall back to the file path when it
        // redraws. A render still running for the removed entry is then dropped, because
        // findEditParams no longer returns that entry.
        if (effectInfo.getId() == -1) {
            // "Now": the picture goes back to how it was.
            if (old != null) {
                mEditParams.remove(old);
            }
            image.setCachePath(null);
            mEffectAdapter.setFxSelected(effectInfo);
            mPagerAdapter.notifyDataSetChanged();
            return;
        }
        // For a non-VIP user, a VIP effect changes neither the entry nor the selection; only the
        // toast shows.
        if (effectInfo.isVipResouce() && !isVip()) {
            PixbeToastUtils.showShort(getString(R.string.check_vip_more));
            return;
        }
        // The existing entry is reused, so the list keeps one entry per path. Picking effect 5 and
        // then 7 quickly sends both renders with the same entry, and the fx id check in
        // renderPreview drops the render for 5.
        EditParams params = old != null ? old : new EditParams();
        params.setImageUri(image.getFilePath());
        params.setFxId(effectInfo.getId());
        params.setEffectString(effectInfo.getEffectScript());
        params.setBlend(effectInfo.getDefaultBlend());
        if (old == null) {
            mEditParams.add(params);
        }
        mEffectAdapter.setFxSelected(effectInfo);
        renderPreview(image, params);
    }

    /**
     * No signed-in user counts as not VIP; only getIsVip() == 1 counts as VIP.
     */
    private boolean isVip() {
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        return userInfo != null && userInfo.getIsVip() == 1;
    }

    /**
     * A linear search by path in which the first match wins; TextUtils.equals also treats two null
     * paths as equal.
     */
    private EditParams findEditParams(String imageUri) {
        for (EditParams params : mEditParams) {
            if (TextUtils.equals(params.getImageUri(), imageUri)) {
                return params;
            }
        }
        return null;
    }

    /**
     * Renders the edit into a new cache file off the main thread; the picture shows it once saved.
     */
    private void renderPreview(ImageItem image, EditParams params) {
        // The filter input is built from the entry's values at call time, so later edits to the
        // entry do not reach this render.
        EffectsParams effectsParams = new EffectsParams();
        effectsParams.setBlend(params.getBlend());
        effectsParams.setId(params.getFxId());
        effectsParams.setEffectScript(params.getEffectString());
        // The lookup uses a throwaway EffectInfo that carries only the id, which is all
        // getFeaturePack reads.
        EffectInfo effectInfo = new EffectInfo();
        effectInfo.setId(params.getFxId());
        effectsParams.setFeaturePack(getFeaturePack(effectInfo));
        // Each render writes a new file named from the current time, so a later render never
        // overwrites the file a picture is showing.
        String outFile = new File(getExternalCacheDir(), MatisseUtils.getFileName(System.currentTimeMillis())).getPath();
        int previewSize = DeviceUtils.getRecommendPreviewSize(this);
        int renderedFxId = params.getFxId();
        new Thread(() -> {
            // The steps run in order: load, filter, save. A false from any step skips the rest, an
            // exception counts as not saved, and dispose always runs.
            PixgramHDFilter filter = new PixgramHDFilter(PixbeEditorActivity.this, params.getImageUri(), previewSize, effectsParams, null);
            boolean saved = false;
            try {
                if (filter.loadImage() && filter.executeFilter()) {
                    saved = filter.save(outFile);
                }
            } catch (Exception e) {
                saved = false;
            } finally {
                filter.dispose();
            }
            boolean finalSaved = saved;
            runOnUiThread(() -> {
                // The result is applied only if the save worked, the activity is not finishing,
                // the picture's entry is still this object and its fx id is unchanged. Otherwise
                // the picture keeps its current look.
                if (finalSaved && !isFinishing() && findEditParams(image.getFilePath()) == params
                        && params.getFxId() == renderedFxId) {
                    image.setCachePath(outFile);
                    mPagerAdapter.notifyDataSetChanged();
                }
            });
        }).start();
    }

    /**
     * Highlights the current picture's effect in the strip. A picture without an entry looks up id
     * -1; if no item matches, the selection stays as it was.
     */
    private void showSelectedEffect() {
        if (mEffectAdapter == null || mImages.isEmpty()) {
            return;
        }
        EditParams params = findEditParams(mImages.get(mCurrentIndex).getFilePath());
        EffectInfo selected = mEffectAdapter.findEffectInfoWithId(params != null ? params.getFxId() : -1);
        if (selected != null) {
            mEffectAdapter.setFxSelected(selected);
        }
    }

    @Override
    protected void onDestroy() {
        // Render threads are not stopped here; once the activity is finishing, the isFinishing
        // check in renderPreview drops their results.
        if (mEffectInfoLoader != null) {
            mEffectInfoLoader.onDestroy();
        }
        if (mEffectAdapter != null) {
            mEffectAdapter.cancelThumbTask();
        }
        super.onDestroy();
    }

    /**
     * Builds a fresh ImageView for every page and removes it again in destroyItem.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageItem image = mImages.get(position);
            // A finished preview's cache path wins over the original file.
            String path = TextUtils.isEmpty(image.getCachePath()) ? image.getFilePath() : image.getCachePath();
            Glide.with(imageView).load(path).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a changed
         * cache path is loaded again.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pictures are redrawn after an edit.
            return POSITION_NONE;
        }
    }
}
