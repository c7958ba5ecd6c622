/*
 * Groups a hub's usage figures into one Gson-mapped Realm object that can also travel in a Parcel:
 * uptime, start time, CPU, load and memory, plus nested Network_ and Disk objects. The nested
 * objects are written with writeParcelable and rebuilt through their own class loaders, so each
 * nested type must itself be Parcelable. Serialization is positional, so the Parcel constructor
 * and writeToParcel must list the seven fields in the same order.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Usage extends RealmObject implements Parcelable {

    @SerializedName("up_time")
    @Expose
    private Integer upTime;
    /**
     * Kept as the raw JSON string, and nothing here parses it into a date.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("cpu_used")
    @Expose
    private Double cpuUsed;
    /**
     * This is a nested Realm object, so Realm stores it as a link to a separate Network_ object
     * rather than inline.
     */
    @SerializedName("network")
    @Expose
    private Network_ network;
    @SerializedName("load_average")
    @Expose
    private Double loadAverage;
    @SerializedName("memory_usage")
    @Expose
    private Integer memoryUsage;
    @SerializedName("disk")
    @Expose
    private Disk disk;

    public Integer getUpTime() {
        return upTime;
    }

    public void setUpTime(Integer upTime) {
        this.upTime = upTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Double getCpuUsed() {
        return cpuUsed;
    }

    public void setCpuUsed(Double cpuUsed) {
        this.cpuUsed = cpuUsed;
    }

    public Network_ getNetwork() {
        return network;
    }

    public void setNetwork(Network_ network) {
        this.network = network;
    }

    public Double getLoadAverage() {
        return loadAverage;
    }

    public void setLoadAverage(Double loadAverage) {
        this.loadAverage = loadAverage;
    }

    public Integer getMemoryUsage() {
        return memoryUsage;
    }

    public void setMemoryUsage(Integer memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public Disk getDisk() {
        return disk;
    }

    public void setDisk(Disk disk) {
        this.disk = disk;
    }

    /**
     * Realm needs this public no-argument constructor, and Gson also uses it when building
     * instances from JSON.
     */
    public Usage() {
    }

    /**
     * Mirrors writeToParcel field by field: upTime, startTime, cpuUsed, network, loadAverage,
     * memoryUsage, disk. startTime pairs readString with writeString, while the boxed numbers use
     * readValue so nulls survive the round trip.
     */
    protected Usage(Parcel in) {
        upTime = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = in.readString();
        cpuUsed = (Double) in.readValue(Double.class.getClassLoader());
        network = in.readParcelable(Network_.class.getClassLoader());
        loadAverage = (Double) in.readValue(Double.class.getClassLoader());
        memoryUsage = (Integer) in.readValue(Integer.class.getClassLoader());
        disk = in.readParcelable(Disk.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(upTime);
        dest.writeString(startTime);
        dest.writeValue(cpuUsed);
        dest.writeParcelable(network, flags);
        dest.writeValue(loadAverage);
        dest.writeValue(memoryUsage);
        dest.writeParcelable(disk, flags);
    }

    public static final Parcelable.Creator<Usage> CREATOR = new Parcelable.Creator<Usage>() {
        @Override
        public Usage createFromParcel(Parcel in) {
            return new Usage(in);
        }

        @Override
        public Usage[] newArray(int size) {
            return new Usage[size];
        }
    };
}
