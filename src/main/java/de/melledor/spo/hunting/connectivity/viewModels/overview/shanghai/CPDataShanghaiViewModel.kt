/*
 * Exposes a Shanghai product's diagnostic result for data binding. product is the root view
 * model's own ObservableField instance, so the two view models share the same selection. init
 * marks diagnostic as loading, then reacts to every repository connection state. It resets
 * settings when the state is connected and selects a profile otherwise, and it publishes each
 * result as Success or the failure as Error.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.connectivity.shanghai.ShanghaiDiagnosticModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CPDataShanghaiViewModel(val repository: CPShanghaiRepository, root: CPOverviewShanghaiRootViewModel) : BaseViewModel() {

    val product: ObservableField<ShanghaiModel?> = root.product
    val connectionState = ObservableField(CPConnectionState.Disconnected)
    /**
     * Stays Loading until the first reset or profile call completes.
     */
    val diagnostic = ObservableField<Resource<ShanghaiDiagnosticModel>>()

    fun init() {
        diagnostic.set(Resource.Loading())

        val disposable: Disposable = repository.observeConnectionState()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle { if (it == BleConnectionState.Connected) {
                    repository.resetSettings()
                }else {
                    // The Long id is narrowed to Int, and profile 0 is used when no product is
                    // set.
                    repository.selectProfile(product.getFieldValue()?.id?.toInt() ?: 0)
                }
            }
            .subscribe({ diagnostic.set(Resource.Success(it)) },
            { e -> diagnostic.set(Resource.Error(e)) })

        disposable.disposeWith(disposeBag)
    }
}
