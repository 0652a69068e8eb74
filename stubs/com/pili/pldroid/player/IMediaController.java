// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player), a vendor jar with native code that is not
// served here: the controller a player view drives.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    interface MediaPlayerControl {
    }

    void setMediaPlayer(MediaPlayerControl player);

    void setAnchorView(View view);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();
}
