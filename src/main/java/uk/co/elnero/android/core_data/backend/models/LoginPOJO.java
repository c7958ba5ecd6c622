/*
 * Request body with a single field, email, which is sent under the key "email".
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the password reset request.
 */
public class LoginPOJO {

    @SerializedName("email")
    private String email;

    public LoginPOJO(String email) {
        this.email = email;
    }
}
