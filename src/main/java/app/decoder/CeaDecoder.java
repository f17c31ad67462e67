/*
 * Base for a caption decoder that pools ten input buffers and two output buffers and decodes
 * inputs in time order once the playback position reaches them. A caller takes one input at a time
 * with dequeueInputBuffer, fills it and returns it through releaseInputBuffer, which queues it by
 * time and arrival. dequeueOutputBuffer pops due inputs, hands each to decodeInputBuffer, and
 * returns an output only when hasDecodedOutput reports content, built by createSubtitle. Outputs
 * go back through their release to an ActionDispatcher made with this decoder; flush returns all
 * inputs to the pool.
 */
package app.decoder;

import bridge.ActionDispatcher;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import subtitle.TextDecoder;
import subtitle.TextInputBuffer;
import subtitle.TextOutputBuffer;
import util.Preconditions;

public abstract class CeaDecoder implements TextDecoder {
    /**
     * The one input handed out and not yet released, or null when none is out.
     */
    public CeaInputBuffer pendingInput;
    public long playbackPositionUs;
    /**
     * Rises by one per queued input so inputs with equal times keep arrival order.
     */
    public long nextSequence;
    public final ArrayDeque availableInputs = new ArrayDeque<>();
    public final ArrayDeque availableOutputs;
    /**
     * Inputs awaiting decode, ordered end-of-stream last, then by time, then by sequence.
     */
    public final PriorityQueue pendingQueue;

    public abstract void decodeInputBuffer(CeaInputBuffer inputBuffer);

    public abstract CallbackDispatcher createSubtitle();

    public abstract boolean hasDecodedOutput();

    public CeaDecoder() {
        for (int i = 0; i < 10; i++) {
            this.availableInputs.add(new CeaInputBuffer());
        }
        this.availableOutputs = new ArrayDeque<>();
        // Only two outputs exist; while callers hold both, dequeueOutputBuffer returns null and
        // decodes nothing.
        for (int i = 0; i < 2; i++) {
            ActionDispatcher dispatcher = new ActionDispatcher(this, 27);
            CeaOutputBuffer outputBuffer = new CeaOutputBuffer();
            outputBuffer.pool = dispatcher;
            this.availableOutputs.add(outputBuffer);
        }
        this.pendingQueue = new PriorityQueue<>();
    }

    @Override
    public void reset() {
    }

    @Override
    public final void setOutputOffset(long offsetUs) {
    }

    @Override
    public final void setPlaybackPosition(long playbackPositionUs) {
        this.playbackPositionUs = playbackPositionUs;
    }

    @Override
    public final void releaseInputBuffer(Object input) {
        TextInputBuffer buffer = (TextInputBuffer) input;
        // Only the buffer last handed out may come back; any other fails the argument check.
        Preconditions.checkArgument(buffer == this.pendingInput);
        CeaInputBuffer inputBuffer = (CeaInputBuffer) buffer;
        // Decode-only input goes straight back to the pool without a sequence number.
        if (inputBuffer.isDecodeOnly()) {
            inputBuffer.clear();
            this.availableInputs.add(inputBuffer);
        } else {
            long sequence = this.nextSequence;
            this.nextSequence = 1 + sequence;
            inputBuffer.sequenceNumber = sequence;
            this.pendingQueue.add(inputBuffer);
        }
        this.pendingInput = null;
    }

    @Override
    public final Object dequeueInputBuffer() {
        // A second dequeue before release fails the state check; with the pool empty, null is
        // returned and pendingInput stays null.
        Preconditions.checkState(this.pendingInput == null);
        CeaInputBuffer inputBuffer = null;
        if (!this.availableInputs.isEmpty()) {
            inputBuffer = (CeaInputBuffer) this.availableInputs.pollFirst();
            this.pendingInput = inputBuffer;
        }
        return inputBuffer;
    }

    @Override
    public void flush() {
        // Sequence and position restart at 0, and both queued inputs and one still held by the
        // caller are cleared and pooled.
        this.nextSequence = 0;
        this.playbackPositionUs = 0;
        while (!this.pendingQueue.isEmpty()) {
            CeaInputBuffer buffer = (CeaInputBuffer) this.pendingQueue.poll();
            buffer.clear();
            this.availableInputs.add(buffer);
        }
        if (this.pendingInput != null) {
            CeaInputBuffer buffer = this.pendingInput;
            buffer.clear();
            this.availableInputs.add(buffer);
            this.pendingInput = null;
        }
    }

    @Override
    public TextOutputBuffer dequeueOutputBuffer() {
        if (this.availableOutputs.isEmpty()) {
            return null;
        }
        while (!this.pendingQueue.isEmpty()) {
            CeaInputBuffer inputBuffer = (CeaInputBuffer) this.pendingQueue.peek();
            // Only buffers whose time has been reached are decoded
            if (inputBuffer.timeUs > this.playbackPositionUs) {
                return null;
            }
            inputBuffer = (CeaInputBuffer) this.pendingQueue.poll();
            if (inputBuffer.isEndOfStream()) {
                TextOutputBuffer outputBuffer = (TextOutputBuffer) this.availableOutputs.pollFirst();
                // End of stream becomes a content-free output with flag 4; it sorts last, so all
                // earlier due inputs were handled first.
                outputBuffer.addFlag(4);
                inputBuffer.clear();
                this.availableInputs.add(inputBuffer);
                return outputBuffer;
            }
            decodeInputBuffer(inputBuffer);
            if (hasDecodedOutput()) {
                CallbackDispatcher subtitle = createSubtitle();
                TextOutputBuffer outputBuffer = (TextOutputBuffer) this.availableOutputs.pollFirst();
                // Both timeUs and offsetUs take the input's time.
                outputBuffer.timeUs = inputBuffer.timeUs;
                outputBuffer.content = subtitle;
                outputBuffer.offsetUs = inputBuffer.timeUs;
                inputBuffer.clear();
                this.availableInputs.add(inputBuffer);
                return outputBuffer;
            }
            // An input giving no new content is pooled and the loop moves to the next due one.
            inputBuffer.clear();
            this.availableInputs.add(inputBuffer);
        }
        return null;
    }
}
