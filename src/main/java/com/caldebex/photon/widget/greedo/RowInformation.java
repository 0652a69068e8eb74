/*
 * Describes one computed row: its height, how many items it holds and the adapter position of its
 * first item; the size calculators create one per row, header and footer rows included.
 */
package com.caldebex.photon.widget.greedo;

public class RowInformation {

    public int rowHeight;
    public int countForRow;
    public int position;

    public RowInformation(int rowHeight, int countForRow, int position) {
        super();
        this.rowHeight = rowHeight;
        this.countForRow = countForRow;
        this.position = position;
    }

    @Override
    public String toString() {
        return "FirstChildPositionForRow{" +
                "rowHeight=" + rowHeight +
                ", countForRow=" + countForRow +
                ", position=" + position +
                '}';
    }
}
