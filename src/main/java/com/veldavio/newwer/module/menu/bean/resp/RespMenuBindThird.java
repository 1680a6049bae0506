package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 绑定第三方返回实体类
 */
public class RespMenuBindThird {
}
