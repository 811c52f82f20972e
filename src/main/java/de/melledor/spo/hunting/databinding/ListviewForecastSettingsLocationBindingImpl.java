/*
 * Binds one settings row for a forecast location: the entry model supplies the title and a
 * visibility flag shown in a checkbox, and the enabled and selected flags decide which views show.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views those bits cover. The
 * checkbox is two-way: the model's observable isVisible field is watched in slot 0 so its changes
 * reach the box, and visibilityListener writes clicks back to it. The included dotted separator is
 * bound and invalidated together with this binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;

public class ListviewForecastSettingsLocationBindingImpl
  extends ListviewForecastSettingsLocationBinding
{
  @Nullable
  public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
  
  // Writes the checkbox state back into the model's visibility flag
  public final InverseBindingListener visibilityListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      // Wired only by setListeners on a full rebind; with no entry model or no isVisible field the
      // click is not stored anywhere.
      boolean checked = ListviewForecastSettingsLocationBindingImpl.this.checkBox.isChecked();
      EntrySettingsModel localEntrySettingsModel = ListviewForecastSettingsLocationBindingImpl.this.mEntrySettings;
      if (localEntrySettingsModel != null)
      {
        ObservableField<Boolean> localObservableField = localEntrySettingsModel.isVisible;
        if (localObservableField != null) {
          localObservableField.set(checked);
        }
      }
    }
  };
  
  /**
   * Bits: 0x1 isVisible field changed, 0x2 entry model, 0x4 enabled, 0x8 selected, 0x10 full
   * rebind; the starting -1 is replaced by 0x10 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;
  
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final ImageView iconImage;
  @Nullable
  public final SeparatorDottedBinding separatorDotted;
  @NonNull
  public final TextView titleText;
  
  static
  {
    // Declares separator_dotted as included under slot 0, with its binding stored in slot 8 of the
    // 9 mapped slots.
    sIncludes.setIncludes(0, new String[] { "separator_dotted" }, new int[] { 8 }, new int[] { 2131624579 });
  }
  
  public ListviewForecastSettingsLocationBindingImpl(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, null));
  }
  
  // Receives the views mapped once from the layout
  private ListviewForecastSettingsLocationBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots 1, 3, 4 and 5 hold the checkbox and the three image buttons kept by the base class;
    // clearing the tags removes the markers mapBindings used to find the views.
    super(paramDataBindingComponent, paramView, (ImageButton)paramArrayOfObject[4], (ImageButton)paramArrayOfObject[3], (ImageButton)paramArrayOfObject[5], (CheckBox)paramArrayOfObject[1]);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.checkBox.setTag(null);
    this.separatorDotted = ((SeparatorDottedBinding)paramArrayOfObject[8]);
    SeparatorDottedBinding localSeparatorDottedBinding = this.separatorDotted;
    if (localSeparatorDottedBinding != null) {
      // Registers the included separator as a child of this binding.
      setContainedBinding(localSeparatorDottedBinding);
    }
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    this.titleText = ((TextView)paramArrayOfObject[2]);
    this.titleText.setTag(null);
    this.container = ((RelativeLayout)paramArrayOfObject[6]);
    this.container.setTag(null);
    this.iconImage = ((ImageView)paramArrayOfObject[7]);
    this.iconImage.setTag(null);
    // Stores this binding on the root view under a fixed tag key, so it can be looked up from that
    // view.
    paramView.setTag(2131427809, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Copying and clearing under the lock means a setter called during the pass marks a new pass
      // instead of being lost.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    EntrySettingsModel localEntrySettingsModel1 = this.mEntrySettings;
    Boolean localBoolean = this.mEnabled;
    Boolean localBoolean2 = this.mSelected;
    int j = 0;
    String str;
    boolean bool3;
    boolean bool2;
    // Mask 0x13 is field change, entry model or full rebind; when only the field changed, 0x12 is
    // clear and the title is neither read nor written.
    if ((l & 0x13L) != 0L)
    {
      long l1 = l & 0x12L;
      if (l1 != 0L)
      {
        if (localEntrySettingsModel1 != null) {
          str = localEntrySettingsModel1.name;
        } else {
          str = null;
        }
        // A null name later falls back to a string resource, so a model without a name still shows
        // a title.
        bool3 = str == null;
        if (l1 != 0L) {
          l |= bool3 ? 1024L : 512L;
        }
      }
      else
      {
        str = null;
        bool3 = false;
      }
      ObservableField<Boolean> localObservableField;
      if (localEntrySettingsModel1 != null) {
        localObservableField = localEntrySettingsModel1.isVisible;
      } else {
        localObservableField = null;
      }
      // Moves the slot 0 listener onto the current model's isVisible field, so a replaced model's
      // field stops causing rebinds.
      updateRegistration(0, localObservableField);
      bool2 = ViewDataBinding.safeUnbox(localObservableField != null ? localObservableField.get() : null);
    }
    else
    {
      str = null;
      bool2 = false;
      bool3 = false;
    }
    long l2 = l & 0x14L;
    int i;
    if (l2 != 0L)
    {
      // Enabled null or false gives 4 (INVISIBLE) for the three buttons and the checkbox, keeping
      // their space; true gives 0 (VISIBLE). Example: setEnabled(false) sets bit 0x4 and this pass
      // hides all four views.
      boolean bool1 = ViewDataBinding.safeUnbox(localBoolean);
      if (l2 != 0L) {
        l |= bool1 ? 64L : 32L;
      }
      if (!bool1) {
        i = 4;
      } else {
        i = 0;
      }
    }
    else
    {
      i = 0;
    }
    long l3 = l & 0x18L;
    if (l3 != 0L)
    {
      // Selected null or false gives 8 (GONE), dropping the container from layout; true leaves 0.
      boolean bool4 = ViewDataBinding.safeUnbox(localBoolean2);
      if (l3 != 0L) {
        l |= bool4 ? 256L : 128L;
      }
      if (!bool4) {
        j = 8;
      }
    }
    long l4 = 0x12L & l;
    if (l4 != 0L)
    {
      if (bool3) {
        str = this.titleText.getResources().getString(2132019002);
      }
    }
    else
    {
      str = null;
    }
    if ((0x14L & l) != 0L)
    {
      this.firstButton.setVisibility(i);
      this.secondButton.setVisibility(i);
      this.thirdButton.setVisibility(i);
      this.checkBox.setVisibility(i);
    }
    if ((0x13L & l) != 0L) {
      // setChecked changes the box only when its state differs, so a click written back through
      // visibilityListener and then echoed here does not loop.
      CompoundButtonBindingAdapter.setChecked(this.checkBox, bool2);
    }
    // The listener and the icon's software layer are set only on a full rebind.
    if ((0x10L & l) != 0L)
    {
      CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.visibilityListener);
      ViewBindingAdaptersKt.setSoftwareLayer(this.iconImage);
    }
    if (l4 != 0L) {
      TextViewBindingAdapter.setText(this.titleText, str);
    }
    if ((l & 0x18L) != 0L) {
      this.container.setVisibility(j);
    }
    executeBindingsOn(this.separatorDotted);
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Only slot 0, the isVisible field, is observed; only field id 0 sets bit 0x1, and returning
    // true has the framework schedule a rebind.
    if (paramInt1 != 0) {
      return false;
    }
    ObservableField localObservableField = (ObservableField)paramObject;
    if (paramInt2 != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
      return true;
    }
  }
  
  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Ids 101, 31 and 76 route to the entry model, enabled and selected setters; any other id
    // returns false to report it was not applied.
    if (101 == paramInt) {
      setEntrySettings((EntrySettingsModel)paramObject);
    } else if (31 == paramInt) {
      setEnabled((Boolean)paramObject);
    } else {
      if (76 != paramInt) {
        return false;
      }
      setSelected((Boolean)paramObject);
    }
    return true;
  }
  
  @Override
  public final void setEnabled(@Nullable Boolean paramBoolean)
  {
    this.mEnabled = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }
  
  @Override
  public final void setSelected(@Nullable Boolean paramBoolean)
  {
    this.mSelected = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(76);
    requestRebind();
  }
  
  @Override
  public final void setEntrySettings(@Nullable EntrySettingsModel paramEntrySettingsModel)
  {
    this.mEntrySettings = paramEntrySettingsModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(101);
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.separatorDotted.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigned rather than OR'ed, because every mask tested in executeBindings includes 0x10.
      this.dirtyFlags = 16L;
    }
    this.separatorDotted.invalidateAll();
    requestRebind();
  }
}
