/*
 * Checks that SpecialDao.updateColumn creates a row for an id it has not seen and overwrites it on
 * a second call; the value written to column "type" is read back through getSpecial as the
 * duration field.
 */
package com.zentezo.carfm.util.database;

import static org.junit.Assert.assertEquals;

import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LizhiFMApplication.class)
public class SpecialDaoTest {

    @Test
    public void aColumnIsStoredForANewRowAndThenUpdated() {
        SpecialDao dao = LizhiFMCore.getAccountStorage().specialDao;
        dao.updateColumn(7, "type", 3);
        // The first call, for id 7 with nothing stored yet, must insert the row rather than find
        // nothing to update.
        assertEquals(3, dao.getSpecial(7).duration);
        dao.updateColumn(7, "type", 1);
        assertEquals(1, dao.getSpecial(7).duration);
    }
}
