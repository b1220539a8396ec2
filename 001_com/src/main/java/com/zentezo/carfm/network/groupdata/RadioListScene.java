/*
 * Requests a radio list (command 32) and caches the returned radios locally. send copies the
 * limit, ids and tags into the list packet. onResponse acts only on a successful reply with rcode
 * 0 and at least one radio, and writes everything inside one database transaction. For each radio
 * it writes the radio, its tag links, tags and jockeys, plus its group rows and programs when its
 * program stamp changed. The listener then receives the original error values unless a write
 * throws.
 */
package com.zentezo.carfm.network.groupdata;

import android.content.ContentValues;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.model.GroupInfo;
import com.zentezo.carfm.model.Radio;
import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.Scene;
import com.zentezo.carfm.network.packet.ListPacket;
import com.zentezo.carfm.network.request.ListRequest;
import com.zentezo.carfm.network.response.RadioListParser;
import com.zentezo.carfm.proto.RadioMessage;
import com.zentezo.carfm.proto.ResponseRadioList;
import com.zentezo.carfm.proto.Tag;
import com.zentezo.carfm.proto.TopRadioItem;
import com.zentezo.carfm.util.database.RadioCache;
import com.zentezo.carfm.util.database.SqlDatabase;

import java.util.Iterator;
import java.util.List;

public final class RadioListScene extends BaseScene implements Scene {

    public ListRequest request;
    public boolean needUpdate;
    public boolean forceRefresh;
    /**
     * Null after construction; a caller may set it before send to pass tags in the packet.
     */
    public List tags;
    private int offset;
    private List ids;

    public RadioListScene(int limit, List ids) {
        request = new ListRequest();
        // The constructor's limit argument is kept in this field and copied into packet.limit by
        // send.
        this.offset = limit;
        this.ids = ids;
        tags = null;
    }


    @Override
    public final int send() {
        ListPacket packet = (ListPacket) request.getPacket();
        packet.limit = offset;
        packet.ids = ids;
        packet.tags = tags;
        // Returns whatever the inherited send returns for this request.
        return send(request, this);
    }


    @Override
    public final void onResponse(int errType, int errCode, String errMsg, NetworkScene packet) {
        if (errType == 0 && packet != null) {
            ResponseRadioList message = ((RadioListParser) request.getCodec()).message;
            // Every check here and on the next line must hold before anything is written: no
            // error, a response, an rcode present, rcode 0 and a non-empty radio list.
            if (message != null && message.hasRcode()) {
                if (message.rcode == 0 && message.getRadiosCount() > 0) {

                    // all radios of the response are stored in one transaction
                    SqlDatabase sqliteDb = LizhiFMCore.getAccountStorage().db;
                    int ticket = sqliteDb.beginTransaction();
                    RadioCache radioCache;
                    try {
                        for (Iterator iterator = message.radios.iterator(); iterator.hasNext();
                            ) {
                            TopRadioItem radioItem = (TopRadioItem) iterator.next();
                            RadioMessage radioMessage = radioItem.radio;
                            LizhiFMCore.getAccountStorage().radioCache.saveRadioMessage(radioMessage);
                            // Tag links for the radio are removed first so the links inserted
                            // below replace the old set rather than add to it; a radio with no
                            // tags ends with none.
                            LizhiFMCore.getAccountStorage().radioTagDao.deleteByRadio(radioMessage.id);
                            if (radioMessage.tagCount() > 0) {
                                for (Tag radioTag : radioMessage.tags) {
                                    LizhiFMCore.getAccountStorage().radioTagDao.insertTag(radioMessage.id,
                                        radioTag.id);
                                    if (LizhiFMCore.getAccountStorage().tagCache.findTag(radioTag.id) != null) {//标签存在时，更新标签
                                        LizhiFMCore.getAccountStorage().tagCache.updateTag(radioTag);
                                    } else {
                                        LizhiFMCore.getAccountStorage().tagCache.insertTag(radioTag);
                                    }
                                }
                            }
                            if (radioMessage.jockeys.size() > 0) {
                                LizhiFMCore.getAccountStorage().userDao.saveUsers(radioMessage.jockeys);
                            }
                            // Radios without a stamp value skip the program refresh entirely.
                            if (radioItem.hasStamp() && radioItem.stamp.hasValue()) {
                                int programStamp = radioItem.stamp.value;

                                //允许为空
                                GroupInfo mGroupInfo = LizhiFMCore.getAccountStorage().groups.getGroup(radioMessage.id,
                                    3);
                                // A radio with no cached group of type 3 counts as stamp 0. For
                                // example, a cached stamp of 4 against a server stamp of 5
                                // triggers the refresh below, while a missing group and a server
                                // stamp of 0 compare equal and skip it.
                                int cachedStamp = mGroupInfo != null ? mGroupInfo.listStamp : 0;
                                if (cachedStamp != programStamp) {

                                    // Old programs of the radio are dropped before the new stamp
                                    // and, possibly, new programs are written.
                                    LizhiFMCore.getAccountStorage().programCache.deleteByRadio(radioMessage.id);

                                    radioCache = LizhiFMCore.getAccountStorage().radioCache;
                                    long radioId = radioMessage.id;
                                    ContentValues values = new ContentValues();
                                    values.put("program_stamp", Integer.valueOf(programStamp));
                                    // The in-memory Radio is updated only when a row for the id
                                    // exists in the radios table, so the cache and the table keep
                                    // the same stamp.
                                    if (radioCache.db.update("radios", values, "id=" + radioId) > 0) {
                                        Radio radio = radioCache.radiosById.get(radioId);
                                        if (radio != null) {
                                            radio.programStamp = programStamp;
                                        }
                                    }

                                    // Two group rows are written for the radio: type 0 with count
                                    // 0 and type 3 with the stamp's count; getGroup reads the type
                                    // 3 row on the next response to compare stamps.
                                    LizhiFMCore.getAccountStorage().groups.insertGroup(radioMessage.id, radioMessage.key,
                                        radioMessage.getType(),
                                        programStamp,
                                        0, 0);
                                    LizhiFMCore.getAccountStorage().groups.insertGroup(radioMessage.id, radioMessage.key,
                                        radioMessage.getType(),
                                        programStamp, 3,
                                        radioItem.stamp.getCount());

                                    // The programs that came with the radio are saved only when the
                                    // stamp reports a count above 0, and listed under the radio,
                                    // where its play list reads them.
                                    if (radioItem.stamp.getCount() > 0) {
                                        LizhiFMCore.getAccountStorage().programCache.saveProgramList(radioMessage.id, radioItem.programs.programs);
                                        LizhiFMCore.getAccountStorage().groupItems.savePrograms(radioMessage.id, radioItem.programs.programs);
                                    }


                                }


                            }
                        }
                        // Marks the transaction to commit only after every radio has been written.
                        sqliteDb.setTransactionSuccessful(ticket);
                    } finally {
                        // An exception skips the mark above, so writes made before it are rolled
                        // back. The exception then skips the listener call below.
                        sqliteDb.endTransaction(ticket);
                    }
                }
            }
        }
        // Called with the original error values whether or not anything was cached.
        listener.onResponse(errType, errCode, errMsg, this);
    }

    @Override
    public final int getCommand() {
        return 32;
    }


}
