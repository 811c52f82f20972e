/*
 * Turns navigation requests from a product overview screen into child fragment transactions on the
 * MPProductOverviewRootFragment it holds through a weak reference. The working methods first
 * resolve that fragment, and those that build their own transaction also check isAdded, so calls
 * made after the fragment is collected or detached are dropped without effect. Info pages go into
 * the fragment's side container with slide animations, while the big receipt image and the gallery
 * go into the main frame returned by getContainerViewId with the default animations. Pushed
 * screens are named on the back stack by class name, and the ballistic chart is tagged so
 * openDeleteConfirmRoot can find it and pop it.
 */
package de.melledor.spo.hunting.news.navigators

import at.melledor.ballistik_czso.common.BallisticCurveStep
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.BulletChartFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPBigImageFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewRootFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MyProductsGalleryFragment
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.products.navigation.IMyProductsProductOverviewRootNavigator
import de.melledor.spo.hunting.shared.extensions.applyDefaultAnimations
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import java.lang.ref.WeakReference

class NewsMyProductsProductOverviewRootNavigator(fragment: MPProductOverviewRootFragment) : IMyProductsProductOverviewRootNavigator {
    @JvmField
    val fragmentRef: WeakReference<MPProductOverviewRootFragment> = WeakReference(fragment)
    override fun openProductWithFlag(product: MPProductModel, flag: Boolean) {

    }

    override fun openProductEdit() {

    }

    override fun showBallisticCurveRoot(steps: List<BallisticCurveStep>, orientation: RotationHelper.OrientationChangedListener.Orientation) {
        // Nothing opens if the fragment, its view model, the product holder or the product value
        // is null, because every step uses a safe call.
        fragmentRef.get()
            ?.viewModel
            ?.product
            ?.get()
            ?.let { product ->
                val title = (product.ballisticAmmunition?.producer?.name.orEmpty() + " " + product.productDetails?.name.orEmpty())
                // The title joins the producer name and the product name with one space, and a
                // missing part becomes empty, so producer "X" with no product details gives "X ".
                // The chart is registered under BulletChartFragment.TAG, the same tag
                // openDeleteConfirmRoot looks up.
                fragmentRef.get()?.openFragmentWithTitle(
                    BulletChartFragment.newInstance(title, steps, orientation),
                    BulletChartFragment.TAG
                )
            }
    }

    override fun openEditRoot() {

    }

    override fun openCalculatorRoot() {

    }

    override fun closeOverview() {
    }

    override fun openCategoryRoot() {
        // This delegates to the root fragment's own navigateToFragment instead of building a local
        // transaction, so no isAdded check is made here.
        fragmentRef.get()?.navigateToFragment(MPProductOverviewFragment.newInstance(MPProductOverviewRootFragment.StartMode.JustView), BaseRootFragment.TransactionOptions.JustReplace)
    }

    override fun openDeleteConfirmRoot() {
        // If the fragment is gone, both the manager and the lookup are null, and nothing is
        // popped.
        val childFragmentManager = fragmentRef.get()?.childFragmentManager
        val currentCalculatorFragment = childFragmentManager?.findFragmentByTag(BulletChartFragment.TAG)
        // popBackStack runs asynchronously and removes the top back stack entry, whichever screen
        // was pushed last.
        if (currentCalculatorFragment != null) {
            childFragmentManager?.popBackStack()
        }
    }

    override fun showDeleteInfo() {
        val fragment = fragmentRef.get() ?: return
        // getChildFragmentManager throws on a fragment that is not attached, so this guard has to
        // come before it.
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()

            val myFragment = InfoFragment.newInstance(R.raw.my_products_info_first)
            // The order is enter, exit, popEnter, popExit, so going back slides the pages in the
            // opposite direction.
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )

            // This page goes into the side container, not the main frame; the !! throws
            // NullPointerException if sideContainerId is null.
            transaction.replace(
                fragmentRef.get()?.sideContainerId!!,
                myFragment,
                myFragment.getClassName()
            )
            // With a back stack entry, back navigation removes the info page and restores what it
            // replaced.
            transaction.addToBackStack(myFragment.getClassName())
            // commit is applied asynchronously and throws IllegalStateException if the host state
            // has already been saved.
            transaction.commit()
        }
    }

    override fun openReceipt() {
        val fragment = fragmentRef.get() ?: return
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // This is the same flow as showDeleteInfo, with a different raw info resource.
            val myFragment = InfoFragment.newInstance(R.raw.my_products_info_second)
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )

            transaction.replace(
                fragmentRef.get()?.sideContainerId!!,
                myFragment,
                myFragment.getClassName()
            )
            transaction.addToBackStack(myFragment.getClassName())
            transaction.commit()
        }
    }

    override fun showReceiptImageRoot(model: MyProductReceiptImageModel?) {
        // A null model makes this call a no-op.
        model ?: return
        val fragment = fragmentRef.get() ?: return
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val myFragment = MPBigImageFragment.newInstance(model)
            transaction.applyDefaultAnimations()
            // Throws NullPointerException if the fragment has no binding yet.
            transaction.replace(getContainerViewId()!!, myFragment, myFragment.getClassName())
            transaction.addToBackStack(myFragment.getClassName())
            transaction.commit()
        }
    }

    override fun showFilter() {
        val fragment = fragmentRef.get() ?: return
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // This is the same flow as showDeleteInfo, with a third raw info resource.
            val myFragment = InfoFragment.newInstance(R.raw.my_products_info_third)
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )

            transaction.replace(
                fragmentRef.get()?.sideContainerId!!,
                myFragment,
                myFragment.getClassName()
            )
            transaction.addToBackStack(myFragment.getClassName())
            transaction.commit()
        }
    }

    override fun openProductDetailRoot(product: MPProductModel) {

    }

    override fun openSharing() {
        val fragment = fragmentRef.get() ?: return
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val myFragment = MyProductsGalleryFragment()
            transaction.applyDefaultAnimations()

            // The gallery replaces whatever is in the main frame.
            transaction.replace(getContainerViewId()!!, myFragment, myFragment.getClassName())
            transaction.addToBackStack(myFragment.getClassName())
            transaction.commit()
        }
    }

    /**
     * Null when the fragment is gone or has no binding yet.
     */
    fun getContainerViewId(): Int? {
        // The id comes from the fragment's view binding, so it is only present between view
        // creation and view destruction.
        return fragmentRef.get()?.binding?.fragmentFrame?.id
    }
}
