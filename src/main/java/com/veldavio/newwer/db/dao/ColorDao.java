/*
 * Room data access for the ColorEntity table: batch insert and update, a full wipe, and reads
 * filtered by TabName and ID that differ only in their sort column.
 */
package com.veldavio.newwer.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.veldavio.newwer.db.entity.ColorEntity;

import java.util.List;

@Dao
public interface ColorDao {
    /**
     * A row whose primary key already exists is skipped silently rather than overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<ColorEntity> colorList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<ColorEntity> colorList);

    @Query("DELETE FROM ColorEntity")
    void deleteAll();

    @Query("SELECT * from ColorEntity where TabName=:TabName and ID =:ID ORDER BY SerialNum ASC")
    List<ColorEntity> getColorListOrderBySerialNum(String TabName,String ID);

    @Query("SELECT * from ColorEntity where TabName=:TabName and ID =:ID ORDER BY Name ASC")
    List<ColorEntity> getColorListOrderByName(String TabName,String ID);

    @Query("SELECT * from ColorEntity where TabName=:TabName and ID =:ID ORDER BY ColorCode ASC")
    List<ColorEntity> getColorListOrderByColorCode(String TabName,String ID);

    /**
     * Grouping by TabName returns one row per tab, and the query does not say which of that tab's
     * rows SQLite picks.
     */
    @Query("SELECT * from ColorEntity group by TabName ORDER BY SerialNum ASC")
    List<ColorEntity> getTabColorList();

    /**
     * Gives the same result as getColorListOrderBySerialNum but takes ID first, so the argument
     * order differs.
     */
    @Query("SELECT * from ColorEntity where ID=:ID and TabName=:TabName ORDER BY SerialNum ASC")
    List<ColorEntity> getColorListByTabNameAndTag(String ID,String TabName);

    /**
     * The keyword is wrapped in %, so "ff" matches a ColorCode containing "FF" under SQLite's
     * ASCII case-insensitive LIKE; a null keyword matches nothing.
     */
    @Query("SELECT * from ColorEntity where ColorCode like '%' || :keyword || '%' " +
            "or Name like '%' || :keyword || '%' order by serialnum")
    List<ColorEntity> getColorListSearch(String keyword);

    @Query("SELECT * from ColorEntity where TabName=:TabName ORDER BY SerialNum ASC")
    List<ColorEntity> getTabColorListByTabName(String TabName);
}
