/*
 * Builds the view animations the screens use. There are two slide animations that the caller
 * attaches and starts, a fade-in that starts itself on the given view, and a bounce for the map
 * marker. The slides and the fade last DURATION, while the bounce uses its own 500 ms.
 */
package com.evlavio.haodaoda.common.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 常用的视图动画
 */
public class AnimatorUtils {

    /**
     * Milliseconds, shared by the slide and fade animations.
     */
    private static final long DURATION = 300;

    /**
     * 从自身下方移到原位置（由下往上出现）
     */
    public static TranslateAnimation moveToViewLocation() {
        // Y moves from 1.0 (one of the view's own heights below) to 0, so the view rises into
        // place.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 从原位置移到自身下方（由上往下退出）
     */
    public static TranslateAnimation moveToViewBottom() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 显示并淡入
     */
    public static void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /**
     * 地图中心标签的跳动：先向上弹起再落回原处
     */
    public static void transactionAnimWithMarker(View view) {
        // Half the view's height, so a 60 px view jumps 30 px. Before layout the height is 0, so
        // 15 dp converted by PxUtils is used instead.
        float height = view.getHeight() > 0 ? view.getHeight() / 2f : PxUtils.dp2px(15);
        // The keyframes go 0, then minus the height, then back to 0. A negative translationY moves
        // the view up, and the view ends where it started.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -height, 0f);
        animator.setDuration(500);
        animator.start();
    }
}
