/*
 * Drives the zeroing-profile adjustment screen for one device. The user enters a shooting distance
 * and measured hit deviations, which are turned into a coordinate offset. That offset is checked
 * against the device's allowed window and the target's reference circle, then written as the
 * profile's new zero-clip coordinates. Profile data and the repository live in the shared root
 * view model: this class reads the selected profile from it and pushes loaded or saved state back.
 * prepareFurtherAdjustments loads the profiles, onDistanceChanged computes measuredDeviation, and
 * setProfilesCoordinates uses that value with preCalibration to decide whether to save.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import android.graphics.PointF
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.ITokioZeroingProfileDeviation
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.TokioZeroingProfileDeviation
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileBindableMeasurement
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.toMeasurement
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.shared.exceptions.DeviationException
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioProfileModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioProfileSimpleModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.extensions.fireAndForget
import de.melledor.spo.hunting.shared.extensions.floatValueOf
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.ExperimentalUnsignedTypes
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import timber.log.Timber

@ExperimentalUnsignedTypes
class CPTokioZeroingProfileViewModel @Inject constructor(
    val root: CPTokioZeroingProfilesRootViewModel,
    overviewRoot: CPOverviewTokioRootViewModel,
    globalSettings: GlobalSettings,
    deviation: TokioZeroingProfileDeviation,
    dataRepository: DefaultCPTokioDataRepository
) : BaseViewModel() {

    /**
     * When true, a successful coordinate save also asks the root to reload the profiles.
     */
    var isPending = false

    val globalSettings: IGlobalSettings = globalSettings
    val deviation: ITokioZeroingProfileDeviation = deviation
    val dataRepository: ICPTokioDataRepository = dataRepository

    /**
     * In demo mode the device-range checks in onDistanceChanged are skipped, leaving only the
     * shooting-target check.
     */
    val isStandalone = root.isDemoMode

    /**
     * Both fields are the root's own ObservableField instances, so values set through them are
     * seen by the root and anything bound to it.
     */
    val selectedProfileSimple: ObservableField<Resource<TokioProfileSimpleModel>> = root.selectedProfile
    val selectedProfile: ObservableField<Resource<TokioProfileModel>> = root.selectedProfileDetails

    val deviationYLabel: ObservableField<String> = ObservableField()
    val deviationXLabel: ObservableField<String> = ObservableField()

    /**
     * Computed on first read and then cached, so a later change of the selected profile does not
     * update it. The index is shown one-based: index 0 named Buck gives "#1 Buck".
     */
    val zeroingProfileName by lazy {
        "#${selectedProfileSimple.getFieldValue()?.data?.index?.plus(1)} ${selectedProfileSimple.getFieldValue()?.data?.profileName}"
    }

    /**
     * Reference point for the device window checks; each axis window is centered on this point
     * offset by 80 on X and 76 on Y.
     */
    var preCalibration = ZeroingProfileDeviationPoint(0, 0)
    /**
     * Last offset computed by onDistanceChanged; setProfilesCoordinates adds it to the stored
     * zero-clip point.
     */
    var measuredDeviation = ZeroingProfileDeviationPoint(0, 0)

    /**
     * Device-range and shooting-target errors share this single field, and
     * checkShootingTargetRange only ever clears the target kind.
     */
    val deviationError: ObservableField<DeviationException> = ObservableField()

    /**
     * Holds the last hit offset that fell inside the reference circle; it is cleared only when the
     * target-range error is raised.
     */
    val deviationPoint: ObservableField<PointF> = ObservableField(PointF(0f, 0f))

    /**
     * Moves to Loading, then to Success or Error, during a coordinate save; it is left untouched
     * when the coordinates are rejected as out of range.
     */
    val saveResult: ObservableField<Resource<Unit>> = ObservableField()

    val isXOutOfRange = ObservableField(false)
    val isYOutOfRange = ObservableField(false)

    /**
     * Starts at 5.0 in its current unit.
     */
    val distanceMeasurement = BindableMeasurement(
        this.globalSettings.measurementSystem,
        UnitDistance.Centimeter,
        UnitDistance.Inch,
        null as NumberFormat?
    ).apply { setValueInUnit(5.0, unit) }
    /**
     * Distance uses meters or yards, while the four deviations use centimeters or inches; each
     * follows the global measurement system.
     */
    val deviationMeasurement = ZeroingProfileBindableMeasurement(
        distance = BindableMeasurement(
            this.globalSettings.measurementSystem,
            UnitDistance.Meter,
            UnitDistance.Yard,
            null as NumberFormat?
        ),
        deviationUp = BindableMeasurement(
            this.globalSettings.measurementSystem,
            UnitDistance.Centimeter,
            UnitDistance.Inch,
            null as NumberFormat?
        ),
        deviationDown = BindableMeasurement(
            this.globalSettings.measurementSystem,
            UnitDistance.Centimeter,
            UnitDistance.Inch,
            null as NumberFormat?
        ),
        deviationLeft = BindableMeasurement(
            this.globalSettings.measurementSystem,
            UnitDistance.Centimeter,
            UnitDistance.Inch,
            null as NumberFormat?
        ),
        deviationRight = BindableMeasurement(
            this.globalSettings.measurementSystem,
            UnitDistance.Centimeter,
            UnitDistance.Inch,
            null as NumberFormat?
        )
    )

    fun onDistanceChanged(value: String) {
        // Empty input returns at once, leaving the errors and the deviation point as they were.
        if (value.isEmpty()) return

        // With zero distance no offset can be derived, so measuredDeviation keeps its previous
        // value and only the target-circle check runs.
        if (deviationMeasurement.distance.floatValue == 0f) {
            checkShootingTargetRange()
            return
        }

        // The entered measurements become deviations and then a point offset, both through the
        // injected deviation helper.
        measuredDeviation = deviation
            .measurementToDeviations(deviationMeasurement.toMeasurement())
            .run { deviation.deviationsToPoint(this) }

        if (!isStandalone) {
            // Device coordinates are the stored zero-clip point plus the new offset. Without a
            // loaded profile or zero-clip point the value falls back to 0 and is checked as 0.
            val deviationX: Int = selectedProfile.getFieldValue()?.data?.zeroClipData?.x?.plus(measuredDeviation.deltaX) ?: 0
            val deviationY: Int = selectedProfile.getFieldValue()?.data?.zeroClipData?.y?.plus(measuredDeviation.deltaY) ?: 0

            // Allowed device range is centered on the pre-calibration point
            val preCalX: Int = preCalibration.deltaX + 80
            val preCalY: Int = preCalibration.deltaY + 76

            // Cleared first so that an error from an earlier entry does not survive a value that
            // is now in range.
            deviationError.set(null)

            // The checks run in order and each overwrites the last, so when both axes are out the
            // Y message remains. With preCalibration at (0, 0) the window is X 25..135 and Y
            // 43..109.
            if (deviationX > preCalX + 55)
                deviationError.set(DeviationException.OutOfTheDeviceRangeException("Value on axis X exceeds max deviation"))
            if (deviationX < preCalX - 55)
                deviationError.set(DeviationException.OutOfTheDeviceRangeException("Value on axis X exceeds max deviation"))
            if (deviationY > preCalY + 33)
                deviationError.set(DeviationException.OutOfTheDeviceRangeException("Value on axis Y exceeds max deviation"))
            if (deviationY < preCalY - 33)
                deviationError.set(DeviationException.OutOfTheDeviceRangeException("Value on axis Y exceeds max deviation"))
        }

        // Runs after the device checks, so a device-range error set above keeps the target-circle
        // error from replacing it.
        checkShootingTargetRange()
    }

    fun checkShootingTargetRange() {
        // Net offsets in the user's unit are right minus left and down minus up; right 3, left 1,
        // down 0 and up 4 give (2, -4).
        val x = (deviationMeasurement.deviationRight.floatValueOf() - deviationMeasurement.deviationLeft.floatValueOf())
        val y = (deviationMeasurement.deviationDown.floatValueOf() - deviationMeasurement.deviationUp.floatValueOf())

        val deviationPoint = PointF(x, y)
        // Straight-line distance from the center: for (2, -4) this is sqrt(20), about 4.47, which
        // is then compared with the helper's reference length.
        val distancePoint = sqrt(abs(deviationPoint.x).pow(2) + abs(deviationPoint.y).pow(2))
        if (distancePoint <= deviation.getReferenceLength()) {
            this.deviationPoint.set(deviationPoint)
            // Only a target-range error is cleared; a device-range error stays even when the hit
            // is inside the circle.
            if (deviationError.getFieldValue() is DeviationException.OutOfTheShootingTargetRangeException)
                deviationError.set(null)
        } else if (deviationError.getFieldValue() == null) {
            deviationError.set(DeviationException.OutOfTheShootingTargetRangeException())
            this.deviationPoint.set(null)
        }
    }

    /**
     * Prefers cached diagnostic data for the current product. It falls back to asking the device
     * when no product is set or the cache call throws NoCacheDataException.
     */
    fun getPreCalibration(): Single<Pair<ZeroingProfileDeviationPoint, ZeroingProfileDeviationPoint>> {
        val product = root.tokioModel.getFieldValue()
        if (product != null) {
            try {
                return dataRepository.getDiagnosticDataFromCache(product.id.toInt())
                    .map {
                        // The first element holds the X1/Y1 values and the second the X065/Y065
                        // values, each narrowed to Short.
                        return@map kotlin.Pair(
                            ZeroingProfileDeviationPoint(
                                it.precalibrationX1.toShort(),
                                it.precalibrationY1.toShort()
                            ),
                            ZeroingProfileDeviationPoint(
                                it.precalibrationX065.toShort(),
                                it.precalibrationY065.toShort()
                            )
                        )
                    }
            } catch (e: NoCacheDataException) {
                Timber.e(e)
            }
        }
        return getPreCalibrationFromProduct()
    }


    /**
     * The read starts only after openZeroingProfiles succeeds; both calls run on the IO scheduler
     * and deliver on the main thread.
     */
    fun getPreCalibrationFromProduct(): Single<Pair<ZeroingProfileDeviationPoint, ZeroingProfileDeviationPoint>> {
        return root.repository.openZeroingProfiles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                root.repository.getZeroingProfiles()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Stores the outcome, success or error, in root.profileData. Without a current product it
     * fails with ProductIdNullPointerException and makes no repository call.
     */
    fun prepareFurtherAdjustments(): Single<TokioProfilesModel> {
        val product = root.tokioModel.getFieldValue()
        return if (product != null) {
            val productId = product.id.toInt()
            // The 300 ms wait falls between receiving the image shift and requesting the profile
            // coordinates and names.
            root.repository.readImageShift()
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { imageShift ->
                    PrepareFurtherAdjustmentsLoadProfiles(root, productId).invoke(imageShift)
                        .subscribeOn(Schedulers.io())
                }
                .doOnSuccess { root.profileData.set(Resource.Success(it)) }
                .doOnError {
                    // Errors are published to the root and also passed on to the subscriber.
                    root.profileData.set(Resource.Error(it))
                }
        } else
            Single.error(ZeroingProfileException.ProductIdNullPointerException())
    }

    fun saveProfileName(profileName: String): Single<Unit> {
        // Falls back to the first profile when nothing is selected.
        val index = selectedProfileSimple.getFieldValue()?.data?.index ?: 0
        // Sends the whole name list with only the selected entry replaced, so [A, B, C] with index
        // 1 and "X" becomes [A, X, C]. With no names loaded, an empty list is sent, and the result
        // is mapped to Unit.
        return root.saveProfilesNames(
            root.profileNames.getFieldValue()?.data?.rowItems
                ?.mapIndexed { i, name -> if (i == index) profileName else name } ?: emptyList()
        ).map { }
    }

    fun setProfilesCoordinates() {
        // Does nothing when no profile is selected or the profile has no zero-clip point.
        selectedProfile.getFieldValue()?.data?.let { profile ->
            if (profile.zeroClipData != null) {
                // The new zero-clip point is the stored one plus measuredDeviation, narrowed to
                // Short.
                val deviationCoordinates = TokioZeroingProfileCoordinates(
                    x = selectedProfile.getFieldValue()?.data?.zeroClipData?.x?.plus(measuredDeviation.deltaX)?.toShort() ?: measuredDeviation.deltaX,
                    y = selectedProfile.getFieldValue()?.data?.zeroClipData?.y?.plus(measuredDeviation.deltaY)?.toShort() ?: measuredDeviation.deltaY
                )

                // Same window as in onDistanceChanged, with both bounds inclusive: with
                // preCalibration at (0, 0), x 135 passes and x 136 fails.
                if ((deviationCoordinates.x <= preCalibration.deltaX + 80 + 55 && deviationCoordinates.x >= preCalibration.deltaX + 80 - 55) && (deviationCoordinates.y <= preCalibration.deltaY + 76 + 33 && deviationCoordinates.y >= preCalibration.deltaY + 76 - 33)) {
                    saveResult.set(Resource.Loading())
                    // Writes the full zero-clip list from root.profileData, replacing only the
                    // entry at that model's index; other profiles keep their stored points.
                    root.repository.setZeroClipData(
                        root.profileData
                            .getFieldValue()?.data?.zeroClipData
                            ?.mapIndexed { index, coordinates ->
                                if (index == root.profileData
                                        .getFieldValue()?.data?.index
                                ) deviationCoordinates else coordinates
                            } ?: emptyList()
                    )
                        .ignoreElement()
                        .subscribe(
                            {
                                saveResult.set(Resource.Success(Unit))
                                // When pending, the profiles are reloaded and the screen stays.
                                if (isPending)
                                    // The reload runs without its result being awaited or
                                    // observed.
                                    root.reloadProfiles().fireAndForget()
                            },
                            { throwable -> saveResult.set(Resource.Error(throwable)) }
                        ).addToDisposeBag(disposables)
                } else {
                    // On rejection nothing is written, and these flags tell the view which axis
                    // failed.
                    isXOutOfRange.set(
                        (deviationCoordinates.x > preCalibration.deltaX + 80 + 55) || (deviationCoordinates.x < preCalibration.deltaX + 80 - 55)
                    )
                    isYOutOfRange.set(
                        (deviationCoordinates.y > preCalibration.deltaY + 76 + 33) || (deviationCoordinates.y < preCalibration.deltaY + 76 - 33)
                    )
                }
            }
        }
    }

    fun updateDeviationLabels(coordinates: TokioZeroingProfileCoordinates) {
        // The first value of the pair becomes the X label and the second the Y label; the boolean
        // tells the formatter which axis it is formatting.
        val deviationsValues = deviation.coordinatesToDeviations(coordinates)
        deviationXLabel.set(deviation.formatDeviation(deviationsValues.first, true))
        deviationYLabel.set(deviation.formatDeviation(deviationsValues.second, false))
    }

    /**
     * Sets text rather than values, so the bound input fields show zeros: distance gets "0" and
     * each deviation "0.0".
     */
    fun resetDeviationMeasurement() {
        deviationMeasurement.distance.setText("0")
        deviationMeasurement.deviationRight.setText("0.0")
        deviationMeasurement.deviationLeft.setText("0.0")
        deviationMeasurement.deviationUp.setText("0.0")
        deviationMeasurement.deviationDown.setText("0.0")
    }

    /**
     * Runs after all property initializers above, so the measurement objects exist before they are
     * reset.
     */
    init {
        resetDeviationMeasurement()
    }

}
