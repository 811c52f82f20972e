/*
 * Base for fragments nested in the calculation screens, giving them lookups for the calculator and
 * profile-details callbacks. Each lookup runs again on every property access. It returns the
 * nearest ancestor fragment that implements the interface, else the activity, else the
 * application, else null.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.ballistic.interfaces.ICalculatorCallback
import de.melledor.spo.hunting.ballistic.interfaces.IProfileDetailsCallback
import de.melledor.spo.hunting.shared.fragments.BaseFragment

abstract class BaseCalculationNestedFragment<TBinding : ViewDataBinding> : BaseFragment<TBinding>() {

    val calculatorCallback: ICalculatorCallback?
        get() {
            var parent: Fragment? = parentFragment
            // Returns the first match while climbing, so a closer parent wins over one further up.
            while (parent != null) {
                if (parent is ICalculatorCallback) {
                    return parent
                }

                parent = parent.parentFragment
            }

            // Reached only when no ancestor fragment matches; a detached fragment has no activity
            // and gets null.
            return when {
                activity is ICalculatorCallback -> activity!! as ICalculatorCallback
                else -> activity?.application as? ICalculatorCallback
            }
        }

    val profileCallback: IProfileDetailsCallback?
        get() {
            var parent: Fragment? = parentFragment
            while (parent != null) {
                if (parent is IProfileDetailsCallback) {
                    return parent
                }

                parent = parent.parentFragment
            }

            return when {
                activity is IProfileDetailsCallback -> activity!! as IProfileDetailsCallback
                else -> activity?.application as? IProfileDetailsCallback
            }
        }
}
