/*
 * Drives the screens inside the product-creation root fragment through its child fragment manager.
 * openCategory puts the category picker into the main container as the base screen,
 * openProductCreate stacks the create form on top with a back-stack entry, and the three info
 * methods swap panels in the side container. Every fragment change first checks that the root
 * fragment is added, so calls made while it is detached do nothing. A finished product is not
 * handled here but passed up to the products root navigator to show its overview.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.products.fragments.detail.create.MPCategoryFragment
import de.melledor.spo.hunting.products.fragments.detail.create.MPCreateRootFragment
import de.melledor.spo.hunting.products.fragments.detail.create.MPProductCreateFragment
import de.melledor.spo.hunting.products.models.MPNewProductModel
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel
import de.melledor.spo.hunting.shared.extensions.applyTransition
import de.melledor.spo.hunting.shared.fragments.InfoFragment

class MyProductsCreateRootNavigator(
    fragment: MPCreateRootFragment,
    root: IMyProductsRootNavigator
) : IMyProductsCreateRootNavigator {

    private val createRootFragment = fragment
    private val rootNavigator = root

    override fun openProductCreate(category: MyProductsCategoryModel) {
        createRootFragment.apply {
            // Reading childFragmentManager on a fragment that is not attached throws an
            // IllegalStateException, so the call is skipped instead.
            if (isAdded) {
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // The form is added rather than replaced, so the category picker stays underneath,
                // and the back-stack entry named after the class lets Back pop the form and reveal
                // the picker again.
                MPProductCreateFragment().apply {
                    // The new form starts from an MPNewProductModel wrapping the chosen category.
                    setProductData(
                        MPNewProductModel(category)
                    )
                    applyTransition(transaction)
                    transaction.add(
                        mainContainerId,
                        this,
                        this.getClassName()
                    )
                    transaction.addToBackStack(
                        this.getClassName()
                    )
                    transaction.commit()
                }
            }
        }
    }

    override fun openCategory() {
        createRootFragment.apply {
            if (isAdded) {
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // No back-stack entry is added, so this picker is the base of the main container
                // and Back cannot pop it.
                MPCategoryFragment().let {
                    transaction.add(mainContainerId, it, it.getClassName())
                    transaction.commit()
                }
            }
        }
    }

    override fun showFirstInfo() {
        createRootFragment.apply {
            if (isAdded) {
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()

                InfoFragment.newInstance(R.raw.my_products_info_first)
                    .let {

                        // Enter slides in from the right and pop-exit slides out to the right,
                        // while the screen underneath holds still both ways.
                        transaction.setCustomAnimations(
                            R.anim.slide_in_right_enter,
                            R.anim.anim_hold_exit,
                            R.anim.anim_hold_pop_enter,
                            R.anim.slide_out_right_exit
                        )
                        // Replace swaps out whatever info panel is showing; because each panel is
                        // also put on the back stack, Back restores what the side container showed
                        // before.
                        transaction.replace(sideContainerId, it, it.getClassName())
                        transaction.addToBackStack(it.getClassName())
                        transaction.commit()

                    }
            }
        }
    }

    override fun showSecondInfo() {
        createRootFragment.apply {
            if (isAdded) {
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()

                // Same sequence as showFirstInfo, with the second info resource.
                InfoFragment.newInstance(R.raw.my_products_info_second)
                    .let {

                        transaction.setCustomAnimations(
                            R.anim.slide_in_right_enter,
                            R.anim.anim_hold_exit,
                            R.anim.anim_hold_pop_enter,
                            R.anim.slide_out_right_exit
                        )
                        transaction.replace(sideContainerId, it, it.getClassName())
                        transaction.addToBackStack(it.getClassName())
                        transaction.commit()

                    }
            }
        }
    }

    override fun showThirdInfo() {
        createRootFragment.apply {
            if (isAdded) {
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()

                // Same sequence as showFirstInfo, with the third info resource.
                InfoFragment.newInstance(R.raw.my_products_info_third)
                    .let {

                        transaction.setCustomAnimations(
                            R.anim.slide_in_right_enter,
                            R.anim.anim_hold_exit,
                            R.anim.anim_hold_pop_enter,
                            R.anim.slide_out_right_exit
                        )
                        transaction.replace(sideContainerId, it, it.getClassName())
                        transaction.addToBackStack(it.getClassName())
                        transaction.commit()

                    }
            }
        }
    }

    /**
     * The create root's own fragments are not touched here; the products root navigator decides
     * how the overview is shown.
     */
    override fun onProductCreated(it: MPProductModel) {
        rootNavigator.openProductOverview(it)
    }


}
