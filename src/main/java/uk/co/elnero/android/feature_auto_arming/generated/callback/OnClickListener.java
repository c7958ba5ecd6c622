/*
 * Adapts the platform click callback to the binding. The listener and source id are final fields
 * set at construction, and each click calls _internalCallbackOnClick with that id and the clicked
 * view.
 */
package uk.co.elnero.android.feature_auto_arming.generated.callback;

/**
 * Forwards a view click to one shared Listener, tagged with mSourceId so a single handler can tell
 * its click sources apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
