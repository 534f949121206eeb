/*
 * Vertical chart legend built from PieEntry values. setBarEntries stores the list and calls
 * buildItems. buildItems creates a vertical container, inflates one labelled row per entry, then
 * adds the container to this layout.
 */
package com.renrevik.app.esports.count;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieEntry;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.util.CommonUtils;

import java.util.ArrayList;

/**
 * Legend shown as a vertical list, with one row inflated from view_study_bar_legend for each entry
 * passed to setBarEntries.
 */
public class BarLegendView extends LinearLayout {
    ArrayList<PieEntry> entries;

    LinearLayout container;

    public BarLegendView(Context context) {
        super(context);
    }

    public BarLegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarEntries(ArrayList<PieEntry> barEntries) {
        entries = barEntries;
        buildItems();
    }

    //动态生成图例条目
    private void buildItems() {
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        LayoutParams ll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(ll);

        // Rows appear in list order, each showing the entry's label and value.
        for (PieEntry p : entries) {
            addItem(p, entries.indexOf(p), container);
        }

        addView(container);
    }

    private void addItem(PieEntry entity, int i, LinearLayout mLinearLayout) {
        // Inflated without attaching, so the row takes its layout params from the container, then
        // is added explicitly below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_study_bar_legend, mLinearLayout, false);
        view.findViewById(R.id.legend_v_1);
        TextView tvName = view.findViewById(R.id.legend_tv_1);
        TextView tvTime = view.findViewById(R.id.legend_tv_time);
        tvName.setText(entity.getLabel());

        // The 7dp top padding spaces the rows apart.
        view.setPadding(0, CommonUtils.dipToPx(7), 0, 0);

        // The float value is printed as is, so 12 shows as "12.0".
        tvTime.setText(String.valueOf(entity.getValue()));

        container.addView(view);
    }
}
