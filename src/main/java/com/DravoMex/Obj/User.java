/*
 * A mutable cloud user record. Because the class is Serializable, writing a User also writes its
 * Logo, which must then be Serializable too or the write fails.
 */
package com.DravoMex.Obj;

import java.io.Serializable;

/**
 * A cloud user of a camera. Role "1" marks the owner.
 */
public class User implements Serializable {
    private String username = "";
    private String nickname = "";
    /**
     * The only field without a starting value; it stays null until setLogo runs.
     */
    private Logo logo;
    private String role = "";
    private String deviceMac = "";

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
}
