/*
 * Shows a palette with one swatch row for each entry of the colors array, followed by a single
 * trailing row that reports a "more" choice. The row kind depends only on position:
 * getItemViewType picks it, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * paints the swatch and attaches a click listener. Both click handlers record selectedPosition,
 * redraw every row and then notify the listener. Selection lives only in selectedPosition.
 */
package flc.ast.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kwly.ypsp.zbge.R;

public class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ColorSelectListener {
        void onColorSelected(int position, int color);

        void onMoreSelected(int position);
    }

    /**
     * Color ints painted onto the swatches; the array length also fixes where the trailing more
     * row sits, so replacing the array shifts that row.
     */
    public int[] colors;
    /**
     * Position whose swatch shows its selector, starting on the first color. Clicking the more row
     * stores colors.length here, which matches no swatch, so every selector is hidden.
     */
    public int selectedPosition = 0;

    /**
     * May be null; both click handlers check it before calling.
     */
    public ColorSelectListener listener;

    private static final int ITEM_TYPE_COLOR_PANEL = 1;
    private static final int ITEM_TYPE_CUSTOM_PANEL = 2;

    /**
     * The context argument is not kept; layouts are inflated from the parent view's context
     * instead.
     */
    public ColorListAdapter(Context context, int[] colors, ColorSelectListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index one past the last color is the more row: with 3 colors, positions 0 to 2
        // are swatches and 3 is the more row, which matches getItemCount returning 4.
        if (position == colors.length) {
            return ITEM_TYPE_CUSTOM_PANEL;
        }
        return ITEM_TYPE_COLOR_PANEL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_COLOR_PANEL) {
            View colorPanelView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_color_panel, parent, false);
            holder = new ColorViewHolder(colorPanelView);
        } else if (viewType == ITEM_TYPE_CUSTOM_PANEL) {
            View moreColorPanelView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_color_more_panel, parent, false);
            holder = new MoreViewHolder(moreColorPanelView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_COLOR_PANEL) {
            ColorViewHolder colorHolder = (ColorViewHolder) viewHolder;
            // The swatch layout's background must be a GradientDrawable, or this cast throws.
            GradientDrawable gradientDrawable = (GradientDrawable) colorHolder.panelView.getBackground();
            gradientDrawable.setColor(colors[position]);
            // A fresh listener on each bind captures this row's current position, so a recycled
            // view never reports the index it held before.
            colorHolder.panelView.setOnClickListener(new ColorClickListener(position));
            // GONE removes the selector from layout on every swatch except the selected one.
            colorHolder.selector.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        } else if (viewType == ITEM_TYPE_CUSTOM_PANEL) {
            MoreViewHolder moreHolder = (MoreViewHolder) viewHolder;
            moreHolder.moreView.setOnClickListener(new MoreClickListener(position));
        }
    }

    @Override
    public int getItemCount() {
        return colors.length + 1; // + more view
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public View panelView;
        public ImageView selector;

        public ColorViewHolder(View itemView) {
            super(itemView);
            panelView = itemView.findViewById(R.id.color_panel_view);
            selector = itemView.findViewById(R.id.ivSelector);
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public View moreView;

        public MoreViewHolder(View itemView) {
            super(itemView);
            moreView = itemView.findViewById(R.id.color_panel_more);
        }
    }

    /**
     * Writes the clicked index into the shared selection, refreshes all rows so the old selector
     * disappears, then passes the index and its color to the listener.
     */
    private class ColorClickListener implements View.OnClickListener {
        private int position;

        ColorClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            selectedPosition = position;
            // A full refresh is needed because the previously selected row is not tracked anywhere
            // else.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onColorSelected(position, colors[position]);
            }
        }
    }

    private class MoreClickListener implements View.OnClickListener {
        private int position;

        MoreClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Selecting the more row also moves selectedPosition, to colors.length, which clears
            // every swatch's selector before the listener is told.
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onMoreSelected(position);
            }
        }
    }
}
