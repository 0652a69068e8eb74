/*
 * Holds paging state for list requests: either a page number or a cursor string, plus an
 * isLastPage flag and author and permLink values. It can be passed between components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so adding or reordering a field means changing both together.
 */
package com.caldebex.photon.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class PageableData implements INonProguard, Parcelable {

    private int currentPage;
    private boolean isLastPage;
    private String author;
    private String permLink;
    private String currentCursor;

    /**
     * Used for page-numbered paging; the cursor stays null.
     */
    public PageableData(int page) {
        this.currentPage = page;
        this.isLastPage = false;
    }

    /**
     * Used for cursor paging; currentPage stays 0.
     */
    public PageableData(String cursor) {
        this.currentCursor = cursor;
        this.isLastPage = false;
    }

    public PageableData() {
        this.isLastPage = false;
    }

    protected PageableData(Parcel in) {
        currentPage = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false, matching the writeByte call.
        isLastPage = in.readByte() != 0;
        author = in.readString();
        permLink = in.readString();
        currentCursor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPage);
        dest.writeByte((byte) (isLastPage ? 1 : 0));
        dest.writeString(author);
        dest.writeString(permLink);
        dest.writeString(currentCursor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageableData> CREATOR = new Creator<PageableData>() {
        @Override
        public PageableData createFromParcel(Parcel in) {
            return new PageableData(in);
        }

        @Override
        public PageableData[] newArray(int size) {
            return new PageableData[size];
        }
    };

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * addPage and minusPage step by one with no bounds, so minusPage from 0 gives -1.
     */
    public void addPage() {
        currentPage++;
    }

    public void minusPage() {
        currentPage--;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPermLink() {
        return permLink;
    }

    public void setPermLink(String permLink) {
        this.permLink = permLink;
    }

    public String getCurrentCursor() {
        return currentCursor;
    }

    public void setCurrentCursor(String currentCursor) {
        this.currentCursor = currentCursor;
    }
}
