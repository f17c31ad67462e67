/*
 * Packs several one-argument callbacks into one Function1. The constructor stores a target and a
 * kind, and invoke casts the target and the argument for that kind. Most kinds act for their side
 * effect and return Unit; kind 1 returns a description of a collection element, and kind 7 returns
 * a substring.
 */
package app.youtube;

import com.google.common.util.concurrent.ListenableFuture;

import datastore.FileStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import playerapi.YouTubePlayer;

import playerlisteners.YouTubeListenerBase;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument callback whose action is selected by {@code kind}.
 */
public final class CallbackAction extends Lambda implements Function1 {
    /**
     * Values 0 to 7 have their own case; any other value disposes the target handle.
     */
    public final int kind;
    public final Object target;

    public CallbackAction(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object description = null;
        switch (this.kind) {
            case 0:
                // Registers the target listener with the player's bridge; the set ignores a
                // listener that is already present.
                YouTubePlayer youTubePlayer = (YouTubePlayer) obj;
                Intrinsics.checkNotNull(youTubePlayer, "it");
                YouTubeListenerBase listener = (YouTubeListenerBase) this.target;
                ((PlayerBridge) youTubePlayer).listeners.add(listener);
                return Unit.INSTANCE;
            case 1:
                // Describes one element of a collection, printing a marker when the element is the
                // collection itself so that printing cannot recurse forever.
                kotlin.collections.AbstractCollection collection = (kotlin.collections.AbstractCollection) this.target;
                if (obj == collection) {
                    description = "(this Collection)";
                } else {
                    description = String.valueOf(obj);
                }
                return description;
            case 2:
                // Only sets the cache's ioFailed flag; the exception is not used beyond the null
                // check.
                Intrinsics.checkNotNull((IOException) obj, "it");
                ((diskcache.DiskCache) this.target).ioFailed = true;
                return Unit.INSTANCE;
            case 3:
                // Appends each line to the target list in arrival order.
                String line = (String) obj;
                Intrinsics.checkNotNull(line, "it");
                ((ArrayList) this.target).add(line);
                return Unit.INSTANCE;
            case 4:
                // A non-null error moves the store's state to a failed state; with or without an
                // error, the file's absolute path is removed from the shared active set under the
                // lock.
                Throwable error = (Throwable) obj;
                FileStore fileStore = (FileStore) this.target;
                if (error != null) {
                    fileStore.state.update(new datastore.FailedState(error));
                }
                synchronized (FileStore.LOCK) {
                    FileStore.ACTIVE_FILES.remove(fileStore.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 5:
                // A null failure requires the future to be finished already, otherwise it throws
                // IllegalArgumentException. A CancellationException cancels the future with
                // interruption. Any other failure sets the future's exception to its cause, or to
                // the failure itself when there is no cause.
                Throwable failure = (Throwable) obj;
                work.FutureWrapper futureWrapper = (work.FutureWrapper) this.target;
                if (failure == null) {
                    if (!futureWrapper.future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (failure instanceof CancellationException) {
                    futureWrapper.future.cancel(true);
                } else {
                    futures.ResultFuture future = futureWrapper.future;
                    Throwable cause = failure.getCause();
                    future.setException(cause != null ? cause : failure);
                }
                return Unit.INSTANCE;
            case 6:
                // Cancels the target future without interrupting it, whatever the cause was.
                Throwable cancelCause = (Throwable) obj;
                ((ListenableFuture) this.target).cancel(false);
                return Unit.INSTANCE;
            case 7:
                // Returns the inclusive slice of the text: range 2..4 of "abcdef" becomes
                // subSequence(2, 5), which is "cde".
                kotlin.ranges.IntProgression progression = (kotlin.ranges.IntRange) obj;
                Intrinsics.checkNotNull(progression, "it");
                String text = (String) this.target;
                Intrinsics.checkNotNull(text, "<this>");
                return text.subSequence(progression.getFirst(), progression.getLast() + 1).toString();
            default:
                Throwable closeCause = (Throwable) obj;
                ((jobs.Handle) this.target).dispose();
                return Unit.INSTANCE;
        }
    }
}
