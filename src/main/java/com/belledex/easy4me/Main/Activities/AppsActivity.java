/*
 * Shows an AppPickerFragment in the toolbar activity's content frame, hands the launching intent's
 * extras to it as arguments, and sets the toolbar title. The fragment is created only on first
 * launch; after a recreation the fragment manager restores the existing one under the
 * "AppsFragment" tag.
 */
package com.belledex.easy4me.Main.Activities;

import android.os.Bundle;

import com.belledex.easy4me.Main.AppPickerFragment;
import com.belledex.easy4me.Main.ToolbarActivity;
import com.belledex.one.R;

public class AppsActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        if (savedInstanceState == null) {
            //Erstellen des ersten Fragments
            AppPickerFragment newFragment = new AppPickerFragment();
            newFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.content_frame, newFragment, "AppsFragment").commit();
            // Runs the replace right away, so the fragment is attached before onCreate goes on to
            // set the title.
            getFragmentManager().executePendingTransactions();
        } else {
            //Gespeichertes Fragment suchen
            getFragmentManager().findFragmentByTag("AppsFragment");
        }

        setToolbarTitle(getString(R.string.AppAuswaehlen));

    }
}
