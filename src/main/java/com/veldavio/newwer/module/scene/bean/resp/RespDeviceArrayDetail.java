/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespDeviceArrayDetail {
}
