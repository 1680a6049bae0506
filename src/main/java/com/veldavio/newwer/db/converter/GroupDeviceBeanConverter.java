/*
 * Lets Room store a list of DevicesBean in one JSON text column, using a single Gson instance held
 * by the converter.
 */
package com.veldavio.newwer.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldavio.newwer.module.scene.bean.DevicesBean;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class GroupDeviceBeanConverter {
    Gson gson = new Gson();

    @TypeConverter
    public List<DevicesBean> stringToSomeObjectList(String data) {
        // A null column reads back as an immutable empty list, while writing an empty list stores
        // "[]", so the two are not symmetric.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<DevicesBean>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<DevicesBean> someObjects) {
        return gson.toJson(someObjects);
    }
}
