/*
 * Forwards SeekBar progress changes to a Listener with the fixed sourceId and the new progress.
 * The SeekBar and the fromUser flag are dropped, so user changes and programmatic changes look
 * alike.
 */
package de.melledor.spo.hunting.generated.callback;

public final class OnProgressChanged implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged {
    public final Listener mListener;

    public final int mSourceId;

    public interface Listener {
        void onProgress(int sourceId, int callerArg0);
    }

    public OnProgressChanged(Listener listener, int sourceId) {
        this.mListener = listener; 
        this.mSourceId = sourceId; 
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar callerArg0, int callerArg1, boolean callerArg2) {
        this.mListener.onProgress(this.mSourceId , callerArg1);
    }
}
