/*
 * Wraps a Kotlin lambda as an RxJava Function whose result is checked against one expected type,
 * chosen by an index fixed at construction. The same class serves many call sites. Each index
 * names the type its caller needs back, such as an ObservableSource or SingleSource for
 * flatMap-style operators, a Publisher, a plain value or Unit. Every cast targets a non-nullable
 * type, so a null result fails, even though apply is declared to return Any?.
 */
package de.melledor.spo.hunting.ble.utils.controller

import com.polidea.rxandroidble2.RxBleDevice

import de.melledor.spo.hunting.ble.utils.scanner.BluetoothScanner
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile.CPShanghaiZeroingProfileFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile.CPTokioZeroingProfileFragment
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaWirelessServerApiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors.CPDelhiColorSchemeViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream.CPDelhiLivestreamViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.livestream.CPDti4LivestreamViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaRootViewModel

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

// Applies the wrapped function and casts its result to the type selected by the index.
class IndexedFunction (private val index: Int, private val function: (Any) -> Any?) : Function<Any, Any?> {
    /**
     * The lambda always runs before the cast. Any side effects have therefore already happened
     * when a cast fails.
     */
    override fun apply(t: Any): Any? {
        // A failed cast throws ClassCastException, or NullPointerException for null. An RxJava
        // operator calling apply passes that on as onError. For example, index 26 with a lambda
        // returning 5 gives back 5, but the same lambda returning "5" fails.
        when (index) {
            0 -> return function(t) as ObservableSource<*>
            1 -> {
                // This branch reads a static value before applying the lambda, and several later
                // branches do the same. The value never affects the result.
                val counter = BluetoothScanner.counter
                return function(t) as RxBleDevice
            }
            2 -> return function(t) as ObservableSource<*>
            3 -> return function(t) as SingleSource<*>
            // Casting to Unit passes only when the lambda returns Unit itself, which is how a
            // Kotlin block without a value ends.
            4 -> return function(t) as Unit
            5 -> {
                val companion = CPShanghaiZeroingProfileFragment.Companion
                return function(t) as SingleSource<*>
            }
            6 -> {
                val companion = CPTokioZeroingProfileFragment.Companion
                // This branch alone expects a Reactive Streams Publisher, the source type of
                // Flowable.
                return function(t) as Publisher<*>
            }
            7 -> {
                val companion = CPTokioZeroingProfileFragment.Companion
                return function(t) as SingleSource<*>
            }
            8 -> {
                val companion = CPTokioZeroingProfileFragment.Companion
                // Expects a single deviation point value rather than a reactive source, as the map
                // operator needs.
                return function(t) as ZeroingProfileDeviationPoint
            }
            9 -> return function(t) as Unit
            10 -> return function(t) as Unit
            11 -> return function(t) as Unit
            12 -> {
                val defaultId = CPDelhiColorSchemeViewModel.defaultId
                return function(t) as SingleSource<*>
            }
            13 -> {
                val defaultValue2 = CPDelhiLivestreamViewModel.DEFAULT_VALUE2
                return function(t) as String
            }
            14 -> {
                val defaultValue2 = CPDelhiLivestreamViewModel.DEFAULT_VALUE2
                return function(t) as Unit
            }
            15 -> {
                val defaultValue2 = CPDelhiLivestreamViewModel.DEFAULT_VALUE2
                return function(t) as String
            }
            16 -> return function(t) as SingleSource<*>
            17 -> {
                val defaultIndex = CPDelhiGeneralSettingsViewModel.DEFAULT_INDEX
                return function(t) as SingleSource<*>
            }
            18 -> {
                val defaultIndex = CPDelhiGeneralSettingsViewModel.DEFAULT_INDEX
                return function(t) as SingleSource<*>
            }
            19 -> {
                val defaultIndex = CPDelhiGeneralSettingsViewModel.DEFAULT_INDEX
                return function(t) as SingleSource<*>
            }
            20 -> return function(t) as SingleSource<*>
            21 -> return function(t) as SingleSource<*>
            22 -> {
                val defaultIndex = CPDti4LivestreamViewModel.DEFAULT_INDEX
                return function(t) as String
            }
            23 -> {
                val defaultIndex = CPDti4LivestreamViewModel.DEFAULT_INDEX
                return function(t) as Unit
            }
            24 -> {
                val defaultIndex = CPDti4LivestreamViewModel.DEFAULT_INDEX
                return function(t) as String
            }
            25 -> {
                val Default_Id = CPOverviewSentosaRootViewModel.DEFAULT_ID
                return function(t) as Unit
            }
            26 -> return function(t) as Int
            27 -> return function(t) as SentosaWirelessServerApiModel
            28 -> return function(t) as SingleSource<*>
            else -> return function(t) as String
        }
    }

}
