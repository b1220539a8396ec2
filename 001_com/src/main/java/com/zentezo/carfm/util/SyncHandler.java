/*
 * Applies server sync pushes to the per-account local store. Each static method parses one
 * protobuf payload and updates tables and in-memory caches reached through
 * LizhiFMCore.getAccountStorage(). The payloads cover the user's SNS group and its members,
 * subscriptions in the favorite table, removal of a program from the current group, and the
 * current group's program list with its laud state. Most paths act only for a logged-in account.
 * Every method catches and logs exceptions, so a bad payload never reaches the caller, and writes
 * made before the failure stay in place.
 */
package com.zentezo.carfm.util;

import android.content.ContentValues;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.MediaItem;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.model.ProgramItem;
import com.zentezo.carfm.model.User;
import com.zentezo.carfm.model.TrackPair;
import com.zentezo.carfm.proto.ChatListMessage;
import com.zentezo.carfm.proto.ProgramListMessage;
import com.zentezo.carfm.proto.ProgramMessage;
import com.zentezo.carfm.proto.ProgramRemoveMessage;
import com.zentezo.carfm.proto.ProtoItem;
import com.zentezo.carfm.proto.RadioMessage;
import com.zentezo.carfm.proto.SnsSyncMessage;
import com.zentezo.carfm.proto.SubscribeMessage;
import com.zentezo.carfm.util.database.AccountStorage;
import com.zentezo.carfm.util.database.DbManager;
import com.zentezo.carfm.util.database.FavoriteDao;
import com.zentezo.carfm.util.database.ProgramCache;
import com.zentezo.carfm.util.database.RadioCache;
import com.zentezo.carfm.util.database.SnsDao;
import com.zentezo.carfm.util.database.SnsRelativeDao;
import com.zentezo.carfm.util.database.UserDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncHandler {
    /**
     * Records the SNS flag state in account keys 33 and 32. Then, for a nonzero snsId, it rebuilds
     * the SNS row, its member users and their roles.
     */
    public static void syncMySNS(byte[] bytes) {
        Logger.debug("syncMySNS");
        try {
            SnsSyncMessage msg = SnsSyncMessage.parseFrom(bytes);
            AccountStorage db = LizhiFMCore.getAccountStorage().accountStorage;
            // Nothing is recorded for a logged-out account.
            if (msg != null && db.isLoggedIn()) {
                Logger.debug("syncMySNS has flag =%s", msg.hasFlag());
                // Flag 1 stores state 1 only, and flags 2 and 4 also store snsId in key 32. Any
                // other flag value leaves both keys unchanged, while a missing flag resets key 33
                // to 0.
                if (msg.hasFlag()) {
                    int flag = msg.flag;
                    Logger.debug("syncMySNS  flag =%s", flag);
                    if (flag == 1) {
                        db.put(33, Integer.valueOf(1));
                    } else if (flag == 2) {
                        db.put(33, Integer.valueOf(2));
                        db.put(32, Long.valueOf(msg.snsId));
                    } else {
                        if (flag == 4) {
                            db.put(33, Integer.valueOf(4));
                            db.put(32, Long.valueOf(msg.snsId));
                        }
                    }
                } else {
                    db.put(33, Integer.valueOf(0));
                }
                // An snsId of 0 means there is no group to mirror, so only the flag keys change.
                if (msg.snsId != 0) {
                    ProgramItem sns = new ProgramItem();
                    sns.id = msg.snsId;
                    sns.radioId = msg.radioId;
                    sns.cover = new TrackPair(msg.cover);
                    // title and intro are held either as String or as raw bytes
                    Object titleValue = msg.title;
                    String title;
                    if (titleValue instanceof String) {
                        title = (String) titleValue;
                    } else {
                        com.google.protobuf.ByteString titleBytes = (com.google.protobuf.ByteString) titleValue;
                        title = titleBytes.toStringUtf8();
                        if (titleBytes.isValidUtf8()) {
                            msg.title = title;
                        }
                    }
                    sns.title = title;
                    Object introValue = msg.intro;
                    String intro;
                    if (introValue instanceof String) {
                        intro = (String) introValue;
                    } else {
                        com.google.protobuf.ByteString introBytes = (com.google.protobuf.ByteString) introValue;
                        intro = introBytes.toStringUtf8();
                        if (introBytes.isValidUtf8()) {
                            msg.intro = intro;
                        }
                    }
                    sns.intro = intro;
                    Logger.error(
                            "syncMySNS sns.id=%s,sns.radioId=%s,sns.title=%s,sns.intro=%s",
                            sns.id, sns.radioId, sns.title, sns.intro);
                    // Each proto item becomes a member entry in sns.items, which drives the member
                    // loop below.
                    for (ProtoItem item : msg.items) {
                        MediaItem mi = new MediaItem(item);
                        sns.items.add(mi);
                    }
                    if (sns.id > 0) {
                        SnsDao snsDao = LizhiFMCore.getAccountStorage().snsDao;
                        if (sns.id != 0) {
                            // Row columns come from the ProgramItem built above. members, feeds,
                            // timestamp and performanceId are never set from the message here, so
                            // they hold the item's defaults.
                            ContentValues values = new ContentValues();
                            values.put("id", Long.valueOf(sns.id));
                            values.put("title", sns.title);
                            if (sns.intro != null) {
                                values.put("intro", sns.intro);
                            }
                            if (sns.cover != null) {
                                if (sns.cover.first != null) {
                                    values.put("cover_t_file", sns.cover.first.url);
                                    values.put("cover_t_w", Integer.valueOf(sns.cover.first.width));
                                    values.put("cover_t_h", Integer.valueOf(sns.cover.first.height));
                                }
                                if (sns.cover.second != null) {
                                    values.put("cover_o_file", sns.cover.second.url);
                                    values.put("cover_o_w", Integer.valueOf(sns.cover.second.width));
                                    values.put("cover_o_h", Integer.valueOf(sns.cover.second.height));
                                }
                            }
                            values.put("members", Integer.valueOf(sns.members));
                            values.put("feeds", Integer.valueOf(sns.feeds));
                            values.put("radio_id", Long.valueOf(sns.radioId));
                            values.put("timestamp", Integer.valueOf(sns.timestamp));
                            values.put("performance_id", sns.performanceId);
                            // Member rows and roles are synced only when the message lists
                            // members.
                            if (sns.items.size() > 0) {
                                long uid = LizhiFMCore.getAccountStorage().accountStorage.uid;
                                SnsRelativeDao relativeDao = LizhiFMCore.getAccountStorage().snsRelativeDao;
                                long snsId = sns.id;
                                // Every other user's link to this SNS is deleted first, keeping
                                // the current user's row, so members missing from the new list
                                // lose their link.
                                relativeDao.database.delete("user_sns_relative",
                                        "sns_id = " + snsId + " AND user_id != " + uid);
                                for (MediaItem member : (List<MediaItem>) sns.items) {
                                    UserDao userDao = LizhiFMCore.getAccountStorage().userDao;
                                    // A user already in the in-memory cache gets the new name, and
                                    // the new portrait when one is given, so the cache matches the
                                    // rows written below.
                                    User user = (User) userDao.cache.get(member.id);
                                    if (user != null) {
                                        user.name = member.name;
                                        if (user.owner != member.portrait && member.portrait != null) {
                                            user.owner = member.portrait;
                                        }
                                    }
                                    ContentValues userValues = new ContentValues();
                                    userValues.put("id", Long.valueOf(member.id));
                                    userValues.put("name", member.name);
                                    userValues.put("ptr_t_f", member.portrait.first.url);
                                    userValues.put("ptr_t_w", Integer.valueOf(member.portrait.first.width));
                                    userValues.put("ptr_t_h", Integer.valueOf(member.portrait.first.height));
                                    userValues.put("ptr_o_f", member.portrait.second.url);
                                    userValues.put("ptr_o_w", Integer.valueOf(member.portrait.second.width));
                                    userValues.put("ptr_o_h", Integer.valueOf(member.portrait.second.height));
                                    // Upsert: the user row is updated when the id is already
                                    // stored and inserted otherwise.
                                    if (userDao.hasUser(member.id)) {
                                        userDao.database.update("users", userValues, "id = " + member.id);
                                    } else {
                                        userDao.database.insert("users", userValues);
                                    }
                                    // A member already holding role 1 keeps it, and every other
                                    // member is saved with role 2.
                                    if (LizhiFMCore.getAccountStorage().snsRelativeDao.getRole(member.id, sns.id) != 1) {
                                        LizhiFMCore.getAccountStorage().snsRelativeDao.saveRole(member.id, sns.id, 2);
                                    }
                                }
                            }
                            // The SNS row is inserted after its member users and roles are
                            // written.
                            snsDao.database.insert("sns", values);
                        }
                        // Runs after the member loop, so the logged-in user always ends with role
                        // 1, overriding a role 2 the loop may have just given them.
                        LizhiFMCore.getAccountStorage().snsRelativeDao
                                .saveRole(db.uid, sns.id, 1);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Parses a chat list and, when its count is positive, wraps a pass over msg.chats in one
     * committed account-database transaction.
     */
    public static void syncMyChats(byte[] bytes) {
        try {
            Logger.debug("syncMyChats");
            ChatListMessage msg = ChatListMessage.parseFrom(bytes);
            Logger.debug("syncMyChats count=%s", msg.getCount());
            if (msg != null) {
                if (msg.getCount() > 0) {
                    // The handle returned by beginTransaction must be passed back to
                    // setTransactionSuccessful and endTransaction.
                    int transaction = LizhiFMCore.getAccountStorage().db.beginTransaction();
                    for (int i = 0; i < msg.chats.size(); i++) {
                    }
                    LizhiFMCore.getAccountStorage().db
                            .setTransactionSuccessful(transaction);
                    LizhiFMCore.getAccountStorage().db
                            .endTransaction(transaction);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Mirrors subscription changes for the logged-in user. Added radios are cached and upserted
     * into the favorite table, and removed radio ids are deleted from it.
     */
    public static void syncMySubscribe(byte[] bytes) {
        try {
            SubscribeMessage msg = SubscribeMessage.parseFrom(bytes);
            // Nothing is done unless the message carries at least one add or remove.
            if (msg != null && (msg.adds.size() > 0 || msg.removes.size() > 0)) {
                DbManager dm = LizhiFMCore.getAccountStorage();
                AccountStorage db = dm.accountStorage;
                if (db.isLoggedIn()) {
                    FavoriteDao tdb = dm.favoriteDao;
                    List<RadioMessage> adds = msg.adds;
                    // counts runs parallel to adds: counts[i] is the last-update stamp for
                    // adds[i], and a missing or zero entry keeps the stored time.
                    List<Integer> counts = msg.counts;
                    Logger.debug("syncMySubscribe add subscribe size:%d,list is %s",
                            adds.size(), adds);
                    if (adds.size() > 0) {
                        RadioCache tdb2 = dm.radioCache;
                        // Every added radio is saved before any favorite row is written.
                        for (RadioMessage radio : adds) {
                            tdb2.saveRadioMessage(radio);
                        }
                        // Walks adds from last to first, saving each radio's jockeys as users
                        // before building its favorite row. For example, with adds [A, B] and
                        // counts [7], B keeps its stored last_update_time and A gets 7.
                        for (int i = adds.size() - 1; i >= 0; i--) {
                            RadioMessage e = adds.get(i);
                            dm.userDao.saveUsers(adds.get(i).jockeys);
                            long uid = db.uid;
                            long radioId = adds.get(i).id;
                            int version = counts.size() > i ? counts.get(i)
                                    : 0;
                            ContentValues cv = new ContentValues();
                            cv.put("uid", uid);
                            cv.put("radio_id", radioId);
                            // The stamps list gives update count, last update time and no-play
                            // count at indexes 0, 1 and 2. They are carried over so an existing
                            // row keeps them.
                            List<Integer> list = tdb.getFavoriteStamps(uid, radioId);
                            cv.put("update_count", list.get(0));
                            cv.put(
                                    "last_update_time",
                                    version > 0 ? version : list.get(1));
                            cv.put("no_play_count",
                                    list.get(2));
                            // Upsert: the existing row for this user and radio is updated,
                            // otherwise a new one is inserted.
                            if (tdb.isFavorite(uid, radioId)) {
                                tdb.db.update("favorite", cv,
                                        "uid=" + uid + " AND "
                                                + "radio_id" + " = "
                                                + radioId);
                            } else {
                                tdb.db.insert("favorite", cv);
                            }
                            Logger.debug(
                                    "syncMySubscribe add subscribe radioId = %s, radioName = %s",
                                    adds.get(i).id, adds.get(i).getName());
                        }
                    }
                    List<Long> removes = msg.removes;
                    Logger.debug(
                            "syncMySubscribe remove subscribe size:%d,list is %s",
                            removes.size(), removes);
                    if (removes.size() > 0) {
                        // Each removed id is deleted with its own statement, and dispatch runs
                        // only when a row was really removed. Removing an id that was never
                        // subscribed triggers nothing.
                        for (long entry : removes) {
                            long uid = db.uid;
                            if (tdb.db.delete("favorite",
                                    "uid=" + uid + " AND "
                                            + "radio_id" + " = "
                                            + entry) > 0) {
                                tdb.dispatch();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Handles a program removal. It acts only when flag bit 1 is set, code is 0 and the user is
     * logged in. It then unlinks the program from the current group (account key 10) in the
     * database and in memory, and posts add_or_delete_album.
     */
    public static void syncRemoveProgram(byte[] bytes) {
        Logger.error("zhangsan [syncRemoveProgram]...");
        try {
            ProgramRemoveMessage msg = ProgramRemoveMessage.parseFrom(bytes);
            if (msg != null) {
                // Tests the lowest bit only: flags 3 passes and flags 2 does not.
                if ((msg.flags & 1) == 1) {
                    if (msg.code == 0) {
                        AccountStorage db = LizhiFMCore.getAccountStorage().accountStorage;
                        if (db.isLoggedIn()) {
                            // Key 10 holds the current group id and defaults to 0 when unset, so
                            // the delete below then matches only rows with group_id 0.
                            long groupId = (Long) db.getOrDefault(10, Long.valueOf(0L));
                            ProgramCache cache = LizhiFMCore.getAccountStorage().programCache;
                            long programId = msg.programId;
                            LizhiFMCore.getAccountStorage().groupItems.db.delete("group_list",
                                    "group_id = " + groupId + " AND list_id = " + programId);
                            // drop the program row only when no group still references it
                            cache.db.execSql("DELETE FROM programs WHERE id = " + programId
                                    + " AND (SELECT COUNT (list_id) FROM group_list WHERE programs.id = group_list.list_id) = 0");
                            List<Program> programs = cache.programListsByRadio.get(groupId);
                            // Walking backwards keeps indexes valid while removing, and every
                            // matching entry is removed, not just the first.
                            if (programs != null && programs.size() > 0) {
                                for (int i = programs.size()-1; i >= 0; i--) {
                                    if (programs.get(i).id == programId) {
                                        programs.remove(i);
                                        continue;
                                    }
                                }
                            }
                            // Evicts from programsById every cached program whose radioId equals
                            // the group id, not only the removed program.
                            Iterator<Program> itor = cache.programsById.values()
                                    .iterator();
                            while (itor.hasNext()) {
                                Program program = itor.next();
                                if (program.radioId == groupId) {
                                    itor.remove();
                                }
                            }

                            LizhiFMCore.instance.eventBus.postNotification(
                                    "add_or_delete_album", null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Stores the pushed program list for the current group (account key 10). Then, for a logged-in
     * user, it updates laud records from each program's pinned flag.
     */
    public static void syncGroupPrograms(byte[] bytes) {
        try {
            ProgramListMessage msg = ProgramListMessage.parseFrom(bytes);
            if (msg != null && msg.programs.size() > 0) {
                long groupId = (Long) LizhiFMCore.getAccountStorage()
                        .accountStorage.getOrDefault(10, Long.valueOf(0L));
                // A group id of 0 (unset) or below skips everything, including the laud update.
                if (groupId > 0) {
                    ProgramCache cache = LizhiFMCore.getAccountStorage().programCache;
                    // saveProgramList runs inside one transaction on the program cache, and the
                    // same handle commits and ends it.
                    int transaction = cache.db.beginTransaction();
                    cache.saveProgramList(groupId, msg.programs);
                    cache.db.setTransactionSuccessful(transaction);
                    cache.db.endTransaction(transaction);

                    // groupItems saves the same list after that transaction has ended.
                    LizhiFMCore.getAccountStorage().groupItems
                            .savePrograms(groupId, msg.programs);

                    List<ProgramMessage> program = msg.programs;
                    AccountStorage db = LizhiFMCore.getAccountStorage().accountStorage;
                    if (db.isLoggedIn() && db.uid > 0) {
                        // Pinned program ids get lauds added and unpinned ones get them removed,
                        // so the laud table follows the server's pinned flags; null entries are
                        // skipped. For example, programs 5 (pinned) and 6 (not pinned) give
                        // addLauds [5] and removeLauds [6].
                        List<Long> pinnedList = new ArrayList<>();
                        List<Long> unPinnedList = new ArrayList<>();
                        for (ProgramMessage p : program) {
                            if (p != null) {
                                long programId = p.id;
                                if (p.pinned) {
                                    pinnedList.add(programId);
                                } else {
                                    unPinnedList.add(programId);
                                }
                            }
                        }
                        LizhiFMCore.getAccountStorage().laudDao
                                .addLauds(db.uid, pinnedList);
                        LizhiFMCore.getAccountStorage().laudDao
                                .removeLauds(db.uid, unPinnedList);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
