/*
 * Reads bit fields, most significant bit first, from a byte range of an H.264/H.265 style NAL unit
 * while stepping over emulation prevention bytes, a 3 that follows two zero bytes. The cursor is
 * bytePosition plus bitOffset (0 to 7); each read or skip advances it, then validatePosition
 * checks that it lies before dataLimit or exactly at dataLimit on a byte boundary. readBits
 * underlies the boolean and Exp-Golomb readers.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

public final class NalBitReader {
    public byte[] data;
    public int bytePosition;
    public int dataLimit;
    public int bitOffset;

    public NalBitReader(byte[] data, int bytePosition, int dataLimit) {
        this.data = data;
        this.bytePosition = bytePosition;
        this.dataLimit = dataLimit;
        this.bitOffset = 0;
        validatePosition();
    }

    public final int readBits(int numBits) {
        int byteIndex = 0;
        if (numBits == 0) {
            return 0;
        }
        int wholeBytes = numBits / 8;
        int result = 0;
        // Each pass takes 8 bits; with a nonzero bitOffset they straddle two bytes, the low bits
        // of the current byte shifted up joined to the high bits of the next readable byte, which
        // is two ahead when the next one is an emulation prevention byte.
        for (; byteIndex < wholeBytes; byteIndex++) {
            int nextPosition;
            if (isEmulationPrevention(this.bytePosition + 1)) {
                nextPosition = this.bytePosition + 2;
            } else {
                nextPosition = this.bytePosition + 1;
            }
            int offset = this.bitOffset;
            int byteValue;
            if (offset != 0) {
                byte[] data = this.data;
                int high = (data[this.bytePosition] & 0xff) << offset;
                byteValue = (data[nextPosition] & 0xff) >>> 8 - offset | high;
            } else {
                byteValue = this.data[this.bytePosition];
            }
            numBits -= 8;
            // numBits is reduced first so the byte lands just above the bits still to come; e.g.
            // readBits(12) places the first byte at bits 4 to 11.
            result |= (0xff & byteValue) << numBits;
            this.bytePosition = nextPosition;
        }
        if (numBits > 0) {
            int nextBitOffset = this.bitOffset + numBits;
            byte mask = (byte) (255 >> 8 - numBits);
            int nextPosition;
            if (isEmulationPrevention(this.bytePosition + 1)) {
                nextPosition = this.bytePosition + 2;
            } else {
                nextPosition = this.bytePosition + 1;
            }
            // The remaining bits either fit in the current byte or spill into the next. E.g.
            // bitOffset 3 and 4 bits: nextBitOffset is 7, so 0b10110110 shifted right 1 and masked
            // with 0x0F gives 0b1011, 11, and the position stays.
            if (nextBitOffset > 8) {
                byte[] data = this.data;
                int high = (data[this.bytePosition] & 0xff) << nextBitOffset - 8;
                result = mask & ((0xff & data[nextPosition]) >> 16 - nextBitOffset | high) | result;
                this.bytePosition = nextPosition;
            } else {
                result = mask & (0xff & this.data[this.bytePosition]) >> 8 - nextBitOffset | result;
                if (nextBitOffset == 8) {
                    this.bytePosition = nextPosition;
                }
            }
            this.bitOffset = nextBitOffset % 8;
        }
        validatePosition();
        return result;
    }

    public final void skipBits(int numBits) {
        int oldPosition = this.bytePosition;
        int newPosition = numBits / 8 + oldPosition;
        this.bytePosition = newPosition;
        int newBitOffset = this.bitOffset + numBits % 8;
        this.bitOffset = newBitOffset;
        if (newBitOffset > 7) {
            newPosition++;
            this.bytePosition = newPosition;
            newBitOffset -= 8;
            this.bitOffset = newBitOffset;
        }
        // Every emulation prevention byte passed over moves the position one byte further.
        while (true) {
            oldPosition++;
            if (oldPosition > this.bytePosition) {
                break;
            }
            if (isEmulationPrevention(oldPosition)) {
                this.bytePosition++;
                // Bytes i+1 and i+2 after an emulation byte at i cannot be one, since neither
                // follows two zeros, so the scan jumps past them.
                oldPosition += 2;
            }
        }
        validatePosition();
    }

    public final boolean isEmulationPrevention(int i) {
        // Only indexes from 2 up to below dataLimit qualify, which keeps i-2 inside the array.
        return 2 <= i && i < this.dataLimit && this.data[i] == 3 && this.data[i + (-2)] == 0 && this.data[i + (-1)] == 0;
    }

    public final boolean readBoolean() {
        return readBits(1) == 1;
    }

    public final int readUnsignedExpGolomb() {
        return readExpGolombCodeNum();
    }

    public final int readSignedExpGolomb() {
        int codeNum = readExpGolombCodeNum();
        // Odd codes become positive and even codes negative: 0, 1, 2, 3, 4 give 0, 1, -1, 2, -2.
        return (codeNum % 2 == 0 ? -1 : 1) * ((codeNum + 1) / 2);
    }

    public final int readExpGolombCodeNum() {
        int i = 0;
        int leadingZeros = 0;
        // Counts zero bits up to the first 1; e.g. bits 00110 give 2 zeros, then readBits(2)
        // returns 2, so the code is 3 plus 2, 5.
        while (!readBoolean()) {
            leadingZeros++;
        }
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : i);
    }

    public final void validatePosition() {
        boolean z;
        if (this.bytePosition < 0 || this.bitOffset < 0 || this.bitOffset >= 8) {
            z = false;
        } else {
            z = this.bytePosition < this.dataLimit || (this.bytePosition == this.dataLimit && this.bitOffset == 0);
        }
        Assertions.checkState(z);
    }
}
