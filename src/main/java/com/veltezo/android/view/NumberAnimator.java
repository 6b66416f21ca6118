/*
 * Animates a TextView through a run of random numbers before it settles on a target value, like a
 * spinning counter. The values are built up front and zipped with an interval timer, so one value
 * is emitted per tick. Each value is written on the main thread with two decimals. Only one
 * animation runs at a time across the app, because the subscription is a static field that each
 * new call disposes first. A static one-shot callback is notified when the sequence completes, and
 * on error the target is shown through MoneyFormatter instead.
 */
package com.veltezo.android.view;

import android.widget.TextView;

import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.util.DecimalUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NumberAnimator {

    public static OnAnimResultListener callback;
    public static void setCallback(OnAnimResultListener callback) {
        NumberAnimator.callback = callback;
    }

    public interface OnAnimResultListener {
        void onAnimResult();
    }

    /**
     * Shared by all calls; disposing it stops the text updates of the previous animation.
     */
    private static Disposable animDisposable;

    private static final int FRAME_RATE = 60;

    /**
     * 以 0.5 s 时长实现动画
     * @see NumberAnimator#animateText(TextView, float, long)
     * @param textView 显示动画的 View
     * @param value 数字动画最后停留的值
     */
    public static void animateText(TextView textView, float value) {
        animateText(textView, value, 500);
    }

    /**
     * 通过展示现实中数字的变动来实现动画效果
     * @param textView 显示动画的 View
     * @param value 数字动画最后停留的值
     * @param duration 动画时长，单位 ms
     */
    public static void animateText(final TextView textView, final float value, long duration) {
        // Frame count at 60 fps: 500 ms gives 30 random frames, and buildValues adds the target,
        // so there are 31 values at 500 / 31 = 16 ms each.
        int len = (int)(duration / 1000F * FRAME_RATE);
        final Float[] texts = buildValues(value, len);
        long interval = duration / texts.length;

        if (animDisposable != null && !animDisposable.isDisposed()) {
            animDisposable.dispose();
        }
        // zip pairs the n-th value with the n-th tick, so values come out one per interval, and
        // the stream completes after the last value, which is the target.
        animDisposable =
                Observable.zip(
                    Observable.fromArray(texts),
                    Observable.interval(interval, TimeUnit.MILLISECONDS),
                    new BiFunction<Float, Long, Float>() {
                        @Override
                        public Float apply(Float aFloat, Long aLong) throws Exception {
                            return aFloat;
                        }
                    })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Float>() {
                    @Override
                    public void accept(Float aFloat) throws Exception {
                        textView.setText(DecimalUtils.format((double) aFloat.floatValue(), 2));
                    }
                }, throwable -> showFallbackText(textView, value, throwable),
                        () -> notifyAnimResult());
    }

    /**
     * Shows the target scaled by 100 in MoneyFormatter's format; e.g. 12.5 becomes 1250 before
     * formatting.
     */
    private static void showFallbackText(TextView textView, float value, Throwable throwable) throws Exception {
        textView.setText(MoneyFormatter.format(new BigDecimal(value).multiply(new BigDecimal(100))));
    }

    private static void notifyAnimResult() throws Exception {
        // Runs only on normal completion, not on error and not when a newer call disposes this
        // run.
        if (callback != null) {
            // 只醒一次
            callback.onAnimResult();
            callback = null;
        }
    }

    /**
     * Returns len random values in [0, 10), rounded to two decimals, followed by the target value;
     * a len of 0 yields only the target.
     */
    private static Float[] buildValues(float value, int len) {
        Random random = new Random();
        LinkedList<Float> values = new LinkedList<>();
        for (int i = 0; i < len; i++) {
            values.add(Float.valueOf(DecimalUtils.round(random.nextFloat() * 10, 2)));
        }
        values.add(value);
        return values.toArray(new Float[0]);
    }
}
