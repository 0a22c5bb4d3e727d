package app.callbacks;

/**
 * StateHolder with no state of its own.
 */
public final class EmptyStateHolder implements StateHolder {
}
