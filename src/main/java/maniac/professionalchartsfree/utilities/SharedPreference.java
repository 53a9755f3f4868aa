/*
 * Stores app settings and saved charts in one private SharedPreferences file named by PREFS_NAME,
 * reopening that file from the passed Context on each call, so callers need nothing beyond
 * constructing the object. Single values are written with apply, which updates memory at once and
 * writes to disk in the background. Saved charts live as one Gson JSON array under "savedCharts":
 * saveCharts replaces the whole array, getSavedCharts decodes it and filters it by type, and
 * removeSavedChart reads the full list, drops one entry and writes the list back. The settings and
 * editor fields are reassigned by most calls, so no state carries between calls except the stored
 * file.
 */
package maniac.professionalchartsfree.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.models.GraphProperties;

/**
 * SharedPreference class is used to save and get different types of data from SharedPreference
 *
 */
public class SharedPreference {

    private static final String PREFS_NAME = "USER_PREFS";
    /**
     * Holds whichever preferences object the latest call opened; it is not kept in sync between
     * calls.
     */
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;

    public SharedPreference() {
        super();
    }

    // These four methods are used for saving the data in the shared preferences
    public void save(Context context, String Key, String Value) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(Key, Value);
        editor.apply();

    }

    public void save(Context context, String Key, int Value) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putInt(Key, Value);
        editor.apply();
    }

    /**
     * putBoolean takes a primitive, so a null Value is unboxed and throws NullPointerException.
     */
    public void save(Context context, String Key, Boolean Value) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putBoolean(Key, Value);
        editor.apply();
    }

    public void saveBool(Context context, String Key, Boolean Value) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putBoolean(Key, Value);
        editor.apply();
    }

    public Boolean getBool(Context context, String key) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A key that was never saved reads as false, the same as a stored false.
        return settings.getBoolean(key, false);
    }

    // These methods are used for getting the data from the shared preferences
    public String getValue(Context context, String key) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null when the key has never been saved.
        return settings.getString(key, null);
    }


    public int getIntValue(Context context, String key) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key and a stored 0 both read as 0.
        return settings.getInt(key, 0);
    }

    public Boolean getCheckedStatus(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    // These two methods are used to clear/remove data from shared preferences
    public void clearSharedPreference(Context context) {

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.apply();

    }

    public void removeValue(Context context) {

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.remove("key");
        editor.apply();

    }

    /**
     * This method is used to save charts in shared preferences
     * @param context
     * @param charts
     */
    public void saveCharts(Context context, ArrayList<GraphProperties> charts) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        // The whole list is serialized, so this write replaces any earlier saved charts rather
        // than appending to them.
        String jsonSavedCharts = gson.toJson(charts);
        editor.putString("savedCharts", jsonSavedCharts);
        editor.apply();
    }

    /**
     * This method is used to get all saved charts from shared preferences
     * @param context
     * @param selectedChartType
     * @return
     */
    public ArrayList<GraphProperties> getSavedCharts(Context context, String selectedChartType) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonSavedCharts = settings.getString("savedCharts", null);
        Type type = new TypeToken<List<GraphProperties>>() {
        }.getType();

        // With nothing stored yet, jsonSavedCharts is null and Gson returns null, so allCharts may
        // be null.
        ArrayList<GraphProperties> allCharts = gson.fromJson(jsonSavedCharts, type);

        // Asking for the localized "all" type returns the decoded list unfiltered, which may be
        // null.
        if (selectedChartType.equalsIgnoreCase(context.getString(R.string.chart_type_all))) {
            return allCharts;
        } else {
            ArrayList<GraphProperties> charts = new ArrayList<>();
            // Matching is case-insensitive. With stored [Line "a", Bar "b"] and type "bar", the
            // result is [Bar "b"]. A null or empty store is returned as is, not as a new empty
            // list.
            if (allCharts != null && allCharts.size() > 0) {
                for (GraphProperties graphProperties : allCharts) {
                    if (graphProperties.getType().equalsIgnoreCase(selectedChartType)) {
                        charts.add(graphProperties);
                    }
                }
                return charts;
            } else
                return allCharts;
        }
    }

    /**
     * This method is used to remove/delete saved chart from shared preferences
     * @param context
     * @param name
     * @param selectedChartType
     * @return
     */
    public boolean removeSavedChart(Context context, String name, String selectedChartType) {
        // Reads the unfiltered list so the index found below points into the full stored list that
        // gets written back.
        ArrayList<GraphProperties> allCharts = getSavedCharts(context, context.getString(R.string.chart_type_all));
        int selectedIndex = -1;
        // The loop does not stop at a match, so if several entries share the name and type,
        // selectedIndex ends as indexOf of the last one.
        for (GraphProperties properties : allCharts) {
            if (properties.getName().equalsIgnoreCase(name) && properties.getType().equalsIgnoreCase(selectedChartType)) {
                selectedIndex = allCharts.indexOf(properties);
            }
        }
        if (selectedIndex > -1) {
            allCharts.remove(selectedIndex);
            // Writes the shortened list back in full, replacing the stored JSON.
            saveCharts(context, allCharts);
            return true;
        } else
            return false;
    }
}
