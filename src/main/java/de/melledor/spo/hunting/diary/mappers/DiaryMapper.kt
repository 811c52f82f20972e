/*
 * Converts diary entries in both directions between the network shape, DiaryApiModel, and the
 * app's domain entry model, handing nested products, POIs, users and comments to other mappers.
 * toEntryModel fills gaps in server data with defaults such as the current time, empty lists,
 * empty strings and false, so most of the domain fields are non-null. toApiModel builds a fresh
 * DiaryApiModel from any IDiaryEntryModel but assigns only part of its fields. The object keeps no
 * state, and each call creates its own SelteRiaMapper for POI conversion.
 */
package de.melledor.spo.hunting.diary.mappers

import at.melledor.ballistik_czso.consts.BallisticBC
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.diary.models.DiaryAnimalModel
import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.DiaryPositionModel
import de.melledor.spo.hunting.diary.models.DiaryProductModel
import de.melledor.spo.hunting.diary.models.DiaryProfileModel
import de.melledor.spo.hunting.diary.models.DiaryShotModel
import de.melledor.spo.hunting.diary.models.DiaryWeatherModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupsApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryHuntingGroundApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryProfileApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryShotApiModel
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.news.mappers.NewsMapper
import de.melledor.spo.hunting.products.MyProductsMapper
import de.melledor.spo.hunting.products.models.api.MyProductsApiModel
import de.melledor.spo.hunting.shared.common.units.UnitTemperature
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import org.joda.time.DateTime

object DiaryMapper {

    /**
     * Missing created or modified timestamps become the moment of mapping, so two calls on the
     * same data can yield different times.
     */
    fun toEntryModel(apiData: DiaryApiModel): DiaryEntryModel {
        // The ammunition profile resolves gType through BallisticBC.getByApiValue, and a missing
        // gType or a null lookup falls back to G1; a null profileName becomes an empty string.
        // Each LatLng is built only when both its latitude and longitude are present, e.g. a
        // shooterLatitude of 47.1 with a null shooterLongitude gives a null shooterLatLng. Images
        // come from the animal model, and product items whose mapping returns null are dropped by
        // mapNotNull.
        return DiaryEntryModel(
            id = apiData.id,
            created = apiData.created ?: DateTime.now(),
            modified = apiData.modified ?: DateTime.now(),
            animal = apiData.animalModel ?: DiaryAnimalModel(),
            shot = apiData.shotModel?.let {
                // Copies the six shot fields in order; a null shotModel leaves shot null.
                DiaryShotModel(
                    it.distance,
                    it.escapeDistance,
                    it.hitzone,
                    it.weapon,
                    it.ammunition,
                    it.scope
                )
            },
            weather = apiData.weatherModel,
            ammunitionProfile = apiData.profileModel?.let { p ->
                DiaryProfileModel(
                    p.profileId, p.profileName ?: "",
                    p.scopeId, p.manufacturerId, p.caliberId, p.bulletId,
                    p.ammunitionType, p.gType?.let { BallisticBC.getByApiValue(it) } ?: BallisticBC.G1,
                    p.scopeName, p.manufacturerName, p.caliberName, p.bulletName,
                    p.bulletWeight, p.bulletVelocity, p.bulletV1, p.bulletDistance1,
                    p.bulletV2, p.bulletDistance2,
                    p.bulletCoefficient,
                    p.sightInRange, p.sightHeight
                )
            },
            date = apiData.entryDate,
            type = apiData.entryType,
            images = apiData.animalModel?.images ?: listOf(),
            shooterLatLng = apiData.positionModel?.shooterLatitude?.let { shooterLat ->
                apiData.positionModel?.shooterLongitude?.let { shooterLon ->
                    LatLng(
                        shooterLat.toDouble(),
                        shooterLon.toDouble()
                    )
                }
            },
            targetLatLng = apiData.positionModel?.targetLatitude?.let { targetLat ->
                apiData.positionModel?.targetLongitude?.let { targetLon ->
                    LatLng(
                        targetLat.toDouble(),
                        targetLon.toDouble()
                    )
                }
            },
            huntingType = apiData.huntingType,
            syncId = apiData.syncId,
            myProducts = DiaryProductModel(
                apiData.products?.rifle?.let { MyProductsMapper.productInfoFromApi(it) },
                apiData.products?.items?.mapNotNull { MyProductsMapper.productInfoFromApi(it) } ?: listOf()
            ),
            isFavorite = apiData.isFavorite,
            groups = apiData.groups?.items?.map {
                // Each group keeps its id, name and timestamps; a missing groups object or items
                // list yields an empty list.
                DiaryGroupModel(it.id, it.name, it.created, it.modified)
            } ?: listOf(),
            notes = apiData.notes ?: "",
            huntingGround = apiData.huntingGround?.let {
                // The POI count comes from pois.size, and points are sorted ascending by their
                // order field, with missing points giving an empty list. The POIs themselves are
                // mapped separately into huntingGroundPois by a new SelteRiaMapper.
                DiaryHuntingGroundModel(it.id, it.name, it.pois.size,
                    it.points?.sortedBy { it.order } ?: emptyList())
            },
            huntingGroundPois = SelteRiaMapper().let { mapper ->
                apiData.huntingGround?.pois?.map { mapper.toDomainPoi(it) }
            } ?: listOf(),
            owner = apiData.owner?.let { UserInfoMapper.toUserInfoModel(it) },
            isOwn = apiData.isOwn ?: false,
            isShared = apiData.isShared ?: false,
            members = UserInfoMapper.toSharingMemberModels(apiData.members) ?: listOf(),
            isLiked = apiData.isLiked ?: false,
            comments = apiData.comments?.map { NewsMapper.mapComment(it, UserInfoMapper) } ?: listOf()
        )
    }

    /**
     * Leaves syncId, owner, isShared, members, isLiked and comments unassigned, so they keep
     * whatever DiaryApiModel initialises them to.
     */
    fun toApiModel(model: IDiaryEntryModel): DiaryApiModel =
        DiaryApiModel().apply {
            this.id = model.id
            this.entryDate = model.date
            this.created = model.created
            this.modified = model.modified
            this.entryType = model.type
            // apply returns the same animal object, so stamping the entryId below also changes the
            // caller's model, not just the outgoing request.
            this.animalModel = model.animal.apply {
                this.images?.forEach {
                    // Ties every image to this entry's id.
                    it.entryId = model.id
                }
            }
            // A position model is always sent, even when both coordinates are null.
            this.positionModel = DiaryPositionModel(
                model.shooterLatLng,
                model.targetLatLng,
            )
            this.shotModel = model.shot?.let {
                DiaryShotApiModel(
                    it.distance,
                    it.escapeDistance,
                    it.hitzone,
                    it.weapon,
                    it.ammunition,
                    it.scope
                )
            }
            this.weatherModel = model.weather?.let { w ->
                DiaryWeatherModel().apply {
                    date = w.date
                    location = w.location
                    // Temperature is converted to Celsius and only the number is sent, so the unit
                    // is implied by convention.
                    temperature = w.temperature?.convertTo(UnitTemperature.Celsius)?.value
                    wind = w.wind
                    humidity = w.humidity
                    airPressure = w.airPressure
                    sun = w.sun
                    moon = w.moon
                    // The weather code is sent as text; a null code stays null.
                    weatherCode = w.weatherCode?.toString()
                }
            }
            // gType goes out as its apiValue, the form toEntryModel resolves with getByApiValue.
            this.profileModel = model.ammunitionProfile?.let { p ->
                DiaryProfileApiModel(
                    p.id, p.scopeId, p.manufacturerId, p.caliberId, p.bulletId,
                    p.ammunitionType, p.gType.apiValue, p.name,
                    p.scopeName, p.manufacturerName, p.caliberName, p.bulletName,
                    p.bulletWeight, p.bulletVelocity, p.bulletV1, p.bulletDistance1,
                    p.bulletV2, p.bulletDistance2,
                    p.bulletCoefficient,
                    p.sightInRange, p.sightHeight
                )
            }
            this.huntingType = model.huntingType
            val products = model.myProducts
            // A products object is always sent; items are copied into an ArrayList, and a missing
            // rifle stays null.
            this.products = MyProductsApiModel().apply {
                this.rifle = products.rifle?.let { MyProductsMapper.productInfoToApi(it) }
                this.items = ArrayList(products.items.map { MyProductsMapper.productInfoToApi(it) })
            }
            this.isFavorite = model.isFavorite
            // Groups are always sent, wrapped in DiaryGroupsApiModel, as an empty list when the
            // entry has none.
            this.groups = DiaryGroupsApiModel(ArrayList(model.groups.map { g ->
                DiaryGroupApiModel().apply {
                    this.id = g.id
                    this.name = g.name
                    this.created = g.created
                    this.modified = g.modified
                }
            }))
            this.notes = model.notes
            // POIs are taken from model.huntingGroundPois rather than the hunting ground model,
            // and a null list is sent as empty.
            this.huntingGround = model.huntingGround?.let { hg ->
                DiaryHuntingGroundApiModel(hg.id, hg.name,
                    SelteRiaMapper().let { mapper ->
                        model.huntingGroundPois?.map { mapper.toApiPoi(it) }
                    } ?: listOf(),
                    hg.points)
            }
            // isOwn is the only sharing flag written back.
            this.isOwn = model.isOwn
        }
}
