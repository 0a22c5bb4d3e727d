package app.restyle2;

import launcher.CoroutineLauncher;

/**
 * Single shared launcher instance with no state of its own.
 */
public final class RestyleTypefaces extends CoroutineLauncher {
    public static final RestyleTypefaces INSTANCE = new RestyleTypefaces();
}
