/*
 * Holds three distinct static integer codes, 200, 201 and 202, that other classes read.
 */
package com.brimelio.homeinsurance.constances;

public class Codes {

    public static int CODE_ADD_CONTACT = 200;
    public static int CODE_ADD_USER = 201;

    public static int CODE_OPEN_SETTINGS_WITH_PERMISSION = 202;

}
