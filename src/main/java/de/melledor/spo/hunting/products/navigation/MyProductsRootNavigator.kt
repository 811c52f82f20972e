/*
 * Drives navigation inside the products root fragment. It pushes child screens through the root
 * fragment's navigateToFragment and refreshes the list through view-model load commands. It also
 * restores the start screen from the fragment's arguments. showFilterOptions puts the table in the
 * fragment frame and then reads a JSON mode and a JSON product from the arguments to pick a
 * follow-up screen. The other navigators in this package call back into this one when control
 * leaves their screens.
 */
package de.melledor.spo.hunting.products.navigation

import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.products.fragments.MPFilterFragment
import de.melledor.spo.hunting.products.fragments.MPRootFragment
import de.melledor.spo.hunting.products.fragments.MPTableFragment
import de.melledor.spo.hunting.products.fragments.detail.create.MPCreateRootFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewRootFragment
import de.melledor.spo.hunting.products.models.MPMode
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

class MyProductsRootNavigator(
        val rootFragment: MPRootFragment
    ) : IMyProductsRootNavigator {

    override fun openCreateProduct() {
        rootFragment.viewModel.loadCommand.executeCommand()
    }

    override fun showProducts() {
        rootFragment.apply {
            // The synchronous pop runs first, so the lookup below sees whichever fragment is in
            // the frame after the pop.
            childFragmentManager.popBackStackImmediate()

            val model = viewModel
            // An empty category filter sets hasFilters to false; one or more categories set it to
            // true.
            val hasFilters = model.filterSettings.categoryFilter.size != 0
            model.hasFilters.set(hasFilters)

            val fragment = childFragmentManager.findFragmentById((binding as FragmentContainerBinding).fragmentFrame.id)
            // Only a table fragment is reloaded; any other fragment left in the frame is not
            // touched.
            if (fragment is MPTableFragment) {
                fragment.viewModel.loadCommand.execute(Unit)
            }
        }
    }

    override fun showCategories() {
        val fragment = MPCreateRootFragment()
        rootFragment.navigateToFragment(fragment, BaseRootFragment.TransactionOptions.AddToBackStack)
    }

    override fun showFilterOptions() {
        rootFragment.apply {
            if (isAdded) {
                val fragmentManager = rootFragment.childFragmentManager
                fragmentManager.beginTransaction().run {
                    // The table is added with no tag and no back stack entry, so it becomes the
                    // bottom screen that later pushed screens return to.
                    replace(
                        (binding as FragmentContainerBinding).fragmentFrame.id,
                        MPTableFragment(),
                        null
                    )
                    commitAllowingStateLoss()
                }
            }

            // A missing mode string gives null from Gson, and malformed JSON is caught and also
            // becomes null; both end in the empty else branch, leaving only the table.
            val mode: MPMode? = try {
                GsonFactory.gson.fromJson(arguments?.getString(MPRootFragment.modeKey), MPMode::class.java)
            } catch (ex : Exception) {
                null
            }

            when (mode) {
                MPMode.NewProduct -> showCategories()
                MPMode.Details -> {
                    val productOverviewModel: MPProductModel? = try {
                        GsonFactory.gson.fromJson(
                            rootFragment.arguments?.getString(MPRootFragment.modelKey),
                            MPProductModel::class.java
                        )
                    } catch (ex : Exception) {
                        null
                    }

                    // If the stored product cannot be parsed, no overview opens and the table
                    // stays visible.
                    productOverviewModel?.run {
                        openProductEdit(this)
                    }
                }
                else -> {  }
            }
        }
    }

    override fun showSettings() {
        val fragment = MPFilterFragment()
        rootFragment.navigateToFragment(fragment, BaseRootFragment.TransactionOptions.AddToBackStack)
    }

    override fun openProductEdit(model: MPProductModel) {
        val fragment = MPProductOverviewRootFragment
            .newInstance(model, MPProductOverviewRootFragment.StartMode.Default)
        rootFragment.navigateToFragment(fragment, BaseRootFragment.TransactionOptions.AddToBackStack)
    }

    override fun openProductOverview(it: MPProductModel) {
        rootFragment.apply {
            if (isAdded) {
                val fragmentManager = childFragmentManager
                // Pops the top screen, reloads the list, then shows mp_share_copy; nothing happens
                // while the root fragment is detached.
                fragmentManager.popBackStackImmediate()
                viewModel.loadCommand.executeCommand()

                Snackbar.make(
                    (binding as FragmentContainerBinding).root,
                    R.string.mp_share_copy,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }
}
