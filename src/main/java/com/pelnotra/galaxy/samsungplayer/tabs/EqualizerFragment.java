/*
 * Builds and drives an equalizer screen: a horizontal list of presets, a five-point line chart for
 * band levels, bass and virtualizer knobs, and a music-volume bar. On view creation, bindViews
 * caches the views, and initEqualizer then reads the device presets through a temporary Equalizer
 * and releases it. It mirrors the service's current preset, bass and virtualizer state, and
 * attaches listeners. Dragging a chart point writes into the custom entry at index 0 of
 * equalizerItems, and the end of a drag sends that entry to MusicPlayerService. The on/off switch
 * updates the service, saved preferences, and the enabled look of every control through
 * setActiveState.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.EqualizerAdapter;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.enity.EqualizerSelect;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewCroller;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsTextViewLatoBold;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PointSeekListener;

@SuppressLint("ValidFragment")
public class EqualizerFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, PointSeekListener {

    private int selectedMode;
    /**
     * Set from getActivity() in onCreate; used as the context for the preset list's layout
     * manager.
     */
    private Context hostContext;
    private View rootView;
    private ImageView backgroundView1;
    private ImageView backgroundView2;
    private RecyclerView equalizerList;
    private SwitchCompat activeSwitch;
    private ViewsTextViewLatoBold activeLabel;
    /**
     * Five points share x positions 0..4, one per entry of bandLabels; y is a band level.
     */
    LineChartView equalizerChart;
    /**
     * Index 0 is always the editable custom entry; device presets follow from index 1.
     */
    ArrayList<EqualizerSelect> equalizerItems;
    private EqualizerAdapter equalizerAdapter;
    LineChartData chartData;

    private ViewCroller bassCroller;
    private ViewCroller virtualizerCroller;

    /**
     * Divisor in onPointSeekBy that turns a vertical drag distance into a level change; read from
     * this field on every drag step.
     */
    float chartScale;
    private String[] bandLabels;
    SeekBar volumeSeekBar;
    AudioManager audioManager;
    /**
     * Registered in initEqualizer and unregistered in onDestroy and onDestroyView.
     */
    private VolumeObserver settingsObserver;

    Refreshable stateListener;

    public EqualizerFragment() {
        this.selectedMode = 1;
        // Five labels because the chart, the custom entry and every band loop use exactly five
        // bands.
        this.bandLabels = new String[]{"60Hz", "230Hz", "910Hz", "3.6kHz", "14kHz"};
    }
    private void initEqualizer() {
        // Reads the saved state before the listener is attached, so setChecked here does not
        // trigger onCheckedChanged or send an analytics event.
        boolean isEqualizerOn = PrefsStore.isEqualizerEnabled(getContext());
        activeSwitch.setChecked(isEqualizerOn);

        activeSwitch.setOnCheckedChangeListener(this);

        equalizerList.setHasFixedSize(true);
        // One row with horizontal orientation makes the presets scroll sideways in a single line.
        GridLayoutManager layoutManager = new GridLayoutManager(hostContext, 1, LinearLayoutManager.HORIZONTAL, false);
        equalizerList.setLayoutManager(layoutManager);
        equalizerItems = new ArrayList<>();

        // Must run before presets are matched below, because that code animates the line created
        // here in chartData.
        setupChart();

        Equalizer equalizer = null;
        try {
            // A short-lived Equalizer on audio session 0, used only to read preset names and
            // levels; it is disabled and released at the end of this method.
            equalizer = new Equalizer(100, 0);
            equalizer.setEnabled(true);

            short numberPresets = equalizer.getNumberOfPresets();
            String[] presetNames = new String[numberPresets];
            for (short i = 0; i < numberPresets; i++) {
                presetNames[i] = equalizer.getPresetName(i);
            }

            // Icons follow the device preset order: preset i gets res.get(i) when i < 10; later
            // presets keep the model's default icon.
            ArrayList<Integer> res = new ArrayList<>();
            res.add(R.drawable.level_equalizer_item_normal);
            res.add(R.drawable.level_equalizer_item_classical);
            res.add(R.drawable.level_equalizer_item_dance);
            res.add(R.drawable.level_equalizer_item_flat);
            res.add(R.drawable.level_equalizer_item_folk);
            res.add(R.drawable.level_equalizer_item_heavy_metal);
            res.add(R.drawable.level_equalizer_item_hip_hop);
            res.add(R.drawable.level_equalizer_item_jazz);
            res.add(R.drawable.level_equalizer_item_pop);
            res.add(R.drawable.level_equalizer_item_rock);

            // The custom entry starts flat (all five bands 0) and is added first, so preset i
            // lands at position i + 1.
            EqualizerSelect customEq = new EqualizerSelect(R.drawable.level_equalizer_item_flat, getContext().getResources().getString(R.string.custom), false, false,
                    new int[]{0, 0, 0, 0, 0});
            equalizerItems.add(customEq);

            for (short i = 0; i < numberPresets; i++) {
                EqualizerSelect model = new EqualizerSelect();
                model.setName(presetNames[i]);
                int[] value = new int[5];
                Log.e("FragmentEqualizer", "AAA: " + presetNames[i]);
                //get the value of EQ
                equalizer.usePreset(i);
                // Only the first five bands are read; a device that reports fewer bands throws
                // here, and the catch below stops adding presets.
                for (short k = 0; k < 5; k++) {
                    Log.e("FragmentEqualizer", "AAA: " + equalizer.getBandLevel(k));
                    value[k] = equalizer.getBandLevel(k);
                }
                model.setValue(value);

                if (i < res.size())
                    model.setImg_icon(res.get(i));
                equalizerItems.add(model);
            }

        } catch (Exception e) {
            // On failure the list keeps whatever was added so far (possibly only the custom
            // entry), and the adapter is still built from it.
            e.printStackTrace();
        }
        // The adapter reports clicks through EqualizerPresetListener, which holds this fragment.
        equalizerAdapter = new EqualizerAdapter(getContext(), equalizerItems, new EqualizerPresetListener(this), false, -1);
        equalizerAdapter.setEnabledState(isEqualizerOn);
        equalizerList.setAdapter(equalizerAdapter);

        // Knobs start inactive; setActiveState later enables them or greys them out from the
        // switch state.
        bassCroller.setActivated(false);
        virtualizerCroller.setActivated(false);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Seek bar range matches the music stream, e.g. max 15 gives positions 0..15.
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        }
        if (audioManager != null) {
            volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }

        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        settingsObserver = new VolumeObserver(this, new Handler());
        // Watches all system settings (descendants included) so external volume changes can reach
        // the observer while the screen is open.
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
        // Service state is mirrored only when the service exists and its equalizer is enabled;
        // otherwise no preset is highlighted and the knobs keep their default progress.
        if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance().getEqualizer() != null)
            if (MusicPlayerService.getInstance().getEqualizer().getEnabled()) {
                if (MusicPlayerService.getInstance().getEqualizerModel() != null) {
                    if (MusicPlayerService.getInstance().getEqualizerModel().getNameEqualizerModel() != null
                            && equalizerItems != null && equalizerItems.size() > 0)

                        for (int index = 0; index < equalizerItems.size(); index++) {

                            // select the preset the service is currently using and show its curve
                            if (equalizerItems.get(index).getName().equals(MusicPlayerService.getInstance().getEqualizerModel().getNameEqualizerModel())) {
                                // Highlights the first item whose name equals the service's preset
                                // name, including "custom" if that name matches.
                                equalizerAdapter.setSelectedPosition(index);
                                equalizerAdapter.notifyItemChanged(index);

                                Line line = chartData.getLines().get(0);

                                int i = 0;
                                do {
                                    // Moves each of the five points to the matched preset's band
                                    // level; startDataAnimation below eases them there.
                                    line.getValues().get(i).setTarget(line.getValues().get(i).getX(), equalizerItems.get(index).getValue()[i]);
                                    i++;
                                } while (i < 5);
                                // Scrolls so the highlighted preset is visible.
                                equalizerList.scrollToPosition(index);
                                equalizerChart.startDataAnimation(250);
                                break;
                            }
                        }
                    if (MusicPlayerService.getInstance().getBassBoost() != null) {

                        // BassBoost strength runs 0..1000 and is scaled to knob units by integer
                        // math: 500 gives 500*40/1000 = 20, 999 gives 39.
                        bassCroller.setProgress(MusicPlayerService.getInstance().getBassBoost().getRoundedStrength() * 40 / 1000);
                    }
                    if (MusicPlayerService.getInstance().getVirtualizer() != null) {
                        // Same 0..1000 to knob scaling as the bass knob.
                        virtualizerCroller.setProgress(MusicPlayerService.getInstance().getVirtualizer().getRoundedStrength() * 40 / 1000);
                    }
                }
            }

        // Listeners are attached after the progress is restored, so the restored values are not
        // handled as user changes.
        bassCroller.setOnCrollerChangeListener(new BassSeekListener(this));
        virtualizerCroller.setOnCrollerChangeListener(new VirtualizerSeekListener(this));
        // The temporary equalizer is released here on both the success and the failure path,
        // because the try block above does not rethrow.
        if (equalizer != null) {
            equalizer.setEnabled(false);
        }
        if (equalizer != null) {
            equalizer.release();
        }

    }

    /**
     * Forwards lastPreset minus one to the service, so onPointSeekEnd passing 0 makes the service
     * receive -1; null presets or a missing service are ignored.
     */
    final void applyPreset(EqualizerSelect preset, int lastPreset) {
        if (preset != null && MusicPlayerService.getInstance() != null)
            MusicPlayerService.getInstance().applyEqualizerPreset(preset, lastPreset - 1);
    }

    /**
     * Must run before initEqualizer, which uses every view field assigned here.
     */
    private void bindViews() {
        ImageView backView = (ImageView) this.rootView.findViewById(R.id.img_frm_equalizer__img_back);
        this.backgroundView1 = (ImageView) this.rootView.findViewById(R.id.img_frm_equalizer__background_view1);
        this.backgroundView2 = (ImageView) this.rootView.findViewById(R.id.img_frm_equalizer__background_view2);

        backView.setOnClickListener(this);

        this.equalizerList = (RecyclerView) this.rootView.findViewById(R.id.rcv_frm_equalizer__list_equalizer);

        this.activeSwitch = (SwitchCompat) this.rootView.findViewById(R.id.sw_frm_equalizer__sw_active);
        this.activeLabel = (ViewsTextViewLatoBold) this.rootView.findViewById(R.id.tv_frm_equalizer__active_on_off);

        this.equalizerChart = (LineChartView) this.rootView.findViewById(R.id.chart_frm_equalizer__chart_equalizer);

        this.bassCroller = (ViewCroller) this.rootView.findViewById(R.id.croller_frm_equalizer__bass);
        // The virtualizer knob is bound to the view whose id ends in "chess".
        this.virtualizerCroller = (ViewCroller) this.rootView.findViewById(R.id.croller_frm_equalizer__chess);

        this.volumeSeekBar = (SeekBar) this.rootView.findViewById(R.id.seek_frm_equalizer__volume);

    }

    /**
     * Creates one flat line at level 0 for the five bands and fixes the y range so the level scale
     * does not rescale with the data.
     */
    private void setupChart() {
        List<AxisValue> axisItems = new ArrayList();
        List<PointValue> data = new ArrayList();
        for (int i = 0; i < 5; i++) {
            data.add(new PointValue((float) i, 0.0f));
            axisItems.add(new AxisValue((float) i).setLabel(this.bandLabels[i]));
        }

        Line line = new Line(data);
        // setHasLabels shows each point's level value above it.
        line.setColor(getResources().getColor(R.color.white)).setHasLabels(true);

        List<Line> lines = new ArrayList();
        lines.add(line);

        this.chartData = new LineChartData(lines);
        this.chartData.setAxisXBottom(new Axis(axisItems).setHasLines(true));
        this.chartData.setValueLabelsTextColor(getResources().getColor(R.color.white));
        this.chartData.setValueLabelBackgroundEnabled(false);
        // The left axis is kept but drawn transparent, without lines or separator.
        this.chartData.setAxisYLeft(new Axis().setHasLines(false).setTextColor(Color.TRANSPARENT).setHasSeparationLine(false));
        this.equalizerChart.setLineChartData(this.chartData);
        // Automatic viewport calculation is off, so the fixed viewport set below stays in place as
        // points move.
        this.equalizerChart.setViewportCalculationEnabled(false);

        // x spans 0..4 (five points); y spans -1200..1200, wider than the ±900 drag limit so
        // clamped points stay inside the chart.
        Viewport viewport = new Viewport(0.0f, 1200.0f, 4.0f, -1200.0f);
        this.equalizerChart.setMaximumViewport(viewport);
        this.equalizerChart.setCurrentViewport(viewport);
        this.equalizerChart.setZoomType(ZoomType.HORIZONTAL);
        this.equalizerChart.setZoomEnabled(false);

        // LayoutSizeListener receives this fragment and is called after layout.
        this.equalizerChart.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this));
    }

    /**
     * After a drag, the other four bands are copied from the chart into the custom entry; the
     * dragged band was already stored during onPointSeekBy or onPointSeekTo. The full custom curve
     * is then sent to the service.
     */
    @Override
    public void onPointSeekEnd(int selectedIndex) {
        Line line = this.chartData.getLines().get(0);
        for (int i = 0; i < 5; i++) {
            if (i != selectedIndex) {
                this.equalizerItems.get(0).getValue()[i] = (int) line.getValues().get(i).getY();
            }
        }
        applyPreset( this.equalizerItems.get(0), 0);
    }

    @Override
    public void onPointSeekBy(int index, int i, PointValue value, float distanceY) {
        // Ignores point indexes outside 0..4.
        if (i <= 4 && i >= 0) {
            // Cancels any running animation so the new target starts from the point's current y.
            this.equalizerChart.cancelDataAnimation();
            Line line = this.chartData.getLines().get(0);
            // A 2400-unit span scaled by distanceY / chartScale: y 200, distanceY 30, chartScale
            // 600 gives 200 + 2400*30/600 = 320.
            float currentValue = (line.getValues().get(i).getY() + ((2400.0f * distanceY) / this.chartScale));
            // Levels are clamped to ±900: a result of 1000 becomes 900.
            if (currentValue < -900.0f) {
                currentValue = -900.0f;
            } else if (currentValue > 900.0f) {
                currentValue = 900.0f;
            }
            line.getValues().get(i).setTarget(line.getValues().get(i).getX(), currentValue);
            this.equalizerChart.startDataAnimation();
            // Saved as an int, so 320.7 is stored as 320.
            this.equalizerItems.get(0).getValue()[i] = (int) currentValue;
        }
    }

    public void setStateListener(Refreshable stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Recolours the line and the knobs, toggles the adapter and the chart input, and clears the
     * active flag of every preset model.
     */
    public void setActiveState(boolean isActive) {
        int color;
        // Requires setupChart to have run, because chartData is used without a null check.
        Line line = this.chartData.getLines().get(0);
        if (isActive) {
            this.activeLabel.setText(getResources().getString(R.string.common_on));
            color = getContext().getResources().getColor(R.color.white);
        } else {
            this.activeLabel.setText(getResources().getString(R.string.common_off));
            color = getContext().getResources().getColor(R.color.white_30);
        }
        line.setColor(color);

        for (EqualizerSelect model : this.equalizerItems) {
            model.setActive(false);
        }

        if (this.equalizerAdapter != null) {
            this.equalizerAdapter.setEnabledState(isActive);
            this.equalizerAdapter.notifyDataSetChanged();
        }
        // With the equalizer off, the chart is told to disable editing, and the knobs below cannot
        // change.
        this.equalizerChart.setEnabledQualizer(isActive);
        this.equalizerChart.invalidate();

        this.virtualizerCroller.setCanChange(isActive);
        this.bassCroller.setCanChange(isActive);

        if (!isActive) {
            this.bassCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_30));
            this.bassCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white_30));
            this.bassCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_5033aaff));
            this.bassCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_5033aaff));
            this.bassCroller.setLabelColor(getContext().getResources().getColor(R.color.white_30));
            this.virtualizerCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_30));
            this.virtualizerCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white_30));
            this.virtualizerCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_5033aaff));
            this.virtualizerCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_5033aaff));
            this.virtualizerCroller.setLabelColor(getContext().getResources().getColor(R.color.white_30));
        } else {
            this.bassCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_EDEDED));
            this.bassCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white));
            this.bassCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_33aaff));
            this.bassCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_33aaff));
            this.bassCroller.setLabelColor(getContext().getResources().getColor(R.color.white));
            this.virtualizerCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_EDEDED));
            this.virtualizerCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white));
            this.virtualizerCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_33aaff));
            this.virtualizerCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_33aaff));
            this.virtualizerCroller.setLabelColor(getContext().getResources().getColor(R.color.white));
        }

    }

    /**
     * Touching a chart point while the list is enabled moves the highlight to the custom entry at
     * position 0 and scrolls to it.
     */
    @Override
    public void onPointSeekStart(int selectedIndex) {
        if (this.equalizerAdapter != null) {
            if (this.equalizerList != null && this.equalizerAdapter.isActive()) {
                this.equalizerAdapter.setSelectedPosition(0);
                this.equalizerAdapter.notifyDataSetChanged();
                this.equalizerList.scrollToPosition(0);
            }
        }
    }

    /**
     * Unlike onPointSeekBy, this sets an absolute level x, clamps it to ±900 and uses a 1 ms
     * animation, so the point jumps almost at once.
     */
    @Override
    public void onPointSeekTo(int index, int i, PointValue value, float x) {
        if (i <= 4 && i >= 0) {
            this.equalizerChart.cancelDataAnimation();
            Line line = this.chartData.getLines().get(0);
            if (x < -900.0f) {
                x = -900.0f;
            } else if (x > 900.0f) {
                x = 900.0f;
            }
            line.getValues().get(i).setTarget(line.getValues().get(i).getX(), x);
            this.equalizerChart.startDataAnimation(1);
            this.equalizerItems.get(0).getValue()[i] = (int) x;
        }
    }

    /**
     * Sends analytics, then the service, then preferences, then the UI; the service and
     * preferences steps are skipped when their object is absent.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Analytics.getInstance(getContext()).sendEvent(getContext(), "Equalizer Screen", "Touch swiper on/off", "On");
        } else {
            Analytics.getInstance(getContext()).sendEvent(getContext(), "Equalizer Screen", "Touch swiper on/off", "Off");
        }
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setEqualizerEnabled(isChecked);
        }
        if (getContext() != null) {
            PrefsStore.setEqualizerEnabled(getContext(), isChecked);
        }
        setActiveState(isChecked);
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by ClickThrottle do nothing.
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.img_frm_equalizer__img_back:
                    Analytics.getInstance(getContext()).sendEvent(getContext(), "Equalizer Screen", "Click img back", "");
                    // The back action runs RefreshRunnable 100 ms later rather than at once.
                    new Handler().postDelayed(new RefreshRunnable(this), 100);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostContext = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.layout_equalizer_fragment, container, false);
        bindViews();
        // Runs after bindViews; setActiveState below then reads chartData and the knob fields that
        // this sets up.
        initEqualizer();

        try {
            if (getContext() != null)
                setActiveState(PrefsStore.isEqualizerEnabled(getContext()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The album bitmap from MainActivity, when present, becomes the second background
            // image.
            if (MainActivity.getInstance() != null && MainActivity.getInstance().getAlbumBitmap() != null)
                backgroundView2.setImageBitmap(MainActivity.getInstance().getAlbumBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters the volume observer; both onDestroyView and onDestroy do this when
        // settingsObserver is set.
        if (settingsObserver != null)
            getContext().getContentResolver().unregisterContentObserver(settingsObserver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (settingsObserver != null)
            getContext().getContentResolver().unregisterContentObserver(settingsObserver);
        super.onDestroyView();
    }
}
