package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 删除信息返回实体类
 */
public class RespDeleteMessage {
}
