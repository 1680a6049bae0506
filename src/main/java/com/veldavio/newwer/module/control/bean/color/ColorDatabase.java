/*
 * Room database holding the single ColorEntity table, serving colour filter lists by chosen tab,
 * brand tag and sort order. getInstance builds one shared instance and stores its ColorDao in a
 * static field. insertColor, deleteAll and getList all read that field, so getInstance must run
 * before any of them. Inserts and deletes are submitted to the IO executor and return before they
 * finish, while getList queries on the calling thread, which allowMainThreadQueries permits.
 */
package com.veldavio.newwer.module.control.bean.color;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.veldavio.newwer.db.dao.ColorDao;
import com.veldavio.newwer.db.entity.ColorEntity;
import com.veldavio.newwer.utils.DispatcherExecutor;

import java.util.List;

@Database(entities = {ColorEntity.class}, version = 1, exportSchema = true)
public abstract class ColorDatabase extends RoomDatabase {

    private static final String DB_NAME = "ColorDatabase.db";

    private static volatile ColorDatabase instance;
    private static ColorDao colorDao;

    // Being synchronized makes the null check and the creation one step, so concurrent first calls
    // still build a single database and DAO.
    public static synchronized ColorDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
            colorDao = instance.getColorDao();
        }
        return instance;
    }

    private static ColorDatabase create(final Context context) {
        return Room.databaseBuilder(context, ColorDatabase.class, DB_NAME).allowMainThreadQueries().build();
    }

    public abstract ColorDao getColorDao();


    // The insert runs later on the IO executor, so a getList issued right after this call may not
    // yet see the new rows.
    public void insertColor( List<ColorEntity> colorEntityList) {
        DispatcherExecutor.getIOExecutor().submit(new Runnable() {
            @Override
            public void run() {
                colorDao.insert(colorEntityList);
            }
        });

    }

    public void deleteAll() {
        DispatcherExecutor.getIOExecutor().submit(new Runnable() {
            @Override
            public void run() {
                colorDao.deleteAll();
            }
        });
    }


    // topIndex picks the tab and betweenIndex the brand; for example, betweenIndex 1 with topIndex
    // 2 gives tag ROSCO and tabName Storaro Selection. A topIndex outside 0 to 3 or a betweenIndex
    // outside 0 to 1 leaves tabName or tag null, and that null is handed to the DAO query.
    public List<ColorEntity> getList(int topIndex, int betweenIndex, int bottomIndex) {
        String tabName = null;
        String tag = null;
        switch (betweenIndex) {
            case 0:
                tag = "LEE";
                switch (topIndex) {
                    case 0:
                        tabName = "Color Correction";
                        break;
                    case 1:
                        tabName = "Color Filters";
                        break;
                    case 2:
                        tabName = "600 Series";
                        break;
                    case 3:
                        tabName = "Cosmetic";
                        break;
                }
                break;
            case 1:
                tag = "ROSCO";
                switch (topIndex) {
                    case 0:
                        tabName = "Color Correction";
                        break;
                    case 1:
                        tabName = "CalColor";
                        break;
                    case 2:
                        tabName = "Storaro Selection";
                        break;
                    case 3:
                        tabName = "Cinelux";
                        break;
                }

                break;
        }

        // bottomIndex 0, 1 and 2 sort by serial number, colour code and name; any other value,
        // such as -1, falls back to the plain tab-and-tag query.
        List<ColorEntity> colorList;
        if (bottomIndex == 0) {//按序号排序
            colorList = colorDao.getColorListOrderBySerialNum(tabName, tag);
        } else if (1 == bottomIndex) {//按色号排序
            colorList = colorDao.getColorListOrderByColorCode(tabName, tag);

        } else if (2 == bottomIndex) {//按名称排序
            colorList = colorDao.getColorListOrderByName(tabName, tag);

        } else {//默认顺序

            colorList = colorDao.getColorListByTabNameAndTag(tabName, tag);
        }


        return colorList;
    }
}
