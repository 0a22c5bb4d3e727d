package app.restyle2;


/**
 * Single shared launcher instance with no state of its own.
 */
public final class RestyleTypefaces {
    public static final RestyleTypefaces INSTANCE = new RestyleTypefaces();
}
