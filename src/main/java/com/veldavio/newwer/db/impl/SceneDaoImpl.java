/*
 * Keeps the mapping from a scene id to its main-node MAC. A read returns the MAC, a write stores a
 * SceneMainNode pair, and a removal is done by scene id. Each call uses the scene DAO from the
 * AppDatabase singleton and passes through DBDaoImpl, so the work runs off the main thread and the
 * results come back on it.
 */
package com.veldavio.newwer.db.impl;

import com.veldavio.newwer.db.AppDatabase;
import com.veldavio.newwer.db.entity.SceneMainNode;
import com.veldavio.newwer.db.inter.IDBCallback;

/**
 * @desc :场景数据的相关接口dao层
 */
public class SceneDaoImpl extends DBDaoImpl {

    /**
     * The MAC arrives as a String. When the DAO's Single reports EmptyResultSetException because
     * no mapping exists, DBDaoImpl passes null to onResult.
     */
    public static void queryMainNodeMacOfScene(int sceneId, IDBCallback<String> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getSceneDao()
                .querySceneMainNodeMac(sceneId), callback);
    }

    /**
     * 设置场景的主节点mac
     *
     * @param sceneId    场景id
     * @param deviceMac  主节点mac
     * @param iDbCallback
     */
    public static void setMainNodeMacOfScene(int sceneId, String deviceMac, final IDBCallback<Boolean> iDbCallback) {
        // A new SceneMainNode is built from sceneId and deviceMac and then handed to the DAO. The
        // DAO's write strategy decides what happens to an existing mapping for the same scene.
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getSceneDao()
                .setSceneMainNode(new SceneMainNode(sceneId,deviceMac)), iDbCallback);
    }


    /**
     * 移除场景与主节点的对应关系
     *
     * @param sceneId
     * @param iDbCallback
     */
    public static void removeMainNodeMacOfScene(int sceneId, IDBCallback<Boolean> iDbCallback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getSceneDao()
                .removeSceneMainNode(sceneId), iDbCallback);
    }
}
