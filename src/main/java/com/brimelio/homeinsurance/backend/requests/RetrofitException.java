package com.brimelio.homeinsurance.backend.requests;

/**
 * Unchecked wrapper for failures the network layer marks as authorization or kill switch; the
 * factories never record a URL.
 */
public class RetrofitException extends RuntimeException {

    private final String url;
    private final Kind kind;

    public static RetrofitException authError(Throwable cause) {
        // The message is copied from the cause, so a cause with no message leaves this one without
        // a message as well.
        return new RetrofitException(cause.getMessage(), null, Kind.AUTHORIZATION, cause);
    }

    public static RetrofitException killSwitchError(Throwable cause) {
        return new RetrofitException(cause.getMessage(), null, Kind.KILL_SWITCH, cause);
    }

    /**
     * Package-private, so other packages must use the static factories.
     */
    RetrofitException(String message, String url, Kind kind, Throwable exception) {
        super(message, exception);
        this.url = url;
        this.kind = kind;
    }

    /**
     * The request URL which produced the error.
     */
    public String getUrl() {
        // Null for instances made by authError and killSwitchError.
        return url;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Identifies the event kind which triggered a {@link RetrofitException}.
     */
    public enum Kind {
        /**
         * An authorization error.
         */
        AUTHORIZATION,
        /**
         * A kill switch error.
         */
        KILL_SWITCH
    }
}
