/*
 * Declares the three included user-thumbnail bindings and the huntingGround variable for a row of
 * member avatars; the subclass supplies setHuntingGround and the binding logic.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel;

public abstract class LayoutHuntingGroundMembersAvatarsBinding extends ViewDataBinding {

    @NonNull
    public final ViewUserThumbnailBinding firstMemberThumbnail;

    @NonNull
    public final ViewUserThumbnailBinding secondMemberThumbnail;

    @NonNull
    public final ViewUserThumbnailBinding ownerThumbnail;

    @Bindable
    public HuntingGroundModel mHuntingGround;

    public LayoutHuntingGroundMembersAvatarsBinding(Object bindingComponent, View root
        , ViewUserThumbnailBinding firstMemberThumbnail
        , ViewUserThumbnailBinding secondMemberThumbnail
        , ViewUserThumbnailBinding ownerThumbnail
    ) {
        // The 3 reserves three local field slots, matching the ids 0 to 2 that the subclass's
        // onFieldChange handles.
        super(bindingComponent, root, 3);
        this.firstMemberThumbnail = firstMemberThumbnail;
        this.secondMemberThumbnail = secondMemberThumbnail;
        this.ownerThumbnail = ownerThumbnail;
    }

        public abstract void setHuntingGround(@Nullable HuntingGroundModel huntingGround);

        /**
         * Returns the last value stored by setHuntingGround, null before any call.
         */
        public HuntingGroundModel getHuntingGround() {
          return mHuntingGround;
        }
}
