/*
 * Holds one runtime type adapter factory per hunting ground model, created on first access of the
 * object, with each class labelled by its simple class name. The first four factories each
 * register only their own base class, so each knows a single label. The searchable factory instead
 * binds an interface to a different class.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

object HuntingGroundGsonFactory {
    val groundAdapterFactory = RuntimeTypeAdapterFactory.of(HuntingGroundModel::class.java)
        .registerSubtype(HuntingGroundModel::class.java, HuntingGroundModel::class.java.simpleName)

    /**
     * HuntingGroundDiaryModel is also registered in DiaryEntryGsonFactory.entryAdapterFactory
     * under this same label, there as an IDiaryEntryModel.
     */
    val diaryAdapterFactory = RuntimeTypeAdapterFactory.of(HuntingGroundDiaryModel::class.java)
        .registerSubtype(HuntingGroundDiaryModel::class.java, HuntingGroundDiaryModel::class.java.simpleName)

    val geoPointAdapterFactory = RuntimeTypeAdapterFactory.of(GeoPointModel::class.java)
        .registerSubtype(GeoPointModel::class.java, GeoPointModel::class.java.simpleName)

    val areaAdapterFactory = RuntimeTypeAdapterFactory.of(HuntingGroundAreaModel::class.java)
        .registerSubtype(HuntingGroundAreaModel::class.java, HuntingGroundAreaModel::class.java.simpleName)

    /** The ground picked in SelteRiaSearchActivity, written as the ISearchable it is handed on as. */
    val searchableAdapterFactory = RuntimeTypeAdapterFactory.of(ISearchable::class.java)
        .registerSubtype(DiaryHuntingGroundModel::class.java, DiaryHuntingGroundModel::class.java.simpleName)
}
