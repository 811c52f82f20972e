/*
 * Holds the editing state for one zeroing profile. The user's distance and four directional
 * offsets in zeroingMeasurement go through the deviation calculator and the product's focal length
 * to become a pixel delta. That delta is checked against the device pixel bounds and a maximum
 * deviation, and the outcome is published through observable fields. setProfilesCoordinates writes
 * the adjusted coordinates of all profiles to the repository, and saveProfiles persists them and
 * sends CLOSE, each reporting through a Resource field. deviationPoint is shared:
 * applyDistanceValue computes it and setProfilesCoordinates adds it, so it must run first for the
 * write to carry the user's offset.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import android.graphics.PointF
import android.util.Log
import java.text.NumberFormat
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.IZeroingProfileDeviation
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.ZeroingProfileDeviation
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.NewNameRequestInfo
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileBindableMeasurement
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.toMeasurement
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.shared.exceptions.DeviationException
import de.melledor.spo.hunting.connectivity.providers.shanghai.CPShanghaiTrackingCacheProvider
import de.melledor.spo.hunting.connectivity.providers.shanghai.ICPShanghaiTrackingCacheProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.sqrt

@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfileViewModel @Inject constructor(
    root: CPShanghaiZeroingProfilesRootViewModel,
    overviewRoot: CPOverviewShanghaiRootViewModel,
    globalSettings: GlobalSettings,
    deviation: ZeroingProfileDeviation,
    analyticsProvider: AnalyticsProvider,
    trackingCache: CPShanghaiTrackingCacheProvider
) : BaseViewModel() {

    companion object {
        // Valid pixel positions on the device: 0..256 horizontally, 0..192 vertically.
        private fun isWithinRange(coordinateValue: Int?, isHorizontalAxis: Boolean): Boolean {
            // A null coordinate counts as out of range, so missing profile coordinates make both
            // axes fail in applyDistanceValue.
            val notNullValue = coordinateValue ?: return false
            val rangeMax = if (isHorizontalAxis) 256 else 192
            val rangeMin = 0
            // Both bounds are inclusive, e.g. 256 passes horizontally but 257 fails.
            return notNullValue in rangeMin..rangeMax
        }
    }

    var selectedCoordinates: ZeroingProfileCoordinates? = null
    var hasPendingChanges: Boolean = false

    val profilesRoot: CPShanghaiZeroingProfilesRootViewModel = root
    private val deviationCalculator: IZeroingProfileDeviation = deviation
    val analyticsProvider: IAnalyticsProvider = analyticsProvider
    val trackingCache: ICPShanghaiTrackingCacheProvider = trackingCache

    /**
     * The command only wraps saveProfileName, whose result is cast to Single<Long>.
     */
    val saveProfileNameCommand = RxCommand<NewNameRequestInfo, Long> { info -> saveProfileName(info) }

    val shanghaiModel = overviewRoot.product
    /**
     * Pixel delta last computed by applyDistanceValue; setProfilesCoordinates adds it to the
     * stored coordinates of the selected profile.
     */
    private var deviationPoint: ZeroingProfileDeviationPoint = ZeroingProfileDeviationPoint(0, 0)

    val profileResource = profilesRoot.profileState
    val xDeviationText = ObservableField<String>()
    val yDeviationText = ObservableField<String>()
    /**
     * The index is shown one-based, e.g. index 0 with name "A" gives "#1 A". Because the value is
     * lazy, it reads profileResource only on first access and never refreshes.
     */
    val zeroingProfileName by lazy { "#${profileResource.getFieldValue()?.data?.index?.inc()} ${profileResource.getFieldValue()?.data?.profileName}" }
    val deviationPosition = ObservableField(PointF(0f, 0f))
    val deviationError = ObservableField<DeviationException?>()
    val isEditable = profilesRoot.isDemoMode
    val setCoordinatesState = ObservableField<Resource<Unit>>()
    val saveProfilesState = ObservableField<Resource<Unit>>()
    /**
     * Baseline delta, moved to deviationPoint only after a coordinate write succeeds.
     */
    var initialDeviationPoint = ZeroingProfileDeviationPoint(0, 0)
    val distanceMeasurement: BindableMeasurement<UnitDistance>
    val zeroingMeasurement: ZeroingProfileBindableMeasurement

    init {
        // The measurement system is read once, so every measurement below shares it for the
        // lifetime of this view model.
        val measurementSystem = globalSettings.getMeasurementSystem()
        distanceMeasurement = BindableMeasurement(
            measurementSystem,
            UnitDistance.Centimeter,
            UnitDistance.Inch,
            null as NumberFormat?
        )
        distanceMeasurement.setValueInDefaultUnit(5.0)
        // The first measurement uses meters/yards and the other four use centimeters/inches.
        zeroingMeasurement = ZeroingProfileBindableMeasurement(
            BindableMeasurement(measurementSystem, UnitDistance.Meter, UnitDistance.Yard, null as NumberFormat?),
            BindableMeasurement(measurementSystem, UnitDistance.Centimeter, UnitDistance.Inch, null as NumberFormat?),
            BindableMeasurement(measurementSystem, UnitDistance.Centimeter, UnitDistance.Inch, null as NumberFormat?),
            BindableMeasurement(measurementSystem, UnitDistance.Centimeter, UnitDistance.Inch, null as NumberFormat?),
            BindableMeasurement(measurementSystem, UnitDistance.Centimeter, UnitDistance.Inch, null as NumberFormat?),
        )
        // The distance starts at zero, so applyDistanceValue skips the pixel-bounds check until a
        // distance is entered.
        resetMeasurement(0.0)
    }

    private fun saveProfileName(info: NewNameRequestInfo): Single<Long> =
        @Suppress("UNCHECKED_CAST")
        (ProfileNameSaveFunction(this, 0).apply(info) as Single<Long>)

    fun applyDistanceValue(value: String) {
        // Only emptiness of the text is checked; the values themselves come from
        // zeroingMeasurement.
        if (value.isEmpty()) return

        // With a zero distance no pixel delta is computed, deviationPoint keeps its last value,
        // and only the target-range check runs.
        if (zeroingMeasurement.distance.floatValue == 0.0f) {
            checkShootingTargetRange()
            return
        }

        val deviation = deviationCalculator.toDeviationPair(zeroingMeasurement.toMeasurement())
        // Without a product or focal length the method returns before touching deviationError or
        // deviationPosition.
        val focalLength = shanghaiModel.getFieldValue()?.focalLength ?: return

        deviationPoint = deviationCalculator.deviationToPoint(deviation, focalLength)

        val deltaPoint = deviationPoint

        val coordinates = profileResource.getFieldValue()?.data?.coordinates
        // Short plus the delta yields an Int, so values past the axis limits are compared
        // unclamped, e.g. x 250 with deltaX 10 gives 260, which is out of the 0..256 range.
        val xAxis = coordinates?.xAxisPixels?.toShort()?.plus(deltaPoint.deltaX)
        val yAxis = coordinates?.yAxisPixels?.toShort()?.plus(deltaPoint.deltaY)

        val isOutOfXBounds = isWithinRange(coordinateValue = xAxis, isHorizontalAxis = true).not()
        val isOutOfYBounds = isWithinRange(coordinateValue = yAxis, isHorizontalAxis = false).not()

        // The combined case is tested first so that a double failure reports one message naming
        // both axes.
        if (isOutOfXBounds.and(isOutOfYBounds)) {
            deviationError.set(DeviationException.OutOfTheDeviceRangeException("Values on axis X and Y exceed max deviation"))
        } else if (isOutOfXBounds) {
            deviationError.set(
                DeviationException.OutOfTheDeviceRangeException("Value on axis X exceeds max deviation")
            )
        } else if (isOutOfYBounds) {
            deviationError.set(
                DeviationException.OutOfTheDeviceRangeException("Value on axis Y exceeds max deviation")
            )
        } else {
            deviationError.set(null)
        }

        // This runs after the device-range result is set, because the target check only adds its
        // own error when none is present.
        checkShootingTargetRange()
    }

    private fun checkShootingTargetRange() {
        // Horizontal offset is right minus left and vertical is down minus up, e.g. right 3, left
        // 0, down 0, up 4 gives (3, -4).
        val shootingRangeDeviation = PointF(
            zeroingMeasurement.deviationRight.getFloatValue() - zeroingMeasurement.deviationLeft.getFloatValue(),
            zeroingMeasurement.deviationDown.getFloatValue() - zeroingMeasurement.deviationUp.getFloatValue()
        )
        // Euclidean length of the offset vector, e.g. (3, -4) gives 5.
        val magnitude = sqrt(
            shootingRangeDeviation.x.absoluteValue.pow(2) + shootingRangeDeviation.y.absoluteValue.pow(2)
        )

        val isWithinRange = magnitude <= deviationCalculator.maxDeviation

        if (isWithinRange) {
            deviationPosition.set(shootingRangeDeviation)

            // Only a target-range error is cleared here; a device-range error set by
            // applyDistanceValue stays, even though the position is updated.
            if (deviationError.getFieldValue() is DeviationException.OutOfTheShootingTargetRangeException) {
                deviationError.set(null)
            }
        } else {
            // A device-range error takes precedence, and in that case the previous position is
            // left in place.
            if (deviationError.getFieldValue() == null) {
                deviationError.set(DeviationException.OutOfTheShootingTargetRangeException())
                deviationPosition.set(null)
            }
        }
    }

    fun sendCommand(editMode: CommandValue): Single<CommandValue> = profilesRoot.repository.sendCommand(editMode)

    fun saveProfiles() {
        saveProfilesState.set(Resource.Loading())

        // andThen sends CLOSE only after saveProfiles completes, and a save failure skips CLOSE
        // and goes to the error branch.
        profilesRoot.repository.saveProfiles()
            .andThen(sendCommand(CommandValue.CLOSE))
            .subscribe(
                {
                    saveProfilesState.set(Resource.Success(Unit))
                    // it is the CommandValue returned for the CLOSE command.
                    Log.i("BLE", "Saving zeroing profiles were successful. Status: ${it.name}")
                },
                {
                    saveProfilesState.set(Resource.Error(it))
                    Log.e("BLE", it.stackTraceToString())
                }
            )
            .disposeWith(disposeBag)
    }

    fun setProfilesCoordinates(isDemoMode: Boolean) {
        // In this branch the selected profile's coordinates are written back unchanged, without
        // deviationPoint. Neither state field is updated, and errors are only logged.
        if (isDemoMode) {
            val coordinates = profileResource.getFieldValue()?.data?.coordinates ?: return

            profilesRoot.repository.writeCoordinates(
                profilesRoot.profilesState.getFieldValue()?.data?.profilesCoordinates
                    ?.mapIndexed { index, zeroingProfileCoordinates ->
                        if (profilesRoot.profilesState.getFieldValue()?.data?.index == index) {
                            coordinates
                        } else {
                            zeroingProfileCoordinates
                        }
                    } ?: emptyList()
            )
                .ignoreElement()
                .subscribe(
                    {},
                    { error -> Log.e("BLE", error.stackTraceToString()) }
                )
                .disposeWith(disposeBag)

            return
        }

        // Only this branch reports progress through setCoordinatesState.
        setCoordinatesState.set(Resource.Loading())

        val zeroingCoordinates = profilesRoot.profilesState.getFieldValue()?.data?.profilesCoordinates

        profilesRoot.repository.writeCoordinates(
            zeroingCoordinates
                ?.let { profilesCoordinates ->
                    val currentCoordinates =
                        profilesCoordinates[profilesRoot.profilesState.getFieldValue()?.data?.index ?: 0]
                    // The stored unsigned pixels go through Short to add the signed delta, then
                    // back to UShort, e.g. 100 plus a deltaX of -5 gives 95.
                    val updatedCoordinates = ZeroingProfileCoordinates(
                        xAxisPixels = currentCoordinates.xAxisPixels
                            .toShort()
                            .plus(deviationPoint.deltaX)
                            .toUShort(),
                        yAxisPixels = currentCoordinates.yAxisPixels
                            .toShort()
                            .plus(deviationPoint.deltaY)
                            .toUShort()
                    )
                    // Entries are matched against the selected index, so a null index replaces
                    // none of them.
                    profilesCoordinates.mapIndexed { index, zeroingProfileCoordinates ->
                        if (profilesRoot.profilesState.getFieldValue()?.data?.index == index) {
                            updatedCoordinates
                        } else {
                            zeroingProfileCoordinates
                        }
                    }
                } ?: emptyList()
        )
            .ignoreElement()
            .subscribe(
                {
                    // The baseline moves only after the device accepts the write; the fragment
                    // counts the edit in the tracking cache.
                    initialDeviationPoint = deviationPoint

                    setCoordinatesState.set(Resource.Success(Unit))
                },
                { error ->
                    Log.e("BLE", error.stackTraceToString())
                    setCoordinatesState.set(Resource.Error(error))
                }
            )
            .disposeWith(disposeBag)
    }

    fun updateDeviationTexts(coordinates: ZeroingProfileCoordinates) {
        // Without a product the text fields keep their previous values.
        val shanghai = shanghaiModel.getFieldValue() ?: return

        val deviation = deviationCalculator.pixelsToDeviation(coordinates, shanghai.focalLength)

        // The first element of the pair is formatted as horizontal and the second as vertical.
        val horizontalDeviationText = deviationCalculator.formatDeviation(deviation.first, true)

        xDeviationText.set(horizontalDeviationText)

        val verticalDeviationText = deviationCalculator.formatDeviation(deviation.second, false)

        yDeviationText.set(verticalDeviationText)
    }

    /**
     * Sets the distance in its default unit and zeroes the four offsets; this does not touch
     * deviationError or deviationPosition.
     */
    fun resetMeasurement(distance: Double) {
        zeroingMeasurement.distance.apply {
            setValueInDefaultUnit(distance)
        }
        zeroingMeasurement.deviationRight.apply {
            setValueInDefaultUnit(0.0)
        }
        zeroingMeasurement.deviationLeft.apply {
            setValueInDefaultUnit(0.0)
        }
        zeroingMeasurement.deviationUp.apply {
            setValueInDefaultUnit(0.0)
        }
        zeroingMeasurement.deviationDown.apply {
            setValueInDefaultUnit(0.0)
        }
    }
}
