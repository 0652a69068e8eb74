/*
 * Finds the views of PublishPictureActivity under a root view, stores them in the activity's
 * fields, and gives four views debounced click listeners. Those four are the next-step button, the
 * tag hint, the text input and the location input, and each listener calls target.onClick. The
 * four clickable views are also kept in this class's own fields, because unbind needs them to
 * remove the listeners. unbind nulls every activity field it set, detaches the listeners, and
 * throws if it is called a second time.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.widget.EmojiKeyboard;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.PublishToolLayout;
import com.caldebex.photon.widget.mentions.edit.MentionEditText;
import com.caldebex.photon.widget.tagview.FOTagEditor;
import com.valvarel.pixbe.R;

public class PublishPictureActivity_ViewBinding implements Unbinder {
    private PublishPictureActivity target;

    /**
     * These hold the four clickable views only so unbind can detach their listeners; text_input
     * and location_input have no matching field in the activity.
     */
    private View btnNextStepView;
    private View tagHintView;
    private View textInputView;
    private View locationInputView;

    public PublishPictureActivity_ViewBinding(PublishPictureActivity target) {
        // The decor view is the search root, so every id below must be somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public PublishPictureActivity_ViewBinding(final PublishPictureActivity target, View source) {
        this.target = target;

        View view;
        // A missing btn_next_step makes findRequiredView throw with this description, which names
        // both the field and the click method.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mBtnPublishWorks' and method 'onClick'");
        // castView checks that the found view is a TextView and fails with the field description
        // if it is not.
        target.mBtnPublishWorks = Utils.castView(view, R.id.btn_next_step, "field 'mBtnPublishWorks'", TextView.class);
        btnNextStepView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap on next
        // step reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, so that method has to tell the sources
                // apart by the view passed in.
                target.onClick(p0);
            }
        });
        // Ids come from both com.caldebex.photon.R and com.valvarel.pixbe.R; a view must exist
        // under the package the line names.
        target.mEtDescreption = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.et_descreption, "field 'mEtDescreption'",
                MentionEditText.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.foTagEditor = Utils.findRequiredViewAsType(source, R.id.tag_editor, "field 'foTagEditor'", FOTagEditor.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.rv_upload_content, "field 'mRecyclerView'", RecyclerView.class);
        target.clMoreLayout = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.more_operation_layout, "field 'clMoreLayout'", PublishToolLayout.class);
        target.ckEmoticonInput = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.emoticon_input, "field 'ckEmoticonInput'", CheckBox.class);
        target.mTvInputCheckDes = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_input_check, "field 'mTvInputCheckDes'", TextView.class);
        target.mTvTagCheckDes = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_tag_check, "field 'mTvTagCheckDes'", TextView.class);
        // emojiLayout is looked up without a type check, so any View subclass at that id is
        // accepted.
        target.emojiLayout = Utils.findRequiredView(source, com.caldebex.photon.R.id.emoji_layout, "field 'emojiLayout'");
        target.emojiKeyboard = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.emojicons_view, "field 'emojiKeyboard'", EmojiKeyboard.class);
        target.mTvDesNotice = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_des_notice, "field 'mTvDesNotice'", TextView.class);
        target.mTvTagNotice = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_tag_notice, "field 'mTvTagNotice'", TextView.class);
        target.interceptFrameLayout = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.keyboard_interceptor, "field 'interceptFrameLayout'", InterceptFrameLayout.class);
        target.mRvPublishInfo = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.rv_publish_info, "field 'mRvPublishInfo'", RecyclerView.class);
        target.mDeleteContainer = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.delete_container, "field 'mDeleteContainer'", LinearLayout.class);
        target.mllDeleteNomalContainer = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.ll_delete_nomal, "field 'mllDeleteNomalContainer'", LinearLayout.class);
        target.mllDeleteContainer = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.ll_delete, "field 'mllDeleteContainer'", LinearLayout.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mTvDeleteNomal = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_delete_nomal, "field 'mTvDeleteNomal'", TextView.class);
        target.mTvToGroup = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.publish_tv_group, "field 'mTvToGroup'", TextView.class);
        target.mTvToGroupDes = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_publish_des, "field 'mTvToGroupDes'", TextView.class);
        target.mRLToGroup = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.rl_publish_tv_group, "field 'mRLToGroup'", RelativeLayout.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        // The tag hint is both a stored field and a click source, so it is found once and then
        // cast and wired.
        view = Utils.findRequiredView(source, com.caldebex.photon.R.id.tv_tag_hint, "field 'mTvTagHint' and method 'onClick'");
        target.mTvTagHint = Utils.castView(view, com.caldebex.photon.R.id.tv_tag_hint, "field 'mTvTagHint'", TextView.class);
        tagHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        target.mGroupContainer = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.ll_group, "field 'mGroupContainer'", LinearLayout.class);
        // text_input is bound only for its click listener; the description mentions a method and
        // no field.
        view = Utils.findRequiredView(source, com.caldebex.photon.R.id.text_input, "method 'onClick'");
        textInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // location_input is bound only for clicks, like text_input, and is likewise required to
        // exist in the layout.
        view = Utils.findRequiredView(source, com.caldebex.photon.R.id.location_input, "method 'onClick'");
        locationInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishPictureActivity target = this.target;
        // Because target is nulled right after this check, a repeated unbind call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the order they were bound; every field assigned in the
        // constructor has a matching line here.
        target.mBtnPublishWorks = null;
        target.mEtDescreption = null;
        target.mToolbar = null;
        target.foTagEditor = null;
        target.mRecyclerView = null;
        target.clMoreLayout = null;
        target.ckEmoticonInput = null;
        target.mTvInputCheckDes = null;
        target.mTvTagCheckDes = null;
        target.emojiLayout = null;
        target.emojiKeyboard = null;
        target.mTvDesNotice = null;
        target.mTvTagNotice = null;
        target.interceptFrameLayout = null;
        target.mRvPublishInfo = null;
        target.mDeleteContainer = null;
        target.mllDeleteNomalContainer = null;
        target.mllDeleteContainer = null;
        target.mTvDelete = null;
        target.mTvDeleteNomal = null;
        target.mTvToGroup = null;
        target.mTvToGroupDes = null;
        target.mRLToGroup = null;
        target.mIvDelete = null;
        target.mTvTagHint = null;
        target.mScrollView = null;
        target.mGroupContainer = null;

        // Each anonymous listener captures target, so detaching all four stops these views from
        // keeping the activity reachable after unbind.
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
        tagHintView.setOnClickListener(null);
        tagHintView = null;
        textInputView.setOnClickListener(null);
        textInputView = null;
        locationInputView.setOnClickListener(null);
        locationInputView = null;
    }
}
