/*
 * Empty request class with no fields or methods, so it carries no data.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqSetSceneToMember {
}
