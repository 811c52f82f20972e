/*
 * Converts ballistic profiles in both directions between the app's domain models and the API
 * models exchanged with the server. toApiModel flattens a profile's scope, ammunition,
 * coefficients, weather, images, groups, products and sharing data into a BallisticApiModel.
 * toProfileModel rebuilds a BallisticProfileModel from such a model, using the
 * IBallisticDataProvider to look up Melledor riflescope data by id. toCoefficientModel and
 * toParameterModel are the paired conversions for the coefficient parameters, and each direction
 * calls one of them. The object keeps no state, so the methods can be called in any order.
 */
package de.melledor.spo.hunting.ballistic.mappers

import at.melledor.ballistik_czso.common.MoaAkaDropClickName
import at.melledor.ballistik_czso.consts.BallisticBC
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.BallisticProductsModel
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BallisticAmmunitionModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticAmmunitionApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiCoefficientModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiScopeModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiWeatherCoordinatesModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiWeatherModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupsApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticProductsApiModel
import de.melledor.spo.hunting.ballistic.models.api.ShotPicturesApiModel
import de.melledor.spo.hunting.ballistic.models.constants.AsvEnum
import de.melledor.spo.hunting.ballistic.models.constants.BallisticScopeType
import de.melledor.spo.hunting.ballistic.models.riflescopes.OtherRiflescopeModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.MelledorRiflescopeModel
import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsViewModel
import de.melledor.spo.hunting.data.models.shared.media.MediaApiModel
import de.melledor.spo.hunting.data.models.shared.media.MediaLinksApiModel
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.forecast.models.ForecastTemperatureUnitModel
import de.melledor.spo.hunting.forecast.models.ForecastWindModel
import de.melledor.spo.hunting.forecast.models.ForecastWindUnitModel
import de.melledor.spo.hunting.news.mappers.NewsMapper
import de.melledor.spo.hunting.products.MyProductsMapper
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitTemperature
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import de.melledor.spo.hunting.shared.models.api.SharingMemberApiModel
import java.util.UUID
import org.joda.time.DateTime

object BallisticApiMapper {

    /**
     * Builds the API model field by field. The profile must carry a scope, or the !! below throws.
     * Missing ammunition and products become null, missing weather becomes an empty weather model,
     * and missing images become an empty list. JvmStatic lets Java callers reach it without going
     * through INSTANCE.
     */
    @JvmStatic
    fun toApiModel(profileModel: IBallisticProfileModel): BallisticApiModel {
        val ballisticApiModel = BallisticApiModel()

        // A profile without an id is sent with id 0L, and the scope id below is handled the same
        // way.
        ballisticApiModel.id = profileModel.id ?: 0L
        ballisticApiModel.created = profileModel.created
        ballisticApiModel.modified = profileModel.modified
        ballisticApiModel.name = profileModel.name

        val riflescopeModel = profileModel.scope!!
        ballisticApiModel.scopeModel = BallisticApiScopeModel().apply {
            id = riflescopeModel.id ?: 0L
            val reticleInfo = riflescopeModel.reticle
            reticleId = reticleInfo?.reticleId
            asvId = riflescopeModel.asvId
            type = riflescopeModel.type
            // moa is only written when the scope has one, so otherwise the API model keeps its own
            // default.
            riflescopeModel.moa?.let { moa = it.apiValue }
            reticleType = reticleInfo?.id
            asvType = riflescopeModel.asv?.apiValue
            // the API stores the sighting height scaled by 10
            visorHeight = riflescopeModel.sightingHeight * 10
            sightDistance = riflescopeModel.sightDistance
            sightDistanceState = riflescopeModel.sightDistanceState
            name = riflescopeModel.name
        }

        val ammunition = profileModel.ammunition
        ballisticApiModel.ammunitionModel = ammunition?.let {
            BallisticAmmunitionApiModel().also { apiModel ->
                AmmunitionApiMapper.toApiModel(it, apiModel)
            }
        }
        // toCoefficientModel fills gxNumber from the parameter model's ballisticModel, but the
        // next line overwrites it with the ammunition's gxNumber. It falls back to G1 when there
        // is no ammunition or it has no gxNumber.
        ballisticApiModel.coefficientModel = toCoefficientModel(profileModel.coefficiencyModel, profileModel.bcValue)
        ballisticApiModel.coefficientModel!!.gxNumber = (profileModel.ammunition?.gxNumber ?: BallisticBC.G1).apiValue

        val weatherModel = profileModel.weather
        // When the profile has no weather, an empty BallisticApiWeatherModel is still attached.
        // This matters because toProfileModel dereferences weatherModel with !!.
        ballisticApiModel.weatherModel = BallisticApiWeatherModel().apply {
            weatherModel?.let {
                date = it.date
                location = it.location

                val celsius = it.temperature
                // The temperature is sent in both units, so 20 °C is stored as c = 20.0 and f =
                // 68.0 via the Measurement conversion.
                temperature = ForecastTemperatureUnitModel().apply {
                    this.c = celsius.toDouble()

                    f = Measurement(celsius.toDouble(), UnitTemperature.Celsius)
                            .convertTo(UnitTemperature.Fahrenheit)
                            .value
                }

                altitude = it.altitude

                val degree = it.windDirection
                val speed = it.windSpeed
                // Wind speed likewise goes out in meters per second and in miles per hour, so 10
                // m/s gives about 22.37 mph.
                wind = ForecastWindModel().apply {
                    this.degree = degree
                    this.speed = ForecastWindUnitModel().apply {
                        meters = speed
                        miles = Measurement(speed, UnitSpeed.MetersPerSecond)
                                .convertTo(UnitSpeed.MilesPerHour)
                                .value
                    }
                }

                humidity = it.humidity
                // A missing air pressure is replaced by the standard pressure constant rather than
                // sent as null.
                airPressure = it.airPressure ?: WeatherConditionsViewModel.STANDARD_PRESSURE
                it.coordinates?.let { latLng -> coordinates = BallisticApiWeatherCoordinatesModel(latLng) }
            }
        }

        ballisticApiModel.pictures = ShotPicturesApiModel().apply {
            // Each image is sent as an Image media entry whose modified time is stamped with the
            // current time at mapping, not taken from the image.
            images = profileModel.images?.map { ballisticImageModel ->
                MediaApiModel().apply {
                    created = ballisticImageModel.date
                    id = ballisticImageModel.modelID
                    entryId = ballisticImageModel.entryId
                    mediaType = MediaTypeApiModel.Image
                    val currentTime = DateTime.now()
                    modified = currentTime
                    links = MediaLinksApiModel().apply {
                        content = ballisticImageModel.url
                    }
                }
            } ?: emptyList()
            title = profileModel.imagesTitle
        }

        ballisticApiModel.isFavorite = profileModel.isFavorite

        // Groups are always wrapped in a BallisticGroupsApiModel, even when the list is empty.
        ballisticApiModel.groups = BallisticGroupsApiModel(profileModel.groups.map { ballisticGroupModel ->
            BallisticGroupApiModel().apply {
                id = ballisticGroupModel.id
                name = ballisticGroupModel.name
                created = ballisticGroupModel.created
                modified = ballisticGroupModel.modified
            }
        })

        val products = profileModel.products
        ballisticApiModel.products = products?.let { ballisticProductsModel ->
            BallisticProductsApiModel().apply {
                ballisticProductsModel.riflescope?.let { riflescope = MyProductsMapper.productInfoToApi(it) }
                ballisticProductsModel.ammunition?.let { this.ammunition = MyProductsMapper.productInfoToApi(it) }
            }
        }
        ballisticApiModel.isShared = profileModel.isShared
        // Unlike groups, a null members list stays null in the API model.
        ballisticApiModel.members = profileModel.members?.map {
            SharingMemberApiModel(UserInfoMapper.toUserInfoApiModel(it.member))
        }
        ballisticApiModel.isLiked = profileModel.isLiked

        return ballisticApiModel
    }

    /**
     * Rebuilds a domain profile from a server model. scopeModel, coefficientModel, weatherModel
     * and ammunitionModel must all be non-null, or the !! dereferences below throw
     * NullPointerException.
     */
    @JvmStatic
    fun toProfileModel(dataService: IBallisticDataProvider, result: BallisticApiModel): BallisticProfileModel {
        return BallisticProfileModel().apply {
            id = result.id
            name = result.name?.trim() ?: ""

            val scopeModel = result.scopeModel!!
            // A scope type other than Other or MelledorScope leaves the profile without a scope.
            scope = when (scopeModel.type) {
                BallisticScopeType.Other -> {
                    // Divides the stored height by 10 to undo the scaling applied in toApiModel,
                    // so 50 becomes 5.0.
                    OtherRiflescopeModel((scopeModel.visorHeight / 10).toDouble(),
                            scopeModel.sightDistance,
                            scopeModel.sightDistanceState,
                            MoaAkaDropClickName.getByApiValue(scopeModel.moa),
                            scopeModel.name)
                }
                BallisticScopeType.MelledorScope -> {
                    // For Melledor scopes the scope data comes from the data provider by id. If
                    // the provider has no such scope, riflescopeModel is null, and so are the
                    // reticle info and the ASV.
                    val riflescopeModel = dataService.getRiflescope(scopeModel.id)
                    val reticleInfo = riflescopeModel?.getReticleInfo(scopeModel.reticleId, scopeModel.reticleType)
                    // The ASV is resolved only when asvType is present, and the scope's moa value
                    // is then copied onto the returned ASV model.
                    val asv = scopeModel.asvType?.toInt()?.let {
                        val asvModel = riflescopeModel?.getAsv(AsvEnum.getByApiValue(scopeModel.asvType))
                        asvModel?.apply { asvModel.moa = MoaAkaDropClickName.getByApiValue(scopeModel.moa) }
                    }
                    val sightDistance = scopeModel.sightDistance
                    val visorHeight = (scopeModel.visorHeight / 10).toDouble()
                    val sightDistanceState = scopeModel.sightDistanceState
                    MelledorRiflescopeModel(riflescopeModel,
                            reticleInfo,
                            asv,
                            sightDistance,
                            sightDistanceState,
                            visorHeight)
                }
                else -> {
                    null
                }
            }

            created = result.date
            modified = result.modified

            // A fresh ammunition model is always created and filled by AmmunitionApiMapper from
            // the API ammunition. Its gxNumber is taken from the coefficient model, not from the
            // ammunition data.
            ammunition = result.ammunitionModel.let {
                BallisticAmmunitionModel().also {
                    AmmunitionApiMapper.fromApiModel(it, result.ammunitionModel)
                    it.gxNumber = BallisticBC.getByApiValue(result.coefficientModel!!.gxNumber)
                }
            }

            coefficiencyModel = toParameterModel(result.coefficientModel!!)
            bcValue = result.coefficientModel!!.bc
            // initialSpeed is read directly from the API ammunition, which must be non-null at
            // this point.
            initialSpeed = result.ammunitionModel!!.initialSpeed

            // The let block ends in an assignment, so it yields Unit rather than null. The run
            // fallback therefore only runs when there is no image list, leaving an empty list and
            // no title.
            result.pictures?.images?.let { imageModels ->
                images = imageModels.map {
                    BallisticImageModel().apply {
                        entryId = it.entryId
                        offline = false
                        deleted = false
                        modelID = it.id
                        // Each rebuilt image gets a negative id from the current time in
                        // milliseconds and a new random syncId. The server id is kept in modelID,
                        // and offline and deleted are cleared.
                        id = -DateTime.now().millis
                        syncId = UUID.randomUUID().toString()

                        it.links?.let {
                            url = it.content
                        }
                    }
                }
                imagesTitle = result.pictures?.title
            } ?: run {
                images = ArrayList()
                imagesTitle = null
            }

            val weatherApi = result.weatherModel!!
            weather = BallisticWeatherModel().apply {
                date = weatherApi.date
                location = weatherApi.location
                // The Celsius value is rounded to a whole degree, so 21.5 becomes 22 and 21.4
                // becomes 21. The Fahrenheit value is not read.
                temperature = Math.round(weatherApi.temperature.c).toInt()
                altitude = weatherApi.altitude
                // Without wind data, windDirection and windSpeed keep the defaults of
                // BallisticWeatherModel.
                weatherApi.wind?.let {
                    windDirection = it.degree
                    windSpeed = it.speed.meters.toDouble()
                }
                humidity = weatherApi.humidity
                airPressure = weatherApi.airPressure
                weatherApi.coordinates?.let {
                    coordinates = LatLng(it.latitude, it.longitude)
                }

                // A weather entry without a date takes the profile's modified time instead.
                if (date == null) {
                    date = result.modified
                }
            }

            isFavorite = result.isFavorite
            // Missing groups, products, sharing flags and members fall back to an empty list, a
            // BallisticProductsModel with two nulls, or false, so these fields are never left
            // null.
            groups = result.groups?.let { groupsApi ->
                groupsApi.items.mapTo(ArrayList()) {
                    BallisticGroupModel(it.id, it.name, it.created, it.modified)
                }
            } ?: ArrayList()

            val productsApi = result.products
            products = productsApi?.let {
                BallisticProductsModel(MyProductsMapper.productInfoFromApi(it.riflescope),
                        MyProductsMapper.productInfoFromApi(it.ammunition))
            } ?: BallisticProductsModel(null, null)
            owner = result.owner?.let { UserInfoMapper.toUserInfoModel(it) }
            isShared = result.isShared ?: false
            members = UserInfoMapper.toSharingMemberModels(result.members)
                ?: emptyList()
            isLiked = result.isLiked ?: false
            // Each API comment is converted by NewsMapper, with UserInfoMapper passed along.
            comments = result.comments.map { comment -> NewsMapper.mapComment(comment, UserInfoMapper) }
        }
    }

    /**
     * Reverses toCoefficientModel, since the API keeps the parameters under other field names. For
     * example, windSpeed sits in v1, zeroRange in humidity and lookAngle in temperature. A null
     * model yields null.
     */
    @JvmStatic
    fun toParameterModel(model: BallisticApiCoefficientModel?): BCV0ParameterModel? {
        return model?.let {
            BCV0ParameterModel().apply {
                windSpeed = it.v1
                pressure = it.v2
                temperature = it.distance1
                humidity = it.distance2
                ballisticModel = BallisticBC.getByApiValue(it.gxNumber)
                // zeroRange and lookAngle come back as whole numbers, because toCoefficientModel
                // stored them as integers.
                zeroRange = it.humidity.toDouble()
                lookAngle = it.temperature.toDouble()
                altitude = it.airPressure
            }
        }
    }

    /**
     * Always returns a coefficient model. With a null parameter model only bc is set, and gxNumber
     * defaults to G1.
     */
    @JvmStatic
    fun toCoefficientModel(model: BCV0ParameterModel?, bc: Double): BallisticApiCoefficientModel {
        return BallisticApiCoefficientModel().apply {
            model?.let {
                v1 = it.windSpeed
                v2 = it.pressure
                distance1 = it.temperature
                distance2 = it.humidity
                // toInt truncates toward zero, so a zero range of 100.7 is stored as 100 and a
                // look angle of -2.9 as -2.
                humidity = it.zeroRange.toInt()
                temperature = it.lookAngle.toInt()
                airPressure = it.altitude
            }

            this.bc = bc

            gxNumber = (model?.ballisticModel ?: BallisticBC.G1).apiValue
        }
    }
}
