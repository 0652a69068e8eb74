/*
 * Carries one position value, set in the constructor and read back through getPosition.
 */
package com.caldebex.photon.event;

public class HomePageEvent {

    private int position;

    public HomePageEvent(int position){
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
