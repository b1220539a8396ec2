/*
 * Loads playback data from the network: a list of top radios to start playing, and further pages
 * of programs for the radio now in the play queue. A single lazily created loader listens for
 * commands 32 and 55. Each static request method keeps its in-flight scene in a field, so a second
 * call while one is pending only logs. onResponse clears that field on error or on the matching
 * reply, so a new request can be made. A good top-radio reply queues radio ids in topRadioIds and
 * calls requestTopRadioList again, which plays them; a program reply is cached and appended to the
 * queue.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.google.protobuf.ByteString;
import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.ResponseListener;
import com.zentezo.carfm.network.groupdata.GroupDataScene;
import com.zentezo.carfm.network.groupdata.RadioListScene;
import com.zentezo.carfm.network.packet.ReportPacket;
import com.zentezo.carfm.network.response.RadioListParser;
import com.zentezo.carfm.network.response.ReportResponse;
import com.zentezo.carfm.proto.GroupDataResponse;
import com.zentezo.carfm.proto.ProgramMessage;
import com.zentezo.carfm.proto.ResponseRadioList;
import com.zentezo.carfm.proto.TopRadioItem;
import com.zentezo.carfm.util.ToastUtils;
import com.zentezo.carfm.util.database.AccountStorage;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PlayerNetworkDataLoader implements ResponseListener {
    private static PlayerNetworkDataLoader instance;
    // top radio request is in progress
    private RadioListScene topRadioRequest;
    // programScene is in progress
    private GroupDataScene programSceneRequest;

    /**
     * Raw list of Long radio ids, filled by onResponse from a top-radio reply and drained by
     * requestTopRadioList. While it is non-empty, requestTopRadioList plays these ids instead of
     * sending a request.
     */
    private LinkedList topRadioIds;

    /**
     * Private, so only getInstance builds the loader; the two listener registrations therefore
     * happen once, when the first request method runs.
     */
    private PlayerNetworkDataLoader() {
        LizhiFMCore.instance.networkManager.addListener(32, this);// top radio scene
        LizhiFMCore.instance.networkManager.addListener(55, this);// more program scene
        topRadioIds = new LinkedList();
    }

    /**
     * 请求更多的节目
     */
    public static void requestMoreProgramScene() {
        PlayerNetworkDataLoader loader = getInstance();
        // enter the method only if the scene is null
        if (loader.programSceneRequest == null) {
            // Read when the request is sent; onResponse compares the reply against the queue's
            // radio id at reply time, not against this value.
            long radioId = PlayListManager.getPlayQueue().getRadioId();
            if (radioId > 0) {
                // The radio id goes into both constructor arguments; onResponse later reads it
                // back as the packet's userId to match the reply to the current radio.
                loader.programSceneRequest = new GroupDataScene(radioId, radioId);
                LizhiFMCore.instance.networkManager.send(loader.programSceneRequest);
                Logger.debug("PlayerNetworkDataLoader start requesting more program scene");
            } else {
                Logger.debug("PlayerNetworkDataLoader request more program scene but the radio is not valid!!");
            }
        } else {
            Logger.debug("PlayerNetworkDataLoader is requesting more program scene!!");
        }
    }

    /**
     * needUpdate and forceRefresh are stored on the scene, and onResponse passes them back into
     * this method when the reply arrives.
     */
    public static void requestTopRadioList(boolean needUpdate, boolean forceRefresh) {
        PlayerNetworkDataLoader loader = getInstance();
        Logger.error("xiaoming topRadioList.size = %s", loader.topRadioIds.size());
        if (loader.topRadioIds.size() <= 0) {
            List idList = null;// radio ids stored for the user
            AccountStorage storage = LizhiFMCore.getAccountStorage().accountStorage;
            if (storage.isLoggedIn()) {
                // Pending favourite radio ids exist only for a logged-in user; otherwise idList
                // stays null.
                idList = LizhiFMCore.getAccountStorage().favoriteDao.getPendingRadioIds(storage.uid);
            }
            // enter the method only if the scene is null
            if (loader.topRadioRequest == null) {
                // Example: three pending ids give count 3 and the list is sent; no login or an
                // empty list gives count 5 and a null list.
                int count = 5;// default count when no ids are stored
                if (idList != null && idList.size() > 0) {
                    count = idList.size();
                }
                loader.topRadioRequest = new RadioListScene(count, (null == idList || idList.size() <= 0) ? null : idList);
                loader.topRadioRequest.needUpdate = needUpdate;
                loader.topRadioRequest.forceRefresh = forceRefresh;
                LizhiFMCore.instance.networkManager.send(loader.topRadioRequest);
                Logger.debug("PlayerNetworkDataLoader start requesting topradio scene");
            } else {
                Logger.debug("PlayerNetworkDataLoader is requesting radio scene!!");
            }
        } else {
            // Sized to the whole queue, but null or non-positive ids are skipped. For queued ids
            // [7, 0, 9], index ends at 2 and only the first two slots are saved.
            int firstFavorIdIndex = loader.topRadioIds.size();
            ProgramList[] programLists = new ProgramList[firstFavorIdIndex];
            int index = 0;
            Iterator iterator = loader.topRadioIds.iterator();
            while (iterator.hasNext()) {
                Long id = (Long) iterator.next();
                if (id != null && id > 0) {
                    programLists[index] = new RadioItem(id);
                    index++;
                }
            }


            if (index < firstFavorIdIndex) {
                // trim the array to the filled entries
                PlayListManager.getPlayQueue().saveLastPlayed(Arrays.copyOfRange(programLists, 0, index));
            } else {
                PlayListManager.getPlayQueue().saveLastPlayed(programLists);
            }

            //Play the first radio index.
            PlayListManager.playNextInRadio(needUpdate, programLists[0].getRadioId());
            // Emptying the queue sends the next call back to the request branch.
            loader.topRadioIds.clear();
        }
    }

    /**
     * The synchronized second check stops two threads from each building a loader and registering
     * its listeners twice.
     */
    private static PlayerNetworkDataLoader getInstance() {
        if (instance == null) {
            synchronized (PlayerNetworkDataLoader.class) {
                if (instance == null) instance = new PlayerNetworkDataLoader();
            }
        }
        return instance;
    }

    @Override
    public final void onResponse(int errType, int errCode, String errMsg,
                                 BaseScene scene) {
        Logger.info("xiaoming [PlayerNetworkDataLoader] errType = %s, errCode = %s, errMsg = %s, scene = %s, radioScene = %s, programScene = %s"
                , errType, errCode, errMsg, scene, topRadioRequest, programSceneRequest);
        // Parsed as (errType not 0 and not 4) or errCode of 249 or more. Example: errType 4 with
        // errCode 0 goes to the success branch; errType 0 with errCode 250 shows the error toast
        // and frees whichever request matched.
        if (errType != 0 && errType != 4 || errCode >= 249) {
            ToastUtils.showErrorToast(AppContext.getAppContext(), false, errType, errCode);

            if (topRadioRequest == scene) topRadioRequest = null;// can request again

            if (programSceneRequest == scene) programSceneRequest = null;// can request again
        } else if (scene != null) {
            // A null scene skips all handling, so neither pending field is cleared by such a call.
            switch (scene.getCommand()) {
                case 32:
                    // The identity check ignores command-32 replies to scenes this loader did not
                    // send.
                    if (topRadioRequest == scene) {
                        Logger.debug("PlayerNetworkDataLoader end requesting topradio scene");
                        topRadioRequest = null;// can request again
                        // A non-zero errCode below 249 only frees the request slot; nothing is
                        // stored or played.
                        if (errCode == 0) {
                            RadioListScene radioListScene = (RadioListScene) scene;
                            // The parsed reply is read from the codec held by the scene's request.
                            RadioListParser response = (RadioListParser) radioListScene.request.getCodec();
                            ResponseRadioList topRadioPage = response.message;
                            if (null != topRadioPage && topRadioPage.hasRcode() && topRadioPage.rcode == 0) {
                                Logger.debug("xiaoming Top Radio count=%d", topRadioPage.getRadiosCount());
                                // Each radio with bit 0 of flags set and at least one program is
                                // stored and its id queued. If none qualifies, topRadioIds stays
                                // empty and nothing is asked for again.
                                if (topRadioPage.getRadiosCount() > 0) {
                                    //Store to radio table
                                    final List<TopRadioItem> topRadioItems = topRadioPage.radios;
                                    for (TopRadioItem item : topRadioItems) {
                                        if (null != item) {
                                            boolean isRadioRecommended = (item.flags & 1) == 1;
                                            if (isRadioRecommended && item.hasPrograms() && item.programs.getProgramCount() > 0) {
                                                Logger.debug("xiaoming topRadioList add radioId = %s, type = %s", item.radio.id, item.type);
                                                // instance is the same object as this, since the
                                                // only listener registered is the singleton.
                                                instance.topRadioIds.add(item.radio.id);
                                                // The name can be a String or a ByteString. Decoded
                                                // bytes are written back to the item only when they
                                                // are valid UTF-8; otherwise the decoded text is
                                                // used for the insert but the field keeps the raw
                                                // bytes.
                                                Object rawName = item.name;
                                                String name;
                                                if (rawName instanceof String) {
                                                    name = (String) rawName;
                                                } else {
                                                    ByteString bytes = (ByteString) rawName;
                                                    name = bytes.toStringUtf8();
                                                    if (bytes.isValidUtf8()) {
                                                        item.name = name;
                                                    }
                                                }
                                                // Each qualifying radio is written to the
                                                // play-record table with the scene's needUpdate
                                                // flag.
                                                LizhiFMCore.getAccountStorage().playRecordDao.insertRadio(radioListScene.needUpdate, item.radio.id
                                                        , item.type, name);
                                            }
                                        }
                                    }

                                    //loop top radios
                                    if (topRadioIds.size() > 0) {
                                        // topRadioRequest is already null and the id queue is
                                        // non-empty here, so this call takes the play branch
                                        // rather than sending another request.
                                        requestTopRadioList(((RadioListScene) scene).needUpdate, ((RadioListScene) scene).forceRefresh);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 55:
                    // As with command 32, only the reply to this loader's own pending scene is
                    // handled.
                    if (programSceneRequest == scene) {
                        Logger.debug("PlayerNetworkDataLoader end requesting more program scene");
                        programSceneRequest = null;// can request again
                        if (errCode == 0) {
                            GroupDataScene programScene = (GroupDataScene) scene;
                            // The request packet is kept so its userId can be checked against the
                            // current radio below.
                            ReportPacket reportPacket = (ReportPacket) programScene.request
                                    .getPacket();
                            ReportResponse responsePacket = (ReportResponse) programScene.request
                                    .getCodec();
                            GroupDataResponse programPage = responsePacket.message;
                            if (null != programPage && programPage.hasCode() && programPage.code == 0) {
                                long currentRadrioId = PlayListManager.getPlayQueue().getRadioId();
                                // If the queue moved to another radio while the request was out,
                                // the page is dropped.
                                if (currentRadrioId == reportPacket.userId) {
                                    List programs = programPage.programs;
                                    Logger.debug("response next page list is %s", programs);
                                    // A null program list does nothing; only an empty list moves
                                    // on to the next program.
                                    if (null != programs) {
                                        Logger.debug("response next page list size is %s", programs.size());
                                        if (programs.size() > 0) {
                                            //Load more data to the PlayQueue
                                            Program[] page = new Program[programs.size()];
                                            // Each message is saved into the cache under the
                                            // current radio and then read back by id, so the page
                                            // holds the cached Program objects.
                                            for (int i = 0; i < page.length; i++) {
                                                ProgramMessage message = (ProgramMessage) programs.get(i);
                                                LizhiFMCore.getAccountStorage().programCache.saveProgram(currentRadrioId, message);
                                                page[i] = LizhiFMCore.getAccountStorage().programCache.getProgram(message.id);
                                            }
                                            PlayListManager.getPlayQueue().addPrograms(page);
                                            //Play the first program index.
                                            PlayListManager.playNext(PlayListManager.resolvePlayOrder(true));
                                        } else {
                                            //Here no more data in the radio, so switch to the next radio
                                            PlayListManager.playNextProgram(true);
                                        }
                                    }

                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

}
