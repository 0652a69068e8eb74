/*
 * Carries an immutable position, taken from the constants below, that names which home area should
 * refresh.
 */
package com.caldebex.photon.event;

public class HomeRefreshEvent {
    /**
     * Tab positions use 0 to 4 and community sub-positions use 5 to 7, so the two sets never
     * collide in the one int.
     */
    public static final int TAB_POSITION_COMMUNITY = 1;
    public static final int TAB_POSITION_DISCOVER = 2;
    public static final int TAB_POSITION_USER = 3;
    public static final int TAB_DISCOVER_LABS = 4;
    public static final int TAB_DIGITAL_COLLECTION = 0;

    public static final int COMMUNITY_POSITION_COMMUNITY = 5;
    public static final int COMMUNITY_POSITION_GROUP = 6;
    public static final int COMMUNITY_POSITION_AI_WORKS = 7;

    private int position;

    public HomeRefreshEvent(int position){
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
