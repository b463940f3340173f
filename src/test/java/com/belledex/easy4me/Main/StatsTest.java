/*
 * Seeds the "Stats" preferences with counters under the keys the app writes,
 * "<calculator>/<counter>" and "MainActivity/<counter>", then starts the Stats screen and reads
 * its three charts back. The main combo chart has one column per calculator holding openings and
 * calculations, plus a line for time on screen. The preview chart repeats those columns, and the
 * global chart shows the MainActivity totals. The second test checks that the time line still gets
 * finite points when there are no counts to scale it against.
 */
package com.belledex.easy4me.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.belledex.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    @Test
    public void chartsShowTheCountersOfEachCalculatorAndTheTotals() {
        // As the app keeps them: calculator 5 opened twice and calculated once in 60 s,
        // calculator 12 opened once for 30 s.
        RuntimeEnvironment.getApplication().getSharedPreferences("Stats", Context.MODE_PRIVATE).edit()
                .putLong("5/3", 2).putLong("5/4", 1).putLong("5/2", 60000)
                .putLong("12/3", 1).putLong("12/2", 30000)
                .putLong("MainActivity/5", 3).putLong("MainActivity/6", 1).commit();

        // The charts are filled while the activity is set up; idling lets any posted work finish
        // before the views are read.
        Stats stats = Robolectric.buildActivity(Stats.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(stats.getString(R.string.Stats),
                ((TextView) stats.findViewById(R.id.indicator_style)).getText().toString());

        ComboLineColumnChartData main = ((ComboLineColumnChartView) stats.findViewById(R.id.statsColumnChart)).getComboLineColumnChartData();
        // Columns are indexed by calculator id, so calculator 5 is column 5 and 12 is column 12;
        // all the other columns exist but have no stored counts.
        assertEquals(244, main.columnData.columns.size());
        assertColumn(main.columnData.columns.get(5), 2, 1);
        assertColumn(main.columnData.columns.get(12), 1, 0);
        // the time line is scaled so that the longest time reaches the highest column
        assertEquals(2f, main.lineData.lines.get(0).points.get(5).y, 0.001f);
        assertEquals(1f, main.lineData.lines.get(0).points.get(12).y, 0.001f);

        assertColumn(((ColumnChartView) stats.findViewById(R.id.previewStatsColumnChart))
                .getColumnChartData().columns.get(5), 2, 1);

        // The single global column takes its two bars from MainActivity/5 and MainActivity/6, and
        // each bar's label joins the counter name with its value.
        Column total = ((ColumnChartView) stats.findViewById(R.id.globalChart)).getColumnChartData().columns.get(0);
        assertColumn(total, 3, 1);
        assertEquals(stats.getString(R.string.Funktionsstarts) + ": 3", total.values.get(0).label);
        assertEquals(stats.getString(R.string.Berechnungen) + ": 1", total.values.get(1).label);
    }

    @Test
    public void timeLineStaysDrawableWithoutOpeningCounters() {
        // only a time is stored: no opening or calculation counts to scale the line against
        RuntimeEnvironment.getApplication().getSharedPreferences("Stats", Context.MODE_PRIVATE).edit()
                .putLong("5/2", 60000).commit();
        Stats stats = Robolectric.buildActivity(Stats.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComboLineColumnChartData main = ((ComboLineColumnChartView) stats.findViewById(R.id.statsColumnChart)).getComboLineColumnChartData();
        // With every count at 0, the longest time still maps to 1 rather than to an unusable
        // scale, and calculator 12, which has no time, stays at 0.
        assertEquals(1f, main.lineData.lines.get(0).points.get(5).y, 0.001f);
        assertEquals(0f, main.lineData.lines.get(0).points.get(12).y, 0f);
    }

    /**
     * Value 0 of a column is the openings bar and value 1 the calculations bar; an exact
     * comparison works because the counters are whole numbers.
     */
    private static void assertColumn(Column column, float openings, float calculations) {
        assertEquals(openings, column.values.get(0).value, 0f);
        assertEquals(calculations, column.values.get(1).value, 0f);
    }
}
