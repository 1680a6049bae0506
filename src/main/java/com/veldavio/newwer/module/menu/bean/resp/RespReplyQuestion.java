package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 回复问题返回实体类
 */
public class RespReplyQuestion {
}
