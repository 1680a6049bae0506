package com.veldavio.newwer.module.control.bean.resp;

public class RespLightEffectSelect {
}
