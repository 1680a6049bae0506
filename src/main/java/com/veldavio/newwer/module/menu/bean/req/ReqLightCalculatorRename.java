/*
 * Body for LightCalculatorAPI.renameLightCalculator that holds only the new name. The calculator
 * being renamed is chosen by the separate int id argument.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqLightCalculatorRename {

    /**
     * lightCalculateName : 参数名1
     */

    private String lightCalculateName;

    public String getLightCalculateName() {
        return lightCalculateName;
    }

    public void setLightCalculateName(String lightCalculateName) {
        this.lightCalculateName = lightCalculateName;
    }
}
