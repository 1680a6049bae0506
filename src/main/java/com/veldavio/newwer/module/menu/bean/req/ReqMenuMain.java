/*
 * Request type with no fields; MenuAPI.menuMain takes no argument.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqMenuMain {
}
