/*
 * Wraps a list of RespPresetDetail entries, read-only here and returned without copying.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import java.util.List;

public class RespGetPresetDetail {
    private List<RespPresetDetail> presetDetails;

    public List<RespPresetDetail> getPresetDetails() {
        return presetDetails;
    }
}
