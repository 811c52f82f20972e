/*
 * Shows a loader dialog that plays the raw sync_loader animation through Glide and that the user
 * cannot dismiss.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogDelhiSyncLoaderBinding

class CPDelhiSyncLoaderDialog :  BaseDialogFragment<DialogDelhiSyncLoaderBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_delhi_sync_loader

    override fun initViews(savedInstanceState: Bundle?) {
        // The request follows this dialog's lifecycle, not the activity's.
        Glide.with(this).load(R.raw.sync_loader)
            .into(binding.imageView)
    }

    override fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before the view is built so back presses and outside taps are ignored; only a
        // dismiss call from code closes it.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object{
    }
}
