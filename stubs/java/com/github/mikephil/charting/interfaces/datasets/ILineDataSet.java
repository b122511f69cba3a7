// Stand-in for MPAndroidChart's ILineDataSet (library not served by any registry): a line of points;
// LineDataSet is the one kind.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
