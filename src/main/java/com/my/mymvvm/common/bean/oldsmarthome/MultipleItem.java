package com.my.mymvvm.common.bean.oldsmarthome;

/**
 * 多条目Model类
 */
public class MultipleItem implements MultiItemEntity{
    /**
     * Item type codes 1 to 17, read through getItemType.
     */
    public static final int ONE       = 1;

    public static final int TWO       = 2;
    public static final int THREE     = 3;
    public static final int FOUR      = 4;
    public static final int FIVE      = 5;
    public static final int SIX6      = 6;
    public static final int SIX7      = 7;
    public static final int SIX8      = 8;
    public static final int SIX9      = 9;
    public static final int SIX10      = 10;
    public static final int SIX11      = 11;
    public static final int SIX12      = 12;
    public static final int SIX13      = 13;
    public static final int SIX14      = 14;
    public static final int SIX15      = 15;
    public static final int SIX16      = 16;

    public static final int SIX17      = 17;

    /**
     * Stays ONE when the no-arg constructor is used.
     */
    public int itemType = ONE;

    public MultipleItem(){

    }

    public MultipleItem(int itemType){
        this.itemType = itemType;
    }

    /**
     * Subclasses that override this return a fixed type, so setItemType has no effect on them.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return "MultipleItem{" +
                "itemType=" + itemType ;
    }
}
