/*
 * Shows a demo notice for one connected product type. newInstance stores the type in the arguments
 * under productTypeKey, and onCreateView reads it back and binds it to the layout together with
 * this fragment as the handler, whose onCancel closes the dialog.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.viewHandlers.CPDemoNoticeHandler

class CPDemoNoticeFragment : DialogFragment(), CPDemoNoticeHandler {
    companion object{
        fun newInstance(productType: ConnectedProductDemoType) =
            CPDemoNoticeFragment().apply {
                arguments =
                    (arguments ?: Bundle()).apply { putSerializable("productTypeKey", productType) }
            }
    }
    override fun onCancel() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_connected_products_demo_notice, container, false,null)
        binding.setVariable(BR.handler, this)
        // The non-null cast throws if the fragment was created without newInstance and the key is
        // absent.
        binding.setVariable(BR.productType, arguments?.getSerializable("productTypeKey") as ConnectedProductDemoType)
        return binding.root
    }
}
