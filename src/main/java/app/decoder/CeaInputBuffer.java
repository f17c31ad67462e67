/*
 * Caption input buffer with a sequence number, ordered end-of-stream last, then by time, then by
 * sequence, for the decoder's priority queue.
 */
package app.decoder;

public final class CeaInputBuffer extends subtitle.TextInputBuffer implements Comparable {
    public long sequenceNumber;

    @Override
    public final int compareTo(Object o) {
        CeaInputBuffer other = (CeaInputBuffer) o;
        if (isEndOfStream() != other.isEndOfStream()) {
            return isEndOfStream() ? 1 : -1;
        }
        long delta = this.timeUs - other.timeUs;
        if (delta == 0) {
            delta = this.sequenceNumber - other.sequenceNumber;
            if (delta == 0) {
                return 0;
            }
        }
        // Only the sign counts, e.g. times 2 000 against 1 000 give 1.
        return delta > 0 ? 1 : -1;
    }
}
