/*
 * Each instance holds a Listener and an int id fixed at construction, and onCheckedChanged adds
 * only that id to the event, so the Listener must switch on it to route each switch's change.
 */
package uk.co.elnero.android.feature_camera_settings.generated.callback;

/**
 * Forwards a switch change to a shared listener, tagged with the id given at construction so one
 * listener can tell its many switches apart.
 */
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The id comes first so the receiver can branch on it before it touches the button or the
        // new state.
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
