/*
 * Declares the view handles and bindable state for one news-comment row, covering the author name,
 * time, content, like count, action text, avatar and an included dotted separator, which a
 * subclass fills from a NewsCommentModel and a nullable hidden flag. Most of the text handles are
 * marked @Nullable, so callers need to check them before use.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.news.models.NewsCommentModel;

public abstract class ListviewNewsCommentBinding extends ViewDataBinding {
    public ListviewNewsCommentBinding(Object _bindingComponent, View _root, TextView nameText, TextView timeText, TextView contentText, TextView likesText, ImageView avatarImage, SeparatorDottedBinding separatorBinding, TextView actionText) {
        // The 1 reserves a single observed-field slot for the subclass.
        super(_bindingComponent, _root, 1);
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.likesText = likesText;
        this.avatarImage = avatarImage;
        this.separatorBinding = separatorBinding;
        this.actionText = actionText;
    }
    public abstract void setHidden(@Nullable Boolean hidden);

    public Boolean getHidden() {
      return mHidden;
    }


    @Nullable
    public final TextView nameText;
    @Nullable
    public final TextView timeText;
    @Nullable
    public final TextView contentText;
    @Nullable
    public final TextView likesText;
    @NonNull
    public final ImageView avatarImage;
    /**
     * Unlike the text handles, the included separator binding and the avatar are declared
     * non-null.
     */
    @NonNull
    public final SeparatorDottedBinding separatorBinding;
    @Nullable
    public final TextView actionText;
    @Bindable
    public Boolean mHidden;
    @Bindable
    public NewsCommentModel comment;

}
