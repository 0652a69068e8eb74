/*
 * A global layout listener, present only while the view is attached, compares the window's visible
 * frame with the root height to tell when the soft keyboard opens or closes. mShowing tracks
 * whether the bar is in use, through either the keyboard or the emoji panel, and it guards both
 * the close callback and the outside-tap check the bar answers as an InterceptFrameLayout
 * delegate. The emoji toggle switches between keyboard and panel. The mention button starts a
 * picker activity whose result the host passes back to handleMentionResult. getComment turns the
 * text and its mentions into a Comment.
 */
package com.caldebex.photon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.caldebex.photon.R;
import com.caldebex.photon.databinding.KeyboardInputViewBinding;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.Mention;
import com.caldebex.photon.model.bean.MentionBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.MentionUserActivity;
import com.caldebex.photon.widget.mentions.model.UserRange;

import java.util.ArrayList;
import java.util.Arrays;

import io.github.rockerhieu.emojicon.EmojiconPage;

/**
 * Comment input bar shown over a list: a text field taking mentions and emojis, with the soft
 * keyboard or the emoji panel under it. It reports the keyboard opening and closing and the send
 * to its callback, and builds the comment to send.
 */
public class KeyboardInputView extends FrameLayout implements InterceptFrameLayout.InterceptTouchEventDelegate {

    /**
     * onBeginShowKeyboard comes from showKeyboard before the keyboard is requested,
     * onKeyboardOpened from the layout check with the keyboard height in pixels, onKeyboardClosed
     * once per showing, and onSendClick only with non-empty text.
     */
    public interface IKeyboardCallback {
        void onBeginShowKeyboard(KeyboardInputView keyboardInputView);

        void onKeyboardOpened(KeyboardInputView keyboardInputView, int keyboardHeight);

        void onKeyboardClosed(KeyboardInputView keyboardInputView);

        void onSendClick(KeyboardInputView keyboardInputView, String comment, CharSequence formatText);
    }

    /**
     * The request code the mention picker is started with; handleMentionResult ignores any other
     * code.
     */
    private static final int REQUEST_MENTION = 0x6D3;

    private final KeyboardInputViewBinding mBinding;
    private final Rect mFrame = new Rect();
    private IKeyboardCallback mCallback;
    /**
     * The keyboard state seen by the last layout check; callbacks fire only when it flips.
     */
    private boolean mKeyboardOpen;
    /**
     * True from the moment the bar is shown until closed runs.
     */
    private boolean mShowing;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = () -> {
        getRootView().getWindowVisibleDisplayFrame(mFrame);
        // A root 2000 px tall with the visible frame ending at 1200 gives 800, which is above the
        // 400 threshold, so the keyboard counts as open; a 120 px navigation bar stays below the
        // threshold.
        int keyboardHeight = getRootView().getHeight() - mFrame.bottom;
        boolean open = keyboardHeight > getRootView().getHeight() / 5;
        if (open != mKeyboardOpen) {
            mKeyboardOpen = open;
            if (open) {
                mShowing = true;
                if (mCallback != null) {
                    mCallback.onKeyboardOpened(this, keyboardHeight);
                }
            } else if (!isEmojiShowing()) {
                closed();
            }
        }
    };

    public KeyboardInputView(Context context) {
        this(context, null);
    }

    public KeyboardInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = KeyboardInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.emojiLayout.setVisibility(GONE);
        mBinding.emojiconsView.setOnEmojiClickListener(emojicon -> EmojiKeyboard.input(mBinding.inputContent, emojicon));
        mBinding.emojiconsView.setOnSendClickListener(v -> send());
        mBinding.emojiconsView.setPages(Arrays.asList(
                new EmojiconPage(0, null, false, R.drawable.emoji_keyboar_recently),
                new EmojiconPage(1, null, false, R.drawable.emoji_keyboar_person),
                new EmojiconPage(2, null, false, R.drawable.emoji_keyboar_animal)));
        mBinding.inputContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        mBinding.toggleKeyboardEmoji.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // The panel is made visible in the same step as the keyboard is hidden, so by the
                // next layout check isEmojiShowing is true and the bar is not closed.
                mShowing = true;
                hideSoftInput();
                mBinding.emojiLayout.setVisibility(VISIBLE);
            } else if (mBinding.emojiLayout.getVisibility() == VISIBLE) {
                mBinding.emojiLayout.setVisibility(GONE);
                showSoftInput();
            }
        });
        mBinding.btnMention.setOnClickListener(v -> {
            // The picker is started from the activity so that activity's onActivityResult receives
            // the result; with any other context, the button does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).startActivityForResult(new Intent(getContext(), MentionUserActivity.class), REQUEST_MENTION);
            }
        });
    }

    public void setKeyboardCallback(IKeyboardCallback callback) {
        mCallback = callback;
    }

    public void updateHint(CharSequence hint) {
        mBinding.inputContent.setHint(hint);
    }

    /** Height of the input row, without the emoji panel. */
    public int getInputHeight() {
        return mBinding.inputContainer.getHeight();
    }

    /** Shows the bar with the keyboard open; clear empties the text first. */
    public void showKeyboard(boolean clear) {
        if (clear) {
            mBinding.inputContent.setText("");
        }
        mShowing = true;
        setVisibility(VISIBLE);
        if (mCallback != null) {
            mCallback.onBeginShowKeyboard(this);
        }
        // Unchecking while the panel is visible triggers the toggle listener as well; that path
        // and the two lines that follow leave the same end state.
        mBinding.toggleKeyboardEmoji.setChecked(false);
        mBinding.emojiLayout.setVisibility(GONE);
        showSoftInput();
    }

    /** Hides keyboard and emoji panel and empties the text. */
    public void hideAndClear() {
        mBinding.inputContent.setText("");
        hide();
    }

    /** Hides keyboard and emoji panel at once, keeping the text. */
    public void hideImmediately() {
        hide();
    }

    /** Inserts the users picked in the mention list, when the result is that list's. */
    public void handleMentionResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_MENTION || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<MentionBean> mentions = data.getParcelableArrayListExtra("data");
        if (mentions != null) {
            for (MentionBean bean : mentions) {
                mBinding.inputContent.insert(bean);
            }
        }
        // After the picked users are inserted, the bar is reopened with the text kept.
        showKeyboard(false);
    }

    /** The comment on a post, as typed. */
    public Comment getComment(DiscoverHotspot post) {
        return getComment(post, null, null);
    }

    /**
     * The comment as typed: on the post when both comments are null, otherwise a reply in the
     * thread of parentComment (or of clickComment alone), to clickComment when one was picked.
     */
    public Comment getComment(DiscoverHotspot post, Comment parentComment, Comment clickComment) {
        // When only clickComment is given, it serves both as the thread root and as the reply
        // target.
        parentComment = parentComment != null ? parentComment : clickComment;
        Comment comment = new Comment();
        Session session = Session.getActiveSession();
        UserInfoDetail user = session == null ? null : session.getUserInfoDetail();
        if (user != null) {
            comment.setAuthor(user.getName());
            comment.setNickName(user.getNickname());
            comment.setHeaderUrl(user.getHeaderUrl());
            comment.setHeaderDcSn(user.getHeaderDcSn());
        }
        comment.setBody(mBinding.inputContent.getText() == null ? "" : mBinding.inputContent.getText().toString());
        comment.setCreateTime(System.currentTimeMillis());
        if (post != null) {
            comment.setMasterAuthor(post.getAuthor());
            comment.setMasterPermlink(post.getPermlink());
        } else if (parentComment != null) {
            comment.setMasterAuthor(parentComment.getMasterAuthor());
            comment.setMasterPermlink(parentComment.getMasterPermlink());
        }
        // For a reply to the post, topic and parent both point at the post, or stay null when
        // there is no post.
        if (parentComment == null) {
            comment.setTopicAuthor(post == null ? null : post.getAuthor());
            comment.setTopicPermlink(post == null ? null : post.getPermlink());
            comment.setParentAuthor(comment.getTopicAuthor());
            comment.setParentPermlink(comment.getTopicPermlink());
        } else {
            // Topic is the thread root and parent is the comment replied to: replying to reply R
            // inside thread T gives topic T and parent R.
            Comment parent = clickComment != null ? clickComment : parentComment;
            comment.setTopicAuthor(parentComment.getAuthor());
            comment.setTopicPermlink(parentComment.getPermlink());
            comment.setParentAuthor(parent.getAuthor());
            comment.setParentPermlink(parent.getPermlink());
            comment.setParentNickName(parent.getNickName());
        }
        // The new comment's permlink is "re-", then the parent author, then the current millis,
        // all lowercased.
        comment.setPermlink(("re-" + comment.getParentAuthor() + "-" + System.currentTimeMillis()).toLowerCase());
        ArrayList<Mention> signs = new ArrayList<>();
        for (UserRange range : mBinding.inputContent.getMentions()) {
            Mention mention = new Mention();
            mention.setStartIndex(range.getFrom());
            // A mention spanning characters 3 to 9 becomes start 3 with length 6.
            mention.setLength(range.getTo() - range.getFrom());
            mention.setAccount(range.getFollowing().toString());
            mention.setType(Mention.TYPE_MENTION);
            signs.add(mention);
        }
        comment.setSigns(signs);
        return comment;
    }

    @Override
    public boolean shouldIntercept(ViewGroup parent, MotionEvent ev) {
        // Only a finger going down while the bar is in use is considered; moves and ups pass
        // through untouched.
        if (!mShowing || ev.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        // A tap inside the bar's visible area reaches the bar. A tap outside it closes the bar and
        // is consumed, so the view underneath does not get it.
        if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            return false;
        }
        hide();
        return true;
    }

    private void send() {
        if (mCallback == null || mBinding.inputContent.getText() == null) {
            return;
        }
        String text = mBinding.inputContent.getText().toString();
        // Empty text sends nothing, and the text is left in the field after sending.
        if (!TextUtils.isEmpty(text)) {
            mCallback.onSendClick(this, text, mBinding.inputContent.getFormatCharSequence());
        }
    }

    private boolean isEmojiShowing() {
        return mBinding.emojiLayout.getVisibility() == VISIBLE;
    }

    private void hide() {
        mBinding.emojiLayout.setVisibility(GONE);
        mBinding.toggleKeyboardEmoji.setChecked(false);
        hideSoftInput();
        closed();
    }

    private void closed() {
        // Keeps the close to one report: the layout listener and hide can both reach this point,
        // but onKeyboardClosed fires only once per showing.
        if (!mShowing) {
            return;
        }
        mShowing = false;
        mBinding.inputContent.clearFocus();
        if (mCallback != null) {
            mCallback.onKeyboardClosed(this);
        }
    }

    private void showSoftInput() {
        mBinding.inputContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mBinding.inputContent, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only while the view is attached and removed on detach, so it
        // does not outlive the view.
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }
}
