/*
 * Implements the Room database that holds the User, Profile and Place tables. createOpenHelper
 * hands a RoomOpenHelper delegate to the configured SQLite helper factory. That delegate builds
 * the schema on first open, rechecks it after a migration, and records the opened database for
 * invalidation tracking. Each DAO accessor lazily creates one implementation per database instance
 * and shares it across threads through a volatile field and double-checked locking. clearAllTables
 * empties all three tables in one transaction and then compacts the file.
 */
package tr.com.sydenor.yolo.model.source.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import tr.com.sydenor.yolo.model.source.local.dao.PlaceDao;
import tr.com.sydenor.yolo.model.source.local.dao.PlaceDao_Impl;
import tr.com.sydenor.yolo.model.source.local.dao.ProfileDao;
import tr.com.sydenor.yolo.model.source.local.dao.ProfileDao_Impl;
import tr.com.sydenor.yolo.model.source.local.dao.UserDao;
import tr.com.sydenor.yolo.model.source.local.dao.UserDao_Impl;

public class YoloDatabase_Impl extends YoloDatabase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block is seen fully constructed by
   * threads that read it on the unlocked fast path.
   */
  private volatile UserDao userDao;

  private volatile ProfileDao profileDao;

  private volatile PlaceDao placeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version given to RoomOpenHelper. The same identity hash is passed here and
    // written into room_master_table, so a stored schema that doesn't match this code can be
    // detected on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only appVersion is NOT NULL in User, and id is a nullable TEXT primary key.
        // validateMigration must mirror these definitions exactly, because any difference in type,
        // nullability or primary-key position makes it throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT, `firstName` TEXT, `lastName` TEXT, `phone` TEXT, `email` TEXT, `picture` TEXT, `defaultProfileId` TEXT, `defaultProfile` TEXT, `appVersion` INTEGER NOT NULL, `sharedCode` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` TEXT, `members` TEXT, `type` TEXT, `companyName` TEXT, `legalName` TEXT, `legalAddress` TEXT, `taxOffice` TEXT, `taxNumber` TEXT, `isSelected` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isOwn` INTEGER NOT NULL, `email` TEXT, `monthlyReport` INTEGER NOT NULL, `weeklyReport` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`id` TEXT, `title` TEXT, `subTitle` TEXT, `googlePlaceId` TEXT, `type` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Holds a single row keyed by a constant id. INSERT OR REPLACE overwrites that row on
        // every create instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8c915092276626e459b93c7e4691c53f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here. A later createAllTables still works because it
        // uses IF NOT EXISTS and replaces the hash row.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `Place`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. The loop goes by index over the
        // list as it is.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before any user onOpen
        // callback runs, so callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds on disk. The last Column argument is the primary-key position, 1 for id and 0
        // otherwise. For example, if a migration left appVersion nullable, equals fails and the
        // exception prints both layouts.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(10);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", false, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
        _columnsUser.put("defaultProfileId", new TableInfo.Column("defaultProfileId", "TEXT", false, 0));
        _columnsUser.put("defaultProfile", new TableInfo.Column("defaultProfile", "TEXT", false, 0));
        _columnsUser.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0));
        _columnsUser.put("sharedCode", new TableInfo.Column("sharedCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(tr.com.sydenor.yolo.model.source.local.data.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Same check for Profile: its five INTEGER columns must be NOT NULL and its TEXT columns
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(14);
        _columnsProfile.put("id", new TableInfo.Column("id", "TEXT", false, 1));
        _columnsProfile.put("members", new TableInfo.Column("members", "TEXT", false, 0));
        _columnsProfile.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsProfile.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0));
        _columnsProfile.put("legalName", new TableInfo.Column("legalName", "TEXT", false, 0));
        _columnsProfile.put("legalAddress", new TableInfo.Column("legalAddress", "TEXT", false, 0));
        _columnsProfile.put("taxOffice", new TableInfo.Column("taxOffice", "TEXT", false, 0));
        _columnsProfile.put("taxNumber", new TableInfo.Column("taxNumber", "TEXT", false, 0));
        _columnsProfile.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        _columnsProfile.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsProfile.put("isOwn", new TableInfo.Column("isOwn", "INTEGER", true, 0));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsProfile.put("monthlyReport", new TableInfo.Column("monthlyReport", "INTEGER", true, 0));
        _columnsProfile.put("weeklyReport", new TableInfo.Column("weeklyReport", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          throw new IllegalStateException("Migration didn't properly handle Profile(tr.com.sydenor.yolo.model.source.local.data.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Same check for Place: lat and lon must be REAL NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(7);
        _columnsPlace.put("id", new TableInfo.Column("id", "TEXT", false, 1));
        _columnsPlace.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPlace.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0));
        _columnsPlace.put("googlePlaceId", new TableInfo.Column("googlePlaceId", "TEXT", false, 0));
        _columnsPlace.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPlace.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsPlace.put("lon", new TableInfo.Column("lon", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoPlace = new TableInfo("Place", _columnsPlace, _foreignKeysPlace);
        final TableInfo _existingPlace = TableInfo.read(_db, "Place");
        if (! _infoPlace.equals(_existingPlace)) {
          throw new IllegalStateException("Migration didn't properly handle Place(tr.com.sydenor.yolo.model.source.local.data.Place).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
      }
    }, "8c915092276626e459b93c7e4691c53f");
    // The helper is opened with this callback, so schema creation and the migration check run when
    // the database is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was configured to allow it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so a failure partway through rolls back every
      // table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `Place`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and VACUUM shrink the file. VACUUM is
      // skipped while an outer transaction is still open, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables so that changes to them can be tracked.
    return new InvalidationTracker(this, "User","Profile","Place");
  }

  @Override
  public UserDao userDao() {
    // The first check avoids locking once the DAO exists. The second check inside the lock means
    // two racing threads build only one UserDao_Impl.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDao_Impl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    // Same lazy single-instance pattern as userDao, for ProfileDao_Impl.
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ProfileDao_Impl(this);
        }
        return profileDao;
      }
    }
  }

  @Override
  public PlaceDao pLaceDao() {
    // Same lazy single-instance pattern, for PlaceDao_Impl, stored in placeDao.
    if (placeDao != null) {
      return placeDao;
    } else {
      synchronized(this) {
        if(placeDao == null) {
          placeDao = new PlaceDao_Impl(this);
        }
        return placeDao;
      }
    }
  }
}
