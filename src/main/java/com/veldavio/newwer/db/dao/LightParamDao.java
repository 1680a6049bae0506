/*
 * Declares saving a DeviceLightParam and deleting or looking one up by device MAC, as RxJava
 * Completables and a Single.
 */
package com.veldavio.newwer.db.dao;

import com.veldavio.newwer.db.entity.DeviceLightParam;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface LightParamDao {

    Completable saveDeviceLightParam(DeviceLightParam deviceLightParam);

    Completable deleteDeviceLightParam(String deviceMac);

    Single<DeviceLightParam> queryDeviceLightParam(String deviceMac);
}
