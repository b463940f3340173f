/*
 * Animates a three-line icon by moving both ends of each line along precomputed curves. The
 * constructor builds, for each line, two MeasuredPath objects (one per end), each joining a source
 * and a target path scaled from density-3 pixel coordinates, and a Segment pairs them. setProgress
 * stores a shared progress value and asks for a redraw. draw then has the top, middle and bottom
 * Segment in turn sample their end positions, pull them in for round caps if needed, and stroke a
 * straight line. All segments write into the same point arrays and trim fields, so only one
 * segment is computed at a time.
 */
package com.belledex.easy4me.Main.navigation;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The drawer indicator: three lines (top, middle, bottom) at progress 0 that turn into a
 * left-pointing arrow at progress 1. Each line runs from a start point to an end point, and each
 * point slides along its own paths as progress goes from 0 to 1.
 */
public class LinkDrawable extends Drawable
{
    private final Paint paint;
    private final Rect bounds;

    /**
     * Held within 0..1 by setProgress; it starts at 0, the three-line state.
     */
    private float progress;

    /**
     * When true, draw flips the picture upside down about its horizontal centre line.
     */
    private boolean mirrored;

    /**
     * Also decides whether Segment trims the line ends in adjustEnds.
     */
    private final boolean roundCaps;
    /**
     * Half of a 2 dp stroke, which equals the density in pixels, e.g. 3 px at density 3.
     */
    private final float halfStroke;
    /**
     * Scratch buffers for the current segment's two ends; each drawSegment call overwrites both
     * before reading them.
     */
    private final float[] startPoint = new float[]{0, 0};
    private final float[] endPoint = new float[]{0, 0};
    /**
     * Working values for adjustEnds, shared by all segments and meaningless between calls.
     */
    private float dx;
    private float dy;
    private float distance;
    private float startTrim;
    private float endTrim;
    private Segment topLine;
    private Segment middleLine;
    private Segment bottomLine;

    public LinkDrawable(Resources res)
    {
        this(res, false);
    }

    public LinkDrawable(Resources res, boolean roundCaps)
    {
        super();

        this.roundCaps = roundCaps;
        final float d = res.getDisplayMetrics().density;
        final float strokeWidth = 2 * d;
        this.halfStroke = strokeWidth / 2f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        paint.setStrokeCap(roundCaps ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // A 23.5 dp square; at density 3 this is (int) 70.5 = 70 px.
        final int size = (int) (23.5f * d);
        bounds = new Rect(0, 0, size, size);

        // At progress 0 the three lines run from x 5.042 to x 64.959 at y 20, 35 and 50 in
        // density-3 pixels.
        final Path topStartSource = new Path();
        topStartSource.moveTo(5.042f, 20);
        // The relative curve ends at (60.532, 17.235), beside where topStartTarget begins, so the
        // point does not jump when progress crosses 0.5; each source and target pair below is
        // joined the same way.
        topStartSource.rCubicTo(8.125f, -16.317f, 39.753f, -27.851f, 55.49f, -2.765f);

        final Path topStartTarget = new Path();
        topStartTarget.moveTo(60.531f, 17.235f);
        topStartTarget.rCubicTo(11.301f, 18.015f, -3.699f, 46.083f, -23.725f, 43.456f);

        // Scaling must come before MeasuredPath is built, because the lengths are measured once at
        // construction.
        scalePath(topStartSource, d);
        scalePath(topStartTarget, d);

        MeasuredPath topStart = new MeasuredPath(topStartSource, topStartTarget);

        final Path topEndSource = new Path();
        topEndSource.moveTo(64.959f, 20);
        topEndSource.rCubicTo(4.457f, 16.75f, 1.512f, 37.982f, -22.557f, 42.699f);

        final Path topEndTarget = new Path();
        topEndTarget.moveTo(42.402f, 62.699f);
        topEndTarget.cubicTo(18.333f, 67.418f, 8.807f, 45.646f, 8.807f, 32.823f);

        scalePath(topEndSource, d);
        scalePath(topEndTarget, d);
        MeasuredPath topEnd = new MeasuredPath(topEndSource, topEndTarget);

        topLine = new Segment(topStart, topEnd);

        final Path middleStartSource = new Path();
        middleStartSource.moveTo(5.042f, 35f);
        middleStartSource.cubicTo(5.042f, 20.333f, 18.625f, 6.791f, 35, 6.791f);

        final Path middleStartTarget = new Path();
        middleStartTarget.moveTo(35, 6.791f);
        middleStartTarget.rCubicTo(16.083f, 0, 26.853f, 16.702f, 26.853f, 28.209f);
        scalePath(middleStartSource, d);
        scalePath(middleStartTarget, d);

        MeasuredPath middleStart = new MeasuredPath(middleStartSource, middleStartTarget);

        final Path middleEndSource = new Path();
        middleEndSource.moveTo(64.959f, 35f);
        middleEndSource.rCubicTo(0, 10.926f, -8.709f, 26.416f, -29.958f, 26.416f);

        final Path middleEndTarget = new Path();
        middleEndTarget.moveTo(35, 61.416f);
        middleEndTarget.rCubicTo(-7.5f, 0, -23.946f, -8.211f, -23.946f, -26.416f);

        scalePath(middleEndSource, d);
        scalePath(middleEndTarget, d);
        MeasuredPath middleEnd = new MeasuredPath(middleEndSource, middleEndTarget);

        // At progress 1 this line runs from (61.853, 35) to (11.054, 35) in density-3 pixels, the
        // arrow's shaft, while the top and bottom lines end near (8.8, 32.8) and (8.8, 37.1).
        middleLine = new Segment(middleStart, middleEnd);

        final Path bottomStartSource = new Path();
        bottomStartSource.moveTo(5.042f, 50f);
        bottomStartSource.cubicTo(2.5f, 43.312f, 0.013f, 26.546f, 9.475f, 17.346f);

        final Path bottomStartTarget = new Path();
        bottomStartTarget.moveTo(9.475f, 17.346f);
        bottomStartTarget.rCubicTo(9.462f, -9.2f, 24.188f, -10.353f, 27.326f, -8.245f);

        scalePath(bottomStartSource, d);
        scalePath(bottomStartTarget, d);
        MeasuredPath bottomStart = new MeasuredPath(bottomStartSource, bottomStartTarget);

        final Path bottomEndSource = new Path();
        bottomEndSource.moveTo(64.959f, 50f);
        bottomEndSource.rCubicTo(-7.021f, 10.08f, -20.584f, 19.699f, -37.361f, 12.740f);

        final Path bottomEndTarget = new Path();
        bottomEndTarget.moveTo(27.598f, 62.699f);
        bottomEndTarget.rCubicTo(-15.723f, -6.521f, -18.8f, -23.543f, -18.8f, -25.642f);

        scalePath(bottomEndSource, d);
        scalePath(bottomEndTarget, d);
        MeasuredPath bottomEnd = new MeasuredPath(bottomEndSource, bottomEndTarget);

        bottomLine = new Segment(bottomStart, bottomEnd);
    }

    // Path coordinates are laid out for a density of 3; scale them to the actual density.
    private static void scalePath(Path source, float density)
    {
        // A density of exactly 3 gives scale 1, so the transform is skipped.
        if (density == 3f)
        {
            return;
        }
        final Matrix matrix = new Matrix();
        // Scales about the origin; e.g. density 2 gives 2/3, moving x 64.959 to about 43.31.
        final float scale = density / 3f;
        matrix.setScale(scale, scale, 0, 0);
        source.transform(matrix);
    }

    public void setProgress(float progress)
    {
        // Values outside 0..1 throw instead of being clamped.
        if (progress > 1 || progress < 0)
        {
            throw new IllegalArgumentException("Value must be between 1 and zero inclusive!");
        }
        this.progress = progress;
        // invalidateSelf asks the drawable's callback to redraw, which runs draw with the new
        // progress.
        invalidateSelf();
    }

    public void setColor(int color)
    {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setMirrored(boolean mirrored)
    {
        this.mirrored = mirrored;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The pivot is the intrinsic centre, not getBounds(), since the lines are placed in
        // intrinsic coordinates from the origin; save is paired with the restore below so the flip
        // stays off later canvas drawing.
        if (mirrored)
        {
            canvas.save();
            canvas.scale(1f, -1f, getIntrinsicWidth() / 2, getIntrinsicHeight() / 2);
        }
        // Each call refills the shared startPoint and endPoint arrays, so the three must run one
        // after another.
        topLine.drawSegment(canvas);
        middleLine.drawSegment(canvas);
        bottomLine.drawSegment(canvas);

        if (mirrored)
        {
            canvas.restore();
        }
    }

    @Override
    public int getIntrinsicHeight()
    {
        return bounds.height();
    }

    @Override
    public int getIntrinsicWidth()
    {
        return bounds.width();
    }

    @Override
    public int getOpacity()
    {
        // Only strokes are painted and the rest stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha)
    {
        // Alpha and colour filter go on the one Paint, so they affect all three lines.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    /**
     * Two paths traced one after the other, with their measures and lengths taken once so each
     * frame only samples positions.
     */
    private static class MeasuredPath
    {
        private final PathMeasure firstMeasure;
        private final PathMeasure secondMeasure;
        private final float firstLength;
        private final float secondLength;

        private MeasuredPath(Path firstPath, Path secondPath)
        {
            // forceClosed is false, so the length covers only the open curve.
            this.firstMeasure = new PathMeasure(firstPath, false);
            this.secondMeasure = new PathMeasure(secondPath, false);
            this.firstLength = firstMeasure.getLength();
            this.secondLength = secondMeasure.getLength();
        }

        private void getPosition(float progress, float[] point)
        {
            final float halfProgress;
            final PathMeasure measure;
            final float length;

            // the first half of the progress follows the first path, the second half the second path.
            if (progress <= 0.5f)
            {
                halfProgress = progress * 2;
                measure = firstMeasure;
                length = firstLength;
            } else
            {
                halfProgress = (progress - 0.5f) * 2;
                measure = secondMeasure;
                length = secondLength;
            }
            // getPosTan writes x and y into point[0] and point[1]; the tangent is not needed, so
            // null is passed.
            measure.getPosTan(length * halfProgress, point, null);
        }
    }

    /**
     * Non-static so it can read the outer progress, roundCaps, paint and shared point arrays.
     */
    private class Segment
    {
        private final MeasuredPath firstPath;
        private final MeasuredPath secondPath;

        private Segment(MeasuredPath firstNodePath, MeasuredPath secondNodePath)
        {
            this.firstPath = firstNodePath;
            this.secondPath = secondNodePath;
        }

        // Pulls both line ends inward by half the stroke width so the round caps stay on the path.
        private void adjustEnds()
        {
            // Example with halfStroke 3: start (0, 0) and end (30, 0) give distance 30, startTrim
            // 0.9 and endTrim 0.1, moving the ends to (3, 0) and (27, 0).
            dx = endPoint[0] - startPoint[0];
            dy = endPoint[1] - startPoint[1];
            distance = (float) Math.sqrt((dx * dx) + (dy * dy));
            startTrim = (distance - halfStroke) / distance;
            endTrim = halfStroke / distance;
            // The new start is measured back from the old end, so it must be set before endPoint
            // is overwritten.
            startPoint[0] = endPoint[0] - dx * startTrim;
            startPoint[1] = endPoint[1] - dy * startTrim;
            endPoint[0] = endPoint[0] - dx * endTrim;
            endPoint[1] = endPoint[1] - dy * endTrim;
        }

        private void drawSegment(Canvas canvas)
        {
            firstPath.getPosition(progress, startPoint);
            secondPath.getPosition(progress, endPoint);
            // Butt caps stop at the endpoints, while round caps reach half a stroke past them, so
            // only round caps need the trim.
            if (roundCaps)
            {
                adjustEnds();
            }
            canvas.drawLine(startPoint[0], startPoint[1], endPoint[0], endPoint[1], paint);
        }
    }
}
