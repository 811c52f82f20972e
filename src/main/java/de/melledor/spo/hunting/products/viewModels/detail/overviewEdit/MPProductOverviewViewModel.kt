/*
 * Backs a product overview screen: it takes the product, category, purchase data, images and
 * ballistic values from a root view model and offers commands that act on them. Most promise
 * commands just wrap a value. delete removes the product through the product service, and
 * openWebsite rewrites PDF links. Three RxCommands are built from ProductOverviewSingleMapper with
 * this view model and distinct indices, and the profile command's results are stored in profile.
 * Sharing puts the receipt image into a fixed cache file and turns that file into a Uri. It then
 * hands the result to ProductOverviewBallisticsPipe, while createShareModel builds a share model
 * from the current field values.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

import android.content.Context
import android.net.Uri

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import at.melledor.ballistik_czso.common.BallisticCurve
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.products.MyProductsCategoryNameMapper
import de.melledor.spo.hunting.products.models.IMyProductsCategoryName
import de.melledor.spo.hunting.products.models.MPProductDetailsModel
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.MyProductShareModel
import de.melledor.spo.hunting.products.models.api.MPDealerModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseCategoryModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.api.services.common.DownloadFileFromUrl
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService
import de.melledor.spo.hunting.shared.extensions.bindCommand
import de.melledor.spo.hunting.shared.helpers.FileShareHelper
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import de.melledor.spo.hunting.shared.models.image.IImageModel
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import java.io.File
import java.util.concurrent.Executors

import javax.inject.Inject

import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager
import org.joda.time.DateTime

/**
 * root, productService and shareHelper have no val, so they are only used to set up the fields
 * below; the other constructor arguments stay reachable as properties.
 */
class MPProductOverviewViewModel @Inject constructor(root: MPProductOverviewRootViewModel,
                                                     productService: IMyProductsService,
                                                     shareHelper: FileShareHelper,
                                                     val calculatorService: IBallisticCalculatorService,
                                                     val calcConstants: IBallisticCalculatorConstants,
                                                     val globalSettings: IGlobalSettings,
                                                     val context: Context,
                                                     val myProfile: IMyProfileService,
                                                     val networkHelper: NetworkHelper) : BaseViewModel() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Used by prepareShare to run the receipt download off the calling thread; a cached pool
     * creates threads on demand and reuses idle ones.
     */
    val deferredManager = AndroidDeferredManager(Executors.newCachedThreadPool())

    val productService        : IMyProductsService = productService
    val fileShareHelper       : FileShareHelper    = shareHelper

    //Getters
    val product             : ObservableField<MPProductModel?>          = root.product
    val category            : ObservableField<MPDatabaseCategoryModel?> = root.category
    /**
     * Evaluated once, when the view model is built, from whatever category root holds at that
     * moment; later changes to category do not update this mapping.
     */
    val categoryName        : IMyProductsCategoryName                   = MyProductsCategoryNameMapper.fromDefaultName(category.value?.name ?: "")
    val productDetails      : ObservableField<MPProductDetailsModel?>   = root.productDetails
    val serialNumber        : ObservableField<String?>                  = root.serialNumber
    val purchaseDate        : ObservableField<DateTime?>                = root.purchaseDate
    val comment             : ObservableField<String?>                  = root.manualUrl
    val location            : ObservableField<String?>                  = root.guideUrl
    val dealer              : ObservableField<MPDealerModel?>           = root.dealer
    val images              : ObservableArrayList<IImageModel>          = root.images
    val imageCount          : ObservableInt                             = root.counter
    val receiptImage        : ObservableField<MyProductReceiptImageModel?> = root.receipt
    val price               : ObservableField<String?>                  = root.price
    /**
     * Unlike the fields above, this one is not taken from root: it starts empty and is filled only
     * by the profileCommand success subscription in init.
     */
    val profile             : ObservableField<MyProfileModel>           = ObservableField()
    val weight              : ObservableField<Measurement<UnitWeight>?> = root.bulletWeight
    val speed               : ObservableField<Measurement<UnitSpeed>?>  = root.initialSpeed
    val bindableValue       : BindableNumeric                           = root.ballisticCoefficient
    val editable           : ObservableBoolean  = root.editable

    //Commands
    val linkCommand             = RxCommand<Unit, SharedLinkModel>(ProductOverviewSingleMapper(this, 0))
    val deleteCommand           = PromiseCommand<Unit, MPProductModel>(this::delete)
    val editCommand             = PromiseCommand<Unit, MPProductModel>(this::edit)
    val openWebSiteCommand      = PromiseCommand<String, String>(this::openWebsite)
    val shareCommand            = PromiseCommand<Unit, MyProductShareModel>(this::prepareShare)
    val openSaleReceiptCommand  = PromiseCommand<MyProductReceiptImageModel, MyProductReceiptImageModel>(this::openSaleReceipt)
    val ballisticCurveCommand   = RxCommand<Unit, BallisticCurve>(ProductOverviewSingleMapper(this, 1))
    val profileCommand          = RxCommand<Unit, MyProfileModel>(ProductOverviewSingleMapper(this, 2))

    init {
        // The three Rx commands go into the same disposables bag as the profile subscription
        // below.
        disposables.add(linkCommand)
        disposables.add(ballisticCurveCommand)
        disposables.add(profileCommand)

        profileCommand.success
            .subscribe { profile.value = it }.addToDisposeBag(disposables)

        profileCommand.bindCommand()
    }

    /**
     * Resolves with the product that was removed: thenMap drops removeProduct's own result and
     * replaces it with data, so listeners still know which product went away.
     */
    private fun delete(u: Unit) = toDeferred(product.value)
            .thenPipe { data ->
                productService.removeProduct(data).thenMap { data }
            }

    /**
     * Does no work of its own; it passes the current product on as the command's result.
     */
    private fun edit(u: Unit) = toDeferred(product.value)

    // PDFs are opened through the Google Drive online viewer
    private fun openWebsite(u: String) = toDeferred(u).thenMap { url ->
        when (url.endsWith(".pdf")) {
            true -> "http://drive.google.com/viewerng/viewer?embedded=true&url=" + url
            false -> url
        }
    }

    private fun openSaleReceipt(m: MyProductReceiptImageModel) = toDeferred(m)

    /**
     * Runs in three stages: get the receipt into a cache file, turn that file into a Uri, then
     * pass success or failure to ProductOverviewBallisticsPipe, which yields the share model.
     */
    private fun prepareShare(unit: Unit): Promise<MyProductShareModel, Throwable, Int> {
        return toDeferred(this.receiptImage.value)
            .thenPipe { image ->
                val promise = when {
                    // A receipt without a url is copied from local image storage, overwriting any
                    // earlier copy. A receipt with a url is downloaded on deferredManager's pool
                    // under the same file name.
                    image.url == null -> toDeferred(ImageProvider.getImageFile(context, image.modelID).copyTo(File(receiptCachePath()), overwrite = true) != null)
                    else               -> deferredManager.`when`(DownloadFileFromUrl(context, image.url, "salesReceipt.jpg"))
                }

                // Whatever the branch resolved with is dropped; the next stage always receives the
                // file at receiptCachePath.
                promise.thenMap { File(receiptCachePath()) }
            }.thenMap(fileShareHelper::getFileUri)
            .let { it as Promise<Any?, Any?, Any?> }
            .then(ProductOverviewBallisticsPipe(this), ProductOverviewBallisticsPipe(this)) as Promise<MyProductShareModel, Throwable, Int>
    }

    /**
     * Cache directory path, separator and a fixed file name; every share reuses this one file, so
     * a new receipt replaces the previous one.
     */
    private fun receiptCachePath() = StringBuilder(context.cacheDir.path).append(File.separator).append("salesReceipt.jpg").toString()

    /**
     * Reads each field's current value; a missing category, details, manufacturer or dealer leaves
     * the matching entry null instead of failing.
     */
    fun createShareModel(fileUri: Uri?): MyProductShareModel =
            MyProductShareModel(category.value?.name,    //Category
                                productDetails.value?.manufacturer?.name,   //Manufacturer
                                productDetails.value?.name,   //Product
                                serialNumber.value,           //Serial Number
                                purchaseDate.value,           //Purchase Date
                                dealer.value?.name,           //Dealer
                                price.value,                  //Purchase Price
                                fileUri)                                 //Sales Receipt
}
