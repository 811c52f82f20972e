/*
 * Shows a dialog holding only an animated loading icon, meant for the wait during a device factory
 * reset; it observes no view model and has no factory method.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogDelhiFactoryResetLoadingBinding

/**
 * Internal visibility keeps this dialog usable only within its module.
 */
internal class CPDelhiFactoryResetLoaderFragment :
    BaseDialogFragment<DialogDelhiFactoryResetLoadingBinding>() {

    companion object {}

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.dialog_delhi_factory_reset_loading

    override fun initViews(savedInstanceState: Bundle?) {
        // Glide.with(this) ties the animated loader to this dialog's lifecycle.
        Glide.with(this).load(R.drawable.ic_loading).into(binding.iconView)
    }

    override fun initViewModel() {
    }
}
