/*
 * charSequence is the text put into the field, and formatData gives what replaces it in the text
 * sent to the server.
 */
package com.caldebex.photon.widget.mentions.edit.listener;

import com.caldebex.photon.widget.mentions.model.FormatRange;

/**
 * An item the mention edit text can insert: its shown text, its server form and its colour.
 */
public interface InsertData {

    CharSequence charSequence();

    FormatRange.FormatData formatData();

    /** Colour resource of the inserted text. */
    int color();
}
