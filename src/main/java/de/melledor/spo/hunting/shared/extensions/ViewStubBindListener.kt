package de.melledor.spo.hunting.shared.extensions

import android.view.View
import android.view.ViewStub

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Implementation of [ViewStub.OnInflateListener].
 * Provides easier and faster way how to get data binding for newly inflated view.
 * @property bindCallback callback whith created data binding
 * @see ViewStub.OnInflateListener
 */
class ViewStubBindListener internal constructor(val bindCallback: (binding: ViewDataBinding) ->Unit) : ViewStub.OnInflateListener {
  override fun onInflate(stub: ViewStub?, inflated: View?) {
    // A null binding is skipped, so bindCallback only ever receives a non-null binding.
    val binding: ViewDataBinding?  = inflated?.let { DataBindingUtil.bind(it) }
    binding?.let {
      bindCallback(it)
    }
  }
}
