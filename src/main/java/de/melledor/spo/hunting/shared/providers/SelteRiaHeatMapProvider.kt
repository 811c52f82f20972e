/*
 * Stores a list of hunting-ground ids for heat maps in a preference setting and changes it by
 * loading the list, editing it and saving it back. Saves go through the settings provider and come
 * back as a Single<Unit> built with the io and main-thread schedulers.
 */
package de.melledor.spo.hunting.shared.providers

import android.annotation.SuppressLint
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel
import de.melledor.spo.hunting.domain.providers.ISettingsProvider
import de.melledor.spo.hunting.domain.settings.BaseSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaHeatMapProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelteRiaHeatMapProvider(provider: ISettingsProvider) : BaseSettings(provider), ISelteRiaHeatMapProvider {
    val selteRia = PreferenceSettingModel<List<Long>>("huntingapp:heatmaps.hunting_grounds", ArrayList<Long>())

    override fun removeHeatMap(id: Long): Single<Unit> {
        // Loading and editing happen when the method is called, before anyone subscribes to the
        // returned Single.
        val grounds = loadListSetting(this.selteRia, Long::class.javaObjectType)
        grounds.removeAll { it.toLong() == id }

        val promise = this.provider.saveSetting(this.selteRia, grounds).thenMap { }
        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    @SuppressLint("UseValueOf")
    override fun loadHeatMap(id: Long): Single<Unit> {
        val grounds = loadListSetting(this.selteRia, Long::class.javaObjectType)

        // Drop any existing entry first so the id is stored only once
        grounds.removeAll { it.toLong() == id }
        // Adding an id that is already stored moves it to the end: a stored [4, 9] with
        // loadHeatMap(4) saves [9, 4].
        grounds.add(id)

        val promise = this.provider.saveSetting(this.selteRia, grounds).thenMap { }
        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override val heatMapPoints: ArrayList<Long> get() {
        val grounds = loadListSetting(this.selteRia, Long::class.javaObjectType)
        // Each element is converted with toLong into a new list, so editing the result does not
        // touch the stored setting unless it is saved back.
        return grounds.mapTo(ArrayList(grounds.size)) { it.toLong() }
    }
}
