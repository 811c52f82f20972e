/*
 * Displays a connected product's status on one screen: a view model supplies observable fields,
 * and this binding writes them into text views, two progress bars and an icon. Each watched field
 * and each included separator binding owns one bit of mDirtyFlags. Change callbacks arrive through
 * onFieldChange and set that bit, setViewModel sets a view-model bit, and invalidateAll sets a
 * refresh-everything bit. executeBindings takes and clears the mask, re-reads and re-subscribes
 * only the groups whose bits are set, updates their views, then runs the fourteen included
 * separator bindings.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.binding.formatDuration
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPDataSentosaViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.domain.models.connectivity.sentosa.SentosaToDataModel
import de.melledor.spo.hunting.shared.wrappers.Resource

/**
 * Binds the slots found by mapBindings to typed views, so the slot indices here must match
 * includedLayouts and the layout.
 */
@SuppressWarnings("unchecked")
class FragmentConnectedProductsSentosaDataBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentConnectedProductsSentosaDataBinding(bindingComponent, view, bindings[3] as TextView, bindings[4] as TextView, bindings[8] as TextView, bindings[15] as SeparatorDottedBinding, bindings[17] as SeparatorDottedBinding, bindings[20] as SeparatorDottedBinding, bindings[22] as SeparatorDottedBinding, bindings[25] as SeparatorDottedBinding, bindings[12] as SeparatorLineBinding, bindings[13] as SeparatorLineBinding, bindings[14] as SeparatorLineBinding, bindings[16] as SeparatorLineBinding, bindings[21] as SeparatorLineBinding, bindings[23] as SeparatorLineBinding, bindings[24] as SeparatorLineBinding, bindings[2] as TextView, bindings[6] as TextView, bindings[19] as SeparatorLineBinding, bindings[5] as TextView, bindings[18] as SeparatorLineBinding, bindings[11] as TextView, bindings[10] as ImageView
) {

  /**
   * Pending-work mask: bit (1L shl n) stands for local field id n (0..20), 0x200000 for a new view
   * model and 0x400000 for a full refresh; it starts as all ones until init calls invalidateAll.
   */
  var mDirtyFlags = -1L
  val progressBarFirst: ProgressBar
  val progressBarSecond: ProgressBar

  init {
    this.titleView.setTag(null)
    this.subtitleView.setTag(null)
    // The two root containers stay locals because no binding expression touches them after their
    // tags are cleared.
    val root_0: ScrollView = bindings[0] as ScrollView
    root_0.setTag(null)
    val root_1: ConstraintLayout = bindings[1] as ConstraintLayout
    root_1.setTag(null)
    // Both progress bars are kept as fields because executeBindings toggles their visibility on
    // each loading change.
    this.progressBarFirst = bindings[7] as ProgressBar
    this.progressBarFirst.setTag(null)
    this.progressBarSecond = bindings[9] as ProgressBar
    this.progressBarSecond.setTag(null)
    this.valueView.setTag(null)
    // Registers each included separator as a child binding of this one.
    setContainedBinding(this.dottedSeparator1)
    setContainedBinding(this.dottedSeparator2)
    setContainedBinding(this.dottedSeparator3)
    setContainedBinding(this.dottedSeparator4)
    setContainedBinding(this.dottedSeparator5)
    setContainedBinding(this.lineSeparator1)
    setContainedBinding(this.lineSeparator2)
    setContainedBinding(this.lineSeparator3)
    setContainedBinding(this.lineSeparator4)
    setContainedBinding(this.lineSeparator5)
    setContainedBinding(this.lineSeparator6)
    setContainedBinding(this.lineSeparator7)
    this.firstValueView.setTag(null)
    this.secondValueView.setTag(null)
    setContainedBinding(this.lineSeparator8)
    this.thirdValueView.setTag(null)
    setContainedBinding(this.lineSeparator9)
    this.fourthValueView.setTag(null)
    this.iconView.setTag(null)
    // Stores this binding on the root view under a tag key so it can be looked up from the view.
    view.setTag(2131427809, this)
    // Marks every group dirty so the first executeBindings pass fills every view.
    invalidateAll()
  }

  /**
   * mapBindings walks the view tree into 43 slots: included layouts land in 12–25, id-only views
   * in 26–42, and the private constructor casts the slots it needs.
   */
  constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view,
      mapBindings(bindingComponent, view, 43, includedLayouts, viewIds))

  override fun invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed; 0x400000 is part of every group mask in executeBindings, so
      // this single bit refreshes every view.
      mDirtyFlags= 0x400000L
    }
    // Children are invalidated as well so their own views are redrawn in the same pass.
    lineSeparator1.invalidateAll()
    lineSeparator2.invalidateAll()
    lineSeparator3.invalidateAll()
    dottedSeparator1.invalidateAll()
    lineSeparator4.invalidateAll()
    dottedSeparator2.invalidateAll()
    lineSeparator9.invalidateAll()
    lineSeparator8.invalidateAll()
    dottedSeparator3.invalidateAll()
    lineSeparator5.invalidateAll()
    dottedSeparator4.invalidateAll()
    lineSeparator6.invalidateAll()
    lineSeparator7.invalidateAll()
    dottedSeparator5.invalidateAll()
    requestRebind()
  }

  /**
   * Reports pending work if this mask is non-zero or if any child separator has pending work,
   * stopping at the first hit.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (lineSeparator1.hasPendingBindings()) {
      return true
    }
    if (lineSeparator2.hasPendingBindings()) {
      return true
    }
    if (lineSeparator3.hasPendingBindings()) {
      return true
    }
    if (dottedSeparator1.hasPendingBindings()) {
      return true
    }
    if (lineSeparator4.hasPendingBindings()) {
      return true
    }
    if (dottedSeparator2.hasPendingBindings()) {
      return true
    }
    if (lineSeparator9.hasPendingBindings()) {
      return true
    }
    if (lineSeparator8.hasPendingBindings()) {
      return true
    }
    if (dottedSeparator3.hasPendingBindings()) {
      return true
    }
    if (lineSeparator5.hasPendingBindings()) {
      return true
    }
    if (dottedSeparator4.hasPendingBindings()) {
      return true
    }
    if (lineSeparator6.hasPendingBindings()) {
      return true
    }
    if (lineSeparator7.hasPendingBindings()) {
      return true
    }
    if (dottedSeparator5.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * The localFieldId is the id given to updateRegistration; each handler sets bit 1L shl id, e.g.
   * id 4 (sentosaModel) reaches onDirtyFlag5, which sets 16. Unknown ids return false and trigger
   * no rebind.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onDirtyFlag1(`object` as ObservableField<*>?, fieldId)
      }
      1 -> {
        return onDirtyFlag2(`object` as ObservableBoolean?, fieldId)
      }
      2 -> {
        return onDirtyFlag3(`object` as ObservableField<Resource<*>>?, fieldId)
      }
      3 -> {
        return onDirtyFlag4(`object` as SeparatorLineBinding?, fieldId)
      }
      4 -> {
        return onDirtyFlag5(`object` as ObservableField<SentosaModel>?, fieldId)
      }
      5 -> {
        return onDirtyFlag6(`object` as SeparatorLineBinding?, fieldId)
      }
      6 -> {
        return onDirtyFlag7(`object` as SeparatorLineBinding?, fieldId)
      }
      7 -> {
        return onDirtyFlag8(`object` as SeparatorDottedBinding?, fieldId)
      }
      8 -> {
        return onDirtyFlag9(`object` as ObservableField<String>?, fieldId)
      }
      9 -> {
        return onDirtyFlag10(`object` as SeparatorDottedBinding?, fieldId)
      }
      10 -> {
        return onDirtyFlag11(`object` as SeparatorLineBinding?, fieldId)
      }
      11 -> {
        return onDirtyFlag12(`object` as SeparatorLineBinding?, fieldId)
      }
      12 -> {
        return onDirtyFlag13(`object` as SeparatorLineBinding?, fieldId)
      }
      13 -> {
        return onDirtyFlag14(`object` as SeparatorDottedBinding?, fieldId)
      }
      14 -> {
        return onDirtyFlag15(`object` as SeparatorLineBinding?, fieldId)
      }
      15 -> {
        return onDirtyFlag16(`object` as SeparatorDottedBinding?, fieldId)
      }
      16 -> {
        return onDirtyFlag17(`object` as SeparatorLineBinding?, fieldId)
      }
      17 -> {
        return onDirtyFlag18(`object` as SeparatorDottedBinding?, fieldId)
      }
      18 -> {
        return onDirtyFlag19(`object` as ObservableField<String>?, fieldId)
      }
      19 -> {
        return onDirtyFlag20(`object` as SeparatorLineBinding?, fieldId)
      }
      20 -> {
        return onDirtyFlag21(`object` as ObservableField<String>?, fieldId)
      }
    }
    return false
  }

  /**
   * Only property id 0, a change of the whole observed object, marks the bit and returns true; any
   * other property id returns false and is ignored.
   */
  fun onDirtyFlag1(propertyReference: ObservableField<*>?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 1L
      }
      return true
    }
    return false
  }

  /**
   * Bit 2 is local field 1, the bluetoothConnected flag registered in executeBindings.
   */
  fun onDirtyFlag2(propertyReference: ObservableBoolean?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 2L
      }
      return true
    }
    return false
  }

  /**
   * Bit 4 is local field 2, the data resource that drives the progress bars and the
   * operating-hours text.
   */
  fun onDirtyFlag3(propertyReference: ObservableField<Resource<*>>?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 4L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag4(propertyReference: SeparatorLineBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 8L
      }
      return true
    }
    return false
  }

  /**
   * Bit 16 is local field 4, the model that supplies serial number, firmware version and SSID.
   */
  fun onDirtyFlag5(propertyReference: ObservableField<SentosaModel>?, methodId: Int):
      Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 16L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag6(propertyReference: SeparatorLineBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 32L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag7(propertyReference: SeparatorLineBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 64L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag8(propertyReference: SeparatorDottedBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 128L
      }
      return true
    }
    return false
  }

  /**
   * Bit 256 is local field 8, the capacity text.
   */
  fun onDirtyFlag9(propertyReference: ObservableField<String>?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 256L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag10(propertyReference: SeparatorDottedBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 512L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag11(propertyReference: SeparatorLineBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 1024L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag12(propertyReference: SeparatorLineBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 2048L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag13(propertyReference: SeparatorLineBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 4096L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag14(propertyReference: SeparatorDottedBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 8192L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag15(propertyReference: SeparatorLineBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 16384L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag16(propertyReference: SeparatorDottedBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 32768L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag17(propertyReference: SeparatorLineBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 65536L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag18(propertyReference: SeparatorDottedBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 131072L
      }
      return true
    }
    return false
  }

  /**
   * Bit 262144 (1 shl 18) is local field 18, the available text.
   */
  fun onDirtyFlag19(propertyReference: ObservableField<String>?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 262144L
      }
      return true
    }
    return false
  }

  fun onDirtyFlag20(propertyReference: SeparatorLineBinding?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 524288L
      }
      return true
    }
    return false
  }

  /**
   * Bit 1048576 (1 shl 20) is local field 20, the product type shown as the title.
   */
  fun onDirtyFlag21(propertyReference: ObservableField<String>?, methodId: Int): Boolean {
    if (methodId == 0) {
      synchronized(this) {
        mDirtyFlags= mDirtyFlags or 1048576L
      }
      return true
    }
    return false
  }

  /**
   * Routes by variable id, 101 to the model and 153 to the view model, and returns false for any
   * other id so the caller knows it was not taken.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (101 == variableId) {
      setSentosaModel(variable as ObservableField<SentosaModel>?)
    }
    else if (153 == variableId) {
      setViewModel(variable as CPDataSentosaViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Stores nothing and requests no rebind; the views read the model through the view model's
   * sentosaModel field.
   */
  public override fun setSentosaModel(sentosaModel: ObservableField<SentosaModel>?) {
  }

  /**
   * The 0x200000 bit is part of every group mask, so a new view model re-reads and re-subscribes
   * all fields on the next pass.
   */
  public override fun setViewModel(viewModel: CPDataSentosaViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags= mDirtyFlags or 0x200000L
    }
    notifyPropertyChanged(153)
    super.requestRebind()
  }

  override fun executeBindings() {
    // The mask is copied and cleared under the lock, so a change arriving during this pass sets a
    // fresh bit and schedules another pass instead of being lost.
    var dirtyFlags = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags= 0L
      flags
    }
    val viewModel: CPDataSentosaViewModel? = mViewModel
    var bluetoothConnected = false
    var iconDrawable: Drawable? = null
    var dataResource: Resource<*>? = null
    var progressVisibility = 0
    var serialNumber: String? = null
    var firmwareVersion: String? = null
    var ssid: String? = null
    var capacity: String? = null
    var available: String? = null
    var productType: String? = null
    // 0x740116 is the union of all group masks, so no field is read when only separator bits are
    // dirty.
    if ((dirtyFlags and 0x740116L) != 0L) {
      // Each group runs on its own field bit, on the view-model bit 0x200000 or on the refresh bit
      // 0x400000; here 0x2 is bluetoothConnected.
      if ((dirtyFlags and 0x600002L) != 0L) {
        val bluetoothConnectedField: ObservableBoolean? = viewModel?.bluetoothConnected
        // Subscribes under local id 1, replacing any earlier field; a null field drops the
        // subscription, and the flag stays false.
        updateRegistration(1, bluetoothConnectedField)
        if (bluetoothConnectedField != null) {
          bluetoothConnected = bluetoothConnectedField.get()
        }
        if (bluetoothConnected) {
          // These higher bits only record which branch was taken on the local copy; nothing later
          // in this method tests them.
          dirtyFlags = dirtyFlags or 0x1000000L
        } else {
          dirtyFlags = dirtyFlags or 0x800000L
        }
        // The same flag also decides below whether the icon is clickable, so the icon only
        // responds while connected.
        iconDrawable = AppCompatResources.getDrawable(this.iconView.context, if (bluetoothConnected) 2131232108 else 2131232109)
      }
      if ((dirtyFlags and 0x600004L) != 0L) {
        val dataResourceField = viewModel?.dataResource
        // A null view model yields a null resource, which is neither Loading nor Success, so the
        // bars are hidden and the fallback text is shown.
        updateRegistration(2, dataResourceField)
        if (dataResourceField != null) {
          dataResource = dataResourceField.get()
        }
        // progress bars are only shown while the data is loading
        val loading = dataResource is Resource.Loading
        if (loading) {
          dirtyFlags = dirtyFlags or 0x4000000L
        } else {
          dirtyFlags = dirtyFlags or 0x2000000L
        }
        progressVisibility = if (loading) View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0x600010L) != 0L) {
        val sentosaModelField = viewModel?.sentosaModel
        updateRegistration(4, sentosaModelField)
        // With no model, the serial number, firmware version and SSID all stay null and their
        // views are set to null text.
        val sentosaModel: SentosaModel? = sentosaModelField?.get()
        if (sentosaModel != null) {
          serialNumber = sentosaModel.serialNumber
          ssid = sentosaModel.ssid
          firmwareVersion = sentosaModel.firmwareVersion
        }
      }
      if ((dirtyFlags and 0x600100L) != 0L) {
        val capacityField = viewModel?.capacity
        updateRegistration(8, capacityField)
        if (capacityField != null) {
          capacity = capacityField.get()
        }
      }
      if ((dirtyFlags and 0x640000L) != 0L) {
        val availableField = viewModel?.available
        updateRegistration(18, availableField)
        if (availableField != null) {
          available = availableField.get()
        }
      }
      if ((dirtyFlags and 0x700000L) != 0L) {
        val productTypeField = viewModel?.productType
        updateRegistration(20, productTypeField)
        if (productTypeField != null) {
          productType = productTypeField.get()
        }
      }
    }
    // The title refreshes only for product-type changes, a new view model or a full refresh.
    if ((dirtyFlags and 0x700000L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, productType)
    }
    // These three views share one group because a single model supplies all of them.
    if ((dirtyFlags and 0x600010L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, firmwareVersion)
      TextViewBindingAdapter.setText(this.firstValueView, serialNumber)
      TextViewBindingAdapter.setText(this.fourthValueView, ssid)
    }
    if ((dirtyFlags and 0x600004L) != 0L) {
      this.progressBarFirst.setVisibility(progressVisibility)
      this.progressBarSecond.setVisibility(progressVisibility)
      // Example: Loading shows an empty text, Success whose data has operatingMinutes 90 passes
      // 90L to formatDuration, and null data or minutes passes null.
      val operatingHours: Resource<*>? = dataResource
      val operatingHoursText: String
      if (operatingHours is Resource.Loading) {
        operatingHoursText = ""
      }
      else if (operatingHours is Resource.Success) {
        operatingHoursText = formatDuration(this.valueView.context, (operatingHours.data as SentosaToDataModel?)?.operatingMinutes?.toLong())
      }
      else {
        // Any other state, including a null resource, shows a fixed string resource.
        operatingHoursText = this.valueView.context.getString(2132020477)
      }
      this.valueView.setText(operatingHoursText)
    }
    if ((dirtyFlags and 0x640000L) != 0L) {
      TextViewBindingAdapter.setText(this.secondValueView, available)
    }
    if ((dirtyFlags and 0x600100L) != 0L) {
      TextViewBindingAdapter.setText(this.thirdValueView, capacity)
    }
    if ((dirtyFlags and 0x600002L) != 0L) {
      this.iconView.setImageDrawable(iconDrawable)
      this.iconView.setClickable(bluetoothConnected)
    }
    // Children run after this binding's own views on every pass, whatever bits were set.
    executeBindingsOn(this.lineSeparator1)
    executeBindingsOn(this.lineSeparator2)
    executeBindingsOn(this.lineSeparator3)
    executeBindingsOn(this.dottedSeparator1)
    executeBindingsOn(this.lineSeparator4)
    executeBindingsOn(this.dottedSeparator2)
    executeBindingsOn(this.lineSeparator9)
    executeBindingsOn(this.lineSeparator8)
    executeBindingsOn(this.dottedSeparator3)
    executeBindingsOn(this.lineSeparator5)
    executeBindingsOn(this.dottedSeparator4)
    executeBindingsOn(this.lineSeparator6)
    executeBindingsOn(this.lineSeparator7)
    executeBindingsOn(this.dottedSeparator5)
  }

  companion object {

    /**
     * Describes the fourteen includes inside the view at slot 1: each entry gives its tag name,
     * its slot (12–25) and its layout, in the order the constructor casts them.
     */
    private val includedLayouts: ViewDataBinding.IncludedLayouts?
    private val viewIds: SparseIntArray
    init {
      var includes : ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(43)
      includedLayouts = includes
      includes!!.setIncludes(1, 
            arrayOf("separator_line", "separator_line", "separator_line", "separator_dotted", "separator_line", "separator_dotted", "separator_line", "separator_line", "separator_dotted", "separator_line", "separator_dotted", "separator_line", "separator_line", "separator_dotted"),
            intArrayOf(12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25),
            intArrayOf(R.layout.separator_line, R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted))
      // Maps view ids to slots 26–42 so mapBindings can place views that have an id but no binding
      // tag.
      viewIds = SparseIntArray()
      viewIds.put(2131428260, 26)
      viewIds.put(2131428253, 27)
      viewIds.put(2131427813, 28)
      viewIds.put(2131428843, 29)
      viewIds.put(2131429141, 30)
      viewIds.put(2131427883, 31)
      viewIds.put(2131428147, 32)
      viewIds.put(2131428157, 33)
      viewIds.put(2131429301, 34)
      viewIds.put(2131429288, 35)
      viewIds.put(2131429274, 36)
      viewIds.put(2131428722, 37)
      viewIds.put(2131429615, 38)
      viewIds.put(2131429798, 39)
      viewIds.put(2131429801, 40)
      viewIds.put(2131429807, 41)
      viewIds.put(2131429804, 42)
    }
  }
}
