// The modified hellocharts LineChartView that the equalizer uses, in place of the stock one of the
// served hellocharts-library 1.5.8 (whose renderer, data and gestures it uses): the points of the
// first line can be dragged up and down, and each drag is reported to a PointSeekListener.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.List;

import lecho.lib.hellocharts.model.ChartData;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.renderer.LineChartRenderer;

public class LineChartView extends AbstractChartView implements LineChartDataProvider {
    private LineChartData data;
    private boolean enabledQualizer;
    private int withView;
    private float heghtView;
    private PointSeekListener listenerSeekbar;
    private final int touchSlop;
    private int seekIndex = -1;
    private float downY;
    private float lastY;
    private boolean dragging;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChartRenderer(new LineChartRenderer(context, this, this));
        setLineChartData(new LineChartData());
    }

    @Override
    public LineChartData getLineChartData() {
        return data;
    }

    @Override
    public void setLineChartData(LineChartData data) {
        // A null becomes empty data here, where stock hellocharts substitutes generated dummy
        // data.
        this.data = data != null ? data : new LineChartData();
        onChartDataChange();
    }

    @Override
    public ChartData getChartData() {
        return data;
    }

    /**
     * Empty, where stock hellocharts passes the touched value to its value-select listener.
     */
    @Override
    public void callTouchListener() {
    }

    /** Turns the dragging of points on or off. */
    public void setEnabledQualizer(boolean enabled) {
        this.enabledQualizer = enabled;
    }

    /** The width in pixels over which the current viewport's x range is laid out. */
    public void setWithView(int width) {
        this.withView = width;
    }

    /** The height in pixels over which the current viewport's y range is laid out. */
    public void setHeghtView(float height) {
        this.heghtView = height;
    }

    public void setListenerSeekbar(PointSeekListener listener) {
        this.listenerSeekbar = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While dragging is on and set up, every touch stays here, so the stock zoom, scroll and
        // value selection don't run.
        if (!enabledQualizer || listenerSeekbar == null || withView <= 0 || heghtView <= 0
                || data.getLines().isEmpty() || data.getLines().get(0).getValues().isEmpty()) {
            return super.onTouchEvent(event);
        }
        List<PointValue> values = data.getLines().get(0).getValues();
        Viewport viewport = getCurrentViewport();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = viewport.left + event.getX() * viewport.width() / withView;
                seekIndex = 0;
                for (int i = 1; i < values.size(); i++) {
                    if (Math.abs(values.get(i).getX() - x) < Math.abs(values.get(seekIndex).getX() - x)) {
                        seekIndex = i;
                    }
                }
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                listenerSeekbar.onPointSeekStart(seekIndex);
                break;
            case MotionEvent.ACTION_MOVE:
                if (seekIndex < 0) break;
                if (!dragging && Math.abs(event.getY() - downY) < touchSlop) break;
                dragging = true;
                listenerSeekbar.onPointSeekBy(0, seekIndex, values.get(seekIndex), lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (seekIndex < 0) break;
                if (!dragging) {
                    float y = viewport.top - event.getY() * viewport.height() / heghtView;
                    listenerSeekbar.onPointSeekTo(0, seekIndex, values.get(seekIndex), y);
                }
                listenerSeekbar.onPointSeekEnd(seekIndex);
                seekIndex = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (seekIndex >= 0) {
                    listenerSeekbar.onPointSeekEnd(seekIndex);
                }
                seekIndex = -1;
                break;
        }
        return true;
    }
}
