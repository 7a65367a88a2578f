/*
 * Defines the app's Room database holding users, profiles and places. It hands out one shared
 * instance and supplies the converters Room needs for columns SQLite cannot store directly. Lists
 * are stored as JSON text through Gson and enums by their constant name, so renaming an enum
 * constant breaks reading rows already saved.
 */
package tr.com.sydenor.yolo.model.source.local;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverter;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import tr.com.sydenor.yolo.model.source.local.dao.PlaceDao;
import tr.com.sydenor.yolo.model.source.local.dao.ProfileDao;
import tr.com.sydenor.yolo.model.source.local.dao.UserDao;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.PlaceType;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileMemberData;

/**
 * Any entity change needs a version bump. With fallbackToDestructiveMigration and no migrations,
 * opening a database of another version drops and recreates all tables, losing stored users,
 * profiles and places.
 */
@Database(entities = { User.class, Profile.class, Place.class}, exportSchema = false, version = 5)
@TypeConverters(value = YoloDatabase.Converters.class)
public abstract class YoloDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "Yolo.db";
    private static volatile YoloDatabase INSTANCE;

    public static class Converters {
        @TypeConverter
        public static List<String> fromString(String value) {
            // The anonymous TypeToken subclass keeps List<String> at runtime so Gson builds a
            // typed list; a null column yields a null list.
            Type listType = new TypeToken<List<String>>() {}.getType();
            return new Gson().fromJson(value, listType);
        }
        @TypeConverter
        public static String toString(List<String> list) {
            Gson gson = new Gson();
            return gson.toJson(list);
        }

        @TypeConverter
        public static List<ProfileMemberData> toProfileMemberDatas(String value) {
            Type listType = new TypeToken<List<ProfileMemberData>>() {}.getType();
            return new Gson().fromJson(value, listType);
        }
        @TypeConverter
        public static String fromProfileMemberDatas(List<ProfileMemberData> list) {
            Gson gson = new Gson();
            return gson.toJson(list);
        }

        @TypeConverter
        public static ProfileType toProfileType(String profileType) {
            // valueOf throws IllegalArgumentException for a name with no matching constant, so
            // stored text must match a constant exactly.
            return ProfileType.valueOf(profileType);
        }
        @TypeConverter
        public static String fromProfileType(ProfileType profileType) {
            return profileType.name();
        }

        @TypeConverter
        public static PlaceType toPlaceType(String placeType) {
            return PlaceType.valueOf(placeType);
        }
        @TypeConverter
        public static String fromPlaceType(PlaceType placeType) {
            return placeType.name();
        }
    }

    public abstract UserDao userDao();
    public abstract ProfileDao profileDao();
    public abstract PlaceDao pLaceDao();

    public static YoloDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (YoloDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the singleton does not hold an Activity
                    // alive. The volatile field and the second null check inside the lock make
                    // concurrent first calls build only one database.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            YoloDatabase.class, DATABASE_NAME).fallbackToDestructiveMigration().build();
                }
            }
        }
        return INSTANCE;
    }


}
