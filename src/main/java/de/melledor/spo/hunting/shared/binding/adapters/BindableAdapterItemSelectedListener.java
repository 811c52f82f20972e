/*
 * Item-selection listener for AdapterView widgets with no fields; the nothing-selected callback
 * has an empty body.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

import android.view.View;
import android.widget.AdapterView;

class BindableAdapterItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        throw null;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
