package com.belledex.easy4me.Main;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belledex.one.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.f.e;
import lecho.lib.hellocharts.f.f;
import lecho.lib.hellocharts.f.h;
import lecho.lib.hellocharts.f.i;
import lecho.lib.hellocharts.f.j;
import lecho.lib.hellocharts.f.l;
import lecho.lib.hellocharts.f.n;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;
import lecho.lib.hellocharts.view.PreviewColumnChartView;

public class Stats extends ToolbarActivity {
    Fragment frag;
	public static class StatsFragment extends Fragment {

        Bundle bundle;
        SharedPreferences prefs;

        List<e> columns = new ArrayList<>();
        List<j> linePoints;
        i lineData;
        f preview;
        n v;

        public StatsFragment() {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.stats, container, false);
            bundle = savedInstanceState;
            // Mode 0 is MODE_PRIVATE. Counters missing from the "Stats" file read as 0 below.
            prefs = getActivity().getSharedPreferences("Stats", 0);

            // Order matters: loadStatsChart fills columns and sets mainChart, and
            // setupPreviewChart reuses both.
            loadStatsChart();
            setupPreviewChart();
            setupGlobalChart();

            return rootView;
        }
        View rootView;

        @SuppressWarnings("UnusedAssignment")
        public void loadStatsChart() {

            mainChart = (ComboLineColumnChartView) rootView.findViewById(R.id.statsColumnChart);

            linePoints = new ArrayList<>();

            long maxInteger = 0;
            long maxExpert = 0;
            long integer = 0;
            long german = 0;
            long expert = 0;

            // Inclusive bound, so keys 0 to 243 give 244 columns. Each index i has keys "i/3",
            // "i/4" and "i/2".
            for(int i = 0; i <=243; ++i) {

                integer = prefs.getLong(Integer.toString(i) + "/" + Integer.toString(3), 0);
                german = prefs.getLong(Integer.toString(i) + "/" + Integer.toString(4), 0);
                expert = prefs.getLong(Integer.toString(i) + "/" + Integer.toString(2), 0);

                if (integer > maxInteger) {
                    maxInteger = integer;
                }
                // The "/4" counts share maxInteger with the "/3" counts, so both column series
                // give one scale for the line.
                if (german > maxInteger) {
                    maxInteger = german;
                }
                if (expert > maxExpert) {
                    maxExpert = expert;
                }

                List<l> values = new ArrayList<>();

                // Each column holds two values in a fixed order: the "/3" count in blue, then the
                // "/4" count in pink.
                values.add((new l(integer, getResources().getColor(R.color.blue400))));
                values.add((new l(german, getResources().getColor(R.color.pink400))));

                columns.add(new e(values).b(true));
            }

            // scales the line series into the value range of the columns (at least 1); with no
            // "/2" time stored the points are all 0 and the factor stays 1
            float factor = maxExpert == 0 ? 1 : (float) maxExpert / (float) Math.max(maxInteger, 1);

            for (int k = 0; k <= 243; ++k) {

                // This reads the same "/2" keys as expert above. Dividing by factor gives value *
                // maxInteger / maxExpert. For example, maxExpert 200 and maxInteger 50 give factor
                // 4, so 120 is drawn at 30.
                linePoints.add(new j(k, prefs.getLong(Integer.toString(k) + "/" + Integer.toString(2), 0) / factor));
            }


            List<h> lines = new ArrayList<>();
            h line = new h(linePoints);
            line.a(getResources().getColor(R.color.teal400)).c(true).b(false).a(false).b(2);
            lines.add(line);

            lineData = new i(lines);

            preview = new f(columns);
            lecho.lib.hellocharts.f.g combineData = new lecho.lib.hellocharts.f.g(preview, lineData);

            mainChart.setComboLineColumnChartData(combineData);

            combineData.a(new lecho.lib.hellocharts.f.b());
            combineData.b(new lecho.lib.hellocharts.f.b().a(true));
            combineData.c(new lecho.lib.hellocharts.f.b());
            combineData.d(new lecho.lib.hellocharts.f.b());

            mainChart.setZoomEnabled(false);
        }

        public void setupPreviewChart() {
            previewChart = (PreviewColumnChartView) rootView.findViewById(R.id.previewStatsColumnChart);

            // This builds a new chart data object over the same columns list, so the preview shows
            // the same 244 columns as the main chart.
            preview = new f(columns);
            previewChart.setColumnChartData(preview);

            preview.a(new lecho.lib.hellocharts.f.b());
            preview.b(new lecho.lib.hellocharts.f.b());
            preview.d(new lecho.lib.hellocharts.f.b());

            previewChart.setViewportChangeListener(new ViewportListener());

            scrollToLatest(false);
        }

        @SuppressWarnings("ConstantConditions")
        public void setupGlobalChart() {
            ColumnChartView sumChart = (ColumnChartView) rootView.findViewById(R.id.globalChart);

            List<e> globalColumns = new ArrayList<>();
            List<l> globalValues = new ArrayList<>();
            //noinspection UnusedAssignment
            l value = null;

            // Whole-app totals are kept outside the per-index keys, and each is 0 until first
            // written.
            long afs = prefs.getLong("MainActivity/5", 0);
            long ch = prefs.getLong("MainActivity/6", 0);

            value = new l(afs, getResources().getColor(R.color.blue400));
            value.a(getString(R.string.Funktionsstarts) + ": " + Long.toString(afs));
            globalValues.add(value);
            value = new l(ch, getResources().getColor(R.color.pink400));
            value.a(getString(R.string.Berechnungen) + ": " + Long.toString(ch));
            globalValues.add(value);

            // Both totals go into one column, labelled with their counts.
            globalColumns.add(new e(globalValues).b(true).a(true));

            f sumData = new f(globalColumns);
            sumChart.setColumnChartData(sumData);

            sumData.a(new lecho.lib.hellocharts.f.b());
            sumData.b(new lecho.lib.hellocharts.f.b());
            sumData.d(new lecho.lib.hellocharts.f.b());

            sumChart.setZoomEnabled(false);
        }

        private void scrollToLatest(boolean animated) {
            v = new n(mainChart.getMaximumViewport());
            // With 244 columns the first argument is 229, 15 less than the column count.
            v.a(columns.size()-15, 0);

            if (animated) {
                previewChart.setCurrentViewportWithAnimation(v);
            } else {
                previewChart.setCurrentViewport(v);
            }
            previewChart.setZoomType(lecho.lib.hellocharts.d.f.HORIZONTAL);
        }

        // keeps the main chart in sync with the viewport selected in the preview chart
        private static class ViewportListener implements lecho.lib.hellocharts.e.g {
            @Override
            public void a(n newViewport) {
                mainChart.setCurrentViewport(newViewport);
            }
        }
	}
		
	/**
	 * Static so that the static ViewportListener can reach the main chart.
	 */
	static ColumnChartView previewChart;
	static ComboLineColumnChartView mainChart;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		frag = new Stats.StatsFragment();
		
		// Saved fragments are restored along with the activity, so the fragment is added only on a
		// fresh start to avoid a second copy.
		if(savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame, frag, "StatsFragment").commit();
            getFragmentManager().executePendingTransactions();
        }
        else {
            getFragmentManager().findFragmentByTag("StatsFragment");
        }
		setToolbarTitle(getString(R.string.Stats));
	}
}
