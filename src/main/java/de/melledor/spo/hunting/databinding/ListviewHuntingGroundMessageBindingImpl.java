/*
 * Fills a message row from a HuntingGroundMessageViewModel and writes the check box state back
 * into it. The constructor maps the inflated tree into ten slots and calls invalidateAll. After
 * that, setVariable and the change callbacks of two observables OR bits into mDirtyFlags. The
 * framework's rebind then runs executeBindings, which snapshots and clears those bits and
 * refreshes only the views whose mask matches. Bit 1 is isExpanded, 2 is isSelected, 4 is the
 * viewModel variable and 8 is a full invalidation. The included dotted separator binding is
 * invalidated and executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMessageModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessageViewModel;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.DateTimeBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.UserInfoModel;

import org.joda.time.DateTime;

public class ListviewHuntingGroundMessageBindingImpl extends ListviewHuntingGroundMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots in all: view slot 2 contains an include of the separator_dotted
        // layout, and the include's binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[] {"separator_dotted"}, new int[] {8}, new int[] {R.layout.separator_dotted});
        sViewsWithIds = new SparseIntArray();
        // message_layout has an id but no expression, so it is only mapped to slot 9 and never
        // bound.
        sViewsWithIds.put(R.id.message_layout, 9);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 8 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final SeparatorDottedBinding separatorBinding;

    /**
     * Inverse half of the two-way checked binding: when the user toggles checkBox, its state is
     * copied into viewModel.isSelected. Nothing is written while the view model or that observable
     * is null. The resulting isSelected change returns through onFieldChange with bit 2 and sets
     * the check box to the same state.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = checkBox.isChecked();
            HuntingGroundMessageViewModel viewModel_ = viewModel;

            boolean viewModelNull = (viewModel_ != null ? 1 : 0) != 0;
            if (viewModelNull) {
                ObservableBoolean isSelected = viewModel_.isSelected();

                boolean isSelectedNull = (isSelected == null ? 0 : 1) != 0;
                if (isSelectedNull) {
                    isSelected.set(checked);
                }
            }
        }
    };

    public ListviewHuntingGroundMessageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root and fills a 10-element array, indexed as laid out in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListviewHuntingGroundMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the super parameters: 6 is the date, 1 the check box, 4 the
        // name, 5 the content, 3 the profile image and 7 the time.
        super(bindingComponent, root, (TextView) bindings[6], (CheckBox) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[7]);
        // Clearing each mapped view's tag removes the marker mapBindings used to find it.
        dateView.setTag(null);
        checkBox.setTag(null);
        nameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        // The included separator has its own binding; registering it as contained routes its
        // rebind requests through this binding.
        separatorBinding = (SeparatorDottedBinding) bindings[8];
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        contentView.setTag(null);
        profileImage.setTag(null);
        timeView.setTag(null);
        // Tagging root with this binding lets DataBindingUtil return this instance for the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 8 so the first pass binds every view and installs the check box listener.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 101 is accepted. It stores viewModel, marks bit 4 so every view that
        // reads from the model refreshes, and schedules a rebind. Any other id leaves the binding
        // untouched and returns false.
        if (101 == variableId) {
            viewModel = (HuntingGroundMessageViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            notifyPropertyChanged(101);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change that arrives while views are
        // being set adds bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMessageContent = null;
        UserInfoModel contentViewModelMessageUserInfo = null;
        ObservableBoolean viewModelIsExpanded = null;
        boolean viewModelIsSelectedO = false;
        boolean viewModelIsExpandedO = false;
        String nameViewViewModelMessageUserInfoFullName = null;
        HuntingGroundMessageViewModel viewModel_ = viewModel;
        ObservableBoolean viewModelIsSelected = null;
        DateTime viewModelMessageCreated = null;
        HuntingGroundMessageModel viewModelMessage = null;

        // 0xf covers bits 1, 2, 4 and 8; each sub-mask below combines one source bit with 4 and 8.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is bits 4 and 8. The message and its fields are plain reads, so they refresh
            // only on a new viewModel or a full invalidation, never on an observable change.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel_ != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel_.getMessage();
                    }


                    // A null message or userInfo leaves the texts null, and the profile image
                    // adapter receives a null user.
                    if (viewModelMessage != null) {
                        // read viewModel.message.created
                        viewModelMessageCreated = viewModelMessage.getCreated();
                        // read viewModel.message.content
                        viewModelMessageContent = viewModelMessage.getContent();
                        // read viewModel.message.userInfo
                        contentViewModelMessageUserInfo = viewModelMessage.getUserInfo();
                    }


                    if (contentViewModelMessageUserInfo != null) {
                        // read viewModel.message.userInfo.fullName
                        nameViewViewModelMessageUserInfoFullName = contentViewModelMessageUserInfo.getFullName();
                    }
            }
            // 0xd adds bit 1. For example, a change to isExpanded alone gives flags 1: this block
            // and the visibility step match, but the message and selection blocks do not.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel_ != null) {
                        // read viewModel.isExpanded
                        viewModelIsExpanded = viewModel_.isExpanded();
                    }
                    // Registering slot 0 makes later isExpanded changes call onFieldChange with id
                    // 0. A null value drops the previous registration, so a replaced view model
                    // stops driving this row.
                    updateRegistration(0, viewModelIsExpanded);


                    if (viewModelIsExpanded != null) {
                        // read viewModel.isExpanded.get()
                        viewModelIsExpandedO = viewModelIsExpanded.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel_ != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel_.isSelected();
                    }
                    // Same for slot 1 and isSelected; with no view model or no observable, the
                    // check box is bound unchecked.
                    updateRegistration(1, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedO = viewModelIsSelected.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                DateTimeBindingAdapterKt.setDateText(this.dateView, viewModelMessageCreated);
                TextViewBindingAdapter.setText(this.nameView, nameViewViewModelMessageUserInfoFullName);
                TextViewBindingAdapter.setText(this.contentView, viewModelMessageContent);
                ProfileImageBindingAdapterKt.setProfileImage(this.profileImage, contentViewModelMessageUserInfo);
            // The time is formatted by Joda's DateTime.toString with an HH:mm pattern, e.g. 14:05,
            // and set to an empty string when there is no created time.
            if (timeView != null)
                timeView.setText(viewModelMessageCreated != null ? viewModelMessageCreated.toString("HH:mm") : "");

            }
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsSelectedO);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The check box is gone unless isExpanded is true; a missing view model or observable
            // counts as false.
            BindableAdapter.bindGoneUnless(this.checkBox, viewModelIsExpandedO);
        }
        // Bit 8 alone installs the inverse listener, so it is attached on full invalidation and
        // not on every data change.
        if ((dirtyFlags & 8) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        // Runs the separator's pending bindings within this pass.
        executeBindingsOn(separatorBinding);
     }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included separator also counts as pending here.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops earlier bits, because bit 8 makes every block run
            // anyway.
            mDirtyFlags = 8;
        }
        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is isExpanded and 1 is isSelected.
        // Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsExpanded(fieldId);
            case 1 :
                return onChangeViewModelIsSelected(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsExpanded(int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports from set; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2, which reaches only the selection block and the setChecked step.
     */
    public final boolean onChangeViewModelIsSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

}
