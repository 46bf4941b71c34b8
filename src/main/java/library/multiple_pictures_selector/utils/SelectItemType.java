package library.multiple_pictures_selector.utils;

/**
 * Whether one picture or several were picked.
 */
public enum SelectItemType {
    SingleItem, MultipleItem
}
