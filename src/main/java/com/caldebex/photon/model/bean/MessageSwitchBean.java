/*
 * Carries message notification settings: an on/off switch, a group-master flag and a
 * do-not-disturb window held in the nested NoDis object. Field names match the keys in the sample
 * JSON in the class comment.
 */
package com.caldebex.photon.model.bean;

public class MessageSwitchBean {


    /**
     * pxgramMsgSwitch : 1-开   2-关
     * groupMaster : true
     * notDisturbConfig : {"start":"09:00","end":"09:00","isShow":0}
     */

    private int pxgramMsgSwitch;
    /**
     * Plain boolean from the "groupMaster" key; it defaults to false.
     */
    private boolean groupMaster;
    /**
     * Stays null when no configuration is set, so callers must check it before reading start or
     * end.
     */
    private NoDis notDisturbConfig;

    public int getPxgramMsgSwitch() {
        return pxgramMsgSwitch;
    }

    public void setPxgramMsgSwitch(int pxgramMsgSwitch) {
        this.pxgramMsgSwitch = pxgramMsgSwitch;
    }

    public boolean isGroupMaster() {
        return groupMaster;
    }

    public void setGroupMaster(boolean groupMaster) {
        this.groupMaster = groupMaster;
    }

    public NoDis getNotDisturbConfig() {
        return notDisturbConfig;
    }

    public void setNotDisturbConfig(NoDis notDisturbConfig) {
        this.notDisturbConfig = notDisturbConfig;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing MessageSwitchBean. start
     * and end hold time strings such as "09:00", and isShow is an int flag.
     */
    public class NoDis {

        private String start;
        private String end;
        private int isShow;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }
    }


}
