// Stand-in for the TUTK AV library's client start results.
package com.tutk.IOTC;

/**
 * Has no fields here, unlike the TUTK class, which reports the session's results such as resend
 * and security mode.
 */
public class St_AVClientStartOutConfig {
}
