/*
 * Converts a CCTParam to and from a JSON string with Gson so Room can store it in one text column;
 * each call creates a new Gson.
 */
package com.veldavio.newwer.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldavio.newwer.device.bean.CCTParam;

import java.lang.reflect.Type;

public class CCTParamConverter {
    @TypeConverter
    public String objectToString(CCTParam lightParam) {
        Gson gson = new Gson();
        return gson.toJson(lightParam);
    }
    @TypeConverter
    public CCTParam stringToObject(String json) {
        Type type = new TypeToken<CCTParam>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}
