/*
 * Body for NumCalculatorAPI.renameNumCalculator that holds only the new colorTempilluminanceName.
 * The calculator being renamed is chosen by the separate int id argument.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqNumCalculatorRename {

    /**
     * colorTempilluminanceName : 输入名称
     */

    private String colorTempilluminanceName;

    public String getColorTempilluminanceName() {
        return colorTempilluminanceName;
    }

    public void setColorTempilluminanceName(String colorTempilluminanceName) {
        this.colorTempilluminanceName = colorTempilluminanceName;
    }
}
