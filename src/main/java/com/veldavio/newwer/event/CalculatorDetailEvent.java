/*
 * Carries one light-calculator detail response as a mutable event object; the constructor and
 * setter store the given reference itself, not a copy, so later changes to that response are seen
 * by whoever reads the event.
 */
package com.veldavio.newwer.event;

import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;

public class CalculatorDetailEvent {

    private RespLightCalculatorDetail respLightCalculatorDetail;

    /**
     * The parameter name differs from the field, but the value lands in the same field the setter
     * writes.
     */
    public CalculatorDetailEvent(RespLightCalculatorDetail respCalculatorProject) {
        this.respLightCalculatorDetail = respCalculatorProject;
    }

    public RespLightCalculatorDetail getRespLightCalculatorDetail() {
        return respLightCalculatorDetail;
    }

    public void setRespLightCalculatorDetail(RespLightCalculatorDetail respLightCalculatorDetail) {
        this.respLightCalculatorDetail = respLightCalculatorDetail;
    }
}
