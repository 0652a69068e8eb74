/*
 * Joins a piece of content and its item type with a copy of the position values of an
 * ElePositionItemInfo, giving one element a share card can be drawn from; genTemplateItemInfo is
 * the factory that builds it.
 */
package com.caldebex.photon.model.bean.share;

/**
 * One element to draw on a share card: its content, type (TemplateItemType) and place.
 */
public class TemplateItemInfo {
    private String content;
    private String itemType;
    private int x;
    private int y;
    private int width;
    private int height;
    private int fontSize;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Copies the five values rather than keeping the position object, so later changes to position
     * do not move this item; position must be non-null or this throws. Example: a position of x
     * 20, y 40, width 300, height 60 and fontSize 14 gives an item with those same five numbers.
     */
    public static TemplateItemInfo genTemplateItemInfo(String content, String itemType, ElePositionItemInfo position) {
        TemplateItemInfo info = new TemplateItemInfo();
        info.content = content;
        info.itemType = itemType;
        info.x = position.getX();
        info.y = position.getY();
        info.width = position.getWidth();
        info.height = position.getHeight();
        info.fontSize = position.getFontSize();
        return info;
    }
}
