// Stand-in for RxFingerPrinter (zwh.com.lib, fingerprint sensor of the device), written from this app's callers.
package zwh.com.lib;

/**
 * Why a fingerprint check failed.
 */
public class FPerException extends Exception {

    /** The device has no fingerprint sensor. */
    public static final int SYSTEM_API_ERROR = 1;

    private final int code;
    private final String displayMessage;

    public FPerException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
