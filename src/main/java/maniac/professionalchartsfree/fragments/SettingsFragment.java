/*
 * Builds the settings screen from the fragment_settings layout and keeps one configuration object
 * for each chart section of it, each made in defaults mode by passing true as the last constructor
 * argument. Each time the fragment pauses, every configuration object goes to SaveDefaults along
 * with one shared SharedPreference, and a success toast follows. A separate backup section starts
 * collapsed, and tapping it calls LayoutChanges.changeHeight. onCreateView must store the context
 * before initializeViews runs, because the configuration constructors and the collapse call both
 * receive it.
 */
package maniac.professionalchartsfree.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import maniac.professionalchartsfree.R;
import maniac.professionalchartsfree.models.BarConfigurations;
import maniac.professionalchartsfree.models.BubbleConfigurations;
import maniac.professionalchartsfree.models.CandleConfigurations;
import maniac.professionalchartsfree.models.GeneralConfigurations;
import maniac.professionalchartsfree.models.LineConfigurations;
import maniac.professionalchartsfree.models.LowerLimitLineConfigurations;
import maniac.professionalchartsfree.models.PieConfigurations;
import maniac.professionalchartsfree.models.RadarConfigurations;
import maniac.professionalchartsfree.models.ScatterConfigurations;
import maniac.professionalchartsfree.models.UpperLimitLineConfigurations;
import maniac.professionalchartsfree.utilities.LayoutChanges;
import maniac.professionalchartsfree.utilities.SaveDefaults;
import maniac.professionalchartsfree.utilities.SharedPreference;

public class SettingsFragment extends Fragment {

    /**
     * Each configuration object wraps one section of the inflated view. They are created in
     * initializeViews and read again in saveDefaults, so they stay null until onCreateView has
     * run.
     */
    private GeneralConfigurations generalConfigurations;
    private LowerLimitLineConfigurations lowerLimitLineConfigurations;
    private UpperLimitLineConfigurations upperLimitLineConfigurations;
    private BarConfigurations barConfigurations;
    private BubbleConfigurations bubbleConfigurations;
    private CandleConfigurations candleConfigurations;
    private LineConfigurations lineConfigurations;
    private PieConfigurations pieConfigurations;
    private RadarConfigurations radarConfigurations;
    private ScatterConfigurations scatterConfigurations;

    private Button btnSaveDefaults;
    /**
     * A single instance is reused for all ten save calls in saveDefaults, so every section's
     * defaults go through the same helper object.
     */
    private SharedPreference sharedPreference = new SharedPreference();

    private ConstraintLayout clBackup;
    private ImageView ivClBackup;
    /**
     * Captured once in onCreateView and reused later by saveDefaults from onPause.
     */
    private Context context;

    public SettingsFragment() {
    }

    /**
     * Returns a bare instance with no arguments bundle, since the fragment reads no arguments.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Assigned before initializeViews because every configuration constructor and the collapse
        // call take this context.
        this.context = getContext();

        initializeViews(view);
        // Must follow initializeViews, which is where clBackup is found. Attaching the listener
        // before that would dereference null.
        initializeClickListeners();
        return view;
    }

    /**
     * Saving on pause persists the defaults whenever the screen leaves the foreground, so the user
     * has no explicit save step. The toast in saveDefaults therefore appears on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        saveDefaults();
    }

    /**
     * Passes each configuration object with the shared SharedPreference to its matching
     * SaveDefaults method, one call per chart section. The toast is shown only after all ten calls
     * return, so an exception in any of them skips it.
     */
    private void saveDefaults() {
        SaveDefaults.saveGeneralDefaults(context, generalConfigurations, sharedPreference);
        SaveDefaults.saveLowerLimitLineDefaults(context, lowerLimitLineConfigurations, sharedPreference);
        SaveDefaults.saveUpperLimitLineDefaults(context, upperLimitLineConfigurations, sharedPreference);
        SaveDefaults.saveLineDefaults(context, lineConfigurations, sharedPreference);
        SaveDefaults.saveBarDefaults(context, barConfigurations, sharedPreference);
        SaveDefaults.savePieDefaults(context, pieConfigurations, sharedPreference);
        SaveDefaults.saveBubbleDefaults(context, bubbleConfigurations, sharedPreference);
        SaveDefaults.saveScatterDefaults(context, scatterConfigurations, sharedPreference);
        SaveDefaults.saveRadarDefaults(context, radarConfigurations, sharedPreference);
        SaveDefaults.saveCandleDefaults(context, candleConfigurations, sharedPreference);

        Toasty.success(context, R.string.defaults_saved, Toast.LENGTH_SHORT, true).show();
    }

    private void initializeClickListeners() {
        // On each tap, the backup container and its indicator image go to
        // LayoutChanges.changeHeight, which sets the section's height from its current state.
        clBackup.setOnClickListener(v -> {
            LayoutChanges.changeHeight(getContext(), clBackup, ivClBackup);
        });
    }

    private void initializeViews(View view) {
        // The trailing true puts each object in defaults mode. For BarConfigurations this hides
        // the per-chart inputs and collapses the section, leaving only its checkboxes.
        generalConfigurations = new GeneralConfigurations(getActivity(), context, view, true);
        lowerLimitLineConfigurations = new LowerLimitLineConfigurations(getActivity(), context, view, true);
        upperLimitLineConfigurations = new UpperLimitLineConfigurations(getActivity(), context, view, true);
        // Bar and line sections also take a root id and a title. BarConfigurations searches for
        // its widgets only under that id and shows the title in its title_tag view.
        barConfigurations = new BarConfigurations(getActivity(), context, view, R.id.bars_configurations, getString(R.string.bar_config), true);
        bubbleConfigurations = new BubbleConfigurations(getActivity(), context, view, true);
        candleConfigurations = new CandleConfigurations(getActivity(), context, view, true);
        lineConfigurations = new LineConfigurations(getActivity(), context, view, R.id.line_configurations, getString(R.string.line_config), true);
        pieConfigurations = new PieConfigurations(getActivity(), context, view, true);
        radarConfigurations = new RadarConfigurations(getActivity(), context, view, true);
        scatterConfigurations = new ScatterConfigurations(getActivity(), context, view, true);

        //Backup layout change
        clBackup = view.findViewById(R.id.cl_backup);
        ivClBackup = clBackup.findViewById(R.id.iv_cl_backup);
        // Starts the backup section collapsed. The user expands it through the click listener set
        // in initializeClickListeners.
        LayoutChanges.collapse(context, clBackup, 145, ivClBackup);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws NullPointerException if the fragment is not attached to an
        // activity when its view is created.
        Objects.requireNonNull(getActivity()).setTitle("Settings");
    }

}
