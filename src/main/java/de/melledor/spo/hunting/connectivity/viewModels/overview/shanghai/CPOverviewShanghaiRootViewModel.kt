package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiStateModel
import de.melledor.spo.hunting.connectivity.models.shared.extensions.extractFocalLength
import de.melledor.spo.hunting.command.shared.extensions.toSingle
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.subscribeIgnore
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Holds the selected Shanghai thermal camera for the overview screens and keeps it in sync with
 * the connected-product service. initCommand and firmware-change events both go through
 * setProductDetails. For id 0 it shows a built-in demo model; otherwise it fetches the product,
 * publishes its id on productIds, and updates product and newProduct. saveCommand persists a model
 * and stores the service's returned model. The commands and the change subscription are tied to
 * disposeBag.
 */
class CPOverviewShanghaiRootViewModel @Inject constructor(private val service: IConnectedProductService): BaseViewModel() {

    companion object {
        const val DEFAULT_PRODUCT_ID = 0
    }

    val product = ObservableField<ShanghaiModel?>()

    val newProduct = ObservableBoolean()

    private val _productId = BehaviorSubject.create<Int>()
    /**
     * The BehaviorSubject replays the latest id to new subscribers, and ObservableHide lets
     * consumers read ids without pushing new ones.
     */
    val productIds: ObservableHide<Int> = ObservableHide(_productId)

    /**
     * The model is built once on first access and reused, and its id 0 is what isDemoProduct
     * checks for.
     */
    val demoModel: Lazy<ShanghaiModel> = lazy { ShanghaiModel(
            id = 0L,
            name = "Demo Thermal Camera", productName = "Demo Thermal Camera",
            serialNumber = "123.123.123", productNumber = "527030",
            firmwareVersion = "1.0.1 ", focalLength = "Demo Thermal Camera".extractFocalLength()) }

    val initCommand: RxCommand<ShanghaiStateModel, Unit> = RxCommand<ShanghaiStateModel, Unit>(::init).disposeWith(disposeBag)
    val saveCommand: RxCommand<ShanghaiModel, Unit> = RxCommand<ShanghaiModel, Unit>(::save).disposeWith(disposeBag)
    val deleteCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(::delete).disposeWith(disposeBag)

    init {
        val disposable = service.productChanges.ofType(ShanghaiModel::class.java).subscribe {

            // If no product is selected, the comparison with null is false, so no reload happens.
            val sameId = it.id == product.get()?.id
            val newVersion = it.firmwareVersion != product.get()?.firmwareVersion

            // A reload happens only for the same id with different firmware. For example, selected
            // id 5 with "1.0" and an event with id 5 and "1.1" triggers a refetch, while id 5 with
            // "1.0" does not.
            if (sameId && newVersion) {
                setProductDetails(ShanghaiStateModel(
                        id = it.id,
                        isNewProduct = false)).subscribeIgnore()
            }
        }

        disposable.disposeWith(disposeBag)
    }

    private fun init(model: ShanghaiStateModel): Single<Unit> = setProductDetails(model)

    /**
     * product takes the model returned by the service, not the argument.
     */
    private fun save(model: ShanghaiModel): Single<Unit> = service.saveConnectedProduct(model).toSingle().map {
        product.setFieldValue(it)
    }

    private fun delete(unit: Unit): Single<Unit> = Single.just(unit)

    // Id 0 stands for the demo product
    fun setProductDetails(model: ShanghaiStateModel): Single<Unit> = model.id
            .takeIf { it == 0L }
            ?.let {
                // The demo path neither emits on productIds nor changes newProduct.
                product.setFieldValue(demoModel.value)
                Single.just(Unit)
            } ?: service.fetchConnectedProduct(model.id).map {
                // A product of another type changes nothing, and the Single still emits Unit.
                if (it is ShanghaiModel) {
                    // The Long id is narrowed to Int for productIds.
                    _productId.onNext(it.id.toInt())
                    product.setFieldValue(it)
                    newProduct.set(model.isNewProduct)
                }
           }

    /**
     * Returns false when no product is set, since null never equals 0L.
     */
    fun isDemoProduct(): Boolean = product.getFieldValue()?.id == 0L
}
