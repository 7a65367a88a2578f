/*
 * Declares Room access to Profile rows: save with replace, observe one profile or the whole
 * ordered list, and delete one or all. The single-profile queries use LIMIT 1 without ORDER BY, so
 * if several rows match, which one is emitted is not fixed.
 */
package tr.com.sydenor.yolo.model.source.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Flowable;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.data.Profile;

@Dao
public interface ProfileDao {

    /**
     * A profile with an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Profile profile);

    @Query("SELECT * FROM Profile WHERE id=:profileId LIMIT 1")
    Flowable<Profile> getProfile(String profileId);

    /**
     * Ascending by sortOrder; rows with equal sortOrder come in no defined order.
     */
    @Query("SELECT * FROM Profile ORDER BY sortOrder")
    Flowable<List<Profile>> getProfiles();

    /**
     * isSelected is stored as INTEGER, with 1 meaning selected.
     */
    @Query("SELECT * FROM Profile WHERE isSelected=1 LIMIT 1")
    Flowable<Profile> getSelectedProfile();

    /**
     * Matches the text 'FAMILY' in type, together with isOwn=1.
     */
    @Query("SELECT * FROM Profile WHERE type='FAMILY' AND isOwn=1 LIMIT 1")
    Flowable<Profile> getOwnFamilyProfile();

    @Query("SELECT * FROM Profile WHERE type='BUSINESS' LIMIT 1")
    Flowable<Profile> getBusinessProfile();

    /**
     * An id with no matching row deletes nothing.
     */
    @Query("DELETE FROM Profile WHERE id=:profileId")
    void deleteProfile(String profileId);

    @Query("DELETE FROM Profile")
    void clear();

}
