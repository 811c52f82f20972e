package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import com.bumptech.glide.Glide
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogShanghaiFactoryResetLoadingBinding

class CPShanghaiFactoryResetLoaderFragment : BaseDialogFragment<DialogShanghaiFactoryResetLoadingBinding>() {

    override fun getLayoutId() = R.layout.dialog_shanghai_factory_reset_loading

    /**
     * Glide is bound to this dialog, so this load follows the dialog's lifecycle rather than
     * the activity's.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        Glide.with(this)
            .load(R.drawable.melledor_loading)
            .into(binding.loadingImage)
    }

    override fun initData() {
        //no-op
    }

    companion object
}
