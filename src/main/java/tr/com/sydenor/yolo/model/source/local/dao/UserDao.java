/*
 * Declares Room access to the User table: save replaces a row with the same id, getUser observes
 * the first row, and clear deletes every row.
 */
package tr.com.sydenor.yolo.model.source.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Flowable;

import tr.com.sydenor.yolo.model.source.local.data.User;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(User user);

    /**
     * Without ORDER BY, if more than one user row exists, which one is emitted is not fixed.
     */
    @Query("SELECT * FROM User LIMIT 1")
    Flowable<User> getUser();

    @Query("DELETE FROM User")
    void clear();
}
