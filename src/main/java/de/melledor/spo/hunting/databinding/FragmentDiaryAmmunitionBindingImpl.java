/*
 * Binds the diary ammunition screen. A view model's ammunition type, producer, caliber and bullet
 * feed two radio buttons and three text rows, and clicks on four rows go to a view handler.
 * Setters and observable-change callbacks set bits in mDirtyFlags and then request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the sources whose bits
 * are set and updates only the views they feed. A chosen producer enables the caliber row, and a
 * chosen caliber enables the bullet row. The included dotted separator binding is invalidated,
 * polled and executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.diary.ammunition.viewHandler.DiaryAmmunitionViewHandler;
import de.melledor.spo.hunting.diary.ammunition.viewModel.DiaryAmmunitionViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;

import java.util.Locale;

public class FragmentDiaryAmmunitionBindingImpl extends FragmentDiaryAmmunitionBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized to the nine binding slots. Index 1, the linear layout, declares one included
        // layout, which mapBindings places in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"separator_dotted"},
            new int[] {8},
            new int[] {2131624579});
    }
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @Nullable
    public final SeparatorDottedBinding mboundView8;
    @Nullable
    public final OnClickListener mCallback25;
    @Nullable
    public final OnClickListener mCallback23;
    @Nullable
    public final OnClickListener mCallback21;
    @Nullable
    public final OnClickListener mCallback22;

    public FragmentDiaryAmmunitionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree into a nine-slot array. Slot 0 is the scroll view, 1 the
        // layout, 2 and 3 the radio buttons, 4 to 7 the text rows, and 8 the separator binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }
    private FragmentDiaryAmmunitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (ScrollView) bindings[0]
            );
        this.layout.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SeparatorDottedBinding) bindings[8];
        // Makes the separator binding a child of this one, so the invalidateAll,
        // hasPendingBindings and executeBindingsOn calls below reach it.
        setContainedBinding(this.mboundView8);
        this.scrollView.setTag(null);
        // Stores this binding on the root view under a fixed key, so the root view can be mapped
        // back to it.
        root.setTag(2131427809, this);
        // Each listener carries a source id that onCallbackClick switches on. The number in a
        // field's name does not match its id; for example, mCallback25 has id 3 and mCallback21
        // has id 4.
        mCallback25 = new OnClickListener(this, 3);
        mCallback23 = new OnClickListener(this, 1);
        mCallback21 = new OnClickListener(this, 4);
        mCallback22 = new OnClickListener(this, 2);
        // Called here so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x40 is part of every mask tested in
                // executeBindings. A full invalidation therefore re-reads all four observables and
                // also runs the one-time hint and click-listener setup.
                mDirtyFlags = 0x40L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if any local bit is set or if the separator binding still has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 101 selects the view model and 42 the view handler. Any other id, or a variable of
        // another type under these ids, is not handled: the method returns false or the cast
        // fails.
        if (101 == variableId) {
            setViewModel((DiaryAmmunitionViewModel) variable);
        }
        else if (42 == variableId) {
            setViewHandler((DiaryAmmunitionViewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryAmmunitionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x51, 0x52, 0x54 and 0x58, so a new view model causes all four
            // of its fields to be read again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setViewHandler(@Nullable DiaryAmmunitionViewHandler ViewHandler) {
        this.mViewHandler = ViewHandler;
        synchronized(this) {
            // Bit 0x20 is tested by no mask in executeBindings, so a new handler only triggers a
            // pass with no view work. Clicks read mViewHandler at the moment they fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 ammunition type, 1 caliber, 2
        // bullet, 3 producer. Only fieldId 0, a change of the whole value, marks a bit; any other
        // field id returns false and leaves the views alone.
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
                return onChangeViewModelCaliber(fieldId);
            case 2 :
                return onChangeViewModelBullet(fieldId);
            case 3 :
                return onChangeViewModelProducer(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCaliber(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBullet(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProducer(int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryAmmunitionViewModel viewModel = mViewModel;
        ObservableField<AmmoProducerModel> ViewModelProducerGet = null;
        String ViewModelCaliberGetName = null;
        String ViewModelProducerGetName = null;
        boolean viewModelCaliberArmsProducerModelNull = false;
        boolean viewModelProducerArmsProducerModelNull = false;
        ObservableField<AmmoCaliberModel> ViewModelCaliberGet = null;
        BindableObject<AmmunitionType> ViewModelAmmoGet = null;
        ObservableField<BulletModel> ViewModelBulletGet = null;
        AmmoProducerModel viewModelProducerArmsProducerModel = null;
        BulletModel ViewModelBulletGetValue = null;
        AmmoCaliberModel viewModelCaliberArmsProducerModel = null;

        // Mask 0x5f covers flags 0 to 4 and 6, meaning any data source or a full invalidation.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        ViewModelAmmoGet = viewModel.ammunitionType;
                    }
                // Re-points slot 0 at the current view model's field, or at null when there is no
                // view model, so later changes reach onFieldChange as case 0.
                updateRegistration(0, ViewModelAmmoGet);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        ViewModelCaliberGet = viewModel.caliber;
                    }
                updateRegistration(1, ViewModelCaliberGet);

                    if (ViewModelCaliberGet != null) {
                        viewModelCaliberArmsProducerModel = ViewModelCaliberGet.get();
                    }

                // Despite its name, the variable is true when a caliber is set. Its value also
                // decides whether the bullet row is enabled. Example: clearing the caliber to null
                // leaves the name null, blanks row 5 and disables row 6.
                viewModelCaliberArmsProducerModelNull = (viewModelCaliberArmsProducerModel) != (null);
                if(viewModelCaliberArmsProducerModelNull) {
                    if (viewModelCaliberArmsProducerModel != null) {
                        ViewModelCaliberGetName = viewModelCaliberArmsProducerModel.getName();
                    }
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        ViewModelBulletGet = viewModel.bullet;
                    }
                updateRegistration(2, ViewModelBulletGet);

                    if (ViewModelBulletGet != null) {
                        ViewModelBulletGetValue = ViewModelBulletGet.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        ViewModelProducerGet = viewModel.producer;
                    }
                updateRegistration(3, ViewModelProducerGet);

                    if (ViewModelProducerGet != null) {
                        viewModelProducerArmsProducerModel = ViewModelProducerGet.get();
                    }

                // True when a producer is set. Row 5, the caliber row, is enabled only in that
                // case, so the caliber stays unavailable until a producer is chosen.
                viewModelProducerArmsProducerModelNull = (viewModelProducerArmsProducerModel) != (null);
                if(viewModelProducerArmsProducerModelNull) {
                    if (viewModelProducerArmsProducerModel != null) {
                        ViewModelProducerGetName = viewModelProducerArmsProducerModel.getName();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The first button is bound to the Database type and the second to the Handmade type,
            // both from the same bindable value.
            BindableAdapter.bindRadioButtonChecked(this.firstRadioButton, ViewModelAmmoGet, AmmunitionType.Database);
            BindableAdapter.bindRadioButtonChecked(this.secondRadioButton, ViewModelAmmoGet, AmmunitionType.Handmade);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // A null producer name sets no text, which lets the hint show.
            TextViewBindingAdapter.setText(this.mboundView4, ViewModelProducerGetName);
            this.mboundView5.setEnabled(viewModelProducerArmsProducerModelNull);
        }
        // Runs only after invalidateAll. All three data rows use the same hint string, row 7 only
        // gets a click listener, and the listeners stay in place between passes.
        if ((dirtyFlags & 0x40L) != 0) {

            BindableAdapter.bindHintText(this.mboundView4, this.mboundView4.getResources().getString(2132020503));
            this.mboundView4.setOnClickListener(mCallback23);
            BindableAdapter.bindHintText(this.mboundView5, this.mboundView5.getResources().getString(2132020503));
            this.mboundView5.setOnClickListener(mCallback22);
            BindableAdapter.bindHintText(this.mboundView6, this.mboundView6.getResources().getString(2132020503));
            this.mboundView6.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The caliber name fills row 5 and the caliber's presence enables row 6, the bullet
            // row.
            TextViewBindingAdapter.setText(this.mboundView5, ViewModelCaliberGetName);
            this.mboundView6.setEnabled(viewModelCaliberArmsProducerModelNull);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // bullet name, followed by its GX number text when one is set
            TextView bulletView = this.mboundView6;
            // With no bullet the row gets an empty string, not null. Example: a bullet with a GX
            // number gives its name, one space, then that number's string resource, formatted with
            // Locale.ENGLISH; without a GX number it gives the name alone.
            bulletView.setText(ViewModelBulletGetValue != null
                    ? ViewModelBulletGetValue.getGxNumber() == null ? ViewModelBulletGetValue.getName()
                    : String.format(Locale.ENGLISH, "%s %s", ViewModelBulletGetValue.getName(),
                    bulletView.getContext().getString(ViewModelBulletGetValue.getGxNumber().getText())) : "");
        }
        // The separator's bindings run after this binding's views on every pass.
        executeBindingsOn(mboundView8);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // Each case reads the handler at click time and does nothing if none is set. Row 4 goes
        // back, row 5 opens the ammunition picker, row 6 resets the selection and row 7 finishes.
        switch(sourceId) {
            case 1: {
                DiaryAmmunitionViewHandler viewHandler = mViewHandler;
                boolean viewHandlerJavaLangObjectNull = false;

                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.goBack();
                }
                break;
            }
            case 2: {
                boolean viewHandlerJavaLangObjectNull = false;
                DiaryAmmunitionViewHandler viewHandler = mViewHandler;

                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.openAmmunitionPicker();
                }
                break;
            }
            case 3: {
                boolean viewHandlerJavaLangObjectNull = false;
                DiaryAmmunitionViewHandler viewHandler = mViewHandler;

                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.resetSelection();
                }
                break;
            }
            case 4: {
                boolean viewHandlerJavaLangObjectNull = false;
                DiaryAmmunitionViewHandler viewHandler = mViewHandler;

                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.onDone();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x40. Every
     * read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ammunitionType
        flag 1 (0x2L): viewModel.caliber
        flag 2 (0x4L): viewModel.bullet
        flag 3 (0x8L): viewModel.producer
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewHandler
        flag 6 (0x40L): null
    flag mapping end*/
}
