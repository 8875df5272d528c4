// Stand-in for RxFingerPrinter (zwh.com.lib, fingerprint sensor of the device), written from this app's callers.
package zwh.com.lib;

/**
 * Outcome of one fingerprint check: success, or the exception that says why not.
 */
public class IdentificationInfo {

    private final boolean successful;
    private final FPerException exception;

    public IdentificationInfo(boolean successful, FPerException exception) {
        this.successful = successful;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public FPerException getException() {
        return exception;
    }
}
