/*
 * Fetches one page of a group's list with command 55 and mirrors the reply into the local account
 * database. The constructor reads the stored list stamp and page index for the group. send copies
 * them, with the fixed page size, into the report packet. onResponse compares the returned stamp
 * with the stored one inside one database transaction. A new stamp resets the group row and drops
 * cached items before saving the page, while a matching stamp appends the page and moves the
 * stored index forward by the page size. The listener is then told of the result, also when the
 * reply carries an error.
 */
package com.zentezo.carfm.network.groupdata;

import android.content.ContentValues;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.GroupInfo;
import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.Scene;
import com.zentezo.carfm.network.packet.ReportPacket;
import com.zentezo.carfm.network.request.ReportRequest;
import com.zentezo.carfm.network.response.ReportResponse;
import com.zentezo.carfm.proto.GroupDataResponse;
import com.zentezo.carfm.proto.ProgramMessage;
import com.zentezo.carfm.util.database.AccountStorage;
import com.zentezo.carfm.util.database.GroupsDao;

import java.util.ArrayList;
import java.util.List;

public final class GroupDataScene extends BaseScene implements Scene {
    public ReportRequest request = new ReportRequest();
    private long groupId;
    /**
     * Stamp of the list as cached locally, zero when the group has no stored row; a reply stamp
     * that differs from it means the cached items are stale.
     */
    private int listStamp;
    /**
     * Only ever null here; it is sent as the packet's format.
     */
    private String cursor;
    private int pageSize;//页码大小
    /**
     * Offset of the next page to request, taken from the stored row's index; zero for a group not
     * yet stored.
     */
    private int pageIndex;//页码
    /**
     * Parent node id, read only when saving type 2 programs and type 4 or 5 albums.
     */
    private long parentId;
    /**
     * Always 1 here, so every storage call below uses server type 3.
     */
    private int groupType;

    public GroupDataScene(long groupId, long parentId) {
        super();
        this.groupId = groupId;
        this.pageSize = 10;
        this.groupType = 1;
        this.cursor = null;
        this.parentId = parentId;
        // The row is looked up under server type 3, the mapping of local type 1. Without a row,
        // listStamp and pageIndex keep their default zero, so the first request starts at offset 0
        // with stamp 0.
        GroupInfo groupInfo = LizhiFMCore.getAccountStorage().groups.getGroup(groupId, GroupDataScene.toServerType(1));
        if (null != groupInfo) {
            this.listStamp = groupInfo.listStamp;
            this.pageIndex = groupInfo.index;
        }

        Logger.info("ITGroupDataScene listStamp = %s,index=%s", listStamp, this.pageIndex);
    }

    /**
     * Maps a local group type to the type stored with group rows: 1 to 3, 2 to 1, 3 to 4, and any
     * other value to 0.
     */
    private static int toServerType(int type) {
        int serverType = 0;
        switch (type) {
            case 1:
                serverType = 3;
                break;
            case 2:
                serverType = 1;
                break;
            case 3:
                serverType = 4;
                break;
        }
        return serverType;
    }

    @Override
    public final int send() {
        // The request's packet is assumed to be a ReportPacket and its fields are reused: userId
        // carries the group id, flags the list stamp, format the cursor and maxRetries the group
        // type.
        ReportPacket packet = (ReportPacket) request.getPacket();
        packet.userId = groupId;
        packet.pageIndex = pageIndex;
        packet.pageCount = pageSize;
        packet.flags = listStamp;
        packet.format = cursor;
        packet.maxRetries = groupType;
        return send(request, this);
    }

    @Override
    public final void onResponse(int errType, int errCode, String errMsg, NetworkScene packet) {
        Logger.info("ITGroupDataScene onResponse: errType = %s, errCode = %s, errMsg = %s, packet = %s, index = %s", errType, errCode, errMsg, packet, pageIndex);
        // Storage is touched only for a reply with error type 0 and a packet; any other outcome
        // goes straight to the listener below.
        if (errType == 0 && packet != null) {
            ReportResponse reply = (ReportResponse) request.getCodec();
            GroupDataResponse pbResp = reply.message;
            Logger.info("ITGroupDataScene onResponse: index = %s, pbResp.hasCode = %s, pbResp.hasType = %s, pbResp.code = %s, pbresp.type = %s, pbResp.hasTimeStamp = %s, pbResp.getTimeStamp = %s", pageIndex, pbResp.hasCode(), ((pbResp.build_bits & 0x2) == 0x2), pbResp.code, pbResp.type, ((pbResp.build_bits & 0x4) == 0x4), pbResp.timeStamp);
            // Only a reply that carries a code equal to 0 is stored.
            if (pbResp != null && pbResp.hasCode() && pbResp.code == 0) {
                int respType = pbResp.type;
                int respStamp = pbResp.timeStamp;
                // The transaction is marked successful only after every write, so an exception,
                // which the catch only logs, rolls back the writes made before it.
                int transaction = LizhiFMCore.getAccountStorage().db.beginTransaction();
                try {
                    Logger.info("ITGroupDataScene onResponse timeStamp = %s, listStamp = %s", respStamp, listStamp);
                    //如果返回了新的stamp，则需要更新pageIndex并将stamp写回到本地.
                    GroupInfo groupInfo = LizhiFMCore.getAccountStorage().groups.queryGroup("id = " + groupId);
                    // A changed stamp restarts paging: the page just received becomes the first,
                    // so page_index is set to the page size. For example, stored stamp 5 at index
                    // 30 and reply stamp 6 give index 10, and the cached items are cleared.
                    if (respStamp != listStamp) {
                        if (groupInfo != null) {
                            groupInfo.listStamp = respStamp;
                            groupInfo.type = GroupDataScene.toServerType(groupType);
                            groupInfo.index = pageSize;
                            GroupsDao groups = LizhiFMCore.getAccountStorage().groups;
                            ContentValues values = new ContentValues();
                            values.put("id", groupInfo.id);
                            values.put("title", groupInfo.title);
                            values.put("group_stamp", groupInfo.groupStamp);
                            values.put("list_stamp", groupInfo.listStamp);
                            values.put("type", groupInfo.type);
                            values.put("page_index", groupInfo.index);
                            // replace writes the row anew from these values, so title and group
                            // stamp are copied from the row read above to keep them.
                            groups.db.replace("groups", null, values);
                        } else {
                            // A group with no row is created with an empty title, group stamp 0
                            // and the new list stamp.
                            LizhiFMCore.getAccountStorage().groups.insertGroup(groupId, "", 0, respStamp, GroupDataScene.toServerType(groupType), pageSize);
                        }
                        LizhiFMCore.getAccountStorage().groups.updateGroupField(groupId, GroupDataScene.toServerType(groupType), "page_index", pageSize);
                    }
                    // The reply type picks which list is saved and where: 1 uses programs, 3 and 2
                    // use groupItems, and 4 and 5 store items as albums. Any other type saves
                    // nothing, yet a stamp change above is still committed.
                    switch (respType) {
                        case 1:
                            if (respStamp != listStamp) {
                                LizhiFMCore.getAccountStorage().groupItems.removeGroupItems(groupId, GroupDataScene.toServerType(groupType));
                            }
                            if (pbResp.programs.size() > 0) {
                                List<ProgramMessage> arrays = pbResp.programs;
                                LizhiFMCore.getAccountStorage().groupItems.savePrograms(groupId, arrays);
                                LizhiFMCore.getAccountStorage().specialDao.updateColumn(groupId, "type", respType);
                                // With an unchanged stamp the page is appended and the next offset
                                // advances, for example index 20 plus size 10 gives 30; an empty
                                // page skips this block and leaves the index where it was.
                                if (respStamp == listStamp) {
                                    LizhiFMCore.getAccountStorage().groups.updateGroupField(groupId, GroupDataScene.toServerType(groupType), "page_index", pageIndex + pageSize);
                                }
                            }
                            break;
                        case 3:
                            if (respStamp != listStamp) {
                                LizhiFMCore.getAccountStorage().groupItems.removeGroupItems(groupId, GroupDataScene.toServerType(groupType));
                            }
                            if (pbResp.getGroupCount() > 0) {
                                List<ProgramMessage> arrays = pbResp.groupItems;
                                LizhiFMCore.getAccountStorage().groupItems.savePrograms(groupId, arrays);
                                LizhiFMCore.getAccountStorage().specialDao.updateColumn(groupId, "type", respType);
                                // Unlike type 1, this list also updates the user's laud records
                                // from each item's pinned flag.
                                saveGroupItems(arrays);
                                if (respStamp == listStamp) {
                                    LizhiFMCore.getAccountStorage().groups.updateGroupField(groupId, GroupDataScene.toServerType(groupType), "page_index", pageIndex + pageSize);
                                }
                            }
                            break;
                        case 4:
                        case 5:
                            if (respStamp != listStamp) {
                                LizhiFMCore.getAccountStorage().groupItems.removeGroupItems(groupId, GroupDataScene.toServerType(groupType));
                            }
                            if (pbResp.getItemCount() > 0) {
                                // Albums are saved with both groupId and parentId.
                                LizhiFMCore.getAccountStorage().groupItems.saveAlbums(groupId, parentId, pbResp.items);
                                if (respStamp == listStamp) {
                                    LizhiFMCore.getAccountStorage().groups.updateGroupField(groupId, GroupDataScene.toServerType(groupType), "page_index", pageIndex + pageSize);
                                }
                            }
                            break;
                        // Type 2 clears the radio's programs, whose deleteByRadio also clears
                        // their group items, and adds the items to both.
                        case 2:
                            if (respStamp != listStamp) {
                                LizhiFMCore.getAccountStorage().programCache.deleteByRadio(groupId);//删除groupId库里的节目信息;
                            }
                            if (pbResp.getGroupCount() > 0) {
                                List<ProgramMessage> arrays = pbResp.groupItems;
                                if (parentId > 0) {//这里的parent应该是父节点的id,不是request里面的id,parent为0表示request的是根节点.
                                    LizhiFMCore.getAccountStorage().programCache.saveProgramList(parentId, arrays);
                                } else {
                                    LizhiFMCore.getAccountStorage().programCache.saveProgramList(groupId, arrays);
                                }
                                LizhiFMCore.getAccountStorage().groupItems.savePrograms(groupId, arrays);
                                saveGroupItems(arrays);
                                if (respStamp == listStamp) {
                                    LizhiFMCore.getAccountStorage().groups.updateGroupField(groupId, GroupDataScene.toServerType(groupType), "page_index", pageIndex + pageSize);
                                }
                            }
                            break;
                    }
                    // Reached only if every write above finished without an exception; otherwise
                    // the transaction ends unmarked.
                    LizhiFMCore.getAccountStorage().db.setTransactionSuccessful(transaction);
                } catch (Exception e) {
                    Logger.error(e);
                } finally {
                    LizhiFMCore.getAccountStorage().db.endTransaction(transaction);
                }
            }
        }
        // Called after the transaction has ended, passing this scene so the caller can read its
        // state.
        listener.onResponse(errType, errCode, errMsg, this);
    }

    /**
     * Syncs laud records for a logged-in user with a positive uid: ids of pinned items are added
     * and ids of the rest removed. Null items are skipped, and nothing is written when nobody is
     * logged in.
     */
    private static void saveGroupItems(List<ProgramMessage> items) {

        AccountStorage account = LizhiFMCore.getAccountStorage().accountStorage;
        List<Long> favorite = new ArrayList<Long>();
        List<Long> normal = new ArrayList<Long>();
        //获取用户id
        if (account.isLoggedIn() && account.uid > 0) {
            for (ProgramMessage item : items) {
                if (null != item) {
                    long id = item.id;
                    if (item.pinned) {
                        favorite.add(id);
                    } else {
                        normal.add(id);
                    }
                }
            }
            LizhiFMCore.getAccountStorage().laudDao.addLauds(account.uid, favorite);
            LizhiFMCore.getAccountStorage().laudDao.removeLauds(account.uid, normal);
        }
    }

    @Override
    public final int getCommand() {
        return 55;
    }
}
