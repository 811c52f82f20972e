/*
 * Implements the product edit binding for the sw600dp layout, with the same dirty-flag cycle as
 * the default variant but a different view tree. The content layout in slot 1 holds the top,
 * ammunition, middle, receipt and bottom parts, while the images part sits in a second container
 * in slot 2. Its middle part is stored as middleSecondPart, and both middlePart and scrollView
 * stay null. For that reason executeBindings, hasPendingBindings and invalidateAll use
 * middleSecondPart wherever the default variant uses middlePart.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMyProductsEditBindingSw600dpImpl extends FragmentMyProductsEditBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static  {
    // Two containers host includes. Slot 1 takes five parts into slots 3, 4, 6, 7 and 8 (top,
    // ammunition, middle, receipt, bottom), and slot 2 takes the images part into slot 5. The
    // third arrays give each part's layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[] {"part_my_products_top", "part_my_products_edit_ammunition", "part_my_products_middle", "part_my_products_receipt", "part_my_products_bottom"}, new int[] {3, 4, 6, 7, 8}, new int[] {2131624560, 2131624556, 2131624558, 2131624559, 2131624555});
    sIncludes.setIncludes(2, new String[] {"part_my_products_images"}, new int[] {5}, new int[] {2131624557});
  }

  // Bit flags of the bindings that still have to be re-evaluated
  public long mDirtyFlags = -1L;

  /**
   * Slot 7 of the mapped bindings, reachable only through this concrete type.
   */
  @Nullable
  public final PartMyProductsReceiptBinding receiptPart;

  public FragmentMyProductsEditBindingSw600dpImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // No views are looked up by id here, so the id map is null; all nine slots come from the root,
    // the two containers and the includes.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 9, sIncludes, null));
  }

  // Takes the views and included bindings mapped once from the layout
  private FragmentMyProductsEditBindingSw600dpImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // The super arguments in order are: ammunition slot 4, bottom 8, images 5, content 1, null for
    // middlePart, slot 6 as middleSecondPart, null scroll view, divider 0, top 3.
    super(bindingComponent, _root, (PartMyProductsEditAmmunitionBinding) bindings[4], (PartMyProductsBottomBinding) bindings[8], (PartMyProductsImagesBinding) bindings[5], (LinearLayout) bindings[1], null
, (PartMyProductsMiddleBinding) bindings[6], null
, (View) bindings[0], (PartMyProductsTopBinding) bindings[3]);
    if (ammunitionPart != null) {
      setContainedBinding(this.ammunitionPart);
    }
    if (bottomPart != null) {
      setContainedBinding(this.bottomPart);
    }
    if (imagesPart != null) {
      setContainedBinding(this.imagesPart);
    }
    this.contentLayout.setTag(null);
    this.receiptPart = (PartMyProductsReceiptBinding) bindings[7];
    if (this.receiptPart != null) {
      setContainedBinding(this.receiptPart);
    }
    ((LinearLayout) bindings[2]).setTag(null);
    // Only the second-middle slot is registered, because middlePart is null in this variant.
    if (middleSecondPart != null) {
      setContainedBinding(this.middleSecondPart);
    }
    this.divider.setTag(null);
    if (topPart != null) {
      setContainedBinding(this.topPart);
    }
    // Stores this binding on the root under a fixed tag key, so it can be found again from the
    // root view.
    _root.setTag(2131427809, this);
    // Starts from the full-refresh bit, so the first pass pushes the category flags, the view
    // model and the handler into every part.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Taking and clearing the bits in one locked step means a change flagged during the pass
    // starts a new pass instead of being lost.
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

    // For example, setViewModel followed by a category change gives 0x80 | 0x40 = 0xc0, and 0xc0 &
    // 0x2c0 is nonzero, so the category is read again.
    if ((dirtyFlags & 0x2c0L) != 0) {

        if ((dirtyFlags & 0x280L) != 0 && viewModel != null) {
          // read viewModel.ammoEditViewModel
          viewModelAmmoEditViewModel = viewModel.getAmmoEditViewModel();
        }

        if (viewModel != null) {
          // read viewModel.category
          viewModelCategory = viewModel.getCategory();
        }
        // Local field 6 now follows the current category field; a null argument only drops the
        // previous listener.
        updateRegistration(6, viewModelCategory);

        if (viewModelCategory != null) {
          // read viewModel.category.get()
          categoryModel = viewModelCategory.get();
        }


        // A missing view model, category or name leaves the name null, so the screen is treated as
        // a product category, not as ammunition.
        if (categoryModel != null) {
          // read viewModel.category.get().getName()
          categoryModelName = categoryModel.getName();
        }

        // read SupportedCategoryName.Ammunition
        isProductCategory = categoryModelName != de.melledor.spo.hunting.products.models.SupportedCategoryName.Ammunition;

        // read SupportedCategoryName.Ammunition
        isAmmunitionCategory = categoryModelName == de.melledor.spo.hunting.products.models.SupportedCategoryName.Ammunition;
    }
    // Pushed only under the mask that recomputed them; otherwise the default false values would
    // overwrite the parts.
    if ((dirtyFlags & 0x2c0L) != 0) {

      this.ammunitionPart.setEditing(isAmmunitionCategory);
      this.topPart.setExpanded(isProductCategory);
    }
    // 0x280 is 0x200 | 0x80. The ammunition part gets the nested ammo view model read above, and
    // every other part gets the whole edit view model.
    if ((dirtyFlags & 0x280L) != 0) {

      this.ammunitionPart.setAmmoViewModel(viewModelAmmoEditViewModel);
      this.bottomPart.setViewModel(viewModel);
      this.imagesPart.setViewModel(viewModel);
      this.receiptPart.setViewModel(viewModel);
      this.middleSecondPart.setViewModel(viewModel);
      this.topPart.setViewModel(viewModel);
    }
    // 0x300 is 0x200 | 0x100, so the handler reaches the parts on a full refresh or after
    // setViewHandler.
    if ((dirtyFlags & 0x300L) != 0) {

      this.ammunitionPart.setHandler(viewHandler);
      this.bottomPart.setHandler(viewHandler);
      this.imagesPart.setHandler(viewHandler);
      this.receiptPart.setHandler(viewHandler);
      this.middleSecondPart.setHandler(viewHandler);
      this.topPart.setHandler(viewHandler);
    }
    // Parts run in the same order in which they are invalidated and checked for pending work.
    executeBindingsOn(this.topPart);
    executeBindingsOn(this.ammunitionPart);
    executeBindingsOn(this.imagesPart);
    executeBindingsOn(this.middleSecondPart);
    executeBindingsOn(this.receiptPart);
    executeBindingsOn(this.bottomPart);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports true if this binding or any of the six parts still has bits to process.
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
    if (middleSecondPart.hasPendingBindings()) {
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
      // The single 0x200 bit matches every mask in executeBindings, so the next pass recomputes
      // and pushes everything.
      mDirtyFlags = 0x200L;
    }
    topPart.invalidateAll();
    ammunitionPart.invalidateAll();
    imagesPart.invalidateAll();
    middleSecondPart.invalidateAll();
    receiptPart.invalidateAll();
    bottomPart.invalidateAll();
    requestRebind();
  }

  /**
   * Only field id 0 sets the part's bit; other ids return false without marking anything dirty.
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
   * Because 0x40 is in the 0x2c0 mask, a category change makes the next pass recompute and push
   * the editing and expanded flags.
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
    // Dispatches by registration slot: 0 inline, 1 images, 2 receipt, 3 ammunition, 4 top, 5
    // middle, 6 category; unknown slots return false.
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
    // Uses the same ids the setters notify (101 view model, 42 handler); other ids return false.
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
    // Stores the handler, marks bit 0x100, notifies observers under id 42 and schedules a pass
    // that pushes it to the six parts.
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
    // Stores the view model, marks bit 0x80, notifies observers under id 101 and schedules a pass
    // that re-reads the category and the ammo view model.
    mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(101);
    requestRebind();
  }

}
