// Stand-in for the particle library's ParticleSystem (Leonids), written for this project from its
// callers. Particles are a renderer's job and are not drawn here: this plain stand-in only holds
// its settings and the emitter it runs from, so the project's code can run.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

public class ParticleSystem {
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

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setRotationSpeedRange(float min, float max) {
        rotationSpeedMin = min;
        rotationSpeedMax = max;
        return this;
    }

    public ParticleSystem setSpeedRange(float min, float max) {
        speedMin = min;
        speedMax = max;
        return this;
    }

    public ParticleSystem setScaleRange(float min, float max) {
        scaleMin = min;
        scaleMax = max;
        return this;
    }

    // speed range and angle range in degrees
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int angleMin, int angleMax) {
        this.angleMin = angleMin;
        this.angleMax = angleMax;
        return setSpeedRange(speedMin, speedMax);
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    // acceleration and its angle in degrees
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    // fades the particles out over their last millis milliseconds
    public ParticleSystem setFadeOut(long millis, Interpolator interpolator) {
        fadeOutMillis = millis;
        fadeOutInterpolator = interpolator;
        return this;
    }

    // one shot of count particles from the view
    public void oneShot(View emitter, int count) {
        // Only records the emitter and draws nothing, and count is ignored. Leonids' oneShot adds
        // count particles to the activity's view and animates them.
        this.emitter = emitter;
        this.particlesPerSecond = 0;
        this.emittingTime = 0;
    }

    // emits particlesPerSecond from the view for emittingTime milliseconds
    public void emit(View emitter, int particlesPerSecond, int emittingTime) {
        // Only records the values, whereas Leonids starts emitting particles from the view for
        // emittingTime.
        this.emitter = emitter;
        this.particlesPerSecond = particlesPerSecond;
        this.emittingTime = emittingTime;
    }

    public void stopEmitting() {
        // Only clears the fields, whereas Leonids stops new particles and lets the live ones
        // finish.
        emitter = null;
        particlesPerSecond = 0;
        emittingTime = 0;
    }
}
