/*
 * A non-cancelable loading overlay: a DialogFragment with a transparent window that shows the
 * loading_large raw resource through Glide. onCreateView inflates the binding and styles the
 * dialog. onViewCreated runs after the binding is set and starts the image load.
 */
package de.melledor.spo.hunting.core.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.databinding.DialogTransparentLoadingBinding

class TransparentLoadingDialog : DialogFragment() {

    lateinit var binding: DialogTransparentLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_transparent_loading, container, false)
        // The dialog already exists here, as DialogFragment creates it before asking for the view.
        requireDialog().window?.setBackgroundDrawableResource(R.color.transparent)
        // Back presses do not close it, so the caller must dismiss it.
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this)
            .load(R.raw.loading_large)
            .into(binding.loadingImage)
    }

    companion object
}
