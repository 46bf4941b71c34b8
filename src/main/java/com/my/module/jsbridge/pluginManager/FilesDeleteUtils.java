package com.my.module.jsbridge.pluginManager;

import java.io.File;

/**
 * File helpers of the plug-in store: delete a file or a whole folder, check a path.
 */
public class FilesDeleteUtils {

  /**
   * Deletes the file or the folder with everything under it; false when nothing was there.
   */
  public static boolean DeleteFolder(String path) {
    File file = new File(path);
    if (!file.exists()) {
      return false;
    }
    return deleteFile(file);
  }

  private static boolean deleteFile(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteFile(child);
      }
    }
    return file.delete();
  }

  public static boolean fileIsExists(String path) {
    return new File(path).exists();
  }
}
