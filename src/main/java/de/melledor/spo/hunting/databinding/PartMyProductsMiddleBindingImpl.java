/*
 * Generated binding that shows a product's purchase date and dealer description and sends clicks
 * on four views to the edit handler. A long bitmask, mDirtyFlags, records what changed: the
 * setters and onFieldChange set bits under the object's lock. executeBindings takes a snapshot of
 * the mask, clears it, and then reads and updates only the parts whose bits are set. Each
 * observable field is re-registered when it is read, so a later change to that field sets its bit
 * again. Every click goes to onCallbackClick, which chooses the handler method by the source id
 * given to each listener.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.DateTimeBindingAdapterKt;
import de.melledor.spo.hunting.shared.views.TintableImageView;

import org.joda.time.DateTime;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class PartMyProductsMiddleBindingImpl extends PartMyProductsMiddleBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps these two layout ids to binding slots 5 and 6 so that mapBindings finds those views
        // even though no binding expression uses them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_serial_number, 5);
        sViewsWithIds.put(R.id.iv_serial_icon, 6);
    }
    // views
    @NonNull
    public final TintableImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final AppCompatButton mboundView4;
    // listeners
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback3;

    public PartMyProductsMiddleBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects 7 views into an array indexed by binding slot: 0 to 4 from the
        // layout's bound views, and 5 and 6 from sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PartMyProductsMiddleBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        TextView serialNumberView = (TextView) bindings[5];
        ImageView serialIconView = (ImageView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TintableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(2131427809, this);
        // listeners
        mCallback6 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones initial mask with only the invalidate-all bit, then schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full rebind because every mask in executeBindings
                // includes it. For example, 0x10 & 0x15 and 0x10 & 0x16 are both non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the handler bit that executeBindings never tests, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 and 42 are the same ids that setViewModel and setHandler pass to
        // notifyPropertyChanged. Any other id returns false so that the caller knows this binding
        // has no such variable.
        if (101 == variableId) {
            setViewModel((MPProductEditViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((MPProductEditViewHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MPProductEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so a new view model makes executeBindings re-read and
            // re-register both of its observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable MPProductEditViewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x8 appears in no mask in executeBindings. The handler is read only when a click
            // happens, so no view needs updating.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the dealer description and 1 is the purchase date, matching the indices
        // given to updateRegistration. Only a BR._all change sets a bit. Returning true lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                ObservableField viewModelDealerDescription = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                ObservableField viewModelPurchaseDate = (ObservableField) object;
                return onChangeViewModelPurchaseDate(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPurchaseDate(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MPProductEditViewModel viewModel = mViewModel;
        String dealerDescriptionGet = null;
        DateTime purchaseDateGet = null;

        // 0x17 combines the dealer (0x1), date (0x2), view model (0x4) and invalidate-all (0x10)
        // bits.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField viewModelDealerDescription = null;
                if (viewModel != null) {
                    viewModelDealerDescription = viewModel.getDealerDescription();
                }
                // Registering null when there is no view model or no field drops the observer on
                // the previous field, so changes to it no longer reach onFieldChange.
                updateRegistration(0, viewModelDealerDescription);
                if (viewModelDealerDescription != null) {
                    dealerDescriptionGet = (String) viewModelDealerDescription.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField viewModelPurchaseDate = null;
                if (viewModel != null) {
                    viewModelPurchaseDate = viewModel.getPurchaseDate();
                }
                updateRegistration(1, viewModelPurchaseDate);
                if (viewModelPurchaseDate != null) {
                    purchaseDateGet = (DateTime) viewModelPurchaseDate.get();
                }
            }
        }
        // Click listeners and hint texts do not depend on any variable, so they are set only on a
        // full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
            BindableAdapter.bindHintText(this.mboundView2, this.mboundView2.getResources().getString(2132020503));
            this.mboundView3.setOnClickListener(mCallback5);
            BindableAdapter.bindHintText(this.mboundView3, this.mboundView3.getResources().getString(2132020503));
            this.mboundView4.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Receives null when the view model or its purchase-date field is null.
            DateTimeBindingAdapterKt.setDateText(this.mboundView2, purchaseDateGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dealerDescriptionGet);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // With no handler set, each click is ignored. Sources 1 and 2 both call onBack, source 3
        // calls onDelete and source 4 calls onCancel.
        if (sourceId == 1) {
            MPProductEditViewHandler handler = mHandler;
            if (handler != null) {
                handler.onBack();
            }
        } else if (sourceId == 2) {
            MPProductEditViewHandler handler = mHandler;
            if (handler != null) {
                handler.onBack();
            }
        } else if (sourceId == 3) {
            MPProductEditViewHandler handler = mHandler;
            if (handler != null) {
                handler.onDelete();
            }
        } else if (sourceId == 4) {
            MPProductEditViewHandler handler = mHandler;
            if (handler != null) {
                handler.onCancel();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getDealerDescription()
        flag 1 (0x2L): viewModel.getPurchaseDate()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): handler
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
