/*
 * Turns a SceneParam into JSON and back with Gson for Room, creating a new Gson on every call.
 */
package com.veldavio.newwer.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldavio.newwer.device.bean.SceneParam;
import com.veldavio.newwer.scene.Scene;

import java.lang.reflect.Type;

public class SceneParamConverter {
    @TypeConverter
    public String objectToString(SceneParam lightParam) {
        Gson gson = new Gson();
        return gson.toJson(lightParam);
    }
    @TypeConverter
    public SceneParam stringToObject(String json) {
        Type type = new TypeToken<SceneParam>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
    /**
     * Not annotated as a TypeConverter, so Room never calls it; callers use it to get a Scene as
     * JSON text directly.
     */
    public String sceneToString(Scene lightParam) {
        Gson gson = new Gson();
        return gson.toJson(lightParam);
    }


}
