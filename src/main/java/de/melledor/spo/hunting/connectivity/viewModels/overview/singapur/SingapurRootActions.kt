/*
 * Implements the command bodies of CPOverviewSingapurRootViewModel, selected by kind: 0 selects by
 * id, 1 saves, 2 deletes the selected product, and any other kind loads the version. Each branch
 * first casts its input to the type its RxCommand declares. A kind paired with the wrong command
 * therefore fails with ClassCastException before any service call.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur

import de.melledor.spo.hunting.command.shared.extensions.createSingle
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel
import de.melledor.spo.hunting.shared.extensions.withResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class SingapurRootActions(
    private val rootViewModel: CPOverviewSingapurRootViewModel, private val kind: Int
) : Function<Any, Any> {
    override fun apply(t: Any) = when(kind) {
        0x0 -> {
            t as Long
            // Returns selectById's Single as is, including the demo shortcut for id 0.
            rootViewModel.selectById(t)
        }
        0x1 -> {
            t as SingapurModel
            // The result passed to withResult becomes the selected model; the command yields Unit
            // (its result type).
            rootViewModel.service.saveConnectedProduct(t)
                .withResult {
                    rootViewModel.selectedModel.setFieldValue(it)
                }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread()).map { Unit }
        }
        0x2 -> {
            t as Unit
            // With no selection, delete is never called; the command fails with
            // NullPointerException instead.
            rootViewModel.selectedModel.getFieldValue()?.let {
                rootViewModel.service.delete(it)
                    .createSingle()
            } ?: Single.error(NullPointerException())
        }
        else -> {
            t as Unit
            // Once the version arrives, the selected model is replaced by a copy carrying it. If
            // nothing was selected, copy yields null and the field is set to null.
            rootViewModel.service.getSingapurVersion()
                .flatMap(
                    SingapurFunctionAdapter(
                        0x1,
                    ({ version: SingapurVersionModel ->
                        rootViewModel.selectedModel.set(rootViewModel.selectedModel.getFieldValue()?.copy(productVersionModel = version))
                        Single.just(Unit)
                         })
                    )
                )
        }
    }
}
