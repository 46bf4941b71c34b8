package library.multiple_pictures_selector;

import androidx.core.content.FileProvider;

/**
 * 图片选择器使用的 FileProvider
 */
public class ImagePickerProvider extends FileProvider {
}
