/*
 * Declares storing, removing and looking up the device code linked to a scene id, as RxJava
 * Completables and a Single.
 */
package com.veldavio.newwer.db.dao;

import com.veldavio.newwer.db.entity.SceneMainNode;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SceneDao {

    Completable setSceneMainNode(SceneMainNode sceneMainNode);

    Completable removeSceneMainNode(int sceneId);

    Single<String> querySceneMainNodeMac(int sceneId);
}
