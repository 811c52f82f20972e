/*
 * Stores the ids of geofenced hunting grounds as a list in a preference setting and changes that
 * list by loading it, editing it and saving it back. Each change saves through the settings
 * provider and turns the save promise into a Single<Unit> using the io and main-thread schedulers.
 * The geofences getter returns a fresh copy of the stored list.
 */
package de.melledor.spo.hunting.shared.providers

import android.annotation.SuppressLint
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel
import de.melledor.spo.hunting.domain.providers.ISettingsProvider
import de.melledor.spo.hunting.domain.settings.BaseSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelteRiaGeofencingProvider(provider: ISettingsProvider) : BaseSettings(provider), ISelteRiaGeofencingProvider {
    /**
     * This is the key under which the id list is stored, with an empty list as its default value.
     */
    val selteRia = PreferenceSettingModel<List<Long>>("huntingapp:geofencing.hunting_grounds", ArrayList<Long>())

    override fun startGeofencing(): Single<Unit> {
        // Saves an empty list, so every stored id is cleared, and thenMap drops the save result so
        // the Single emits Unit.
        val promise = this.provider.saveSetting(this.selteRia, ArrayList<Long>()).thenMap { }

        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun removeGeofence(geofenceId: Long): Single<Unit> {
        // The list is loaded and edited when the method is called, before anyone subscribes to the
        // returned Single, and removing an absent id saves the list unchanged.
        val grounds = loadListSetting(this.selteRia, Long::class.javaObjectType)
        grounds.removeAll { it.toLong() == geofenceId }

        val promise = this.provider.saveSetting(this.selteRia, grounds).thenMap { }

        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    @SuppressLint("UseValueOf")
    override fun addGeofence(geofenceId: Long): Single<Unit> {
        val grounds = loadListSetting(this.selteRia, Long::class.javaObjectType)

        // Drop any existing entry first so the id is stored only once
        grounds.removeAll { it.toLong() == geofenceId }
        // Adding an id that is already stored moves it to the end: a stored [5, 3] with
        // addGeofence(5) becomes [3, 5].
        grounds.add(geofenceId)

        val promise = this.provider.saveSetting(this.selteRia, grounds).thenMap { }

        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override val geofences: ArrayList<Long> get() {
        val grounds = loadListSetting(this.selteRia, Long::class.javaObjectType)
        return grounds.mapTo(ArrayList(grounds.size)) { it.toLong() }
    }
}
