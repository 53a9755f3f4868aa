/*
 * Inflates the about layout as the fragment's view and, once that view exists, sets the host
 * activity's title to "About". newInstance is a plain constructor call with no argument bundle.
 */
package maniac.professionalchartsfree.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import maniac.professionalchartsfree.R;

/**
 * About screen, opened from the toolbar menu.
 */
public class AboutFragment extends Fragment {

    public AboutFragment() {
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws if the fragment has no activity. onViewCreated runs while the
        // fragment is attached, so the title is set again each time the view is rebuilt.
        Objects.requireNonNull(getActivity()).setTitle("About");
    }
}
