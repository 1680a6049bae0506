/*
 * Converts an HSIParam to and from JSON with Gson so Room can persist it in a single text column;
 * a fresh Gson is created on every call.
 */
package com.veldavio.newwer.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldavio.newwer.device.bean.HSIParam;

import java.lang.reflect.Type;

public class HSIParamConverter {
    @TypeConverter
    public String objectToString(HSIParam lightParam) {
        Gson gson = new Gson();
        return gson.toJson(lightParam);
    }
    @TypeConverter
    public HSIParam stringToObject(String json) {
        Type type = new TypeToken<HSIParam>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}
