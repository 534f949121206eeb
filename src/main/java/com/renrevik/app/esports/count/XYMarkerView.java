package com.renrevik.app.esports.count;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.XdDiffInfo;
import com.renrevik.app.esports.util.CommonUtils;

/**
 * Marker popup drawn over a highlighted chart point, inflated from R.layout.markerview.
 */
public class XYMarkerView extends MarkerView {
    private TextView contentText;

    public XYMarkerView(Context context) {
        super(context, R.layout.markerview);
        contentText = findViewById(R.id.tvContent);
        RelativeLayout rl = findViewById(R.id.relativeLayout1);

    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The object from e.getData() must be an XdDiffInfo, or this cast throws ClassCastException.
        XdDiffInfo xdInfo = (XdDiffInfo) e.getData();
        // The cast to int drops the fraction before the value is formatted as a duration.
        String newDurationStr = CommonUtils.formatDuration((int) e.getX());
        contentText.setText(newDurationStr + "\n" + xdInfo.label);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker above the point. For a 120x40 marker the offset is (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
