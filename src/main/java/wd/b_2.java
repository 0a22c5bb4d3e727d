package wd;

/** The profile photo list's entry base (R8's name, kept as the models name it): header and footer are its singletons. */
public abstract class b_2 {
}
