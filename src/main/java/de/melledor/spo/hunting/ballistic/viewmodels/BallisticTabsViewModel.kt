/*
 * Builds the tab list for a ballistic profile screen and computes its ballistic curve.
 * initializeCommand takes a profile and stores it in ballisticProfile. On the UI thread it then
 * picks tabs from the profile type, the scope's sight-distance state and the reticle's calculation
 * type, and restores or defaults the selected tab. It may reset the distance for non-RapidZ
 * reticle profiles, then pipes the profile through getCurve and returns the profile itself.
 * calculateCommand and sharedLinkCommand read ballisticProfile, so they depend on
 * initializeCommand having run first. Separately, the cached user profile is fetched at
 * construction and published to profileObservable.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import at.melledor.ballistik_czso.common.BallisticCurve
import at.melledor.ballistik_czso.consts.ReticleType
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticProfileType
import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.mapResultTo
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings

import javax.inject.Inject

import kotlin.jvm.JvmField

class BallisticTabsViewModel @Inject constructor(
    calculatorService: IBallisticCalculatorService,
    constants: IBallisticCalculatorConstants,
    globalSettings: GlobalSettings,
    iBallisticDataProvider: IBallisticDataProvider,
    profileService: IMyProfileService,
    networkHelper: NetworkHelper,
    ballisticService: BallisticService,
) : BaseCalculationViewModel(calculatorService, constants, globalSettings) {
    /**
     * The injected dependencies are re-exposed as public properties, mostly under their interface
     * types, so bindings and callers can reach them through this view model.
     */
    val settings: IGlobalSettings = globalSettings
    val dataProvider: IBallisticDataProvider = iBallisticDataProvider
    val profileService: IMyProfileService = profileService
    val networkHelper: NetworkHelper = networkHelper
    val ballisticService: IBallisticService = ballisticService
    /**
     * Holds the tab currently shown; the selection logic in initializeCommand always writes it
     * after rebuilding tabs.
     */
    @JvmField
    val selectedTabObservable = ObservableField<CalculationTab>()
    /**
     * Filled only by the profileCommand subscription in init.
     */
    val profileObservable = ObservableField<MyProfileModel?>()
    /**
     * Replaced as a whole on every initializeCommand run, so it always matches the last profile
     * passed in.
     */
    @JvmField
    val tabs = ObservableArrayList<CalculationTab>()
    /**
     * Null until initializeCommand's first onDone step runs.
     */
    var ballisticProfile: IBallisticProfileModel? = null
    /**
     * Registered in disposables so it is released with the view model.
     */
    @JvmField
    val profileCommand: RxCommand<Unit, MyProfileModel> = RxCommand<Unit, MyProfileModel> {
        profileService.getCachedProfile()
    }.also { disposables.add(it) }
    /**
     * Both the stored profile and its id are dereferenced with !!, so this must only run after
     * initialization and for a profile whose id is non-null.
     */
    val sharedLinkCommand: RxCommand<Unit, SharedLinkModel> = RxCommand<Unit, SharedLinkModel> {
        ballisticService.createSharedLink(ballisticProfile!!.id!!)
    }.also { disposables.add(it) }
    var selectedTab: CalculationTab? = null
    /**
     * The chain stores the profile, builds tabs and the selection on the UI thread, adjusts the
     * default distance, then computes the curve and maps the result back to the input profile.
     */
    @JvmField
    val initializeCommand = PromiseCommand<IBallisticProfileModel, IBallisticProfileModel> { profile ->
        profile
            .toDeferred()
            .onDone { ballisticProfile = it }
            .onDoneOnUiThread {
                // Each branch yields four tabs ending in Tables and Images; only the first two
                // vary. For example, a Reticle profile with a RapidZ reticle and sight distance on
                // gets ReticleSidAdvertisement and AsvAdvertisement first.
                val listTabs = when (it.type) {
                    // A profile without a scope or scope reticle falls through to the
                    // ReticleAdvertisement list.
                    BallisticProfileType.Reticle -> it.scope?.reticle?.let { reticle ->
                        when (dataProvider.getReticle(reticle)?.reticle?.calculationType?.type) {
                            // A null sightDistanceState counts as off here, so it yields the plain
                            // Reticle tab.
                            ReticleType.Type.RapidZ -> if (it.scope?.sightDistanceState == true)
                                listOf(
                                    CalculationTab.ReticleSidAdvertisement,
                                    CalculationTab.AsvAdvertisement,
                                    CalculationTab.Tables,
                                    CalculationTab.Images
                                )
                            else
                                listOf(
                                    CalculationTab.Reticle,
                                    CalculationTab.AsvAdvertisement,
                                    CalculationTab.Tables,
                                    CalculationTab.Images
                                )
                            else -> listOf(
                                CalculationTab.Reticle,
                                CalculationTab.AsvAdvertisement,
                                CalculationTab.Tables,
                                CalculationTab.Images
                            )
                        }
                    } ?: listOf(
                        CalculationTab.ReticleAdvertisement,
                        CalculationTab.AsvAdvertisement,
                        CalculationTab.Tables,
                        CalculationTab.Images
                    )

                    // Asv profiles swap the second tab: AsvSidAdvertisement with sight distance
                    // on, Asv otherwise.
                    BallisticProfileType.Asv -> if (it.scope?.sightDistanceState == true) {
                        listOf(
                            CalculationTab.ReticleAdvertisement,
                            CalculationTab.AsvSidAdvertisement,
                            CalculationTab.Tables,
                            CalculationTab.Images
                        )
                    } else {
                        listOf(
                            CalculationTab.ReticleAdvertisement,
                            CalculationTab.Asv,
                            CalculationTab.Tables,
                            CalculationTab.Images
                        )
                    }

                    // Tables profiles show only the advertisement placeholders before Tables and
                    // Images.
                    BallisticProfileType.Tables -> {
                        listOf(
                            CalculationTab.ReticleAdvertisement,
                            CalculationTab.AsvAdvertisement,
                            CalculationTab.Tables,
                            CalculationTab.Images
                        )
                    }
                }
                // The list is replaced before the lookup, so indexOf checks selectedTab against
                // the new tabs.
                tabs.replaceAll(listTabs)
                val indexTab = tabs.indexOf(selectedTab)
                if (selectedTab != null && indexTab >= 0) {
                    selectedTabObservable.setFieldValue(selectedTab)
                } else {
                    // Without a sight distance the tab follows the profile type, otherwise the tables are shown
                    selectedTabObservable.setFieldValue(
                        if (it.scope?.sightDistanceState == false) when (it.type) {
                            BallisticProfileType.Asv -> CalculationTab.Asv
                            BallisticProfileType.Reticle -> CalculationTab.Reticle
                            BallisticProfileType.Tables -> CalculationTab.Tables
                        } else CalculationTab.Tables
                    )
                    // For Reticle profiles this overrides the choice above. Any reticle that is
                    // not RapidZ, including one the data provider cannot resolve, selects Reticle.
                    it.scope?.reticle?.let { reticle ->
                        if (it.type == BallisticProfileType.Reticle && dataProvider.getReticle(reticle)?.reticle?.calculationType?.type != ReticleType.Type.RapidZ) {
                            // This also applies when sight distance is on, where Tables would
                            // otherwise be chosen.
                            selectedTabObservable.set(CalculationTab.Reticle)
                        }
                    }
                }
            }
            .onDone {
                // Runs on every initialization, so a user-set distance is overwritten for matching
                // reticle profiles.
                if (it.type == BallisticProfileType.Reticle) {
                    it.scope?.reticle?.let { reticle ->
                        if (dataProvider.getReticle(reticle)?.reticle?.calculationType?.type != ReticleType.Type.RapidZ) {
                            // 2000 m, or 2000 yd expressed in metres
                            distanceMetric.setValueInDefaultUnit(
                                if (settings.measurementSystem == MeasurementSystem.Metric) 2000.0 else 1828.8
                            )
                        }
                    }
                }
            }
            .thenPipe { result -> getCurve(result).mapResultTo { result } }
    }
    /**
     * Recomputes the curve for whatever profile is stored, including null before initializeCommand
     * has run.
     */
    @JvmField
    val calculateCommand = PromiseCommand<Unit, BallisticCurve> {
        val item = ballisticProfile
        getCurve(item)
    }

    /**
     * The subscription is made before executeCommand, so the first cached profile result reaches
     * profileObservable.
     */
    init {
        this.profileCommand
            .success
            .subscribe { profileObservable.setFieldValue(it) }
            .addToDisposeBag(disposables)
        profileCommand.executeCommand()
    }
}
