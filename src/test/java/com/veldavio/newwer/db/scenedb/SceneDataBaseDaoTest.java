/*
 * Runs SceneDataBaseDao on Robolectric's application context. It inserts, queries, updates and
 * deletes one scene, addressing the scene by its id passed as a string.
 */
package com.veldavio.newwer.db.scenedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The local scene table the main screen reads: a scene saved offline comes back as it was written. */
@RunWith(RobolectricTestRunner.class)
public class SceneDataBaseDaoTest {

    private static SceneEntity scene(int id, String name) {
        SceneEntity e = new SceneEntity();
        e.setSceneId(id);
        e.setAccountId(7);
        e.setSceneName(name);
        e.setNetworkNo(1234);
        e.setMembers(3);
        e.setDeviceNum(2);
        e.setIsUpdate(1);
        e.setIsShare(0);
        e.setIsAddScene(0);
        return e;
    }

    @Test
    public void sceneRoundTripsThroughInsertUpdateAndDelete() {
        SceneDataBaseDao dao = new SceneDataBaseDao(RuntimeEnvironment.getApplication());
        dao.insert(scene(12, "Studio A"));
        // The same scene id again: the dao keeps the first row, so a single row named "Studio A"
        // comes back.
        dao.insert(scene(12, "duplicate id is ignored"));

        List<SceneEntity> rows = dao.query("12");
        assertEquals(1, rows.size());
        assertEquals("Studio A", rows.get(0).getSceneName());
        // getNetworkNo returns a boxed value, hence Integer.valueOf.
        assertEquals(Integer.valueOf(1234), rows.get(0).getNetworkNo());
        assertEquals(3, rows.get(0).getMembers());

        // Updating by id replaces the row's name, which is then read back through queryAll.
        dao.update("12", scene(12, "Studio B"));
        assertEquals("Studio B", dao.queryAll().get(0).getSceneName());

        // Deleting by id leaves the table empty, as queryAll shows.
        dao.delete("12");
        assertTrue(dao.queryAll().isEmpty());
    }
}
