/*
 * Binds a ViewPager2 both ways to the view model's cardsCount. executeBindings subscribes to that
 * ObservableInt and moves the pager to its value, and pageListener writes the pager's current item
 * back. Dirty bits: 0x1 cardsCount changed, 0x2 view model set, 0x4 full invalidate.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import de.melledor.spo.hunting.connectivity.viewModels.CPProductsCardsViewModel
import de.melledor.spo.hunting.shared.binding.adapters.setPage2ChangeListener

class FragmentConnectedProductsCardsBindingImpl private constructor(
	component: DataBindingComponent?,
	view: View,
	os: Array<Any?>,
) : FragmentConnectedProductsCardsBinding(component, view, os[1] as ViewPager2) {

	/**
	 * Two slots, no includes: slot 0 is the root and slot 1 the pager.
	 */
	constructor(view: View, component: DataBindingComponent?) : this(
		component,
		view,
		ViewDataBinding.mapBindings(component, view, 2, null, null),
	)

	var dirtyFlags: Long = -1

	init {
		val root = os[0] as ConstraintLayout
		root.setTag(null)
		this.viewPager.setTag(null)
		this.setRootTag(view)
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x4L
		}
		requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, residentObject: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> return onChangeViewModelCardsCount(residentObject as ObservableInt?, fieldId)
		}
		return false
	}

	/**
	 * A change in the subscribed cardsCount sets 0x1; returning true makes the base class schedule
	 * a rebind.
	 */
	private fun onChangeViewModelCardsCount(viewModelCardsCount: ObservableInt?, fieldId: Int): Boolean {
		// field id 0 stands for a change of all properties
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags or 0x1L
			}
			return true
		}
		return false
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		if (101 == variableId) {
			setViewModel(variable as CPProductsCardsViewModel?)
		} else {
			variableSet = false
		}
		return variableSet
	}

	override fun setViewModel(ViewModel: CPProductsCardsViewModel?) {
		this.mViewModel = ViewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x2L
		}
		notifyPropertyChanged(101)
		super.requestRebind()
	}

	/**
	 * Stores the pager's current item in cardsCount, or drops it when the model or field is null.
	 * ObservableInt.set notifies only on a changed value, so storing the page the pager already
	 * shows marks nothing dirty.
	 */
	val pageListener: InverseBindingListener = object : InverseBindingListener {
		override fun onChange() {
			val viewPager1 = viewPager
			// Inverse of viewModel.cardsCount
			val callbackArg = viewPager1.currentItem
			// localize variables for thread safety
			val currentViewModel = mViewModel
			if (currentViewModel != null) {
				val viewModelCardsCount = currentViewModel.cardsCount
				if (viewModelCardsCount != null) {
					viewModelCardsCount.set(callbackArg)
				}
			}
		}
	}

	override fun executeBindings() {
		var viewModelCardsCountO = 0
		var dirtyFlags: Long
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0L
		}
		val viewModel = this.mViewModel
		//viewModel.cardsCount
		val viewModelCardsCount: ObservableInt?
		if ((dirtyFlags and 0x7L) != 0L) {
			viewModelCardsCount = viewModel?.cardsCount
			// Moves the subscription to the current ObservableInt; a null model or field
			// unregisters it and leaves the value at 0, which sends the pager to page 0.
			this.updateRegistration(0, viewModelCardsCount)
			viewModelCardsCountO = viewModelCardsCount?.get() ?: 0
		}
		if ((dirtyFlags and 0x7L) != 0L) {
			// false jumps straight to the page without a smooth scroll.
			this.viewPager.setCurrentItem(viewModelCardsCountO, false)
		}
		if ((dirtyFlags and 0x4L) != 0L) {
			// Attached only on a full invalidate, which init triggers once.
			setPage2ChangeListener(this.viewPager, pageListener)
		}
	}

}
