package specs;

/** The shared spec ThemeDefaults builds once; it takes no arguments and carries none. */
public class Spec {
}
