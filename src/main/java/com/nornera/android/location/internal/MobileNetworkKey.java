/*
 * Identifies a mobile cell by four integers: cell id, area code, MCC and MNC. Keys are made
 * through the nested Builder, or copied from a MobileNetworkInfo by fromMobileNetworkInfo. They
 * compare and hash on all four values, so two keys built from the same four numbers are equal and
 * hash alike.
 */
package com.nornera.android.location.internal;

public class MobileNetworkKey {

    public int cellId;

    public int areaCode;

    public int mcc;

    public int mnc;

    private MobileNetworkKey(Builder builder) {
        this.cellId = Builder.getCellId(builder);
        this.areaCode = Builder.getAreaCode(builder);
        this.mcc = Builder.getMcc(builder);
        this.mnc = Builder.getMnc(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MobileNetworkKey that = (MobileNetworkKey) o;

        if (cellId != that.cellId) return false;
        if (areaCode != that.areaCode) return false;
        if (mcc != that.mcc) return false;
        return mnc == that.mnc;
    }

    @Override
    public int hashCode() {
        // Combines the four ints in field order with factor 31. For cellId 1, areaCode 2, mcc 3
        // and mnc 4 it gives ((1*31+2)*31+3)*31+4 = 31810; int overflow simply wraps.
        int result = cellId;
        result = 31 * result + areaCode;
        result = 31 * result + mcc;
        result = 31 * result + mnc;
        return result;
    }

    @Override
    public String toString() {
        return "MobileNetworkKey{" +
                "cellId=" + cellId +
                ", areaCode=" + areaCode +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                '}';
    }

    /**
     * Values that are never set stay 0, so a builder with no setters called yields a key equal to
     * any other all-zero key.
     */
    public static class Builder {

        public int cellId;
        public int areaCode;
        public int mcc;
        public int mnc;

        public Builder() {
            // No-op
        }

        public static int getCellId(Builder builder) {
            return builder.cellId;
        }

        public static int getAreaCode(Builder builder) {
            return builder.areaCode;
        }

        public static int getMcc(Builder builder) {
            return builder.mcc;
        }

        public static int getMnc(Builder builder) {
            return builder.mnc;
        }

        public Builder setCellId(int cellId) {
            this.cellId = cellId;
            return this;
        }

        public Builder setAreaCode(int areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public Builder setMcc(int mcc) {
            this.mcc = mcc;
            return this;
        }

        public Builder setMnc(int mnc) {
            this.mnc = mnc;
            return this;
        }

        public MobileNetworkKey build() {
            return new MobileNetworkKey(this);
        }
    }

    /**
     * Reads the four identifiers straight from the info object, and no other part of that object
     * goes into the key. A null argument throws NullPointerException on the first getter call.
     */
    public static MobileNetworkKey fromMobileNetworkInfo(MobileNetworkInfo mobileNetworkInfo) {
        return new Builder()
                .setCellId(mobileNetworkInfo.getCellId())
                .setAreaCode(mobileNetworkInfo.getAreaCode())
                .setMcc(mobileNetworkInfo.getMcc())
                .setMnc(mobileNetworkInfo.getMnc())
                .build();
    }
}
