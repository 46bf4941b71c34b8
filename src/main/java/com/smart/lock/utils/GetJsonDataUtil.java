/*
 * Reads a text file from the app's assets into one string, joining lines with no separator. If
 * opening or reading fails, the stack trace is printed and whatever was read so far is returned,
 * possibly an empty string.
 */
package com.smart.lock.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String lines;
            while ((lines=bf.readLine())!=null){
                stringBuilder.append(lines);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
