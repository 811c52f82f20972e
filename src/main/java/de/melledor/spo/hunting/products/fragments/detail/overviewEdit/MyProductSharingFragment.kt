/*
 * Shows the sharing screen for a product. It gives its injected view model and navigator to
 * SharingBaseFragment. On creation, it parses a product from the arguments and passes it to the
 * view model's initCommand.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.navigation.IMyProductsProductSharingNavigator
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MyProductSharingViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.SharingBaseFragment
import de.melledor.spo.hunting.shared.navigators.ISharingBaseNavigator
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel
import javax.inject.Inject

class MyProductSharingFragment : SharingBaseFragment<MPProductModel>() {

    @Inject
    lateinit var viewModelImpl: MyProductSharingViewModel

    @Inject
    lateinit var navigatorImpl: IMyProductsProductSharingNavigator

    override fun getBindingVariableId(): Int = R.string.sharing__title

    //region View Model Accessors

    override fun getViewModel(): SharingBaseViewModel<MPProductModel> = viewModelImpl

    override fun getNavigator(): ISharingBaseNavigator<MPProductModel> = navigatorImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so viewModelImpl and navigatorImpl are set before
        // the base class runs its own onCreate.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // If the argument is missing or its JSON fails to parse, initCommand is not run at all.
        // The view model then keeps whatever state it already had.
        arguments?.getString(_dataKey)?.let {
            try {
                GsonFactory.gson.fromJson(it, MPProductModel::class.java)
            } catch (e: Exception) {
                null
            }
        }?.also {
            viewModelImpl.initCommand.execute(it)
        }
    }

    companion object {
        private val _dataKey = ".data"
    }
    //endregion
}
