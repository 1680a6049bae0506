/*
 * Declares the suspend login call that returns an account wrapped in BaseResult.
 */
package com.veldavio.newwer.http.api

import com.daltatia.robot.base.model.BaseResult
import com.veldavio.newwer.http.bean.response.AccountPO

interface RobotAPI {
    /**
     * @Description: 登录
     */
    suspend fun login(email: String, password: String): BaseResult<AccountPO>
}
