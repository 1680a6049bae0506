/*
 * A Retrofit interface for four HTTP endpoints: email login, a paged commodity list, a message
 * list and one message by id. Every reply is wrapped in BaseResult. Login and commodity are
 * suspend functions and must be called from a coroutine, while the two message calls return RxJava
 * Flowables that send nothing until subscribed.
 */
package com.veldavio.newwer.http.service

import com.daltatia.robot.base.model.BaseResult
import com.veldavio.newwer.http.bean.response.AccountPO
import com.veldavio.newwer.http.bean.response.CommodityPO
import com.veldavio.newwer.http.bean.response.Message
import com.veldavio.newwer.http.bean.response.Pager

import io.reactivex.Flowable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The message list is filtered by a startTime query string, and the detail call puts messageId
 * into the URL path instead of the query.
 */
interface RobotService {

    /**
     * @Description 账号登录
     */
    @POST("/app/v1/login/email")
    suspend fun login(@Body body: RequestBody): BaseResult<AccountPO>

    /**
     * 获取商品列表
     */
    @GET("/app/v1/commodity")
    suspend fun commodity(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): BaseResult<Pager<CommodityPO>>

    /**
     * 获取消息列表
     */

    @GET("/app/v1/message")
    fun message(@Query("startTime") startTime: String): Flowable<BaseResult<List<Message>>>


    /**
     * 获取消息详情
     */

    @GET("/app/v1/message/{messageId}")
    fun messageId(@Path("messageId") messageId: String): Flowable<BaseResult<Message>>
}
