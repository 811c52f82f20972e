/*
 * Implements a binding whose root ConstraintLayout and help ImageView are the only views tied to
 * data. Setting the view model attaches its play command as the image's click command, and setting
 * the bottom-sheet state is forwarded to the root layout through a shared adapter. Both setters
 * share one dirty-flag word guarded by the object lock. executeBindings drains that word and runs
 * only the adapters whose inputs changed, and the constructor's invalidateAll forces both adapters
 * on the first pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class PartSentosaLivestreamHelpBindingImpl extends PartSentosaLivestreamHelpBinding {

  /**
   * Maps view ids to slots 2 through 29 of the array that mapBindings fills, so those views are
   * located by id; slots 0 and 1, which the constructor reads, are absent from this table.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131428215, 2);
    sViewsWithIds.put(2131428214, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(2131428217, 5);
    sViewsWithIds.put(2131428218, 6);
    sViewsWithIds.put(2131428446, 7);
    sViewsWithIds.put(2131429682, 8);
    sViewsWithIds.put(2131427524, 9);
    sViewsWithIds.put(2131428434, 10);
    sViewsWithIds.put(2131429670, 11);
    sViewsWithIds.put(2131429648, 12);
    sViewsWithIds.put(2131427516, 13);
    sViewsWithIds.put(2131428433, 14);
    sViewsWithIds.put(2131429683, 15);
    sViewsWithIds.put(2131429673, 16);
    sViewsWithIds.put(2131427522, 17);
    sViewsWithIds.put(2131428432, 18);
    sViewsWithIds.put(2131429681, 19);
    sViewsWithIds.put(2131429680, 20);
    sViewsWithIds.put(2131427523, 21);
    sViewsWithIds.put(2131428431, 22);
    sViewsWithIds.put(2131429651, 23);
    sViewsWithIds.put(2131429653, 24);
    sViewsWithIds.put(2131427517, 25);
    sViewsWithIds.put(2131428430, 26);
    sViewsWithIds.put(2131429650, 27);
    sViewsWithIds.put(2131429647, 28);
    sViewsWithIds.put(2131427515, 29);
  }

  @NonNull
  public final ConstraintLayout constraintLayout;

  // dirty flag
  public long dirtyFlags = -1L;

  public PartSentosaLivestreamHelpBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The slot count 30 must be one more than the highest index in sViewsWithIds, which is 29, or
    // storing that view would overflow the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
  }

  private PartSentosaLivestreamHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 must hold the help ImageView and slot 0 the root ConstraintLayout, or these casts
    // throw.
    super(bindingComponent, root, (ImageView) bindings[1]);
    this.helpImage.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    // register this binding on its root view
    root.setTag(2131427809, this);
    // Sets bit 0x4 so the first rebind attaches the click command and applies the sheet state even
    // when neither variable is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough because 0x4 alone passes both masks in executeBindings.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 101 routes to setViewModel and 98 to setBottomSheetMenuState; any other id returns false
    // and stores nothing.
    if (101 == variableId) {
      setViewModel((CPLivestreamBaseViewModel) variable);
    }
    else if (98 == variableId) {
      setBottomSheetMenuState((BottomSheetMenuState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(
      @Nullable CPLivestreamBaseViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies listeners under the same id setVariable uses, then schedules the rebind that
    // actually updates the view.
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  public final void setBottomSheetMenuState(
      @Nullable BottomSheetMenuState BottomSheetMenuState) {
    this.mBottomSheetMenuState = BottomSheetMenuState;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the base constructor registers no observed fields, so there is never a
    // field change to react to.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step; bits raised by a setter while the adapters
    // run are kept for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CPLivestreamBaseViewModel viewModel = mViewModel;
    BottomSheetMenuState bottomSheetMenuState = mBottomSheetMenuState;

    RxCommand playCommand = null;

    // Mask 0x5 means view model or invalidate-all. A null view model leaves playCommand null, and
    // that null is still handed to bindRxClickCommand.
    if ((dirtyFlags & 0x5L) != 0) {

        if (viewModel != null) {
          playCommand = viewModel.getPlayCommand();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdaptersKt.bindRxClickCommand(this.helpImage, playCommand);
    }
    // Mask 0x6 means sheet state or invalidate-all. Example: after setBottomSheetMenuState alone
    // the flags are 0x2; 0x2 & 0x5 is 0, so the click command is untouched, and 0x2 & 0x6 is 2, so
    // only the sheet state is applied.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewGroupBindingAdapterKt.setBottomSheetState(this.constraintLayout, bottomSheetMenuState);
    }
  }
  // flag mapping
  //   flag 0 (0x1L): viewModel
  //   flag 1 (0x2L): bottomSheetMenuState
  //   flag 2 (0x4L): invalidate all
  // flag mapping end
}
