/*
 * Passes every key press to one listener and, for soft keyboards, also reports a delete at the
 * start of the field as a backspace. It sets a paste flag when the user pastes from the context
 * menu. Only setPasteContent clears that flag, so the owner reads and resets it around each
 * change.
 */
package com.caldebex.photon.widget.tagview;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field of the tag editor: it reports key presses (backspace included, also from the soft
 * keyboard) to its listener and remembers whether the last change was a paste.
 */
public class FOEditText extends AppCompatEditText {

    public interface IOnKeyDownListener {
        void onKeyDown(FOEditText editText, int keyCode);
    }

    private IOnKeyDownListener mKeyDownListener;
    private boolean mPasteContent;

    public FOEditText(Context context) {
        super(context);
    }

    public FOEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FOEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyDownListener(IOnKeyDownListener listener) {
        mKeyDownListener = listener;
    }

    public void setMaxLength(int maxLength) {
        // Replaces all existing input filters with this single length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public boolean isPasteContent() {
        return mPasteContent;
    }

    public void setPasteContent(boolean pasteContent) {
        mPasteContent = pasteContent;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            // Both paste menu actions set the flag before the superclass inserts the text, so a
            // text watcher run by the paste already sees it as true.
            mPasteContent = true;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mKeyDownListener != null) {
            // The listener is told before the superclass handles the key, so on backspace it still
            // sees the text as it was.
            mKeyDownListener.onKeyDown(this, keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        // The wrapper forwards everything to the real connection; true lets the wrapped target be
        // replaced later.
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Soft keyboards delete through here; at the start of the field it is a backspace
                // on the tags before it.
                if (getSelectionStart() == 0 && getSelectionEnd() == 0 && mKeyDownListener != null) {
                    mKeyDownListener.onKeyDown(FOEditText.this, KeyEvent.KEYCODE_DEL);
                }
                // The delete still goes through, so the field edits as usual.
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
