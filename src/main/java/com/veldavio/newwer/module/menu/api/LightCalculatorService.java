/*
 * Retrofit declarations for saved light-calculator records: listing by type, saving, marking as
 * favourite, renaming, deleting and reading one record.
 */
package com.veldavio.newwer.module.menu.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.req.ReqLightCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespGetLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LightCalculatorService {

    /**
     * The type string is sent as the lightCalculateType query parameter and filters the list.
     */
    @GET("/bluetoothlight/app/v1/account/tool/calculator")
    Flowable<BaseResult<RespGetLightCalculator>> getLightCalculatorList(@Query("lightCalculateType") String type);

    /**
     * The same path serves save (POST), detail (GET) and delete (DELETE); only the HTTP verb
     * differs. The save response is RespLightCalculator directly, not wrapped in BaseResult.
     */
    @POST("/bluetoothlight/app/v1/account/tool/calculator/{lightCalculatorId}")
    Flowable<RespLightCalculator> saveLightCalculator(@Path("lightCalculatorId") int lightCalculatorId, @Body ReqSaveLightCalculator reqSaveLightCalculator);

    /**
     * The PUT sends no body; the record id in the path is the only input.
     */
    @PUT("/bluetoothlight/app/v1/account/tool/calculator/{lightCalculatorId}/auslese")
    Flowable<BaseResult<RespLightCalculator>> collectionLightCalculator(@Path("lightCalculatorId") int lightCalculatorId);

    /**
     * The new name travels in the request body, and the id in the path picks the record.
     */
    @PUT("/bluetoothlight/app/v1/account/tool/calculator/{lightCalculatorId}/rename")
    Flowable<BaseResult<RespLightCalculator>> renameLightCalculator(@Path("lightCalculatorId") int lightCalculatorId, @Body ReqLightCalculatorRename reqLightCalculatorRename);

    /**
     * The response reuses RespLightCalculator, the type used by the save, favourite and rename
     * calls.
     */
    @DELETE("/bluetoothlight/app/v1/account/tool/calculator/{lightCalculatorId}")
    Flowable<BaseResult<RespLightCalculator>> deleteLightCalculator(@Path("lightCalculatorId") int lightCalculatorId);

    /**
     * Returns the richer RespLightCalculatorDetail rather than RespLightCalculator.
     */
    @GET("/bluetoothlight/app/v1/account/tool/calculator/{lightCalculatorId}")
    Flowable<BaseResult<RespLightCalculatorDetail>> getLightCalculatorDetail(@Path("lightCalculatorId") int lightCalculatorId);
}
