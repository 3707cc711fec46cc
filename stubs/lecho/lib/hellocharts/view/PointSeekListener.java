// Part of the modified hellocharts LineChartView (see there): what the chart reports while one of
// its points is dragged up or down.
package lecho.lib.hellocharts.view;

import lecho.lib.hellocharts.model.PointValue;

public interface PointSeekListener {
    /** A touch picked the point at pointIndex. */
    void onPointSeekStart(int pointIndex);

    /** The point moved by distanceY pixels, upwards positive. */
    void onPointSeekBy(int lineIndex, int pointIndex, PointValue value, float distanceY);

    /** A tap without a drag asks for the point at level y, in chart values. */
    void onPointSeekTo(int lineIndex, int pointIndex, PointValue value, float y);

    /** The point was let go. */
    void onPointSeekEnd(int pointIndex);
}
