/*
 * Empty response class with no fields or methods, so it holds no data.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespDeleteScenePreset {
}
