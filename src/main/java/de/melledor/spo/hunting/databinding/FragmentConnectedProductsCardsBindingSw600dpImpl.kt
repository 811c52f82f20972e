/*
 * Binds the cards fragment's ViewPager2 both ways to the view model's cardsCount ObservableInt,
 * for a layout whose tree maps into four slots. Setting the view model or changing cardsCount
 * marks a bit and rebinds, and executeBindings then sets the page. pageListener copies the pager's
 * page back into cardsCount.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import de.melledor.spo.hunting.connectivity.viewModels.CPProductsCardsViewModel
import de.melledor.spo.hunting.shared.binding.adapters.setPage2ChangeListener

class FragmentConnectedProductsCardsBindingSw600dpImpl private constructor(
	component: DataBindingComponent?,
	view: View,
	os: Array<Any?>,
) : FragmentConnectedProductsCardsBinding(component, view, os[1] as ViewPager2) {

	/**
	 * Four slots: root at 0, pager at 1, and the two views from viewsWithIds at 2 and 3, which
	 * this class does not keep.
	 */
	constructor(view: View, component: DataBindingComponent?) : this(
		component,
		view,
		ViewDataBinding.mapBindings(component, view, 4, null, viewsWithIds),
	)

	/**
	 * Bits: 0x1 cardsCount changed, 0x2 view model set, 0x4 full invalidate; the -1 start lasts
	 * only until init calls invalidateAll.
	 */
	var dirtyFlags: Long = -1

	init {
		val root = os[0] as ConstraintLayout
		root.setTag(null)
		this.viewPager.setTag(null)
		this.setRootTag(view)
		invalidateAll()
	}

	/**
	 * There is no included binding, so only this binding's own flags count.
	 */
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

	/**
	 * Only id 101, the view model, is accepted; any other id returns false.
	 */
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
	 * When called, records the pager's current item in cardsCount. With a null model or field, the
	 * page is not recorded.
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

	/**
	 * Example: with cardsCount at 2 and bit 0x2 set, the pager moves to page 2 without animation.
	 * A later cardsCount.set(3) sets 0x1 through onFieldChange, and the next pass moves the pager
	 * to page 3.
	 */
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
			this.updateRegistration(0, viewModelCardsCount)
			viewModelCardsCountO = viewModelCardsCount?.get() ?: 0
		}
		if ((dirtyFlags and 0x7L) != 0L) {
			this.viewPager.setCurrentItem(viewModelCardsCountO, false)
		}
		if ((dirtyFlags and 0x4L) != 0L) {
			// Attached only under 0x4, so a new view model keeps the same listener, which reads
			// mViewModel afresh on each call.
			setPage2ChangeListener(this.viewPager, pageListener)
		}
	}

	/**
	 * Maps two view ids to slots 2 and 3 of the four-slot array.
	 */
	companion object{
		val viewsWithIds: SparseIntArray

		init {
			viewsWithIds = SparseIntArray()
			viewsWithIds.put(2131428268, 2)
			viewsWithIds.put(2131427479, 3)
		}
	}

}
