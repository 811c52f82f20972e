/*
 * Forwards view clicks to a Listener as just the sourceId given at construction, so one listener
 * can serve many views. The clicked view is not passed on.
 */
package de.melledor.spo.hunting.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;

    public final int mSourceId;

    public interface Listener {
        void onCallbackClick(int sourceId);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener; 
        this.mSourceId = sourceId; 
    }

    @Override
    public void onClick(android.view.View callerArg0) {
        this.mListener.onCallbackClick(this.mSourceId);
    }
}
