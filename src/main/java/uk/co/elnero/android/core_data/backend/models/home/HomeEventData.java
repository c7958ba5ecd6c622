/*
 * Builds the JSON body for a camera stream event. Gson serializes the wrapper's single "event"
 * object, which the five-argument constructor fills from a Thing, an optional User and the outcome
 * of the operation. The status, category, text template, metadata keys and UTC timestamp format
 * all come from the constants at the bottom.
 */
package uk.co.elnero.android.core_data.backend.models.home;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public class HomeEventData {

    public HomeEventData(Thing thing, User user,
                         boolean operationSucceeded, String errorCode, String step) {
        this.event = new HomeEvent(thing, user,
                operationSucceeded, errorCode, step);
    }

    @SerializedName("event")
    private HomeEvent event;

    /**
     * Inner non-static class, so each instance belongs to an enclosing HomeEventData; the empty
     * constructor leaves every field null or false.
     */
    public class HomeEvent {

        public HomeEvent() {}

        public HomeEvent(Thing thing, User user,
                         boolean operationSucceeded, String errorCode, String step) {
            status = STATUS;
            // The category is the prefix plus the outcome: a failed operation gives
            // "camera_stream_failed" and a successful one gives "camera_stream_succeeded".
            category = CATEGORY_PREFIX + (operationSucceeded ? SUCCEEDED : FAILED);
            uservisible = USERVISIBLE;
            // With no user, userid stays null and text becomes an empty string.
            if (user != null) {
                userid = user.getId();
            }
            recorded = getISODateForNow();
            metadata = new HashMap<>();
            metadata.put(OS, ANDROID);
            // thing must be non-null, because its id, and with a user its room name and name, are
            // read without a check.
            metadata.put(THING_ID, thing.getId());
            // error_code and step are added only on failure, so success metadata holds just os and
            // thing_id.
            if (!operationSucceeded) {
                metadata.put(ERROR_CODE, errorCode);
                metadata.put(STEP, step);
            }
            if (user != null) {
                // TEXT fills in the user's first name, the user's last name, the thing's room name
                // and the thing's name, in that order.
                text = String.format(TEXT, user.getFirstName(), user.getLastName(),
                        thing.getRoomName(), thing.getName());
            } else {
                text = "";
            }
        }

        /**
         * Formats the current time as year-month-day, then T, then hours:minutes:seconds and a
         * literal Z. The Z is correct only because the formatter's zone is set to UTC first;
         * Locale.US keeps the digits ASCII.
         */
        private String getISODateForNow() {
            DateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(new Date());
        }

        @SerializedName("status")
        private String status;
        @SerializedName("category")
        private String category;
        @SerializedName("user_visible")
        private boolean uservisible;
        @SerializedName("user_id")
        private String userid;
        @SerializedName("text")
        private String text;
        @SerializedName("recorded")
        private String recorded;
        @SerializedName("metadata")
        private HashMap<String, String> metadata;
    }

    private static final String STATUS = "ok";
    private static final String CATEGORY_PREFIX = "camera_stream_";
    private static final String SUCCEEDED = "succeeded";
    private static final String FAILED = "failed";
    private static final boolean USERVISIBLE = false;
    private static final String TEXT = "%s %s opened a stream on %s %s";
    private static final String OS = "os";
    private static final String ANDROID = "Android";
    private static final String THING_ID = "thing_id";
    private static final String ERROR_CODE = "error_code";
    private static final String STEP = "step";
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
}
