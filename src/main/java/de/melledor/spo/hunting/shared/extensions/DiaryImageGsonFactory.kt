/*
 * Registers DiaryImageModel itself and DiaryUploadMediaModel under one factory keyed on
 * DiaryImageModel. Each is labelled by its simple class name, so the two classes carry distinct
 * labels.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory

object DiaryImageGsonFactory {
    val imageAdapterFactory = RuntimeTypeAdapterFactory.of(DiaryImageModel::class.java)
        .registerSubtype(DiaryImageModel::class.java, DiaryImageModel::class.java.simpleName)
        .registerSubtype(DiaryUploadMediaModel::class.java, DiaryUploadMediaModel::class.java.simpleName)
}
