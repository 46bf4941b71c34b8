/*
 * Plain holder for a file's name, key, size and owning id, with public fields, a no-argument
 * constructor and a toString that prints all four values.
 */
package com.smart.lock.entity;

public class DownLoadDBInfo {
    public String fileName;
    public String fileKey; //升级包文件路径
    public int fileSize;
    public long belongId;    public DownLoadDBInfo() {
    }

    @Override
    public String toString() {
        return "DownLoadDBInfo{" +
                "fileName='" + fileName + '\'' +
                ", fileKey='" + fileKey + '\'' +
                ", fileSize=" + fileSize +
                ", belongId=" + belongId +
                '}';
    }
}
