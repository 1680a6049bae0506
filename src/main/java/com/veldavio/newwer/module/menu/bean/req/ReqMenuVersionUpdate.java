/*
 * Request type with no fields; the version check sends its values as query parameters instead.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqMenuVersionUpdate {
}
