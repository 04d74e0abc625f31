/*
 * Validates, encodes and decodes UTF-8 held in byte arrays. partialValidity checks one chunk of
 * input, resuming from a state that carries the bytes of a sequence cut off at the end of the
 * previous chunk. It returns 0 when the chunk ends on a sequence boundary, -1 on invalid bytes, or
 * a nonzero state when the chunk ends inside a sequence. encodeUtf8 writes a CharSequence into a
 * bounded region of a byte array, and decodeUtf8 builds a String from a byte range, with Utf8Bytes
 * handling each sequence.
 */
package unnamed;

public final class Utf8Codec extends Utf8Processor {
	@Override
	public final int partialValidity(int state, byte[] bytes, int index, int limit) {
		if (state != 0) {
			// The previous chunk ended inside a sequence whose bytes the state holds; its
			// remaining bytes come first here.
			if (index >= limit)
				return state;
			// The low byte of the state is the lead byte; the second byte is stored complemented,
			// so 0 after the complement means it was not saved yet.
			int b = (byte) state;
			// A lead below -32 needs one continuation byte; leads below -62 are overlong, and a
			// continuation byte is at most -65 as a signed byte.
			if (b < -32) {
				if (b < -62 || bytes[index++] > -65)
					return -1;
			} else if (b < -16) {
				int b1 = (byte) ~(state >> 8);
				if (b1 == 0) {
					b1 = bytes[index++];
					if (index >= limit)
						return Utf8Processor2.twoBytesState(b, b1);
				}
				// After a -32 lead the second byte must be at least -96 to rule out overlong
				// forms; after a -19 lead it must be below -96 to rule out surrogates.
				if (b1 > -65 || (b == -32 && b1 < -96) || (b == -19 && b1 >= -96) || bytes[index++] > -65)
					return -1;
			} else {
				int b1 = (byte) ~(state >> 8);
				int b2 = 0;
				if (b1 == 0) {
					b1 = bytes[index++];
					if (index >= limit)
						return Utf8Processor2.twoBytesState(b, b1);
				} else {
					b2 = (byte) (state >> 16);
				}
				if (b2 == 0) {
					b2 = bytes[index++];
					if (index >= limit)
						return Utf8Processor2.threeBytesState(b, b1, b2);
				}
				// Example: with lead -16 and second byte -112 the expression is 0, which is
				// accepted, while -16 with -128 gives -1 (overlong); -12 with -112 gives 1 (above
				// the Unicode range), but -12 with -113 gives 0.
				if (b1 > -65 || ((b << 28) + (b1 + 112)) >> 30 != 0 || b2 > -65 || bytes[index++] > -65)
					return -1;
			}
		}

		// Skips the leading ASCII bytes quickly.
		while (index < limit && bytes[index] >= 0) {
			++index;
		}
		if (index >= limit) {
			return 0;
		}

		while (index < limit) {
			byte b = bytes[index++];
			if (b < 0) {
				if (b < -32) {
					if (index >= limit)
						return b;
					if (b >= -62 && bytes[index++] <= -65)
						continue;
					return -1;
				}

				if (b < -16) {
					// Fewer than the two remaining bytes this sequence needs: the state is built
					// from the bytes that are left.
					if (index >= limit - 1)
						return Utf8Errors.incompleteStateFor(bytes, index, limit);
					int b1 = bytes[index++];
					if (b1 > -65)
						return -1;
					if (b == -32 && b1 < -96)
						return -1;
					if (b == -19 && b1 >= -96)
						return -1;
					if (bytes[index++] <= -65)
						continue;
					return -1;
				}

				if (index >= limit - 2)
					return Utf8Errors.incompleteStateFor(bytes, index, limit);
				int b1 = bytes[index++];
				if (b1 > -65)
					return -1;
				if (((b << 28) + (b1 + 112)) >> 30 != 0)
					return -1;
				if (bytes[index++] > -65)
					return -1;
				if (bytes[index++] > -65)
					return -1;
			}
		}
		return 0;
	}

	@Override
	public final int encodeUtf8(CharSequence src, byte[] dst, int dstIndex, int dstLength) {
		int charIndex;
		int sLen = src.length();
		// limit is the exclusive end of the writable region.
		int limit = dstIndex + dstLength;

		// Since ASCII characters uses a single byte, try to encode as many as possible.
		for (charIndex = 0; charIndex < sLen; charIndex++) {
			// Stops the ASCII pass when the region is full; the general loop then throws if more
			// bytes are needed.
			if (charIndex + dstIndex >= limit) {
				break;
			}
			char c = src.charAt(charIndex);
			if (c >= 128) {
				break;
			}
			dst[dstIndex + charIndex] = (byte) c;
		}

		// All characters were ASCII and have been written.
		if (charIndex == sLen) {
			return dstIndex + sLen;
		}

		// bytes is the next write index, and it is returned at the end.
		int bytes = dstIndex + charIndex;

		for (; charIndex < sLen; charIndex++) {
			char c = src.charAt(charIndex);

			if (c < 0x80 && bytes < limit) {
				// Sometimes we can incrementally process all ASCII characters.
				dst[bytes++] = (byte) c;
			} else if (c < 0x800 && bytes <= limit - 2) { // 11 bits, two UTF-8 bytes
				// Example: "aé" written at 0 stores 'a', then 0xC3 and 0xA9 for é, and returns 3.
				dst[bytes++] = (byte) ((0xF << 6) | (c >>> 6));
				dst[bytes++] = (byte) (0x80 | (0x3F & c));
			} else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) &&
				bytes <= limit - 3) {
				// Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
				dst[bytes++] = (byte) ((0xF << 5) | (c >>> 12));
				dst[bytes++] = (byte) (0x80 | (0x3F & (c >>> 6)));
				dst[bytes++] = (byte) (0x80 | (0x3F & c));
			} else if (bytes <= limit - 4) {
				// Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
				// four UTF-8 bytes
				final char low;
				if (charIndex + 1 == sLen
					|| !Character.isSurrogatePair(c, (low = src.charAt(++charIndex)))) {
					throw new UnpairedSurrogateException(charIndex - 1, sLen);
				}
				int codePoint = Character.toCodePoint(c, low);
				dst[bytes++] = (byte) ((0xF << 4) | (codePoint >>> 18));
				dst[bytes++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
				dst[bytes++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
				dst[bytes++] = (byte) (0x80 | (0x3F & codePoint));
			} else {
				// If we are surrogates and we're not a surrogate pair, always throw an
				// UnpairedSurrogateException instead of an ArrayOutOfBoundsException.
				if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE
					&& (charIndex + 1 == sLen
					|| !Character.isSurrogatePair(c, src.charAt(charIndex + 1)))) {
					throw new UnpairedSurrogateException(charIndex, sLen);
				}
				throw new ArrayIndexOutOfBoundsException(
					"Failed writing " + c + " at index " + bytes);
			}
		}
		return bytes;
	}

	@Override
	public final String decodeUtf8(byte[] bytes, int index, int size) throws TruncatedInputException {
		// Any negative operand sets the sign bit of the OR: with index 4, size 10 and length 12,
		// the last term is -2, so the call throws.
		if ((index | size | bytes.length - index - size) < 0) {
			throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
		}

		int limit = index + size;
		// Each char takes at least one byte, and a four-byte sequence yields only two chars, so
		// size chars are always enough.
		char[] chars = new char[size];
		int charCount = 0;

		// Copies the leading ASCII run before the general loop.
		while (index < limit) {
			byte b = bytes[index];

			if (!Utf8Bytes.isOneByte(b)) {
				break;
			}

			++index;
			Utf8Bytes.handleOneByte(b, chars, charCount++);
		}

		while (index < limit) {
			byte b = bytes[index++];

			if (Utf8Bytes.isOneByte(b)) {
				Utf8Bytes.handleOneByte(b, chars, charCount++);

				while (index < limit) {
					byte b1 = bytes[index];

					if (!Utf8Bytes.isOneByte(b1)) {
						break;
					}

					++index;
					Utf8Bytes.handleOneByte(b1, chars, charCount++);
				}
			} else if (Utf8Bytes.isTwoBytes(b)) {
				// Each branch checks that the whole sequence fits before limit and throws on a
				// cut-off sequence.
				if (index >= limit) {
					throw TruncatedInputException.invalidUtf8();
				}

				Utf8Bytes.handleTwoBytes(b, bytes[index++], chars, charCount++);
			} else if (Utf8Bytes.isThreeBytes(b)) {
				if (index >= limit - 1) {
					throw TruncatedInputException.invalidUtf8();
				}

				Utf8Bytes.handleThreeBytes(b, bytes[index++], bytes[index++], chars, charCount++);
			} else {
				if (index >= limit - 2) {
					throw TruncatedInputException.invalidUtf8();
				}

				byte b1 = bytes[index++];
				byte b2 = bytes[index++];

				// A four-byte sequence yields a surrogate pair, so two chars are used.
				Utf8Bytes.handleFourBytes(b, b1, b2, bytes[index++], chars, charCount++);
				charCount++;
			}
		}

		return new String(chars, 0, charCount);
	}
}
