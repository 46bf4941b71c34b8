package library.multiple_pictures_selector.listener;

import java.io.File;
import java.util.List;

import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.utils.SelectItemType;

/**
 * Receives the picked pictures and their compressed files.
 */
public interface GetSelectorImage {
    void getImageList(List<ImageItem> imageItems, List<File> fileList, SelectItemType selectItemType);
}
