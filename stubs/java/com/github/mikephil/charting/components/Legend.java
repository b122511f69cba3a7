// Stand-in for MPAndroidChart's Legend (library not served by any registry): when enabled the chart lists each
// data set's colour and label under the plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
