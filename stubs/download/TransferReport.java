// Stand-in for SpeedTestReport, renamed (library JSpeedTest): the bytes moved so far, the time taken and the transfer rate.
package download;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** The state of a download test at one moment. */
public class TransferReport {

    /** Bytes received so far. */
    public final long bytes;
    /** The file's size; 0 when the server did not say. */
    public final long totalBytes;
    /** 0 to 100. */
    public final float percent;
    /** The average rate since the start, in bits per second. */
    public final BigDecimal transferRateBit;

    public TransferReport(long bytes, long totalBytes, long elapsedNanos) {
        this.bytes = bytes;
        this.totalBytes = totalBytes;
        this.percent = totalBytes > 0 ? Math.min(100f, bytes * 100f / totalBytes) : 0f;
        long nanos = Math.max(1L, elapsedNanos);
        this.transferRateBit = BigDecimal.valueOf(bytes * 8L)
                .multiply(BigDecimal.valueOf(1_000_000_000L))
                .divide(BigDecimal.valueOf(nanos), 2, RoundingMode.HALF_UP);
    }
}
