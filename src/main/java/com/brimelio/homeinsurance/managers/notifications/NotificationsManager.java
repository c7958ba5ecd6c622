package com.brimelio.homeinsurance.managers.notifications;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;

import tv.danmaku.ijk.media.exo.R;

import uk.co.elnero.android.core_data.backend.models.NotificationActionData;
import uk.co.elnero.android.core_data.backend.models.NotificationCategory;
import uk.co.elnero.android.core_data.backend.models.NotificationData;
import uk.co.elnero.android.core_data.backend.models.NotificationParams;

/**
 * Manager which composes notification object from the main notification data received from Cloud.
 */
public class NotificationsManager {

	/**
	 * Always non-null after construction; fields stay unset when the category preparer finds
	 * nothing usable.
	 */
	private NotificationData notificationData;
	private Map<String, String> data;
	private String title;
	private String message;
	private Context context;

	/**
	 * Default Constructor.
	 *
	 * @param context Application context.
	 * @param title   Title of notification.
	 * @param message Notification message.
	 * @param data    Notification data.
	 */
	public NotificationsManager(Context context, String title, String message, Map<String, String> data) {
		this.notificationData = new NotificationData();
		this.context = context;
		this.title = title;
		this.message = message;
		this.data = data;

		// Runs inside the constructor, so getData and isDataValid reflect the payload as soon as
		// the object exists.
		prepareData();
	}

	/**
	 * Return notification data.
	 *
	 * @return {@link NotificationData}
	 */
	public NotificationData getData() {
		return notificationData;
	}

	/**
	 * Check if notification data is valid and should be showed.
	 **/
	public boolean isDataValid() {
		// A notification with no message, or an empty one, counts as invalid even if the title and
		// ids were set.
		return notificationData != null && notificationData.getMessage() != null && !notificationData.getMessage().isEmpty();
	}

	/**
	 * Instantiate a notification category according to the "category" value of the data.
	 *
	 * @return {@link NotificationCategory}
	 */
	public NotificationCategory getIncidentCategory() {

		// A null map skips straight to the message-based fallback below.
		if (data != null) {

			//eg: "category" : "IncidentsNotificationsCategory"
			String category = data.get("category");

			if (category == null) {

				// A map without a "category" key is Other, even when a message is present.
				return NotificationCategory.Other;

			} else if (category.equalsIgnoreCase("IncidentsNotificationsCategory")) {

				return NotificationCategory.Incident;

			} else if (category.equalsIgnoreCase("DeadDeviceNotificationsCategory")) {

				return NotificationCategory.DeadDevice;

			} else if (category.equalsIgnoreCase("EventNotificationsCategory")) {

				return NotificationCategory.MotionEvent;

			} else if (category.equalsIgnoreCase("GeneralDeviceEventNotificationsCategory")) {

				return NotificationCategory.GeneralEvent;

			} else if (category.equalsIgnoreCase("GeofencingNotificationsCategory")) {

				return NotificationCategory.GEO_FENCE;

			} else if (category.equalsIgnoreCase("SmartCamEventNotificationsCategory")) {

				return NotificationCategory.SMART_CAM;

			} else if (category.equalsIgnoreCase("LeakbotEventNotificationsCategory")) {

				return NotificationCategory.LEAKBOT;
			}
		}

		// Reached when data is null or the category is unrecognised. A non-empty message gives
		// Default, which uses the title and message arguments instead of the map.
		return message != null && message.length() > 0 ? NotificationCategory.Default : NotificationCategory.Other;
	}

	/**
	 * Begin the collecting info for the notification.
	 */
	private void prepareData() {

		//  Instantiate the type
		prepareNotificationData();

	}

	/**
	 * Instantiate the type according to the category.
	 **/
	private void prepareNotificationData() {

		//  Generate a the type
		NotificationCategory category = getIncidentCategory();
		// The category is stored before any preparer runs, so it is set even when a preparer
		// leaves the other fields empty.
		this.notificationData.setCategory(category);

		//  Check instance from incident category
		switch (category) {
			// Default never reads the data map; this matters because data may be null on this
			// path.
			case Default:

				prepareDefaultNotificationData();
				break;

			case Incident:

				prepareCategoryGeneralData();
				break;

			case DeadDevice:

				prepareCategoryGeneralData();
				break;

			case MotionEvent:

				prepareCategoryGeneralData();
				break;

			case GeneralEvent:

				prepareCategoryGeneralData();
				break;

			// Geofence carries no categoryData, so it only takes the title and message from the
			// map.
			case GEO_FENCE:

				prepareOtherNotificationData();
				break;

			case SMART_CAM:

				prepareCategoryGeneralData();
				break;

			case LEAKBOT:

				prepareCategoryGeneralData();
				break;

			// Other lands here and reads the map directly; data is non-null on this path only
			// because a "category" key was found.
			default:

				prepareSimpleData();
				break;
		}
	}

	/**
	 * Prepare default notification data.
	 */
	private void prepareDefaultNotificationData() {

		//  Set title
		this.notificationData.setTitle(title == null ? context.getString(R.string.app_name) : title);

		//  Set message
		if (message != null && message.length() > 0) {
			this.notificationData.setMessage(message);
		}
	}

	/**
	 * Prepare other notification data e.g. Geofence.
	 */
	private void prepareOtherNotificationData() {

		// Without a "default" entry nothing is set, so isDataValid returns false.
		if (data.get("default") != null) {

			//  Set title
			String notificationTitle = data.get("title") != null ? data.get("title") : context.getString(R.string.app_name);
			this.notificationData.setTitle(notificationTitle);

			//  Set message
			this.notificationData.setMessage(data.get("default"));
		}
	}

	/**
	 * Prepare notification data from the "categoryData" payload, which carries the home and item ids.
	 */
	private void prepareCategoryGeneralData() {

		// Exceptions from parsing or from the map are all swallowed, leaving a notification with
		// no message, which isDataValid then rejects.
		try {

			if (data.get("categoryData") != null) {

				NotificationParams notificationParams = new Gson().fromJson(data.get("categoryData"), NotificationParams.class);

				// Both ids are required; if either is missing, title and message are not set
				// either.
				if (notificationParams.getHomeId() != null && notificationParams.getId() != null) {

					notificationData.setHomeId(notificationParams.getHomeId());
					notificationData.setId(notificationParams.getId());

					//  Set title
					String notificationTitle = data.get("title") != null ? data.get("title") : context.getString(R.string.app_name);
					notificationData.setTitle(notificationTitle);

					//  Set message
					notificationData.setMessage(data.get("default"));

					//  Set default action for Incident Category
					addActionByCategory();
				}
			}

		} catch (Exception ex) {
		}
	}

	/**
	 * Prepare title and message without additional information.
	 */
	private void prepareSimpleData() {

		//  Set title
		String notificationTitle = data.get("title") != null ? data.get("title") : context.getString(R.string.app_name);
		this.notificationData.setTitle(notificationTitle);

		//  Set message
		this.notificationData.setMessage(data.get("default"));
	}

	/**
	 * Add default action for incidents.
	 */
	private void addActionByCategory() {
		// The category is computed again from the data map; only Incident gets the dismiss action.
		if (getIncidentCategory() == NotificationCategory.Incident) {
			notificationData.setActions(new NotificationActionData[]{
					new NotificationActionData("dismiss", context.getString(uk.co.elnero.retail.android.R.string.notification_incident_action_dismiss))
			});
		}
	}
}
