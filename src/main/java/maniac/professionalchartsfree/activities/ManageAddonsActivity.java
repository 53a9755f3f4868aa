/*
 * Shows the add-on management layout and holds no logic of its own. MainActivity's drawer starts
 * it as a separate activity.
 */
package maniac.professionalchartsfree.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import maniac.professionalchartsfree.R;

public class ManageAddonsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_addons);
    }
}
