/*
 * Checks how the program cache resolves programs. The first test writes a program row with id 100
 * and a group_list row that links group 7 to it. It then seeds the cache's id map with its own
 * Program for id 100 and expects getPrograms(7) to return that same object. The second test saves
 * a program message whose cover and thumb URLs are bare paths. It expects the stored Program to
 * carry those paths prefixed with the default host.
 */
package com.zentezo.carfm.util.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.proto.ProgramMessage;
import com.zentezo.carfm.proto.ProtoImage;
import com.zentezo.carfm.proto.ProtoImageSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProgramCacheTest {

    @Test
    public void groupProgramsAreLookedUpInTheCacheById() {
        AppContext.init(RuntimeEnvironment.getApplication());
        DbManager manager = new DbManager(RuntimeEnvironment.getApplication().getFilesDir() + "/");
        SqlDatabase db = new SqlDatabase();
        db.open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "programs.db").getPath(), manager.tables);
        ContentValues program = new ContentValues();
        program.put("id", 100L);
        program.put("name", "stored");
        db.insert("programs", program);
        ContentValues link = new ContentValues();
        link.put("group_id", 7L);
        // list_id 100 matches the program row's id, and it is also the key put into programsById
        // below, so getPrograms(7) can only reach the seeded object through this link.
        link.put("list_id", 100L);
        link.put("item_type", 3);
        db.insert("group_list", link);

        ProgramCache cache = new ProgramCache(db);
        Program cached = new Program();
        cached.id = 100;
        cache.programsById.put(100L, cached);
        // assertSame rather than assertEquals. A Program built afresh from the stored row named
        // "stored" would be a different object and fail here, so the cached instance must be the
        // one returned.
        assertSame(cached, cache.getPrograms(7).get(0));
    }

    @Test
    public void imagesWithoutABaseUrlKeepTheirPathOnTheDefaultHost() {
        ProgramMessage message = new ProgramMessage().setId(10101).setImageSet(new ProtoImageSet()
                .setCover(new ProtoImage().setUrl("/images/cover.png")).setThumb(new ProtoImage().setUrl("/images/thumb.png")));

        // The program is read back under the message's id 10101, not under the 101 passed as
        // saveProgram's first argument.
        LizhiFMCore.getAccountStorage().programCache.saveProgram(101, message);
        Program program = LizhiFMCore.getAccountStorage().programCache.programsById.get(10101L);
        assertEquals("http://cdn.audiohost.example/images/cover.png", program.images.cover.url);
        assertEquals("http://cdn.audiohost.example/images/thumb.png", program.images.thumb.url);
    }
}
