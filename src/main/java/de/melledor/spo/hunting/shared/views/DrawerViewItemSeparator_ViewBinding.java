/*
 * Binding ButterKnife uses for DrawerViewItemSeparator: its constructor looks up the label view by
 * id, checks that it is a TextView and stores it in the separator's textView field.
 */
package de.melledor.spo.hunting.shared.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class DrawerViewItemSeparator_ViewBinding implements Unbinder {

    @UiThread
    public DrawerViewItemSeparator_ViewBinding(DrawerViewItemSeparator separator, View view) {
        // bind text view
        View foundView = Utils.findRequiredView(view, R.id.group_view_item_separator_text, "field 'textView'");
        TextView castView;
        try {
            // A view of another type throws IllegalStateException with the cast error as cause and
            // the view's resource name in the message, or a placeholder in the layout editor,
            // where resource names are unavailable.
            castView = TextView.class.cast(foundView);
        } catch (ClassCastException e) {
            String name = foundView.isInEditMode() ? "<unavailable while editing>"
                    : foundView.getContext().getResources().getResourceEntryName(R.id.group_view_item_separator_text);
            throw new IllegalStateException("View '" + name
                    + "' with ID 2131429473 for field 'textView' was of the wrong type. See cause for more info.", e);
        }
        separator.textView = castView;
    }

    /**
     * Nothing is released, so separator.textView keeps its reference after unbinding.
     */
    @Override
    public void unbind() {
    }
}
