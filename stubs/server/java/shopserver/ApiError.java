/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

/**
 * A failure the server answers with code 0 and this message. The messages are the texts the app
 * matches, e.g. "token is expired", "password is not right", "stock is not enough".
 */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ApiError(String msg) {
        super(msg);
    }
}
