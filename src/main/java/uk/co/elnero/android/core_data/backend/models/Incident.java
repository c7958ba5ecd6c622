/*
 * Represents an incident as received in JSON. It holds category, state and their readable forms,
 * along with the home, handler, triggering thing id and timestamps, all as strings. It is
 * Parcelable but not a Realm object, so it only travels between Android components. writeToParcel
 * and the Parcel constructor share one fixed order of eleven strings, ending with human, and
 * CREATOR builds instances through that constructor.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Incident implements Parcelable{

	@SerializedName("id")
	private String id;

	@SerializedName("category")
	private String category;

	@SerializedName("human_category")
	private String humanCategory;

	@SerializedName("home_id")
	private String homeId;

	@SerializedName("state")
	private String state;

	@SerializedName("human_state")
	private String humanState;

	@SerializedName("handler_id")
	private String handlerId;

	/**
	 * Timestamps are kept as the raw JSON strings; nothing here parses them.
	 */
	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("triggering_thing_id")
	private String triggeringThingId;

	@SerializedName("human")
	private String human;

	/**
	 * Gson can use this no-argument constructor when deserializing; every field starts as null.
	 */
	public Incident(){}

	/**
	 * Fills only id and category; every other field stays null until it is set.
	 */
	public Incident(String id, String category){
		this.id = id;
		this.category = category;
	}

	public Incident(String id, String category, String humanCategory){
		this.id = id;
		this.category = category;
		this.humanCategory = humanCategory;
	}

	/**
	 * Sets only state, leaving id, category and the rest null.
	 */
	public Incident(String state){
		this.state = state;
	}

	public String getId(){
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getCategory(){
		return category;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public String getHumanCategory(){
		return humanCategory;
	}

	public void setHumanCategory(String humanCategory)
	{
		this.humanCategory = humanCategory;
	}

	public String getHomeId(){
		return homeId;
	}

	public void setHomeId(String homeId)
	{
		this.homeId = homeId;
	}

	public String getState(){
		return state;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public String getHumanState(){
		return humanState;
	}

	public void setHumanState(String humanState)
	{
		this.humanState = humanState;
	}

	public String getHandlerId(){
		return handlerId;
	}

	public void setHandlerId(String handlerId)
	{
		this.handlerId = handlerId;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt)
	{
		this.updatedAt = updatedAt;
	}

	public String getTriggeringThingId(){
		return triggeringThingId;
	}

	public void setTriggeringThingId(String triggeringThingId)
	{
		this.triggeringThingId = triggeringThingId;
	}

	/**
	 * Writes the eleven fields in a fixed order, with human last, so a new field must go at the
	 * same position here and in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.category);
		dest.writeString(this.humanCategory);
		dest.writeString(this.homeId);
		dest.writeString(this.state);
		dest.writeString(this.humanState);
		dest.writeString(this.handlerId);
		dest.writeString(this.createdAt);
		dest.writeString(this.updatedAt);
		dest.writeString(this.triggeringThingId);
		dest.writeString(this.human);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Mirrors writeToParcel step for step; reading one field out of order would shift each later
	 * value, so that, for example, state would receive homeId.
	 */
	protected Incident(Parcel in) {
		this.id = in.readString();
		this.category = in.readString();
		this.humanCategory = in.readString();
		this.homeId = in.readString();
		this.state = in.readString();
		this.humanState = in.readString();
		this.handlerId = in.readString();
		this.createdAt = in.readString();
		this.updatedAt = in.readString();
		this.triggeringThingId = in.readString();
		this.human = in.readString();
	}

	public static final Creator<Incident> CREATOR = new Creator<Incident>() {
		@Override
		public Incident createFromParcel(Parcel source) {
			return new Incident(source);
		}

		@Override
		public Incident[] newArray(int size) {
			return new Incident[size];
		}
	};

	public String getHuman() {
		return human;
	}

	public void setHuman(String human) {
		this.human = human;
	}
}
