/*
 * Wires one member row of the removal list. A full rebind or a new view model writes the name and
 * picture, the permission label follows the view model's observable permission field, and two
 * click callbacks reach the row click listener. Setters record dirty bits (0x1 selected, 0x2
 * rowClickListener, 0x4 viewModel, 0x8 full) and request a rebind, and onFieldChange adds 0x10
 * when the watched permission field changes. executeBindings consumes the bits in one pass and
 * then flushes the included dotted separator, whose own pending state also counts in
 * hasPendingBindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundBindingAdapterKt;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersRemoveAdapter;
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;

/**
 * Binds layout/listview_hunting_ground_member_remove as the edit row does: the member's name, picture
 * and role; a tap on the role or the remove icon hands the row's view model to the row click listener.
 */
public class ListviewHuntingGroundMemberRemoveBindingImpl extends ListviewHuntingGroundMemberRemoveBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Six slots. Index 0 is the root, whose included separator_dotted layout is bound into slot 5,
    // and the four ids below take slots 1 to 4, matching the casts in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"separator_dotted"},
        new int[] {5},
        new int[] {R.layout.separator_dotted});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_view, 1);
    sViewsWithIds.put(R.id.permission_view, 2);
    sViewsWithIds.put(R.id.profile_image_view, 3);
    sViewsWithIds.put(R.id.remove_icon_view, 4);
  }

  public long mDirtyFlags = -1L;
  @Nullable
  public final OnClickListener mCallback1 = new OnClickListener(this, 1);
  @Nullable
  public final OnClickListener mCallback2 = new OnClickListener(this, 2);

  public ListviewHuntingGroundMemberRemoveBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private ListviewHuntingGroundMemberRemoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (ImageView) bindings[3]
      , (ImageView) bindings[4]
      , (SeparatorDottedBinding) bindings[5]
      );
    // Registers the included separator as a child binding so it is bound along with this row.
    setContainedBinding(this.separator);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setRowClickListener(@Nullable HuntingGroundMembersRemoveAdapter.OnRowClick rowClickListener) {
    this.mRowClickListener = rowClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable HuntingGroundMemberViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    HuntingGroundMemberViewModel viewModel = mViewModel;
    // 0xc = a new viewModel or a full rebind; 0x1c adds a change of its permission field (0x10)
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.nameView, viewModel != null ? viewModel.getMember().getFullName() : null);
        ProfileImageBindingAdapterKt.setProfileImage(this.profileImageView, viewModel != null ? viewModel.getMember() : null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // Re-registering slot 0 moves observation to the current view model's permission field, so
        // a field left behind by an earlier view model stops marking the row dirty. With no view
        // model, both the registration and the label text get null.
        ObservableField<HuntingGroundPermission> permissionField = viewModel != null ? viewModel.getPermissionField() : null;
        updateRegistration(0, permissionField);
        HuntingGroundBindingAdapterKt.bindPermissionText(this.permissionView, permissionField != null ? permissionField.get() : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // These listeners are fixed objects, so they are attached only on a full rebind (0x8) and
        // stay in place through later partial rebinds.
        this.permissionView.setOnClickListener(mCallback1);
        this.removeIconView.setOnClickListener(mCallback2);
    }
    // Runs the separator's own pending bindings on every pass, whatever bits were set here.
    executeBindingsOn(separator);
  }

  @Override
  public void onCallbackClick(int sourceId) {
    // read at tap time: the current listener and the row's view model
    HuntingGroundMembersRemoveAdapter.OnRowClick rowClickListener = mRowClickListener;
    // A tap does nothing while either the listener or the view model is unset. Any source other
    // than 1 is handled as the remove icon.
    if (rowClickListener != null && mViewModel != null) {
        if (sourceId == 1) rowClickListener.onRowPermissionClick(mViewModel);
        else rowClickListener.onRemoveClick(mViewModel);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Invalidates the separator too, so a full rebind redraws the included layout as well.
    separator.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (separator.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object value, int fieldId) {
    // Only slot 0, the permission field, reporting a whole-object change (field id 0) is accepted.
    // For example, a set() on that field gives localFieldId 0 and fieldId 0, adds 0x10, and the
    // next pass rebinds the label.
    if (localFieldId != 0 || fieldId != 0) return false;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The row click listener has no id here and is set only through setRowClickListener. Selected
    // and view model are set by id, and unknown ids return false.
    if (BR.selected == variableId) {
        setSelected((Boolean) variable);
    } else if (BR.viewModel == variableId) {
        setViewModel((HuntingGroundMemberViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
