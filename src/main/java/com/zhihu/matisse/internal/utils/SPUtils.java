/*
 * Stores one integer position in the app-private preferences file and reads it back, giving -1
 * when nothing has been saved.
 */
package com.zhihu.matisse.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

  public static final String SHARE_PREFERENCE_NAME = "matisse_sp";

  public static final String CURRENT_POSITION = "current_position";

  public static void saveCurrentPosition(Context context, int position) {
    SharedPreferences sp = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putInt(CURRENT_POSITION, position);
    // commit writes synchronously, so the calling thread blocks until the value is stored.
    editor.commit();
  }

  public static int getCurrentPosition(Context context) {
    SharedPreferences sp = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
    return sp.getInt(CURRENT_POSITION, -1);
  }
}
