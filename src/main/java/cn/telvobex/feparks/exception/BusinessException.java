package cn.telvobex.feparks.exception;

/**
 * The server answered, but with a return code other than "0"; the message is the server's.
 */
public class BusinessException extends Exception {
    public BusinessException(String message) {
        super(message);
    }
}
