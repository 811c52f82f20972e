/*
 * Wraps one private SharedPreferences file, named by a string resource, with typed getters and
 * setters; lists are stored as JSON strings via Gson. Each setter opens its own editor and commits
 * with apply(), which updates memory at once and writes to disk in the background.
 */
package de.melledor.spo.hunting.shared.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.melledor.spo.hunting.R;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class PreferenceHelper {

  public final SharedPreferences preferences;

  public PreferenceHelper(Context context) {
    this.preferences = context.getSharedPreferences(
      context.getResources().getString(R.string.preference_file_key),
      Context.MODE_PRIVATE);
  }

  /**
   * The default comes first and the key second, the reverse of the SharedPreferences call it
   * wraps.
   */
  public final int getInt(int defaultValue, String name) {
    return this.preferences.getInt(name, defaultValue);
  }

  public final void putInt(int values, String cacheKey) {
    SharedPreferences.Editor editor = this.preferences.edit();
    editor.putInt(cacheKey, values);
    editor.apply();
  }

  /**
   * A missing key reads as -1, so a stored -1 cannot be told apart from an unset value.
   */
  public final long getLong(String name) {
    return this.preferences.getLong(name, -1L);
  }

  public final void putLong(long value, String cacheKey) {
    SharedPreferences.Editor editor = this.preferences.edit();
    editor.putLong(cacheKey, value);
    editor.apply();
  }

  public final String getString(String name) {
    return this.preferences.getString(name, null);
  }

  public final void putString(String cacheKey, String value) {
    SharedPreferences.Editor editor = this.preferences.edit();
    editor.putString(cacheKey, value);
    editor.apply();
  }

  /**
   * A missing key reads as false, same as a stored false.
   */
  public final boolean getBoolean(String name) {
    return this.preferences.getBoolean(name, false);
  }

  public final void putBoolean(String name, boolean value) {
    SharedPreferences.Editor editor = this.preferences.edit();
    editor.putBoolean(name, value);
    editor.apply();
  }

  /**
   * Gson needs the array class T[]; a one-element array of typeOfItem is created only to obtain
   * it. Returns null, not an empty list, when the key is missing.
   */
  public final <T> ArrayList<T> getList(Class<T> typeOfItem, String name) {
    SharedPreferences preferences = this.preferences;
    T[] list = null;
    String json = preferences.getString(name, null);
    if (json != null) {
      Gson gson = new Gson();
      Object arrayOfT = Array.newInstance(typeOfItem, 1);
      list = (T[]) gson.fromJson(json, ((T[]) arrayOfT).getClass());
    }
    ArrayList<T> arrayList = null;
    if (list != null) {
      arrayList = new ArrayList();
      for (T item : list) {
        arrayList.add(item);
      }
    }
    return arrayList;
  }

  /**
   * Stores the list as a JSON array string under name, the format getList parses back.
   */
  public final <T> void putList(String name, List<T> list) {
    SharedPreferences.Editor editor = this.preferences.edit();
    Gson gson = new Gson();
    String json = gson.toJson(list);
    editor.putString(name, json);
    editor.apply();
  }

  public final void remove(String name) {
    SharedPreferences.Editor editor = this.preferences.edit();
    editor.remove(name);
    editor.apply();
  }
}
