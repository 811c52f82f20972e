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
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersRemoveAdapter;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;

/**
 * Binds layout/listview_hunting_ground_member_remove: the views named by ListviewHuntingGroundMemberRemoveBinding come from the layout by id and its includes; the variables are kept
 * for their readers and no view expression of the layout depends on them.
 */
public class ListviewHuntingGroundMemberRemoveBindingImpl extends ListviewHuntingGroundMemberRemoveBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(separator);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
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
