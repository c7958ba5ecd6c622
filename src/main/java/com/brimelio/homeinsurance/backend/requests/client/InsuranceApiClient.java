/*
 * Wraps the insurance endpoints of ApiService as RxJava observables for policies, valuables and
 * their file attachments. Each method runs its request on the subscriber scheduler, delivers on
 * the observer scheduler and then composes BaseApiClient's transformers before any mapping. Policy
 * reads become view models, and getInsurances also stores the raw list in the DataManager data
 * container. The add-with-attachments methods chain a create call and then one multipart upload
 * per attachment, keyed by the id that the create call returns.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.viewmodels.AttachmentViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceDetailsViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceAttachment;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceAttachmentResponse;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceCategory;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceProviders;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceRequest;
import uk.co.elnero.android.core_data.backend.models.insurance.valuable.InsuredValuable;
import uk.co.elnero.android.core_data.backend.models.insurance.valuable.Valuable;
import uk.co.elnero.android.core_data.backend.models.insurance.valuable_request.ValuableDataRequest;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class InsuranceApiClient extends BaseApiClient {


    public InsuranceApiClient(Context context,
                              DataManager dataManager,
                              TokenRepository tokenRepository,
                              ApiService apiService,
                              SchedulersProvider schedulersProvider,
                              TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    /**
     * Emits one list of view models after the request completes; toList gathers the per-item
     * emissions, so an empty server list yields an empty list rather than no emission.
     */
    public Observable<List<InsuranceViewModel>> getInsurances() {
        // The position of subscribeOn does not matter, but observeOn placed first means every
        // transformer and operator after it, including the data container write, runs on the
        // observer scheduler.
        return apiService.getInsurancePolicies()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Insurance>addRefreshTokenErrorHandlerArray(new TypeToken<List<Insurance>>() {
                }.getType()))
                .compose(handleErrorResponse())
                .flatMapIterable(insurances -> {
                    // Runs once per emitted list, before any item becomes a view model, so the
                    // container holds the server objects themselves rather than the view models.
                    dataManager.getDataContainer().setInsuranceList(insurances);
                    return insurances;
                })
                .flatMap(insurance -> Observable.just(new InsuranceViewModel(context, insurance)))
                .toList();
    }

    /**
     * Reads the same endpoint as getInsurances but maps each policy to an InsuredValuable of id,
     * name and end date, and leaves the data container untouched.
     */
    public Observable<List<InsuredValuable>> getValuablePolicies() {
        return apiService.getInsurancePolicies()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Insurance>addRefreshTokenErrorHandlerArray(new TypeToken<List<Insurance>>() {
                }.getType()))
                .compose(handleErrorResponse())
                .flatMap(insurances -> {
                    List<InsuredValuable> valuable = new ArrayList<>();
                    // Keeps the server's order; an empty list gives an empty result.
                    for (Insurance insurance : insurances) {
                        valuable.add(new InsuredValuable(insurance.getId(), insurance.getName(), insurance.getEndDate()));
                    }
                    return Observable.just(valuable);
                });
    }

    /**
     * Each attachment is rebuilt as an AttachmentViewModel in server order; nothing is cached.
     */
    public Observable<List<AttachmentViewModel>> getInsuranceAttachments(String id) {
        return apiService.getInsuranceAttachments(id)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<InsuranceAttachment>addRefreshTokenErrorHandlerArray(new TypeToken<List<InsuranceAttachment>>() {
                }.getType()))
                .compose(handleErrorResponse())
                .flatMapIterable(insuranceAttachments -> insuranceAttachments)
                .flatMap(attachment -> Observable.just(new AttachmentViewModel(context, attachment)))
                .toList();
    }

    /**
     * Sends a multipart upload, with the file passed through the map and the JSON title as a
     * separate text/plain part. Only the generic error transformer is composed, with no
     * refresh-token step.
     */
    public Observable<InsuranceAttachmentResponse> postPolicyAttachment(String attachmentId, String title, String attachmentType, File attachment) {
        // The media type comes straight from attachmentType, so a value OkHttp cannot parse gives
        // a null media type and the part carries no content type.
        RequestBody fbody = RequestBody.create(MediaType.parse(attachmentType), attachment);
        HashMap<String, RequestBody> map = new HashMap<>();
        // The key closes the quoted part name early and appends a filename parameter, so inside a
        // quoted name it reads as name="file"; filename= followed by the prepared file name.
        map.put("file\"; " +
                "filename=\"" + PrepareDataHelper.prepareFileNameForSend(attachment.getName()) + "\"", fbody);
        // The JSON is assembled by hand, so the title is escaped first: a title of Ann "B" gives {
        // "title" : "Ann \"B\""}. A null title is concatenated as the text null.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("text/plain"), " { \"title\" : \"" + escapeJson(title) + "\"}");
        return apiService.postAttachment(attachmentId, requestBody, map)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(handleGenericErrorResponse());
    }

    /**
     * Same upload as postPolicyAttachment but sent to the valuables endpoint, with an extra
     * attachment_type field.
     */
    public Observable<InsuranceAttachmentResponse> postValuableAttachment(String id, String title, String attachmentType, boolean isImage, File attachment) {
        RequestBody fbody = RequestBody.create(MediaType.parse(attachmentType), attachment);
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("file\"; " +
                "filename=\"" + PrepareDataHelper.prepareFileNameForSend(attachment.getName()) + "\"", fbody);
        // isImage selects the literal image and otherwise document; title Deed with isImage false
        // gives { "title" : "Deed" , "attachment_type" : "document"}.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("text/plain"), " { \"title\" : \"" + escapeJson(title) + "\" , \"attachment_type\" : \"" + (isImage ? "image" : "document") + "\"}");
        return apiService.postValuablesAttachment(id, requestBody, map)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(handleGenericErrorResponse());
    }

    /**
     * Passes the raw Retrofit Response downstream instead of a parsed model; this transformer
     * takes no TypeToken. The save, update and other delete calls follow the same pattern.
     */
    public Observable<Response<ResponseBody>> deletePolicyAttachment(String policyId, String attachmentId) {
        return apiService.deletePolicyAttachment(policyId, attachmentId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Runs the two lookups in sequence, so categories are requested only after providers emit. It
     * fills the given model in place and re-emits that same instance. If the categories call
     * fails, the model already holds the providers but nothing is emitted.
     */
    public Observable<InsuranceDetailsViewModel> getInsuranceDetailsWithCategoryAndProviders(InsuranceDetailsViewModel insuranceDetails) {
        return getInsuranceProviders().flatMap(insuranceProviders -> {
            insuranceDetails.setProviders(insuranceProviders);
            return getInsuranceCategory().flatMap(insuranceCategories -> {
                insuranceDetails.setCategories(insuranceCategories);
                return Observable.just(insuranceDetails);
            });
        });
    }

    /**
     * Emits the provider list as parsed, with no mapping;
     * getInsuranceDetailsWithCategoryAndProviders uses it for its first step.
     */
    public Observable<List<InsuranceProviders>> getInsuranceProviders() {
        return apiService.getInsuranceProviders()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<InsuranceProviders>addRefreshTokenErrorHandlerArray(new TypeToken<List<InsuranceProviders>>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Emits the category list as parsed; this is the second step of
     * getInsuranceDetailsWithCategoryAndProviders.
     */
    public Observable<List<InsuranceCategory>> getInsuranceCategory() {
        return apiService.getInsuranceCategory()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<InsuranceCategory>addRefreshTokenErrorHandlerArray(new TypeToken<List<InsuranceCategory>>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<Response<ResponseBody>> deleteInsurance(String policyId) {
        return apiService.deleteInsurance(policyId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Sends the whole InsuranceRequest together with the policy id and emits the raw response.
     */
    public Observable<Response<ResponseBody>> saveInsurance(String policyId, InsuranceRequest request) {
        return apiService.putInsurance(policyId, request)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Unlike saveInsurance, the created policy is parsed into an Insurance, whose id
     * addPolicyWithAttachments needs for its uploads.
     */
    public Observable<uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance> addInsurance(InsuranceRequest request) {
        return apiService.postInsurance(request)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance>addRefreshTokenErrorHandler(new TypeToken<uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Creates the policy first, then starts one postPolicyAttachment per attachment using the new
     * id. flatMap runs the uploads concurrently, so the response list may not follow the order of
     * attachments. With no attachments the result is an empty list. If any upload fails the whole
     * stream errors, although the policy has already been created.
     */
    public Observable<List<InsuranceAttachmentResponse>> addPolicyWithAttachments(InsuranceRequest request, List<AttachmentViewModel> attachments) {
        return addInsurance(request).flatMap(policy -> Observable.from(attachments)
                .flatMap(attach -> postPolicyAttachment(policy.getId(), attach.getTitle(), attach.getAttachment().getMimeType(), attach.getAttachmentFile()))
                .toList());
    }

    public Observable<Response<ResponseBody>> deletedValuable(String id) {
        return apiService.deleteValuable(id)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * The created Valuable is parsed so that its id can key the uploads in
     * addValuablesWithAttachments.
     */
    public Observable<Valuable> addNewValuable(ValuableDataRequest request) {
        return apiService.postValuable(request)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Valuable>addRefreshTokenErrorHandler(new TypeToken<Valuable>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<Response<ResponseBody>> updateValuable(String id, ValuableDataRequest request) {
        return apiService.putValuable(id, request)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<List<InsuranceAttachmentResponse>> addValuablesWithAttachments(ValuableDataRequest request, List<AttachmentViewModel> imageAttachment, List<AttachmentViewModel> documentAttachments) {
        // The merged list is built at call time, before anything subscribes, with documents first
        // and then images; a null list makes addAll throw here rather than inside the stream.
        List<AttachmentViewModel> attachments = new ArrayList<AttachmentViewModel>() {{
            addAll(documentAttachments);
            addAll(imageAttachment);
        }};
        // Each upload sends the item's own isImageAttachment flag, so attachment_type depends on
        // the attachment, not on which input list it came from.
        return addNewValuable(request).flatMap(valuable -> Observable.from(attachments)
                .flatMap(attach -> postValuableAttachment(valuable.getId(), attach.getTitle(), attach.getAttachment().getMimeType(), attach.isImageAttachment(), attach.getAttachmentFile()))
                .toList());
    }

    public Observable<Response<ResponseBody>> deleteValuableAttachment(String valuableId, String attachmentId) {
        return apiService.deleteValuableAttachment(valuableId, attachmentId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<Response<ResponseBody>> getPolicesData(String policyId) {
        return apiService.getPolicesData()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    // Escapes backslashes and quotes so the value stays inside its JSON string literal
    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; C:\a "x" becomes C:\\a \"x\".
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
