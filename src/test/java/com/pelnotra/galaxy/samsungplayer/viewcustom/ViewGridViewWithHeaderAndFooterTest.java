/*
 * Lays out a two-column grid with one header over three items. It checks that the header fills a
 * whole row, that the items start on the row below, and that the listener gets item positions with
 * the header row's cells taken out.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewGridViewWithHeaderAndFooterTest {

    @Test
    public void showsHeaderRowThenItemsAndReportsItemPositions() {
        ViewGridViewWithHeaderAndFooter grid = new ViewGridViewWithHeaderAndFooter(RuntimeEnvironment.getApplication());
        grid.setNumColumns(2);
        TextView header = new TextView(grid.getContext());
        header.setText("recent");
        grid.addHeaderView(header);
        grid.setAdapter(new ArrayAdapter<>(grid.getContext(), android.R.layout.simple_list_item_1, List.of("a", "b", "c")));
        final List<Integer> clicked = new ArrayList<>();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { clicked.add(position); }
        });

        // The asserts read the children as the second measure-and-layout pass leaves them.
        for (int pass = 0; pass < 2; pass++) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 400, 800);
        }

        // Five children: the header's cell, an empty cell filling the header row's second column,
        // then a, b and c, so "b" is child 3.
        assertEquals(5, grid.getChildCount());
        // The header sits inside a PaddedFrameLayout that spans the full 400 px, both columns.
        assertSame(header, ((PaddedFrameLayout) grid.getChildAt(0)).getChildAt(0));
        assertEquals(400, grid.getChildAt(0).getWidth());
        View second = grid.getChildAt(3);
        assertEquals("b", ((TextView) second).getText().toString());
        // "b" is on the first item row, whose top equals the header's height.
        assertEquals(header.getHeight(), second.getTop());

        // A click on the header (position 0, id -1) reaches no listener; the click at grid
        // position 3 is reported as item 1, that is 3 minus the header row's 2 cells.
        grid.performItemClick(grid.getChildAt(0), 0, -1);
        grid.performItemClick(second, 3, 1);
        assertEquals(List.of(1), clicked);
    }
}
