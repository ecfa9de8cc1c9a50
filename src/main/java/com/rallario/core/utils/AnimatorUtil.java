package com.rallario.core.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Starts one-shot property animations on a view. Each call builds and starts a new ObjectAnimator
 * and keeps no reference, so a running animation cannot be cancelled from here.
 */
public class AnimatorUtil {
    /**
     * 渐入渐出动画
     *
     * @param target   动画目标
     * @param duration 动画时间
     */
    public static void alphaAnimator(View target, long duration, float s, float a) {
        // Fades alpha from s to a. For example, 0f to 1f fades the view in.
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(target, "alpha", s, a);
        inAnimator.setDuration(duration);
        inAnimator.start();
    }

    /**
     * 旋转动画
     *
     * @param target      动画目标
     * @param duration    动画时间
     * @param RepeatCount 重复次数
     */
    public static void rotationAnimator(View target, long duration, int RepeatCount) {
        // A linear interpolator keeps each 0 to 360 turn at constant speed, so repeats join
        // without slowing at the seam. A RepeatCount of -1 (ValueAnimator.INFINITE) spins until
        // the animator is cancelled.
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f);
        inAnimator.setInterpolator(new LinearInterpolator());
        inAnimator.setDuration(duration);
        inAnimator.setRepeatCount(RepeatCount);
        inAnimator.start();
    }

    /**
     * 缩放动画
     *
     * @param target   动画目标
     * @param duration 缩放动画时间
     * @param s        缩放开始
     * @param a        缩放结束
     */
    public static void scaleAnimator(View target, long duration, float s, float a, int count) {
        // X and Y are separate animators with the same duration and values, so the view scales
        // evenly.
        ObjectAnimator inAnimatorX = ObjectAnimator.ofFloat(target, "scaleX", s, a);
        inAnimatorX.setDuration(duration);
        inAnimatorX.setRepeatCount(count);
        inAnimatorX.start();
        ObjectAnimator inAnimatorY = ObjectAnimator.ofFloat(target, "scaleY", s, a);
        inAnimatorY.setDuration(duration);
        inAnimatorY.setRepeatCount(count);
        inAnimatorY.start();
    }
}
