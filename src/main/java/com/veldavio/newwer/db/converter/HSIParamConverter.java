package com.veldavio.newwer.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldavio.newwer.device.bean.HSIParam;

import java.lang.reflect.Type;

/**
 * Room stores an HSIParam as one JSON text column through Gson. A new Gson is built on every call.
 */
public class HSIParamConverter {
    @TypeConverter
    public String objectToString(HSIParam lightParam) {
        Gson gson = new Gson();
        String json = gson.toJson(lightParam);
        return json;
    }
    @TypeConverter
    public HSIParam stringToObject(String json) {
        Type type = new TypeToken<HSIParam>() {
        }.getType();
        Gson gson = new Gson();
        HSIParam scenelightbean = gson.fromJson(json, type);
        return scenelightbean;
    }
}
