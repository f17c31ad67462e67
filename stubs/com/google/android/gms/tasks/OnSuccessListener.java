// Stand-in for Play services OnSuccessListener (library com.google.android.gms:play-services-tasks): onSuccess(result).
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
