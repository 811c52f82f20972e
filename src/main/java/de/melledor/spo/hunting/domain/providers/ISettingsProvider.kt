package de.melledor.spo.hunting.domain.providers

import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel
import org.jdeferred.Promise
import java.util.ArrayList

/**
 * Stores settings under the keys of their PreferenceSettingModels.
 */
interface ISettingsProvider {
    /** A null value stores nothing. */
    fun saveSetting(setting: PreferenceSettingModel<*>, value: Any?): Promise<Any?, Throwable, Int>

    fun removeSetting(setting: PreferenceSettingModel<*>): Promise<Any?, Throwable, Int>

    /** The stored value, or null when the key is absent. */
    fun <T> getSetting(clazz: Class<T>, key: String): T?

    /** The stored list, or null when the key is absent. */
    fun <T> getSettingList(clazz: Class<T>, key: String): ArrayList<T>?
}
