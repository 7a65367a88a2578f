/*
 * Declares Room access to the Place table: saving one place, and observing the places whose type
 * is among the given values.
 */
package tr.com.sydenor.yolo.model.source.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Flowable;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.PlaceType;

@Dao
public interface PlaceDao {

    /**
     * A place whose id already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Place place);

    /**
     * The varargs expand into the IN list, and the Flowable emits a fresh list when the Place
     * table changes.
     */
    @Query("SELECT * FROM Place WHERE type IN(:types)")
    Flowable<List<Place>> getPlaces(PlaceType... types);

}
