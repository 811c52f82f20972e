/*
 * Adapts the platform checked-change callback to a shared Listener. Each event is tagged with the
 * sourceId fixed at construction, so one listener can tell many views apart. The button is dropped
 * and only the new state is passed on.
 */
package de.melledor.spo.hunting.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Listener mListener;

    public final int mSourceId;

    public interface Listener {
        void onItemChecked(int sourceId, boolean checked);
    }

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.mListener = listener; 
        this.mSourceId = sourceId; 
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callerArg0, boolean callerArg1) {
        this.mListener.onItemChecked(this.mSourceId , callerArg1);
    }
}
