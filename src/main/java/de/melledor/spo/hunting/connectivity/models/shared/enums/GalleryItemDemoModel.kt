package de.melledor.spo.hunting.connectivity.models.shared.enums

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel

/**
 * The pictures that a gallery shows in demo mode. Each becomes a media entry whose url holds the
 * drawable id as text, which the gallery loads as a resource (GalleryItemSource.LocalDemo).
 */
enum class GalleryItemDemoModel(val drawableRes: Int) {
    Demo1(R.drawable.background_mk3),
    Demo2(R.drawable.background_gf2),
    Demo3(R.drawable.background_mk1),
    Demo4(R.drawable.background_gf3),
    Demo5(R.drawable.background_mk2),
    Demo6(R.drawable.background_victory_rf);

    fun toMediaModel(): MediaModel = MediaModel().apply {
        modelID = name
        url = drawableRes.toString()
        fileName = name
        type = MediaTypeApiModel.Image
    }

    companion object {
        fun toList(): List<MediaModel> = values().map { it.toMediaModel() }
    }
}
