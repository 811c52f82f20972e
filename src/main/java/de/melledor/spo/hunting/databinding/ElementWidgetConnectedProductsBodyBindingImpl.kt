/*
 * Binds a dashboard card for connected products. Each setter ORs a dirty bit into dirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits, derives texts, drawables,
 * paging and visibility values, and writes only the views whose bits are set. Clicks on five views
 * reach onCallbackClick through numbered OnClickListener callbacks, and that method reads the
 * current handler and view model at click time. The header binding is held as a contained binding,
 * so its pending work counts here and its rebinds run here.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.core.extensions.setSoftwareLayer
import de.melledor.spo.hunting.dashboard.models.cards.DashboardConnCardTypeViewModel
import de.melledor.spo.hunting.dashboard.views.cards.interfaces.IDashboardConnCardHandler
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator

/**
 * Takes the 17-slot view array from mapBindings and casts the slots the parent type needs; slots
 * 11, 3 and 5 are kept here as extra fields.
 */
class ElementWidgetConnectedProductsBodyBindingImpl private constructor(
	component: DataBindingComponent?,
	view: View,
	os: Array<Any?>,
) : ElementWidgetConnectedProductsBodyBinding(
	component,
	view,
	os[0] as ConstraintLayout,
	os[8] as AppCompatButton,
	os[14] as WidgetDashboardItemHeaderBinding,
	os[4] as FrameLayout,
	os[2] as FrameLayout,
	os[12] as AppCompatButton,
	os[10] as TextView,
	os[9] as ConstraintLayout,
	os[13] as AppCompatButton,
	os[6] as ObservableListDotsIndicator,
	os[1] as ImageView,
	os[7] as TextView,
),
	OnClickListener.Listener {

	constructor(view: View, component: DataBindingComponent?) : this(
		component,
		view,
		ViewDataBinding.mapBindings(component, view, 17, includedLayouts, viewsWithIds),
	)

	/**
	 * Dirty bits: 0x1 header, 0x2 card view model, 0x4 item count, 0x8 selected, 0x10 indicator
	 * position, 0x20 card handler, 0x40 full invalidate. Bits from 0x80 up are set only inside
	 * executeBindings to pick branches.
	 */
	var dirtyFlags: Long = -1

	val logoView: ImageView = os[11] as ImageView
	val badgeView: ImageView = os[3] as ImageView
	val alertView: ImageView = os[5] as ImageView

	val detailsCallback: OnClickListener?
	val removeCallback: OnClickListener?
	val refreshCallback: OnClickListener?
	val retryCallback: OnClickListener?
	val moreCallback: OnClickListener?

	init {
		// Clears the binding tags on every mapped view and links the root to this binding; the
		// header is registered so its changes reach onFieldChange as local field 0.
		this.rootLayout.setTag(null)
		this.actionButton.setTag(null)
		this.setContainedBinding(this.header)
		this.leftContainer.setTag(null)
		this.rightContainer.setTag(null)
		this.secondaryButton.setTag(null)
		this.titleView.setTag(null)
		this.contentLayout.setTag(null)
		this.tertiaryButton.setTag(null)
		this.dotsIndicator.setTag(null)
		this.logoView.setTag(null)
		this.badgeView.setTag(null)
		this.alertView.setTag(null)
		this.iconView.setTag(null)
		this.subtitleView.setTag(null)
		setRootTag(view)
		// listeners
		this.detailsCallback = OnClickListener(this, 4)
		// The ids choose onCallbackClick branches: 1 onCardClicked, 2 onCardDismissed, 3
		// onProductSelected, 4 onProductConnected, 5 onProductDisconnected; the views get them
		// under bit 0x40.
		this.removeCallback = OnClickListener(this, 5)
		this.refreshCallback = OnClickListener(this, 1)
		this.retryCallback = OnClickListener(this, 2)
		this.moreCallback = OnClickListener(this, 3)
		// Sets only 0x40, which the 0x42, 0x54, 0x48, 0x44, 0x50 and 0x40 checks in
		// executeBindings all include, so the first pass writes every view.
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
		}
		if (header.hasPendingBindings()) {
			return true
		}
		return false
	}

	/**
	 * The handler and view model are read when the click arrives, so a null at that moment drops
	 * the click; ids 3 to 5 also need the view model for its type.
	 */
	override fun onCallbackClick(sourceId: Int) {
		when (sourceId) {
			1 -> {
				val cardHandler = cardHandler
				if (cardHandler != null) {
					cardHandler.onCardClicked()
				}
			}
			2 -> {
				val cardHandler = cardHandler
				if (cardHandler != null) {
					cardHandler.onCardDismissed()
				}
			}
			3 -> {
				val cardViewModel = cardViewModel
				val cardHandler = cardHandler
				if (cardHandler != null && cardViewModel != null) {
					cardHandler.onProductSelected(cardViewModel.type)
				}
			}
			4 -> {
				val cardViewModel = cardViewModel
				val cardHandler = cardHandler
				if (cardHandler != null && cardViewModel != null) {
					cardHandler.onProductConnected(cardViewModel.type)
				}
			}
			5 -> {
				val cardViewModel = cardViewModel
				val cardHandler = cardHandler
				if (cardHandler != null && cardViewModel != null) {
					cardHandler.onProductDisconnected(cardViewModel.type)
				}
			}
		}
	}

	override fun onFieldChange(localFieldId: Int, residentObject: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> return onChangeHeader(residentObject as WidgetDashboardItemHeaderBinding?, fieldId)
		}
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x40L
		}
		header.invalidateAll()
		requestRebind()
	}

	/**
	 * Returning true tells the base class that a rebind is needed.
	 */
	private fun onChangeHeader(header: WidgetDashboardItemHeaderBinding?, fieldId: Int): Boolean {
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
	 * The selected id 89 is handled inline with bit 0x8; an unknown id changes nothing and returns
	 * false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		if (101 == variableId) {
			setCardViewModel(variable as DashboardConnCardTypeViewModel?)
		} else if (112 == variableId) {
			setItemCount(variable as Int?)
		}
		else if (89 == variableId) {
			this.selected = variable as Boolean?
			synchronized(this) {
				dirtyFlags = dirtyFlags or 0x8L
			}
			notifyPropertyChanged(89)
			super.requestRebind()
		}
		else if (21 == variableId) {
			setIndicatorPosition(variable as Int?)
		}
		else if (42 == variableId) {
			setCardHandler(variable as IDashboardConnCardHandler?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	/**
	 * Every setter follows the same order: store the value, OR its bit under the lock, notify the
	 * property id, then request a rebind.
	 */
	override fun setCardViewModel(CardViewModel: DashboardConnCardTypeViewModel?) {
		this.mCardViewModel = CardViewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x2L
		}
		notifyPropertyChanged(101)
		super.requestRebind()
	}

	override fun setIndicatorPosition(IndicatorPosition: Int?) {
		this.mIndicatorPosition = IndicatorPosition
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x10L
		}
		notifyPropertyChanged(21)
		super.requestRebind()
	}

	/**
	 * No check in executeBindings tests 0x20; the handler takes effect only through
	 * onCallbackClick.
	 */
	override fun setCardHandler(CardHandler: IDashboardConnCardHandler?) {
		this.mCardHandler = CardHandler
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x20L
		}
		notifyPropertyChanged(42)
		super.requestRebind()
	}

	override fun setItemCount(SubtitleCount: Int?) {
		this.mItemCount = SubtitleCount
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x4L
		}
		notifyPropertyChanged(112)
		super.requestRebind()
	}

	/**
	 * Copies and zeroes the flags under the lock, so a setter running during this pass sets its
	 * bit again and gets a later pass instead of being lost.
	 */
	override fun executeBindings() {
		var dirtyFlags: Long
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0L
		}
		val cardViewModel = this.mCardViewModel
		val subtitleCount = this.mItemCount
		val selected = this.selected
		val indicatorPosition = this.mIndicatorPosition
		// 0x42 means the view model changed or a full invalidate; every model-derived value below
		// hangs on this mask.
		val viewModelFlags = dirtyFlags and 0x42L
		val hasViewModel: Boolean
		val viewModelIsFindOurMoreVisible: Boolean?
		val viewModelFeaturesLayout: Int
		if (viewModelFlags != 0L) {
			hasViewModel = cardViewModel != null
			// choose the model-based or the placeholder bindings
			dirtyFlags = if (hasViewModel) {
				// With a model, bits 0x100, 0x1000, 0x4000 and 0x10000 request its text, button
				// icon, title and image below; without one, those loads are skipped.
				dirtyFlags or 0x100L or 0x1000L or 0x4000L or 0x10000L
			} else {
				dirtyFlags or 0x80L or 0x800L or 0x2000L or 0x8000L
			}
			if (cardViewModel != null) {
				viewModelIsFindOurMoreVisible = cardViewModel.isFindOurMoreVisible
				viewModelFeaturesLayout = cardViewModel.featuresLayout
			} else {
				viewModelIsFindOurMoreVisible = null
				viewModelFeaturesLayout = 0
			}
			dirtyFlags = if (viewModelIsFindOurMoreVisible == null) dirtyFlags or 0x400L else dirtyFlags or 0x200L
		} else {
			hasViewModel = false
			viewModelIsFindOurMoreVisible = null
			viewModelFeaturesLayout = 0
		}
		// 0x54 covers count, position and invalidate. Example: count 3 and position 2 give hasNext
		// false, since 2 equals 3 - 1, and hasPrevious true. A null count unboxes to 0, so
		// position 0 gives hasNext true because 0 differs from -1.
		val pagingFlags = dirtyFlags and 0x54L
		val pageCount: Int
		val position: Int
		val hasNext: Boolean
		val hasPrevious: Boolean
		if (pagingFlags != 0L) {
			pageCount = ViewDataBinding.safeUnbox(subtitleCount)
			position = ViewDataBinding.safeUnbox(indicatorPosition)
			hasNext = position != pageCount - 1
			hasPrevious = (dirtyFlags and 0x50L) != 0L && position != 0
		} else {
			pageCount = 0
			position = 0
			hasNext = false
			hasPrevious = false
		}
		var buttonIcon: Drawable? = null
		if ((dirtyFlags and 0x1000L) != 0L) {
			val iconRes = cardViewModel?.buttonIcon ?: 0
			buttonIcon = root.context.getDrawable(iconRes)
		}
		var image: Drawable? = null
		if ((dirtyFlags and 0x10000L) != 0L) {
			val imageRes = cardViewModel?.image ?: 0
			image = root.context.getDrawable(imageRes)
		}
		// a missing value counts as visible
		val findOutMoreVisible = if (viewModelFlags != 0L) viewModelIsFindOurMoreVisible ?: true else false
		var title: String? = null
		if ((0x4000L and dirtyFlags) != 0L) {
			val titleRes = cardViewModel?.title ?: 0
			title = root.context.getString(titleRes)
		}
		var text: String? = null
		if ((dirtyFlags and 0x100L) != 0L) {
			val textRes = cardViewModel?.text ?: 0
			text = root.context.getString(textRes)
		}
		val iconDrawable: Drawable?
		if (viewModelFlags != 0L) {
			if (!hasViewModel) {
				text = titleView.resources.getString(2132017578)
			}
			if (!hasViewModel) {
				buttonIcon = AppCompatResources.getDrawable(actionButton.context, 2131232022)
			}
			if (!hasViewModel) {
				title = subtitleView.resources.getString(2132019157)
			}
			iconDrawable = if (hasViewModel) image else AppCompatResources.getDrawable(iconView.context, 2131231857)
		} else {
			text = null
			title = null
			iconDrawable = null
			buttonIcon = null
		}
		// rootLayout's visibility follows selected only on bit 0x8 or a full invalidate.
		if ((dirtyFlags and 0x48L) != 0L) {
			BindableAdapter.bindGoneUnless(this.rootLayout, selected)
		}
		if (viewModelFlags != 0L) {
			val button: TextView = actionButton
			// setCompoundDrawablesRelative uses the drawable's current bounds, so they are set
			// first; the button's top, end and bottom drawables are kept.
			if (buttonIcon != null) {
				buttonIcon.setBounds(0, 0, buttonIcon.intrinsicWidth, buttonIcon.intrinsicHeight)
			}
			val compoundDrawablesRelative = button.compoundDrawablesRelative
			button.setCompoundDrawablesRelative(
				buttonIcon,
				compoundDrawablesRelative[1],
				compoundDrawablesRelative[2],
				compoundDrawablesRelative[3],
			)
			TextViewBindingAdapter.setText(titleView, text)
			val layout = contentLayout
			// replace the content with the model's features layout
			if (viewModelFeaturesLayout != 0) {
				// A layout id of 0 keeps the current children; any other id clears them and
				// inflates again on each pass with the model bits set.
				layout.removeAllViews()
				LayoutInflater.from(layout.context).inflate(viewModelFeaturesLayout, layout, true)
			}
			BindableAdapter.bindGoneUnless(this.tertiaryButton, findOutMoreVisible)
			iconView.setImageDrawable(iconDrawable)
			TextViewBindingAdapter.setText(subtitleView, title)
		}
		// Listeners, header title and logoView's software layer depend on no variable, so they are
		// set only on a full invalidate.
		if ((0x40L and dirtyFlags) != 0L) {
			this.actionButton.setOnClickListener(this.moreCallback)
			this.header.setTitle(this.root.resources.getString(2132017597))
			this.leftContainer.setOnClickListener(this.retryCallback)
			this.rightContainer.setOnClickListener(this.refreshCallback)
			this.secondaryButton.setOnClickListener(this.detailsCallback)
			this.tertiaryButton.setOnClickListener(this.removeCallback)
			setSoftwareLayer(this.logoView)
		}
		// The dot count follows item count, while the selected dot and badgeView follow position.
		if ((0x44L and dirtyFlags) != 0L) {
			this.dotsIndicator.setCount(pageCount)
		}
		if ((dirtyFlags and 0x50L) != 0L) {
			this.dotsIndicator.setSelected(position)
			BindableAdapter.bindGoneUnless(this.badgeView, hasPrevious)
		}
		if (pagingFlags != 0L) {
			BindableAdapter.bindGoneUnless(this.alertView, hasNext)
		}
		// Flushes the header's own pending bindings after this binding's views are written.
		executeBindingsOn(this.header)
	}

	/**
	 * The header layout sits at slot 14 inside root slot 0; viewsWithIds fills slots 15 and 16.
	 */
	companion object {
		private val includedLayouts: ViewDataBinding.IncludedLayouts
		val viewsWithIds: SparseIntArray

		init {
			includedLayouts = ViewDataBinding.IncludedLayouts(17)
			includedLayouts.setIncludes(0, arrayOf("widget_dashboard_item_header"), intArrayOf(14), intArrayOf(2131624648))
			viewsWithIds = SparseIntArray()
			viewsWithIds.put(2131428827, 15)
			viewsWithIds.put(2131427506, 16)
		}
	}
}
