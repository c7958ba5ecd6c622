/*
 * Shows the current home's activity feed as a sticky-header list, paged 20 events at a time.
 * Events are cached in the data container's events list. On start, the adapter is refilled from
 * that cache when it holds a full page; otherwise everything is fetched again. Pull-to-refresh
 * reloads from the first page, and scrolling to the end fetches the page after the adapter's last
 * action date. The loading flag gates that paging. Each new-event or active-incident emission
 * rebuilds the adapter and layout manager from scratch.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brimelio.homeinsurance.adapters.EventsAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.models.EventsDataModel;
import com.brimelio.homeinsurance.utils.stickyheaders.StickyHeaderLayoutManager;
import com.brimelio.homeinsurance.viewmodels.EventsViewModel;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.retail.android.R;

public class ActivitiesFragment extends BaseFragment {


    public static final String TAG = ActivitiesFragment.class.getSimpleName();

    @BindView(R.id.eventHistory_Fragment_recycler_view)
    RecyclerView eventHistoryFragmentRecyclerView;
    @BindView(R.id.eventHistory_Fragment_swipe)
    SwipeRefreshLayout eventHistoryFragmentSwipe;
    @BindView(R.id.event_history_fragment_no_activity_view)
    View noActivitiesView;

    private RecyclerView.OnScrollListener onScrollListener;
    private EventsAdapter eventsAdapter;
    private StickyHeaderLayoutManager stickyHeaderLayoutManager;
    /**
     * True means the scroll listener may start a next-page request. It is cleared as a request
     * starts and set again when a full page of 20 arrives or the list is rebuilt.
     */
    private boolean loading = true;

    public static ActivitiesFragment newInstance() {
        return new ActivitiesFragment();
    }

    @Override
    protected void onFragmentReady() {
        prepareRecyclerView();
        initDataChangeObservable();
        // Passing true discards what the adapter holds and fetches from the start instead of
        // appending.
        eventHistoryFragmentSwipe.setOnRefreshListener(() -> apiRequest(true));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_event_history;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment reuses the cache or refetches.
        getCachedData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner so it is not still showing if the response arrives after the fragment
        // is paused.
        eventHistoryFragmentSwipe.setRefreshing(false);
    }

    public void apiRequest(boolean reloadAllData) {
        // A full reload sends null in place of the adapter's last action date. A next-page request
        // sends that date as the cursor.
        Subscription subscription = apiClient.getEvents(dataManager.getDataBaseManager().getCurrentHome().getId(), reloadAllData ? null : eventsAdapter.getLastActionDate())
                .subscribe(new Subscriber<List<Event>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error loading stays false, so scrolling stops paging until a
                        // later full page arrives or prepareRecyclerView runs.
                        unsubscribe();
                        if (eventHistoryFragmentSwipe != null) eventHistoryFragmentSwipe.setRefreshing(false);
                        loading = false;
                        if (eventsAdapter != null) {
                            eventsAdapter.setFooterVisible(false);
                            eventsAdapter.notifyAllSectionsDataSetChanged();
                        }
                    }

                    @Override
                    public void onNext(List<Event> eventHistory) {
                        unsubscribe();
                        // 20 is the page size. Exactly 20 results means more may follow, so paging
                        // is re-armed. Fewer, for example 7, means the end was reached and the
                        // footer is hidden.
                        if (eventHistory.size() == 20)
                            loading = true;
                        else {
                            eventsAdapter.setFooterVisible(false);
                        }

                        eventHistoryFragmentSwipe.setRefreshing(false);
                        // Clearing first makes a refresh replace the list rather than append the
                        // same events again.
                        if (reloadAllData) eventsAdapter.clearEventsData();
                        eventsAdapter.addEvents(eventHistory);
                        // Writes the merged list back so the next onStart can serve it from cache.
                        dataManager.getDataContainer().setEventsList(eventsAdapter.getAllEvents());

                        // The empty view shows only when both counts are zero. For example, 0
                        // events and 1 active incident hides it, because the incident still
                        // appears in the list.
                        boolean isEmptyState = dataManager.getDataContainer().getEventsList().size() +
                                dataManager.getDataContainer().getActiveIncidents().size() == 0;

                        noActivitiesView.setVisibility(isEmptyState ? View.VISIBLE : View.GONE);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Both streams lead to refreshList, so a new event or a change in active incidents rebuilds
     * the whole list.
     */
    private void initDataChangeObservable() {
        Subscription subscription = dataManager.getDataContainer().getAddEventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        refreshList();
                    }
                });
        subscriptions.add(subscription);

        Subscription activeIncidentsSubscription = dataManager.getDataContainer().getActiveIncidentObservable().subscribe(new Subscriber<List<Incident>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onNext(List<Incident> incidents) {
                refreshList();
            }
        });
        subscriptions.add(activeIncidentsSubscription);
    }

    private void refreshList() {
        // A detached fragment has no activity to post to, so the rebuild is skipped.
        if (getActivity() == null) return;

        loading = true;
        // Views, and the layout manager the scroll listener reads, must be touched on the main
        // thread; the incidents stream has no observeOn, so this hop is needed.
        getActivity().runOnUiThread(() -> {
            stickyHeaderLayoutManager = null;
            prepareRecyclerView();
            getCachedData();
        });
    }

    /**
     * 20 is one full page. With 25 cached events the adapter is refilled without the network. With
     * 12, a full reload is requested.
     */
    private void getCachedData() {
        List<Event> eventHistory = dataManager.getDataContainer().getEventsList();
        int size = eventHistory.size();
        if (size >= 20) {
            loading = true;
            // Clearing avoids duplicating events when onStart runs again on the same adapter.
            eventsAdapter.clearEventsData();
            eventsAdapter.addEvents(eventHistory);
        } else {
            apiRequest(true);
        }
    }

    /**
     * Builds a new adapter and layout manager on each call and stores them in the fields that
     * apiRequest and the scroll listener read. The adapter starts with no events but with the
     * container's active incidents, which is why the empty state counts incidents.
     */
    private void prepareRecyclerView() {
        loading = true;

        stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
        eventsAdapter = new EventsAdapter(new EventsViewModel(getContext(),
                new EventsDataModel(null, dataManager.getDataContainer().getActiveIncidents()),
                dataManager.getDataContainer(),
                tenantManager),
                false);
        eventHistoryFragmentRecyclerView.setAdapter(eventsAdapter);
        eventHistoryFragmentRecyclerView.setLayoutManager(stickyHeaderLayoutManager);
        addLoadMoreItemTooList();

    }

    private void addLoadMoreItemTooList() {
        // Removing the previous listener keeps rebuilds from stacking listeners that would each
        // fire a page request.
        if (onScrollListener != null)
            eventHistoryFragmentRecyclerView.removeOnScrollListener(onScrollListener);
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger loading more.
                if (dy > 0) {
                    int childCount = stickyHeaderLayoutManager.getChildCount();
                    int itemCount = stickyHeaderLayoutManager.getItemCount();
                    // Falls back to position 0 when no item holder is visible.
                    int firstVisibleItem = stickyHeaderLayoutManager.getFirstVisibleItemViewHolder(false) != null ? stickyHeaderLayoutManager.getFirstVisibleItemViewHolder(false).getAdapterPosition() : 0;
                    // Fires once the visible window reaches the end. For example, with 40 items, 8
                    // children and the first visible item at 32, 8 + 32 >= 40, so the next page is
                    // requested. Clearing loading first stops later scroll events from sending
                    // duplicate requests before the response arrives.
                    if (loading && (childCount + firstVisibleItem >= itemCount)) {
                        loading = false;
                        apiRequest(false);
                    }
                }
            }
        };
        eventHistoryFragmentRecyclerView.addOnScrollListener(onScrollListener);
    }
}
