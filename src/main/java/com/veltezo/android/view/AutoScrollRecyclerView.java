/*
 * A RecyclerView that scrolls itself steadily and ignores touch. startAutoScroll starts an RxJava
 * timer that nudges the list toward its end on the main thread until stopAutoScroll disposes it.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 描述：自动滚动的RecyclerView
 */

public class AutoScrollRecyclerView extends RecyclerView {

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private Disposable timerDisposable; //定时器

    public void startAutoScroll() {
        //初始化定时器
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();
        // First tick after 1000 ms, then every 100 ms; at 20 px per tick that is about 200 px per
        // second.
        timerDisposable = Observable.interval(1000, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        AutoScrollRecyclerView.this.smoothScrollBy(0, 20);
                    }
                });
    }

    public void stopAutoScroll() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    //禁止手动滑动
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super consumes every touch, so neither the list nor its
        // items react.
        return true;
    }

}
