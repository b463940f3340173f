// Stand-in for the chart library's preview column chart view, written for this project: a column
// chart whose viewport another chart follows.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;

public class PreviewColumnChartView extends ColumnChartView {
    public PreviewColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
