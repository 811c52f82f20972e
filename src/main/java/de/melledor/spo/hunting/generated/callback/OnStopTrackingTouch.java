/*
 * Relays the end of a SeekBar drag to a Listener. It passes the fixed sourceId together with the
 * SeekBar itself, so the listener can read the bar's final position.
 */
package de.melledor.spo.hunting.generated.callback;

public final class OnStopTrackingTouch implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch {
    public final Listener mListener;

    public final int mSourceId;

    public interface Listener {
        void onTrackingStopped(int sourceId, android.widget.SeekBar callerArg0);
    }

    public OnStopTrackingTouch(Listener listener, int sourceId) {
        this.mListener = listener; 
        this.mSourceId = sourceId; 
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar callerArg0) {
        this.mListener.onTrackingStopped(this.mSourceId , callerArg0);
    }
}
