// Stand-in for Google Play services tasks (their services can't run here): called with a task's failure.
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
