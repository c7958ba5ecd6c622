/*
 * Adapts the platform checked-change callback to a single binding-side method. The listener and
 * source id are fixed at construction, and every change passes the id, the button and its new
 * state to _internalCallbackOnCheckedChanged.
 */
package uk.co.elnero.android.feature_auto_arming.generated.callback;

/**
 * Forwards a checked change of a CompoundButton to one shared Listener, tagged with mSourceId.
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
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
