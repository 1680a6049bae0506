/*
 * Serializes a list of LightEffectBean to a JSON string and back with one shared Gson, so Room can
 * keep the whole list in one text column.
 */
package com.veldavio.newwer.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldavio.newwer.module.control.bean.LightEffectBean;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LightEffectBeanConverter {
    Gson gson = new Gson();

    @TypeConverter
    public List<LightEffectBean> stringToSomeObjectList(String data) {
        // Null becomes an immutable empty list, so a caller must copy it before adding elements.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<LightEffectBean>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<LightEffectBean> someObjects) {
        return gson.toJson(someObjects);
    }
}
