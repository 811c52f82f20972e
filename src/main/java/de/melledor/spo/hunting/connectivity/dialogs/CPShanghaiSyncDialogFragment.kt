/*
 * Shows a non-cancelable sync dialog with an icon loaded through Glide; only its action button
 * closes it, and it loads no data.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import com.bumptech.glide.Glide
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentShanghaiSyncBinding

class CPShanghaiSyncDialogFragment : BaseDialogFragment<FragmentShanghaiSyncBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_shanghai_sync

    override fun initViews(savedInstanceState: Bundle?) {
        // Back presses and outside taps do not close this dialog; the action button does.
        isCancelable = false
        binding.actionButton.setOnClickListener { dismissDialog() }
        Glide.with(requireActivity()).load(R.drawable.ic_connected).into(binding.syncIcon)
    }

    override fun initData() {

    }

    companion object
}
