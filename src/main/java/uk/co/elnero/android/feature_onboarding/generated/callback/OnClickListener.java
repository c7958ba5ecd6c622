/*
 * Turns a View click into a call on a Listener, tagged with the int id fixed at construction. One
 * Listener can therefore serve several views and tell them apart by that id.
 */
package uk.co.elnero.android.feature_onboarding.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
