/*
 * Applies one batch of sync wraps held by a SceneMessageHandler to local storage, in order. Each
 * execute call checks the owner's state first. A started owner commits and closes the scene's open
 * transaction and reports to the listener. An owner that is not ready, or has no pending packet,
 * hands that packet to the scene's onSyncListProcessed. Otherwise each wrap is dispatched on its
 * cmd to a SyncHandler method or an inline handler that writes to account storage, and ready is
 * cleared afterwards.
 */
package com.zentezo.carfm.network.groupdata;

import android.content.ContentValues;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.Task;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.model.Radio;
import com.zentezo.carfm.model.User;
import com.zentezo.carfm.model.TrackPair;
import com.zentezo.carfm.proto.FriendAddedMessage;
import com.zentezo.carfm.proto.FriendRemovedMessage;
import com.zentezo.carfm.proto.ProfileInfo;
import com.zentezo.carfm.proto.ProfileMessage;
import com.zentezo.carfm.proto.ProgramNameMessage;
import com.zentezo.carfm.proto.RadioMessage;
import com.zentezo.carfm.proto.RadioSyncMessage;
import com.zentezo.carfm.proto.SyncWrap;
import com.zentezo.carfm.util.SyncHandler;
import com.zentezo.carfm.util.database.AccountStorage;
import com.zentezo.carfm.util.database.FriendDao;
import com.zentezo.carfm.util.database.ProgramCache;

import java.util.ArrayList;
import java.util.List;

/**
 * execute returns true only when a pending batch was taken, whether or not it held wraps; both
 * finishing branches return false.
 */
final class SyncListProcessor implements Task {

    /**
     * The handler is shared state: its started, ready and pendingPacket fields steer execute, and
     * execute writes started and ready back.
     */
    SyncListProcessor(SceneMessageHandler handler) {
        owner = handler;
    }

    @Override
    public final boolean execute() {
        if (owner.started) {
            // canceled: close a still open transaction and report back
            ReceiveRequest scene = owner.scene;
            Logger.debug("resp canceled, synckey not set");
            // The transaction is committed before it is ended, so writes made during the sync are
            // kept; resetting the ticket to 0 stops a later call from ending it again.
            if (scene.transactionTicket != 0) {
                LizhiFMCore.getAccountStorage().db.setTransactionSuccessful(scene.transactionTicket);
                LizhiFMCore.getAccountStorage().db.endTransaction(scene.transactionTicket);
                scene.transactionTicket = 0;
            }
            // The scene reports itself to its listener with success values even on this path.
            scene.listener.onResponse(0, 0, null, scene);
            return false;
        }
        // Runs when no batch is waiting; pendingPacket may be null here and is passed on as is.
        if (!owner.ready || owner.pendingPacket == null) {
            owner.scene.onSyncListProcessed(owner.pendingPacket);
            Logger.debug("sync resp list process done");
            return false;
        } else {
            // An empty batch takes the else branch below and sets started, so the following
            // execute call commits the open transaction and reports to the listener.
            int count = owner.pendingPacket.wraps.size();
            Logger.info("sync count = %d", count);
            if(count>0){

                // The index starts at -1 and is pre-incremented, so the body sees 0 through count
                // - 1; null wraps are skipped.
                for (int index = -1; ++index < count; ) {

                    SyncWrap syncwrap = owner.pendingPacket.wraps.get(index);
                    if (syncwrap != null) {
                        Logger.debug("sync wrap.cmd = %x, wrap.hasData = %s, wrap.data = %s",
                            Integer.valueOf(syncwrap.cmd), Boolean.valueOf(syncwrap.hasData()),
                            syncwrap.hasData() ? new String(syncwrap.data.toByteArray()) : "null");
                        // data is null when the wrap has no payload, and that null is what the
                        // handlers receive.
                        byte data[] = syncwrap.hasData() ? syncwrap.data.toByteArray() : null;
                        // Exceptions caught inside a case are logged and the loop continues with
                        // the next wrap; cmds with no case, and 61443, leave storage untouched.
                        switch (syncwrap.cmd) {
                            // These five cmds are handed straight to SyncHandler with the raw
                            // payload.
                            case 61444:
                                SyncHandler.syncMyChats(data);
                                break;

                            case 48:
                                SyncHandler.syncGroupPrograms(data);
                                break;

                            case 61450:
                                SyncHandler.syncMySubscribe(data);
                                break;

                            case 61453:
                                SyncHandler.syncRemoveProgram(data);
                                break;
                            case 61454:
                                SyncHandler.syncMySNS(data);
                                break;
                            // Renames one program: both the cached Program and the programs row
                            // take the new name.
                            case 61452:
                                try {
                                    // Parse failures and any other exception in this case are
                                    // logged by the catch below.
                                    ProgramNameMessage programnamemessage = ProgramNameMessage.parseFrom(data);
                                    // The rename is applied only when the message's first flag bit
                                    // is set and its code is 0.
                                    if (programnamemessage != null && (programnamemessage.flags & 1) == 1
                                        && programnamemessage.code == 0) {

                                        Logger.debug("syncChangeProgramName getProgramId=%s,programName=%s",
                                            Long.valueOf(programnamemessage.programId),
                                            programnamemessage.getName());
                                        ProgramCache programCache = LizhiFMCore.getAccountStorage().programCache;
                                        long programId = programnamemessage.programId;
                                        String name = programnamemessage.getName();
                                        // A null name or a non-positive id is ignored, so neither
                                        // the cache nor the table is touched.
                                        if (name != null && programId > 0L) {
                                            Program program = programCache.programsById.get(programId);
                                            // The cached Program, when loaded, is renamed in place
                                            // so readers of programsById see the new name without
                                            // a reload; the table row is updated whether or not it
                                            // was cached.
                                            if (program != null) {
                                                program.name = name;
                                            }
                                            ContentValues values = new ContentValues();
                                            values.put("name", name);
                                            programCache.db.update("programs", values, "id=" + programId);
                                        }
                                    }
                                } catch (Exception exception) {
                                    Logger.error(exception);
                                }
                                break;

                            // Updates profile fields in account storage from a ProfileMessage.
                            case 61441:
                                try {
                                    // Logged before parsing; every exception of this case, a parse
                                    // failure included, is logged below and the wrap is skipped.
                                    Logger.debug("syncMyProfile data length=%s", Integer.valueOf(data.length));
                                    ProfileMessage syncmyprofile = ProfileMessage.parseFrom(data);
                                    Logger.debug("syncMyProfile syncMyProfile=%s", syncmyprofile);
                                    if (syncmyprofile != null) {
                                        // Profile values go into numbered slots of this store: the
                                        // nickname in 2 and the level in 3, besides the track
                                        // slots noted below.
                                        AccountStorage accountstorage = LizhiFMCore.getAccountStorage().accountStorage;
                                        boolean hasProfile = false;
                                        // Profile fields are stored only when the first flag bit
                                        // is set; each field is then written only if the message
                                        // has it, so missing fields keep their stored values.
                                        if ((syncmyprofile.flags & 1) == 1) {
                                            hasProfile = true;
                                        }
                                        if (hasProfile) {
                                            // A message with the flag set but no info object
                                            // stores nothing.
                                            ProfileInfo profileinfo = syncmyprofile.info;
                                            if (profileinfo != null) {
                                                if (profileinfo.hasNickname()) {
                                                    // the field holds either a String or its undecoded bytes
                                                    Object nicknameValue = profileinfo.nickname;
                                                    String nickname;
                                                    if (nicknameValue instanceof String) {
                                                        nickname = (String) nicknameValue;
                                                    } else {
                                                        com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) nicknameValue;
                                                        nickname = bytes.toStringUtf8();
                                                        // The decoded String is written back only when
                                                        // bytes.isValidUtf8() is true. Later reads then take the
                                                        // String branch.
                                                        if (bytes.isValidUtf8()) {
                                                            profileinfo.nickname = nickname;
                                                        }
                                                    }
                                                    accountstorage.put(2, nickname);
                                                }
                                                if (profileinfo.hasLevel()) {
                                                    accountstorage.put(3, Integer.valueOf(profileinfo.level));
                                                }
                                                if (profileinfo.hasTrack()) {
                                                    // Both halves of the track are stored: first fields
                                                    // go to slots 7, 9 and 8, and second fields to slots
                                                    // 4, 6 and 5. Keep these pairs together when
                                                    // changing either half.
                                                    TrackPair trackpair = new TrackPair(profileinfo.track);
                                                    accountstorage.put(7, trackpair.first.url);
                                                    accountstorage.put(9, Integer.valueOf(trackpair.first.width));
                                                    accountstorage.put(8, Integer.valueOf(trackpair.first.height));
                                                    accountstorage.put(4, trackpair.second.url);
                                                    accountstorage.put(6, Integer.valueOf(trackpair.second.width));
                                                    accountstorage.put(5, Integer.valueOf(trackpair.second.height));
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception exception1) {
                                    Logger.error(exception1);
                                }
                                break;

                            // Stores the account's radio state and, in state 2, its radio.
                            case 61442:
                                Logger.debug("syncMyRadio ");
                                try {
                                    // Any exception in this case, parse failures included, is
                                    // caught below and logged.
                                    RadioSyncMessage syncMyRadio = RadioSyncMessage.parseFrom(data);
                                    if (syncMyRadio != null) {
                                        boolean hasRadioState = false;
                                        // radioState is stored in slot 18 whenever the first flag
                                        // bit is set; the radio itself is stored only for state 2
                                        // with a radio present.
                                        if ((syncMyRadio.flags & 1) == 1) {
                                            hasRadioState = true;
                                        }
                                        if (hasRadioState) {
                                            AccountStorage accountstorage2 = LizhiFMCore.getAccountStorage().accountStorage;
                                            int radioState = syncMyRadio.radioState;
                                            Logger.debug("syncMyRadio radioState:%s,,syncMyRadio.hasRadio():%s,syncMyRadio.getRadio().getId():%s",
                                                Integer.valueOf(radioState), Boolean.valueOf(syncMyRadio.hasRadio()),
                                                Long.valueOf(syncMyRadio.radio.id));
                                            accountstorage2.put(18, Integer.valueOf(radioState));
                                            if (radioState == 2 && syncMyRadio.hasRadio()) {
                                                accountstorage2.put(10, Long.valueOf(syncMyRadio.radio.id));
                                                RadioMessage mRadioMessage = syncMyRadio.radio;
                                                if (mRadioMessage != null) {
                                                    // saveRadioMessage stores the radio itself; its tags
                                                    // and jockeys are kept through their own stores and
                                                    // handled next.
                                                    LizhiFMCore.getAccountStorage().radioCache.saveRadioMessage(mRadioMessage);
                                                    // Old tag links are deleted before updateTags so the
                                                    // stored links match the message; a radio with no
                                                    // tags ends with none.
                                                    LizhiFMCore.getAccountStorage().radioTagDao.deleteByRadio(mRadioMessage.id);
                                                    if (mRadioMessage.tagCount() > 0) {
                                                        LizhiFMCore.getAccountStorage().radioTagDao.updateTags(
                                                            mRadioMessage.id, mRadioMessage.tags);
                                                    }
                                                    if (mRadioMessage.jockeys.size() > 0) {
                                                        LizhiFMCore.getAccountStorage().userDao.saveUsers(mRadioMessage.jockeys);
                                                    }
                                                    // Posted only after the radio, its tags and its
                                                    // jockeys have been written, so a listener of
                                                    // sync_my_radio can read them.
                                                    LizhiFMCore.instance.eventBus.postNotification("sync_my_radio", null);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception exception2) {
                                    Logger.error(exception2);
                                }
                                break;

                            // Records an added friend: the radio, the user and a friend row.
                            case 61455:
                                try {
                                    Logger.debug("syncAddedFriend data length=%s", Integer.valueOf(data.length));
                                    FriendAddedMessage friendAddedMessage = FriendAddedMessage.parseFrom(data);
                                    if (friendAddedMessage != null) {
                                        // Nothing is written for an added friend while no user is
                                        // logged in.
                                        if (LizhiFMCore.getAccountStorage().accountStorage.isLoggedIn()) {
                                            long radioId = friendAddedMessage.extraId;
                                            long userId = friendAddedMessage.userId;
                                            // An uncached radio starts as a new Radio; either way
                                            // its id, nickname and avatar are overwritten from the
                                            // message.
                                            Radio radio = LizhiFMCore.getAccountStorage().radioCache.getRadio(radioId);
                                            if (radio == null) {
                                                radio = new Radio();
                                            }
                                            // recordInfo is a fresh User, so only the id, items,
                                            // desc and owner set below are saved with it.
                                            User recordInfo = new User();
                                            radio.id = radioId;
                                            // the string fields hold either a String or its undecoded bytes
                                            Object nicknameValue = friendAddedMessage.nickname;
                                            String nickname;
                                            if (nicknameValue instanceof String) {
                                                nickname = (String) nicknameValue;
                                            } else {
                                                com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) nicknameValue;
                                                nickname = bytes.toStringUtf8();
                                                if (bytes.isValidUtf8()) {
                                                    friendAddedMessage.nickname = nickname;
                                                }
                                            }
                                            radio.nickname = nickname;
                                            Object avatarValue = friendAddedMessage.avatar;
                                            String avatar;
                                            if (avatarValue instanceof String) {
                                                avatar = (String) avatarValue;
                                            } else {
                                                com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) avatarValue;
                                                avatar = bytes.toStringUtf8();
                                                if (bytes.isValidUtf8()) {
                                                    friendAddedMessage.avatar = avatar;
                                                }
                                            }
                                            radio.avatar = avatar;
                                            recordInfo.id = userId;
                                            List<Long> ids = new ArrayList<>();
                                            // For a confirmed friend the user's items hold the
                                            // radio id and the radio is cached below; an
                                            // unconfirmed one gets an empty list and no radio row.
                                            if (friendAddedMessage.isConfirmed()) {
                                                ids.add(Long.valueOf(radioId));
                                            }
                                            recordInfo.items = ids;
                                            Object descValue = friendAddedMessage.desc;
                                            String desc;
                                            if (descValue instanceof String) {
                                                desc = (String) descValue;
                                            } else {
                                                com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) descValue;
                                                desc = bytes.toStringUtf8();
                                                if (bytes.isValidUtf8()) {
                                                    friendAddedMessage.desc = desc;
                                                }
                                            }
                                            recordInfo.desc = desc;
                                            // The owner pair is built from the message's
                                            // trackInfo, the same TrackPair type used for the
                                            // profile track above.
                                            recordInfo.owner = new TrackPair(friendAddedMessage.trackInfo);
                                            if (friendAddedMessage.isConfirmed()) {
                                                LizhiFMCore.getAccountStorage().radioCache.insertRadio(radio);
                                            }
                                            // The user record is saved whether or not the friend
                                            // is confirmed.
                                            LizhiFMCore.getAccountStorage().userDao.saveUser(recordInfo);
                                            FriendDao friendDao = LizhiFMCore.getAccountStorage().friendDao;
                                            AccountStorage accountStorage1 = LizhiFMCore.getAccountStorage().accountStorage;
                                            // The login state is read again before the friend row
                                            // is written; the row ties the logged-in uid as
                                            // session_id to the friend's user id with
                                            // relation_type 0.
                                            if (accountStorage1.isLoggedIn()) {
                                                long sessionId = accountStorage1.uid;
                                                ContentValues values = new ContentValues();
                                                values.put("session_id", Long.valueOf(sessionId));
                                                values.put("user_id", Long.valueOf(userId));
                                                values.put("relation_type", Integer.valueOf(0));
                                                friendDao.db.insert("friend", values);
                                            }
                                        }
                                    }
                                } catch (InvalidProtocolBufferException exception3) {
                                    Logger.error(exception3);
                                }
                                break;

                            // Removes the friend row for a user.
                            case 61456:
                                try {
                                    Logger.debug("syncRemovedFriend data length=%s", Integer.valueOf(data.length));
                                    FriendRemovedMessage friendRemovedMessage = FriendRemovedMessage.parseFrom(data);
                                    if (friendRemovedMessage != null) {
                                        // The removal deletes only the row for the current
                                        // session's uid and this user, and only while a user is
                                        // logged in.
                                        long userId = friendRemovedMessage.userId;
                                        FriendDao friendDao = LizhiFMCore.getAccountStorage().friendDao;
                                        AccountStorage accountStorage1 = LizhiFMCore.getAccountStorage().accountStorage;
                                        if (accountStorage1.isLoggedIn()) {
                                            long sessionId = accountStorage1.uid;
                                            friendDao.db.delete("friend", "session_id = " + sessionId + " AND user_id = " + userId);
                                        }
                                    }
                                } catch (InvalidProtocolBufferException friendRemoved) {
                                    Logger.error(friendRemoved);
                                }
                                break;

                            // Accepted but not handled; like unknown cmds it writes nothing.
                            case 61443:
                                break;

                            default:
                                break;
                        }

                    }
                }

            } else {
                // Set only when the batch holds no wraps.
                owner.started = true;
            }
            // Cleared for empty and non-empty batches alike; the pending packet itself is left in
            // place, so a later not-ready call passes it to onSyncListProcessed.
            owner.ready = false;
       }
       return true;
    }

    /**
     * Shared with the handler that created this task; execute reads and writes its state on every
     * call.
     */
    final SceneMessageHandler owner;

}
