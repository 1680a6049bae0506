/*
 * Request type with no fields; the account setting call in MenuAPI takes no argument.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqMenuAccountSetting {
}
