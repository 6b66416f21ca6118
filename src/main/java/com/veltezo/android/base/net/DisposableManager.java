/*
 * Collects RxJava subscriptions in one CompositeDisposable so all can be cancelled together; null
 * disposables are ignored.
 */
package com.veltezo.android.base.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 统一管理RxJava订阅，避免内存泄漏
 */
public class DisposableManager {
    private CompositeDisposable disposables;

    public DisposableManager() {
        disposables = new CompositeDisposable();
    }


    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void disposeAll() {
        // Once disposed, the composite disposes any later added disposable at once instead of
        // keeping it.
        disposables.dispose();
    }
}
