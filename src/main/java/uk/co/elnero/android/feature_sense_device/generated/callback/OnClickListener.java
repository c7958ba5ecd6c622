/*
 * Turns a view click into a call on a shared Listener. It passes along the sourceId given at
 * construction, so one listener can tell several click sources apart.
 */
package uk.co.elnero.android.feature_sense_device.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) { this.mListener = listener; this.mSourceId = sourceId; } @Override 
    public void onClick(android.view.View arg0) { mListener._internalCallbackOnClick(mSourceId, arg0); }
    public static interface Listener { public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0); }
}
