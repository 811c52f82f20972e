/*
 * Wraps a Kotlin one-argument function as an Rx Function and checks the class of its result
 * according to type, so one class can serve many operator steps. apply runs the mapper on its
 * input and returns the value after a cast. Depending on type, the expected class is String,
 * Publisher, ObservableSource, List, Unit, a product model, NetworkInfo.DetailedState or, for type
 * 29 and above or any negative type, SingleSource. Types 0 to 5 read no other field. Types 6 to 23
 * first read a static field of ConnectedProductsService, types 24 to 28 one of
 * ConnectionStatusService, and the rest one of FtpService.
 */
package de.melledor.spo.hunting.connectivity.service

import android.net.NetworkInfo

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

class Function1Mapper(
    @JvmField val type: Int,
    @JvmField val mapper: Function1<Any?, Any?>
) : Function<Any?, Any?> {

    /**
     * Each branch returns the mapper's own result, and the cast changes no value: it only fails on
     * a wrong class. A null result therefore passes every branch and is left for the calling
     * operator to handle.
     */
    override fun apply(t: Any): Any? {
        when (type) {
            // Type 0 accepts a String or null; a mapper that returns 42 throws ClassCastException
            // before apply returns.
            0 -> {
                return mapper.invoke(
                    t
                ) as String?
            }

            // Any Publisher implementation passes, whatever its element type, because the star
            // projection is not checked at runtime.
            1 -> {
                return mapper.invoke(
                    t
                ) as Publisher<*>?
            }

            2 -> {
                return mapper.invoke(
                    t
                ) as ObservableSource<*>?
            }

            // Type 3 repeats the check of type 0, just as 4 and 5 repeat 1 and 2.
            3 -> {
                return mapper.invoke(
                    t
                ) as String?
            }

            4 -> {
                return mapper.invoke(
                    t
                ) as Publisher<*>?
            }

            5 -> {
                return mapper.invoke(
                    t
                ) as ObservableSource<*>?
            }

            // List<*> only checks that the result is a List, so an empty list or a list of any
            // element type passes.
            6 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as List<*>?
            }

            7 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as List<*>?
            }

            // Unit? passes only the Unit object or null; a mapper whose last expression yields any
            // other value fails here.
            8 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as Unit?
            }

            9 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as List<*>?
            }

            10 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as Unit?
            }

            11 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as Unit?
            }

            12 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as List<*>?
            }

            13 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as List<*>?
            }

            14 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as List<*>?
            }

            // Types 15 and 16 both expect a SingapurVersionModel or a subclass of it.
            15 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as SingapurVersionModel?
            }

            16 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as SingapurVersionModel?
            }

            // Types 17 and 19 expect a SingleSource, the same class the default branch checks.
            17 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as SingleSource<*>?
            }

            // Types 18, 20 and 21 each check a different model class: SingapurModel, TokioModel
            // and Dti4Model.
            18 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as SingapurModel?
            }

            19 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as SingleSource<*>?
            }

            20 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as TokioModel?
            }

            21 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as Dti4Model?
            }

            22 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as List<*>?
            }

            23 -> {
                ConnectedProductsService.productChangedSubject
                return mapper.invoke(
                    t
                ) as List<*>?
            }

            // Types 24 to 28 form the group that first reads ConnectionStatusService.defaultState.
            // Only 24 expects a NetworkInfo.DetailedState; the others expect an ObservableSource.
            24 -> {
                ConnectionStatusService.defaultState
                return mapper.invoke(
                    t
                ) as NetworkInfo.DetailedState?
            }

            25 -> {
                ConnectionStatusService.defaultState
                return mapper.invoke(
                    t
                ) as ObservableSource<*>?
            }

            26 -> {
                ConnectionStatusService.defaultState
                return mapper.invoke(
                    t
                ) as ObservableSource<*>?
            }

            27 -> {
                ConnectionStatusService.defaultState
                return mapper.invoke(
                    t
                ) as ObservableSource<*>?
            }

            28 -> {
                ConnectionStatusService.defaultState
                return mapper.invoke(
                    t
                ) as ObservableSource<*>?
            }

            else -> {
                // Reached for 29 and above and for negative types, such as 40 or -1; the result
                // must be a SingleSource.
                FtpService.defaultIndex
                return mapper.invoke(
                    t
                ) as SingleSource<*>?
            }
        }
    }
}
