/*
 * Turns Android focus callbacks into calls on a shared listener. The stored source id goes first,
 * followed by the view and its new focus state unchanged. Because the id and listener are final,
 * one instance always reports the same source.
 */
package uk.co.elnero.android.feature_inapp_shop.generated.callback;

/**
 * Forwards focus changes to one shared listener, tagged with the fixed source id.
 */
public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onFocusChange(android.view.View callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnFocusChange(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1);
    }
}
