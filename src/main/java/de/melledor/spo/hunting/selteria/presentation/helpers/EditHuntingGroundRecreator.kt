/*
 * Rebuilds a hunting ground model after either its boundary or one of its no-go areas has been
 * edited, copying every other field from the old model. One recreate call stores its inputs in
 * fields and chooses the boundary points by mode. It then keeps only the no-go areas that lie
 * fully inside that boundary and adds the edited or new no-go area if it is valid. Finally it
 * filters points of interest and recomputes both size totals through the area computation helper.
 * Each call overwrites the fields, so they always reflect the most recent call.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundAreaType
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode

class EditHuntingGroundRecreator(mapAreaComputeUtil: MapAreaComputeUtil) :
    IEditHuntingGroundRecreator {
    /**
     * Held through the interface type; recreate uses its computeArea for both the boundary size
     * and the no-go size totals.
     */
    private val mapAreaComputeUtil: IMapAreaComputeUtil = mapAreaComputeUtil
    private var huntingGround: HuntingGroundModel? = null
    private var mode: EditAreaScreenMode = EditAreaScreenMode.EditHuntingGround
    private var editedPoints: ArrayList<HuntingGroundAreaPoint> = arrayListOf()
    private var editedAreaId: Int = -1
    private var points: List<HuntingGroundAreaPoint>? = null
    private var newAreas: ArrayList<HuntingGroundAreaModel>? = null
    private var pois: List<HuntingGroundPoiModel>? = null

    // Recreate hunting ground object for Editing (create new object with old data and new area data)
    override fun recreate(
        oldHuntingGround: HuntingGroundModel,
        editedPoints: ArrayList<HuntingGroundAreaPoint>,
        mode: EditAreaScreenMode,
        editedAreaId: Int
    ): HuntingGroundModel {
        this.mode = mode
        this.editedPoints = editedPoints
        this.huntingGround = oldHuntingGround
        this.editedAreaId = editedAreaId

        // new ground points depends on mode
        this.points = when (this.mode) {
            // Only in this mode do the edited points become the boundary; in every other mode the
            // old sorted boundary is kept unchanged.
            EditAreaScreenMode.EditHuntingGround -> {
                editedPoints
            }
            else -> {
                huntingGround?.sortedPoints?.toList() ?: listOf()
            }
        }

        val groundPoints = points?.map { LatLng(it.latitude, it.longitude) }
        // restore NoGoAreas or edited NoGoArea:
        val newAreas = arrayListOf<HuntingGroundAreaModel>()
        if (groundPoints != null) {
            // restore all previous NoGoAreas
            huntingGround?.areas
                ?.filter { it.id != editedAreaId }
                ?.forEach { restoredArea ->
                    if (restoredArea.sortedPoints.map { LatLng(it.latitude, it.longitude) }
                            .all {
                                // Geodesic containment test: an area with even one vertex outside
                                // the boundary is dropped completely, for example after the
                                // boundary has been shrunk.
                                PolyUtil.containsLocation(
                                    it,
                                    groundPoints,
                                    true
                                )
                            }) {
                        newAreas.add(restoredArea)
                    }
                }
            // restore edited or create new NoGoArea
            val orgArea = huntingGround?.areas?.firstOrNull { it.id == editedAreaId }
            // Needs at least three points to form a polygon. With two or fewer, or with any point
            // outside the boundary, no edited or new area is added.
            if ((this.mode == EditAreaScreenMode.EditNoGoArea || this.mode == EditAreaScreenMode.NewNoGoArea)
                && this.editedPoints.size > 2
            ) {
                // check all area points against the Hunting Ground Field
                if (this.editedPoints.map { LatLng(it.latitude, it.longitude) }
                        .all { PolyUtil.containsLocation(it, groundPoints, true) }) {

                    val editNoGoArea = HuntingGroundAreaModel(
                        type = HuntingGroundAreaType.NoGoArea,
                        points = this.editedPoints,
                    )
                    // New areas (id not above zero) keep the model's default id, while edited
                    // areas keep their existing id.
                    if (editedAreaId > 0)
                        editNoGoArea.id = editedAreaId
                    // Copies the original area's created and modified values so that editing its
                    // shape does not reset them.
                    if (orgArea != null) {
                        editNoGoArea.created = orgArea.created
                        editNoGoArea.modified = orgArea.modified
                    }
                    newAreas.add(editNoGoArea)
                }
            }
        }
        this.newAreas = newAreas

        // recreate Pois list
        this.pois = when (this.mode) {
            // Points of interest are filtered only when the boundary itself changed, and any that
            // fall outside the new boundary are discarded.
            EditAreaScreenMode.EditHuntingGround -> {
                val rp = arrayListOf<HuntingGroundPoiModel>()
                if (groundPoints != null) {
                    huntingGround?.pois?.forEach {
                        if (PolyUtil.containsLocation(
                                LatLng(it.location.latitude, it.location.longitude),
                                groundPoints,
                                true
                            )
                        ) {
                            rp.add(it)
                        }
                    }
                }
                rp
            }
            else -> {
                // For no-go area edits the boundary is unchanged, so all points of interest are
                // carried over as they are.
                huntingGround?.pois?.toList() ?: listOf()
            }
        }

        // Recreate new ground object
        val recreated = HuntingGroundModel(
            id = oldHuntingGround.id,
            created = oldHuntingGround.created,
            modified = oldHuntingGround.modified,
            name = oldHuntingGround.name,
            isFavourite = oldHuntingGround.isFavourite,
            groundSizeTotal = when (this.mode) {
                // The total size is recomputed from the new boundary only in this mode; otherwise
                // the old stored total is reused, or 0.0 if there is none.
                EditAreaScreenMode.EditHuntingGround -> mapAreaComputeUtil.computeArea(
                    this.points?.map {
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                    } ?: listOf())
                else -> huntingGround?.groundSizeTotal ?: 0.0
            },
            noGoSizeTotal = this.newAreas?.sumOf {
                // The sum covers only the areas that were kept. For example, surviving areas of
                // 100 and 250 give 350, in the units computeArea returns.
                mapAreaComputeUtil.computeArea(it.sortedPoints.map { p -> LatLng(p.latitude, p.longitude) })
            } ?: 0.0,
            notes = oldHuntingGround.notes,
            images = oldHuntingGround.images,
            diaryFeed = oldHuntingGround.diaryFeed,
            pois = this.pois ?: arrayListOf(),
            points = this.points ?: arrayListOf(),
            areas = this.newAreas ?: arrayListOf(),
            fiters = oldHuntingGround.fiters,
            members = oldHuntingGround.members,
            owner = oldHuntingGround.owner,
            isOwnGround = oldHuntingGround.isOwnGround,
            isShared = oldHuntingGround.isShared
        )

        return recreated
    }
}
