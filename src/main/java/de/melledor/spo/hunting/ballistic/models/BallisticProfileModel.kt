/*
 * Holds one ballistic profile as a mutable data class implementing IBallisticProfileModel. It
 * gathers scope, ammunition, weather, ballistic-coefficient parameters, images, groups and sharing
 * and social state. The primary constructor gives every field a default, and the secondary
 * constructor starts from those defaults and copies a source profile over them field by field.
 * Derived getters read the ammunition and scope to give caliber and producer names, bullet weight
 * in grams and the profile type.
 */
package de.melledor.spo.hunting.ballistic.models

import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BallisticAmmunitionModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticProfileType
import de.melledor.spo.hunting.ballistic.models.constants.BallisticScopeType
import de.melledor.spo.hunting.ballistic.models.riflescopes.IBallisticRiflescope
import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberModel
import org.joda.time.DateTime

/**
 * isOwn is the only read-only property, so it can be set only at construction; every other
 * property can be reassigned later. As a data class, equality and copy() cover all of these
 * constructor properties.
 */
data class BallisticProfileModel(
    override var id: Long? = null,
    override var name: String = "",
    override var scope: IBallisticRiflescope? = null,
    override var ammunition: BallisticAmmunitionModel? = null,
    override var weather: BallisticWeatherModel? = null,
    override var coefficiencyModel: BCV0ParameterModel? = null,
    override var bcValue: Double = 0.0,
    override var initialSpeed: Double = 0.0,
    override var created: DateTime = DateTime.now(),
    override var modified: DateTime = DateTime.now(),
    override var images: List<BallisticImageModel>? = ArrayList(),
    override var imagesTitle: String? = null,
    override var isFavorite: Boolean? = null,
    override var groups: MutableList<BallisticGroupModel> = ArrayList(),
    override var products: IBallisticProductsModel? = null,
    override var owner: UserInfoModel? = null,
    override val isOwn: Boolean = true,
    override var isShared: Boolean = false,
    override var members: List<SharingMemberModel> = emptyList(),
    override var isLiked: Boolean? = null,
    override var comments: List<NewsCommentModel> = emptyList()
) : IBallisticProfileModel {

    // Copies another profile, replacing weather, favourite flag and groups; isOwn is taken from the source.
    constructor(model: IBallisticProfileModel, weather: BallisticWeatherModel? = model.weather,
                isFavorite: Boolean? = model.isFavorite,
                groups: MutableList<BallisticGroupModel>? = model.groups)
            : this(isOwn = model.isOwn) {
        // Every field but isOwn starts at its default and is overwritten here. A property added to
        // the primary constructor needs a matching assignment here, or copies silently keep its
        // default.
        this.id = model.id
        this.name = model.name
        this.scope = model.scope
        this.ammunition = model.ammunition
        this.weather = weather
        this.coefficiencyModel = model.coefficiencyModel
        this.bcValue = model.bcValue
        this.initialSpeed = model.initialSpeed
        this.created = model.created
        this.modified = model.modified
        // A null image list on the source becomes a new empty list, so a copied profile never
        // holds null images.
        this.images = model.images ?: ArrayList()
        this.imagesTitle = model.imagesTitle
        this.isFavorite = isFavorite
        // Passing null for groups, or copying a source whose groups are null, yields an empty
        // mutable list.
        this.groups = groups ?: ArrayList()
        this.products = model.products
        this.owner = model.owner
        this.isShared = model.isShared
        this.members = model.members
        this.isLiked = model.isLiked
        this.comments = model.comments
    }

    /**
     * Yields an empty string when either the ammunition or its caliber is null.
     */
    override val ammoCaliberName: String get() = ammunition?.caliber?.name ?: ""

    override val ammoProducerName: String get() = ammunition?.producer?.name ?: ""

    /**
     * Unlike the name getters, this throws when ammunition is null, so it should only be read once
     * ammunition is set.
     */
    override val ammoWeight: Measurement<UnitWeight> get() =
        Measurement(ammunition!!.bulletWeight, UnitWeight.Grams)

    /**
     * A missing scope and any non-Melledor scope both yield Tables.
     */
    override val type: BallisticProfileType get() = scope?.let { scope ->
        if (scope.type == BallisticScopeType.MelledorScope) {
            // ASV takes precedence over a reticle, so a Melledor scope that has both is typed Asv. A
            // Melledor scope with neither falls back to Tables.
            when {
                scope.asv != null -> BallisticProfileType.Asv
                scope.reticle != null -> BallisticProfileType.Reticle
                else -> BallisticProfileType.Tables
            }
        } else {
            // A scope of another type gives Tables even when it has an ASV or a reticle, because
            // those are checked only for Melledor scopes.
            BallisticProfileType.Tables
        }
    } ?: BallisticProfileType.Tables
}
