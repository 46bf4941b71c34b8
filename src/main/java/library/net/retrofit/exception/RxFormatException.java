package library.net.retrofit.exception;

/**
 * The response could not be turned into the expected type.
 */
public class RxFormatException extends RuntimeException {

    private final int code;

    public RxFormatException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "RxFormatException{code=" + code + ", message='" + getMessage() + "'}";
    }
}
