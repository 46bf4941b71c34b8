/*
 * Mutable holder of five strings, filled through one of three constructors and then through
 * setters.
 */
package com.belderix.sytenia.aep.utils;

public class SceneEditItemBean {
    private String ItemName;
    private String ItemImage;
    private String ItemMessage;
    private String ItemType;

    private String OnlyId;

    /**
     * All five fields start null.
     */
    public SceneEditItemBean() {

    }

    /**
     * Sets name and message only; ItemType, ItemImage and OnlyId remain null until their setters
     * run.
     */
    public SceneEditItemBean(String itemName, String itemMessage) {
        ItemName = itemName;
        ItemMessage = itemMessage;
    }

    /**
     * Adds ItemType to the two-argument form; ItemImage and OnlyId are still left null.
     */
    public SceneEditItemBean(String itemName, String itemMessage, String itemType) {
        ItemName = itemName;
        ItemMessage = itemMessage;
        ItemType = itemType;
    }

    public String getItemName() {
        return ItemName;
    }

    /**
     * Field names start with a capital letter, so assignments here need no this qualifier.
     */
    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemImage() {
        return ItemImage;
    }

    public void setItemImage(String itemImage) {
        ItemImage = itemImage;
    }

    public String getItemMessage() {
        return ItemMessage;
    }

    public void setItemMessage(String itemMessage) {
        ItemMessage = itemMessage;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getOnlyId() {
        return OnlyId;
    }

    public void setOnlyId(String onlyId) {
        OnlyId = onlyId;
    }
}
