/*
 * Sets a particle's alpha from the elapsed time. The constructor fixes the start and end values
 * and times and precomputes their differences. Each apply call maps a time into that range through
 * the interpolator and writes the result straight to the particle's mAlpha field. Apply only reads
 * the fields, so it may be called with times in any order.
 */
package com.plattysoft.leonids.modifiers;

import android.view.animation.Interpolator;

import com.plattysoft.leonids.Particle;

/**
 * Maps a time onto an int between startValue and endValue through an Interpolator.
 */
public class AlphaModifier implements ParticleModifier {
  private int startValue;
  private int endValue;
  /**
   * Precomputed endValue minus startValue, so apply needs one multiply per call.
   */
  private float delta;
  private Interpolator interpolator;
  private long startTime;
  private long endTime;
  /**
   * Held as a float so the normalisation is a floating-point division; it is zero when the start
   * and end times are equal.
   */
  private float duration;

  public AlphaModifier(int startValue, int endValue, long startTime,
      long endTime, Interpolator interpolator) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.startTime = startTime;
    this.endTime = endTime;
    this.duration = this.endTime - this.startTime;
    this.delta = (float) (endValue - startValue);
    this.interpolator = interpolator;
  }

  @Override
  public void apply(Particle particle, long timeMillis) {
    // Holds the alpha to write. For times 1000 to 2000, a time of 1250 normalises to 0.25, and
    // with a linear interpolator and values 0 to 200 it gives 50.
    int newValue;

    // Times outside the range clamp to the end values, but both bounds themselves still go through
    // the interpolator, unless the range has no duration: then the end value applies.
    if (timeMillis < this.startTime) {
      newValue = this.startValue;
    } else if (timeMillis > this.endTime || this.duration == 0) {
      newValue = this.endValue;
    } else {
      // The time is in the process of animation.
      // Get a normalized animation time between 0.0 and 1.0.
      float normalizedTime = (float) (timeMillis - this.startTime) * 1.0f
          / this.duration;

      // Get the interpolated normalized time.
      float interpolatedTime = this.interpolator
          .getInterpolation(normalizedTime);

      // Get the current value
      newValue = (int) (this.startValue + (this.delta * interpolatedTime));
    }

    // The cast truncates toward zero: start 0, end 10 and an interpolation of 0.55 give 5.5, which
    // is stored as 5.
    particle.mAlpha = newValue;
  }}
