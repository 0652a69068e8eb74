// Stand-in for the Matisse fork (com.zhihu.matisse.Matisse), written from its callers.
package com.zhihu.matisse;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Set;

/** Entry of the picker: {@code Matisse.from(activity).choose(types)...forResult(code, PickerActivity.class)}. */
public final class Matisse {

    private final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Starts a fresh set of picker settings offering {@code mimeTypes}. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mContext.get();
    }
}
