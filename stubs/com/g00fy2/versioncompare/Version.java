// Stand-in for com.g00fy2:versioncompare (not on Maven Central under this group): the same
// library is served as io.github.g00fy2:versioncompare, to which this delegates.
package com.g00fy2.versioncompare;

public class Version {

    private final io.github.g00fy2.versioncompare.Version version;

    public Version(String versionString) {
        version = new io.github.g00fy2.versioncompare.Version(versionString);
    }

    public boolean isHigherThan(String otherVersion) {
        return version.isHigherThan(otherVersion);
    }

    public boolean isEqual(String otherVersion) {
        return version.isEqual(otherVersion);
    }
}
