package library.net.retrofit.exception;

/**
 * The server answered with one of the token codes (RxExceptionHandler.TOKENSTRS).
 */
public class RxTokenException extends RuntimeException {

    private final int code;

    public RxTokenException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "RxTokenException{code=" + code + ", message='" + getMessage() + "'}";
    }
}
