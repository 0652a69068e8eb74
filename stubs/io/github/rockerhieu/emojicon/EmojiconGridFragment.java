// Stand-in for emojicon 1.x (io.github.rockerhieu.emojicon.EmojiconGridFragment): only its click listener type,
// which is all the callers use.
package io.github.rockerhieu.emojicon;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * A plain class here; emojicon's is a Fragment.
 */
public class EmojiconGridFragment {

    /** Told the emoji the user tapped. */
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
