/*
 * Holds the observable state that data binding reads for one product's overview, and initCommand
 * fills it in one pass from an MPProductModel. initCommand copies the model's fields, looks up the
 * category in the injected database, rebuilds the image list and turns the ballistic ammunition
 * values into measurements. A callback registered at construction keeps coordinatesCorrect in step
 * with dealer, so setting dealer in initCommand also updates that flag.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.products.models.MPProductDetailsModel
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.api.MPDealerModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseCategoryModel
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.models.image.IImageModel
import de.melledor.spo.hunting.shared.models.image.OnlineOnlyImageModel

import javax.inject.Inject

import org.joda.time.DateTime

class MPProductOverviewRootViewModel @Inject constructor(productsDatabase: IProductsDatabase) {

    /**
     * The injected database, which initCommand uses to resolve the category from its id.
     */
    val database = productsDatabase

    /**
     * initCommand sets this first, even when the model is null.
     */
    val product = ObservableField<MPProductModel?>()

    val category = ObservableField<MPDatabaseCategoryModel?>()
    val productDetails = ObservableField<MPProductDetailsModel?>()

    val serialNumber = ObservableField<String?>()
    val images = ObservableArrayList<IImageModel>()
    val counter = ObservableInt()

    val purchaseDate = ObservableField<DateTime?>()

    val dealer = ObservableField<MPDealerModel?>()
    val receipt = ObservableField<MyProductReceiptImageModel?>()
    val notes = ObservableField<String?>()

    val manualUrl = ObservableField<String?>()
    val guideUrl = ObservableField<String?>()

    val bulletWeight = ObservableField<Measurement<UnitWeight>?>()
    val initialSpeed = ObservableField<Measurement<UnitSpeed>?>()
    val ballisticCoefficient = BindableNumeric()

    val shared = ObservableBoolean()
    /** Only the owner may edit or delete the product. */
    val editable = ObservableBoolean()
    /** Purchase price as shown; the product model carries none. */
    val price = ObservableField<String?>()

    /**
     * Starts false and is recomputed from dealer by the callback in init; nothing else in this
     * class sets it.
     */
    val coordinatesCorrect = ObservableField(false)


    /*Methods*/

    val initCommand = PromiseCommand<MPProductModel?, Unit> { model ->

        product.setFieldValue(model)

        model?.let {

            // Null when the model has no details or no category; otherwise the database entry for
            // that category's id, not the embedded category object.
            category.setFieldValue(it.productDetails?.category?.let {
                database.getCategory(it.id)
            })

            productDetails.setFieldValue(model.productDetails)

            serialNumber.setFieldValue(model.serialNumber)

            //Image wall
            images.clear()
            // The list is cleared first so a repeated init does not append duplicates, and the
            // preview goes in before the other images. With a preview and three images the list
            // holds four entries, with the preview at index 0.
            model.productDetails?.preview?.let {
                images.add(OnlineOnlyImageModel(it))
            }
            model.productDetails?.images?.let {
                images.addAll(it)
            }

            manualUrl.setFieldValue(model.productDetails?.manual)
            guideUrl.setFieldValue(model.productDetails?.guide)

            purchaseDate.setFieldValue(model.purchaseDate)

            dealer.setFieldValue(model.dealer)

            receipt.setFieldValue(model.receipt)
            notes.setFieldValue(model.notes)

            val ammo = model.ballisticAmmunition

            // Without ammunition data, speed, weight and coefficient are cleared.
            if (ammo == null) {
                initialSpeed.set(null)
                bulletWeight.set(null)
                ballisticCoefficient.setValue(null)
            }
            ammo?.let {

                // A stored speed of exactly 0.0 counts as missing and gives null, while 820.0
                // becomes 820 m/s.
                val speed = it.initialSpeed.let { if (it != 0.0) it else null }
                if (speed != null) {
                    initialSpeed.set(Measurement(speed, UnitSpeed.MetersPerSecond))
                } else {
                    initialSpeed.set(null)
                }

                // Weight follows the same rule: 0.0 gives null, while 10.7 becomes 10.7 g.
                val weight = it.bulletWeight.let { if (it != 0.0) it else null }

                if (weight != null) {
                    bulletWeight.set(Measurement(weight, UnitWeight.Grams))
                } else {
                    bulletWeight.set(null)
                }

                // The coefficient is passed on unchanged, so unlike speed and weight a 0.0 value
                // is kept rather than cleared.
                val bc = it.bc
                ballisticCoefficient.setValue(bc)
            }

            shared.setBooleanValue(model.isShared)
            editable.setBooleanValue(model.isOwn)
        }

        toDeferred(Unit)
    }

    init {
        // Registered once at construction, so every later notification from dealer recomputes
        // coordinatesCorrect, including the one from the set in initCommand.
        dealer.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                val model = dealer.getFieldValue()
                // False when there is no dealer or the dealer has no coordinates; otherwise it
                // takes the coordinates' own isCorrect value.
                val correct = if (model != null && model.coordinates != null) model.coordinates?.isCorrect else false

                coordinatesCorrect.setFieldValue(correct)
            }
        })
    }
}
