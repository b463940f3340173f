/*
 * Reads per-index counters from the "Stats" SharedPreferences and draws them in three hellocharts
 * views: a combined column-and-line chart over indices 0 to 243, a preview column chart that
 * drives which part of the main chart is visible, and a single-column chart of two totals. The
 * activity puts StatsFragment into content_frame, and onCreateView runs loadStatsChart,
 * setupPreviewChart and setupGlobalChart in that order. The order matters because loadStatsChart
 * fills the shared columns list and assigns the static mainChart, and setupPreviewChart and
 * scrollToLatest both read them.
 */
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

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;
import lecho.lib.hellocharts.view.PreviewColumnChartView;

/**
 * Activity with a toolbar whose only content is StatsFragment.
 */
public class Stats extends ToolbarActivity {
    Fragment frag;
	public static class StatsFragment extends Fragment {

        Bundle bundle;
        SharedPreferences prefs;

        /**
         * Holds one Column per index and is shared by the main and preview charts; each
         * loadStatsChart call appends 244 more entries, because the list is never cleared.
         */
        List<Column> columns = new ArrayList<>();
        List<PointValue> linePoints;
        LineChartData lineData;
        ColumnChartData preview;
        Viewport viewport;

        public StatsFragment() {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.stats, container, false);
            bundle = savedInstanceState;
            // Mode 0 is Context.MODE_PRIVATE, and all keys read here have the form
            // "<index>/<field>".
            prefs = getActivity().getSharedPreferences("Stats", 0);

            loadStatsChart();
            setupPreviewChart();
            setupGlobalChart();

            return rootView;
        }
        /**
         * Assigned in onCreateView before any setup method runs, since each of them looks up its
         * chart view in it.
         */
        View rootView;

        @SuppressWarnings("UnusedAssignment")
        public void loadStatsChart() {

            mainChart = (ComboLineColumnChartView) rootView.findViewById(R.id.statsColumnChart);

            linePoints = new ArrayList<>();

            long maxCount = 0;
            long maxTime = 0;
            long openings = 0;
            long calculations = 0;
            long time = 0;

            // The inclusive bound gives 244 indices; for each, "/3" holds openings, "/4"
            // calculations and "/2" time, and a missing key reads as 0.
            for(int i = 0; i <=243; ++i) {

                openings = prefs.getLong(Integer.toString(i) + "/" + Integer.toString(3), 0);
                calculations = prefs.getLong(Integer.toString(i) + "/" + Integer.toString(4), 0);
                time = prefs.getLong(Integer.toString(i) + "/" + Integer.toString(2), 0);

                if (openings > maxCount) {
                    maxCount = openings;
                }
                // The "/4" counts share maxCount with the "/3" counts, so both column series
                // give one scale for the line.
                if (calculations > maxCount) {
                    maxCount = calculations;
                }
                if (time > maxTime) {
                    maxTime = time;
                }

                List<SubcolumnValue> values = new ArrayList<>();

                values.add((new SubcolumnValue(openings, getResources().getColor(R.color.blue400))));
                values.add((new SubcolumnValue(calculations, getResources().getColor(R.color.pink400))));

                // Blue subcolumn is openings and pink is calculations; their labels appear only
                // when the column is selected.
                columns.add(new Column(values).setHasLabelsOnlyForSelected(true));
            }

            // scales the line series into the value range of the columns (at least 1); with no
            // "/2" time stored the points are all 0 and the factor stays 1
            float factor = maxTime == 0 ? 1 : (float) maxTime / (float) Math.max(maxCount, 1);

            for (int k = 0; k <= 243; ++k) {

                // This reads the same "/2" keys as time above. Dividing by factor gives value *
                // maxCount / maxTime. For example, maxTime 200 and maxCount 50 give factor
                // 4, so 120 is drawn at 30.
                linePoints.add(new PointValue(k, prefs.getLong(Integer.toString(k) + "/" + Integer.toString(2), 0) / factor));
            }


            List<Line> lines = new ArrayList<>();
            Line line = new Line(linePoints);
            // Smoothed line with no point markers or labels, so only the scaled time trend is
            // drawn over the columns.
            line.setColor(getResources().getColor(R.color.teal400)).setCubic(true).setHasLabels(false).setHasPoints(false).setStrokeWidth(2);
            lines.add(line);

            lineData = new LineChartData(lines);

            preview = new ColumnChartData(columns);
            ComboLineColumnChartData combineData = new ComboLineColumnChartData(preview, lineData);

            mainChart.setComboLineColumnChartData(combineData);

            combineData.setAxisXBottom(new Axis());
            combineData.setAxisYLeft(new Axis().setHasLines(true));
            combineData.setAxisXTop(new Axis());
            combineData.setAxisYRight(new Axis());

            // The user cannot zoom the main chart directly; its visible window follows the preview
            // chart through ViewportListener.
            mainChart.setZoomEnabled(false);
        }

        public void setupPreviewChart() {
            previewChart = (PreviewColumnChartView) rootView.findViewById(R.id.previewStatsColumnChart);

            // A new ColumnChartData is built over the same columns list, so the preview shows the
            // same Column objects as the main chart.
            preview = new ColumnChartData(columns);
            previewChart.setColumnChartData(preview);

            preview.setAxisXBottom(new Axis());
            preview.setAxisYLeft(new Axis());
            preview.setAxisYRight(new Axis());

            previewChart.setViewportChangeListener(new ViewportListener());

            // Jumps without animation, because the chart is being set up before the user sees it.
            scrollToLatest(false);
        }

        @SuppressWarnings("ConstantConditions")
        public void setupGlobalChart() {
            ColumnChartView sumChart = (ColumnChartView) rootView.findViewById(R.id.globalChart);

            List<Column> globalColumns = new ArrayList<>();
            List<SubcolumnValue> globalValues = new ArrayList<>();
            //noinspection UnusedAssignment
            SubcolumnValue value = null;

            // Totals come from two fixed keys in the same "Stats" preferences and read as 0 when
            // absent.
            long totalOpenings = prefs.getLong("MainActivity/5", 0);
            long totalCalculations = prefs.getLong("MainActivity/6", 0);

            value = new SubcolumnValue(totalOpenings, getResources().getColor(R.color.blue400));
            // The label joins the localized name and the count, for example a count of 42 becomes
            // "<name>: 42".
            value.setLabel(getString(R.string.Funktionsstarts) + ": " + Long.toString(totalOpenings));
            globalValues.add(value);
            value = new SubcolumnValue(totalCalculations, getResources().getColor(R.color.pink400));
            value.setLabel(getString(R.string.Berechnungen) + ": " + Long.toString(totalCalculations));
            globalValues.add(value);

            // One column holding both totals as two subcolumns; labels are switched on but shown
            // only for the selected column.
            globalColumns.add(new Column(globalValues).setHasLabelsOnlyForSelected(true).setHasLabels(true));

            ColumnChartData sumData = new ColumnChartData(globalColumns);
            sumChart.setColumnChartData(sumData);

            sumData.setAxisXBottom(new Axis());
            sumData.setAxisYLeft(new Axis());
            sumData.setAxisYRight(new Axis());

            sumChart.setZoomEnabled(false);
        }

        /**
         * Copies the main chart's full viewport and moves its left edge to columns.size() - 15,
         * keeping its width; after one loadStatsChart call that is 244 - 15 = 229, which shows the
         * last 15 indices.
         */
        private void scrollToLatest(boolean animated) {
            viewport = new Viewport(mainChart.getMaximumViewport());
            viewport.offsetTo(columns.size()-15, 0);

            if (animated) {
                previewChart.setCurrentViewportWithAnimation(viewport);
            } else {
                previewChart.setCurrentViewport(viewport);
            }
            // Zoom on the preview is horizontal only, so the user changes the range of indices but
            // not the value scale.
            previewChart.setZoomType(ZoomType.HORIZONTAL);
        }

        // keeps the main chart in sync with the viewport selected in the preview chart
        private static class ViewportListener implements ViewportChangeListener {
            @Override
            public void onViewportChanged(Viewport newViewport) {
                mainChart.setCurrentViewport(newViewport);
            }
        }
	}
		
	/**
	 * Static chart views are shared by every fragment instance and by ViewportListener, which has
	 * no reference to its fragment; they are set in the fragment's setup methods.
	 */
	static ColumnChartView previewChart;
	static ComboLineColumnChartView mainChart;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A fresh fragment is created on every onCreate, but it is added only when there is no
		// saved state.
		frag = new Stats.StatsFragment();
		
		if(savedInstanceState == null) {
            // Replaces whatever is in content_frame under the tag "StatsFragment" and runs the
            // transaction right away instead of waiting for the next pass of the main thread.
            getFragmentManager().beginTransaction().replace(R.id.content_frame, frag, "StatsFragment").commit();
            getFragmentManager().executePendingTransactions();
        }
        else {
            // On re-creation the fragment manager restores the saved fragment under its tag, so no
            // new transaction is committed.
            getFragmentManager().findFragmentByTag("StatsFragment");
        }
		setToolbarTitle(getString(R.string.Stats));
	}
}
