package common

/** Thrown (or logged) when a view's size is needed before it has been laid out. */
class NotLaidOutException : IllegalStateException("The view has not been laid out yet")
