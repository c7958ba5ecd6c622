/*
 * Holds disk usage as gigabytes used and percent used, plus a nested Activity of read and write
 * counts. It is stored in Realm, mapped by Gson from used_gb, used_perc and activity, and
 * parcelable. The nested Activity is written with writeParcelable and read back with
 * readParcelable using Activity's class loader, so Activity's own CREATOR rebuilds it.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Disk extends RealmObject implements Parcelable {

    @Expose
    @SerializedName("used_gb")
    private Double usedGb;
    @Expose
    @SerializedName("used_perc")
    private Double usedPerc;
    @Expose
    @SerializedName("activity")
    private Activity activity;

    public Disk() {
    }

    public Double getUsedGb() {
        return usedGb;
    }

    public void setUsedGb(Double usedGb) {
        this.usedGb = usedGb;
    }

    public Double getUsedPerc() {
        return usedPerc;
    }

    public void setUsedPerc(Double usedPerc) {
        this.usedPerc = usedPerc;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    /*
        Parcelable Implementations
     */

    protected Disk(Parcel in) {
        // Both numbers use readValue so that a null size or percent stays null; usedGb comes
        // before usedPerc, as in writeToParcel.
        this.setUsedGb((Double) in.readValue(Double.class.getClassLoader()));
        this.setUsedPerc((Double) in.readValue(Double.class.getClassLoader()));
        // readParcelable returns null when writeParcelable was given null, so a disk without
        // activity data comes back without one.
        this.setActivity((Activity) in.readParcelable(Activity.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.getUsedGb());
        dest.writeValue(this.getUsedPerc());
        // Written after both numbers, matching the read order in the constructor.
        dest.writeParcelable(this.getActivity(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android create Disk objects and arrays when unparcelling.
     */
    public static final Creator<Disk> CREATOR = new Creator<Disk>() {
        @Override
        public Disk createFromParcel(Parcel in) {
            return new Disk(in);
        }

        @Override
        public Disk[] newArray(int size) {
            return new Disk[size];
        }
    };
}
