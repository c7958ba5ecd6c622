/*
 * Abstract base for the app's fragments. It inflates the subclass layout, then in onViewCreated
 * binds views with ButterKnife, creates the subscription holders, injects dependencies from the
 * application component, sets the activity orientation, calls onFragmentReady and sends a
 * screen-view analytics event. The subscription list and CompositeDisposable live for one view:
 * they are built in onViewCreated and released in onDestroyView, so subclasses should add to them
 * only between those callbacks. Navigation and progress helpers forward to the host BaseActivity;
 * some cast without checking and throw ClassCastException if the host is not a BaseActivity, while
 * others skip the call or return null.
 */
package com.brimelio.homeinsurance.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.fragments.insurance.InsuranceFragment;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyFragment;
import com.brimelio.homeinsurance.helpers.ProgressHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.TenantManager;

public abstract class BaseFragment extends Fragment {

    private static final String FRAGMENT_PACKAGE_NAME = "com.brimelio.homeinsurance.fragments.";
    /**
     * Null before onViewCreated and again after onDestroyView, because unsubscribe sets it to
     * null.
     */
    protected List<Subscription> subscriptions;
    protected CompositeDisposable compositeDisposable;

    /**
     * Filled by the component's inject call in onViewCreated, so it and the other injected fields
     * are still null during onCreateView.
     */
    @Inject
    protected DataManager dataManager;

    @Inject
    protected ApiClient apiClient;

    @Inject
    protected TokenRepository tokenRepository;

    @Inject
    protected ServicesStateManager servicesStateManager;

    @Inject
    public SupportChatManger supportChat;

    @Inject
    public TenantManager tenantManager;

    @Inject
    protected UserRepository userRepository;

    @Inject
    protected ContentRepository contentRepository;

    @Inject
    protected InAppRatingManager inAppRatingManager;

    @Inject
    protected AutoArmingManager autoArmingManager;

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    protected SubscriptionRepository subscriptionRepository;

    @Inject
    protected SharedPreferencesInterface sharedPreferencesInterface;

    @Inject
    protected HomeRepository homeRepository;

    @Inject
    protected FirmwareUpdateManager firmwareUpdateManager;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater themedInflater = LayoutInflater.from(getContext());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return themedInflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        subscriptions = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        ((NeosApplication) getActivity().getApplication()).getComponent().inject(this);
        changeRotationSettings();
        // The subscription holders, bound views and injected fields must all exist before subclass
        // setup runs here.
        onFragmentReady();
        sendAnalyticsEventWithViewName();
    }

    /**
     * If the host is not a BaseActivity, no event is sent.
     */
    private void sendAnalyticsEventWithViewName() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).sendViewInformationAnalyticsEvent(getScreenNameForAnalytics());
        }
    }

    /**
     * Names outside the prefix are split unchanged: "com.other.Foo" yields "other".
     */
    private String getScreenNameForAnalytics() {
        // For "com.brimelio.homeinsurance.fragments.insurance.policy.PolicyFragment" the
        // prefix is removed, leaving "insurance.policy.PolicyFragment", and the second
        // dot-separated segment, "policy", is returned. A fragment placed directly in the
        // fragments package has no second segment and makes this index throw.
        return getClass().getName()
                .replace(FRAGMENT_PACKAGE_NAME, "")
                .split("\\.")[1];
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are released before the views are unbound, so pending callbacks cannot
        // reach views that have already been unbound.
        unsubscribe();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void unsubscribe()  {
        // The null checks make a second call harmless.
        if(subscriptions != null) {
            for (Subscription subscription: subscriptions) {
                subscription.unsubscribe();
            }
            // Reset to null; the next onViewCreated creates a fresh list.
            subscriptions = null;
        }

        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // A disposed CompositeDisposable immediately disposes anything added to it, so the
            // next onViewCreated creates a new one.
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    /**
     * Layout resource inflated in onCreateView.
     */
    protected abstract int getLayout();

    /**
     * Called on every view creation, after binding, injection and the orientation setting.
     */
    protected abstract void onFragmentReady();

    /**
     * Requires the host activity to be a BaseActivity; the cast throws otherwise, as in the other
     * run and show helpers below.
     */
    public void runActivity(Class<?> aClass) {
        ((BaseActivity) getActivity()).runActivity(aClass, null);
    }

    public void runActivity(Class<?> aClass, Bundle bundle) {
        ((BaseActivity) getActivity()).runActivity(aClass, bundle);
    }

    public void runActivityWithoutFinish(Class<?> aClass, Bundle bundle) {
        ((BaseActivity) getActivity()).runActivityWithoutFinish(aClass, bundle);
    }

    public void runActivityForResult(Class<?> aClass, Bundle bundle, int requestCode) {
        ((BaseActivity) getActivity()).runActivityForResult(aClass, bundle, requestCode);
    }

    public void showFragment(BaseFragment fragment, String tag, boolean addToBackStack){
        ((BaseActivity) getActivity()).showFragment(fragment, tag, addToBackStack);
    }

    public void showFragmentWithAnimation(BaseFragment fragment, String tag, int enterAnimation, int exitAnimation, boolean addToBackStack){
        ((BaseActivity) getActivity()).showFragmentWithAnimation(fragment, tag, enterAnimation, exitAnimation, addToBackStack);
    }

    public void showChildFragment(BaseFragment parentFragment, BaseFragment fragment, String tag) {
        // Uses the parent's child fragment manager and the parent's container id, so
        // parentFragment must override getChildFragmentContainerId; the default View.NO_ID names
        // no container.
        FragmentTransaction transaction = parentFragment.getChildFragmentManager().beginTransaction();
        transaction.replace(parentFragment.getChildFragmentContainerId(), fragment, tag);
        // Added to the back stack without a name, so pressing back reverts this replace.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /** Override to provide the container that showChildFragment places child fragments into. */
    protected int getChildFragmentContainerId() {
        // Default for fragments that host no child fragments.
        return View.NO_ID;
    }

    private void changeRotationSettings() {
        // Runs on every view creation, so each fragment sets the activity's orientation again when
        // its view is created.
        getActivity().setRequestedOrientation(isRotationEnable() ?
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private boolean isRotationEnable() {
        // Only these two fragment types allow rotation; all other fragments lock the screen to
        // portrait.
        return this instanceof PolicyFragment || this instanceof InsuranceFragment;
    }

    public ProgressHelper getProgressHelper() {
        // Returns null when the host is not a BaseActivity, so callers must check before use.
        if (getActivity() instanceof BaseActivity)
            return ((BaseActivity) getActivity()).getProgressHelper();
        else
            return null;
    }

    public void sendAnalyticsDataEventContainsUserData(String eventName) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).sendAnalyticsDataEventContainsUserData(eventName);
        }
    }

    public void sendDeviceInstallationErrorEventToCrashlytics(String error, String backendResponse) {
        // Nothing is recorded if either argument is null.
        if (error != null && backendResponse != null) {
            // Requires a current user and a current home in the database; the message looks like
            // "err UserId: 5 HomeId: 9 BackendResponse: {...}".
            String crashlyticsErrorMessage = error
                    + " UserId: "
                    + dataManager.getDataBaseManager().getCurrentUser().getId()
                    + " HomeId: "
                    + dataManager.getDataBaseManager().getCurrentHome().getId()
                    + " BackendResponse: "
                    + backendResponse;

            // The Throwable is never thrown, only passed to Crashlytics, which records it as a
            // non-fatal event.
            Throwable crashlyticsException = new Throwable(crashlyticsErrorMessage);
            FirebaseCrashlytics.getInstance().recordException(crashlyticsException);
        }
    }
}
