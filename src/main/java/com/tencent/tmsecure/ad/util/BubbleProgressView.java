/*
 * Draws a horizontal progress track, its filled part, and a bubble above the current point showing
 * the percentage. onSizeChanged lays a straight track path near the bottom and loads it into a
 * shared PathMeasure; onDraw takes a sub-segment of that measure for the filled part and the point
 * at the same distance for the bubble. setProgress takes a fraction from 0 to 1, derives the text
 * and redraws, and setProgressWithAnim animates the "progress" property through that setter.
 */
package com.tencent.tmsecure.ad.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class BubbleProgressView extends View {
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint textPaint;

    private Path trackPath;
    private Path progressPath;
    private Path bubblePath;

    private PathMeasure pathMeasure;
    //气泡里的文本
    private String progressText = "0%";
    //背景色
    private int trackColor;
    //进度颜色
    private int progressColor;

    private Paint.FontMetricsInt fontMetrics;

    // 文本颜色
    private int textColor = Color.WHITE;

    //画笔宽度
    private float strokeWidth = 22f;
    //当前进度
    private float progress = 0;
    //箭头宽度
    private float arrowWidth = 5f;
    //气泡圆弧弧度
    private float cornerRadius = 5f;
    //文本大小
    private float textSize = strokeWidth;
    //气泡内文本与气泡边缘的距离
    private float bubblePadding = 15f;

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        //进度条
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        //气泡
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);

        //气泡内文本
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        trackPath = new Path();
        progressPath = new Path();
        bubblePath = new Path();
        pathMeasure = new PathMeasure();
        trackColor = Color.parseColor("#E5E5E5");
        progressColor = Color.parseColor("#43A5FF");
        //气泡颜色
        fillPaint.setColor(Color.parseColor("#43A5FF"));

        fontMetrics = textPaint.getFontMetricsInt();
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //轨迹路径
        trackPath.reset();
        // The track is inset 30 px at each end and raised twice the stroke width; with w=500 it
        // runs from x=30 to x=470, a length of 440.
        trackPath.moveTo(30, h - strokeWidth*2);
        trackPath.lineTo(w - 30, h - strokeWidth*2);

        // onDraw reads its length from this measure; before the first size change the measure
        // holds no path and its length is 0.
        pathMeasure.setPath(trackPath,false);

        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawBubble(canvas);
    }

    private void drawBubble(Canvas canvas) {
        //判断文字的宽高
        Rect rect = new Rect();

        textPaint.getTextBounds(progressText, 0, progressText.length(), rect);

        //气泡宽高
        int bubbleWidth = (int) (rect.width() + bubblePadding);
        int bubbleHeight = (int) (rect.height() + bubblePadding);

        bubblePath.reset();
        //获取进度坐标点
        float[] pos = new float[2];
        float[] tan = new float[2];
        // The bubble anchor is the point at length*progress; with length 440 and progress 0.5 that
        // is 220 along, x=250.
        pathMeasure.getPosTan(pathMeasure.getLength() * progress, pos, tan);
        //绘制三角形
        bubblePath.moveTo(pos[0], pos[1] - strokeWidth);
        bubblePath.lineTo(pos[0] + arrowWidth, pos[1] - arrowWidth-strokeWidth);
        bubblePath.lineTo(pos[0] - arrowWidth, pos[1] - arrowWidth-strokeWidth);
        bubblePath.close();

        //绘制圆角矩形
        RectF rectF = new RectF(pos[0] - arrowWidth - cornerRadius / 2 - bubbleWidth * progress,
                pos[1] - arrowWidth-strokeWidth - bubbleHeight,
                pos[0] + arrowWidth + cornerRadius / 2 + bubbleWidth * (1 - progress), pos[1] - arrowWidth - strokeWidth);
        bubblePath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(bubblePath, fillPaint);

        // Offset from the vertical centre to the baseline, so the text's ascent-to-bottom span is
        // centred in the bubble; fontMetrics was taken once in initPaints for the current text
        // size.
        int baseline = (fontMetrics.bottom - fontMetrics.ascent) / 2 - fontMetrics.bottom;
        canvas.drawText(progressText, rectF.centerX(), rectF.centerY() + baseline, textPaint);
    }

    private void drawProgress(Canvas canvas) {
        progressPath.reset();

        // One paint draws both layers by switching colour: the full track first, then the progress
        // segment over it.
        strokePaint.setColor(trackColor);
        canvas.drawPath(trackPath, strokePaint);

        // Copies the track from 0 to length*progress into progressPath, starting with a move so it
        // begins at the track's start.
        pathMeasure.getSegment(0, pathMeasure.getLength() * progress, progressPath, true);
        strokePaint.setColor(progressColor);
        canvas.drawPath(progressPath, strokePaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // The percentage is truncated, e.g. 0.456 gives 45 and the text "45%".
        this.progressText = (int) (progress * 100) + "%";
        invalidate();
    }

    public void setProgressWithAnim(float progress) {
        // ObjectAnimator finds setProgress(float) from the "progress" name and runs it from 0 to
        // the target over 2000 ms, each time restarting from 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", 0, progress);
        animator.setDuration(2000);
        animator.start();
    }

}
