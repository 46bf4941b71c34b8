/*
 * Reads a single frame from a local video through MediaMetadataRetriever, releasing the retriever
 * on every path.
 */
package com.belderix.sytenia.aep.living.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class GetVideoThumbnail {
    /**
     * 获取本地视频的第一帧
     */
    public Bitmap getVideoThumbnail(String path) {
        MediaMetadataRetriever retriever =
                new MediaMetadataRetriever();
        Bitmap bitmap = null;
        // A bad path or a decode failure is printed and yields null instead of an exception.
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (RuntimeException ex)
        {
            ex.printStackTrace();
        }finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * 获取本地视频帧
     */
    public Bitmap getVideoThumb(final String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Unlike getVideoThumbnail, this method lets exceptions from setDataSource or
        // getFrameAtTime propagate to the caller, and the finally block still releases the
        // retriever first.
        try {
            retriever.setDataSource(url);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
