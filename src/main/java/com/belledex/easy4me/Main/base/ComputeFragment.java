package com.belledex.easy4me.Main.base;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.belledex.one.R;

public class ComputeFragment extends CalculationFragment{

    public ProgressDialog progressDialog;

    /**
     * Empty here. The background work is whatever an override of this method does.
     */
    public void computeResults() {
    }

    /**
     * The dialog is shown on the UI thread and computeResults runs on the background thread.
     * Afterwards resultAdapter is attached to resultList and the dialog is closed.
     */
    public class ComputeTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            // The rows are added off the UI thread, so the list lets go of the adapter until
            // onPostExecute attaches it again.
            resultList.setAdapter(null);
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle(getString(R.string.Berechnet));
            progressDialog.setMessage(getString(R.string.GeduldBitte));
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... param) {
            computeResults();
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            resultList.setAdapter(resultAdapter);
            progressDialog.dismiss();
        }
    }
}
