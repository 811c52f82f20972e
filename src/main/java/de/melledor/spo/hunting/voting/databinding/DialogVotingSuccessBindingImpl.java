/*
 * Concrete binding for the voting success dialog. The constructor maps the inflated view tree into
 * a five-slot array and takes the dismiss button from slot 4. It then attaches the included dotted
 * separator binding as a child and marks everything dirty so that a rebind is scheduled. The
 * dialog has no variables, so binding work only runs the separator's bindings.
 */
package de.melledor.spo.hunting.voting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

import de.melledor.spo.hunting.R;

public class DialogVotingSuccessBindingImpl extends DialogVotingSuccessBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The root view in slot 0 includes the separator_dotted layout, whose binding is placed in
    // slot 1.
    sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {1}, new int[] {2131624579});
    sViewsWithIds = new SparseIntArray();
    // Views with these ids land in slots 2 to 4; slot 4 is the one cast to Button in the
    // constructor.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 3);
    sViewsWithIds.put(2131427667, 4);
  }
  @Nullable
  public final SeparatorDottedBinding mboundView01;

  public DialogVotingSuccessBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogVotingSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView01 = (SeparatorDottedBinding) bindings[1];
    // the included separator binding is contained in this one
    if (this.mboundView01 != null) {
      setContainedBinding(this.mboundView01);
    }
    // tags the root view with this binding
    root.setTag(2131427809, this);
    // Must run after mboundView01 is set, because invalidateAll calls into it.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Flags are cleared under the lock before any work starts, so a change that arrives during
      // the included binding's run marks this binding dirty again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView01);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included separator also counts as pending here.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never mark this binding dirty.
    return false;
  }
  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
