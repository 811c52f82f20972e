/*
 * Implements the product edit binding for the default (non-sw600dp) layout. Construction maps the
 * root once into nine slots, registers each included part as contained and calls invalidateAll, so
 * the first executeBindings pushes every value. After that, setViewModel, setViewHandler and
 * callbacks from observed fields only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, works out whether the current
 * category is Ammunition, hands the handler, the flags and the view model to the six parts, then
 * runs their pending bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMyProductsEditBindingImpl extends FragmentMyProductsEditBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // There are nine slots in all. The content layout in slot 1 hosts six included layouts placed
    // in slots 2 to 7: top 2, ammunition 3, images 4, middle 5, receipt 6, bottom 7. The third
    // array pairs each part with its layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[] {"part_my_products_top", "part_my_products_edit_ammunition", "part_my_products_images", "part_my_products_middle", "part_my_products_receipt", "part_my_products_bottom"}, new int[] {2, 3, 4, 5, 6, 7}, new int[] {2131624560, 2131624556, 2131624557, 2131624558, 2131624559, 2131624555});
    sViewsWithIds = new SparseIntArray();
    // The view with this id goes to slot 8, which the constructor casts to the NestedScrollView;
    // slot 0 is the root.
    sViewsWithIds.put(2131428648, 8);
  }

  // Bit flags of the bindings that still have to be re-evaluated
  public long mDirtyFlags = -1L;

  /**
   * Slot 6 of the mapped bindings; it is declared only on this concrete class, not on the base
   * type.
   */
  @Nullable
  public final PartMyProductsReceiptBinding receiptPart;

  public FragmentMyProductsEditBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // mapBindings walks _root once and fills the nine-slot array described by sIncludes and
    // sViewsWithIds; the private constructor then casts each slot.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 9, sIncludes, sViewsWithIds));
  }

  // Takes the views and included bindings mapped once from the layout
  private FragmentMyProductsEditBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Slots are read out of order to fit the super parameter order: ammunition 3, bottom 7, images
    // 4, content 1, middle 5, null for the second middle (this layout has none), scroll view 8,
    // divider 0, top 2.
    super(bindingComponent, _root, (PartMyProductsEditAmmunitionBinding) bindings[3], (PartMyProductsBottomBinding) bindings[7], (PartMyProductsImagesBinding) bindings[4], (LinearLayout) bindings[1], (PartMyProductsMiddleBinding) bindings[5], null
, (NestedScrollView) bindings[8], (View) bindings[0], (PartMyProductsTopBinding) bindings[2]);
    // Registering a part as contained routes its rebind requests through this binding, so it is
    // refreshed as part of this binding's pass.
    if (ammunitionPart != null) {
      setContainedBinding(this.ammunitionPart);
    }
    if (bottomPart != null) {
      setContainedBinding(this.bottomPart);
    }
    if (imagesPart != null) {
      setContainedBinding(this.imagesPart);
    }
    // Resets the view tag that identified this view while the layout was being mapped.
    this.contentLayout.setTag(null);
    this.receiptPart = (PartMyProductsReceiptBinding) bindings[6];
    if (this.receiptPart != null) {
      setContainedBinding(this.receiptPart);
    }
    if (middlePart != null) {
      setContainedBinding(this.middlePart);
    }
    this.divider.setTag(null);
    if (topPart != null) {
      setContainedBinding(this.topPart);
    }
    // Stores this binding on the root under a fixed tag key, so the binding can later be looked up
    // from the root view.
    _root.setTag(2131427809, this);
    // Sets the 0x200 bit and invalidates every part, so the first pass takes every branch of
    // executeBindings.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Reading and clearing the flags together under the lock keeps any change flagged during this
    // pass for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isProductCategory = false;
    boolean isAmmunitionCategory = false;
    de.melledor.spo.hunting.products.models.IMyProductsCategoryName categoryModelName = null;
    de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductAmmoEditViewModel viewModelAmmoEditViewModel = null;
    de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<de.melledor.spo.hunting.products.models.MyProductsCategoryModel> viewModelCategory = null;
    de.melledor.spo.hunting.products.models.MyProductsCategoryModel categoryModel = null;
    de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler viewHandler = mViewHandler;

    // 0x2c0 is 0x200 (invalidateAll) plus 0x80 (new view model) plus 0x40 (category field
    // changed). For example, if only setViewHandler ran, the flags are 0x100, and 0x100 & 0x2c0 is
    // 0, so this block is skipped.
    if ((dirtyFlags & 0x2c0L) != 0) {

        // 0x280 leaves out the category bit, so a category change alone keeps
        // viewModelAmmoEditViewModel null; it is also only pushed under 0x280.
        if ((dirtyFlags & 0x280L) != 0 && viewModel != null) {
          // read viewModel.ammoEditViewModel
          viewModelAmmoEditViewModel = viewModel.getAmmoEditViewModel();
        }

        if (viewModel != null) {
          // read viewModel.category
          viewModelCategory = viewModel.getCategory();
        }
        // Moves the listener in local field 6 to the current category field; with no view model it
        // passes null, which only removes the old registration.
        updateRegistration(6, viewModelCategory);

        if (viewModelCategory != null) {
          // read viewModel.category.get()
          categoryModel = viewModelCategory.get();
        }


        // With no view model, no category or no name, categoryModelName stays null, which gives
        // isProductCategory true and isAmmunitionCategory false.
        if (categoryModel != null) {
          // read viewModel.category.get().getName()
          categoryModelName = categoryModel.getName();
        }

        // read SupportedCategoryName.Ammunition
        isProductCategory = categoryModelName != de.melledor.spo.hunting.products.models.SupportedCategoryName.Ammunition;

        // read SupportedCategoryName.Ammunition
        isAmmunitionCategory = categoryModelName == de.melledor.spo.hunting.products.models.SupportedCategoryName.Ammunition;
    }
    // 0x300 is 0x200 plus the 0x100 set by setViewHandler, so the handler is pushed on a full
    // refresh or when it changes.
    if ((dirtyFlags & 0x300L) != 0) {

      this.ammunitionPart.setHandler(viewHandler);
      this.bottomPart.setHandler(viewHandler);
      this.imagesPart.setHandler(viewHandler);
      this.receiptPart.setHandler(viewHandler);
      this.middlePart.setHandler(viewHandler);
      this.topPart.setHandler(viewHandler);
    }
    // Uses the same mask as the block that computes the two flags, so their false defaults never
    // reach the parts unless they were recomputed.
    if ((dirtyFlags & 0x2c0L) != 0) {

      this.ammunitionPart.setEditing(isAmmunitionCategory);
      this.topPart.setExpanded(isProductCategory);
    }
    if ((dirtyFlags & 0x280L) != 0) {

      this.ammunitionPart.setAmmoViewModel(viewModelAmmoEditViewModel);
      this.bottomPart.setViewModel(viewModel);
      this.imagesPart.setViewModel(viewModel);
      this.receiptPart.setViewModel(viewModel);
      this.middlePart.setViewModel(viewModel);
      this.topPart.setViewModel(viewModel);
    }
    // Runs each part's pending bindings right away, after the new values were set on it.
    executeBindingsOn(this.topPart);
    executeBindingsOn(this.ammunitionPart);
    executeBindingsOn(this.imagesPart);
    executeBindingsOn(this.middlePart);
    executeBindingsOn(this.receiptPart);
    executeBindingsOn(this.bottomPart);
  }

  @Override
  public final boolean hasPendingBindings() {
    // This binding's own bits are checked first, then each part in turn; the first part with
    // pending work returns true.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topPart.hasPendingBindings()) {
      return true;
    }
    if (ammunitionPart.hasPendingBindings()) {
      return true;
    }
    if (imagesPart.hasPendingBindings()) {
      return true;
    }
    if (middlePart.hasPendingBindings()) {
      return true;
    }
    if (receiptPart.hasPendingBindings()) {
      return true;
    }
    if (bottomPart.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // An assignment, not an OR: any pending bits are replaced by the single full-refresh bit,
      // which every mask in executeBindings includes.
      mDirtyFlags = 0x200L;
    }
    topPart.invalidateAll();
    ammunitionPart.invalidateAll();
    imagesPart.invalidateAll();
    middlePart.invalidateAll();
    receiptPart.invalidateAll();
    bottomPart.invalidateAll();
    requestRebind();
  }

  /**
   * Only field id 0 is recorded, as a part-specific bit; any other id returns false and leaves the
   * flags unchanged. The other onChange methods below follow the same pattern.
   */
  public final boolean onChangeAmmunition(int localFieldId) {
    switch (localFieldId) {
      case 0:{
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeReceipt(int localFieldId) {
    switch (localFieldId) {
      case 0:{
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeImages(int localFieldId) {
    switch (localFieldId) {
      case 0:{
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeMiddle(int localFieldId) {
    switch (localFieldId) {
      case 0:{
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x40 is in the 0x2c0 mask, so a change to the category field re-reads the category and
   * pushes the editing and expanded flags again.
   */
  public final boolean onChangeCategory(int localFieldId) {
    switch (localFieldId) {
      case 0:{
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeTop(int localFieldId) {
    switch (localFieldId) {
      case 0:{
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the registration slots: 0 is handled inline, and 1 to 6 go to images,
    // receipt, ammunition, top, middle and category. Any other id reports no change.
    switch (localFieldId) {
      case 0 : {
        boolean changed = false;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1 :
        return onChangeImages(fieldId);
      case 2 :
        return onChangeReceipt(fieldId);
      case 3 :
        return onChangeAmmunition(fieldId);
      case 4 :
        return onChangeTop(fieldId);
      case 5 :
        return onChangeMiddle(fieldId);
      case 6 :
        return onChangeCategory(fieldId);
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 101 is the view model and 42 the view handler, the same ids the setters notify; any other id
    // returns false to mark it as unknown to this layout.
    if (101 == variableId) {
      setViewModel((de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel) variable);
    }
    else if (42 == variableId) {
      setViewHandler((de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewHandler(
      @Nullable de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler ViewHandler) {
    // notifyPropertyChanged tells observers of this binding about the new handler, and
    // requestRebind schedules executeBindings to push it into the parts.
    mViewHandler = ViewHandler;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }

  @Override
  public final void setViewModel(
      @Nullable de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel ViewModel) {
    // Bit 0x80 is in every mask except 0x300, so a new view model triggers the category re-read
    // and the view model push.
    mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(101);
    requestRebind();
  }

}
