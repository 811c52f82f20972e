/*
 * Lays out a shared error dialog for connected products. Subclasses supply the title and
 * description string ids plus optional primary and secondary button texts, and initViews turns
 * these into visibility, spacing and click handling. A null text id hides its button, and the
 * secondary button defaults to a cancel label. The primary button reports to getListener before
 * dismissing, while the secondary button only dismisses.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsBaseErrorDialogBinding

@SuppressWarnings("EmptyFunctionBlock")
abstract class CPBaseErrorDialogFragment :
    BaseDialogFragment<FragmentConnectedProductsBaseErrorDialogBinding>() {

    interface Listener {
        fun onPrimaryAction()
    }

    companion object {
        const val NO_RES_ID = 0
    }

    final override fun getLayoutId() = R.layout.fragment_connected_products_base_error_dialog

    @get:StringRes
    abstract val descriptionResId: Int

    @get:StringRes
    abstract val titleResId: Int

    @get:StringRes
    open val primaryButtonTextResId: Int? = null

    @get:StringRes
    open val secondaryButtonTextResId: Int? = R.string.button_cancel

    open fun getListener(): Listener? = null

    open fun getSentosaListener(): CPSentosaHowToConnectFragment.Listener? = null

    open fun getTokioListener(): CPTokioHowToConnectFragment.Listener? = null

    open fun getDti4Listener(): CPDti4HowToConnectFragment.Listener? = null

    /**
     * Marked CallSuper, so a subclass that overrides this must still call it to get the button
     * setup and the texts.
     */
    @CallSuper
    override fun initViews(savedInstanceState: Bundle?) {
        // button is the primary action button. It is shown only when a primary text is given.
        binding.button.isVisible = primaryButtonTextResId != null
        binding.appCompatButton.isVisible = secondaryButtonTextResId != null

        // When only the primary button is left, it gets a top margin, centered text and no
        // compound drawables; assigning layoutParams back to itself makes the margin change take
        // effect.
        if (secondaryButtonTextResId == null) {
            (binding.button.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                resources.getDimensionPixelOffset(R.dimen.margin_bottom)

            binding.button.layoutParams = binding.button.layoutParams

            binding.button.gravity = Gravity.CENTER
            binding.button.setCompoundDrawables(null, null, null, null)
        }

        // When both buttons show, the primary button gets spacing_m padding on the left and right
        // and none on the top and bottom.
        if (secondaryButtonTextResId != null && primaryButtonTextResId != null) {
            val padding = resources.getDimensionPixelOffset(R.dimen.spacing_m)
            binding.button.setPadding(padding, 0, padding, 0)
        }

        binding.textView.setText(descriptionResId)

        binding.secondTextView.setText(titleResId)

        primaryButtonTextResId?.let { buttonTextId ->
            binding.button.setText(buttonTextId)
        }

        binding.button.setOnClickListener {
            getListener()?.onPrimaryAction()
            dismiss()
        }

        binding.appCompatButton.setOnClickListener { dismiss() }

        secondaryButtonTextResId?.let { buttonTextId ->
            binding.appCompatButton.setText(buttonTextId)
        }
    }

    /**
     * Final and empty, so no subclass can hook data loading here.
     */
    final override fun initData() {
    }
}
