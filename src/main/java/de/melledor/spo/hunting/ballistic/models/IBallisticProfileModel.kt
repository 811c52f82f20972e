/*
 * Describes a ballistic profile for display and sharing, extending the profile info and sharing
 * entry contracts with read-only data about the rifle setup, images and conditions. Only the
 * groups list lets callers change its contents, and many of the other properties may be null.
 */
package de.melledor.spo.hunting.ballistic.models

import androidx.annotation.Keep
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BallisticAmmunitionModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.IBallisticRiflescope
import de.melledor.spo.hunting.dashboard.models.IBallisticProfileInfoModel
import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel
import org.joda.time.DateTime

@Keep
interface IBallisticProfileModel: IBallisticProfileInfoModel, ISharingEntryModel {


	// region - Public properties -

	val created: DateTime

	val modified: DateTime
	val initialSpeed: Double

	val scope: IBallisticRiflescope?
	val ammunition: BallisticAmmunitionModel?
	val images: List<BallisticImageModel>?
	val imagesTitle: String?
	val bcValue: Double
	val coefficiencyModel: BCV0ParameterModel?
	val products: IBallisticProductsModel?
	val weather: BallisticWeatherModel?
	val groups: MutableList<BallisticGroupModel>
	/**
	 * Nullable, so an unknown favourite state stays distinct from false.
	 */
	val isFavorite: Boolean?

	// endregion
}
