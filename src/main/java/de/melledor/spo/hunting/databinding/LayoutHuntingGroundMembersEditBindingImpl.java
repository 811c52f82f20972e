/*
 * Binds the editable members layout to a HuntingGroundInfoEditViewModel, an editable flag and an
 * IHuntingGroundDetailsHandler. It shows the editor member in an included remove row, the member
 * slot count in countText, and the remove button only when the ground id is positive. Setters and
 * observable callbacks set dirty bits and request a rebind. executeBindings takes and clears the
 * bits, reads only the affected sources, registers again on observables and updates the views. A
 * click on removeButton comes back through onCallbackClick and reaches the handler's
 * onDeleteClicked.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundDetailsHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoEditViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutHuntingGroundMembersEditBindingImpl extends LayoutHuntingGroundMembersEditBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included remove row takes slot 3 and is attached under the root container at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"listview_hunting_ground_member_remove"},
            new int[] {3},
            new int[] {de.melledor.spo.hunting.R.layout.listview_hunting_ground_member_remove});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.countText, 4);
    }
    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    public LayoutHuntingGroundMembersEditBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills five slots, found by tag or through sViewsWithIds, and the private
        // constructor casts each one to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHuntingGroundMembersEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (ListviewHuntingGroundMemberRemoveBinding) bindings[3]
            );
        this.removeButton.setTag(null);
        this.container.setTag(null);
        this.countText.setTag(null);
        // Makes the remove row a child, so its rebind requests go through this binding.
        setContainedBinding(this.memberListRemove);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask (0x91, 0x94, 0x98, 0xc0 and 0x80 itself), so one full
                // refresh rewrites every view, including the once-only click listener setup.
                mDirtyFlags = 0x80L;
        }
        memberListRemove.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (memberListRemove.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 42 routes to setHandler, 101 to setViewModel and 89 to setEditable. Any other id
        // returns false.
        if (101 == variableId) {
            setViewModel((HuntingGroundInfoEditViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((IHuntingGroundDetailsHandler) variable);
        }
        else if (89 == variableId) {
            setEditable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundInfoEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 matches masks 0x91, 0x94 and 0x98, so a new view model refreshes the remove
            // row, the count text and the remove button, but not container visibility or the click
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setEditable(@Nullable Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            // Bit 0x40 matches only 0xc0, so only the visibility of container is recomputed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable IHuntingGroundDetailsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x20 matches no mask in executeBindings. A new handler needs no view update
            // because onCallbackClick reads mHandler at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the updateRegistration slots: 0 editor member, 2 member slots, 3 ground
        // id. Case 1 goes to onChangeMemberListRemove.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeMemberListRemove(fieldId);
            case 2 :
                return onChangeViewModelMemberSlots(fieldId);
            case 3 :
                return onChangeViewModelGroundId(fieldId);
        }
        return false;
    }
    public final boolean onChangeMemberListRemove(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0x94 block, so countText is formatted again.
     */
    public final boolean onChangeViewModelMemberSlots(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the 0x98 block, which sets the visibility of removeButton.
     */
    public final boolean onChangeViewModelGroundId(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes made during this pass set new
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<HuntingGroundMemberViewModel> viewModelEditorMember = null;
        HuntingGroundInfoEditViewModel viewModel = mViewModel;
        ObservableInt viewModelMemberSlots = null;
        String membersTitle = null;
        boolean viewModelGroundIdPositive = false;
        ObservableLong viewModelGroundId = null;
        int viewModelMemberSlots_ = 0;
        HuntingGroundMemberViewModel viewModelEditorMember_ = null;
        Boolean editable = mEditable;

        // Mask 0x91 means an editor member change, a new view model or a full refresh.
        if ((dirtyFlags & 0x91L) != 0) {



                if (viewModel != null) {
                    // read viewModel.editorMember
                    viewModelEditorMember = viewModel.getEditorMember();
                }
                // Registered even when null, so slot 0 tracks the editor member observable of
                // whichever view model is current.
                updateRegistration(0, viewModelEditorMember);


                if (viewModelEditorMember != null) {
                    // read viewModel.editorMember.get()
                    viewModelEditorMember_ = viewModelEditorMember.get();
                }
        }
        if ((dirtyFlags & 0x94L) != 0) {



                if (viewModel != null) {
                    // read viewModel.memberSlots
                    viewModelMemberSlots = viewModel.getMemberSlots();
                }
                updateRegistration(2, viewModelMemberSlots);


                if (viewModelMemberSlots != null) {
                    // read viewModel.memberSlots.get()
                    viewModelMemberSlots_ = viewModelMemberSlots.get();
                }


                // The title uses memberSlots. With a null view model or a null observable it is
                // formatted with 0.
                membersTitle = (countText.getResources().getString(2132019941, Integer.valueOf(viewModelMemberSlots_)));
        }
        if ((dirtyFlags & 0x98L) != 0) {



                if (viewModel != null) {
                    // read viewModel.groundId
                    viewModelGroundId = viewModel.getGroundId();
                }
                updateRegistration(3, viewModelGroundId);


                // Only an id strictly above 0 counts. For example, an id of 0, a negative id or a
                // missing view model leaves the flag false before it is passed to bindGoneUnless
                // for removeButton.
                if (viewModelGroundId != null) {
                    // read viewModel.groundId.get() > 0
                    viewModelGroundIdPositive = viewModelGroundId.get() > 0L;
                }
        }
        // Reached only when bit 0x80 is set, that is, after invalidateAll. The listener object and
        // the selected state do not depend on any variable, so later passes skip them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.removeButton.setOnClickListener(mCallback1);
            this.memberListRemove.setSelected(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            BindableAdapter.bindGoneUnless(this.removeButton, viewModelGroundIdPositive);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            BindableAdapter.bindGoneUnless(this.container, editable);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            TextViewBindingAdapter.setText(this.countText, membersTitle);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The remove row receives the unwrapped editor member, or null when the view model or
            // its editor member is missing.
            this.memberListRemove.setViewModel(viewModelEditorMember_);
        }
        // Runs the remove row's pending bindings in this same pass, after its view model was set
        // above.
        executeBindingsOn(memberListRemove);
    }
    /**
     * callbackId is not checked, since mCallback1 is the only callback this binding creates.
     * mHandler is read once into a local so the null check and the call see the same object, and
     * with no handler set the click is dropped.
     */
    @Override
    public final void onCallbackClick(int callbackId) {
        // handler
        IHuntingGroundDetailsHandler handler = mHandler;



        boolean handlerNotNull = (handler) != (null);
        if (handlerNotNull) {


            handler.onDeleteClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editorMember
        flag 1 (0x2L): memberListRemove
        flag 2 (0x4L): viewModel.memberSlots
        flag 3 (0x8L): viewModel.groundId
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): handler
        flag 6 (0x40L): editable
        flag 7 (0x80L): null
    flag mapping end*/
}
