/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqFeedback {
}
