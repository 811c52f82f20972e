package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import com.bumptech.glide.Glide
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogDelhiFormatMemoryLoadingBinding

/**
 * Loader dialog showing the raw spinner through Glide, whose request is tied to this dialog's
 * lifecycle; no data to load.
 */
class CPDelhiFormatMemoryLoaderFragment: BaseDialogFragment<DialogDelhiFormatMemoryLoadingBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.dialog_delhi_format_memory_loading

    override fun initViews(savedInstanceState: Bundle?) {
        Glide.with(this)
            .load(R.raw.spinner)
            .into(binding.imageView)
    }

    override fun initData() {

    }
}
