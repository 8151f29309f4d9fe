/*
 * Builds a character set for encoding bit groups as ASCII text, plus a 128-entry reverse table
 * from character to index. The constructor rejects non-ASCII or repeated characters and any length
 * log2Exact refuses, then derives bits per character and the chunk where whole characters meet
 * whole bytes.
 */
package unnamed;

import java.util.Arrays;

public final class Alphabet {
    public final char[] chars;
    public final int mask;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;
    public final byte[] charToIndex;
    public final String name;

    public Alphabet(String name, char[] chars) {
        // -1 marks characters outside the alphabet; an index fits in a byte because at most 128
        // distinct ASCII characters can pass.
        this.charToIndex = new byte[128];
        Arrays.fill(this.charToIndex, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= 128) {
                Errors.throwIllegalArgument(Texts.format("Non-ASCII character: %s", c));
            }
            if (this.charToIndex[c] != -1) {
                Errors.throwIllegalArgument(Texts.format("Duplicate character: %s", c));
            }
            this.charToIndex[c] = (byte) i;
        }
        this.name = name;
        this.chars = chars;
        try {
            this.bitsPerChar = Executors2.log2Exact(chars.length);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Illegal alphabet length " + chars.length, e);
        }
        // For 64 characters, bitsPerChar is 6 with one trailing zero, giving 4 characters per
        // 3-byte chunk; for 32 characters, 8 per 5 bytes.
        int gcd = Integer.numberOfTrailingZeros(this.bitsPerChar);
        this.charsPerChunk = 1 << (3 - gcd);
        this.bytesPerChunk = this.bitsPerChar >> gcd;
        this.mask = chars.length - 1;
        boolean[] validPadding = new boolean[this.charsPerChunk];
        for (int i2 = 0; i2 < this.bytesPerChunk; i2++) {
            validPadding[Executors2.divideCeiling(i2 * 8, this.bitsPerChar)] = true;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Only chars decide equality and hash; name is ignored.
        if (other instanceof Alphabet) {
            return Arrays.equals(this.chars, ((Alphabet) other).chars);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.chars) + 1237;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
