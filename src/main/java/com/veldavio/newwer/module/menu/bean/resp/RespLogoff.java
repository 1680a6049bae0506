package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 注销返回实体类
 */
public class RespLogoff {
}
