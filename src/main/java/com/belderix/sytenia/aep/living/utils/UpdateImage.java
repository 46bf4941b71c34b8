/*
 * Uploads an image file as a multipart form and returns the server path found in the JSON reply.
 * It can also write a Bitmap as a JPEG under a "lorlara" folder. upload blocks on execute(), so it
 * must run off the Android main thread. saveBitmapFile picks its root through getSDPath, which
 * falls back to the app cache when external storage is not mounted.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import io.synevia.sdk.fog.helper.Configuration;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateImage {

    public static final String TAG = "UploadHelper";

    /**
     * One client shared by every upload, so its connection pool and threads are reused across
     * calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Sends access_token as the "userId" form field and session_id as the Authorization header.
     * Returns null on an IO or JSON error, or when code is not 200.
     */
    public static String upload(File image,String access_token, String session_id ) {

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",
                        "name.png",
                        RequestBody.create(MediaType.parse("image/png"), image))
                .addFormDataPart("userId", access_token)
                .build();
        Request request = new Request.Builder()
                .url(Configuration._UPLOADIMG())
                .addHeader("Content-Type", "multipart/form-data")
                .addHeader("Authorization", session_id)
                .post(requestBody)
                .build();
        try {
            String jsonString = client.newCall(request).execute().body().string();
            LogUtils.i(TAG," upload jsonString =" + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);
            // getString on "data" returns the JSON text whether "data" is a nested object or a
            // string, so the reparse below works for both.
            String data = jsonObject.getString("data");
            int code = jsonObject.getInt("code");
            JSONObject dataObject = new JSONObject(data);
            String fileRealPath = dataObject.getString("fileRealPath");
            Log.d("code", "" + code);
            // For example {"code":200,"data":{"fileRealPath":"p"}} returns "p"; a reply with code
            // 500 returns null, and a reply missing "data" throws JSONException and also ends in
            // null.
            if (200 == code) {
                Log.d(TAG, " upload data =" + fileRealPath);
                return fileRealPath;
            }
        } catch (IOException e) {
            Log.d(TAG, "upload IOException ",e);
        } catch (JSONException e) {
            Log.d(TAG, "upload JSONException ",e);
        }
        return null;
    }



    /**
     * Returns the target File even when writing failed, since IOException is only printed; callers
     * cannot tell success from the return value. The image is always JPEG at quality 100, whatever
     * extension imgName has.
     */
    public static File saveBitmapFile(Context context,Bitmap bitmap, String timeFile,String imgName){
        // imgName is appended straight after timeFile, so one of them must carry the slash. For
        // example, "t1/" + "a.jpg" gives <root>/lorlara/t1/a.jpg.
        String savePath = getSDPath(context) + "/lorlara/"+timeFile;
        File file = new File(savePath);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws FileNotFoundException, which the catch below handles.
        if (!file.exists()) {
            file.mkdirs();
        }
        File filePic = new File(savePath +imgName);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePic))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePic;
    }

    /**
     *       获取内置SD卡路径
     *
     */
    public static String getSDPath(Context context){
        // Uses the external storage root when it is mounted, otherwise the app's private cache
        // directory.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();   //获取根目录
            return sdDir.toString();
        }else{
            return context.getCacheDir().getAbsolutePath();
        }
    }

}
