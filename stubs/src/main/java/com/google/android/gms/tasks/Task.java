// Stand-in for Google Play services tasks (their services can't run here): the already finished result of a stand-in call.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Made by Tasks. The stand-in services answer at once and never fail, so every task has
 * succeeded; as in the SDK, success listeners are still called on the main looper, never from
 * inside addOnSuccessListener. Failure listeners are kept out of the way and never called.
 */
public class Task<TResult> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TResult result;

    Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        mainHandler.post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
