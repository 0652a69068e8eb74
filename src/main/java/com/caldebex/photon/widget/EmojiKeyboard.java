/*
 * Builds its tab strip and pager from the pages passed to setPages, and creates each page's grid
 * only when the pager asks for it. Tapping an emoji moves it to the front of a recent list shared
 * by every keyboard in the process, then hands it to the listener; input is the helper that writes
 * an emoji into an edit text. Tab clicks move the pager and page changes mark the tab, so the two
 * stay in step either way.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.databinding.EmojiCategoryBinding;
import com.caldebex.photon.databinding.EmojiKeyboardViewBinding;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconPage;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Emoji panel: one page of emojis per category (0 recently used, 1 people, 2 animals and nature),
 * a tab per category and a send button. A tapped emoji goes to the click listener.
 */
public class EmojiKeyboard extends FrameLayout {

    /**
     * Static, so all instances share it; the newest entry is first, no two entries have the same
     * emoji text, and after a tap there are never more than RECENT_MAX.
     */
    private static final LinkedList<Emojicon> RECENT = new LinkedList<>();
    private static final int RECENT_MAX = 28;

    private final EmojiKeyboardViewBinding mBinding;
    private final List<EmojiconPage> mPages = new ArrayList<>();
    private EmojiconGridFragment.OnEmojiconClickedListener mListener;

    public EmojiKeyboard(Context context) {
        this(context, null);
    }

    public EmojiKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = EmojiKeyboardViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Keeps the tab selection in step when the user swipes between pages.
        mBinding.emojisPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /** Inserts the emoji at the cursor of the edit text, replacing any selection. */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        Editable text = editText.getText();
        // Min and max make a backwards selection work (5 to 2 replaces 2..5), and clamping to 0
        // covers a negative selection index, which would make replace throw.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        text.replace(start, end, emojicon.getEmoji());
    }

    public void setOnEmojiClickListener(EmojiconGridFragment.OnEmojiconClickedListener listener) {
        mListener = listener;
    }

    public void setOnSendClickListener(View.OnClickListener listener) {
        mBinding.emojisSend.setOnClickListener(listener);
    }

    public void hideSend() {
        mBinding.emojisSend.setVisibility(GONE);
    }

    public void setPages(List<EmojiconPage> pages) {
        mPages.clear();
        mPages.addAll(pages);
        mBinding.emojisTab.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            final int position = i;
            // Inflating with attach set to true adds each tab to the strip in page order, so child
            // index i matches page i for selectTab.
            View tab = EmojiCategoryBinding.inflate(LayoutInflater.from(getContext()), mBinding.emojisTab, true).getRoot();
            ((android.widget.ImageView) tab).setImageResource(pages.get(i).getIcon());
            tab.setOnClickListener(v -> mBinding.emojisPager.setCurrentItem(position));
        }
        mBinding.emojisPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A page's grid is built each time the pager creates that page, so the recent page
                // shows the list as it stood at that moment.
                View page = grid(emojis(mPages.get(position).getType()));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes every page be rebuilt when the adapter's data set changes.
                return POSITION_NONE;
            }
        });
        // onPageSelected does not fire for the starting page, so the first tab is marked here by
        // hand.
        selectTab(0);
    }

    private static List<Emojicon> emojis(int type) {
        // Type 0 returns a copy, so later taps that reorder RECENT do not alter the list a grid is
        // showing.
        if (type == 0) {
            return new ArrayList<>(RECENT);
        }
        // Type 1 covers the 80 code points from 0x1F600 to 0x1F64F; every other non-zero type gets
        // the 61 code points from 0x1F400 to 0x1F43C.
        int from = type == 1 ? 0x1F600 : 0x1F400;
        int to = type == 1 ? 0x1F64F : 0x1F43C;
        List<Emojicon> list = new ArrayList<>();
        for (int cp = from; cp <= to; cp++) {
            list.add(Emojicon.fromCodePoint(cp));
        }
        return list;
    }

    private View grid(List<Emojicon> emojis) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<Emojicon>(getContext(), 0, emojis) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled cell is reused only if it is a TextView; otherwise a new one is made.
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                view.setGravity(Gravity.CENTER);
                view.setText(getItem(position).getEmoji());
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping B when recent is [A, B, C] removes the old B and gives [B, A, C]; a 29th
            // distinct emoji pushes the oldest one off the end.
            Emojicon emojicon = emojis.get(position);
            for (java.util.Iterator<Emojicon> it = RECENT.iterator(); it.hasNext(); ) {
                if (it.next().getEmoji().equals(emojicon.getEmoji())) {
                    it.remove();
                }
            }
            RECENT.addFirst(emojicon);
            while (RECENT.size() > RECENT_MAX) {
                RECENT.removeLast();
            }
            // The recent list is updated even when no listener is set.
            if (mListener != null) {
                mListener.onEmojiconClicked(emojicon);
            }
        });
        return grid;
    }

    private void selectTab(int position) {
        for (int i = 0; i < mBinding.emojisTab.getChildCount(); i++) {
            mBinding.emojisTab.getChildAt(i).setSelected(i == position);
        }
    }
}
