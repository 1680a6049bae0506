/*
 * Exposes static calls for the stored RespSceneDetail.GroupsBean records. Each method gets the
 * group DAO from the AppDatabase singleton and passes the resulting Rx stream to the DBDaoImpl
 * helpers, so the work runs on the io thread and results arrive on the main thread. Write methods
 * report true on success, and the list read delivers its rows through onResult.
 */
package com.veldavio.newwer.db.impl;

import com.veldavio.newwer.db.AppDatabase;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;

import java.util.List;

public class DemoDeviceGroupImpl extends DBDaoImpl{

    public static void insertDemoDeviceGroups(List<RespSceneDetail.GroupsBean> demoDeviceEntities, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoDeviceGroupDao().insert(demoDeviceEntities), callback);
    }

    public static void getDemoDeviceGroupList(IDBCallback<List<RespSceneDetail.GroupsBean>> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getDemoDeviceGroupDao().getDemoDeviceGroupList(), callback);
    }

    /**
     * The callback comes first because the groups are a varargs parameter, which Java requires to
     * be last. A call with no groups passes an empty array to the DAO.
     */
    public static void deleteGroupDevices(IDBCallback<Boolean> callback, RespSceneDetail.GroupsBean... groupsBeans) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoDeviceGroupDao().delete(groupsBeans), callback);
    }

    public static void updateGroupName(int id, String group_name, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoDeviceGroupDao().updateGroup(id, group_name), callback);
    }

    public static void updateGroupDevice(int id, List<DevicesBean> devicesBeans, IDBCallback<Boolean> callback) {
    }

}
