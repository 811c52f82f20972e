/*
 * Builds one runtime type adapter factory for each diary model interface, binding it to the
 * concrete classes that may stand behind it. Each class is registered with its simple class name
 * as its label, so renaming a class changes its label string. The factories are created once, when
 * the object is first accessed, and are shared as read-only properties.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryProductModel
import de.melledor.spo.hunting.diary.models.DiaryShotModel
import de.melledor.spo.hunting.diary.models.DiaryWeatherModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.IDiaryProductModel
import de.melledor.spo.hunting.diary.models.IDiaryShotModel
import de.melledor.spo.hunting.diary.models.IDiaryWeatherModel
import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel

object DiaryEntryGsonFactory {
    /**
     * Two implementations share this interface. HuntingGroundDiaryModel gets the same label here
     * as in HuntingGroundGsonFactory.diaryAdapterFactory.
     */
    val entryAdapterFactory = RuntimeTypeAdapterFactory.of(IDiaryEntryModel::class.java)
        .registerSubtype(DiaryEntryModel::class.java, DiaryEntryModel::class.java.simpleName)
        .registerSubtype(HuntingGroundDiaryModel::class.java, HuntingGroundDiaryModel::class.java.simpleName)

    val shotAdapterFactory = RuntimeTypeAdapterFactory.of(IDiaryShotModel::class.java)
        .registerSubtype(DiaryShotModel::class.java, DiaryShotModel::class.java.simpleName)

    val weatherAdapterFactory = RuntimeTypeAdapterFactory.of(IDiaryWeatherModel::class.java)
        .registerSubtype(DiaryWeatherModel::class.java, DiaryWeatherModel::class.java.simpleName)

    val productAdapterFactory = RuntimeTypeAdapterFactory.of(IDiaryProductModel::class.java)
        .registerSubtype(DiaryProductModel::class.java, DiaryProductModel::class.java.simpleName)
}
