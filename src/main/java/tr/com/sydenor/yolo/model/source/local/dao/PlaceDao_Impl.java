/*
 * Stores Place rows in Room and streams them back filtered by PlaceType. save writes one Place
 * inside a transaction and converts the type to a string through YoloDatabase.Converters.
 * getPlaces binds the converted type names into an IN query and wraps it in an RxRoom Flowable
 * that reruns whenever the Place table changes. Both methods share the RoomDatabase given to the
 * constructor.
 */
package tr.com.sydenor.yolo.model.source.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.PlaceType;

@SuppressWarnings({"unchecked", "deprecation"})
public class PlaceDao_Impl implements PlaceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPlace;

  public PlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlace = new EntityInsertionAdapter<Place>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a Place whose id matches an existing row replaces that row instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `Place`(`id`,`title`,`subTitle`,`googlePlaceId`,`type`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Place value) {
        // Each string column is bound explicitly as NULL when its getter returns null. Positions 1
        // to 7 follow the column list in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubTitle());
        }
        if (value.getGooglePlaceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGooglePlaceId());
        }
        final String _tmp;
        // If the converter returns null, the type column gets NULL.
        _tmp = YoloDatabase.Converters.fromPlaceType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // lat and lon are primitive doubles, so they are always bound and never NULL.
        stmt.bindDouble(6, value.getLat());
        stmt.bindDouble(7, value.getLon());
      }
    };
  }

  @Override
  public void save(Place place) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached. If insert
    // throws, the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlace.insert(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Place>> getPlaces(PlaceType... types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Place WHERE type IN(");
    // The IN list gets one ? per type, so getPlaces(a, b) builds SELECT * FROM Place WHERE type
    // IN(?,?). A null array throws here at types.length.
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is released only in the Callable's finalize, so it stays bound while the
    // Flowable may still rerun it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound from index 1 upward in the order given, which keeps them aligned with the
    // placeholders.
    for (PlaceType _item : types) {
      final String _tmp;
      _tmp = YoloDatabase.Converters.fromPlaceType(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    // The Flowable emits a fresh list on subscription and again each time the Place table is
    // invalidated, for example after save.
    return RxRoom.createFlowable(__db, new String[]{"Place"}, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
          final int _cursorIndexOfGooglePlaceId = _cursor.getColumnIndexOrThrow("googlePlaceId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
          final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
          // The list is presized to the row count. No matching rows yields an empty list, not
          // null.
          final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Place _item_1;
            _item_1 = new Place();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item_1.setTitle(_tmpTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            _item_1.setSubTitle(_tmpSubTitle);
            final String _tmpGooglePlaceId;
            _tmpGooglePlaceId = _cursor.getString(_cursorIndexOfGooglePlaceId);
            _item_1.setGooglePlaceId(_tmpGooglePlaceId);
            final PlaceType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = YoloDatabase.Converters.toPlaceType(_tmp_1);
            _item_1.setType(_tmpType);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item_1.setLat(_tmpLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _item_1.setLon(_tmpLon);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here ties the query's lifetime to this Callable, which lives as long as the
        // Flowable holding it.
        _statement.release();
      }
    });
  }
}
