package uk.co.elnero.android.core_data;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used to activate or deactivate some features of the app.
 */
public class FeaturesFlags {

    /**
     * A null list leaves the empty default list in place.
     */
    public FeaturesFlags(List<String> activeFeatures) {
        setActiveFeatures(activeFeatures);
    }

    public List<String> activeFeatures = new ArrayList<>();

    /**
     * Null is ignored, so activeFeatures is never null. A non-null list is stored without copying.
     */
    public void setActiveFeatures(List<String> activeFeatures) {
        if (activeFeatures != null) {
            this.activeFeatures = activeFeatures;
        }
    }

    /**
     * Check if a feature is active in the feature list
     * @param wantedFeature to check
     * @param activeFeatures list of features to browse looking for wanted ones
     * @return if the feature wanted is active
     */
    public boolean isFeatureEnable(String wantedFeature, List<String> activeFeatures) {
        if (activeFeatures != null) {
            for (String activeFeature : activeFeatures) {
                if (activeFeature.equalsIgnoreCase(wantedFeature)) {
                    return true;
                }
            }
        }
        return false;
    }
}
