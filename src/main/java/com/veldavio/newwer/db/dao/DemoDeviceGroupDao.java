/*
 * Declares the Room operations on stored RespSceneDetail.GroupsBean rows: a batch insert that
 * replaces conflicting rows, delete by entity, read all rows, and rename one group by its groupId.
 */
package com.veldavio.newwer.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DemoDeviceGroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<RespSceneDetail.GroupsBean> t);

    @Delete
    Completable delete(RespSceneDetail.GroupsBean... t);

    @Query("SELECT * FROM GroupsBean")
    Single<List<RespSceneDetail.GroupsBean>> getDemoDeviceGroupList();

    /**
     * Changes only groupName. Rows with another groupId are left alone, and a groupId with no row
     * completes without error and changes nothing.
     */
    @Query("UPDATE GroupsBean SET groupName = :groupName WHERE groupId = :groupId")
    Completable updateGroup( long groupId, String groupName);
}
