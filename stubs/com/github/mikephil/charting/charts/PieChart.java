package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's PieChart: a donut of the data's slices, each sized by its
 * value and coloured in turn, with value labels and a centre text. The sweep is scaled by the
 * animator's phase.
 **/
public final class PieChart extends Chart {
    public PieData data;
    public CharSequence centerText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        // The hole is fixed at half the radius and always white, while MPAndroidChart makes both
        // settable, with these as its defaults.
        float hole = radius * 0.5f;
        if (data != null) {
            PieDataSet set = data.dataSet;
            float total = 0;
            int shown = 0;
            for (PieEntry entry : set.entries) {
                total += entry.value;
                if (entry.value > 0) {
                    shown++;
                }
            }
            if (total > 0) {
                float phase = animator.getPhaseY();
                // The gap between slices is sliceSpace pixels at the outer edge.
                float gap = shown > 1 ? (float) Math.toDegrees(set.sliceSpace / radius) : 0f;
                oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
                paint.setStyle(Paint.Style.FILL);
                float start = 270f;
                for (int i = 0; i < set.entries.size(); i++) {
                    PieEntry entry = set.entries.get(i);
                    float sweep = entry.value / total * 360f * phase;
                    if (entry.value > 0) {
                        paint.setColor(set.colors.get(i % set.colors.size()));
                        canvas.drawArc(oval, start + gap / 2f, Math.max(0f, sweep - gap), true, paint);
                    }
                    start += sweep;
                }
                // Value labels sit in the middle of each slice's ring.
                paint.setTextSize(set.valueTextSize);
                // Only the first value text colour is used, unlike MPAndroidChart, which cycles
                // through the set's value text colours by entry.
                paint.setColor(set.valueTextColors.isEmpty() ? Color.BLACK : set.valueTextColors.get(0));
                float labelRadius = (radius + hole) / 2f;
                start = 270f;
                for (PieEntry entry : set.entries) {
                    float sweep = entry.value / total * 360f * phase;
                    if (entry.value > 0) {
                        double middle = Math.toRadians(start + sweep / 2f);
                        float x = cx + labelRadius * (float) Math.cos(middle);
                        float y = cy + labelRadius * (float) Math.sin(middle);
                        canvas.drawText(entry.label, x, y, paint);
                        // The value is truncated to an int with no formatter, unlike
                        // MPAndroidChart, which formats it through the set's value formatter.
                        canvas.drawText(String.valueOf((int) entry.value), x, y + set.valueTextSize, paint);
                    }
                    start += sweep;
                }
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, hole, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(Utils.convertDpToPixel(12f));
        canvas.drawText(centerText.toString(), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
