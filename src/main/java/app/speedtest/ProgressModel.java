/*
 * Value holder for a speed test's three progress figures and two measured speeds, with equality,
 * hashing and text output defined over all five fields.
 */
package app.speedtest;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class ProgressModel {
    public float progressTotal;
    public float progressDownload;
    public float progressUpload;
    public BigDecimal uploadSpeed;
    public BigDecimal downloadSpeed;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProgressModel) {
            ProgressModel otherProgressModel = (ProgressModel) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==;
            // Intrinsics.areEqual is a null-safe equals, and BigDecimal.equals also compares
            // scale, so speeds of 0 and 0.0 are unequal.
            if (Float.compare(this.progressTotal, otherProgressModel.progressTotal) == 0 && Float.compare(this.progressDownload, otherProgressModel.progressDownload) == 0 && Float.compare(this.progressUpload, otherProgressModel.progressUpload) == 0 && Intrinsics.areEqual(this.uploadSpeed, otherProgressModel.uploadSpeed) && Intrinsics.areEqual(this.downloadSpeed, otherProgressModel.downloadSpeed)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual multiply-by-31 chain, with a null speed adding 0. floatToIntBits
        // agrees with Float.compare on which floats are equal, which keeps it consistent with
        // equals.
        int progressHash = (((((Float.floatToIntBits(this.progressTotal) * 31) + Float.floatToIntBits(this.progressDownload)) * 31) + Float.floatToIntBits(this.progressUpload)) * 31);
        int result = (progressHash + (this.uploadSpeed != null ? this.uploadSpeed.hashCode() : 0)) * 31;
        return result + (this.downloadSpeed != null ? this.downloadSpeed.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProgressionModel(progressTotal=" + this.progressTotal + ", progressDownload=" + this.progressDownload + ", progressUpload=" + this.progressUpload + ", uploadSpeed=" + this.uploadSpeed + ", downloadSpeed=" + this.downloadSpeed + ")";
    }
}
