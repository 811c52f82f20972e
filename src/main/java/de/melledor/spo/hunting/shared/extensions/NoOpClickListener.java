/*
 * Click listener that ignores every click, for views that need a listener but no action.
 */
package de.melledor.spo.hunting.shared.extensions;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // do nothing
    }
}
