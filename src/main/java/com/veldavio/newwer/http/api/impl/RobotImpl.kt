/*
 * Implements login by serializing the credentials to JSON and posting them through the service
 * inherited from BaseImpl.
 */
package com.veldavio.newwer.http.api.impl

import com.daltatia.robot.base.model.BaseResult
import com.veldavio.base.extension.GsonUtil
import com.veldavio.base.extension.MD5
import com.veldavio.newwer.http.BaseImpl
import com.veldavio.newwer.http.api.RobotAPI
import com.veldavio.newwer.http.bean.request.EmailLoginDTO
import com.veldavio.newwer.http.bean.response.AccountPO
import com.veldavio.newwer.http.service.RobotService
import okhttp3.RequestBody.Companion.toRequestBody

class RobotImpl : BaseImpl<RobotService>(), RobotAPI {
    /**
     * Only the password is transformed, via MD5.encryption, before Gson serialization; the JSON
     * string then becomes an OkHttp body with no media type set.
     */
    override suspend fun login(email: String, password: String): BaseResult<AccountPO> =
        mService.login(
            GsonUtil.gToJson(
                EmailLoginDTO(
                    email,
                    MD5.encryption(password)
                )
            ).toRequestBody()
        )
}
