/*
 * Routes the product overview screen to its child screens by working on the child fragment manager
 * of the overview root fragment. Most methods build one fragment and either hand it to the root
 * fragment's own navigation helpers or run a replace transaction with a back stack entry. These
 * transactions go either into the fragment frame or, for the three raw-resource info screens, into
 * the side container. The hand-written transactions are only opened while the overview fragment is
 * attached. openProductWithFlag swaps the overview's model and re-initialises its view model, and
 * both it and openProductEdit end by calling the parent root navigator.
 */
package de.melledor.spo.hunting.products.navigation

import android.os.Bundle
import at.melledor.ballistik_czso.common.BallisticCurveStep
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.BulletChartFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPBigImageFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductEditFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewRootFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MyProductSharingFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MyProductsGalleryFragment
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.applyDefaultAnimations
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.fragments.InfoFragment

/**
 * Holds the overview root fragment whose child fragment manager, binding, view model and model
 * argument every method works on, plus the parent navigator used when control leaves the overview.
 */
class MyProductsProductOverviewRootNavigator(
        val overviewFragment: MPProductOverviewRootFragment,
        val rootNavigator: IMyProductsRootNavigator
    ) : IMyProductsProductOverviewRootNavigator {

    override fun openCategoryRoot() {
        // Replaces the current child with the overview using the JustReplace option, unlike
        // openProductDetailRoot, which uses AddToBackStack.
        val fragment = MPProductOverviewFragment.newInstance(MPProductOverviewRootFragment.StartMode.Default)
        overviewFragment.navigateToFragment(fragment, BaseRootFragment.TransactionOptions.JustReplace)
    }

    override fun showBallisticCurveRoot(
        steps: List<BallisticCurveStep>,
        orientation: RotationHelper.OrientationChangedListener.Orientation
    ) {
        // With no product loaded yet the method does nothing and no chart opens.
        val product = overviewFragment.viewModel.product.getFieldValue()
        if (product != null) {
            val name = product.ballisticAmmunition?.producer?.name ?: ""
            val title = product.productDetails?.name ?: ""
            // Missing parts become empty strings, so a null producer with the product name "X"
            // gives the title " X" with a leading space.
            val ammunition = "${name} ${title}"

            overviewFragment.openFragmentWithTitle(
                BulletChartFragment.newInstance(ammunition, steps, orientation),
                BulletChartFragment.TAG
            )
        }
    }

    override fun openDeleteConfirmRoot() {
        val fm = overviewFragment.childFragmentManager

        // Pops only when a chart fragment is found by its tag. popBackStack is asynchronous and
        // removes the topmost entry, whatever screen that entry belongs to.
        if (fm.findFragmentByTag(BulletChartFragment.TAG) != null) {
            fm.popBackStack()
        }
    }

    override fun openCalculatorRoot() {
        overviewFragment.apply {
            if (isAdded) {
                val fragmentManager = overviewFragment.childFragmentManager
                fragmentManager.beginTransaction().run {
                    // With a null model argument no operations are added, and the empty
                    // transaction is still committed below, so nothing changes on screen.
                    modelArgument?.let { model ->
                        val fragment = MyProductSharingFragment()

                        with(fragment) {
                            val args = this.arguments ?: Bundle()
                            // The model travels as Gson JSON under the ".data" argument key, and
                            // the receiving fragment has to read that same key to rebuild it;
                            // existing arguments are kept and extended.
                            val json = GsonFactory.gson.toJson(model, MPProductModel::class.java)
                            args.putString(".data", json)
                            this.arguments = args
                        }

                        applyDefaultAnimations(this)
                        replace(
                            (binding as FragmentContainerBinding).fragmentFrame.id,
                            fragment,
                            fragment.getClassName()
                        )
                        // The back stack entry makes back return to the overview instead of
                        // leaving the root fragment.
                        addToBackStack(fragment.getClassName())
                    }
                    // Unlike the plain commit() used for the info screens, this commits even after
                    // the state has been saved, so the change can be lost if the fragment is later
                    // restored.
                    commitAllowingStateLoss()
                }
            }
        }
    }

    override fun openProductWithFlag(it: MPProductModel, flag : Boolean) {
        val fragmentManager = overviewFragment.childFragmentManager
        // The synchronous pop first removes the top entry, for example the sharing screen pushed
        // by openCalculatorRoot, before the model is swapped.
        fragmentManager.popBackStackImmediate()
        // The model argument is set before the init command runs, so a later openCalculatorRoot
        // serialises the new model rather than the old one.
        overviewFragment.modelArgument = it
        overviewFragment.viewModel.initCommand.execute(it)

        // The sharing navigator passes true, which shows mp_share_success; false shows
        // mp_share_copy.
        val stringResource = if (flag) R.string.mp_share_success else R.string.mp_share_copy

        Snackbar.make(
            (overviewFragment.binding as FragmentContainerBinding).root,
            stringResource,
            Snackbar.LENGTH_SHORT
        ).show()
        // In MyProductsRootNavigator this runs the root view model's load command, which refreshes
        // the product list behind the overview.
        rootNavigator.openCreateProduct()
    }

    override fun showDeleteInfo() {
        overviewFragment.apply {
            if (isAdded) {
                val fragmentManager = overviewFragment.childFragmentManager
                fragmentManager.beginTransaction().run {
                    val fragment = InfoFragment
                        .newInstance(R.raw.my_products_info_first)

                    // The four animations are enter, exit, pop enter and pop exit. They are set
                    // before replace because a transaction applies custom animations only to
                    // operations added after them.
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    // These info screens go into the side container instead of the fragment frame
                    // used by the gallery, sharing and image screens.
                    replace(sideContainerId, fragment, fragment.getClassName())
                    addToBackStack(fragment.getClassName())
                    // A plain commit() throws if the fragment's state has already been saved.
                    commit()
                }
            }
        }
    }

    override fun openSharing() {
        overviewFragment.apply {
            if (isAdded) {
                val fragmentManager = overviewFragment.childFragmentManager
                fragmentManager.beginTransaction().run {
                    val fragment = MyProductsGalleryFragment()

                    applyDefaultAnimations(this)
                    replace(
                        (binding as FragmentContainerBinding).fragmentFrame.id,
                        fragment,
                        fragment.getClassName()
                    )

                    addToBackStack(fragment.getClassName())
                    commitAllowingStateLoss()
                }
            }
        }
    }

    override fun openReceipt() {
        overviewFragment.apply {
            if (isAdded) {
                val fragmentManager = overviewFragment.childFragmentManager
                fragmentManager.beginTransaction().run {
                    val fragment = InfoFragment
                        .newInstance(R.raw.my_products_info_second)

                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )

                    replace(sideContainerId, fragment, fragment.getClassName())
                    addToBackStack(fragment.getClassName())
                    commit()
                }
            }
        }
    }

    override fun showReceiptImageRoot(model: MyProductReceiptImageModel?) {
        // A null image model opens nothing.
        if (model != null) {
            overviewFragment.apply {
                if (isAdded) {
                    val fragmentManager = overviewFragment.childFragmentManager
                    fragmentManager.beginTransaction().run {
                        val fragment = MPBigImageFragment.newInstance (model)

                        applyDefaultAnimations(this)
                        replace(
                            (binding as FragmentContainerBinding).fragmentFrame.id,
                            fragment,
                            fragment.getClassName()
                        )

                        addToBackStack(fragment.getClassName())
                        commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun showFilter() {
        overviewFragment.apply {
            if (isAdded) {
                val fragmentManager = overviewFragment.childFragmentManager
                fragmentManager.beginTransaction().run {
                    val fragment = InfoFragment
                        .newInstance(R.raw.my_products_info_third)

                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    replace(sideContainerId, fragment, fragment.getClassName())
                    addToBackStack(fragment.getClassName())
                    commit()
                }
            }
        }
    }

    override fun openProductDetailRoot(it: MPProductModel) {
        val detailFragment = MPProductEditFragment().apply {
            // The product data is set before navigation, so the edit screen has it before the
            // fragment is attached.
            setProductData(it)
        }

        overviewFragment.navigateToFragment(detailFragment, BaseRootFragment.TransactionOptions.AddToBackStack)
    }

    override fun openProductEdit() {
        // The root navigator pops the root's back stack and reloads the table if the table is then
        // on screen.
        rootNavigator.showProducts()
    }

    override fun closeOverview() {
        overviewFragment.apply {
            // getString needs an attached fragment, so this has to be called while the overview is
            // attached; no isAdded check guards it here.
            AlternativeInfoDialogFragment.newInstance(
                MessageDataModel(title = null, message = getString(R.string.my_products_overview_second))
            ).show(childFragmentManager, InfoDialogFragment.getClassName())
        }
    }

    override fun openEditRoot() {
        overviewFragment.apply {
            // Same dialog as closeOverview but with the my_products_overview_first message.
            AlternativeInfoDialogFragment.newInstance(
                MessageDataModel(title = null, message = getString(R.string.my_products_overview_first))
            ).show(childFragmentManager, InfoDialogFragment.getClassName())
        }
    }
}
