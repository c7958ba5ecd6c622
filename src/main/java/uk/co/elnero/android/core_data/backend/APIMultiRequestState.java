/*
 * Pairs each request outcome with an integer code: 200 for no error and 600 to 607 for the error
 * cases; getStringSateCode returns the same code as text, e.g. "602".
 */
package uk.co.elnero.android.core_data.backend;

public enum  APIMultiRequestState {
    API_NO_ERROR(200),
    API_ERROR_UNKNOWN(600),
    API_ERROR_GET_USER(601),
    API_ERROR_GET_HOMES(602),
    API_ERROR_GET_THINGS(603),
    API_ERROR_GET_ROOMS(604),
    API_ERROR_GET_GEO_FENCE(605),
    API_ERROR_ALL_HOMES_DISABLED(606),
    API_ERROR_GET_INCIDENT_RESPONSES(607);

    private final int stateCode;

    APIMultiRequestState(int stateCode)
    {
        this.stateCode = stateCode;
    }
    public int getStateCode()
    {
        return stateCode;
    }
    public String getStringSateCode() {
        return String.valueOf(stateCode);
    }
}
