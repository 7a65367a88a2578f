/*
 * Keeps User rows in Room. save writes one with INSERT OR REPLACE in a transaction. clear deletes
 * every row with a reusable DELETE statement. getUser streams the first row through an RxRoom
 * Flowable that re-queries whenever the User table changes. All three go through the RoomDatabase
 * given to the constructor, where the insertion adapter and delete statement are created once and
 * then reused.
 */
package tr.com.sydenor.yolo.model.source.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

import tr.com.sydenor.yolo.model.source.local.data.User;

@SuppressWarnings({"unchecked", "deprecation"})
public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUser;

  // Holding the DELETE as a shared statement lets repeated clear calls reuse one compiled
  // statement instead of preparing it each time.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a save with an existing id replace that row, so saving a changed User
        // updates it rather than failing.
        return "INSERT OR REPLACE INTO `User`(`id`,`firstName`,`lastName`,`phone`,`email`,`picture`,`defaultProfileId`,`defaultProfile`,`appVersion`,`sharedCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // String fields are bound as NULL when their getter returns null. Positions 1 to 10 follow
        // the column list in the query above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPicture());
        }
        if (value.getDefaultProfileId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefaultProfileId());
        }
        if (value.getDefaultProfile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultProfile());
        }
        // appVersion is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(9, value.getAppVersion());
        if (value.getSharedCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSharedCode());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  @Override
  public void save(User user) {
    // The row commits only if setTransactionSuccessful is reached before endTransaction. An
    // exception from insert rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The shared statement is acquired before the transaction starts. It is returned in finally,
    // after endTransaction, so it goes back even when the delete or the commit throws, and later
    // clear calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<User> getUser() {
    // LIMIT 1 yields at most one row. With no ORDER BY, the query does not fix which row comes
    // first when the table holds several.
    final String _sql = "SELECT * FROM User LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query reruns whenever the User table changes, so both save and clear lead to a new
    // evaluation.
    return RxRoom.createFlowable(__db, new String[]{"User"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
          final int _cursorIndexOfDefaultProfileId = _cursor.getColumnIndexOrThrow("defaultProfileId");
          final int _cursorIndexOfDefaultProfile = _cursor.getColumnIndexOrThrow("defaultProfile");
          final int _cursorIndexOfAppVersion = _cursor.getColumnIndexOrThrow("appVersion");
          final int _cursorIndexOfSharedCode = _cursor.getColumnIndexOrThrow("sharedCode");
          final User _result;
          // Only the first cursor row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new User();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _result.setLastName(_tmpLastName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpPicture;
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            _result.setPicture(_tmpPicture);
            final String _tmpDefaultProfileId;
            _tmpDefaultProfileId = _cursor.getString(_cursorIndexOfDefaultProfileId);
            _result.setDefaultProfileId(_tmpDefaultProfileId);
            final String _tmpDefaultProfile;
            _tmpDefaultProfile = _cursor.getString(_cursorIndexOfDefaultProfile);
            _result.setDefaultProfile(_tmpDefaultProfile);
            final int _tmpAppVersion;
            _tmpAppVersion = _cursor.getInt(_cursorIndexOfAppVersion);
            _result.setAppVersion(_tmpAppVersion);
            final String _tmpSharedCode;
            _tmpSharedCode = _cursor.getString(_cursorIndexOfSharedCode);
            _result.setSharedCode(_tmpSharedCode);
          } else {
            // With no rows, the callable returns null rather than a User.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is released only when this Callable is finalized, after the Flowable
        // no longer references it.
        _statement.release();
      }
    });
  }
}
