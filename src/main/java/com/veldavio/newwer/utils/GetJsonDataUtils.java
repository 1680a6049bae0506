package com.veldavio.newwer.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtils {

    //读取assets中的json文件
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            /* Get the AssetManager from the context. */
            AssetManager assetManager = context.getAssets();
            /* Use that to access to the  InputStream and read the data.*/
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        /* Return a string data.*/
        return stringBuilder.toString();
    }

}
