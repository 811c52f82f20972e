/*
 * Shows a single image and text whose resource IDs newInstance places in the arguments and which
 * are bound straight into the layout.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentBallisticCalculationSidBinding

class CalculationSidFragment : BaseCalculationNestedFragment<FragmentBallisticCalculationSidBinding>() {

    override fun getLayoutResId() = R.layout.fragment_ballistic_calculation_sid

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.let {
            // Without arguments both binding values are null. With arguments but no matching key,
            // getInt yields 0.
            it.imageResource = this.arguments?.getInt(KEY_IMG)
            it.textResource = this.arguments?.getInt(KEY_TEXT)
        }

        return view
    }

    companion object {

        private const val KEY_IMG = ".img"
        private const val KEY_TEXT = ".text"

        /**
         * Stores both resource IDs as ints in the arguments, keeping any entries already set
         * there.
         */
        fun newInstance(@DrawableRes imgRes: Int, @StringRes textRes: Int): CalculationSidFragment {
            return CalculationSidFragment().apply {
                val args = arguments ?: Bundle()
                args.putInt(KEY_IMG, imgRes)
                args.putInt(KEY_TEXT, textRes)
                arguments = args
            }
        }
    }
}
