/*
 * Application subclass that holds process-wide static state. It keeps one Utilities instance that
 * activities reach as ProfessionalCharts.utils, two add-on SKU strings and two add-on activation
 * flags with static getters and setters. Both flags start as true. onCreate adds nothing beyond
 * the platform default.
 */
package maniac.professionalchartsfree;

import android.app.Application;

import maniac.professionalchartsfree.utilities.Utilities;

/**
 * Base class to initialise the utils object shared across the activities/fragments
 */


public class ProfessionalCharts extends Application {

    public static Utilities utils = new Utilities();

    public static final String SKU_FEATURES_ADD_ON = "features_add_on";
    public static final String SKU_LOAD_SAVE_ADD_ON = "load_save_add_on";

    /**
     * These are static fields, so any change made through the setters lasts only for the life of
     * the process and is not saved by this class.
     */
    private static boolean featuresAddonActivated = true;
    private static boolean loadSaveAddonActivated = true;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();

    }

    public static boolean isFeaturesAddonActivated() {
        return featuresAddonActivated;
    }

    public static void setFeaturesAddonActivated(boolean featuresAddonActivated) {
        ProfessionalCharts.featuresAddonActivated = featuresAddonActivated;
    }

    public static boolean isLoadSaveAddonActivated() {
        return loadSaveAddonActivated;
    }

    public static void setLoadSaveAddonActivated(boolean loadSaveAddonActivated) {
        ProfessionalCharts.loadSaveAddonActivated = loadSaveAddonActivated;
    }
}
