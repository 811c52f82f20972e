/*
 * Holds the editable state of one product as data-binding observable fields. initCommand fills
 * them from an MPProductModel, and buildModel turns them back into a model for saving and for
 * change detection. Brand, product and dealer picker commands and image and receipt commands
 * update the fields. Ammunition fields live in the nested ammo edit view model and are only
 * validated and saved for the Ammunition category. initCommand also stores a timestamp-free JSON
 * snapshot that hasUnsavedChanges compares against, so initialization must finish before that
 * check runs.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import at.melledor.ballistik_czso.consts.BallisticBC
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService
import com.patloew.rxlocation.RxLocation
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.products.models.MPAmmunitionModel
import de.melledor.spo.hunting.products.models.MPProductDetailsModel
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel
import de.melledor.spo.hunting.products.models.SupportedCategoryName
import de.melledor.spo.hunting.products.models.api.MPDealerModel
import de.melledor.spo.hunting.products.models.api.MPImageModel
import de.melledor.spo.hunting.products.models.api.MPManufacturerModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableBrandModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableDealerModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableProductModel
import de.melledor.spo.hunting.products.viewModels.detail.MPDetailViewModelAbstract
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.models.image.IImageModel
import de.melledor.spo.hunting.shared.models.image.OnlineOnlyImageModel
import de.melledor.spo.hunting.shared.models.media.IMediaFileModel
import de.melledor.spo.hunting.shared.providers.ImageProvider
import java.util.EnumSet
import java.util.UUID
import javax.inject.Inject
import org.jdeferred.DoneCallback
import org.joda.time.DateTime

/**
 * The ballistic calculator dependencies are only passed on to the nested ammunition view model,
 * and location access goes to the base class.
 */
open class MPProductEditViewModel @Inject constructor(
    consts: IBallisticCalculatorConstants,
    calculatorService: IBallisticCalculatorService,
    rxLocation: RxLocation,
    ballisticService: IBallisticDataProvider,
    val globalSettings: IGlobalSettings,
    val service: IMyProductsService,
    private val db: IProductsDatabase,
    val preferenceHelper: PreferenceHelper,
    private val imageProvider: ImageProvider,
) : MPDetailViewModelAbstract(rxLocation) {
	/**
	 * Set by initCommand. buildModel reads its timestamps, owner, sharing flags, members and
	 * comments, and falls back to defaults while it is null.
	 */
	var product: MPProductModel? = null
	/**
	 * Written at the end of initCommand. Because it is lateinit, calling hasUnsavedChanges before
	 * that throws.
	 */
	private lateinit var modelJson: String

	/**
	 * Zero stands for no stored id, and buildModel also writes 0 when this field is null.
	 */
	val id = ObservableField<Long>(0)
	val category = ObservableField<MyProductsCategoryModel>()
	val manufacturerId = ObservableField<Long?>()
	val manufacturerName = ObservableField<String?>()
	val productId = ObservableField<Long?>()
	val productName = ObservableField<String?>()
	val serialNumber = ObservableField<String?>()
	/**
	 * When a preview is set it takes one of four image slots, so the gallery list is limited to
	 * three images instead of four.
	 */
	val preview = ObservableField<IImageModel?>()
	val images = ObservableField<List<IImageModel>?>()
	val purchaseDate = ObservableField<DateTime?>()
	val dealer = ObservableField<MPDealerModel?>()
	val dealerDescription = ObservableField<String?>()
	val dealerHasCoordinates = ObservableField<Boolean?>(false)
	val manual = ObservableField<String?>()
	val guide = ObservableField<String?>()
	val receipt = ObservableField<MyProductReceiptImageModel?>()
	val notes = ObservableField<String?>()
	val ammoEditViewModel = MPProductAmmoEditViewModel(consts, calculatorService, ballisticService, globalSettings)
	val nameError = ObservableField<Boolean>(false)
	val brandError = ObservableField<Boolean>(false)

	/**
	 * Errors are collected in an EnumSet so that every failing field is reported in one rejection.
	 */
	val saveCommand = PromiseCommand<Unit, MPProductModel>() {
		val validationErrors: EnumSet<ValidationFields> = EnumSet.noneOf(ValidationFields::class.java)

		if (this.category.get()?.name != SupportedCategoryName.Ammunition) {
			// Validate new product

			if (this.manufacturerName.getFieldValue().isNullOrBlank()) {
				// A blank manufacturer name sets nameError and records ProductName. A filled one
				// clears the flag so an earlier error disappears.
				this.nameError.setFieldValue(true)
				validationErrors.add(ValidationFields.ProductName)
			} else {
				this.nameError.setFieldValue(false)
			}

			// A blank product name sets brandError and records BrandName.
			if (this.productName.getFieldValue().isNullOrBlank()) {
				this.brandError.setFieldValue(true)
				validationErrors.add(ValidationFields.BrandName)
			} else {
				this.brandError.setFieldValue(false)
			}
		} else {
			// Validate ammunition

			this.ammoEditViewModel.validate()

			// A null error set from the ammunition view model counts as no errors.
			validationErrors.addAll(this.ammoEditViewModel.validationErrors.get() ?: emptySet())
		}

		// Resolving or rejecting up front lets one chain handle both cases. On rejection with
		// ValidationException, buildModel and addProduct are skipped.
		val deferred = Deferred<Unit, Throwable, Int>()

		if (validationErrors.isEmpty()) {
			deferred.resolve(Unit)
		} else {
			deferred.reject(ValidationException(validationErrors))
		}

		deferred.thenMap {
			this.buildModel()
		}.thenPipe(this.service::addProduct).then(ProductEditDoneCallback(this, 0))
	}
	val parameterCommand: RxCommand<BCV0ParameterModel, Unit> = this.ammoEditViewModel.selectParameterCommand
	val initCommand = PromiseCommand<MPProductModel, Unit> {
		it.toDeferred()
			.onDone {
				// Stored so that buildModel, called at the end of the UI-thread step, can read the
				// product's timestamps and ownership.
				this.product = it
			}
			.onDoneOnUiThread {
				this.id.setFieldValue(it.id)
				this.purchaseDate.setFieldValue(it.purchaseDate)
				this.serialNumber.setFieldValue(it.serialNumber)
				this.notes.setFieldValue(it.notes)
				this.productId.setFieldValue(it.productDetails?.id)
				this.category.setFieldValue(it.productDetails?.category)
				this.ammoEditViewModel.name.setFieldValue(this.category.get()?.image)
				it.ballisticAmmunition?.let { ammo ->
					this.ammoEditViewModel.ammunitionType.setValue(ammo.type)
					this.ammoEditViewModel.ammoProducer.set(ammo.producer)
					this.ammoEditViewModel.ammoCaliber.set(ammo.caliber)
					this.ammoEditViewModel.ammoBullet.set(ammo.bullet)

					// A stored speed of 0.0 is shown as empty. buildModel writes 0.0 back for
					// empty, so an untouched form round-trips to the same value.
					ammo.initialSpeed.let { init -> if (init == 0.0) null else init }.let { init ->
						if (init != null) {
							this.ammoEditViewModel.initialSpeed.set(Measurement(init, UnitSpeed.MetersPerSecond))
						} else {
							this.ammoEditViewModel.initialSpeed.set(null)
						}
					}
					// Weight follows the same rule as speed: 0.0 grams is shown as empty.
					ammo.bulletWeight.let { weight -> if (weight == 0.0) null else weight }.let { weight ->
						if (weight != null) {
							this.ammoEditViewModel.bulletWeight.set(Measurement(weight, UnitWeight.Grams))
						} else {
							this.ammoEditViewModel.bulletWeight.set(null)
						}
					}

					this.ammoEditViewModel.ballisticCoefficient.setValue(ammo.bc)

					this.ammoEditViewModel.parameterModel.set(ammo.ballisticCoefficient)
				}
				this.productName.setFieldValue(it.productDetails?.name)
				this.preview.setFieldValue(it.productDetails?.preview?.let { url ->
					OnlineOnlyImageModel(
						url
					)
				})
				// Images are cut to the free slots. For example, five stored images plus a preview
				// keep only the first three.
				this.images.setFieldValue(it.productDetails?.images?.take(if (it.productDetails?.preview == null) 4 else 3))
				this.manufacturerId.setFieldValue(it.productDetails?.manufacturer?.id)
				this.manufacturerName.setFieldValue(it.productDetails?.manufacturer?.name)
				this.dealer.setFieldValue(it.dealer)
				this.receipt.setFieldValue(it.receipt)
				this.manual.setFieldValue(this.product?.productDetails?.manual)
				this.guide.setFieldValue(this.product?.productDetails?.guide)

				// The snapshot is taken after every field is set. Timestamps are stripped because
				// buildModel uses DateTime.now() when the product has none.
				this.modelJson = stripTimestamps(GsonFactory.gson.toJson(this.buildModel(), MPProductModel::class.java))
			}
			.thenMap {
			}
	}
	val setBrandCommand = PromiseCommand<MPOptionsTableBrandModel, Unit>() {
		it.toDeferred()
			.onDoneOnUiThread { option ->
				this.manufacturerId.setFieldValue(option.id)
				// Picking a brand replaces the manufacturer id and name. A product that was
				// already chosen is cleared too.
				this.manufacturerName.setFieldValue(option.text)
				this.productId.getFieldValue()?.let {
					this.productName.setFieldValue(null)
					this.productId.setFieldValue(null)
				}
			}
			.thenMap {
			}
	}
	val setProductCommand = PromiseCommand<MPOptionsTableProductModel, Unit>() {
		it.toDeferred()
			.onDoneOnUiThread { option ->
				this.productName.setFieldValue(option.text)
				this.productId.setFieldValue(option.id)
				this.guide.setFieldValue(option.guideLink)
				this.manual.setFieldValue(option.manualLink)
				// The preview is replaced only when the option has an image path. Otherwise the
				// earlier preview stays.
				it.imagePath?.let { path ->
					this.preview.setFieldValue(OnlineOnlyImageModel(path))
				}
			}
			.thenMap {
			}
	}
	val setDealerCommand = PromiseCommand<MPOptionsTableDealerModel, Unit>() {
		it.toDeferred()
			.thenMap { dealer ->
				MPDealerModel().apply {
					// The option is copied into a new MPDealerModel. Setting it fires the dealer
					// callback registered in init.
					this.id = dealer.id
					this.name = dealer.text
					this.coordinates = dealer.coordinates
					this.country = dealer.country
					this.address = dealer.address
					this.email = dealer.email
					this.website = dealer.website
				}
			}
			.onDoneOnUiThread {
				this.dealer.setFieldValue(it)
			}
			.thenMap {
			}
	}
	val removeImageCommand = PromiseCommand<Int, Unit>() {
		it.toDeferred()
			.onDone { position ->
				if (this.preview.getFieldValue() == null) {
					this.images.setFieldValue(this.images.getFieldValue()?.filter {
						this.images.getFieldValue()?.get(position) != it
					})
				} else {
					this.images.setFieldValue(this.images.getFieldValue()?.filter {
						this.images.getFieldValue()?.get(position - 1) != it
					})
				}
			}
			.thenMap {
			}
	}
	val addMediaCommand = PromiseCommand<IMediaFileModel, IImageModel>() {
		// Each file is resized under a fresh random id and wrapped as an upload model before the
		// slot limit is checked.
		val imageId = UUID.randomUUID().toString()

		this.imageProvider.resizeImageAsync(it.file, imageId, true).thenMap { data ->
			MPUploadImageModel(imageId, data)
		}.thenPipe { image ->
			val images = this.images.getFieldValue()

			// The limit matches initCommand. For example, with a preview and three images, 3 < 3
			// is false, so the promise rejects with IllegalStateException and the list is left
			// unchanged.
			if ((images?.size ?: 0) < (if (this.preview.getFieldValue() == null) 4 else 3)) {
				Deferred<IImageModel, Throwable, Int>().resolve(image)
			} else {
				Deferred<IImageModel, Throwable, Int>().reject(IllegalStateException())
			}
		}.thenMap { img ->
			this.images.setFieldValue((this.images.getFieldValue() ?: listOf()) + img)
			img
		}
	}
	val addSaleReceiptCommand = PromiseCommand<IMediaFileModel, Unit>() {
		val imageId = UUID.randomUUID().toString()

		// The receipt is resized like a gallery image and replaces any existing receipt.
		this.imageProvider.resizeImageAsync(it.file, imageId, true).thenMap { data ->
			MyProductReceiptUploadImageModel(imageId, data)
		}.onDoneOnUiThread { image ->
			this.receipt.setFieldValue(image)
		}.thenMap {

		}
	}
	val removeSaleReceiptCommand = PromiseCommand<Unit, Unit>() {
		it.toDeferred()
			.onDone {
				this.receipt.setFieldValue(null)
			}
	}
	private val deleteCommand = PromiseCommand<Unit, MPProductModel>() {
		// Resolves with the same product once the service has removed it.
		this.product.toDeferred()
			.thenPipe { product -> this.service.removeProduct(product).thenMap { product } }
	}

	init {
		// Keeps dealerDescription and dealerHasCoordinates in step with dealer on every change. A
		// null dealer gives a null description and false.
		this.dealer.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				val dealer = this@MPProductEditViewModel.dealer.getFieldValue()

				this@MPProductEditViewModel.dealerDescription.setFieldValue(dealer?.getDescription())
				this@MPProductEditViewModel.dealerHasCoordinates.setFieldValue(dealer?.coordinates?.isCorrect ?: false)
			}
		})
	}

	/**
	 * Reads every field into a fresh model without changing state. It is shared by saving, the
	 * initial snapshot and hasUnsavedChanges.
	 */
	fun buildModel(): MPProductModel {
		val ammoEditModel = this.ammoEditViewModel
		val ballisticAmmunitionModel = MPAmmunitionModel()

		ballisticAmmunitionModel.type = ammoEditModel.ammunitionType.value
		ballisticAmmunitionModel.producer = ammoEditModel.ammoProducer.get()
		ballisticAmmunitionModel.caliber = ammoEditModel.ammoCaliber.get()
		ballisticAmmunitionModel.bullet = ammoEditModel.ammoBullet.get()
		// Empty speed and weight become 0.0, the value that initCommand treats as empty.
		ballisticAmmunitionModel.initialSpeed = ammoEditModel.initialSpeed.get()?.value ?: 0.0
		ballisticAmmunitionModel.bulletWeight = ammoEditModel.bulletWeight.get()?.value ?: 0.0

		ballisticAmmunitionModel.bc = ammoEditModel.ballisticCoefficient.value
		ballisticAmmunitionModel.ballisticCoefficient = ammoEditModel.parameterModel.getFieldValue()
		// Without a parameter model the drag model defaults to G1.
		ballisticAmmunitionModel.gxNumber = ammoEditModel.parameterModel.get()?.ballisticModel ?: BallisticBC.G1

		var producerName = this.manufacturerName.getFieldValue() ?: ""
		var bulletName = this.productName.getFieldValue() ?: ""

		// With an ammunition producer set, the names come from the ammunition data instead of the
		// form. The producer name is used, and the product name is caliber, bullet and drag model
		// joined by spaces.
		if (ballisticAmmunitionModel.producer != null) {
			producerName = ballisticAmmunitionModel.producer?.name ?: ""
			bulletName = "${ballisticAmmunitionModel.caliber?.name} ${ballisticAmmunitionModel.bullet?.name} ${ballisticAmmunitionModel.gxNumber?.serializedName}"
		}

		return MPProductModel(
			this.id.getFieldValue() ?: 0,
			this.product?.created ?: DateTime.now(),
			this.product?.modified ?: DateTime.now(),

			this.serialNumber.getFieldValue() ?: "",
			this.purchaseDate.getFieldValue(),
			this.notes.getFieldValue() ?: "",

			MPProductDetailsModel().also {
				it.id = this.productId.getFieldValue()
				it.category = this.category.getFieldValue()
				it.name = bulletName
				it.manual = this.manual.getFieldValue()
				it.guide = this.guide.getFieldValue()
				it.preview = this.preview.getFieldValue()?.url
				it.manufacturer = MPManufacturerModel().also {
					it.id = this.manufacturerId.getFieldValue()
					it.name = producerName
				}
				// Only entries that are MPImageModel instances are written, so other image types
				// in the list are left out.
				it.images = this.images.getFieldValue()?.mapNotNull {
					it as? MPImageModel
				}?.toList()
			},

			this.dealer.getFieldValue(),
			this.receipt.getFieldValue(),

			if (this.category.get()?.name == SupportedCategoryName.Ammunition) {
				ballisticAmmunitionModel
			} else {
				null
			},
			this.product?.owner,
			this.product?.isOwn ?: true,
			this.product?.isShared ?: false,
			this.product?.members ?: listOf(),
			comments = this.product?.comments ?: listOf()
		)
	}

	/**
	 * Builds the model again and compares its stripped JSON with the snapshot from initCommand.
	 */
	fun hasUnsavedChanges(): Boolean {
		val current = stripTimestamps(GsonFactory.gson.toJson(this.buildModel(), MPProductModel::class.java))

		return this.modelJson != current
	}

	companion object {
		/**
		 * Each regex removes a created or modified key with its quoted value and trailing comma.
		 * The lazy match stops at the first quote followed by a comma, so neighbouring fields
		 * stay.
		 */
		fun stripTimestamps(text: String): String {
			// Drop the created/modified values so that only edited content is compared.
			return text
				.replace(Regex("\"created\":\".*?\","), "")
				.replace(Regex("\"modified\":\".*?\","), "")
		}
	}
}
