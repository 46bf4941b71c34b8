/*
 * Base list item that stores an integer item type and returns it from getItemType; the type is ONE
 * unless a constructor or setItemType changes it. Subclasses may override getItemType to return a
 * fixed code and ignore the stored value.
 */
package com.my.mymvvm.common.bean.oldsmarthome;

/**
 * 多条目Model类
 */
public class MultipleItem implements MultiItemEntity{
    /**
     * Item type codes run from ONE = 1 up to SEVENTEEN = 17.
     */
    public static final int ONE       = 1;

    public static final int TWO       = 2;
    public static final int THREE     = 3;
    public static final int FOUR      = 4;
    public static final int FIVE      = 5;
    public static final int SIX      = 6;
    public static final int SEVEN      = 7;
    public static final int EIGHT      = 8;
    public static final int NINE      = 9;
    public static final int TEN      = 10;
    public static final int ELEVEN      = 11;
    public static final int TWELVE      = 12;
    public static final int THIRTEEN      = 13;
    public static final int FOURTEEN      = 14;
    public static final int FIFTEEN      = 15;
    public static final int SIXTEEN      = 16;

    public static final int SEVENTEEN      = 17;

    /**
     * This default stands when the no-argument constructor is used.
     */
    public int itemType = ONE;

    public MultipleItem(){

    }

    public MultipleItem(int itemType){
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Has no visible effect on subclasses whose getItemType returns a fixed code.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return "MultipleItem{" +
                "itemType=" + itemType ;
    }
}
