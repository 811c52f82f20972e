/*
 * Holds the Singapur product currently shown in an observable field and exposes select, save,
 * delete and version-check commands. Each command is a SingapurRootActions with its own kind code
 * and is added to disposables. selectById either shows a built-in demo model for id 0 or fetches
 * the product from the service. An init subscription to service.productChanges re-runs selectById
 * when the shown product changes in ways that matter. isDemoModel reports whether the demo model
 * is the one shown.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.subscribeSingle
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single

class CPOverviewSingapurRootViewModel(
    val service: IConnectedProductService
) : BaseViewModel() {

    /**
     * Null until a selection succeeds. selectById, the save command and the version check write
     * it, and the change watcher reads it.
     */
    val selectedModel = ObservableField<SingapurModel>()

    companion object

    // Model shown when the id is 0 (demo mode)
    private val demoModel by lazy {
        // Built on first access and reused afterwards. Its id of 0 is what isDemoModel tests.
        SingapurModel(
            0,
            "0000001",
            "Example DTI 3",
            "Example DTI 3/35",
            "123456789",
            "EXAMPLE_DTI3",
            35,
            "",
            null,
            "123123123"
        )
    }

    /**
     * The hex kinds 0x0 to 0x3 pick the matching branch in SingapurRootActions, so each command's
     * input type must fit that branch's cast.
     */
    val selectCommand = RxCommand<Long, Unit>(SingapurRootActions(this, 0x0)).also { disposables.add(it) }
    val saveCommand = RxCommand<SingapurModel, Unit>(SingapurRootActions(this, 0x1)).also { disposables.add(it) }
    val deleteCommand = RxCommand<Unit, Unit>(SingapurRootActions(this, 0x2)).also { disposables.add(it) }
    val checkVersionCommand = RxCommand<Unit, Unit>(SingapurRootActions(this, 0x3)).also { disposables.add(it) }

    fun selectById(id: Long): Single<Unit> {
        // Id 0 never reaches the service; the demo model is set at once, before anything
        // subscribes to the returned Single.
        return if (id == 0L) {
            selectedModel.setFieldValue(demoModel)
            Single.just(Unit)
        } else {
            // The field is set only when the Single is subscribed and the fetch succeeds. A
            // product that is not a SingapurModel still yields Unit but leaves the selection
            // unchanged.
            service.fetchConnectedProduct(id).map(
                SingapurFunctionAdapter(
                    0x0,
                ({ item: ConnectedProductModel ->
                    if (item is SingapurModel) {
                        selectedModel.setFieldValue(item)
                    }
                    Unit
                         })
                )
            )
        }
    }

    init {
        // Reload the selected product when its firmware, SSID or password changes
        service.productChanges
            .ofType(SingapurModel::class.java)
            .subscribe(
                TaskConsumer(
                    0x1,
                    ({ value: Any? ->
                        val it = value as SingapurModel
                        // A reload needs the same id plus a change in firmware, SSID or password.
                        // For example, an update to the shown id with only another field changed
                        // triggers nothing, and updates to other ids are ignored.
                        if (it.id == selectedModel.get()?.id && (it.firmwareVersion != selectedModel.get()?.firmwareVersion || it.ssid != selectedModel.get()?.ssid || it.password != selectedModel.get()?.password)) {
                            // The reload's result is discarded by the empty block; its effect is
                            // the field update inside selectById.
                            subscribeSingle(selectById(it.id)) {}
                        }
                     })
                )
            )
            .addToDisposeBag(disposables)
    }

    /**
     * Also false when nothing is selected, since a null id does not equal 0.
     */
    fun isDemoModel() = selectedModel.getFieldValue()?.id == 0L
}
