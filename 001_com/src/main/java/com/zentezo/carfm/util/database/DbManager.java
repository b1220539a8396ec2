/*
 * Holds the database layer's shared state: the storage base path, a registry of table definitions
 * keyed by table name, and public slots for the database handle, the operation log and the
 * per-table access objects. The constructor only records the path and registers the table
 * definitions; this class assigns none of the handle, log or access fields. updateStoragePath can
 * later move basePath onto external storage, and getUploadDir is built from whatever basePath
 * holds when it is called.
 */
package com.zentezo.carfm.util.database;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.StoragePaths;
import com.zentezo.carfm.device.DeviceUtils;

import java.util.HashMap;

/**
 * 数据库操作类统一入口
 * 
 */
public final class DbManager
{
	/**
	 * Prefix for derived directories; getUploadDir appends to it with no separator, so it must end
	 * with one, e.g. "X/" gives "X/upload/".
	 */
	public String basePath;

	public DbManager(String dataDir)
	{
		basePath = dataDir;

		// 注册所有数据表
		DbTable dbTable = new SessionTable();
		// Each table is stored under the name its getTableName returns, so two tables with the
		// same name would leave only the later one in the map. The tables field is declared
		// further down, but its initializer runs before this constructor body, so the map already
		// exists here.
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new RadioTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new ProgramsTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new UsersTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new FavoriteTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new PlaylistTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new TagClassTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new TagInfoTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new RadioTagsTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new LaudTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new DownloadsTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new NotifyListTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new UploadsTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new PageTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new SpecialTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new GroupsTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new GroupListTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new SnsTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new FeedTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new SnsRelativeTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new SnsMessageTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new RecommendSnsTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new CollectProgramsTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new FriendTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new AlbumTable();
		tables.put(dbTable.getTableName(), dbTable);
		dbTable = new SimilarityTable();
		tables.put(dbTable.getTableName(), dbTable);

	}

	public SqlDatabase db;
	public HashMap tables = new HashMap();
	public OpLog opLog;

	public CollectDao collectProgramDao;
	public FriendDao friendDao;
	public AlbumDao albumDao;
	public SimilarityDao similarityDao;
	public AccountStorage accountStorage;
	public RadioCache radioCache;
	public ProgramCache programCache;
	public UserDao userDao;
	public FavoriteDao favoriteDao;
	public PlayListDao playRecordDao;
	public TagClassDao tagClassDao;
	public TagInfoDao tagCache;
	public RadioTagDao radioTagDao;
	public LaudDao laudDao;
	public DownloadDao downloadDao;
	public NotifyListDao notifyListDao;
	public UploadDao uploadDao;
	public PageDao pageDao;
	public SpecialDao specialDao;
	public GroupsDao groups;
	public GroupListDao groupItems;
	public SnsDao snsDao;
	public RecommendSnsDao recommendSnsDao;
	public FeedDao feedDao;
	public SnsRelativeDao snsRelativeDao;
	public TaskStorage taskStorage;

	/**
	 * 检测外部存储路径是否变化，在挂载sd卡时需要更新文件路径
	 */
	public final boolean updateStoragePath()
	{
		boolean sdCardMounted = DeviceUtils.isExternalStorageWritable();
		if (sdCardMounted)
		{
			// Only a base path outside the external storage directory is replaced, and then by the
			// path initDirectories returns; a case-insensitive match keeps the current string. The
			// result reports whether storage was writable, not whether basePath changed, and when
			// it is not writable basePath is left as it was.
			if (!basePath.startsWith(StoragePaths.externalStorageDir))
			{
				String path = LizhiFMCore.initDirectories();
				if (!path.equalsIgnoreCase(basePath))
				{
					basePath = path;
				}
			}
		}
		return sdCardMounted;
	}

	public final void closeDatabase()
	{
		// Nulling the handle after closing makes a second call do nothing.
		if (db != null)
		{
			db.close();
			db = null;
		}
	}

	public final String getUploadDir()
	{
		return basePath + "upload/";
	}

}
