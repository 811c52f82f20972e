/*
 * Binds a search screen's views to a BaseSingleSearchViewModel and a BaseSelectionViewHandler.
 * Setters and observable-field callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose inputs
 * changed: the fab from searchActive, the progress widget from the load command's executing flag,
 * the result text from errorMessageRes, and the search container from isLoading. A fab click comes
 * back through onCallbackClick to the handler's refresh. The included progress-bar binding is
 * invalidated, checked and executed together with this one.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.activities.viewHandlers.BaseSelectionViewHandler
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab

class ActivitySingleSearchBindingImpl : ActivitySingleSearchBinding, OnClickListener.Listener {
	
	// Bits: 0x1 command state, 0x2 search active, 0x4 loading, 0x8 view model, 0x10 handler, 0x20 all
	var dirtyFlags: Long = -1
	
	/**
	 * Binding of the included widget_progress_bar layout, taken from slot 4 of the mapped views.
	 */
	val widgetProgressBar: WidgetProgressBarBinding?
	val resultText: TextView
	
	/**
	 * Carries callback id 1, which onCallbackClick ignores because only the fab uses this
	 * listener.
	 */
	val clickListener: OnClickListener
	
	/**
	 * mapBindings fills six slots: 0 root CoordinatorLayout, 1 search container, 2 result text, 3
	 * fab, 4 included progress widget, 5 RecyclerView.
	 */
	constructor(view: View, bindingComponent: DataBindingComponent?)
			: this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, ActivitySingleSearchBindingImpl.Companion.includedLayouts, ActivitySingleSearchBindingImpl.Companion.viewIdToIndex))
	
	private constructor(view: View, bindingComponent: DataBindingComponent?, obj: Array<Any?>)
			: super(bindingComponent, view, obj[3] as IconScaleCenterFab, obj[5] as RecyclerView, obj[1] as LinearLayout) {
		fab.tag = null
		(obj[0] as CoordinatorLayout).tag = null
		widgetProgressBar = obj[4] as WidgetProgressBarBinding?
		setContainedBinding(widgetProgressBar)
		resultText = obj[2] as TextView
		resultText.tag = null
		searchContainer.tag = null
		// Tagging the root view lets the binding be looked up again from that view.
		view.setTag(R.id.dataBinding, this)
		clickListener = OnClickListener(this, 1)
		// Sets the full-rebind bit 0x20, so the first executeBindings runs every block below.
		invalidateAll()
	}
	
	override fun executeBindings() {
		var fabShown: Boolean? = null
		var executing = false
		var text: String
		var isLoading = false
		var error = 0
		// Take and clear the bits under the lock, so a change that arrives during binding sets
		// fresh bits for the next pass instead of being lost.
		val dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0
			flags
		}
		val viewModel = this.mViewModel
		// Each mask includes 0x8 (view model) and 0x20 (all) plus the field it reads. For example,
		// a searchActive change sets 0x2, which matches 42 but not 41, so only the fab visibility
		// is recomputed.
		if (dirtyFlags and 47 != 0L) {
			if (dirtyFlags and 42 != 0L) {
				val searchActive: ObservableField<*>? = viewModel?.searchActive
				// Registration slots 0, 1 and 2 here are the ids that onFieldChange later receives
				// as i.
				updateRegistration(1, searchActive)
				if (searchActive != null) {
					fabShown = searchActive.get() as Boolean?
				}
			}
			if (dirtyFlags and 41 != 0L) {
				val executingField: ObservableBoolean? = viewModel?.loadCommand?.isExecuting
				updateRegistration(0, executingField)
				if (executingField != null) {
					executing = executingField.get()
				}
			}
			if (dirtyFlags and 40 != 0L) {
				if (viewModel != null) {
					error = viewModel.errorMessageRes
				}
			}
			if (dirtyFlags and 44 != 0L) {
				val loading: ObservableBoolean? = viewModel?.isLoading
				updateRegistration(2, loading)
				if (loading != null) {
					isLoading = loading.get()
				}
			}
		}
		// The click listener is attached only on a full rebind, because it never changes.
		if (dirtyFlags and 32 != 0L) {
			fab.setOnClickListener(this.clickListener)
		}
		if (dirtyFlags and 42 != 0L) {
			BindableAdapter.bindFabShown(this.fab, fabShown)
		}
		if (dirtyFlags and 41 != 0L) {
			widgetProgressBar!!.setFailed(executing)
		}
		if (dirtyFlags and 40 != 0L) {
			text = this.resultText.resources.getString(2132019157)
			// -1 or 0 means there is no error resource, so the fixed default string is shown instead.
			if (error != -1 && error != 0) {
				this.resultText.setText(error)
			} else {
				this.resultText.text = text
			}
		}
		if (dirtyFlags and 44 != 0L) {
			BindableAdapter.bindGoneUnless(this.searchContainer, isLoading)
		}
		// Binds the included progress widget now rather than waiting for its own frame callback.
		executeBindingsOn(widgetProgressBar!!)
	}
	
	/**
	 * Pending if this binding has unhandled bits or the included widget still has work.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
		}
		return widgetProgressBar!!.hasPendingBindings()
	}
	
	override fun invalidateAll() {
		synchronized(this) {
			// This assigns rather than ORs, replacing any partial bits with the single full-rebind
			// bit.
			dirtyFlags = 32
		}
		widgetProgressBar!!.invalidateAll()
		requestRebind()
	}
	
	/**
	 * i is the registration slot and i2 the changed property id. Only property id 0 marks a slot
	 * dirty; any other id returns false.
	 */
	override fun onFieldChange(i: Int, `obj`: Any?, i2: Int): Boolean {
		var z = false
		when (i) {
			0 ->
				if (i2 == 0) {
					synchronized(this) {
						dirtyFlags = dirtyFlags or 1
					}
					z = true
				}
			1 -> return onObservableFieldChanged(i2)
			2 -> return onObservableBoolChanged(i2)
		}
		return z
	}
	
	fun onObservableFieldChanged(i: Int): Boolean {
		if (i != 0) {
			return false
		}
		synchronized(this) {
			dirtyFlags = dirtyFlags or 2
		}
		return true
	}
	
	fun onObservableBoolChanged(i: Int): Boolean {
		if (i != 0) {
			return false
		}
		synchronized(this) {
			dirtyFlags = dirtyFlags or 4
		}
		return true
	}
	
	override fun setVariable(i: Int, obj: Any?): Boolean {
		// Variable id 101 takes the view model and id 42 the selection handler. Any other id is
		// rejected with false.
		if (101 == i) {
			setViewModel(obj as BaseSingleSearchViewModel<ISearchable>?)
		} else if (42 != i) {
			return false
		} else {
			setSelectionHandler(obj as BaseSelectionViewHandler?)
		}
		return true
	}
	
	override fun setViewModel(baseSingleSearchViewModel: BaseSingleSearchViewModel<ISearchable>?) {
		this.mViewModel = baseSingleSearchViewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 8
		}
		// Lets observers of this binding see that the view model variable changed.
		notifyPropertyChanged(101)
		requestRebind()
	}
	
	override fun setSelectionHandler(baseSelectionViewHandler: BaseSelectionViewHandler?) {
		this.mSelectionHandler = baseSelectionViewHandler
		synchronized(this) {
			dirtyFlags = dirtyFlags or 16
		}
		notifyPropertyChanged(42)
		requestRebind()
	}
	
	/**
	 * With no handler set, a click does nothing.
	 */
	override fun onCallbackClick(i: Int) {
		this.mSelectionHandler?.refresh()
	}
	
	companion object {
		
		private val includedLayouts: ViewDataBinding.IncludedLayouts
		val viewIdToIndex: SparseIntArray
		
		init {
			includedLayouts = ViewDataBinding.IncludedLayouts(6)
			// Places the widget_progress_bar include in slot 4, inside the root at slot 0.
			includedLayouts.setIncludes(0, arrayOf("widget_progress_bar"), intArrayOf(4), intArrayOf(R.layout.widget_progress_bar))
			viewIdToIndex = SparseIntArray()
			// Maps the one listed view id to slot 5, the RecyclerView.
			viewIdToIndex.put(2131428599, 5)
		}
	}
}
