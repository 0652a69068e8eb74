// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player), a vendor jar with native code that is not
// served here: the player's state.
package com.pili.pldroid.player;

public enum PlayerState {
    /**
     * Lacks the library's PLAYING and COMPLETED states.
     */
    IDLE, PREPARING, PAUSED, ERROR
}
