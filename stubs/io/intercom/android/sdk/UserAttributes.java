// Stand-in for Intercom's UserAttributes (see Intercom.java): the name and custom attributes of a user.
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public class UserAttributes {
    public final String name;
    public final Map<String, Object> customAttributes;

    private UserAttributes(Builder builder) {
        name = builder.name;
        customAttributes = builder.customAttributes;
    }

    public static class Builder {
        private String name;
        private final Map<String, Object> customAttributes = new HashMap<>();

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            customAttributes.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
