package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Text from bytes, and the Base64 groups (RFC 4648 alphabet) that both Base64 streams code: three
 * bytes to four characters and back.
 */
final class TextCodec {

    private static final byte[] ALPHABET =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    /** Per character: its 6-bit value, -1 for '=', -5 for white space, -9 for anything else. */
    private static final byte[] DECODABET = new byte[128];

    static {
        Arrays.fill(DECODABET, (byte) -9);
        for (int i = 0; i < ALPHABET.length; i++) {
            DECODABET[ALPHABET[i]] = (byte) i;
        }
        DECODABET['='] = -1;
        DECODABET[' '] = -5;
        DECODABET['\t'] = -5;
        DECODABET['\n'] = -5;
        DECODABET['\r'] = -5;
    }

    private TextCodec() {
    }

    static String fromBytes(byte[] bytes) {
        return new String(bytes);
    }

    static byte[] getDecodabet(int options) {
        return DECODABET;
    }

    /** Codes numBytes (1 to 3) bytes as four characters, padded with '='. */
    static byte[] encode3to4(byte[] src, int srcOff, int numBytes, byte[] dest, int destOff, int options) {
        int group = 0;
        for (int i = 0; i < 3; i++) {
            group = (group << 8) | (i < numBytes ? src[srcOff + i] & 0xff : 0);
        }
        for (int i = 0; i < 4; i++) {
            dest[destOff + i] = i <= numBytes ? ALPHABET[(group >>> (18 - 6 * i)) & 0x3f] : (byte) '=';
        }
        return dest;
    }

    static byte[] encodeBuffer(byte[] dest, byte[] src, int numBytes, int options) {
        return encode3to4(src, 0, numBytes, dest, 0, options);
    }

    /** Decodes four characters; "xx==" gives one byte, "xxx=" two, others three. */
    static int decode4to3(byte[] src, int srcOff, byte[] dest, int destOff, int options) throws IOException {
        int count = src[srcOff + 2] == '=' ? 1 : src[srcOff + 3] == '=' ? 2 : 3;
        int group = 0;
        for (int i = 0; i < 4; i++) {
            int b = 0;
            if (i <= count) {
                b = src[srcOff + i] < 0 ? -9 : DECODABET[src[srcOff + i]];
                if (b < 0) {
                    throw new IOException("Invalid Base64 group.");
                }
            } else if (src[srcOff + i] != '=') {
                throw new IOException("Invalid Base64 group.");
            }
            group = (group << 6) | b;
        }
        for (int i = 0; i < count; i++) {
            dest[destOff + i] = (byte) (group >>> (16 - 8 * i));
        }
        return count;
    }
}
