/*
 * Sets the background of three map-mode icons from the current MapMode of an IMapModeManager and
 * wires each icon to the manager's mode command, with that icon's own MapMode as the parameter.
 * setMapModeManager and changes to the observed mode field only set bits in mDirtyFlags.
 * executeBindings then reads and clears those bits under the lock, re-reads the mode and picks a
 * background drawable for each icon. When the manager itself changed or everything was
 * invalidated, it also rebinds the click commands.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melledor.spo.hunting.command.rx.RxCommand;
import androidx.appcompat.content.res.AppCompatResources;

public class PartHuntingGroundMapModesBindingImpl extends PartHuntingGroundMapModesBinding {

    public PartHuntingGroundMapModesBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the root ConstraintLayout at 0 and the normal, satellite and topography
        // icons at 1 to 3; there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private PartHuntingGroundMapModesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.normalModeIcon.setTag(null);
        this.satelliteModeIcon.setTag(null);
        this.topographyModeIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value; 0x4 is in both masks 0x7 and
                // 0x6, so the first pass sets the backgrounds and the click commands.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // With no included bindings, this binding's own flags alone decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 93: mapModeManager
        if (93 == variableId) {
            setMapModeManager((de.melledor.spo.hunting.shared.viewmodels.interfaces.IMapModeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMapModeManager(@Nullable de.melledor.spo.hunting.shared.viewmodels.interfaces.IMapModeManager MapModeManager) {
        this.mMapModeManager = MapModeManager;
        synchronized(this) {
            // 0x2 lies in both 0x7 and 0x6, so a new manager refreshes the backgrounds and rebinds
            // the click commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 stands for "all properties"
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the mode ObservableField. Its change sets 0x1, which is in 0x7
                // but not in 0x6, so only the backgrounds are recomputed and the commands stay
                // bound.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modeIsSatellite = false;
        de.melledor.spo.hunting.shared.models.map.MapMode modeValue = null;
        boolean modeIsTopography = false;
        RxCommand modeCommand = null;
        androidx.databinding.ObservableField<de.melledor.spo.hunting.shared.models.map.MapMode> mode = null;
        boolean modeIsNormal = false;
        de.melledor.spo.hunting.shared.viewmodels.interfaces.IMapModeManager mapModeManager = mMapModeManager;
        android.graphics.drawable.Drawable satelliteModeBackground = null;
        android.graphics.drawable.Drawable topographyModeBackground = null;
        android.graphics.drawable.Drawable normalModeBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // modeCommand is read only when the manager changed or everything is invalidated.
                // On a mode-only change it stays null, and the 0x6 block that would use it is
                // skipped as well.
                if ((dirtyFlags & 0x6L) != 0 && mapModeManager != null) {
                    // read mapModeManager.modeCommand
                    modeCommand = mapModeManager.getModeCommand();
                }

                if (mapModeManager != null) {
                    // read mapModeManager.mode
                    mode = mapModeManager.getMode();
                }
            // Registration runs even for null, so a replaced manager's mode field stops reporting
            // into slot 0.
            updateRegistration(0, mode);

                if (mode != null) {
                    // read mapModeManager.mode.get()
                    modeValue = mode.get();
                }

                // read mapModeManager.mode.get() == MapMode.Satellite
                modeIsSatellite = (modeValue) == (de.melledor.spo.hunting.shared.models.map.MapMode.Satellite);
                // read mapModeManager.mode.get() == MapMode.Topography
                modeIsTopography = (modeValue) == (de.melledor.spo.hunting.shared.models.map.MapMode.Topography);
                // read mapModeManager.mode.get() == MapMode.Normal
                modeIsNormal = (modeValue) == (de.melledor.spo.hunting.shared.models.map.MapMode.Normal);
            if((dirtyFlags & 0x7L) != 0) {
                if(modeIsSatellite) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modeIsTopography) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modeIsNormal) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // the icon of the active map mode gets drawable 2131231796, the others 2131231797
                satelliteModeBackground = ((modeIsSatellite) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(satelliteModeIcon.getContext(), 2131231796)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(satelliteModeIcon.getContext(), 2131231797)));
                // Example: mode Topography makes modeIsTopography true and the other two false, so
                // only topographyModeBackground takes the first drawable. A null manager or a null
                // mode gives all three icons the second drawable.
                topographyModeBackground = ((modeIsTopography) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(topographyModeIcon.getContext(), 2131231796)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(topographyModeIcon.getContext(), 2131231797)));
                normalModeBackground = ((modeIsNormal) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(normalModeIcon.getContext(), 2131231796)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(normalModeIcon.getContext(), 2131231797)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three backgrounds are set together whenever any bit of 0x7 is dirty, so a mode
            // switch repaints both the previous and the new icon in one pass.
            this.normalModeIcon.setBackground(normalModeBackground);
            this.satelliteModeIcon.setBackground(satelliteModeBackground);
            this.topographyModeIcon.setBackground(topographyModeBackground);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each icon is bound to the same command with a fixed MapMode argument; a null manager
            // passes a null command.
            de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt.bindRxClickCommandWithParam(this.normalModeIcon, modeCommand, de.melledor.spo.hunting.shared.models.map.MapMode.Normal);
            de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt.bindRxClickCommandWithParam(this.satelliteModeIcon, modeCommand, de.melledor.spo.hunting.shared.models.map.MapMode.Satellite);
            de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt.bindRxClickCommandWithParam(this.topographyModeIcon, modeCommand, de.melledor.spo.hunting.shared.models.map.MapMode.Topography);
        }
    }
    /**
     * Bits 0 to 2 are set by the setter, the field-change callback and invalidateAll;
     * executeBindings ORs bits 3 to 8 only into its local copy, never into this field.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapModeManager.mode
        flag 1 (0x2L): mapModeManager
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L) / flag 4 (0x10L): mode is not / is MapMode.Satellite
        flag 5 (0x20L) / flag 6 (0x40L): mode is not / is MapMode.Topography
        flag 7 (0x80L) / flag 8 (0x100L): mode is not / is MapMode.Normal
    flag mapping end*/
}
