/*
 * Forwards NumberPicker changes to a Listener with only the new value. It carries no sourceId, and
 * the picker and the old value are dropped.
 */
package de.melledor.spo.hunting.generated.callback;

public final class OnValueChangeListener implements android.widget.NumberPicker.OnValueChangeListener {
    public final Listener mListener;

    public interface Listener {
        void onValueSelected(int number);
    }

    public OnValueChangeListener(Listener listener) {
        this.mListener = listener; 
    }

    @Override
    public void onValueChange(android.widget.NumberPicker callerArg0, int callerArg1, int callerArg2) {
        this.mListener.onValueSelected(callerArg2);
    }
}
