/*
 * Process-wide singleton that owns the play queue, a HistoryProgramList built on the first
 * getInstance call. Through static methods it runs playback: next and previous by play order,
 * switching radios, building playing data and resolving the audio URL. It registers itself as the
 * queue's switch and change listener and fans each event out to its own PlayListListener list.
 * Events raised off the main thread are posted to it. createProgramList maps list-type codes to
 * the concrete list classes that the queue wraps. The play order is static and shared by every
 * caller.
 */
package com.zentezo.carfm.audioengine.playlist;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentezo.carfm.model.Download;
import com.zentezo.carfm.model.ImageSet;
import com.zentezo.carfm.model.PlayingProgramData;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.model.Radio;
import com.zentezo.carfm.model.User;
import com.zentezo.carfm.util.BugsnagReporter;
import com.zentezo.carfm.util.NetworkUtils;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.util.database.AccountStorage;
import com.zentezo.carfm.util.database.FavoriteDao;
import com.zentezo.carfm.util.database.TimerPrefs;
import com.wbtech.ums.UmsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 播放列表管理,对外播放控制
 */
public class PlayListManager implements ProgramChangeListener, ProgramSwitchListener {
    /** 播放顺序 */
    private static PlayOrder playOrder = new PlayOrder();
    /** 播放列表 */
    private PlayQueue playQueue;
    /** 列表发生变化的监听 */
    private List<PlayListListener> listeners = new ArrayList<>();
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built manager.
     */
    private static volatile PlayListManager instance;

    /**
     * Building the queue restores the last played radio, so the first getInstance call reads the
     * database. Listeners are attached only after that, so events raised during the restore reach
     * no listener of this manager.
     */
    private PlayListManager() {
        playQueue = new HistoryProgramList();
        // 增加播放变化的监听
        playQueue.addSwitchListener(this);
        playQueue.setChangeListener(this);
    }

    /**
     * The first call to this creates the singleton.
     */
    public static PlayQueue getPlayQueue() {
        return getInstance().playQueue;
    }

    /**
     * 创建播放列表
     *
     * @param listType 列表类型
     * @param radioId  电台id
     * @return ProgramList
     */
    public static ProgramList createProgramList(int listType, long radioId) {
        ProgramList programList = null;
        Logger.info("playlist [createProgramList] radioId = %s", radioId);
        // Negative types return null. Otherwise 1 gives favorites, 2 downloads, 3 RadioPlaylist, 4
        // local, 5 RadioProgramList, and 0 or any other value a RadioItem.
        if (listType >= 0) {
            switch (listType) {
                case 1:
                    programList = new FavoriteProgramList();
                    break;
                case 3:
                    programList = new RadioPlaylist(radioId);
                    break;
                case 2:
                    programList = new DownloadProgramList();
                    break;
                case 4:
                    programList = new LocalProgramList();
                    break;
                case 5:
                    programList = new RadioProgramList(radioId);
                    break;
                default:
                    programList = new RadioItem(radioId);
                    break;
            }
        }
        return programList;
    }

    /**
     * 初始化电台信息
     *
     * @param program program
     */
    public static PlayingProgramData buildPlayingData(Program program, boolean forPlayMain, boolean playWhenReady) {
        String coverPath = null;
        // Name, title and cover come from the cached radio. Without it, only description,
        // position, summary and the two flags are filled.
        Radio extra = LizhiFMCore.getAccountStorage().radioCache.getRadio(program.radioId);
        PlayingProgramData playingProgram = new PlayingProgramData();
        if (extra != null) {
            playingProgram.programName = extra.name;
            playingProgram.title = extra.title;
            if (extra.images != null && extra.images.first != null) {
                coverPath = extra.images.first.url;
            }
            if (!StringUtils.isEmpty(coverPath)) {
                // The disk-cached cover file is used when present. Otherwise a background load
                // starts, but only on Wi-Fi, and CoverLoadCallback passes the cached path to the
                // player once it arrives.
                File file = ImageLoader.getInstance().getDiscCache().get(coverPath);
                if (file.exists()) {
                    playingProgram.coverUrl = file.getAbsolutePath();
                } else if (NetworkUtils.isWifiConnected(AppContext.getAppContext())) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    CoverLoadCallback loadCallback = new CoverLoadCallback(program, coverPath);
                    // 用不显示的ImageView加载封面到缓存
                    imageLoader.loadImage(coverPath, loadCallback);
                }
            }
        }
        playingProgram.description = program.name;
        if (program.images != null) {
            // position takes the thumb image height on Wi-Fi and the cover image height otherwise.
            playingProgram.position = NetworkUtils.isWifiConnected(AppContext.getAppContext()) ? program.images.thumb.height : program.images.cover.height;
        }
        // 获取用户名称
        AccountStorage accountStorage = LizhiFMCore.getAccountStorage().accountStorage;
        // For the logged-in user's own programs, the name comes from account key 2. For anyone
        // else it comes from the user table, and summary stays null if the jockey is unknown.
        if (accountStorage.isLoggedIn() && accountStorage.uid == program.jockey) {
            playingProgram.summary = (String) accountStorage.get(2);
        } else {
            User recordInfo = LizhiFMCore.getAccountStorage().userDao.getUser(program.jockey);
            if (recordInfo != null) {
                playingProgram.summary = recordInfo.name;
            }
        }
        // The two boolean parameters go into canPlay and canDownload, in that order.
        playingProgram.canPlay = forPlayMain;
        playingProgram.canDownload = playWhenReady;
        return playingProgram;
    }

    /**
     * 获取播放地址
     *
     * @param program
     * @return
     */
    public final static String getPlayUrl(Program program) {
        String playUrl = null;
        // A download with status 8 plays from its local file. Every other case builds an online
        // URL, and each branch logs its own analytics event first.
        Download download = LizhiFMCore.getAccountStorage().downloadDao.getDownload(program.id);
        if (download != null && download.downloadStatus == 8) {
            // 已下载的节目播放本地文件
            UmsAgent.onEvent(AppContext.getAppContext(), "EVENT_DOWNLOAD_PLAY");
            playUrl = "file://" + download.downloadPath;
        } else {
            UmsAgent.onEvent(AppContext.getAppContext(), "EVENT_PLAY_PLAY");
            ImageSet images = program.images;
            // URL为空的做一层处理不崩溃
            if (images == null) {
                BugsnagReporter.reportException("this program(" + program.id + ") track is null",
                        new Exception("this program(" + program.id + ") track is null"));
                playUrl = null;
            } else {
                // 0-自动(默认) 1-低清 2-高清
                int onlineAudioQuality = AppContext.getPreferences().getInt("onlineAudioQuality", 0);
                // Quality 2 prefers thumb, then cover. Quality 1 prefers cover, then thumb. Any
                // other value picks by network: thumb first on Wi-Fi, cover first otherwise. Each
                // missing URL is reported before the other one is tried; if both are missing, the
                // result is null.
                if (onlineAudioQuality == 2) {
                    playUrl = images.thumb.url;
                    if (playUrl == null) {
                        BugsnagReporter.reportException("wifi this program(" + program.id + ") track highbind file is null",
                                new Exception("this program(" + program.id + ") track highbind file is null"));
                        playUrl = images.cover.url;
                        if (playUrl == null) {
                            BugsnagReporter.reportException("wifi this program(" + program.id + ") track lowbind file is null",
                                    new Exception("this program(" + program.id + ") track lowbind file is null"));
                        }
                    }
                } else if (onlineAudioQuality == 1) {
                    playUrl = images.cover.url;
                    if (playUrl == null) {
                        BugsnagReporter.reportException("mobile this program(" + program.id + ") track lowhbind file is null",
                                new Exception("this program(" + program.id + ") track lowbind file is null"));
                        playUrl = images.thumb.url;
                        if (playUrl == null) {
                            BugsnagReporter.reportException("mobile this program(" + program.id + ") track highbind file is null",
                                    new Exception("this program(" + program.id + ") track highbind file is null"));
                        }
                    }
                } else {
                    if (NetworkUtils.isWifiConnected(AppContext.getAppContext())) {
                        playUrl = images.thumb.url;
                        if (playUrl == null) {
                            BugsnagReporter.reportException("wifi this program(" + program.id + ") track highbind file is null",
                                    new Exception("this program(" + program.id + ") track highbind file is null"));
                            playUrl = images.cover.url;
                            if (playUrl == null) {
                                BugsnagReporter.reportException("wifi this program(" + program.id + ") track lowbind file is null",
                                        new Exception("this program(" + program.id + ") track lowbind file is null"));
                            }
                        }
                    } else {
                        playUrl = images.cover.url;
                        if (playUrl == null) {
                            BugsnagReporter.reportException("mobile this program(" + program.id + ") track lowhbind file is null",
                                    new Exception("this program(" + program.id + ") track lowbind file is null"));
                            playUrl = images.thumb.url;
                            if (playUrl == null) {
                                BugsnagReporter.reportException("mobile this program(" + program.id + ") track highbind file is null",
                                        new Exception("this program(" + program.id + ") track highbind file is null"));
                            }
                        }
                    }
                }
                if (playUrl == null) {
                    playUrl = null;
                } else if (!playUrl.startsWith("http") && playUrl.startsWith("/")) {
                    playUrl = "file://" + playUrl;
                }
            }
        }
        return playUrl;
    }

    /**
     * 添加播放状态改变的监听
     *
     * @param listener {@link PlayListListener}
     */
    public static void addListener(PlayListListener listener) {
        PlayListManager manager = getInstance();
        // Duplicates are ignored, so registering twice still gives one callback per event.
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener);
        }
    }

    /**
     * 播放下一首
     * 没有下一个电台时请求电台列表，否则播放下一个电台
     *
     * @param resolved 是否是自动播放列表
     */
    public static void playNextProgram(boolean resolved) {
        PlayListManager manager = getInstance();
        if (manager.playQueue != null) {
            // When the queue reports no adjacent radio, the top radio list is requested from the
            // network instead of moving on.
            if (manager.playQueue.isLastProgram(resolved)) {
                PlayerNetworkDataLoader.requestTopRadioList(resolved, false);
            } else {
                manager.playQueue.playNextList(resolved, 0);
            }
        }
    }

    /**
     * 播放下一个电台，点击加号
     */
    public static void playNextInRadio(boolean resolved, long radioId) {
        PlayListManager manager = getInstance();
        // 存储指定的radio，播放下一个radio
        if (!LizhiFMCore.getAccountStorage().playRecordDao.hasRadio(radioId)) {
            LizhiFMCore.getAccountStorage().playRecordDao.addRadio(resolved, radioId);
        }
        if (manager.playQueue != null) {
            manager.playQueue.playNextList(resolved, radioId);
        }
    }

    /**
     * 根据顺序，播放下一个
     */
    public static void playWithOrder(boolean showToast, boolean isPlayCompleted) {
        PlayListManager manager = getInstance();
        // 播放完成且为单曲循环模式时重播当前节目
        if (isPlayCompleted && playOrder.mode == 2) {
            manager.playQueue.playIndex(manager.playQueue.getCurrentIndex(), true, -1);
        } else {
            // The flag is resolved through the play order, so reverse mode (1) flips it. When
            // moveToLastOrFirst returns true, more programs are requested instead of moving next.
            boolean resolved = playOrder.resolveMode(showToast);
            if (manager.playQueue != null) {
                if (manager.playQueue.moveToLastOrFirst(resolved)) {
                    PlayerNetworkDataLoader.requestMoreProgramScene();
                } else {
                    manager.playQueue.moveNext(resolved);
                }
            }
        }
    }

    /**
     * 是否是当前用户的电台
     *
     * @param radioId long
     * @return true = 当前用户的电台
     */
    public static boolean isCurrentUserRadio(long radioId) {
        AccountStorage accountStorage = LizhiFMCore.getAccountStorage().accountStorage;
        // Compares against account key 10, which defaults to 0. While logged out the result is
        // false. When logged in with no stored id, a radioId of 0 also matches.
        return accountStorage.isLoggedIn()
                && (Long) accountStorage.getOrDefault(10, 0L) == radioId;
    }

    /**
     * 获取当前播放标识（电台id,节目id）
     *
     * @return 播放标识
     */
    public static String getPlayingKey() {
        String playingKey = null;
        PlayListManager manager = getInstance();
        Program currentProgram = manager.playQueue.getCurrentProgram();
        if (currentProgram != null) {
            manager.playQueue.playProgram(currentProgram, false, -1);
            // The key has the form radioId,programId, for example 12,345, which is the comma form
            // that reportPlayDuration splits.
            playingKey = String.valueOf(manager.playQueue.getRadioId() + "," + currentProgram.id);
        }
        return playingKey;
    }

    /**
     * 移除播放监听
     *
     * @param listener 播放监听
     */
    public static void removeListener(PlayListListener listener) {
        PlayListManager manager = getInstance();
        manager.listeners.remove(listener);
    }

    /**
     * 播放下一首
     *
     * @param resolved 是否手动切换
     */
    public static void playNext(boolean resolved) {
        // resolved fills playWithOrder's showToast parameter, which is the value resolved through
        // the play order. Because isPlayCompleted is false, single-repeat never replays here.
        playWithOrder(resolved, false);
    }

    /**
     * 移动播放,
     *
     * @param resolved 是否是自动切换
     * @return true - 播放成功
     */
    public static boolean moveToPreviousInOrder(boolean resolved) {
        PlayListManager manager = getInstance();
        // Reverse mode flips the flag before moving back.
        resolved = playOrder.resolveMode(resolved);
        return manager.playQueue.moveToPrevious(resolved);
    }

    /**
     * 把我喜欢列表置回电台播放列表
     */
    public static void resetPlayingRadio() {
        // 移除我喜欢电台的播放记录
        LizhiFMCore.getAccountStorage().playRecordDao.deleteRadio(1L);
        // 我喜欢列表类型改回电台列表
        LizhiFMCore.getAccountStorage().playRecordDao.database.execSql("UPDATE playradiolist SET type = 0 WHERE type = 1");
        // If the queue is playing the favorites record (radio id 1), playback stops, the queue is
        // emptied with type -1, and listeners get a change with radio 0 and no program. A
        // favorites list under another radio id instead becomes a radio list (type 0) on the same
        // program.
        if (getInstance().playQueue.getRadioId() == 1L) {
            LizhiFMCore.instance.audioPlayer.stop(false);
            // 清空当前播放列表
            getInstance().playQueue.switchList(-1, 0, 0);
            // 模拟换列表
            getInstance().onProgramChanged(true, 0, null);
        } else if (getInstance().playQueue.getListType() == 1) {
            // 当前是我喜欢列表，切换到电台列表继续播放当前节目
            long radioId = getInstance().playQueue.getRadioId();
            Program program = getInstance().playQueue.getCurrentProgram();
            if (program != null) {
                getInstance().playQueue.switchList(0, radioId, program.id);
            }
        }
    }

    /**
     * 是否手动
     *
     * @param resolved 是否是自动切换
     * @return 按播放顺序修正后的结果
     */
    public static boolean resolvePlayOrder(boolean resolved) {
        return playOrder.resolveMode(resolved);
    }

    /**
     * 统计播放时长
     */
    public static void reportPlayDuration() {
        // The media key is parsed as radioId,programId. A key without a comma leaves both empty,
        // and nothing is saved or reported.
        String playingKey = LizhiFMCore.instance.audioPlayer.getMediaKey();
        String radioId = "", programId = "";
        if (!StringUtils.isEmpty(playingKey)) {
            String[] splitKey = playingKey.split(",");
            if (splitKey != null && splitKey.length > 1) {
                radioId = splitKey[0];
                programId = splitKey[1];
            }
        }

        if (!StringUtils.isEmpty(programId)) {
            int playingPosition = LizhiFMCore.instance.audioPlayer.getPosition();
            int currentState = LizhiFMCore.instance.audioPlayer.getState();
            Logger.info("PlayListManager.isPlaying, currentState = %s", currentState);
            // The position is saved only for player states 3, 2 and 0.
            if (currentState == 3 || currentState == 2 || currentState == 0) {
                // 保存已播放时长
                LizhiFMCore.getAccountStorage().playRecordDao.updatePosition(programId, playingPosition);
            }
            try {
                int duration = playingPosition;
                // A live position of 0 or less falls back to column 2 of the first play-record
                // row. With no row, unboxing the null throws, the catch logs it, and no event is
                // sent.
                if (duration <= 0) {
                    // 取播放记录中的时长，没有记录时不上报
                    Cursor cursor = LizhiFMCore.getAccountStorage().playRecordDao.queryPrograms(Long.parseLong(programId));
                    Integer recordedDuration = null;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            recordedDuration = cursor.getInt(2);
                        }
                        cursor.close();
                    }
                    duration = recordedDuration;
                }
                JSONObject json = new JSONObject();
                // A radio or program id that fails to parse also ends in the catch below.
                json.put("source", LizhiFMCore.getAccountStorage().playRecordDao.getRecommend(Long.parseLong(radioId)));
                json.put("audioId", Long.parseLong(programId));
                json.put("duration", duration);
                UmsAgent.onEvent(AppContext.getAppContext(), "EVENT_PLAY_DURATION", json.toString(), 1, 1);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    public static PlayListManager getInstance() {
        // Double-checked locking: once the instance exists, the unlocked read skips
        // synchronization. The second check stops two threads from each building a queue.
        if (instance == null) {
            synchronized (PlayListManager.class) {
                if (instance == null) {
                    instance = new PlayListManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onProgramChanged(boolean resolved, long radioId, Program program) {
        // Timer setting 4 is reset on every source change, as it is on every switch.
        if (TimerPrefs.getTimerLastPosition() == 4) {
            TimerPrefs.resetTimer();
        }
        // 播放源改变
        AccountStorage accountStorage = LizhiFMCore.getAccountStorage().accountStorage;
        // For a logged-in user, this radio's favorite row gets update_count cleared and
        // no_play_count rewritten from stamp element 2. A notification keyed by the radio id is
        // then posted.
        if (accountStorage.isLoggedIn()) {
            long userId = accountStorage.uid;
            FavoriteDao favoriteDao = LizhiFMCore.getAccountStorage().favoriteDao;
            // 清空更新计数
            ContentValues values = new ContentValues();
            values.put("update_count", 0);
            values.put("no_play_count", (Integer) favoriteDao.getFavoriteStamps(userId, radioId).get(2) + 0);
            favoriteDao.db.update("favorite", values, "uid=" + userId + " AND radio_id = " + radioId);
            // 通知更新收藏电台
            LizhiFMCore.instance.eventBus.postNotification(String.format("updateFavorRadioKeyId=%d", radioId), null);
        }
        if (listeners != null && listeners.size() > 0) {
            for (PlayListListener listener : listeners) {
                if (listener != null) {
                    // Off the main thread, each call is wrapped in a ProgramChangeNotifier and
                    // posted to the main handler; on it, listeners are called inline. Either way,
                    // listeners run on the main thread.
                    if (Thread.currentThread() != LizhiFMApplication.mainThread) {
                        LizhiFMApplication.mainHandler.post(new ProgramChangeNotifier(this, listener, resolved,
                                radioId, program));
                    } else {
                        listener.onProgramChanged(resolved, radioId, program);
                    }
                }
            }
        }
    }

    @Override
    public final void onProgramSwitched(boolean resolved, Program program) {
        if (TimerPrefs.getTimerLastPosition() == 4) {
            TimerPrefs.resetTimer();
        }
        // 切换节目
        if (listeners != null && listeners.size() > 0) {
            for (PlayListListener listener : listeners) {
                if (listener != null) {
                    if (Thread.currentThread() != LizhiFMApplication.mainThread) {
                        // Same thread hand-off as onProgramChanged, using ProgramSwitchNotifier.
                        LizhiFMApplication.mainHandler.post(new ProgramSwitchNotifier(this, listener, resolved, program));
                    } else {
                        listener.onProgramSwitched(resolved, program);
                    }
                }
            }
        }
    }
}
