// Stand-in for Play services Task (library com.google.android.gms:play-services-tasks): addOnSuccessListener adds a success listener.
package com.google.android.gms.tasks;

public class Task extends tasks.TaskResult {
    public Task addOnSuccessListener(java.util.concurrent.Executor executor, OnSuccessListener listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(getResult()));
            }
        });
        return this;
    }
}
