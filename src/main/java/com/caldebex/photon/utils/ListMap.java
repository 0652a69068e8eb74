/*
 * A tiny ordered map built on two parallel lists: the key and value at the same index belong
 * together, so every change must touch both lists. Lookups by key are linear through indexOf.
 */
package com.caldebex.photon.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A small map that keeps its entries in insertion order and is read by position.
 */
public class ListMap<K, V> {

    private final List<K> mKeys = new ArrayList<>();
    private final List<V> mValues = new ArrayList<>();

    public void put(K key, V value) {
        // Keys compare with equals, null included; a repeated key replaces its value in place and
        // keeps its position.
        int index = mKeys.indexOf(key);
        if (index >= 0) {
            mValues.set(index, value);
        } else {
            mKeys.add(key);
            mValues.add(value);
        }
    }

    public void set(K key, V value) {
        put(key, value);
    }

    public int getSize() {
        return mKeys.size();
    }

    public K getKey(int index) {
        // Out-of-range indexes give null instead of throwing, so null can mean either no slot or a
        // null entry.
        return index >= 0 && index < mKeys.size() ? mKeys.get(index) : null;
    }

    public V getValue(int index) {
        return index >= 0 && index < mValues.size() ? mValues.get(index) : null;
    }
}
