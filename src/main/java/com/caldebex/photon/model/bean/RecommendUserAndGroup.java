/*
 * Holds two lists of suggestions, accounts and groups. Each entry has a name and a selected flag
 * that starts false.
 */
package com.caldebex.photon.model.bean;

import java.util.List;

/**
 * Users and groups recommended for the chosen interests; selected is the local choice.
 */
public class RecommendUserAndGroup {
    private List<AccountsBean> accounts;
    private List<GroupsBean> groups;

    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountsBean> accounts) {
        this.accounts = accounts;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * AccountsBean and GroupsBean have the same fields but are separate types, so an account entry
     * cannot be put into the groups list by mistake. A change to one type is not carried over to
     * the other.
     */
    public static class AccountsBean {
        private String name;
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class GroupsBean {
        private String name;
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
