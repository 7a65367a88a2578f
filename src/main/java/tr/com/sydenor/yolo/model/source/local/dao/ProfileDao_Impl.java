/*
 * Stores and reads Profile rows in one SQLite table through Room: one write path inserts or
 * replaces a whole row, two paths delete rows, and five read paths return RxJava Flowables. Writes
 * bind each Profile field to a numbered placeholder, turning the member list and the type into
 * text through YoloDatabase.Converters and each boolean into 1 or 0, and reads run the same
 * conversions in reverse, column by column, into a fresh Profile. Each write runs in its own
 * transaction on the shared RoomDatabase. Each read is tied to the Profile table, so Room runs it
 * again after writes to that table.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileMemberData;

/**
 * Unchecked warnings are suppressed because the insertion adapter field is declared with the raw
 * EntityInsertionAdapter type while the instance built in the constructor is typed for Profile.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class ProfileDao_Impl implements ProfileDao {
  // All statements, transactions and queries in this class run against this database. Its
  // table-change tracking is what makes the Flowables below query again after save, clear or
  // deleteProfile.
  private final RoomDatabase __db;

  // Writes one Profile per insert call. The adapter gets its statement, calls bind below to fill
  // all fourteen placeholders, executes it and hands the statement back.
  private final EntityInsertionAdapter __insertionAdapterOfProfile;

  // Shared by every call to clear. Each acquire must be paired with a release so that the next
  // caller can use the same statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared by every call to deleteProfile. Like the clear statement, it is acquired per call and
  // released in a finally block, and its single id placeholder is bound again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  // Only builds the three statement holders. Each holder supplies its SQL through createQuery when
  // it needs a statement, and all of them share the database passed in.
  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row collides with an existing one on a unique
        // constraint, SQLite deletes the old row and inserts this one instead of failing. So
        // saving again under a key that is already present overwrites every column of that row.
        // The columns are listed in the same order as the placeholder indices used in bind.
        return "INSERT OR REPLACE INTO `Profile`(`id`,`members`,`type`,`companyName`,`legalName`,`legalAddress`,`taxOffice`,`taxNumber`,`isSelected`,`sortOrder`,`isOwn`,`email`,`monthlyReport`,`weeklyReport`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each insert. The index used for each field must match that field's
      // position in the column list of createQuery. If one index shifted, values would land in the
      // wrong columns with no error, because most of these columns take text.
      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Index 1 is the id column. A null id is written as SQL NULL, and such a row can never be
        // matched by getProfile or deleteProfile, because id=NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The member list is stored as a single text value. Every read path turns this column back
        // into a list with toProfileMemberDatas, so the two converters must stay inverse to each
        // other.
        final String _tmpMembers = YoloDatabase.Converters.fromProfileMemberDatas(value.getMembers());
        if (_tmpMembers == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpMembers);
        }
        // getOwnFamilyProfile and getBusinessProfile compare the text stored here with the
        // literals 'FAMILY' and 'BUSINESS'. If this converter wrote different text, those queries
        // would simply stop matching, with no error.
        final String _tmpType = YoloDatabase.Converters.fromProfileType(value.getType());
        if (_tmpType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpType);
        }
        // Index 4 is the first of the optional text fields, which run through index 8. Each one
        // stores a Java null as SQL NULL, not as empty text.
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getLegalName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLegalName());
        }
        if (value.getLegalAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLegalAddress());
        }
        if (value.getTaxOffice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTaxOffice());
        }
        if (value.getTaxNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTaxNumber());
        }
        // Each boolean is stored as 1 or 0. The filters isSelected=1 and isOwn=1 in the read
        // queries depend on true being written as exactly 1. The read paths accept any nonzero
        // value as true.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // sortOrder is an int widened to long. getProfiles orders its list by this value: rows
        // saved with 2, 0 and 1 come back in the order 0, 1, 2.
        stmt.bindLong(10, value.getSortOrder());
        final int _tmp_1;
        _tmp_1 = value.isOwn() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // Like the other optional text fields, email is stored as SQL NULL when it is null.
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        // The two report flags use the same 1 or 0 encoding as isSelected and isOwn, so true is
        // always stored as 1.
        final int _tmp_2;
        _tmp_2 = value.isMonthlyReport() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isWeeklyReport() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
      }
    };
    // Has no WHERE clause, so one run removes every Profile row: the own family profile, any
    // business profile and the selected profile all go.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile";
        return _query;
      }
    };
    // Removes only the rows whose id equals the single bound argument. No other row is touched.
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts or replaces one Profile inside its own transaction. If insert throws,
  // setTransactionSuccessful is skipped, so endTransaction rolls back and no partial row is left.
  @Override
  public void save(Profile profile) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      // Marking the transaction successful is what makes endTransaction commit instead of rolling
      // back. It must come after the insert and inside the try block.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The shared statement is acquired before the transaction begins. It is released in the
    // finally block after endTransaction, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Once this commits, every Flowable below that observes the Profile table queries again. For
      // example, getProfiles then emits an empty list, and the single-profile reads find no row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Deletes the profile with the given id in its own transaction. An id that is not present
  // changes nothing and raises no error. A null id binds NULL, which matches no row.
  @Override
  public void deleteProfile(String profileId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    __db.beginTransaction();
    try {
      // The bind happens after acquire and inside the try block, so the reused statement carries
      // this call's id, never the previous caller's, when it executes.
      int _argIndex = 1;
      if (profileId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, profileId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfile.release(_stmt);
    }
  }

  // Emits a list of every Profile, ordered by sortOrder, and emits a new list each time the
  // Profile table changes. Rows with equal sortOrder values come back in an order the query does
  // not fix.
  @Override
  public Flowable<List<Profile>> getProfiles() {
    final String _sql = "SELECT * FROM Profile ORDER BY sortOrder";
    // The query has no placeholders, so the argument count is 0. This one statement object is
    // reused each time call runs again and is released only through finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array of table names decides when the query runs again: only changes to the Profile
    // table cause call to run and emit again.
    return RxRoom.createFlowable(__db, new String[]{"Profile"}, new Callable<List<Profile>>() {
      @Override
      public List<Profile> call() throws Exception {
        // The cursor is closed in the finally block, even when mapping a column throws partway
        // through the rows.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run, not per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, which
          // ends the run before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMembers = _cursor.getColumnIndexOrThrow("members");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfLegalName = _cursor.getColumnIndexOrThrow("legalName");
          final int _cursorIndexOfLegalAddress = _cursor.getColumnIndexOrThrow("legalAddress");
          final int _cursorIndexOfTaxOffice = _cursor.getColumnIndexOrThrow("taxOffice");
          final int _cursorIndexOfTaxNumber = _cursor.getColumnIndexOrThrow("taxNumber");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("isOwn");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfMonthlyReport = _cursor.getColumnIndexOrThrow("monthlyReport");
          final int _cursorIndexOfWeeklyReport = _cursor.getColumnIndexOrThrow("weeklyReport");
          // The list is presized to the number of rows. An empty table gives an empty list, never
          // null.
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Profile _item;
            _item = new Profile();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final List<ProfileMemberData> _tmpMembers;
            // The members text goes back through the converter that matches the one bind used for
            // writing. What comes back for a NULL column depends on that converter.
            _tmpMembers = YoloDatabase.Converters.toProfileMemberDatas(_cursor.getString(_cursorIndexOfMembers));
            _item.setMembers(_tmpMembers);
            final ProfileType _tmpType;
            _tmpType = YoloDatabase.Converters.toProfileType(_cursor.getString(_cursorIndexOfType));
            _item.setType(_tmpType);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpLegalName;
            _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
            _item.setLegalName(_tmpLegalName);
            final String _tmpLegalAddress;
            _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            _item.setLegalAddress(_tmpLegalAddress);
            final String _tmpTaxOffice;
            _tmpTaxOffice = _cursor.getString(_cursorIndexOfTaxOffice);
            _item.setTaxOffice(_tmpTaxOffice);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false. This is the
            // reverse of the 1 or 0 that bind writes.
            _tmpIsSelected = _tmp != 0;
            _item.setSelected(_tmpIsSelected);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            final boolean _tmpIsOwn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwn);
            _tmpIsOwn = _tmp_1 != 0;
            _item.setOwn(_tmpIsOwn);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final boolean _tmpMonthlyReport;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMonthlyReport);
            _tmpMonthlyReport = _tmp_2 != 0;
            _item.setMonthlyReport(_tmpMonthlyReport);
            final boolean _tmpWeeklyReport;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWeeklyReport);
            _tmpWeeklyReport = _tmp_3 != 0;
            _item.setWeeklyReport(_tmpWeeklyReport);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room when this callable is garbage collected. The statement
      // has to stay valid for every later run of call, so it cannot be released after a single
      // run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row whose stored type text is 'FAMILY' and whose isOwn flag is 1, and queries again
  // whenever the Profile table changes. LIMIT 1 has no ORDER BY, so when several rows match, the
  // query does not fix which one is returned.
  @Override
  public Flowable<Profile> getOwnFamilyProfile() {
    final String _sql = "SELECT * FROM Profile WHERE type='FAMILY' AND isOwn=1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"Profile"}, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMembers = _cursor.getColumnIndexOrThrow("members");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfLegalName = _cursor.getColumnIndexOrThrow("legalName");
          final int _cursorIndexOfLegalAddress = _cursor.getColumnIndexOrThrow("legalAddress");
          final int _cursorIndexOfTaxOffice = _cursor.getColumnIndexOrThrow("taxOffice");
          final int _cursorIndexOfTaxNumber = _cursor.getColumnIndexOrThrow("taxNumber");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("isOwn");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfMonthlyReport = _cursor.getColumnIndexOrThrow("monthlyReport");
          final int _cursorIndexOfWeeklyReport = _cursor.getColumnIndexOrThrow("weeklyReport");
          final Profile _result;
          // moveToFirst returns false when no row matches. In that case call returns null instead
          // of a Profile, for example before any family profile marked own has been saved.
          if(_cursor.moveToFirst()) {
            _result = new Profile();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final List<ProfileMemberData> _tmpMembers;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMembers);
            _tmpMembers = YoloDatabase.Converters.toProfileMemberDatas(_tmp);
            _result.setMembers(_tmpMembers);
            final ProfileType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = YoloDatabase.Converters.toProfileType(_tmp_1);
            _result.setType(_tmpType);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            _result.setCompanyName(_tmpCompanyName);
            final String _tmpLegalName;
            _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
            _result.setLegalName(_tmpLegalName);
            final String _tmpLegalAddress;
            _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            _result.setLegalAddress(_tmpLegalAddress);
            final String _tmpTaxOffice;
            _tmpTaxOffice = _cursor.getString(_cursorIndexOfTaxOffice);
            _result.setTaxOffice(_tmpTaxOffice);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _result.setTaxNumber(_tmpTaxNumber);
            final boolean _tmpIsSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_2 != 0;
            _result.setSelected(_tmpIsSelected);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _result.setSortOrder(_tmpSortOrder);
            final boolean _tmpIsOwn;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwn);
            _tmpIsOwn = _tmp_3 != 0;
            _result.setOwn(_tmpIsOwn);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final boolean _tmpMonthlyReport;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMonthlyReport);
            _tmpMonthlyReport = _tmp_4 != 0;
            _result.setMonthlyReport(_tmpMonthlyReport);
            final boolean _tmpWeeklyReport;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWeeklyReport);
            _tmpWeeklyReport = _tmp_5 != 0;
            _result.setWeeklyReport(_tmpWeeklyReport);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one row whose type text is 'BUSINESS'. Unlike getOwnFamilyProfile, it does not filter on
  // isOwn, so a business row matches whether or not its own flag is set.
  @Override
  public Flowable<Profile> getBusinessProfile() {
    final String _sql = "SELECT * FROM Profile WHERE type='BUSINESS' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"Profile"}, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMembers = _cursor.getColumnIndexOrThrow("members");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfLegalName = _cursor.getColumnIndexOrThrow("legalName");
          final int _cursorIndexOfLegalAddress = _cursor.getColumnIndexOrThrow("legalAddress");
          final int _cursorIndexOfTaxOffice = _cursor.getColumnIndexOrThrow("taxOffice");
          final int _cursorIndexOfTaxNumber = _cursor.getColumnIndexOrThrow("taxNumber");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("isOwn");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfMonthlyReport = _cursor.getColumnIndexOrThrow("monthlyReport");
          final int _cursorIndexOfWeeklyReport = _cursor.getColumnIndexOrThrow("weeklyReport");
          final Profile _result;
          // Only the first cursor row is mapped. LIMIT 1 in the SQL already caps the result at one
          // row.
          if(_cursor.moveToFirst()) {
            _result = new Profile();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final List<ProfileMemberData> _tmpMembers;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMembers);
            _tmpMembers = YoloDatabase.Converters.toProfileMemberDatas(_tmp);
            _result.setMembers(_tmpMembers);
            final ProfileType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = YoloDatabase.Converters.toProfileType(_tmp_1);
            _result.setType(_tmpType);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            _result.setCompanyName(_tmpCompanyName);
            final String _tmpLegalName;
            _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
            _result.setLegalName(_tmpLegalName);
            final String _tmpLegalAddress;
            _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            _result.setLegalAddress(_tmpLegalAddress);
            final String _tmpTaxOffice;
            _tmpTaxOffice = _cursor.getString(_cursorIndexOfTaxOffice);
            _result.setTaxOffice(_tmpTaxOffice);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _result.setTaxNumber(_tmpTaxNumber);
            final boolean _tmpIsSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_2 != 0;
            _result.setSelected(_tmpIsSelected);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _result.setSortOrder(_tmpSortOrder);
            final boolean _tmpIsOwn;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwn);
            _tmpIsOwn = _tmp_3 != 0;
            _result.setOwn(_tmpIsOwn);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final boolean _tmpMonthlyReport;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMonthlyReport);
            _tmpMonthlyReport = _tmp_4 != 0;
            _result.setMonthlyReport(_tmpMonthlyReport);
            final boolean _tmpWeeklyReport;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWeeklyReport);
            _tmpWeeklyReport = _tmp_5 != 0;
            _result.setWeeklyReport(_tmpWeeklyReport);
          } else {
            // Reached when no row has the type text 'BUSINESS', so call returns null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row whose isSelected flag is 1. The query does not require the flag to be unique: if
  // two saved rows both have it set, LIMIT 1 returns one of them by no fixed rule.
  @Override
  public Flowable<Profile> getSelectedProfile() {
    final String _sql = "SELECT * FROM Profile WHERE isSelected=1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"Profile"}, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMembers = _cursor.getColumnIndexOrThrow("members");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfLegalName = _cursor.getColumnIndexOrThrow("legalName");
          final int _cursorIndexOfLegalAddress = _cursor.getColumnIndexOrThrow("legalAddress");
          final int _cursorIndexOfTaxOffice = _cursor.getColumnIndexOrThrow("taxOffice");
          final int _cursorIndexOfTaxNumber = _cursor.getColumnIndexOrThrow("taxNumber");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("isOwn");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfMonthlyReport = _cursor.getColumnIndexOrThrow("monthlyReport");
          final int _cursorIndexOfWeeklyReport = _cursor.getColumnIndexOrThrow("weeklyReport");
          final Profile _result;
          // When no row has the flag set, for example right after clear, the else branch makes
          // call return null.
          if(_cursor.moveToFirst()) {
            _result = new Profile();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final List<ProfileMemberData> _tmpMembers;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMembers);
            _tmpMembers = YoloDatabase.Converters.toProfileMemberDatas(_tmp);
            _result.setMembers(_tmpMembers);
            final ProfileType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = YoloDatabase.Converters.toProfileType(_tmp_1);
            _result.setType(_tmpType);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            _result.setCompanyName(_tmpCompanyName);
            final String _tmpLegalName;
            _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
            _result.setLegalName(_tmpLegalName);
            final String _tmpLegalAddress;
            _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            _result.setLegalAddress(_tmpLegalAddress);
            final String _tmpTaxOffice;
            _tmpTaxOffice = _cursor.getString(_cursorIndexOfTaxOffice);
            _result.setTaxOffice(_tmpTaxOffice);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _result.setTaxNumber(_tmpTaxNumber);
            final boolean _tmpIsSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_2 != 0;
            _result.setSelected(_tmpIsSelected);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _result.setSortOrder(_tmpSortOrder);
            final boolean _tmpIsOwn;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwn);
            _tmpIsOwn = _tmp_3 != 0;
            _result.setOwn(_tmpIsOwn);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final boolean _tmpMonthlyReport;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMonthlyReport);
            _tmpMonthlyReport = _tmp_4 != 0;
            _result.setMonthlyReport(_tmpMonthlyReport);
            final boolean _tmpWeeklyReport;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWeeklyReport);
            _tmpWeeklyReport = _tmp_5 != 0;
            _result.setWeeklyReport(_tmpWeeklyReport);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the profile whose id equals profileId, or null from call when no row has that id. It
  // queries again whenever the Profile table changes, for example after save replaces that row or
  // deleteProfile removes it.
  @Override
  public Flowable<Profile> getProfile(String profileId) {
    final String _sql = "SELECT * FROM Profile WHERE id=? LIMIT 1";
    // Acquired with one argument slot, which is filled by the single id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here, before the Flowable is subscribed, so every later run of call
    // looks up this same id. A null id binds NULL, and since id=NULL is never true, call always
    // returns null.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    return RxRoom.createFlowable(__db, new String[]{"Profile"}, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMembers = _cursor.getColumnIndexOrThrow("members");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfLegalName = _cursor.getColumnIndexOrThrow("legalName");
          final int _cursorIndexOfLegalAddress = _cursor.getColumnIndexOrThrow("legalAddress");
          final int _cursorIndexOfTaxOffice = _cursor.getColumnIndexOrThrow("taxOffice");
          final int _cursorIndexOfTaxNumber = _cursor.getColumnIndexOrThrow("taxNumber");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfIsOwn = _cursor.getColumnIndexOrThrow("isOwn");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfMonthlyReport = _cursor.getColumnIndexOrThrow("monthlyReport");
          final int _cursorIndexOfWeeklyReport = _cursor.getColumnIndexOrThrow("weeklyReport");
          final Profile _result;
          if(_cursor.moveToFirst()) {
            _result = new Profile();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final List<ProfileMemberData> _tmpMembers;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMembers);
            _tmpMembers = YoloDatabase.Converters.toProfileMemberDatas(_tmp);
            _result.setMembers(_tmpMembers);
            final ProfileType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = YoloDatabase.Converters.toProfileType(_tmp_1);
            _result.setType(_tmpType);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            _result.setCompanyName(_tmpCompanyName);
            final String _tmpLegalName;
            _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
            _result.setLegalName(_tmpLegalName);
            final String _tmpLegalAddress;
            _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            _result.setLegalAddress(_tmpLegalAddress);
            final String _tmpTaxOffice;
            _tmpTaxOffice = _cursor.getString(_cursorIndexOfTaxOffice);
            _result.setTaxOffice(_tmpTaxOffice);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _result.setTaxNumber(_tmpTaxNumber);
            final boolean _tmpIsSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_2 != 0;
            _result.setSelected(_tmpIsSelected);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _result.setSortOrder(_tmpSortOrder);
            final boolean _tmpIsOwn;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwn);
            _tmpIsOwn = _tmp_3 != 0;
            _result.setOwn(_tmpIsOwn);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final boolean _tmpMonthlyReport;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMonthlyReport);
            _tmpMonthlyReport = _tmp_4 != 0;
            _result.setMonthlyReport(_tmpMonthlyReport);
            final boolean _tmpWeeklyReport;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWeeklyReport);
            _tmpWeeklyReport = _tmp_5 != 0;
            _result.setWeeklyReport(_tmpWeeklyReport);
          } else {
            // Reached when no row has the bound id, including every null id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here, when the callable is collected, keeps the bound id in place for every
      // emission until then. Only after that does the statement go back to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
