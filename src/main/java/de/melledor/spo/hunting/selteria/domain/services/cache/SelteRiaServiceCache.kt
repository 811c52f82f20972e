/*
 * Implements the ground cache on top of a ground store and an image store. Nested items are edited
 * copy-on-write: each upsert or remove copies the ground's list, changes it, and saves a new
 * ground copy through updateGround with the dirty flag false. Items not yet in a list get a
 * negative id derived from the current epoch milliseconds, which keeps them apart from any
 * non-negative ids. Upload images are tagged with their owning id and saved to the image store
 * when a ground is added or images are attached.
 */
package de.melledor.spo.hunting.selteria.domain.services.cache

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundAreaApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundDiaryApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMemberApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMessageApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundPoiApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaImageCache
import de.melledor.spo.hunting.shared.extensions.millisOfEpochTime
import de.melledor.spo.hunting.shared.models.image.IImageModel
import org.joda.time.DateTime

class SelteRiaServiceCache(
    private val groundCache: ISelteRiaCache,
    private val imageCache: ISelteRiaImageCache
) : ISelteRiaServiceCache {
    override fun getGround(id: Long) = groundCache.getGroundById(id)

    override fun getAllGrounds() = groundCache.getGrounds().filterNotNull()

    /**
     * Grounds whose isOwnGround is null match neither true nor false. They survive both of those
     * branches and are removed only when ownership is null.
     */
    override fun removeByOwnership(ownership: Boolean?) {
        when (ownership) {
            true -> groundCache.getGrounds().filterNotNull().filter { it.isOwnGround == true }
                .forEach(groundCache::removeHuntingGround)
            false -> groundCache.getGrounds().filterNotNull().filter { it.isOwnGround == false }
                .forEach(groundCache::removeHuntingGround)
            else -> groundCache.clear()
        }
    }

    override fun upsertMessage(
        huntingGround: HuntingGroundApiModel,
        message: HuntingGroundMessageApiModel
    ) {
        // A null message list starts empty, so the first message is appended rather than dropped.
        val huntingGroundMessages = huntingGround.messages?.toMutableList() ?: mutableListOf()
        val index = huntingGroundMessages?.indexOfFirst { it.id == message.id }
        // An id that is not found gives -1 and takes the insert branch. For example, at 1000 ms
        // since the epoch the new message id becomes -1000. The incoming id is discarded on
        // insert.
        if (index ?: -1 < 0) {
            // New entries get a negative, time-based id
            huntingGroundMessages?.add(
                message.copy(id = 0 - DateTime.now().millisOfEpochTime)
            )
        } else {
            huntingGroundMessages?.set(index!!, message)
        }
        updateGround(huntingGround.copy(messages = huntingGroundMessages), false)
    }

    override fun addGround(huntingGround: HuntingGroundApiModel) {
        huntingGround.images.let {
            linkUploadImages(huntingGround.id, it)
        }
        // Images are linked before the ground is stored, and a newly added ground is always stored
        // with the dirty flag true.
        groundCache.storeHuntingGroundFlagged(huntingGround, true)
    }

    override fun removeMessage(messageId: Long, huntingGround: HuntingGroundApiModel) {
        // Unlike removePoi, a null message list stays null in the saved copy.
        val huntingGroundMessages = huntingGround.messages?.toMutableList()
        huntingGroundMessages?.removeAll { it.id == messageId }
        updateGround(huntingGround.copy(messages = huntingGroundMessages), false)
    }

    override fun storeGrounds(grounds: List<HuntingGroundApiModel>, dirty: Boolean) {
        groundCache.saveBatch(grounds, dirty)
    }

    override fun updateGround(huntingGround: HuntingGroundApiModel, dirty: Boolean) {
        groundCache.storeHuntingGroundFlagged(huntingGround, dirty)
    }

    override fun deleteGround(huntingGround: HuntingGroundApiModel) {
        imageCache.deleteImagesForGround(huntingGround)
        groundCache.removeHuntingGround(huntingGround)
    }

    override fun attachImages(entryId: Long, images: List<HuntingGroundImageModel>?) {
        linkUploadImages(entryId, images)
    }

    override fun upsertPoi(huntingGround: HuntingGroundApiModel, poi: HuntingGroundPoiApiModel) {
        val huntingGroundPois = huntingGround.pois?.toMutableList() ?: mutableListOf()
        // This follows the same upsert pattern as messages: a miss appends a copy with a negative
        // time-based id, and a hit replaces the entry in place.
        val index = huntingGroundPois.indexOfFirst { it.id == poi.id }
        if (index < 0) {
            huntingGroundPois.add(poi.copy(id = 0 - DateTime.now().millisOfEpochTime))
        } else {
            huntingGroundPois[index] = poi
        }
        updateGround(huntingGround.copy(pois = huntingGroundPois), false)
    }

    override fun upsertDiaryEntry(
        huntingGround: HuntingGroundApiModel,
        diaryEntry: HuntingGroundDiaryApiModel
    ) {
        val diaryEntries = huntingGround.diaryEntries.toMutableList()
        val index = diaryEntries.indexOfFirst { it.id == diaryEntry.id }
        if (index < 0) {
            diaryEntries.add(diaryEntry.copy(id = 0 - DateTime.now().millisOfEpochTime))
        } else {
            diaryEntries[index] = diaryEntry
        }
        updateGround(huntingGround.copy(diaryEntries = diaryEntries), false)
    }

    override fun upsertArea(huntingGround: HuntingGroundApiModel, area: HuntingGroundAreaApiModel) {
        val areas = huntingGround.areas.toMutableList()
        val index = areas.indexOfFirst { it.id == area.id }
        if (index < 0) {
            // The modulo keeps the value below Int.MAX_VALUE, so subtracting it from -1 always
            // yields an Int in -Int.MAX_VALUE..-1. For example, 2147483650 ms gives 3, so the id
            // is -4.
            areas.add(area.copy(id = (0 - 1 - DateTime.now().millisOfEpochTime % Int.MAX_VALUE).toInt()))
        } else {
            areas[index] = area
        }
        updateGround(huntingGround.copy(areas = areas), false)
    }

    override fun removeDiaryEntry(entryId: Long, huntingGround: HuntingGroundApiModel) {
        updateGround(huntingGround.copy(diaryEntries = huntingGround.diaryEntries.filter { it.id != entryId }), false)
    }

    override fun updateMembers(
        huntingGround: HuntingGroundApiModel,
        members: List<HuntingGroundMemberApiModel>
    ) {
        // Members without an inner member object contribute no id.
        val memberIds = members.mapNotNull { it.member?.id }
        // A diary entry is kept when its owner id is missing, belongs to a listed member, or
        // matches the ground owner's id. The ground counts as shared exactly when the member list
        // is non-empty.
        updateGround(
            huntingGround.copy(
                diaryEntries = huntingGround.diaryEntries.filter { model ->
                    memberIds.contains(model.owner?.id ?: return@filter true)
                        || model.owner?.id == huntingGround.owner?.id
                },
                members = members,
                isShared = members.isNotEmpty()
            ),
            false
        )
    }

    override fun removeArea(huntingGround: HuntingGroundApiModel, areaId: Int) {
        val areas = huntingGround.areas.toMutableList()
        areas.removeAll { it.id == areaId }
        updateGround(huntingGround.copy(areas = areas), false)
    }

    override fun putGround(huntingGround: HuntingGroundApiModel, dirty: Boolean) {
        // Rewrites the whole cached list. Null entries are dropped, the ground replaces the entry
        // with the same id or is appended, and the full list is saved with the given dirty flag.
        val grounds = groundCache.getGrounds().filterNotNull().toMutableList()
        val index = grounds.indexOfFirst { it.id == huntingGround.id }
        if (index < 0) {
            grounds.add(huntingGround)
        } else {
            grounds[index] = huntingGround
        }
        groundCache.saveBatch(grounds, dirty)
    }

    override fun removePoi(poiId: Long, huntingGround: HuntingGroundApiModel) {
        val pois = huntingGround.pois?.toMutableList()
        pois?.removeAll { it.id == poiId }
        // A null POI list is saved as an empty list.
        updateGround(huntingGround.copy(pois = pois ?: emptyList()), false)
    }

    // Tags pending upload images with their entry id and stores them in the image cache
    private fun linkUploadImages(entryId: Long, images: List<IImageModel>?) {
        // Only upload-image instances are kept, and each is mutated in place with the entry id.
        // The image store is called only when at least one remains, and a null list does nothing.
        images?.filterIsInstance<HuntingGroundUploadImageModel>()
            ?.map { it.apply { this.entryId = entryId } }
            ?.apply { if (isNotEmpty()) imageCache.storeAll(this) }
    }
}
