/*
 * Maps group entities to and from rows of the tab_group table. Writes copy each entity field into
 * a ContentValues keyed by column name. Reads walk a cursor and rebuild one entity per row.
 * Numeric fields are stored as text and come back through getInt, so lookups pass ids as strings,
 * while the max-id helpers sort the parsed integers numerically. Every read closes its cursor
 * before returning, and the class keeps no state beyond its helper.
 */
package com.veldavio.newwer.db.groupdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GroupDataBaseDao {
    /**
     * Shared by every method; each call asks it for the database instead of holding a connection
     * of its own.
     */
    private final GroupDBHelper mDbHelper;

    /**
     * Building the helper does not open the file; the first getWritableDatabase call in any method
     * opens it and, on first use, creates the table through onCreate.
     */
    public GroupDataBaseDao(Context context) {
        mDbHelper = new GroupDBHelper(context);
    }

    /**
     * Adds one row from the entity. SQLiteDatabase.insert reports a constraint conflict by
     * returning -1 instead of throwing, so inserting a groupId that already exists leaves the old
     * row as it was; call update for ids already stored.
     */
    public void insert(GroupEntity.ResultDataDTO.GroupsDTO dataDTO) {
        Log.e("db","add---dataBean-->"+dataDTO.toString());
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("groupId", dataDTO.getGroupId());
        values.put("sceneId", dataDTO.getSceneId());
        values.put("accountId", dataDTO.getAccountId());
        values.put("groupName", dataDTO.getGroupName());
        values.put("channelNo", dataDTO.getChannelNo());
        // These three values go through String.valueOf, so whatever type the getters return is
        // stored as text. The order of put calls need not follow the schema, because ContentValues
        // is keyed by column name.
        values.put("maxColorTemperature", String.valueOf(dataDTO.getMaxColorTemperature()));
        values.put("minColorTemperature", String.valueOf(dataDTO.getMinColorTemperature()));
        values.put("lightEffectStatus", String.valueOf(dataDTO.getLightEffectStatus()));
        values.put("createTime", dataDTO.getCreateTime());
        values.put("updateTime", dataDTO.getUpdateTime());
        values.put("isUpdate", dataDTO.getIsUpdate());
        Log.e("db","add---values-->"+values.get("groupId")+"-----"+ values.toString());
        db.insert("tab_group", null, values);

    }

    /**
     * Overwrites every column of the row whose groupId equals pid with the entity's values.
     * groupId is itself among the values, so if the entity's id differs from pid the matched row
     * is re-keyed. If no stored row has pid, nothing changes.
     */
    public void update(String pid, GroupEntity.ResultDataDTO.GroupsDTO dataDTO) {
        Log.e("db","update---dataBean-dasda->"+dataDTO.toString());

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("groupId", dataDTO.getGroupId());
        values.put("sceneId", dataDTO.getSceneId());
        values.put("accountId", dataDTO.getAccountId());
        values.put("groupName", dataDTO.getGroupName());
        values.put("channelNo", dataDTO.getChannelNo());
        values.put("maxColorTemperature", String.valueOf(dataDTO.getMaxColorTemperature()));
        values.put("minColorTemperature", String.valueOf(dataDTO.getMinColorTemperature()));
        values.put("lightEffectStatus", String.valueOf(dataDTO.getLightEffectStatus()));
        values.put("createTime", dataDTO.getCreateTime());
        values.put("updateTime", dataDTO.getUpdateTime());
        values.put("isUpdate", dataDTO.getIsUpdate());
        Log.e("db","update----->");

        // pid is bound as a selection argument and compared as text against the text groupId
        // column, e.g. pid "5" matches a row saved from id 5.
        db.update("tab_group", values, "groupId=?",
                new String[]{pid});
    }

    /**
     * Removes at most one row, since groupId is the primary key; an unknown id deletes nothing.
     */
    public void delete(String id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete("tab_group", "groupId=?", new String[]{id});
    }
    /**
     * Removes every group whose sceneId matches, so all groups of one scene go in a single call.
     */
    public void deleteBySceneId(String sceneId) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete("tab_group", "sceneId=?", new String[]{sceneId});
    }
    /**
     * A null where clause deletes all rows but keeps the table, so later inserts work without
     * recreating the schema.
     */
    public void deleteAll() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete("tab_group",null,null);
    }
    /**
     * Returns every stored group in the order SQLite yields them, or an empty list when the table
     * has no rows.
     */
    public List<GroupEntity.ResultDataDTO.GroupsDTO> queryAll() {
        List<GroupEntity.ResultDataDTO.GroupsDTO> dataBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String search="select * from tab_group";
        Cursor cursor = db.rawQuery(search, null);
        // The column names come from the cursor before any row is read, so the log shows the
        // columns of the table actually on disk.
        Log.e("db","queryAll---search-->"+Arrays.toString(cursor.getColumnNames()));
        while (cursor.moveToNext()) {
            GroupEntity.ResultDataDTO.GroupsDTO dataBean = new GroupEntity.ResultDataDTO.GroupsDTO();

            // groupId, sceneId, accountId, channelNo and isUpdate are stored as text but read with
            // getInt, so SQLite converts them; a null or non-numeric value comes back as 0.
            Integer groupId = cursor.getInt(cursor.getColumnIndex("groupId"));
            Integer sceneId = cursor.getInt(cursor.getColumnIndex("sceneId"));
            Integer accountId = cursor.getInt(cursor.getColumnIndex("accountId"));
            String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            Integer channelNo = cursor.getInt(cursor.getColumnIndex("channelNo"));
            String minColorTemperature = cursor.getString(cursor.getColumnIndex("minColorTemperature"));
            String maxColorTemperature = cursor.getString(cursor.getColumnIndex("maxColorTemperature"));
            String lightEffectStatus = cursor.getString(cursor.getColumnIndex("lightEffectStatus"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            Integer isUpdate = cursor.getInt(cursor.getColumnIndex("isUpdate"));

            dataBean.setGroupId(groupId);
            dataBean.setSceneId(sceneId);
            dataBean.setAccountId(accountId);
            dataBean.setGroupName(groupName);
            dataBean.setChannelNo(channelNo);
            dataBean.setMaxColorTemperature(maxColorTemperature);
            dataBean.setMinColorTemperature(minColorTemperature);
            dataBean.setLightEffectStatus(lightEffectStatus);
            dataBean.setCreateTime(createTime);
            dataBean.setUpdateTime(updateTime);
            // The entity holds isUpdate as a string, so the integer read above is turned back into
            // text, e.g. a stored "1" returns as "1" and a null returns as "0".
            dataBean.setIsUpdate(String.valueOf(isUpdate));
            dataBeanList.add(dataBean);

        }
        // Closed after the loop; the entities hold copied values and need nothing from the cursor
        // afterward.
        cursor.close();
        Log.e("db","queryAll--get--->"+ dataBeanList.toString());

        return dataBeanList;

    }

    /**
     * Looks up by groupId. Because that column is the primary key, the list holds zero or one
     * entity.
     */
    public List<GroupEntity.ResultDataDTO.GroupsDTO> query(String id) {
        List<GroupEntity.ResultDataDTO.GroupsDTO> dataBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String search="select * from tab_group where groupId =?";
        // The id is bound as an argument rather than joined into the SQL text, so its value cannot
        // change the statement.
        Cursor cursor = db.rawQuery(search, new String[]{id});
        while (cursor.moveToNext()) {
            GroupEntity.ResultDataDTO.GroupsDTO dataBean = new GroupEntity.ResultDataDTO.GroupsDTO();
            Integer groupId = cursor.getInt(cursor.getColumnIndex("groupId"));
            Integer sceneId = cursor.getInt(cursor.getColumnIndex("sceneId"));
            Integer accountId = cursor.getInt(cursor.getColumnIndex("accountId"));
            String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            Integer channelNo = cursor.getInt(cursor.getColumnIndex("channelNo"));
            String minColorTemperature = cursor.getString(cursor.getColumnIndex("minColorTemperature"));
            String maxColorTemperature = cursor.getString(cursor.getColumnIndex("maxColorTemperature"));
            String lightEffectStatus = cursor.getString(cursor.getColumnIndex("lightEffectStatus"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            Integer isUpdate = cursor.getInt(cursor.getColumnIndex("isUpdate"));
            dataBean.setGroupId(groupId);
            dataBean.setSceneId(sceneId);
            dataBean.setAccountId(accountId);
            dataBean.setGroupName(groupName);
            dataBean.setChannelNo(channelNo);
            dataBean.setMaxColorTemperature(maxColorTemperature);
            dataBean.setMinColorTemperature(minColorTemperature);
            dataBean.setLightEffectStatus(lightEffectStatus);
            dataBean.setCreateTime(createTime);
            dataBean.setUpdateTime(updateTime);
            dataBean.setIsUpdate(String.valueOf(isUpdate));

            dataBeanList.add(dataBean);
        }
        cursor.close();
        return dataBeanList;

    }

    /**
     * Returns all groups of one scene, matched as text against sceneId, or an empty list for an
     * unknown scene; each row maps to an entity the same way as in queryAll.
     */
    public List<GroupEntity.ResultDataDTO.GroupsDTO> querySceneId(String id) {
        List<GroupEntity.ResultDataDTO.GroupsDTO> dataBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String search="select * from tab_group where sceneId =?";
        Cursor cursor = db.rawQuery(search, new String[]{id});
        while (cursor.moveToNext()) {
            GroupEntity.ResultDataDTO.GroupsDTO dataBean = new GroupEntity.ResultDataDTO.GroupsDTO();
            Integer groupId = cursor.getInt(cursor.getColumnIndex("groupId"));
            Integer sceneId = cursor.getInt(cursor.getColumnIndex("sceneId"));
            Integer accountId = cursor.getInt(cursor.getColumnIndex("accountId"));
            String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            Integer channelNo = cursor.getInt(cursor.getColumnIndex("channelNo"));
            String minColorTemperature = cursor.getString(cursor.getColumnIndex("minColorTemperature"));
            String maxColorTemperature = cursor.getString(cursor.getColumnIndex("maxColorTemperature"));
            String lightEffectStatus = cursor.getString(cursor.getColumnIndex("lightEffectStatus"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            Integer isUpdate = cursor.getInt(cursor.getColumnIndex("isUpdate"));
            dataBean.setGroupId(groupId);
            dataBean.setSceneId(sceneId);
            dataBean.setAccountId(accountId);
            dataBean.setGroupName(groupName);
            dataBean.setChannelNo(channelNo);
            dataBean.setMaxColorTemperature(maxColorTemperature);
            dataBean.setMinColorTemperature(minColorTemperature);
            dataBean.setLightEffectStatus(lightEffectStatus);
            dataBean.setCreateTime(createTime);
            dataBean.setUpdateTime(updateTime);
            dataBean.setIsUpdate(String.valueOf(isUpdate));

            dataBeanList.add(dataBean);
        }
        cursor.close();
        return dataBeanList;

    }

    /**
     * Runs the same statement as query, so it returns the same zero-or-one-entity list for a given
     * id.
     */
    public List<GroupEntity.ResultDataDTO.GroupsDTO> queryFromGroupId(String id) {
        List<GroupEntity.ResultDataDTO.GroupsDTO> dataBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String search="select * from tab_group where groupId =?";
        Cursor cursor = db.rawQuery(search, new String[]{id});
        while (cursor.moveToNext()) {
            GroupEntity.ResultDataDTO.GroupsDTO dataBean = new GroupEntity.ResultDataDTO.GroupsDTO();
            Integer groupId = cursor.getInt(cursor.getColumnIndex("groupId"));
            Integer sceneId = cursor.getInt(cursor.getColumnIndex("sceneId"));
            Integer accountId = cursor.getInt(cursor.getColumnIndex("accountId"));
            String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            Integer channelNo = cursor.getInt(cursor.getColumnIndex("channelNo"));
            String minColorTemperature = cursor.getString(cursor.getColumnIndex("minColorTemperature"));
            String maxColorTemperature = cursor.getString(cursor.getColumnIndex("maxColorTemperature"));
            String lightEffectStatus = cursor.getString(cursor.getColumnIndex("lightEffectStatus"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            Integer isUpdate = cursor.getInt(cursor.getColumnIndex("isUpdate"));
            dataBean.setGroupId(groupId);
            dataBean.setSceneId(sceneId);
            dataBean.setAccountId(accountId);
            dataBean.setGroupName(groupName);
            dataBean.setChannelNo(channelNo);
            dataBean.setMaxColorTemperature(maxColorTemperature);
            dataBean.setMinColorTemperature(minColorTemperature);
            dataBean.setLightEffectStatus(lightEffectStatus);
            dataBean.setCreateTime(createTime);
            dataBean.setUpdateTime(updateTime);
            dataBean.setIsUpdate(String.valueOf(isUpdate));

            dataBeanList.add(dataBean);
        }
        cursor.close();
        return dataBeanList;

    }

    /**
     * Filters by channel in Java instead of in SQL: every row of the table is read, and only those
     * whose parsed channelNo equals the parsed id are kept.
     */
    public List<GroupEntity.ResultDataDTO.GroupsDTO> queryFromGroupChannel(String id) {
        List<GroupEntity.ResultDataDTO.GroupsDTO> dataBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String search="select * from tab_group";
        Cursor cursor = db.rawQuery(search, null);
        while (cursor.moveToNext()) {
            GroupEntity.ResultDataDTO.GroupsDTO dataBean = new GroupEntity.ResultDataDTO.GroupsDTO();
            Integer groupId = cursor.getInt(cursor.getColumnIndex("groupId"));
            Integer sceneId = cursor.getInt(cursor.getColumnIndex("sceneId"));
            Integer accountId = cursor.getInt(cursor.getColumnIndex("accountId"));
            String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            Integer channelNo = cursor.getInt(cursor.getColumnIndex("channelNo"));
            String minColorTemperature = cursor.getString(cursor.getColumnIndex("minColorTemperature"));
            String maxColorTemperature = cursor.getString(cursor.getColumnIndex("maxColorTemperature"));
            String lightEffectStatus = cursor.getString(cursor.getColumnIndex("lightEffectStatus"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            Integer isUpdate = cursor.getInt(cursor.getColumnIndex("isUpdate"));
            dataBean.setGroupId(groupId);
            dataBean.setSceneId(sceneId);
            dataBean.setAccountId(accountId);
            dataBean.setGroupName(groupName);
            dataBean.setChannelNo(channelNo);
            dataBean.setMaxColorTemperature(maxColorTemperature);
            dataBean.setMinColorTemperature(minColorTemperature);
            dataBean.setLightEffectStatus(lightEffectStatus);
            dataBean.setCreateTime(createTime);
            dataBean.setUpdateTime(updateTime);
            dataBean.setIsUpdate(String.valueOf(isUpdate));
            // id is parsed again for each row, so a non-numeric id throws NumberFormatException as
            // soon as the table has a row, while an empty table returns an empty list. Comparing
            // integers means "05" matches a stored channel 5.
            if (channelNo==Integer.parseInt(id))
                dataBeanList.add(dataBean);
        }
        cursor.close();
        return dataBeanList;

    }

    // Next free group id: highest stored id + 1, or 0 when the table is empty
    public int queryMaxIdFromId() {

        // Collects each groupId as a parsed integer so that the sort below is numeric rather than
        // textual.
        List<Integer> ints = new ArrayList<Integer>();
        List<GroupEntity.ResultDataDTO.GroupsDTO> dataBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String search="select * from tab_group";
        Cursor cursor = db.rawQuery(search, null);
        while (cursor.moveToNext()) {
            GroupEntity.ResultDataDTO.GroupsDTO dataBean = new GroupEntity.ResultDataDTO.GroupsDTO();
            // A null or non-numeric groupId reads as 0 and enters the maximum as 0.
            Integer groupId = cursor.getInt(cursor.getColumnIndex("groupId"));
            Integer sceneId = cursor.getInt(cursor.getColumnIndex("sceneId"));
            Integer accountId = cursor.getInt(cursor.getColumnIndex("accountId"));
            String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            Integer channelNo = cursor.getInt(cursor.getColumnIndex("channelNo"));
            String minColorTemperature = cursor.getString(cursor.getColumnIndex("minColorTemperature"));
            String maxColorTemperature = cursor.getString(cursor.getColumnIndex("maxColorTemperature"));
            String lightEffectStatus = cursor.getString(cursor.getColumnIndex("lightEffectStatus"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            Integer isUpdate = cursor.getInt(cursor.getColumnIndex("isUpdate"));
            ints.add(groupId);

            dataBean.setGroupId(groupId);
            dataBean.setSceneId(sceneId);
            dataBean.setAccountId(accountId);
            dataBean.setGroupName(groupName);
            dataBean.setChannelNo(channelNo);
            dataBean.setMaxColorTemperature(maxColorTemperature);
            dataBean.setMinColorTemperature(minColorTemperature);
            dataBean.setLightEffectStatus(lightEffectStatus);
            dataBean.setCreateTime(createTime);
            dataBean.setUpdateTime(updateTime);
            dataBean.setIsUpdate(String.valueOf(isUpdate));

            dataBeanList.add(dataBean);
        }
        cursor.close();
        // Sorting numerically matters because the column is text: ids 3, 10 and 9 sort to [3, 9,
        // 10] and give 11, whereas text ordering would put "9" last and give 10. Only the maximum
        // is used, so ids freed by deleted groups are not handed out again.
        Collections.sort(ints );
        int MaxId;
        if (ints.size()>0)
            MaxId=ints.get(ints.size()-1)+1;
        else MaxId=0;
        Log.e("maxId","queryFromMaxId-->"+MaxId+"---idList-->"+ints.toString());
        return MaxId;

    }

    // Next free channel: highest stored channel + 1, or 1 when the table is empty
    public int queryMaxChannelFromId() {

        // Gathers channelNo from every row across all scenes, so the result is unused table-wide,
        // not just within one scene.
        List<Integer> ints = new ArrayList<Integer>();
        List<GroupEntity.ResultDataDTO.GroupsDTO> dataBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String search="select * from tab_group";
        Cursor cursor = db.rawQuery(search, null);
        while (cursor.moveToNext()) {
            GroupEntity.ResultDataDTO.GroupsDTO dataBean = new GroupEntity.ResultDataDTO.GroupsDTO();
            Integer groupId = cursor.getInt(cursor.getColumnIndex("groupId"));
            Integer sceneId = cursor.getInt(cursor.getColumnIndex("sceneId"));
            Integer accountId = cursor.getInt(cursor.getColumnIndex("accountId"));
            String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            Integer channelNo = cursor.getInt(cursor.getColumnIndex("channelNo"));
            String minColorTemperature = cursor.getString(cursor.getColumnIndex("minColorTemperature"));
            String maxColorTemperature = cursor.getString(cursor.getColumnIndex("maxColorTemperature"));
            String lightEffectStatus = cursor.getString(cursor.getColumnIndex("lightEffectStatus"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            Integer isUpdate = cursor.getInt(cursor.getColumnIndex("isUpdate"));
            ints.add(channelNo);

            dataBean.setGroupId(groupId);
            dataBean.setSceneId(sceneId);
            dataBean.setAccountId(accountId);
            dataBean.setGroupName(groupName);
            dataBean.setChannelNo(channelNo);
            dataBean.setMaxColorTemperature(maxColorTemperature);
            dataBean.setMinColorTemperature(minColorTemperature);
            dataBean.setLightEffectStatus(lightEffectStatus);
            dataBean.setCreateTime(createTime);
            dataBean.setUpdateTime(updateTime);
            dataBean.setIsUpdate(String.valueOf(isUpdate));

            dataBeanList.add(dataBean);
        }
        cursor.close();
        Collections.sort(ints );
        // Stays at this value only when no rows were read. Otherwise, e.g. channels 4 and 2 sort
        // to [2, 4] and give 5; channels freed by deleted groups are not reused.
        int MaxChannel=1;
        if (ints.size()>0)
            MaxChannel=ints.get(ints.size()-1)+1;
        Log.e("maxId","queryFromMaxId-->"+MaxChannel);
        return MaxChannel;

    }

    // Number of groups stored for the given scene
    public int queryGroupSizeFromId(String sceneId) {
        // Walks every row of the given scene and returns how many entities it built, so a scene
        // with no groups, or an unknown sceneId, gives 0.
        List<Integer> ints = new ArrayList<Integer>();
        List<GroupEntity.ResultDataDTO.GroupsDTO> dataBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String search="select * from tab_group where sceneId =?";
        Cursor cursor = db.rawQuery(search, new String[]{ sceneId });
        while (cursor.moveToNext()) {
            GroupEntity.ResultDataDTO.GroupsDTO dataBean = new GroupEntity.ResultDataDTO.GroupsDTO();
            Integer groupId = cursor.getInt(cursor.getColumnIndex("groupId"));
            // Held in Id here because the name sceneId is already taken by the method parameter.
            Integer Id = cursor.getInt(cursor.getColumnIndex("sceneId"));
            Integer accountId = cursor.getInt(cursor.getColumnIndex("accountId"));
            String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            Integer channelNo = cursor.getInt(cursor.getColumnIndex("channelNo"));
            String minColorTemperature = cursor.getString(cursor.getColumnIndex("minColorTemperature"));
            String maxColorTemperature = cursor.getString(cursor.getColumnIndex("maxColorTemperature"));
            String lightEffectStatus = cursor.getString(cursor.getColumnIndex("lightEffectStatus"));
            String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            Integer isUpdate = cursor.getInt(cursor.getColumnIndex("isUpdate"));
            ints.add(channelNo);

            dataBean.setGroupId(groupId);
            dataBean.setSceneId(Id);
            dataBean.setAccountId(accountId);
            dataBean.setGroupName(groupName);
            dataBean.setChannelNo(channelNo);
            dataBean.setMaxColorTemperature(maxColorTemperature);
            dataBean.setMinColorTemperature(minColorTemperature);
            dataBean.setLightEffectStatus(lightEffectStatus);
            dataBean.setCreateTime(createTime);
            dataBean.setUpdateTime(updateTime);
            dataBean.setIsUpdate(String.valueOf(isUpdate));

            dataBeanList.add(dataBean);
        }
        cursor.close();
        // The count equals the number of rows the cursor returned, since every row adds exactly
        // one entity.
        return dataBeanList.size();

    }
}
