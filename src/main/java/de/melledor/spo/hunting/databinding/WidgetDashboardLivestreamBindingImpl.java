/*
 * Binds the livestream dashboard card. setCard sets bit 8, setSubtitle sets bit 16, a change in
 * the observed model field sets bit 4 and invalidateAll sets bit 32. executeBindings registers the
 * card's model field as local field 2. It derives whether a product is present and passes that to
 * bindGoneUnless for the root. It also forwards the subtitle to the item header and sets fixed
 * button state, then runs the header and buttons child bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel;
import de.melledor.spo.hunting.dashboard.models.cards.DashboardLivestreamCardModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class WidgetDashboardLivestreamBindingImpl extends WidgetDashboardLivestreamBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  @NonNull
  public final ConstraintLayout root;

  static {
    // Eight slots: the root at 0, the header and buttons includes at 1 and 2, and the five mapped
    // ids at 3 to 7.
    includedLayouts = new IncludedLayouts(8);
    includedLayouts.setIncludes(0, new String[] { "widget_dashboard_item_header", "element_widget_buttons" }, new int[] { 1, 2 }, new int[] { R.layout.widget_dashboard_item_header, R.layout.element_widget_buttons });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.start, 3);
    viewIdMap.put(R.id.end, 4);
    viewIdMap.put(R.id.title, 5);
    viewIdMap.put(de.melledor.spo.hunting.R.id.icon, 6);
    viewIdMap.put(R.id.model_image_placeholder, 7);
  }

  public WidgetDashboardLivestreamBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
  }

  private WidgetDashboardLivestreamBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The divider field receives the view at slot 7, the slot mapped to the
    // model_image_placeholder id.
    super(bindingComponent, root, (ElementWidgetButtonsBinding) bindings[2], (View) bindings[7], (WidgetDashboardItemHeaderBinding) bindings[1]);
    this.dirtyFlags = -1L;
    if (this.buttons != null) {
      setContainedBinding(this.buttons);
    }
    if (this.itemHeader != null) {
      setContainedBinding(this.itemHeader);
    }
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the all-ones starting flags with bit 32 and invalidates both children before the
    // first pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    boolean vmModelObjectGetIsNull;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    DashboardLivestreamCardModel vm = this.mCard;
    String vmSubtitle = this.mSubtitle;
    // Mask 44 is bits 4, 8 and 32. For example, when the model field is set to a product,
    // onFieldChange(2, ..., 0) raises bit 4, 4 & 44 is nonzero, and the presence flag is
    // recomputed as true.
    if ((dirtyFlags & 44L) != 0) {
      ObservableField vmModel = vm != null ? vm.getModel() : null;
      // Observes the model field as local field 2, replacing any earlier registration; null clears
      // it when there is no card.
      updateRegistration(2, vmModel);
      ConnectedProductModel vmModelObject = vmModel != null ? (ConnectedProductModel) vmModel.get() : null;
      // Despite its name, this holds true when the model field currently contains a non-null
      // product.
      vmModelObjectGetIsNull = vmModelObject != null;
    } else {
      vmModelObjectGetIsNull = false;
    }
    // Bit 32 comes only from invalidateAll, so the buttons' visibility and primary label are set
    // once per full invalidate.
    if ((dirtyFlags & 32L) != 0) {
      this.buttons.setVisible(true);
      this.buttons.setPrimaryText(getRoot().getResources().getString(2132019011));
    }
    // Mask 48 covers a subtitle change (16) or a full invalidate (32).
    if ((dirtyFlags & 48L) != 0) {
      this.itemHeader.setTitle(vmSubtitle);
    }
    if ((dirtyFlags & 44L) != 0) {
      BindableAdapter.bindGoneUnless(this.root, vmModelObjectGetIsNull);
    }
    // Children run after their inputs were set above, so the title and button changes take effect
    // in this pass.
    executeBindingsOn(this.itemHeader);
    executeBindingsOn(this.buttons);
  }

  @Override
  public final boolean onFieldChange(int index, Object localFieldObj, int _localFieldCount) {
    // Routes by local field slot: 0 and 1 raise bits 1 and 2 when the field id is 0, and slot 2 is
    // the registered model field.
    switch (index) {
      case 0:
        if (_localFieldCount == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        return markButtonsDirty(_localFieldCount);
      case 2:
        return markModelDirty(_localFieldCount);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 101 is the card and id 144 the subtitle; unknown ids return false without changing state.
    if (101 == variableId) {
      setCard((DashboardLivestreamCardModel) variable);
    } else if (144 == variableId) {
      setSubtitle((String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setCard(@Nullable DashboardLivestreamCardModel card) {
    this.mCard = card;
    synchronized(this) {
      // Bit 8 falls in mask 44, so a new card re-registers its model field and recomputes
      // visibility.
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(101);
    requestRebind();
  }

  @Override
  public final void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      // Bit 16 is in mask 48 only, so changing the subtitle does not touch the model registration.
      this.dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(144);
    requestRebind();
  }

  public final boolean markButtonsDirty(int _flag) {
    if (_flag == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean markModelDirty(int _flag) {
    // Only field id 0, which signals a change to the whole observable, is accepted; other ids
    // return false.
    if (_flag == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) return true;
    }
    // Pending work in either child binding also keeps this card pending.
    if (this.itemHeader.hasPendingBindings()) return true;
    if (this.buttons.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns bit 32, which hits all three masks, so every view and child is refreshed on the
      // next pass.
      this.dirtyFlags = 32L;
    }
    this.itemHeader.invalidateAll();
    this.buttons.invalidateAll();
    requestRebind();
  }
}
