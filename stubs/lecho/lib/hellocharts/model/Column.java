// Stand-in for the chart library's column class, written for this project: holds the column's
// values and its label option: labels on every value or only on a selected one, not both.
package lecho.lib.hellocharts.model;

import java.util.List;

public class Column {
    public final List<SubcolumnValue> values;
    public boolean hasLabels, hasLabelsOnlyForSelected;

    public Column(List<SubcolumnValue> values) {
        this.values = values;
    }

    public Column setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        if (hasLabels) {
            this.hasLabelsOnlyForSelected = false;
        }
        return this;
    }

    public Column setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
        if (hasLabelsOnlyForSelected) {
            this.hasLabels = false;
        }
        return this;
    }
}
