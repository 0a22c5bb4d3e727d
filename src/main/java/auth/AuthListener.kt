package auth

/**
 * A request tag that follows one API call (Retrofit's @Tag files it under this type), so that
 * NetworkEventLogger can report the call's progress to whoever started it.
 */
interface AuthListener
