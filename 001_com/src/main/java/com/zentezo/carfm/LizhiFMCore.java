/*
 * Builds the app's core services in one constructor. It lays out the cache and file directories,
 * opens the database and attaches its table accessors, and configures the global image loader. It
 * then wires up the network registry, notification centre, media player and config store. The
 * static helpers reach all of this through the static instance field, so they need that field set
 * first. initDirectories fills the static cachePath and filePath that getTempPath and getImagePath
 * concatenate, so it must run before either. Login state moves between the database's account
 * storage and config key 16.
 */
package com.zentezo.carfm;

import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.zentezo.carfm.audioengine.MediaPlayerClient;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.ThreadIdRegistry;
import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.cache.disc.impl.FileCountLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.zentezo.carfm.d.b.i;
import com.zentezo.carfm.network.AccountService;
import com.zentezo.carfm.network.ListenerRegistry;
import com.zentezo.carfm.network.NetworkConfig;
import com.zentezo.carfm.notify.NotificationCenter;
import com.zentezo.carfm.network.ipc.LabeledValue;
import com.zentezo.carfm.network.ipc.NetworkChangeCallback;
import com.zentezo.carfm.util.AppImageDownloader;
import com.zentezo.carfm.util.AppInfoUtils;
import com.zentezo.carfm.util.BugsnagReporter;
import com.zentezo.carfm.util.FileUtils;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.util.database.AccountStorage;
import com.zentezo.carfm.util.database.AlbumDao;
import com.zentezo.carfm.util.database.CollectDao;
import com.zentezo.carfm.util.database.DbManager;
import com.zentezo.carfm.util.database.DownloadDao;
import com.zentezo.carfm.util.database.FavoriteDao;
import com.zentezo.carfm.util.database.FeedDao;
import com.zentezo.carfm.util.database.FriendDao;
import com.zentezo.carfm.util.database.GroupListDao;
import com.zentezo.carfm.util.database.GroupsDao;
import com.zentezo.carfm.util.database.LaudDao;
import com.zentezo.carfm.util.database.NotifyListDao;
import com.zentezo.carfm.util.database.OpLog;
import com.zentezo.carfm.util.database.PageDao;
import com.zentezo.carfm.util.database.PlayListDao;
import com.zentezo.carfm.util.database.ProgramCache;
import com.zentezo.carfm.util.database.RadioCache;
import com.zentezo.carfm.util.database.RadioTagDao;
import com.zentezo.carfm.util.database.RecommendSnsDao;
import com.zentezo.carfm.util.database.SimilarityDao;
import com.zentezo.carfm.util.database.SnsDao;
import com.zentezo.carfm.util.database.SnsRelativeDao;
import com.zentezo.carfm.util.database.SpecialDao;
import com.zentezo.carfm.util.database.SqlDatabase;
import com.zentezo.carfm.util.database.TagClassDao;
import com.zentezo.carfm.util.database.TagInfoDao;
import com.zentezo.carfm.util.database.TaskStorage;
import com.zentezo.carfm.util.database.UploadDao;
import com.zentezo.carfm.util.database.UserDao;
import com.wbtech.ums.UmsAgent;

import java.io.File;
import java.util.HashSet;

public final class LizhiFMCore
{
    /**
     * Shared with the network registry in the constructor, which overwrites the registry's own
     * threadIdRegistry with this object.
     */
    public ThreadIdRegistry storage;

    public DbManager database;

    public MediaPlayerClient audioPlayer;

    /**
     * Set only by initDirectories; until then it is null, and any path built from it starts with
     * the text null.
     */
    private static String cachePath;

    private static String filePath;

    HashSet observers;

    public NotificationCenter eventBus;

    public NetworkChangeCallback sessionManager;

    public ListenerRegistry networkManager;

    public AccountStorage configStore;

    public AppImageDownloader imageDownloader;

    public AccountService accountService;

    /**
     * Not assigned anywhere in this class, yet every static helper below dereferences it, so they
     * throw NullPointerException while it is null.
     */
    public static LizhiFMCore instance;
    
    
    /**
     * settings is used only when the shared ListenerRegistry does not exist yet; an existing
     * registry keeps its own configuration. A failed database open throws RuntimeException out of
     * the constructor.
     */
    public LizhiFMCore(NetworkConfig settings)
    {
        storage = new ThreadIdRegistry();
        if (database == null){
            // Must come before the DbManager is built, because DbManager takes the static filePath
            // this call sets, and before the image cache, whose folder comes from cachePath.
            initDirectories();

            database = new DbManager(filePath);
            DbManager db = database;
            String dbPath = StoragePaths.appFilesDir + "LizhiFM.db";
            File appFilesDir = new File(StoragePaths.appFilesDir);
            if (!appFilesDir.exists())
                appFilesDir.mkdirs();

            File rootDir = new File(db.basePath);
            if (!rootDir.exists())
                rootDir.mkdirs();

            // The download folder comes from the download_path preference and falls back to
            // filesDir plus download/ when the key is absent; it is created here but not kept in a
            // field.
            File downloadDir = new File(AppContext.getAppContext()
                    .getSharedPreferences(AppContext.getPreferencesName(), 0)
                    .getString("download_path", StoragePaths.filesDir + "download/"));
            if (!downloadDir.exists())
                downloadDir.mkdirs();

            File dataDir = new File(db.getUploadDir());
            if (!dataDir.exists())
                dataDir.mkdirs();

            // Any handle the DbManager already holds is closed before a new SqlDatabase replaces
            // it, so only one open handle backs the accessors created next.
            db.closeDatabase();
            db.db = new SqlDatabase();
            if (!db.db.open(dbPath, db.tables)) {
                throw new RuntimeException("mSqlDB.openDatebase fail");
            }
            // Every storage except the OpLog shares the single db handle opened above.
            db.radioCache = new RadioCache(db.db);
            db.programCache = new ProgramCache(db.db);
            db.userDao = new UserDao(db.db);
            db.accountStorage = new AccountStorage(db.db);
            db.downloadDao = new DownloadDao(db.db);
            db.playRecordDao = new PlayListDao(db.db);
            db.opLog = new OpLog(StoragePaths.appFilesDir);
            db.tagCache = new TagInfoDao(db.db);
            db.uploadDao = new UploadDao(db.db);
            db.favoriteDao = new FavoriteDao(db.db);
            db.albumDao = new AlbumDao(db.db);
            db.feedDao = new FeedDao(db.db);
            db.groups = new GroupsDao(db.db);
            db.groupItems = new GroupListDao(db.db);
            db.notifyListDao = new NotifyListDao(db.db);
            db.laudDao = new LaudDao(db.db);
            db.recommendSnsDao = new RecommendSnsDao(db.db);
            db.tagClassDao = new TagClassDao(db.db);
            db.specialDao = new SpecialDao(db.db);
            db.radioTagDao = new RadioTagDao(db.db);
            db.collectProgramDao = new CollectDao(db.db);
            db.snsDao = new SnsDao(db.db);
            db.snsRelativeDao = new SnsRelativeDao(db.db);
            db.taskStorage = new TaskStorage(db.db);
            db.pageDao = new PageDao(db.db);
            db.friendDao = new FriendDao(db.db);
            db.similarityDao = new SimilarityDao(db.db);

            // Display defaults for every image request: cached in memory and on disc, and decoded
            // as RGB_565 at two bytes per pixel, so a 300x300 cover takes 180,000 bytes instead of
            // 360,000 with ARGB_8888. Images are scaled exactly, and the default radio cover is
            // shown for empty URIs, for failures and while loading.
            com.zentezo.carfm.d.b.e_2 optionsBuilder = new com.zentezo.carfm.d.b.e_2();
            optionsBuilder.cacheInMemory = true;
            optionsBuilder.cacheOnDisc = true;
            Bitmap.Config config = Bitmap.Config.RGB_565;
            if (config == null) {
                throw new IllegalArgumentException("bitmapConfig can't be null");
            }
            optionsBuilder.decodingOptions.inPreferredConfig = config;
            optionsBuilder.imageScaleType = ImageScaleType.EXACTLY;
            optionsBuilder.imageResForEmptyUri = R.drawable.default_radio_cover;
            optionsBuilder.imageResOnFail = R.drawable.default_radio_cover;
            optionsBuilder.imageResOnLoading = R.drawable.default_radio_cover;

            i configBuilder = new i(AppContext.getAppContext());
            configBuilder.defaultDisplayImageOptions = optionsBuilder.build();
            // Each of these warnings fires only if an executor is already present on
            // configBuilder; the values set between them are pool size 5, priority 3 and FIFO
            // order, which are used later to create the executors.
            if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.threadPoolSize = 5;
            if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.threadPriority = 3;
            QueueProcessingType processingType = QueueProcessingType.FIFO;
            if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.tasksProcessingType = processingType;
            configBuilder.denyCacheImageMultipleSizesInMemory = true;
            // Images go to an unlimited disc cache in the Image folder under cachePath; because
            // discCache is set here, the default disc-cache branch below is skipped.
            UnlimitedDiscCache discCache = new UnlimitedDiscCache(new File(getImagePath()));
            if (configBuilder.discCacheSize > 0 || configBuilder.discCacheFileCount > 0) {
                L.w("discCache(), discCacheSize() and discCacheFileCount calls overlap each other");
            }
            if (configBuilder.discCacheFileNameGenerator != null) {
                L.w("discCache() and discCacheFileNameGenerator() calls overlap each other");
            }
            configBuilder.discCache = discCache;
            // A weak-reference memory cache; since this sets memoryCache, the sized default branch
            // below does not run.
            WeakMemoryCache memoryCache = new WeakMemoryCache();
            if (configBuilder.memoryCacheSize != 0) {
                L.w("memoryCache() and memoryCacheSize() calls overlap each other");
            }
            configBuilder.memoryCache = memoryCache;
            // Kept in imageDownloader as well as given to the loader, so the same instance serves
            // both.
            imageDownloader = new AppImageDownloader(new BaseImageDownloader(AppContext.getAppContext()));
            configBuilder.downloader = imageDownloader;
            // Loader logging is on only in debuggable builds; the decoder created below takes the
            // same flag.
            if ((AppContext.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                configBuilder.writeLogs = true;
            }

            // From here on, each field still unset on configBuilder gets a default before the
            // configuration goes to init; the fields set above keep their values.
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Both executors are built from the same size, priority and order, so uncached and
            // cached image loads each get their own executor with a pool size of 5.
            if (configBuilder.taskExecutor == null) {
                configBuilder.taskExecutor = DefaultConfigurationFactory.createExecutor(configBuilder.threadPoolSize, configBuilder.threadPriority, configBuilder.tasksProcessingType);
            } else {
                configBuilder.customExecutor = true;
            }
            if (configBuilder.taskExecutorForCachedImages == null) {
                configBuilder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(configBuilder.threadPoolSize, configBuilder.threadPriority, configBuilder.tasksProcessingType);
            } else {
                configBuilder.customExecutorForCachedImages = true;
            }
            // Reached only when no disc cache was set: a positive byte limit wins over a file
            // count, and when neither is set an unlimited cache in the app cache directory is
            // used.
            if (configBuilder.discCache == null) {
                if (configBuilder.discCacheFileNameGenerator == null) {
                    configBuilder.discCacheFileNameGenerator = new HashCodeFileNameGenerator();
                }
                Context context = configBuilder.context;
                FileNameGenerator fileNameGenerator = configBuilder.discCacheFileNameGenerator;
                int discCacheSize = configBuilder.discCacheSize;
                int discCacheFileCount = configBuilder.discCacheFileCount;
                DiscCacheAware defaultDiscCache;
                if (discCacheSize > 0) {
                    File cacheDir = StorageUtils.getIndividualCacheDirectory(context);
                    defaultDiscCache = new TotalSizeLimitedDiscCache(cacheDir, fileNameGenerator, discCacheSize);
                } else if (discCacheFileCount > 0) {
                    File cacheDir = StorageUtils.getIndividualCacheDirectory(context);
                    defaultDiscCache = new FileCountLimitedDiscCache(cacheDir, fileNameGenerator, discCacheFileCount);
                } else {
                    File cacheDir = StorageUtils.getCacheDirectory(context);
                    defaultDiscCache = new UnlimitedDiscCache(cacheDir, fileNameGenerator);
                }
                configBuilder.discCache = defaultDiscCache;
            }
            // With no memory cache set and no size given, one eighth of the maximum heap is used;
            // a 64 MB maxMemory gives 8,388,608 bytes. LruMemoryCache is chosen from Gingerbread
            // on.
            if (configBuilder.memoryCache == null) {
                int memoryCacheSize = configBuilder.memoryCacheSize;
                if (memoryCacheSize == 0) {
                    memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8L);
                }
                Logger.verbose("ImageLoader memory Cache Size:%d", memoryCacheSize);
                configBuilder.memoryCache = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
                        ? new LruMemoryCache(memoryCacheSize)
                        : new UsingFreqLimitedMemoryCache(memoryCacheSize);
            }
            // denyCacheImageMultipleSizesInMemory was set true above, so the memory cache assigned
            // from memoryCache is wrapped here.
            if (configBuilder.denyCacheImageMultipleSizesInMemory) {
                // The fuzzy-key wrapper treats keys for the same image URI at different sizes as
                // equal, so putting one size drops the entry for another size and only one size
                // per image stays in memory.
                configBuilder.memoryCache = new FuzzyKeyMemoryCache<>(configBuilder.memoryCache, MemoryCacheUtil.createFuzzyKeyComparator());
            }
            if (configBuilder.downloader == null) {
                Context context = configBuilder.context;
                configBuilder.downloader = new BaseImageDownloader(context);
            }
            if (configBuilder.decoder == null) {
                boolean loggingEnabled = configBuilder.writeLogs;
                configBuilder.decoder = new BaseImageDecoder(loggingEnabled);
            }
            if (configBuilder.defaultDisplayImageOptions == null) {
                configBuilder.defaultDisplayImageOptions = new com.zentezo.carfm.d.b.e_2().build();
            }
            // Initialises the process-wide ImageLoader singleton with the configuration built from
            // configBuilder.
            imageLoader.init(new com.zentezo.carfm.d.b.h(configBuilder, (byte) 0).configuration);

            // The registry is created once per process; later cores reuse it and only swap in
            // their own thread-id registry.
            if (ListenerRegistry.instance == null) {
                ListenerRegistry.instance =  new ListenerRegistry(settings);
            }
            networkManager = ListenerRegistry.instance;
            networkManager.threadIdRegistry = this.storage;
            eventBus = new NotificationCenter();
            audioPlayer = new MediaPlayerClient();
            observers = new HashSet();
            sessionManager = new StateBroadcaster(this);
            
            // Config values live in config.cfg under appFilesDir and are read by integer key, with
            // a default for a missing key.
            configStore = new AccountStorage(StoragePaths.appFilesDir + "config.cfg");
            int logVersion = ((Integer)configStore.getOrDefault(
                    26, Integer.valueOf(0))).intValue();
            // When key 26 holds 16 or 17 and the installed version code is greater than the value
            // under key 28, key 26 is set back to 0. For example, with 17 stored, key 28 holding
            // 110 and version code 120, it is reset; with version code 110 it is left alone.
            if ((logVersion == 17) ||
                    logVersion == 16) {
                if (AppInfoUtils.getVersionCode(AppContext.getAppContext()) > 
                ((Integer)configStore.getOrDefault(28, Integer.valueOf(0))).intValue()) {
                    configStore.put(26, 0);
                }
            }
        }else{
            Logger.warn("Try to initialize LizhiFMCore which had already been initialized before. ");
        }
    }
    
    
    /**
     * Starts from the app's internal cache and files directories and replaces both with the
     * StoragePaths locations when external storage is writable. It then creates the two base
     * folders plus the Image, media, tmp and history subfolders and returns filePath, which is
     * also kept in the static field.
     */
    public static String initDirectories()
    {

        cachePath = AppContext.getAppContext().getCacheDir().getAbsolutePath() + "/";
        filePath = AppContext.getAppContext().getFilesDir().getAbsolutePath() + "/";
        if (DeviceUtils.isExternalStorageWritable())
        {
            cachePath = StoragePaths.cacheDir;
            filePath = StoragePaths.filesDir;
        }

        Logger.debug("init cachePath is %s", cachePath);
        Logger.debug("init filePath is %s", filePath);
        File tmpDir = new File(cachePath);
        if (!tmpDir.exists())
            tmpDir.mkdirs();

        tmpDir = new File(filePath);
        if (!tmpDir.exists())
            tmpDir.mkdirs();

        tmpDir = new File(getImagePath());
        if (!tmpDir.exists())
            tmpDir.mkdirs();
        
        FileUtils.prepareDir(cachePath + "media/");
        
        tmpDir = new File(cachePath + "media/");
        if (!tmpDir.exists())
            tmpDir.mkdirs();
        
        tmpDir = new File(getTempPath());
        if (!tmpDir.exists())
            tmpDir.mkdirs();

        FileUtils.prepareDir(cachePath + "history/");
        
        tmpDir = new File(filePath + "history/");
        if (!tmpDir.exists())
            tmpDir.mkdirs();

        return filePath;
    }

    /**
     * Prepares and returns the tmp folder under cachePath, so cachePath must already be set by
     * initDirectories.
     */
    public static String getTempPath()
    {
        FileUtils.prepareDir(cachePath + "tmp/");
        return cachePath + "tmp/";
    }
	
    /**
     * Returns database and make sure that the associated account info is set
     * up. If not, let it set up.
     */
    public static DbManager getAccountStorage()
    {
        // Once the account storage reports a login, it is returned unchanged. Otherwise the uid
        // comes from config key 16, falling back to the uid stored in the account storage. A
        // nonzero uid is then applied, reported and bound to the analytics agent. The same
        // DbManager is returned in every case, including when no uid is found.
        long uin;
        DbManager dbManager = LizhiFMCore.instance.database;
        if (dbManager.accountStorage.isLoggedIn()) {
            return dbManager;
        }
        uin = (Long)LizhiFMCore.instance.configStore.getOrDefault(
                16, Long.valueOf(0));
        if (uin == 0) {
            uin = dbManager.accountStorage.readUid();
        }
        if (uin != 0) {
            Logger.debug("auto set up account storage,uid:%d", uin);
            dbManager.accountStorage.uid = uin;
            BugsnagReporter.reportValue(uin);
            UmsAgent.bindUserIdentifier(AppContext.getAppContext(), String.valueOf(uin));
            String userName = (String)dbManager.accountStorage.get(2); 
            // A uid with no username under key 2 is treated as incomplete, so the storage is reset
            // even though the uid was just set.
            if (StringUtils.isNullOrEmpty(userName)) {
                Logger.debug("username of acc stg not set: uin=%d", uin);
                dbManager.accountStorage.reset();
            }
        }
        return dbManager;
    }
    
    /**
     * Log out the current user.
     */
    public static void logout() {
        // Playback state and the notification with id 12294 are cleared before any account data is
        // touched.
        PlayListManager.resetPlayingRadio();
        NotificationManager notificationManager = 
                (NotificationManager) AppContext.getAppContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(12294);
        // getAccountStorage may first restore the uid from config before reset clears it; writing
        // 0 to key 16 next stops a later lookup from restoring the same user.
        LizhiFMCore.getAccountStorage().accountStorage.reset();
        LizhiFMCore.instance.configStore.put(16, Long.valueOf(0));
        if (LizhiFMCore.instance.accountService != null) {
            Logger.debug("need to clear acc info");
            LabeledValue qq = LizhiFMCore.instance.accountService.getAccountInfo();
            if (qq != null) {
                qq.setLabel("");
                qq.setValue(0L);
            }
        }
        // Stopping the session client is best effort: any exception is logged and the remaining
        // logout steps still run.
        if ((LizhiFMCore.instance.accountService != null) && (LizhiFMCore.instance.accountService.getSessionClient() != null)) {
            try {
                LizhiFMCore.instance.accountService.getSessionClient().stop();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        LizhiFMCore.instance.networkManager.reset();
        // Posted last, so observers of notifiLogOutOk see the cleared account and network state.
        LizhiFMCore.instance.eventBus.postNotification("notifiLogOutOk", null);
    }

    /**
     * Reads the device id once and caches it under config key 24; later calls return the stored
     * value without asking the device again.
     */
    public static String getUniqueId() {
        String ret = (String) LizhiFMCore.instance.configStore.get(24);
        if (ret == null) {
            ret = AppInfoUtils.getDeviceId();
            LizhiFMCore.instance.configStore.put(24, ret);
        }
        return ret;
    }
    
    /**
     * Same precondition as getTempPath: cachePath must be set, or the returned path begins with
     * null.
     */
    private static String getImagePath(){
        FileUtils.prepareDir(cachePath + "Image/");
        return cachePath + "Image/";
    }
}
