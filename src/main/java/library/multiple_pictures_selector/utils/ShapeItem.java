package library.multiple_pictures_selector.utils;

/**
 * Shape of the crop frame for a single picture.
 */
public enum ShapeItem {
    Rectangle, Circle
}
