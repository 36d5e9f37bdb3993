/*
 * Draws a horizontal ruler picker: one tick per string item, a label on every labelInterval-th
 * tick, and a fixed pointer at the centre. Dragging changes scrollOffset directly. On release,
 * flingBy snaps the ruler to a whole step or throws it several steps, and animateTo runs a
 * ScrollAnimation that rewrites scrollOffset on each frame. Each redraw works out the item under
 * the pointer from scrollOffset and tells the listener when it changes. scrollOffset counts from
 * the last item: zero puts maxIndex under the pointer, and each itemSpacing of offset moves one
 * item toward index 0.
 */
package com.lxj.miaodaokodai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.lxj.miaodaokodai.R;

import java.util.ArrayList;
import java.util.List;

public class MySelectView extends View {
    private float textSize = 0;
    private float scrollOffset = 0;
    private float lastX;
    private float moveDelta = 0;
    private Paint linePaint, textPaint, indicatorPaint;
    private int padding = dp2px(1);
    /**
     * Pixels between adjacent ticks; the default 50 here and in initAttributes is raw pixels, not
     * dp.
     */
    private float itemSpacing = 50;
    private int maxIndex = 0;
    private int minIndex = 0;
    private int midIndex = (maxIndex + minIndex) / 2;
    private int labelInterval = 5;//文本标签间隔
    private boolean showLines = true;
    private boolean showBorder = false;
    private int lineColor = Color.rgb(228, 228, 228);
    private int textColor = Color.rgb(151, 151, 151);
    private int selectedTextColor = Color.rgb(151, 151, 151);
    private List<String> items = new ArrayList<>();

    private OnValueSelectedListener listener;

    public MySelectView(Context context) {
        this(context, null);
    }

    public MySelectView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The default entry matches the initial maxIndex of 0, so a draw before setItems can read
     * items.get(0) without failing. ViewConfiguration velocities are in pixels per second and set
     * computeFling's threshold and scale.
     */
    public MySelectView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        //初始化
        items.add("500");
        //默认属性
        initAttributes(attributeSet);
    }

    /**
     * initPaints must run after the attribute reads, because linePaint copies lineColor and
     * textPaint copies textSize only when it is created.
     */
    private void initAttributes(AttributeSet attributeSet) {
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.MySelectView);
        if (a != null) {
            showLines = a.getBoolean(R.styleable.MySelectView_msv_show_lines, true);
            showBorder = a.getBoolean(R.styleable.MySelectView_msv_show_border, false);
            textSize = a.getDimension(R.styleable.MySelectView_msv_text_size, dp2px(12));
            lineColor = a.getColor(R.styleable.MySelectView_msv_line_color, Color.rgb(228, 228, 228));
            textColor = a.getColor(R.styleable.MySelectView_msv_text_color, Color.rgb(151, 151, 151));
            itemSpacing = a.getDimension(R.styleable.MySelectView_msv_item_spacing, 50);
            labelInterval = a.getInteger(R.styleable.MySelectView_msv_label_interval, 5);
            selectedTextColor = a.getColor(R.styleable.MySelectView_msv_selected_text_color, Color.rgb(151, 151, 151));
            a.recycle();
        }

        initPaints();
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp2px(1));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(Color.WHITE);
        indicatorPaint.setStrokeWidth(3 * dp2px(1) / 2);
        indicatorPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The order sets stacking: ticks paint over the border, and the white pointer paints last,
     * over the centre tick.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        drawTicks(canvas);
        drawIndicator(canvas);
    }

    //边框
    private void drawBorder(Canvas canvas) {
        if (showBorder) {
            RectF rectF = new RectF();
            rectF.top = padding;
            rectF.left = padding;
            rectF.bottom = getMeasuredHeight() - padding;
            rectF.right = getMeasuredWidth() - padding;
            canvas.drawRoundRect(rectF, dp2px(2), dp2px(2), linePaint);
        }
    }

    //中间指针
    private void drawIndicator(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getMeasuredWidth() / 2, getMeasuredHeight() - padding);
        path.lineTo(getMeasuredWidth() / 2, getMeasuredHeight() * 2 / 3);
        canvas.drawPath(path, indicatorPaint);
    }

    //刻度线
    private void drawTicks(Canvas canvas) {
        // Whole steps scrolled, rounded to nearest; the item under the pointer is maxIndex -
        // selectedIndex. With itemSpacing 50 and scrollOffset 130, rint(2.6) = 3, so with 10 items
        // index 6 is selected.
        int selectedIndex = (int) Math.rint(scrollOffset / itemSpacing);
        int drawlen = minIndex;
        for (drawlen = minIndex; drawlen <= maxIndex; drawlen++) {
            // At scrollOffset 0 the last item sits at width / 2 and each earlier index lies
            // itemSpacing further left; adding scrollOffset shifts the whole ruler right.
            float startX = getMeasuredWidth() / 2 - (maxIndex - drawlen) * itemSpacing + scrollOffset;
            // Skips a tick only when its span up to the next tick lies wholly outside the padded
            // area, so minor ticks just inside the edge still draw.
            if (startX + itemSpacing <= padding || startX >= getMeasuredWidth() - padding)
                continue;//越过左右边界不显示
            // The item under the pointer is reported once per step, labelled or not; while the
            // ruler is dragged past an end no item is under it and nothing is reported.
            if (drawlen == maxIndex - selectedIndex && listener != null && lastSelected != selectedIndex && isEnabled()) {
                listener.onItemSelected(items.get(drawlen));
                lastSelected = selectedIndex;
            }
            float y = getMeasuredHeight() / 2;
            float stopY = 0;
            if (drawlen % labelInterval == 0) {//画带文字的刻度线
                textPaint.setColor(textColor);//字体颜色
                //设置最接近中间指针的刻度的字体颜色
                if (Math.abs(maxIndex - selectedIndex - drawlen) < labelInterval / 2 + 1) {
                    textPaint.setColor(selectedTextColor);
                }
                String text = items.get(drawlen);
                canvas.drawText(text, startX - measureTextWidth(textPaint, text) / 2, y, textPaint);
                stopY = getMeasuredHeight() * 2 / 3;
            } else {
                // y + 2y/3 is five sixths of the height, so unlabelled ticks are shorter than
                // labelled ones, which reach two thirds.
                stopY = y + 2 * y / 3;
            }

            if (showLines) {
                canvas.drawLine(startX, getMeasuredHeight() - padding, startX, stopY, linePaint);
                // Three minor ticks split the gap to the next item into quarters; the last item
                // has no gap after it.
                if (drawlen < maxIndex) {
                    float tempX = 0;
                    for (int i = 1; i <= 3; i++) {
                        tempX = startX + itemSpacing / 4 * i;
                        canvas.drawLine(tempX, getMeasuredHeight() - padding, tempX, y + 2 * y / 3, linePaint);
                    }
                }
            }
        }
    }

    /**
     * Holds the step count selectedIndex, not an item index; -1 makes the next draw report
     * whatever item is under the pointer.
     */
    private int lastSelected = -1;//上一次选择的index

    //滑动联动的变量
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private ScrollAnimation scrollAnimation;
    private int flingStep;
    private int flingDuration;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }

        int action = event.getAction();
        float x = event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (scrollAnimation != null)
                    clearAnimation();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest step first; if the release is fast enough, computeFling
                // calls flingBy again and animateTo replaces the snap.
                flingBy(0);
                computeFling(event);
                return false;

            case MotionEvent.ACTION_MOVE:
                moveDelta = x - lastX;
                scrollOffset += moveDelta;
                postInvalidate();
                break;

            default:
                break;
        }
        lastX = x;

        return true;
    }

    @Override
    public void computeScroll() {
    }

    /**
     * Puts item scrollIndex under the pointer: with 10 items and scrollIndex 3, the offset becomes
     * 6 * itemSpacing, drawTicks rounds that to step 6, and 9 - 6 = 3. flingBy(0) then animates to
     * that same offset, which redraws and reports the item.
     */
    public void scrollToIndex(int scrollIndex) {
        if (!(scrollIndex < 0 || scrollIndex > items.size())) {
            scrollOffset = (items.size() - scrollIndex - 1) * itemSpacing;
            flingBy(0);
        }
    }

    /**
     * Targets a step count, and velocity is in steps, positive toward lower items. A target below
     * step 0 clamps to 0 (the last item), and one past maxIndex clamps to maxIndex (item 0). A
     * clamped move takes 300 ms plus travel time. An unclamped move takes v / flingStep of
     * flingDuration: with flingStep 14 and flingDuration 1000, going from step 3 with velocity 5
     * reaches step 8 in 357 ms.
     */
    private void flingBy(int velocity) {
        float maxOffset = (maxIndex - minIndex) * itemSpacing;
        int index = (int) Math.rint(scrollOffset / itemSpacing);
        int v = Math.abs(velocity);
        if (scrollOffset < 0 || index + velocity < 0) {
            animateTo(0, (int) ((v > 0 && scrollOffset > 0 ? Math.abs(index) * 1.0f / flingStep * flingDuration : 0) + 300));
        } else if (scrollOffset > maxOffset || index + velocity > maxIndex) {
            animateTo(maxIndex, (int) ((v > 0 && scrollOffset < maxOffset ? (maxIndex - index) * 1.0f / flingStep * flingDuration : 0) + 300));
        } else {
            animateTo(index + velocity, velocity + 200 != 0 ? (int) (v / (flingStep * 1.0f) * flingDuration) : 0);
        }
    }

    /**
     * ScrollAnimation takes the target first and the current offset second; its constructor stores
     * them as to and from, so the ruler moves from where it is to index * itemSpacing.
     */
    private void animateTo(int index, int duration) {
        if (scrollAnimation != null)
            clearAnimation();
        scrollAnimation = new ScrollAnimation(index * itemSpacing, scrollOffset);
        scrollAnimation.setDuration(duration);
        startAnimation(scrollAnimation);
    }

    private void computeFling(MotionEvent event) {
        velocityTracker.computeCurrentVelocity(2000, maxFlingVelocity);
        float xVelocity = velocityTracker.getXVelocity();
        // Only releases faster than three times the minimum fling velocity throw the ruler; the
        // velocity is per 2000 ms. The excess over that threshold, as a share of the range up to
        // the cap, times flingStep, gives the steps: with min 50, cap 8000 and flingStep 10, an x
        // velocity of 4150 gives (4150 - 150) / 7850 * 10, truncated to 5.
        if (Math.abs(xVelocity) > minFlingVelocity * 3) {
            float velocity = xVelocity > 0 ? minFlingVelocity * 3 : minFlingVelocity * 3 * -1;
            int v = (int) ((xVelocity - velocity) / (maxFlingVelocity - minFlingVelocity * 3) * flingStep);
            flingBy(v);
        }
    }

    private class ScrollAnimation extends Animation {
        float from = 0, to = 0;

        public ScrollAnimation(float from, float to) {
            this.to = from;
            this.from = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Each frame writes the shared scrollOffset and redraws, so drawTicks reports
            // selection changes while the animation runs.
            scrollOffset = from + (to - from) * interpolatedTime;
            invalidate();
        }
    }

    private float measureTextWidth(Paint p, String text) {
        return p.measureText(text);
    }

    public int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round: 1 dp at density 2.75 gives 3 px.
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * Resets the ruler so the last item is under the pointer, and clears lastSelected so the next
     * draw reports it. flingStep shrinks in tiers: 200 items give flingStep 49 and 2000 ms, 30
     * items give 14 and 1000 ms, and 5 items give 4 and 600 ms. With 4 items or fewer,
     * flingDuration is 0, so unclamped flings jump without animating.
     */
    public void setItems(List<String> items, OnValueSelectedListener listener) {
        this.listener = listener;
        this.items.clear();
        this.items.addAll(items);
        maxIndex = this.items.size() - 1;
        minIndex = 0;
        scrollOffset = 0;
        midIndex = (maxIndex + minIndex) / 2;
        flingStep = maxIndex > 98 ? maxIndex / 4 : maxIndex > 56 ? maxIndex / 3 : maxIndex > 12 ? maxIndex / 2 : maxIndex;
        flingDuration = flingStep > 20 ? 2000 : flingStep > 10 ? 1000 : flingStep > 3 ? 600 : 0;
        lastSelected = -1;
        invalidate();
    }

    public interface OnValueSelectedListener {
        void onItemSelected(String text);
    }
}
