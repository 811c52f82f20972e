/*
 * Stores each setting in SharedPreferences as a Gson JSON string under the setting's key, and
 * reads it back by parsing that JSON into a class the caller supplies. Saving and removing change
 * the preferences first. They then return a jdeferred promise that is already resolved, and its
 * then callback calls onSettingChanged. All reads and writes go through the preferences held by
 * the injected PreferenceHelper.
 */
package de.melledor.spo.hunting.shared.providers.settings.shared;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel;
import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import java.util.ArrayList;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class SettingsProvider implements ISettingsProvider {

    @Override
    public final Promise saveSetting(final PreferenceSettingModel setting, @NonNull Object value) {
        String key = setting.getKey();
        // A null value writes nothing, but the promise below still resolves with null and the
        // change hook still runs.
        if (value != null) {
            SharedPreferences.Editor editor = this.preferenceHelper.preferences.edit();
            // Serialising to JSON lets any value type share one string slot; getSetting reverses
            // this with the class it is given.
            editor.putString(key, new Gson().toJson(value));
            // apply commits to disk in the background, while the in-memory preferences show the
            // new value at once.
            editor.apply();
        }
        // The deferred is resolved before then is attached, so the callback runs at once on the
        // calling thread.
        return new DeferredObject<>()
                .resolve(value)
                .then((r) -> {
                    onSettingChanged(setting);
                });
    }

    @Override
    public final Promise removeSetting(final PreferenceSettingModel setting) {
        this.preferenceHelper.remove(setting.getKey());
        return new DeferredObject<>()
                .resolve(null)
                .then((r) -> {
                    onSettingChanged(setting);
                });
    }

    public final PreferenceHelper preferenceHelper;

    public SettingsProvider(PreferenceHelper pref) {
        this.preferenceHelper = pref;
    }

    @Override
    @Nullable
    public final Object getSetting(Class clazz, String key) {
        Object value = null;
        // The contains check lets a missing key return null without any parsing.
        if (this.preferenceHelper.preferences.contains(key)) {
            String json = this.preferenceHelper.preferences.getString(key, null);
            if (json != null) {
                value = new Gson().fromJson(json, clazz);
            }
        }
        return value;
    }

    @Override
    public final ArrayList getSettingList(Class clazz, String key) {
        // A missing key gives null rather than an empty list.
        return this.preferenceHelper.preferences.contains(key) ? this.preferenceHelper.getList(clazz, key) : null;
    }

    private static void onSettingChanged(PreferenceSettingModel setting) {

    }
}
