/*
 * Dialog that shows one full-screen promotion image with a close button and reports close and
 * click to a listener that AdvertisementManager sets. The item arrives in the arguments and is
 * read in onCreate, and initView builds the view from it. refreshAdvertisement swaps the item in a
 * dialog that is already shown. The digital guide type shows a local drawable with a larger close
 * button instead of loading a cover URL.
 */
package com.caldebex.photon.ui.ad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;

public class FullAdvertisementDialogFragment extends BaseDialogFragment {

    public static final String EXTRA_DATA = "extra_data";

    private Advertisement mAdvertisement;

    private ImageView mCloseBtn;

    private RoundedImageView mIvAdvertisement;

    private RequestOptions mOptions;

    private OnAdvertisementListener mListener;

    /**
     * Passes the item as a Parcelable argument so that it survives fragment recreation.
     */
    public static FullAdvertisementDialogFragment getInstance(Advertisement advertisement) {
        FullAdvertisementDialogFragment dialogFragment = new FullAdvertisementDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, advertisement);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments or an item, the rest of setup is skipped; initView relies on
        // mAdvertisement being set.
        if (bundle == null) {
            return;
        }
        mAdvertisement = bundle.getParcelable(EXTRA_DATA);
        if (mAdvertisement == null) {
            return;
        }
        mOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.shape_pic_load_bg);
    }

    @Override
    public View initView() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_full_advertisement, null);
        mIvAdvertisement = view.findViewById(R.id.iv_advertisement);
        mCloseBtn = view.findViewById(R.id.close_btn);
        // Dismissing with state loss allowed lets close work even after onSaveInstanceState; the
        // listener is notified after the dismiss.
        mCloseBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mListener != null) {
                mListener.onAdvertisementDismiss(mAdvertisement);
            }
        });

        // A tap does nothing without a listener or when the target is empty; otherwise the
        // listener runs before the dialog closes.
        mIvAdvertisement.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            if (!TextUtils.isEmpty(mAdvertisement.getTarget())) {
                mListener.onAdvertisementClick(mAdvertisement);
                dismissAllowingStateLoss();
            }
        });

        // The guide type uses getInteraction as a drawable resource and clears the splash guide
        // flag when the view is built.
        if ("adtype_digital_guide".equals(mAdvertisement.getAdType())) {
            mIvAdvertisement.setImageResource(mAdvertisement.getInteraction());
            SPUtils.getInstance().put("digital_splash_guide", false);
            mCloseBtn.setImageResource(R.drawable.digital_up_close);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCloseBtn.getLayoutParams();
            layoutParams.topMargin = SizeUtils.dp2px(60f);
            layoutParams.width = SizeUtils.dp2px(56f);
            layoutParams.height = SizeUtils.dp2px(56f);
            mCloseBtn.setLayoutParams(layoutParams);
        } else {
            loadAdvertisement(mAdvertisement.getCover());
        }
        return view;
    }

    /**
     * Applies centerCrop and the placeholder set in onCreate, with a 500 ms cross-fade.
     */
    private void loadAdvertisement(String url) {
        Glide.with(getActivity()).asBitmap().load(url)
                .transition(BitmapTransitionOptions.withCrossFade(500))
                .apply(mOptions)
                .into(mIvAdvertisement);
    }

    /**
     * Called on a dialog that is already added; it records the new show time because
     * AdvertisementManager records it only when it adds a dialog.
     */
    public void refreshAdvertisement(Advertisement advertisement) {
        mAdvertisement = advertisement;
        loadAdvertisement(mAdvertisement.getCover());
        AdvertisementManager.getInstance(getActivity()).updateShowTimeById(mAdvertisement.getId(), System.currentTimeMillis());
    }

    @Override
    public void showNow(FragmentManager fragmentManager, String tag) {
        try {
            this.setCancelable(false);
            super.showNow(fragmentManager, tag);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        if (mAdvertisement != null) {
            AnalyticsUtils.getInstance().logEvent("APP_AD", "Type", "show_" + mAdvertisement.getId());
        }
    }

    public interface OnAdvertisementListener {
        void onAdvertisementDismiss(Advertisement advertisement);

        void onAdvertisementClick(Advertisement advertisement);
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnAdvertisementDismissListener(OnAdvertisementListener listener) {
        this.mListener = listener;
    }
}
