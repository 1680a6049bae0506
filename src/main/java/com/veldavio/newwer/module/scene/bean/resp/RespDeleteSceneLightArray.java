/*
 * Empty type with no fields; DeviceArrayContract uses it only as the type argument of BaseResult.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespDeleteSceneLightArray {
}
