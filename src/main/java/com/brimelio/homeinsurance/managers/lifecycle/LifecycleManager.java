package com.brimelio.homeinsurance.managers.lifecycle;

import java.util.Calendar;

/**
 * Manager for checking the currently state of application in background or foreground
 */
public class LifecycleManager {

	//  Time range in ms which defines is application was in background for a long time
	private static final long APP_LONG_BACKGROUND_THRESHOLD = 10 * 1000;
	/**
	 * Net count of open activities: each start adds 1 and each stop subtracts 1, so zero or below
	 * means nothing is visible.
	 */
	private int activityOpenCounter = 0;
	/**
	 * Value of the open counter before the latest update, so callers can tell a
	 * background-to-foreground transition apart.
	 */
	private int activityLastCounter = 0;
	/**
	 * Wall-clock millis of the last stop; -1 means no stop has been recorded yet.
	 */
	private long lastOnStopTime = -1;

	/**
	 * Update the current state of application on foreground background change.
	 *
	 * @param newCounter Change of the counter where 1 is foreground and -1 background.
	 */
	public void updateActivityState(int newCounter) {
		// The previous value must be saved before the add, or wasInBackground would read the new
		// state.
		activityLastCounter = activityOpenCounter;
		activityOpenCounter = activityOpenCounter + newCounter;
		updateLastStopTime(newCounter);
	}

	/**
	 * Checks if the application is current in the background.
	 *
	 * @return {@code true} if application is in background. {@code false} otherwise.
	 */
	public boolean isInBackground() {
		// Below 1 rather than equal to 0, so a counter that drifts negative still counts as
		// background.
		return activityOpenCounter < 1;
	}

	/**
	 * Checks if the application was in the background.
	 *
	 * @return {@code true} if application was in background. {@code false} otherwise.
	 */
	public boolean wasInBackground() {
		return activityLastCounter < 1;
	}

	/**
	 * Checks if the application was in the background for a long period of time between defined intervals.
	 *
	 * @return {@code true} if application was in background and this last for a long period. {@code false} otherwise.
	 */
	public boolean wasInBackgroundForLongTime() {
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// The lastOnStopTime > 0 check keeps the initial -1 from counting as a long absence.
		// Example: a stop at 1000 and a check at 12000 gives 11000 > 10000, so true.
		return currentTime - lastOnStopTime > APP_LONG_BACKGROUND_THRESHOLD && lastOnStopTime > 0;
	}

	/**
	 * Save last time the activity went to background.
	 *
	 * @param newCounter 1 for foreground and -1 for background.
	 */
	private void updateLastStopTime(int newCounter) {
		// Only -1 stamps the time; any other delta, including 1, leaves the last stop time
		// unchanged.
		if (newCounter == -1) {
			lastOnStopTime = Calendar.getInstance().getTimeInMillis();
		}
	}
}
