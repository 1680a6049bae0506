/*
 * Retrofit declarations for saved colour-temperature and illuminance calculator records. The
 * operations match LightCalculatorService under the tool/illuminance path: list by type, read one,
 * save, mark as favourite, rename and delete.
 */
package com.veldavio.newwer.module.menu.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.req.ReqNumCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculatorDetail;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NumCalculatorService {

    @GET("/bluetoothlight/app/v1/account/tool/illuminance")
    Flowable<BaseResult<RespNumCalculator>> getNumCalculatorList(@Query("colorTempilluminanceType") String colorTempilluminanceType);

    @GET("/bluetoothlight/app/v1/account/tool/illuminance/{colorTempIlluminanceId}")
    Flowable<BaseResult<RespNumCalculatorDetail>> getNumCalculatorDetail(@Path("colorTempIlluminanceId") int colorTempIlluminanceId);

    @POST("/bluetoothlight/app/v1/account/tool/illuminance/{colorTempIlluminanceId}")
    Flowable<RespLightCalculator> saveNumCalculator(@Path("colorTempIlluminanceId") int colorTempIlluminanceId, @Body ReqSaveNumCalculator reqSaveNumCalculator);

    @PUT("/bluetoothlight/app/v1/account/tool/illuminance/{colorTempIlluminanceId}/auslese")
    Flowable<BaseResult<RespLightCalculator>> collectionNumCalculator(@Path("colorTempIlluminanceId") int colorTempIlluminanceId);

    @PUT("/bluetoothlight/app/v1/account/tool/illuminance/{colorTempIlluminanceId}/rename")
    Flowable<BaseResult<RespLightCalculator>> renameNumCalculator(@Path("colorTempIlluminanceId") int colorTempIlluminanceId, @Body ReqNumCalculatorRename reqNumCalculatorRename);

    @DELETE("/bluetoothlight/app/v1/account/tool/illuminance/{colorTempIlluminanceId}")
    Flowable<BaseResult<RespLightCalculator>> deleteNumCalculator(@Path("colorTempIlluminanceId") int colorTempIlluminanceId);

}
