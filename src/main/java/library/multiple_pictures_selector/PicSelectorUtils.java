/*
 * Holds the settings for the picture selector, built through the nested Builder. The private
 * constructor fills in defaults for any null options: Rectangle shape and SingleItem mode. show
 * creates a ShowDialogUtil from this object, hands it the listener, and returns it. The dialog
 * reads its settings back through the getters.
 */
package library.multiple_pictures_selector;

import library.multiple_pictures_selector.dialog.ShowDialogUtil;
import library.multiple_pictures_selector.listener.GetSelectorImage;
import library.multiple_pictures_selector.utils.SelectItemType;
import library.multiple_pictures_selector.utils.ShapeItem;

/**
 * 例：
 * PicSelectorUtils taskUtils = new PicSelectorUtils.Builder()
 * .setShapeItem(ShapeItem.Rectangle)
 * .setSelectLimit(1)
 * .setSelectItemType(SelectItemType.SingleItem)
 * .setSelectorImageListener(listener)
 * .build();
 * taskUtils.show();
 */
public class PicSelectorUtils {
    private ShapeItem shapeItem;
    /**
     * This initializer is always replaced by the builder's value in the constructor.
     */
    private int selectLimit = 1;//SingleItem默认为1
    private SelectItemType selectItemType;
    private GetSelectorImage getSelectorImage = null;

    private PicSelectorUtils(Builder builder) {
        // A shape that is unset or set to null falls back to Rectangle. For example, a Builder
        // with only setSelectLimit(3) yields Rectangle, SingleItem and a limit of 3.
        if (builder.shapeItem == null) {
            this.shapeItem = ShapeItem.Rectangle;
        } else {
            this.shapeItem = builder.shapeItem;
        }
        if (builder.selectItemType == null) {
            this.selectItemType = SelectItemType.SingleItem;
        } else {
            this.selectItemType = builder.selectItemType;
        }
        this.getSelectorImage = builder.getSelectorImage;
        // The limit is copied without checks, so 0, negative, or values above 1 in SingleItem mode
        // all pass through as given.
        this.selectLimit = builder.selectLimit;
    }

    public ShowDialogUtil show() {
        // A new dialog helper is made on each call, so calling show twice gives two independent
        // instances.
        ShowDialogUtil showDialogUtil = new ShowDialogUtil(this);
        // The listener may be null if the builder never set it. It is passed on as-is.
        showDialogUtil.setSelectorImageListener(getSelectorImage);
        return showDialogUtil;
    }

    public ShapeItem getShapeItem() {
        return shapeItem;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public SelectItemType getSelectItemType() {
        return selectItemType;
    }

    public static class Builder {
        private ShapeItem shapeItem = null;
        private SelectItemType selectItemType = null;
        private GetSelectorImage getSelectorImage = null;
        /**
         * The default is 1, matching single selection when setSelectLimit is never called.
         */
        private int selectLimit = 1;

        public Builder setShapeItem(ShapeItem shapeItem) {
            this.shapeItem = shapeItem;
            return this;
        }

        public Builder setSelectorImageListener(GetSelectorImage getSelectorImage) {
            this.getSelectorImage = getSelectorImage;
            return this;
        }

        public Builder setSelectItemType(SelectItemType selectItemType) {
            this.selectItemType = selectItemType;
            return this;
        }

        public Builder setSelectLimit(int selectLimit) {
            this.selectLimit = selectLimit;
            return this;
        }

        public PicSelectorUtils build() {
            // Each build call creates a new PicSelectorUtils, so one builder can produce several
            // configurations.
            return new PicSelectorUtils(this);
        }
    }
}
