// Stand-in for the ID-card photo decoder of the card reader (sdses.id2piclib, native library of the device), written from this app's callers.
// The decoder is not here: every call reports failure and leaves the output untouched.
package sdses.id2piclib;

/**
 * Decodes the WLT photo of a Chinese ID card into 102 x 127 BGR pixels; 1 means success.
 */
public class wltToBmpInterface {

    public static int wltToBmp(String libPath, byte[] wltData, byte[] bmpData) {
        return -1;
    }
}
