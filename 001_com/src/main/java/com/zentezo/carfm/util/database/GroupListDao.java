/*
 * Saves server lists of albums, programs and radios under a group id and reads the program list
 * back. Each item becomes a group_list row (group_id, list_id, item_type): type 4 for albums, 3
 * for programs and 1 for radios. The item data itself goes to the album table, the radio cache or
 * the program cache of the account storage. group_list declares no key, so saving the same list
 * twice adds duplicate rows. removeGroupItems deletes all rows of one group and type.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.protobuf.ByteString;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.proto.AlbumMessage;
import com.zentezo.carfm.proto.CoverImage;
import com.zentezo.carfm.proto.ProgramMessage;
import com.zentezo.carfm.proto.RadioMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * group_list keeps each group's item ids in insertion order. The item data goes to the album,
 * program and radio tables.
 */
public final class GroupListDao {
  public SqlDatabase db;

  public GroupListDao(SqlDatabase db) {
    this.db = db;
  }

  /**
   * Appends one row, and rowid order is the list order that getGroupRadios reads back.
   */
  private void insertGroupItem(
      long gid, long id, int _type) {
    ContentValues cvs = new ContentValues();
    cvs.put("group_id", Long.valueOf(gid));
    cvs.put("list_id", Long.valueOf(id));
    cvs.put("item_type", Integer.valueOf(_type));
    this.db.insert("group_list", cvs);
  }

  public final void saveAlbums(long gid, long radio_id, List list) {
    for (Object aobj : list) {
      AlbumMessage album = (AlbumMessage) aobj;
      insertGroupItem(gid, album.id, 4);
      AlbumDao dao = LizhiFMCore.getAccountStorage().albumDao;
      ContentValues cv = new ContentValues();
      cv.put("id", Long.valueOf(album.id));
      // text fields hold either a String or a not yet decoded ByteString
      if (album.name instanceof String) {
        cv.put("name", (String) album.name);
      } else {
        ByteString pb_text = (ByteString) album.name;
        String text = pb_text.toStringUtf8();
        // The decoded String is cached back into the message only when the bytes are valid UTF-8,
        // but the decoded text is stored either way.
        if (pb_text.isValidUtf8()) {
          album.name = text;
        }
        cv.put("name", text);
      }
      if (album.intro instanceof String) {
        cv.put("intor", (String) album.intro);
      } else {
        ByteString pb_text = (ByteString) album.intro;
        String text = pb_text.toStringUtf8();
        if (pb_text.isValidUtf8()) {
          album.intro = text;
        }
        cv.put("intor", text);
      }
      if (album.shareUrl instanceof String) {
        cv.put("shareUrl", (String) album.shareUrl);
      } else {
        ByteString pb_text = (ByteString) album.shareUrl;
        String text = pb_text.toStringUtf8();
        if (pb_text.isValidUtf8()) {
          album.shareUrl = text;
        }
        cv.put("shareUrl", text);
      }
      // Cover columns are written only when bit 0x08 of bitField is set, and each size only if it
      // is present. The stored file is the base URL followed by the file name.
      if ((album.bitField & 8) == 8) {
        CoverImage image = album.cover;
        if (image.hasThumb()) {
          cv.put("cover_t_file", image.getBaseUrl() + image.thumb.getFile());
          cv.put("cover_t_w", Integer.valueOf(image.thumb.width));
          cv.put("cover_t_h", Integer.valueOf(image.thumb.height));
        }
        if (image.hasOriginal()) {
          cv.put("cover_o_file", image.getBaseUrl() + image.original.getFile());
          cv.put("cover_o_w", Integer.valueOf(image.original.width));
          cv.put("cover_o_h", Integer.valueOf(image.original.height));
        }
      }
      cv.put("programs", Integer.valueOf(album.programs));
      // With bit 0x40 set, the embedded radio is saved to the radio cache and its id is used.
      // Otherwise the radio_id argument is used if it is above zero. With radio_id 0, no radio_id
      // column is put.
      if ((album.bitField & 0x40) == 0x40) {
        RadioMessage radio = album.radio;
        LizhiFMCore.getAccountStorage().radioCache.saveRadioMessage(radio);
        cv.put("radio_id", Long.valueOf(radio.id));
      } else if (radio_id > 0L) {
        cv.put("radio_id", Long.valueOf(radio_id));
      }
      cv.put("album_stamp", Integer.valueOf(album.albumStamp));
      cv.put("jockey", Long.valueOf(album.jockey));
      dao.database.replace("album", null, cv);
    }
  }

  public final void savePrograms(long gid, List list) {
    for (Object aobj : list) {
      ProgramMessage p = (ProgramMessage) aobj;
      insertGroupItem(gid, p.id, 3);
      // Every program gets a group row, but only a program that carries a radio is saved to the
      // program cache, under that radio's id.
      if (p.hasRadio()) {
        RadioMessage radio = p.radio;
        LizhiFMCore.getAccountStorage().radioCache.saveRadioMessage(radio);
        LizhiFMCore.getAccountStorage().programCache.saveProgram(p.radio.id, p);
      }
    }
  }

  public final void saveRadios(long gid, List list) {
    for (Object aobj : list) {
      RadioMessage r = (RadioMessage) aobj;
      insertGroupItem(gid, r.id, 1);
      LizhiFMCore.getAccountStorage().radioCache.saveRadioMessage(r);
    }
  }

  /**
   * Reads the item_type 3 rows, the type savePrograms writes, in rowid order. Each list_id (column
   * 1 in the create order) is looked up in the program cache. Ids with no cached program are
   * skipped, so an unknown group gives an empty list.
   */
  public final List getGroupRadios(long group_id) {
    List users = new ArrayList();
    Cursor cursor =
        this.db.queryWithColumns("group_list", null, "group_id = " + group_id + " and item_type = 3",
            "rowid asc");
    try {
      if (cursor != null) {
        for (int i = 0; i < cursor.getCount(); ++i) {
          if (cursor.moveToPosition(i)) {
            Program info = LizhiFMCore.getAccountStorage().programCache.getProgram(cursor.getLong(1));
            if (info != null) {
              users.add(info);
            }
          }
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return users;
  }

  public final void removeGroupItems(long gid, int type) {
    this.db.delete("group_list", "group_id = " + gid + " AND item_type = "
        + type);
  }
}
