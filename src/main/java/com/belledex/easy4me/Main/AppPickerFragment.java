/*
 * Shows a grid of every launcher app on the device and records the one the user taps as the target
 * of a named shortcut action. onCreateView inflates the layout and starts AppLoadTask. Its
 * onPreExecute shows a progress dialog, and loadApps then fills and sorts the shared apps list off
 * the UI thread. finishLoading attaches the adapter and the click listener and closes the dialog.
 * A tap writes the chosen package name into the "Shortcuts" preferences under the "Action"
 * argument and closes the activity.
 */
package com.belledex.easy4me.Main;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belledex.easy4me.Main.applist.AppAdapter;
import com.belledex.easy4me.Main.applist.AppInfo;
import com.belledex.one.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppPickerFragment extends Fragment {
    public GridView gridView;
    public PackageManager packageManager;
    public AppAdapter adapter;
    /**
     * Filled by loadApps on the background thread and later indexed by grid position in the click
     * listener, so its order must stay the sorted order the adapter shows.
     */
    public List<AppInfo> apps = new ArrayList<AppInfo>();
    public String actionName;
    ProgressDialog progressDialog;
    View mainView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                  ViewGroup viewGroup, Bundle savedInstanceState) {
        mainView = layoutInflater
                .inflate(R.layout.mainfragment, viewGroup, false);
        // Passing a String[] makes that array the varargs array itself, which is why
        // doInBackground can cast its Object[] parameter to String[].
        new AppLoadTask().execute(new String[]{""});
        return mainView;
    }

    private void initItemClickListener() {

        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
                // The key is the action name from the fragment arguments and the value is the
                // tapped app's package. commit() writes synchronously, so the value is stored
                // before finish() closes the activity.
                getActivity().getSharedPreferences("Shortcuts", Context.MODE_PRIVATE).edit()
                        .putString(actionName, apps.get(position).packageName).commit();
                getActivity().finish();
            }
        };
        gridView.setOnItemClickListener(itemClickListener);
    }


    /**
     * Runs on the background thread through loadInBackground. It needs mainView from onCreateView
     * and an "Action" string in the fragment arguments.
     */
    public void loadApps() {
        actionName = getArguments().getString("Action");
        gridView = (GridView) mainView.findViewById(R.id.GridViewMenu);
        adapter = new AppAdapter(getActivity(), 0, apps);
        adapter.clear();
        packageManager = getActivity().getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN, null);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // Each resolved launcher activity becomes its own AppInfo, so an app with two launcher
        // activities shows up twice.
        List<ResolveInfo> launchables = packageManager.queryIntentActivities(main, 0);
        for (ResolveInfo app : launchables)
            apps.add(new AppInfo(app.loadLabel(packageManager).toString(),
                    app.activityInfo.packageName, app.activityInfo.loadIcon(packageManager), false));
        // Sorting uses AppInfo's natural ordering. It happens before the adapter is attached, so
        // the grid positions and the list indexes agree.
        Collections.sort(apps);
    }

    public class AppLoadTask extends AsyncTask {


        /**
         * Called on the UI thread from onPostExecute. The adapter and listener are set only now,
         * once the list is complete, and the dialog opened in onPreExecute is dismissed.
         */
        protected void finishLoading(String result) {
            gridView.setAdapter(adapter);
            initItemClickListener();
            progressDialog.dismiss();
        }

        protected String loadInBackground(String... params) {
            loadApps();
            return null;
        }

        protected void updateProgress(Void... progress) {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadInBackground((String[]) params);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(getActivity(), getString(R.string.AppsWerdenGeladen), getString(R.string.GeduldBitte));
        }

        @Override
        protected void onProgressUpdate(Object[] progress) {
            updateProgress((Void[]) progress);
        }

        @Override
        protected void onPostExecute(Object result) {
            finishLoading((String) result);
        }

    }
}
