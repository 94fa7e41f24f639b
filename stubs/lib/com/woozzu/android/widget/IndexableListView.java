// Stand-in for the indexable list (com.woozzu.android.widget): a ListView with a column of its
// adapter's section letters along the right edge; touching a letter jumps to that section.
package com.woozzu.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class IndexableListView extends ListView {

    private boolean indexEnabled;
    private boolean indexTouched;
    private final Paint paint;
    private final float indexWidth, maxTextSize;

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        indexWidth = 24 * density;
        maxTextSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Turns the letter index on or off in place of the platform's fast scroller. */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        indexEnabled = enabled;
        invalidate();
    }

    private SectionIndexer indexer() {
        return indexEnabled && getAdapter() instanceof SectionIndexer ? (SectionIndexer) getAdapter() : null;
    }

    private float cellHeight(Object[] sections) {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) sections.length;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        SectionIndexer indexer = indexer();
        if (indexer == null) {
            return;
        }
        Object[] sections = indexer.getSections();
        float cell = cellHeight(sections);
        paint.setTextSize(Math.min(cell * 0.8f, maxTextSize));
        float x = getWidth() - indexWidth / 2;
        float center = -(paint.ascent() + paint.descent()) / 2;
        // Letters are drawn straight onto the list here; the library's index sits on a translucent
        // rounded panel that fades out when not in use.
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), x, getPaddingTop() + cell * i + cell / 2 + center, paint);
        }
    }

    private boolean inIndex(float x) {
        return indexer() != null && x >= getWidth() - indexWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && inIndex(ev.getX())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            indexTouched = inIndex(ev.getX());
        }
        if (!indexTouched) {
            return super.onTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // No preview of the touched letter appears here, whereas the library shows it in a
            // large box over the middle of the list while the index is touched.
            selectSectionAt(ev.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            indexTouched = false;
        }
        return true;
    }

    /** Scrolls to the first row of the section whose letter is at height y. */
    private void selectSectionAt(float y) {
        SectionIndexer indexer = indexer();
        Object[] sections = indexer.getSections();
        int section = (int) ((y - getPaddingTop()) / cellHeight(sections));
        section = Math.max(0, Math.min(sections.length - 1, section));
        setSelection(indexer.getPositionForSection(section));
    }
}
