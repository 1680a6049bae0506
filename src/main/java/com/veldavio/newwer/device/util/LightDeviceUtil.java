/*
 * Maps a product code to its name through the shared device map, giving an empty string instead of
 * null for unknown codes.
 */
package com.veldavio.newwer.device.util;

import com.veldavio.newwer.constant.LightControlConst;

public class LightDeviceUtil {

    public static String getProductNameByProductCode(String productCode){
        String prodcutName = LightControlConst.Companion.getNEW_DEVICES_MAP().get(productCode);
        return prodcutName==null?"":prodcutName;
    }
}
