package unnamed;

import java.util.Arrays;

public abstract class HexCodec {
    /**
     * The first 256 entries hold the high-nibble digit of each byte value, and the next 256 hold
     * the low-nibble digit.
     */
    public static final char[] hexChars;
    public static final byte[] hexValues;
    public static final boolean[] validHex;

    static {
        char[] chars = new char[512];
        int i = 0;

        for (int value = i; value < 256; ++value) {
            // i is 0 here, so index equals value. For 0xAB (171), chars[171] is 'a' and chars[427]
            // is 'b'.
            int index = value + i;
            chars[index] = "0123456789abcdef".charAt(value >>> 4);
            chars[index + 256] = "0123456789abcdef".charAt(value & 15);
        }

        hexChars = chars;
        // Maps a 7-bit char code to its nibble, or -1. Only lowercase digits are mapped.
        byte[] t = new byte[128];
        Arrays.fill(t, (byte) -1);
        int index = 0;

        for (int count = "0123456789abcdef".length(); index < count; ++index) {
            char digit = "0123456789abcdef".charAt(index);
            t[digit & 127] = (byte) index;
        }

        hexValues = t;
        // Covers char codes 0 to 65534. An entry is true only for '0' to '9' and 'a' to 'f'.
        boolean[] bools = new boolean[65535];
        i = 0;

        for (int limit = 65535; i < limit; ++i) {
            boolean isHexDigit = i >= 48 && i <= 57 || i >= 97 && i <= 102;
            bools[i] = isHexDigit;
        }

        validHex = bools;
    }


    public static void writeHexByte(byte aByte, char[] dest, int offset) {
        int v = aByte & 255;
        dest[offset] = hexChars[v];
        dest[offset + 1] = hexChars[v | 256];
    }

    /**
     * Reads hexLength chars in pairs into dest[i/2]. hexLength must be even and dest at least
     * hexLength/2 long. Uppercase input is rejected.
     */
    public static void decodeHex(CharSequence source, int hexLength, byte[] dest) {
        CharSequence hexString = source;
        byte[] destination = dest;
        byte[] hexValues = HexCodec.hexValues;
        int i = 0;

        while (i < hexLength) {
            int destinationIndex = i / 2;
            char h1 = hexString.charAt(i);
            char h2 = hexString.charAt(i + 1);
            byte v1;
            // The h < 128 checks keep lookups inside the 128-entry table.
            if (h1 < 128 && (v1 = hexValues[h1]) != (byte) -1) {
                byte v2;
                checkSecond:
                {
                    if (h2 < 128) {
                        v2 = hexValues[h2];
                        if (v2 != (byte) -1) {
                            break checkSecond;
                        }
                    }

                    throw new IllegalArgumentException("invalid character " + h2);
                }

                // For example, "3f" gives 3<<4 | 15 = 63.
                destination[destinationIndex] = (byte) ((v1 << 4) | v2);
                i += 2;
            } else {
                throw new IllegalArgumentException("invalid character " + h1);
            }
        }


    }

    /**
     * Writes 16 lowercase chars, most significant byte first, so dest needs room up to offset+16.
     * 1L gives "0000000000000001".
     */
    public static void writeHexLong(long aLong, char[] dest, int offset) {
        writeHexByte((byte) ((aLong >> 56) & 0xff), dest, offset);
        writeHexByte((byte) ((aLong >> 48) & 0xff), dest, offset + 2);
        writeHexByte((byte) ((aLong >> 40) & 0xff), dest, offset + 4);
        writeHexByte((byte) ((aLong >> 32) & 0xff), dest, offset + 6);
        writeHexByte((byte) ((aLong >> 24) & 0xff), dest, offset + 8);
        writeHexByte((byte) ((aLong >> 16) & 0xff), dest, offset + 10);
        writeHexByte((byte) ((aLong >> 8) & 0xff), dest, offset + 12);
        writeHexByte((byte) (aLong & 0xff), dest, offset + 14);
    }



}
