// Stand-in for the TUTK IOTC library's master-server regions.
package com.tutk.IOTC;

public class Region {
    public static final int REGION_ALL = 0;
    public static final int REGION_CN = 1;
    public static final int REGION_EU = 2;
    public static final int REGION_US = 3;
}
