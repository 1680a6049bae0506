/*
 * Request type with no fields; MenuAPI.checkPhone takes its values as separate String parameters
 * instead.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqCheckPhone {
}
