/*
 * Forwards a swipe-to-refresh gesture to a shared Listener along with the source id fixed at
 * construction, so one listener can handle several refresh layouts by id.
 */
package uk.co.elnero.android.feature_add_device.generated.callback;

public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;

    final int mSourceId;

    public OnRefreshListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        this.mListener._internalCallbackOnRefresh(this.mSourceId);
    }

    public interface Listener {

        void _internalCallbackOnRefresh(int sourceId);
    }
}
