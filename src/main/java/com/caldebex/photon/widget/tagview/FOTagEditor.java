/*
 * Implements an editable tag box: typed or pasted text is split at separator characters into FOTag
 * entries kept in mTags, each shown as an inflated chip with an optional delete badge, followed by
 * a trailing FOEditText for input. Every change to mTags goes through buildTags, which recreates
 * all child views hidden, and then wrapperDrawTags and drawTags, which measure each chip and chain
 * RelativeLayout rules to wrap the chips into lines within mWidth. Drawing waits until a measured
 * width exists; the first global layout or a later onDraw performs it. Key and text callbacks from
 * the editor and clicks on chips lead back into addTag and remove, and listeners hear of
 * additions, deletions, completion and overflow past maxLines.
 */
package com.caldebex.photon.widget.tagview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.utils.ChineseInputFilter;
import com.caldebex.photon.utils.PixgramUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own TextWatcher and key listener for the inner editor, so onTextChanged and
 * onKeyDown below run on every edit and key press in mEditText.
 */
public class FOTagEditor extends RelativeLayout implements TextWatcher, FOEditText.IOnKeyDownListener {

    private static final String TAG = FOTagEditor.class.getSimpleName();

    /**
     * Limits: at most maxCount tags, each typed tag up to MAX_LENGTH_ONE characters, and all tag
     * texts together up to MAX_LENGTH characters (30 × 30 = 900 by default). MAX_LENGTH is static,
     * so it is shared by every instance and rewritten by both initialize and setMaxCount.
     */
    private static final int DEFAULT_MAX_COUNT = 30;
    private int maxCount = DEFAULT_MAX_COUNT;
    private static final int MAX_LENGTH_ONE = 30;
    private static int MAX_LENGTH = MAX_LENGTH_ONE * DEFAULT_MAX_COUNT;
    /**
     * Set together with editability in switchMode; while true, typing a separator into empty input
     * leaves edit mode and reports completion from onTextChanged.
     */
    private boolean mKeyDonwMode;
    int lineMargin;
    int tagMargin;
    int textPaddingLeft;
    int textPaddingTop;
    int textPaddingRight;
    int textPaddingBottom;
    int textHintSize;
    CharSequence textHint;
    int textHintColor;
    private boolean tagEditable;
    private boolean tagDeleteable;
    private boolean mEnableClick;
    private boolean needFocus;
    private int maxLines;
    /**
     * isExpand, set by setExpand, decides whether chips past maxLines are laid out; expandable
     * keeps the last value sent to the expandable listener.
     */
    private boolean isExpand;
    private boolean expandable;

    private LayoutInflater mInflater;
    private FOEditText mEditText;
    /**
     * Chip views in the same order as mTags; buildTags recreates both together, and drawTags reads
     * each chip's FOTag back from its view tag.
     */
    private List<View> tagViews;
    private List<FOTag> mTags = new ArrayList<>();
    private OnTagClickListener mClickListener;
    private OnTagChangedListener mChangedListener;
    private OnExpandableListener mExpandableListener;
    private FotorToast mMaxCountToast;
    private FotorToast mMaxLengthToast;

    /**
     * mInitialized gates drawTags until a first layout pass; mWidth is the measured width that
     * line wrapping is computed against, zero until measured.
     */
    private boolean mInitialized = false;
    private int mWidth;

    private int mSchemaTagNameSize = 0;

    public FOTagEditor(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public FOTagEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public FOTagEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    public FOTagEditor(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initialize(context, attrs, defStyle);
    }

    /**
     * At a density of 2.0, 5 dp gives 10 px; the float result is truncated by the cast.
     */
    public static int dpToPx(Context c, float dipValue) {
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Collapses runs of spaces in place, one pair per recursive call: "a   b" becomes "a  b", then
     * "a b", then returns when no double space is left.
     */
    public static Editable format(Editable src) {
        String srcString = src.toString();
        int index = srcString.indexOf("  ");
        if (index < 0) {
            return src;
        }
        src.replace(index, index + 2, " ");
        return format(src);
    }

    /**
     * Turns the editor text into one tag: only the part before the first separator is kept, so
     * "sun set,x" yields "sun". Duplicates are skipped and then the editor keeps its text;
     * otherwise the editor is cleared.
     */
    public void buildTagContent() {
        String contentText = mEditText.getText().toString();
        if (!TextUtils.isEmpty(contentText)) {
            int gIndex = hasGenerateTagChar(contentText);
            if (gIndex >= 0) {
                contentText = contentText.substring(0, gIndex).trim().replaceAll(" +", " ");
            }
            if (!isContainerTag(contentText)) {
                addTag(new FOTag(contentText));
                mEditText.setText("");
            }
        }
    }

    /**
     * Only acts while editable: the listener gets the final list before the editor is cleared and
     * switchMode(false) hides deletion and input.
     */
    public void exitEditMode() {
        if (tagEditable) {
            if (mChangedListener != null) {
                mChangedListener.onTagEditComplete(mTags);
            }
            mEditText.setText("");
            switchMode(false);
        }
    }

    /**
     * Order matters: tagViews and mEditText must exist before buildTags runs at the end, since
     * buildTags clears tagViews and synchronizes on the editor.
     */
    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        maxCount = DEFAULT_MAX_COUNT;
        MAX_LENGTH = DEFAULT_MAX_COUNT * MAX_LENGTH_ONE;
        tagViews = new ArrayList<>();

        // Performs the first drawTags once the view has been laid out and mWidth is known;
        // wrapperDrawTags resets mInitialized when it is called before a width exists, so this
        // listener draws again on the next layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!mInitialized) {
                    mInitialized = true;
                    drawTags();
                }
            }
        });

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FOTagEditor, defStyle,
                defStyle);

        this.lineMargin = (int) array.getDimension(R.styleable.FOTagEditor_fo_lineMargin, dpToPx
                (getContext(), 5));
        this.tagMargin = (int) array.getDimension(R.styleable.FOTagEditor_fo_tagMargin, dpToPx
                (getContext(), 5));

        this.textPaddingLeft = (int) array.getDimension(R.styleable
                .FOTagEditor_fo_textPaddingLeft, dpToPx(getContext(), 15));
        this.textPaddingRight = (int) array.getDimension(R.styleable
                .FOTagEditor_fo_textPaddingRight, dpToPx(getContext(), 15));
        this.textPaddingTop = (int) array.getDimension(R.styleable.FOTagEditor_fo_textPaddingTop,
                dpToPx(getContext(), 5));
        this.textPaddingBottom = (int) array.getDimension(R.styleable
                .FOTagEditor_fo_textPaddingBottom, dpToPx(getContext(), 5));

        // Read as a plain float, not a dimension, and passed to setTextSize, which treats it as
        // sp; fractions are truncated by the cast.
        this.textHintSize = (int) array.getFloat(R.styleable.FOTagEditor_fo_textHintSize, 14f);
        this.textHintColor = array.getColor(R.styleable.FOTagEditor_fo_textHintColor, Constants.DEFAULT_TAG_EDIT_HINT_COLOR);
        this.textHint = array.getText(R.styleable.FOTagEditor_fo_textHint);

        this.tagEditable = array.getBoolean(R.styleable.FOTagEditor_fo_editable, true);
        this.tagDeleteable = array.getBoolean(R.styleable.FOTagEditor_fo_deletable, true);

        this.maxLines = array.getInteger(R.styleable.FOTagEditor_fo_maxLines, 0);
        this.mEnableClick = array.getBoolean(R.styleable.FOTagEditor_fo_enableClick, true);

        array.recycle();

        mInflater = LayoutInflater.from(context);

        mEditText = new FOEditText(context);
        mEditText.setHint(textHint);
        mEditText.setHintTextColor(textHintColor);
        mEditText.setTextSize(textHintSize);
        mEditText.setOnKeyDownListener(this);
        mEditText.setMinWidth(dpToPx(context, 40));
        mEditText.setBackgroundDrawable(null);
        mEditText.setGravity(Gravity.START | Gravity.TOP);
        mEditText.addTextChangedListener(this);
        // Caps one typed tag at MAX_LENGTH_ONE characters, matching the limits checked in
        // onTextChanged.
        mEditText.setMaxLength(MAX_LENGTH_ONE);
        mEditText.setFilters(new InputFilter[]{new ChineseInputFilter()});
        mEditText.setLineSpacing(1, 1.1f);
        // A tap on the box outside any chip focuses the editor and asks for the keyboard, but only
        // while tags are editable at tap time.
        if (mEnableClick) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagEditable) {
                        showEditInput();
                    }
                }
            });
        }

        buildTags();
    }

    public void setTagDeleteable(boolean tagDeleteable) {
        this.tagDeleteable = tagDeleteable;
    }

    public void setmSchemaTagNameSize(int mSchemaTagNameSize) {
        this.mSchemaTagNameSize = mSchemaTagNameSize;
    }

    public void setTagEditable(boolean tagEditable) {
        this.tagEditable = tagEditable;
    }

    public void setEditEmptyHint() {
        mEditText.setHint("");
    }

    public void setEditHint(String textHint) {
        this.textHint = textHint;
        mEditText.setHint(textHint);
    }

    /**
     * Also rescales the total text limit, e.g. maxCount 10 gives MAX_LENGTH 10 × 30 = 300.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        MAX_LENGTH = maxCount * MAX_LENGTH_ONE;
    }

    /**
     * Switches editing, badge deletion and the key-down mode together, marks every tag deletable
     * or not, then rebuilds and relays the chips so the badges and the editor appear or vanish;
     * entering edit mode also focuses the editor.
     */
    public void switchMode(boolean flag) {
        this.tagEditable = flag;
        this.tagDeleteable = flag;
        this.mKeyDonwMode = flag;
        Iterator<FOTag> iterator = mTags.iterator();
        while (iterator.hasNext()) {
            FOTag tag = iterator.next();
            tag.isDeletable = flag;
        }
        buildTags();
        wrapperDrawTags();
        if (flag) {
            showEditInput();
        }
    }

    public boolean isEditMode() {
        return tagEditable;
    }

    /**
     * SHOW_IMPLICIT asks the input method to show the keyboard only as a hint, so it may decline.
     */
    private void showEditInput() {
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        LogUtils.d(TAG, "showEditInput() called");
    }

    public void addTag(String txt) {
        addTag(new FOTag(txt));
    }

    /**
     * Checks run in order: the count limit (shows a centered toast, cancelling any earlier one),
     * then a duplicate check that relies on FOTag's equals, then the total length. Returns true
     * only when the tag was added and the chips rebuilt.
     */
    public boolean addTag(FOTag tag) {
        if (mTags.size() >= maxCount) {
            if (mMaxCountToast != null) {
                mMaxCountToast.cancel();
            }
            mMaxCountToast = FotorToast.makeText(getContext(), getResources().getString(R.string.contest_photo_tag_max_limit,
                    UserPowerManager.getInstance(null).getPostsLimit().getTagMaxLimit()), Toast.LENGTH_SHORT);
            mMaxCountToast.setGravity(Gravity.CENTER, 0, 0);
            mMaxCountToast.show();
            return false;
        }

        if (mTags.contains(tag)) {

            return false;
        }
        // total text length of the existing tags, zero for an empty list
        int tagsLegth = 0;
        for (FOTag existingTag : mTags) {
            tagsLegth += existingTag.text.length();
        }
        int tagTxtLength = tag.text.length();
        // With 895 characters already used and the default limit of 900, a 6-character tag gives
        // 901 and is rejected without any message.
        if (tagsLegth + tagTxtLength > MAX_LENGTH) {
            return false;
        }
        // Makes the rebuild focus the editor and show the keyboard so typing can continue after
        // the new chip.
        this.needFocus = true;
        mTags.add(tag);
        buildTags();
        wrapperDrawTags();
        return true;
    }

    /**
     * Unlike addTag, this checks the count only once before adding and adds every string without
     * duplicate or length checks, so the list can end above maxCount. With needBuildTags false the
     * views are not refreshed until a later rebuild.
     */
    public void addTags(String[] txts, boolean needBuildTags) {
        if (txts != null && mTags.size() <= maxCount)
        {
            List<FOTag> tags = new ArrayList<>();
            for (String txt : txts) {
                tags.add(new FOTag(txt));
            }

            mTags.addAll(tags);
            if (needBuildTags) {
                buildTags();
                wrapperDrawTags();
            }
            if (mChangedListener != null) {
                // A null tag tells the listener that a batch was added; per-tag onTagAdded calls
                // also come from buildTags when it runs.
                mChangedListener.onTagAdded(null);
            }
        }
    }

    public void addTags(String[] txts) {
        addTags(txts, true);
    }

    public void addTags(List<FOTag> tags, boolean needBuildTags) {
        mTags.addAll(tags);
        if (needBuildTags) {
            buildTags();
            wrapperDrawTags();
        }
        if (mChangedListener != null) {
            mChangedListener.onTagAdded(null);
        }
    }

    public void addTags(List<FOTag> tags) {
        addTags(tags, true);
    }

    /**
     * Returns the internal list itself; changes made through it are not shown until something
     * calls buildTags.
     */
    public List<FOTag> getTags() {
        return mTags;
    }

    /**
     * Joins tag texts with commas and no spaces: tags "a" and "b" give "a,b"; an empty list gives
     * "".
     */
    public String getTagString() {
        StringBuilder str = new StringBuilder();
        if (mTags != null && mTags.size() > 0) {
            for (int i = 0; i < mTags.size(); i++) {
                FOTag tag = mTags.get(i);
                str.append(tag.text);
                if (i < mTags.size() - 1) {
                    str.append(",");
                }
            }
        }
        return str.toString();
    }

    public boolean isContainerTag(FOTag tag) {
        return isContainerTag(tag.text);
    }

    /**
     * Exact, case-sensitive comparison of tag text, so "Cat" and "cat" count as different tags.
     */
    public boolean isContainerTag(String tag) {
        Iterator<FOTag> iterator = mTags.iterator();
        while (iterator.hasNext()) {
            FOTag tloc = iterator.next();
            if (tloc.text.equals(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * remove text by index
     *
     * @param index index of the text
     */
    public void remove(int index) {
        // Negative indexes are ignored; an index past the end makes List.remove throw
        // IndexOutOfBoundsException. Setting needFocus keeps the keyboard up after the rebuild.
        if (index >= 0) {
            mTags.remove(index);
            calculateTagLength();
            this.needFocus = true;
            buildTags();
            wrapperDrawTags();
        }
    }

    /**
     * Sums the text lengths of all tags; onTextChanged compares this against MAX_LENGTH before
     * adding a typed tag.
     */
    public int calculateTagLength() {
        int tagTotalTxtLength = 0;
        Iterator<FOTag> iterator = mTags.iterator();
        while (iterator.hasNext()) {
            FOTag tag = iterator.next();
            tagTotalTxtLength += tag.text.length();
        }
        return tagTotalTxtLength;
    }

    public void removeAllTags(boolean rebuildTags) {
        mTags.clear();
        if (rebuildTags) {
            buildTags();
            wrapperDrawTags();
        }
    }

    /**
     * Rebuilds all children from mTags: every chip is inflated anew and added INVISIBLE, and
     * drawTags later places it and makes it visible. The editor is re-added last so it follows the
     * chips.
     */
    private void buildTags() {
        synchronized (mEditText) {
            removeAllViews();
        }

        if (mEditText.getParent() != null) {
            return;
        }

        tagViews.clear();

        // Counts from 1 because it later becomes the view id; finalIndex is the 0-based list
        // position captured by the click and delete listeners, which stays valid because every
        // removal rebuilds all chips.
        int index = 1;

        for (final FOTag tag : mTags) {
            final int finalIndex = index - 1;
            View view;
            view = mInflater.inflate(R.layout.tagview_item, null);
            view.setTag(tag);

            TextView tagTextView = view.findViewById(R.id.tv_tag_item_contain);
            String tagStr  = PixgramUtils.stringFilter(tag.text);
            // Background comes from the tag's own drawable or a pressed-state selector built from
            // its colors, or none when neither is set.
            tagTextView.setBackgroundDrawable(getSelector(tag, finalIndex));
            tagTextView.setText(String.format("%s", tag.text));
            tagTextView.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight,
                    textPaddingBottom);
            tagTextView.setTextColor(tag.tagTextColor);
            tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);

            // For tag click
            view.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onTagClick(tag, finalIndex);
                }
            });

            FrameLayout.LayoutParams tvParams = (FrameLayout.LayoutParams) tagTextView
                    .getLayoutParams();

            final TextView tagDeleteIndicator = view.findViewById(R.id.tv_tag_item_delete);

            // Deletable chips show the badge only when the filtered text is non-empty, and the
            // text is shifted down and left by half the badge size so the badge sits over the
            // chip's top-right corner.
            if (tag.isDeletable) {
                if (!TextUtils.isEmpty(tagStr)) {
                    tagDeleteIndicator.setVisibility(VISIBLE);
                } else {
                    tagDeleteIndicator.setVisibility(GONE);
                }
                // For tag delete indicator setting
                tagDeleteIndicator.setText(tag.deleteIcon);

                ColorStateList colorList = new ColorStateList(new int[][]{new int[]{android.R
                        .attr.state_pressed}, new int[]{}}, new
                        int[]{tag.deleteIndicatorTextColorPress,
                        tag.deleteIndicatorTextColor});
                tagDeleteIndicator.setTextColor(colorList);

                tagDeleteIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag
                        .deleteIndicatorSize);

                tagDeleteIndicator.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Deletion happens only with a listener present and only when canDeleteTag
                        // returns true; remove runs first, so onTagDeleted sees the list after
                        // removal.
                        if (mChangedListener != null) {
                            boolean canDelete = false;
                            if (mChangedListener != null) {
                                canDelete = mChangedListener.canDeleteTag(tag);
                            }
                            if (canDelete) {
                                remove(finalIndex);
                                mChangedListener.onTagDeleted(tag, finalIndex);
                            }
                        }
                    }
                });

                // Measures the badge at its natural size so it can be made square: a 20 × 30 px
                // badge becomes 30 × 30 with an indicatorSize of 15.
                tagDeleteIndicator.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec
                        (0, View.MeasureSpec.UNSPECIFIED));
                int width = tagDeleteIndicator.getMeasuredWidth();
                int height = tagDeleteIndicator.getMeasuredHeight();
                int wh = Math.max(width, height);
                int indicatorSize = Math.max(width, height) / 2;

                FrameLayout.LayoutParams delParams = (FrameLayout.LayoutParams) tagDeleteIndicator
                        .getLayoutParams();
                delParams.width = wh;
                delParams.height = wh;
                tagDeleteIndicator.setLayoutParams(delParams);
                tagDeleteIndicator.setBackground(getDeleteSelector(tag));
                tvParams.setMargins(0, indicatorSize, indicatorSize, 0);

                // Pushes the editor's text down by the same half badge so its line matches the
                // shifted chip text.
                if (tagEditable) {
                    mEditText.setPadding(mEditText.getPaddingLeft(), textPaddingTop +
                                    indicatorSize, mEditText.getPaddingRight(),
                            mEditText.getPaddingBottom());
                }

            } else {
                // A non-deletable chip still measures the badge and keeps it INVISIBLE rather than
                // GONE, so the chip keeps the same size and offset as a deletable one.
                tagDeleteIndicator.setText(tag.deleteIcon);

                tagDeleteIndicator.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec
                        (0, View.MeasureSpec.UNSPECIFIED));
                int width = tagDeleteIndicator.getMeasuredWidth();
                int height = tagDeleteIndicator.getMeasuredHeight();
                int wh = Math.max(width, height);
                int indicatorSize = height / 2;

                FrameLayout.LayoutParams delParams = (FrameLayout.LayoutParams) tagDeleteIndicator
                        .getLayoutParams();
                delParams.width = wh;
                delParams.height = wh;
                tagDeleteIndicator.setLayoutParams(delParams);
                tagDeleteIndicator.setBackground(getDeleteSelector(tag));

                tagDeleteIndicator.setVisibility(INVISIBLE);
                // For a badge 30 px tall and textPaddingTop 10 px, the text is moved down 15 − 5 =
                // 10 px and inset 15 px on the right.
                tvParams.setMargins(0, indicatorSize - (textPaddingTop / 2), indicatorSize, 0);

                // Applied whether or not the editor is shown, so the editor's top padding matches
                // the chip offset when it is next added.
                mEditText.setPadding(mEditText.getPaddingLeft(),
                        textPaddingTop + indicatorSize,
                        mEditText.getPaddingRight(),
                        mEditText.getPaddingBottom());
            }

            tagTextView.setLayoutParams(tvParams);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout
                    .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Initially the view is invisible; it is laid out again in drawTags()
            view.setVisibility(INVISIBLE);
            addView(view, lp);

            index++;
            tagViews.add(view);

            // Fires for every tag on every rebuild, not only for newly added ones.
            if (mChangedListener != null) {
                mChangedListener.onTagAdded(tag);
            }
        }

        // Make sure the edit text is last
        if (tagEditable) {
            // The hint prompts for another tag once any exist, otherwise it shows the configured
            // hint.
            if (mTags.size() > 0) {
                mEditText.setHint(getResources().getString(R.string.string_add_tag_title));
            } else {
                mEditText.setHint(textHint);
            }

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout
                    .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addView(mEditText, lp);

            // Clearing here re-enters onTextChanged with empty text, which adds nothing.
            mEditText.setText("");
            if (needFocus) {
                mEditText.requestFocus();
                needFocus = false;
                KeyboardUtils.showSoftInput(mEditText);
            }
        }
    }

    /**
     * Without a width the draw is deferred: clearing mInitialized lets the global layout listener
     * draw again once layout gives a size.
     */
    private void wrapperDrawTags() {
        if (mWidth <= 0) {
            mInitialized = false;
        } else {
            drawTags();
        }

    }

    /**
     * Wraps chips into lines by chaining RelativeLayout rules between view ids instead of
     * computing coordinates; lineLen tracks the used width of the current line including the
     * horizontal padding.
     */
    private void drawTags() {
        if (!mInitialized || mWidth <= 0) {
            return;
        }

        boolean hitMaxOccured = false;

        int lineBeginId = 1;
        int lineTopId = 1;

        int lineCount = 1;

        float lineLen = 0;
        float tagLen = 0;

        lineLen += getPaddingLeft() + getPaddingRight();

        int index = 1;

        FOTag prevTag = null;
        for (View view : tagViews) {
            final int finalIndex = index - 1;
            FOTag tag = (FOTag) view.getTag();

            // Ids run 1..n in list order, so RIGHT_OF finalIndex points at the previous chip and
            // lineBeginId and lineTopId hold chip ids.
            view.setId(index);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = lineMargin;

            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tagLen = view.getMeasuredWidth();

            // The first chip always goes on the first line. Example with mWidth 300, padding 20,
            // tagMargin 10 and chips 100 px wide: chip 1 makes lineLen 120; chip 2 passes since
            // 120 + 100 + 10 < 300, making lineLen 230; chip 3 fails at 340 and starts a new line.
            if (mWidth > lineLen + tagLen + tagMargin || finalIndex <= 0) {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, lineBeginId);
                // The first chip of a line aligns to its own id and gets no left margin; later
                // chips sit right of the previous one after tagMargin.
                if (index != lineBeginId) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, finalIndex);
                    layoutParams.leftMargin = tagMargin;
                    lineLen += tagMargin;

                    // A taller tag becomes the anchor for the next line
                    if (prevTag != null && prevTag.tagTextSize < tag.tagTextSize) {
                        lineTopId = index;
                    }
                }
            } else {
                // A new line sits below lineTopId, the tallest chip of the line before, and
                // lineLen starts again from the horizontal padding.
                layoutParams.addRule(RelativeLayout.BELOW, lineTopId);
                lineLen = getPaddingLeft() + getPaddingRight();
                lineBeginId = index;
                lineTopId = lineBeginId;

                lineCount++;
                // Applies only when not editable: the first overflow tells the listener the box
                // can expand, and while collapsed the loop returns, so remaining chips stay hidden
                // and the editor is not placed.
                if (maxLines > 0 && lineCount > maxLines && !tagEditable) {
                    if (!hitMaxOccured) {
                        internalUpdateExpandable(true);
                        hitMaxOccured = true;
                    }

                    if (!isExpand) {
                        return;
                    }
                }
            }

            view.setVisibility(View.VISIBLE);
            view.setLayoutParams(layoutParams);

            lineLen += tagLen;
            index++;
            prevTag = tag;

            // Once the last chip is placed without an overflow, the listener learns that no expand
            // control is needed.
            if (index > mTags.size() && !hitMaxOccured) {
                hitMaxOccured = true;
                internalUpdateExpandable(false);
            }
        }

        // With no tags the loop never runs, so the non-expandable state is reported here instead.
        if (mTags.size() <= 0 && !hitMaxOccured) {
            internalUpdateExpandable(false);
        }

        if (tagEditable) {
            mEditText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int editLen = mEditText.getMeasuredWidth();

            LayoutParams editLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The editor gets its measured width plus 4 dp so its current text fits.
            editLayoutParams.width = editLen + dpToPx(getContext(), 4f);

            // The editor goes on a new line when it would not fit after the last chip, fills the
            // top line when there are no tags, and otherwise follows the last chip on its line;
            // index − 1 is then the last chip's id.
            if (mWidth <= lineLen + editLen + tagMargin && tagViews.size() > 0) {
                editLayoutParams.addRule(RelativeLayout.BELOW, lineTopId);
            } else if (mTags.size() <= 0) {
                editLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                editLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                editLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                editLayoutParams.addRule(RelativeLayout.ALIGN_TOP, lineBeginId);
                if (index != lineBeginId) {
                    editLayoutParams.addRule(RelativeLayout.RIGHT_OF, index - 1);
                    editLayoutParams.leftMargin = tagMargin;
                }
            }

            mEditText.setLayoutParams(editLayoutParams);

            // Consumes the focus request set by addTag, remove or a text change, so the keyboard
            // stays open while the chips move.
            if (needFocus) {
                mEditText.requestFocus();
                KeyboardUtils.showSoftInput(mEditText);
                needFocus = false;
            }
        }

    }

    public void hideSoft() {
        KeyboardUtils.hideSoftInput(mEditText);
    }

    private void internalUpdateExpandable(boolean flag) {
        expandable = flag;
        if (mExpandableListener != null) {
            mExpandableListener.onExpandable(flag);
        }
    }

    /**
     * The normal state uses a fixed color resource with the tag's corner radius and optional
     * border in dp, and the pressed state uses layoutColorPress; the selector is built only when
     * both layoutColor and layoutColorPress are nonzero.
     */
    private Drawable getSelector(FOTag tag, int tagIndex) {
        if (tag.background != null) {
            return tag.background;
        }

        if (tag.layoutColor != 0 && tag.layoutColorPress != 0) {

            StateListDrawable bg = new StateListDrawable();

            GradientDrawable gd1 = new GradientDrawable();
            gd1.setColor(getResources().getColor(R.color.color_ffd712));

            float pxR = dpToPx(getContext(), tag.radius);
            gd1.setCornerRadius(pxR);
            if (tag.layoutBorderSize > 0) {
                gd1.setStroke(dpToPx(getContext(), tag.layoutBorderSize), tag.layoutBorderColor);
            }

            GradientDrawable gd2 = new GradientDrawable();
            gd2.setColor(tag.layoutColorPress);
            gd2.setCornerRadius(pxR);

            bg.addState(new int[]{android.R.attr.state_pressed}, gd2);
            bg.addState(StateSet.WILD_CARD, gd1);

            return bg;
        }

        return null;
    }

    /**
     * Badge selector: oval shapes in the normal and pressed indicator colors, each with a 1 px
     * ring in the indicator text color; returns null unless both colors are nonzero.
     */
    private Drawable getDeleteSelector(FOTag tag) {
        if (tag.deleteBackground != null) {
            return tag.deleteBackground;
        }

        if (tag.deleteIndicatorColor != 0 && tag.deleteIndicatorColorPress != 0) {
            StateListDrawable bg = new StateListDrawable();

            GradientDrawable gd1 = new GradientDrawable();
            gd1.setColor(tag.deleteIndicatorColor);
            gd1.setShape(GradientDrawable.OVAL);
            gd1.setStroke(1, tag.deleteIndicatorTextColor);

            GradientDrawable gd2 = new GradientDrawable();
            gd2.setColor(tag.deleteIndicatorColorPress);
            gd2.setShape(GradientDrawable.OVAL);
            gd2.setStroke(1, tag.deleteIndicatorTextColor);

            bg.addState(new int[]{android.R.attr.state_pressed}, gd2);
            bg.addState(StateSet.WILD_CARD, gd1);

            return bg;
        }

        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTags();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero measured width leaves the previous mWidth in place, so an unmeasured pass does
        // not disable drawing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getMeasuredWidth() <= 0) {
            return;
        }

        mWidth = getMeasuredWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Handles two kinds of input: pasted text is split into several tags at once, while typed
        // text becomes a tag when a separator character appears in it.
        String tag = s.toString();

        String moreBlank = s.toString().trim().replaceAll(" +", " ");
        // The paste flag is cleared before any setText, so the nested onTextChanged caused by
        // clearing the editor takes the typed-text branch with empty text and does nothing.
        if (mEditText.isPasteContent()) {
            mEditText.setPasteContent(false);
            if (tag.length() <= MAX_LENGTH_ONE) {
                boolean flag = PixgramUtils.hasGenerateChar(tag);
                if (mChangedListener != null) {
                    // With a listener present the editor is cleared before the separator report;
                    // without one the pasted text stays in the editor.
                    mEditText.setText("");
                    mChangedListener.hasGenerateChar(flag);
                }
                if (!flag) {
                    // Splits at runs of whitespace, so "a b  c" adds "a", "b" and "c", each
                    // passing through addTag's limits.
                    String[] tags = tag.split("\\s+");
                    for (int i = 0; i < tags.length; i++) {
                        boolean containTag = isContainerTag(tags[i]);
                        if (!containTag) {
                            addTag(new FOTag(tags[i]));
                        }
                    }
                }
            } else {
                // Pastes longer than MAX_LENGTH_ONE are dropped entirely rather than cut.
                mEditText.setText("");
            }
        } else {
            int gIndex = hasGenerateTagChar(tag);
            if (gIndex >= 0) {
                String maxTagStr = tag.substring(0, gIndex).trim().replaceAll(" +", " ");
                // Cuts the new tag to the space left: with 895 characters used and a limit of 900,
                // "sunset" becomes "sunse"; with no space left it becomes empty.
                if (maxTagStr.length() + calculateTagLength() > MAX_LENGTH) {
                    maxTagStr = maxTagStr.substring(0, Math.max(MAX_LENGTH - calculateTagLength(),
                            0));
                }

                if (TextUtils.isEmpty(maxTagStr)) {
                    // An empty tag, such as a lone separator or spaces, ends editing only in
                    // key-down mode and then reports the final list.
                    if (mKeyDonwMode) {
                        switchMode(false);
                        //emit done event
                        if (mChangedListener != null) {
                            mChangedListener.onTagEditComplete(mTags);
                        }
                    }
                } else {
                    if (maxTagStr.length() + calculateTagLength() > MAX_LENGTH) {
                        maxTagStr = maxTagStr.substring(0, Math.max(0, MAX_LENGTH -
                                calculateTagLength()));
                    }

                    if (!TextUtils.isEmpty(maxTagStr)) {
                        if (!isContainerTag(maxTagStr)) {
                            this.needFocus = true;
                            this.setTagDeleteable(true);
                            addTag(new FOTag(maxTagStr));
                        }
                    }

                }
                // Clearing the editor here also drops anything typed after the separator, so in
                // "cat,dog" only "cat" becomes a tag.
                mEditText.setText("");
            } else {
                // Without a separator the text stays as typed unless its space-collapsed form
                // exceeds MAX_LENGTH_ONE; then it is replaced by its first 30 collapsed characters
                // with the cursor at the end, and the nested call sees 30 characters and leaves
                // it.
                if (moreBlank.length() <= MAX_LENGTH_ONE) {
                    //没超过呢继续新添
                } else {
                    String maxTagStr = moreBlank.substring(0, MAX_LENGTH_ONE);
                    mEditText.setText(maxTagStr);
                    mEditText.setSelection(maxTagStr.length());
                }
            }

        }
    }

    private boolean hasGenerateChar(String s) {
        List<Integer> gList = new ArrayList<>();
        int i = s.indexOf(",");
        if (i >= 0) {
            gList.add(i);
        }
        i = s.indexOf("\n");
        if (i >= 0) {
            gList.add(i);
        }
        i = s.indexOf(";");
        if (i >= 0) {
            gList.add(i);
        }
        i = s.indexOf("，");
        if (i >= 0) {
            gList.add(i);
        }
        i = s.indexOf("；");
        if (i >= 0) {
            gList.add(i);
        }
        i = s.indexOf("#");
        if (i >= 0) {
            gList.add(i);
        }
        i = s.indexOf(" ");
        if (i >= 0) {
            gList.add(i);
        }
        return gList.size() > 0;
    }

    // characters that end the tag being typed
    private String[] filter = {",", "\n", ";", "，", "；", "#", " "};

    /**
     * Returns the earliest position of any separator, or −1 when none occurs: for "cat,dog x" the
     * comma at 3 and the space at 7 give 3.
     */
    private int hasGenerateTagChar(String s) {
        List<Integer> gList = new ArrayList<>();
        for (int j = 0; j < filter.length; j++) {
            int i = s.indexOf(filter[j]);
            if (i >= 0) {
                gList.add(i);
            }
        }

        int min = -1;
        Iterator<Integer> iterator = gList.iterator();
        while (iterator.hasNext()) {
            int tmin = iterator.next();
            if (min >= 0) {
                min = Math.min(tmin, min);
            } else {
                min = tmin;
            }
        }
        return min;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every text change relays the chips so the editor's width follows its content.
        updateEditLayout();
    }

    public interface OnTagClickListener {
        /**
         * Callback fired when user click on a tag item
         *
         * @param tag   The tag the user clicked
         * @param index The Tag index in Tags list
         */
        void onTagClick(FOTag tag, int index);
    }

    public interface OnTagChangedListener {

        void onTagAdded(FOTag tag);

        void onTagDeleted(FOTag tag, int index);

        boolean canDeleteTag(FOTag tag);

        /**
         * Callback fired when tags' total length changed
         *
         * @param length
         */
        void onTagLengthChanged(int length);

        void hasGenerateChar(boolean flag);

        void onTagEditComplete(List<FOTag> tags);

        void onKeyDown();

    }

    public interface OnExpandableListener {
        void onExpandable(boolean expandable);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mClickListener = listener;
    }

    public void setOnTagChangedListener(OnTagChangedListener listener) {
        mChangedListener = listener;
    }

    public void setOnExpandableListener(OnExpandableListener listener) {
        mExpandableListener = listener;
    }

    /**
     * Sets needFocus first so the redraw keeps the editor focused with the keyboard up.
     */
    private void updateEditLayout() {
        this.needFocus = true;
        wrapperDrawTags();
    }

    /**
     * Hides all chips first so that, when collapsing, chips beyond maxLines that drawTags no
     * longer reaches stay gone; the chips it does place become visible again.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        for (View tagView : tagViews) {
            tagView.setVisibility(View.GONE);
        }
        wrapperDrawTags();
    }

    @Override
    public void onKeyDown(FOEditText editText, int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DEL && tagDeleteable) {
            if (mEditText.getSelectionStart() == 0 && mTags.size() > 0) {
                int index = mTags.size() - 1;
                FOTag tag = mTags.get(index);
                boolean canDelete = true;
                if (mChangedListener != null) {
                    canDelete = mChangedListener.canDeleteTag(tag);
                }
                // Removal needs the listener's approval or the tag's own deletable flag; without a
                // listener canDelete stays true.
                if ((canDelete || tag.isDeletable)) {
                    remove(index);
                    if (mChangedListener != null) {
                        mChangedListener.onTagDeleted(tag, index);
                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_ENTER && tagDeleteable) {
            String contentStr = mEditText.getText().toString();
            if (contentStr.length() <= MAX_LENGTH) {
                buildTagContent();
            }
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mChangedListener != null) {
                mChangedListener.onKeyDown();
            }
            return super.dispatchKeyEventPreIme(event);
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public void setOnEditTextFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        mEditText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void addTextChangeWatcher(TextWatcher textChangedListener) {
        mEditText.addTextChangedListener(textChangedListener);
    }

    public String getEditorText() {
        return mEditText.getText().toString();
    }

    /**
     * Places the cursor at the start, where the delete key removes the last tag.
     */
    public void requestEditorFocus() {
        mEditText.requestFocus();
        mEditText.setSelection(0);
    }
}
