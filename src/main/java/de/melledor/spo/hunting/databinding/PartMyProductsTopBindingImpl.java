/*
 * Keeps a layout of an icon, two clickable text rows, an editable text field and a button in step
 * with an MPProductEditViewModel, an expanded flag and a click handler. Setters and field-change
 * callbacks set bits in dirtyFlags under a lock and request a rebind. executeBindings later takes
 * and clears those bits, re-reads only the view-model fields whose bits are set, and writes the
 * matching views. Typing into nameEdit flows back through nameEditName into the view model's
 * serial-number field. Five click listeners carry ids 1 to 5 into onCallbackClick, which forwards
 * each to one handler method.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel;
import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.views.TintableImageView;

public class PartMyProductsTopBindingImpl extends PartMyProductsTopBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots; slot 0, the root, includes one separator_dotted layout, and its
        // binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[]{"separator_dotted"},
            new int[]{10}, new int[]{2131624579});
        // Views located by id rather than by a binding tag; they go to slots 11 and 12, which the
        // constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427525, 11);
        sViewsWithIds.put(2131428832, 12);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final SeparatorDottedBinding mboundView10;
    @NonNull
    public final TintableImageView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final TintableImageView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final AppCompatButton actionButton;
    // listeners
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback5;
    // writes the edited text back to viewModel.serialNumber
    public final InverseBindingListener nameEditName = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(PartMyProductsTopBindingImpl.this.nameEdit);
            MPProductEditViewModel viewModel = PartMyProductsTopBindingImpl.this.mViewModel;
            // With no view model or no serial-number field the typed text is dropped and nothing
            // is stored.
            if (viewModel != null) {
                ObservableField<String> viewModelName = viewModel.getSerialNumber();
                if (viewModelName != null) {
                    viewModelName.set(callbackArg0);
                }
            }
        }
    };

    // dirty flags
    public long dirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 13-slot array of views and included bindings, which the
     * private constructor then unpacks.
     */
    public PartMyProductsTopBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PartMyProductsTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon and slots 11 and 12 are the id-only views; the base class stores
        // them, which is why iconView can be used on the next line.
        super(bindingComponent, root
            , (LinearLayout) bindings[11], (ImageView) bindings[1]
            , (LinearLayout) bindings[12]
            );
        // Clearing each tag here and below removes the marker left on the view for binding lookup.
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit = (EditText) bindings[8];
        this.nameEdit.setTag(null);
        this.actionButton = (AppCompatButton) bindings[9];
        this.actionButton.setTag(null);
        this.mboundView10 = (SeparatorDottedBinding) bindings[10];
        // Registers the included separator binding as a child of this binding.
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (TintableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TintableImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings writes every view and installs
        // the listeners.
        invalidateAll();
    }

    /**
     * Bit layout of dirtyFlags: 0x1 brand error, 0x2 category, 0x4 serial number, 0x8 manufacturer
     * name, 0x10 product name, 0x20 name error, 0x40 view model, 0x80 handler, 0x100 expanded,
     * 0x200 full rebind. Assigning 0x200 rather than OR-ing it is enough, because every mask
     * executeBindings tests contains that bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        // The included separator is invalidated as well, so a full rebind reaches it.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending while any own bit is set or while the included separator still has
        // work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((MPProductEditViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((MPProductEditViewHandler) variable);
        }
        else if (89 == variableId) {
            // The Boolean is unboxed into setExpanded's boolean parameter, so the variable must
            // not be null for this id.
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MPProductEditViewModel ViewModel) {
        // Only bit 0x40 is set, yet that bit is part of all six field masks, so a new view model
        // re-reads and re-registers every field; for example, 0x40 AND 0x241 is 0x40, non-zero, so
        // the brand-error field is fetched again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable MPProductEditViewHandler Handler) {
        // Bit 0x80 appears in none of executeBindings' masks; clicks read mHandler when they
        // happen, so a new handler takes effect without rewriting any view.
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setExpanded(boolean Expanded) {
        // Bit 0x100 appears only in mask 0x300, so a change here touches nothing but the root's
        // visibility.
        this.mExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 brand error,
        // 1 category, 2 serial number, 3 manufacturer name, 4 product name, 5 name error.
        // Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                // fieldId 0 is the id an ObservableField reports when set replaces its value; any
                // other id is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeCategory(fieldId);
            case 2 :
                return onChangeName(fieldId);
            case 3 :
                return onChangeFirstRowText(fieldId);
            case 4 :
                return onChangeSecondRowText(fieldId);
            case 5 :
                return onChangeSecondRowVisible(fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper sets the bit of its own slot only for fieldId 0 and reports whether
     * anything was marked.
     */
    public final boolean onChangeFirstRowText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondRowVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondRowText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MPProductEditViewModel viewModel = this.mViewModel;
        boolean expanded = this.mExpanded;
        Boolean nameEditVisible;
        String image;
        String name;
        String firstRowText;
        String secondRowText;
        Boolean secondRowVisible;

        // 0x27f covers the six field bits, the view-model bit and the full-rebind bit; when none
        // is set, only expanded or the handler changed, and no field is read.
        if ((dirtyFlags & 0x27fL) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                // With no view model the field is null, and updateRegistration then leaves slot 0
                // with no field to listen to.
                ObservableField<?> nameEditVisibleField = viewModel != null ? viewModel.getBrandError() : null;
                // Points slot 0 at the current field, so later changes to it arrive in
                // onFieldChange with localFieldId 0.
                updateRegistration(0, nameEditVisibleField);
                nameEditVisible = nameEditVisibleField != null ? (Boolean) nameEditVisibleField.get() : null;
            } else {
                nameEditVisible = null;
            }
            if ((dirtyFlags & 0x242L) != 0) {
                ObservableField<?> categoryField = viewModel != null ? viewModel.getCategory() : null;
                updateRegistration(1, categoryField);
                // The image comes from the category object; a missing view model, field or
                // category leaves it null.
                MyProductsCategoryModel category = categoryField != null ? (MyProductsCategoryModel) categoryField.get() : null;
                image = category != null ? category.getImage() : null;
            } else {
                image = null;
            }
            if ((dirtyFlags & 0x244L) != 0) {
                ObservableField<?> nameField = viewModel != null ? viewModel.getSerialNumber() : null;
                updateRegistration(2, nameField);
                name = nameField != null ? (String) nameField.get() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x248L) != 0) {
                ObservableField<?> firstRowTextField = viewModel != null ? viewModel.getManufacturerName() : null;
                updateRegistration(3, firstRowTextField);
                firstRowText = firstRowTextField != null ? (String) firstRowTextField.get() : null;
            } else {
                firstRowText = null;
            }
            if ((dirtyFlags & 0x250L) != 0) {
                ObservableField<?> secondRowTextField = viewModel != null ? viewModel.getProductName() : null;
                updateRegistration(4, secondRowTextField);
                secondRowText = secondRowTextField != null ? (String) secondRowTextField.get() : null;
            } else {
                secondRowText = null;
            }
            if ((dirtyFlags & 0x260L) != 0) {
                // The name-error field drives mboundView4's visibility below, just as the
                // brand-error field drives mboundView7's.
                ObservableField<?> secondRowVisibleField = viewModel != null ? viewModel.getNameError() : null;
                updateRegistration(5, secondRowVisibleField);
                secondRowVisible = secondRowVisibleField != null ? (Boolean) secondRowVisibleField.get() : null;
            } else {
                secondRowVisible = null;
            }
        } else {
            secondRowVisible = null;
            nameEditVisible = null;
            image = null;
            name = null;
            firstRowText = null;
            secondRowText = null;
        }
        // Each write below tests the same mask as its read above, so a value left null because its
        // bit was clear is never written to a view.
        if ((dirtyFlags & 0x242L) != 0) {
            ImageBindingAdapterKt.loadBase64Image(this.iconView, image, null);
        }
        // Root visibility follows expanded; mask 0x300 matches on a full rebind or after
        // setExpanded.
        if ((dirtyFlags & 0x300L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView0, expanded);
        }
        // Runs only on a full rebind: the click listeners, the hint texts from a string resource
        // and the text watcher are installed once, not on every field change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback2);
            BindableAdapter.bindHintText(this.mboundView3, this.mboundView3.getResources().getString(2132020503));
            this.mboundView3.setOnClickListener(this.mCallback1);
            this.mboundView5.setOnClickListener(this.mCallback5);
            BindableAdapter.bindHintText(this.mboundView6, this.mboundView6.getResources().getString(2132020503));
            this.mboundView6.setOnClickListener(this.mCallback3);
            // After each edit the watcher calls nameEditName, which sets the serial-number field;
            // that fires slot 2, and the later setText on nameEdit is skipped by the library
            // adapter when the text already matches, which ends the round trip.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditName);
            this.actionButton.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, firstRowText);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView4, secondRowVisible);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, secondRowText);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView7, nameEditVisible);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, name);
        }
        // Lets the included separator run its own pending bindings after this layout's views are
        // written.
        executeBindingsOn(this.mboundView10);
    }
    // click callbacks, dispatched by source id
    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read at click time; with no handler set, a click does nothing.
        MPProductEditViewHandler handler = this.mHandler;
        boolean handlerJavaLangObjectNull = false;
        // Ids match the constructor's listeners: 1 on mboundView2 calls onRemove, 2 on mboundView3
        // onConfirm, 3 on mboundView5 onRefresh, 4 on mboundView6 onSave, and 5 on actionButton
        // onShowDetails.
        switch(sourceId) {
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSave();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onConfirm();
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onRemove();
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onShowDetails();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onRefresh();
                }
                break;
            }
        }
    }
}
