/*
 * Persists session values in one SharedPreferences store: the tokens, the login number, the ride
 * and user ids, and the last known location. Writers use apply(), so the in-memory value changes
 * at once while the disk write happens in the background. Readers return null, or 0 for the
 * coordinates, when a key was never written.
 */
package tr.com.sydenor.yolo.model.repositories;

import android.content.SharedPreferences;
import android.location.Location;

public class PreferencesRepository {

  private SharedPreferences preferences;

  /**
   * These strings are the stored keys; renaming one leaves values saved under the old key
   * unreachable.
   */
  private static final String LATITUDE = "LATITUDE";
  private static final String LONGITUDE = "LONGITUDE";
  private static final String TOKEN = "TOKEN";
  private static final String LOGIN_NUMBER = "LOGIN_NUMBER";
  private static final String TURKCELL_TOKEN = "TURKCELL_TOKEN";
  private static final String TURKCELL_CODE = "TURKCELL_CODE";
  private static final String RIDE_ID = "ride_id";
  private static final String USER_ID = "user_id";

  public PreferencesRepository(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public void updateToken(String token) {
    SharedPreferences.Editor editor = preferences.edit().putString(TOKEN, token);
    editor.apply();
  }

  public String getToken() {
    return preferences.getString(TOKEN, null);
  }

  public void updateLoginNumber(String loginNumber){
    SharedPreferences.Editor editor = preferences.edit().putString(LOGIN_NUMBER, loginNumber);
    editor.apply();
  }

  public String getLoginNumber(){
    return preferences.getString(LOGIN_NUMBER, null);
  }

  public void updateLastLocation(Location location) {
    // Coordinates are narrowed to float. Near 41 degrees one float step is about 0.000004 degrees,
    // roughly half a metre.
    SharedPreferences.Editor editor = preferences.edit().putFloat(LATITUDE, (float) location.getLatitude()).putFloat(LONGITUDE, (float) location.getLongitude());
    editor.apply();
  }

  public void updateTurkcellCode(String turkcellCode) {
    SharedPreferences.Editor editor = preferences.edit().putString(TURKCELL_CODE, turkcellCode);
    editor.apply();
  }

  public String getTurkcellCode() {
    return preferences.getString(TURKCELL_CODE, null);
  }

  public void updateTurkcellToken(String turkcellToken) {
    SharedPreferences.Editor editor = preferences.edit().putString(TURKCELL_TOKEN, turkcellToken);
    editor.apply();
  }

  public String getTurkcellToken() {
    return preferences.getString(TURKCELL_TOKEN, null);
  }

  /**
   * Builds a new Location with an empty provider on each call. If nothing was saved it returns 0,0
   * rather than null, so callers cannot tell a missing value from that point.
   */
  public Location getLastLocation() {
    Location location = new Location("");
    location.setLatitude(preferences.getFloat(LATITUDE, 0f));
    location.setLongitude(preferences.getFloat(LONGITUDE, 0f));
    return location;
  }


  public String getRideId() {
    return preferences.getString(RIDE_ID, null);
  }

  public void setRideId(String id) {
    preferences.edit().putString(RIDE_ID, id).apply();
  }

  public String getUserId() {
    return preferences.getString(USER_ID, null);
  }

  public void setUserId(String id) {
    preferences.edit().putString(USER_ID, id).apply();
  }


  /**
   * Removes the token, the location, the ride id and both TURKCELL_ keys in one apply();
   * LOGIN_NUMBER and USER_ID are kept.
   */
  public void clearUser() {
    preferences.edit().remove(TOKEN).remove(LATITUDE).remove(LONGITUDE).remove(RIDE_ID).remove(TURKCELL_TOKEN).remove(TURKCELL_CODE).apply();
  }
}
