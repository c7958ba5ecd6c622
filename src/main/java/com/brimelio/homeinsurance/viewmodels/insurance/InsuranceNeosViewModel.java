/*
 * Loads the current user's policy data from the API and forwards it to a fragment callback. It
 * also starts a phone dial intent for support and claims. updateViewData fetches data for the user
 * id read once in the constructor. A successful response body is parsed with Gson and passed to
 * setViewData, while errors are split into "no policy" and general failure. The string helpers
 * format a price and the list of extra cover flags for display.
 */
package com.brimelio.homeinsurance.viewmodels.insurance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brimelio.homeinsurance.adapters.callbacks.StartActivityCallback;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.callbacks.NeosInsuranceFragmentCallback;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.models.InsuranceDataResponse;

public class InsuranceNeosViewModel extends BaseViewModel {
    ApiClient apiClient;
    NeosInsuranceFragmentCallback fragmentCallback;
    StartActivityCallback startActivityCallback;
    /**
     * Captured once at construction, so later changes of the current user are not picked up.
     */
    String userId;

    public InsuranceNeosViewModel(Context context, DataManager dataManager, ApiClient apiClient, NeosInsuranceFragmentCallback fragmentCallback, StartActivityCallback startActivityCallback) {
        super(context);
        this.apiClient = apiClient;
        this.fragmentCallback = fragmentCallback;
        this.startActivityCallback = startActivityCallback;
        userId =  dataManager.getCurrentUser().getId();
    }

    public void updateViewData() {
        downloadInsuranceData(userId);
    }

    private void downloadInsuranceData(String userId) {
        Subscriber<Response<ResponseBody>> subscriber= new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error whose message is exactly empty is reported as no policy found. A null
                // message or any other message counts as a download error.
                if ("".equals(e.getMessage())) {
                    fragmentCallback.onNoPolicyFound();
                }
                else {
                    fragmentCallback.onDownloadError();
                }
            }

            @Override
            public void onNext(Response<ResponseBody> value) {
                // A parse IOException is logged and reported to the fragment as a download
                // failure.
                try {
                    Gson gson = new Gson();
                    // Reads the whole body as one string and maps it onto InsuranceDataResponse.
                    InsuranceDataResponse resultPolicy = gson.fromJson(value.body().string(), InsuranceDataResponse.class);
                    setViewData(resultPolicy);
                } catch (IOException e) {
                    e.printStackTrace();
                    fragmentCallback.onDownloadError();
                }
            }
        };
        // The subscription is kept in the base class's subscriptions collection.
        subscriptions.add(apiClient.getPolicesData(userId).subscribe(subscriber));
    }

    public void setViewData(InsuranceDataResponse insuranceDR) {
        fragmentCallback.setViewField(insuranceDR);
    }
    public String getCurrencyString(String possiblePrice) {
        // Divides by 1200; e.g. "120000" becomes 100.0 and is shown as "£100.00". A non-numeric
        // string throws NumberFormatException.
        float price = Float.parseFloat(possiblePrice)/(100f*12f);
        String currencyText = String.format("£%.2f", price);
        return currencyText;
    }

    public String getAdditionalServicesString(InsuranceDataResponse insuranceDR) {
        // Joins the labels of enabled services with newlines; e.g. home emergency plus monitoring
        // gives "Home Emergency\n24/7 Monitoring". The result is empty when no flag is set.
        String PolicyString = "";
        Boolean firstString = true;
        if (insuranceDR.isHomeEmergency()) {
            PolicyString += "Home Emergency";
            firstString = false;
        }
        if (insuranceDR.isLegalCover()) {
            if(!firstString) {
                PolicyString += "\n";
            }
            PolicyString += "Legal Cover";
            firstString = false;
        }
        if (insuranceDR.isMonitoring()) {
            if(!firstString) {
                PolicyString += "\n";
            }
            PolicyString += "24/7 Monitoring";
        }
        return PolicyString;
    }
    public void onInsurranceSupportButtonClick() {
        callSupport();
    }

    public void onClaimButtonClick() {
        callSupport();
    }

    /**
     * Both button handlers dial the same number, and the intent is launched through the callback
     * instead of the context.
     */
    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:01234567890"));
        startActivityCallback.startActivity(intent);
    }
}
