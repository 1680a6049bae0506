/*
 * Has no fields or methods; it is only a named empty type.
 */
package com.veldavio.newwer.module.control.bean.resp;

public class RespDeleteLightPreset {
}
