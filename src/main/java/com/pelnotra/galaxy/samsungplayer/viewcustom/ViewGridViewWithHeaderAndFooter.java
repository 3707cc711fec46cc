/*
 * Lets a GridView show header views above its items by wrapping the caller's adapter.
 * addHeaderView records each header in a list, and setAdapter wraps the adapter in HeaderAdapter
 * when that list is not empty. onMeasure hands the measured column count to the wrapper, which
 * maps each grid position either to a header cell or to a position in the wrapped adapter. The
 * caller's click and long-click listeners are kept in fields, and one HeaderItemListener built on
 * this grid is installed in their place.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * GridView with full-width header rows above the adapter's items. Each header fills one row:
 * its first cell holds the header in a PaddedFrameLayout and the other cells are invisible spacers
 * of the same height. Item positions reported to the listeners leave the header cells out.
 */
public class ViewGridViewWithHeaderAndFooter extends GridView {
    /**
     * The caller's listeners are kept here, while the grid itself holds the shared
     * HeaderItemListener.
     */
    AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemLongClickListener onItemLongClickListener;
    /**
     * The same list object is handed to HeaderAdapter, so the grid and the wrapper see one set of
     * headers.
     */
    private final ArrayList<ViewHolder> headers = new ArrayList<ViewHolder>();
    private HeaderItemListener itemListener;

    public ViewGridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public ViewGridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be called before setAdapter, which wraps the adapter only when headers exist.
     */
    public void addHeaderView(View v) {
        ViewHolder info = new ViewHolder();
        PaddedFrameLayout container = new PaddedFrameLayout(this, getContext());
        container.addView(v);
        info.view = v;
        info.container = container;
        // Every header starts out selectable, so its first cell is enabled for clicks.
        info.isSelectable = true;
        headers.add(info);
    }

    int getHeaderViewCount() {
        return headers.size();
    }

    int getNumColumnsCompatible() {
        return getNumColumns();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers the caller's adapter is used as it is, and getAdapter returns it
        // unwrapped.
        super.setAdapter(headers.isEmpty() ? adapter : new HeaderAdapter(headers, adapter));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The column count is settled only by super.onMeasure, so it is read afterwards; a new
        // count triggers notifyDataSetChanged and so another layout pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getAdapter() instanceof HeaderAdapter) {
            ((HeaderAdapter) getAdapter()).setNumColumns(getNumColumnsCompatible());
        }
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
        // Both listener setters install the same lazily created HeaderItemListener, so click and
        // long click share one instance.
        super.setOnItemClickListener(getItemListener());
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        super.setOnItemLongClickListener(getItemListener());
    }

    private HeaderItemListener getItemListener() {
        if (itemListener == null) {
            itemListener = new HeaderItemListener(this);
        }
        return itemListener;
    }

    /**
     * Puts one row of header cells (headers times columns) before the wrapped adapter's items and
     * passes the wrapped adapter's changes on.
     */
    private static class HeaderAdapter extends BaseAdapter {
        private final ArrayList<ViewHolder> headers;
        private final ListAdapter adapter;
        /**
         * Until the first measure, each header takes a single cell.
         */
        private int numColumns = 1;

        HeaderAdapter(ArrayList<ViewHolder> headers, ListAdapter adapter) {
            this.headers = headers;
            this.adapter = adapter;
            // Relaying these events makes the grid refresh when the wrapped adapter's data
            // changes, not only when the headers or the column count change.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        /**
         * The grid knows its column count only once measured; a new count moves the items.
         */
        void setNumColumns(int columns) {
            // A count of zero or below, as an unmeasured grid can report, is ignored, and an
            // unchanged count skips the refresh.
            if (columns > 0 && columns != numColumns) {
                numColumns = columns;
                notifyDataSetChanged();
            }
        }

        private int headerCells() {
            // For example, 2 headers in 3 columns give 6 header cells, positions 0 to 5.
            return headers.size() * numColumns;
        }

        @Override
        public int getCount() {
            return headerCells() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            // Only a header's first cell maps to its tag; spacer cells give null.
            if (position < headerCells()) {
                return position % numColumns == 0 ? headers.get(position / numColumns).tag : null;
            }
            // In that example, grid position 7 is the wrapped adapter's position 1.
            return adapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // This is false because spacer cells are disabled, which makes the grid ask isEnabled
            // for each position.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < headerCells()) {
                // Spacers are never enabled; a header's first cell is enabled only while its
                // isSelectable flag is set.
                return position % numColumns == 0 && headers.get(position / numColumns).isSelectable;
            }
            return adapter.isEnabled(position - headerCells());
        }

        /**
         * Header cells are not recycled; the wrapped adapter's own types follow unchanged.
         */
        @Override
        public int getItemViewType(int position) {
            return position < headerCells() ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER
                    : adapter.getItemViewType(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            // The header type is a reserved negative value outside the counted types, so the
            // wrapped adapter's count stands.
            return adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return adapter.getView(position - headerCells(), convertView, parent);
            }
            // With 3 columns, position 4 belongs to header 4 / 3 = 1, and since 4 % 3 = 1 is not
            // 0, a spacer is returned.
            ViewGroup container = headers.get(position / numColumns).container;
            if (position % numColumns == 0) {
                return container;
            }
            // The grid starts the next row below the row's last cell, so the spacer takes the
            // header's height.
            View spacer = new View(parent.getContext());
            spacer.setVisibility(View.INVISIBLE);
            // A header not yet laid out has height 0, so its spacers are created with no minimum
            // height.
            spacer.setMinimumHeight(container.getHeight());
            return spacer;
        }
    }
}
