/*
 * Parcelable child item for AmFamInsuranceSection that holds no state.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Empty placeholder child item for an AmFamInsuranceSection; it carries no data.
 */
public class AmFamInsuranceSectionViewModel implements Parcelable{

    /**
     * Parcelable requires this creator; it rebuilds an instance through the Parcel constructor,
     * which reads nothing.
     */
    public static final Parcelable.Creator<AmFamInsuranceSectionViewModel> CREATOR = new Parcelable.Creator<AmFamInsuranceSectionViewModel>() {
        @Override
        public AmFamInsuranceSectionViewModel createFromParcel(Parcel source) {
            return new AmFamInsuranceSectionViewModel(source);
        }

        @Override
        public AmFamInsuranceSectionViewModel[] newArray(int size) {
            return new AmFamInsuranceSectionViewModel[size];
        }
    };

    public AmFamInsuranceSectionViewModel() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing, so a parcel round trip yields an empty
     * instance. The two must stay in step if fields are added.
     */
    protected AmFamInsuranceSectionViewModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
