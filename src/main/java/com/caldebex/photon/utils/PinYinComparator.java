/*
 * Orders beans by their letters string, with "#" first, "@" last and every other value in
 * String.compareTo order; for example "@", "B", "#", "A" sorts to "#", "A", "B", "@".
 */
package com.caldebex.photon.utils;

import com.caldebex.photon.model.bean.FirstLetterBean;

import java.util.Comparator;

public class PinYinComparator implements Comparator<FirstLetterBean> {

    @Override
    public int compare(FirstLetterBean o1, FirstLetterBean o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        }
        if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return 1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return -1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
