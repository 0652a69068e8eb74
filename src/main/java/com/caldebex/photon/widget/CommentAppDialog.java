/*
 * Each time shouldShow runs, it checks whether the saved publish count equals one of the counts
 * still waiting in a JSON list in preferences, and if so shows a rating dialog over the top
 * activity. The matched count is removed from the list before the dialog is shown, so each count
 * can trigger it at most once. All three buttons dismiss the dialog first; one then opens the
 * store listing, one opens the feedback screen, and the third only closes.
 */
package com.caldebex.photon.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.configuration.PreferenceConstants;
import com.caldebex.photon.databinding.DialogCommentAppBinding;
import com.caldebex.photon.ui.settings.FeedBackActivity;
import com.caldebex.photon.utils.PixbeToastUtils;

import org.json.JSONArray;

/**
 * Asks for a rating after the user's 5th and 15th publish (the counts stored at install): "good"
 * opens the app store, "bad" the feedback page. Each count asks once.
 */
public class CommentAppDialog extends DialogFragment {

    /**
     * Shows the dialog over the top activity when the publish count just reached a stored count.
     */
    public static void shouldShow() {
        int count = SPUtils.getInstance().getInt(PreferenceConstants.KEY_PUBLISH_COUNT, 0);
        String stored = SPUtils.getInstance().getString(PreferenceConstants.KEY_PUBLISH_COMMENT_APP);
        // With no stored list there is nothing to match, so the preference is left untouched.
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            JSONArray counts = new JSONArray(stored);
            JSONArray rest = new JSONArray();
            boolean reached = false;
            // Every entry equal to the current count is dropped and the rest are kept in order:
            // with "[5,15]" and count 5, rest becomes [15]; with count 6 nothing matches and the
            // method returns below without writing.
            for (int i = 0; i < counts.length(); i++) {
                if (counts.getInt(i) == count) {
                    reached = true;
                } else {
                    rest.put(counts.getInt(i));
                }
            }
            if (!reached) {
                return;
            }
            // The shortened list is saved before looking for an activity, so the count is used up
            // even when no dialog can be shown.
            SPUtils.getInstance().put(PreferenceConstants.KEY_PUBLISH_COMMENT_APP, rest.toString());
            Activity top = ActivityUtils.getTopActivity();
            if (top instanceof FragmentActivity && !top.isFinishing()) {
                new CommentAppDialog().show(((FragmentActivity) top).getSupportFragmentManager(), "CommentAppDialog");
            }
        } catch (Exception e) {
            // A stored value that is not a JSON array of integers ends up here and is only logged,
            // and the stored value then stays as it was.
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogCommentAppBinding binding = DialogCommentAppBinding.inflate(inflater, container, false);
        binding.commentAppGood.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valvarel.pixbe"));
            // resolveActivity is null when no installed app handles the market link; starting the
            // intent anyway would throw.
            if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                PixbeToastUtils.showShort(R.string.app_market_not_installed);
            }
        });
        binding.commentAppBad.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            startActivity(new Intent(requireContext(), FeedBackActivity.class));
        });
        binding.commentAppNot.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
