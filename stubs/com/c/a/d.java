// Stand-in for the obfuscated library class com.c.a.d (a particle emitter), written for this
// project from its callers. Particles are a renderer's job and are not drawn here: this plain
// stand-in only holds its settings and the emitter it runs from, so the project's code can run.
package com.c.a;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

public class d {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private float rotationSpeedMin, rotationSpeedMax;
    private float speedMin, speedMax;
    private float scaleMin, scaleMax;
    private int angleMin, angleMax;
    private float rotationSpeed;
    private float acceleration;
    private int accelerationAngle;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator;
    private View emitter;
    private int particlesPerSecond;
    private long emittingTime;

    public d(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    // rotation speed range
    public d c(float min, float max) {
        rotationSpeedMin = min;
        rotationSpeedMax = max;
        return this;
    }

    // speed range
    public d a(float min, float max) {
        speedMin = min;
        speedMax = max;
        return this;
    }

    // scale range
    public d b(float min, float max) {
        scaleMin = min;
        scaleMax = max;
        return this;
    }

    // speed range and angle range in degrees
    public d a(float speedMin, float speedMax, int angleMin, int angleMax) {
        this.angleMin = angleMin;
        this.angleMax = angleMax;
        return a(speedMin, speedMax);
    }

    public d b(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    // acceleration and its angle in degrees
    public d a(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public d a(long millis, Interpolator interpolator) {
        fadeOutMillis = millis;
        fadeOutInterpolator = interpolator;
        return this;
    }

    // one shot of count particles from the view
    public void a(View emitter, int count) {
        this.emitter = emitter;
        this.particlesPerSecond = 0;
        this.emittingTime = 0;
    }

    // emits particlesPerSecond from the view for emittingTime milliseconds
    public void a(View emitter, int particlesPerSecond, int emittingTime) {
        this.emitter = emitter;
        this.particlesPerSecond = particlesPerSecond;
        this.emittingTime = emittingTime;
    }

    // stops emitting
    public void a() {
        emitter = null;
        particlesPerSecond = 0;
        emittingTime = 0;
    }
}
