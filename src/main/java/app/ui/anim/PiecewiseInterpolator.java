package app.ui.anim;

import android.view.animation.Interpolator;

import utils.StringAppender;

/**
 * The values sit at evenly spaced points from 0 to 1, the first at 0 and the last at 1.
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] interpolationValues) {
        values = interpolationValues;
        // For example, 5 values give a step of 0.25.
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0f;
        }

        // Get the interpolation values for the lower and the upper index.
        final int lowerIndex = Math.min((int) ((values.length - 1) * input),
                values.length - 2);
        // The min above keeps this index no higher than the last position in values.
        final int upperIndex = lowerIndex + 1;
        final float lowerValue = values[lowerIndex];
        final float upperValue = values[upperIndex];

        // Get the percentage of input between the two interpolation values.
        float percent = (input - (lowerIndex * step)) / step;

        return StringAppender.lerp(upperValue, lowerValue, percent, lowerValue);
    }
}
