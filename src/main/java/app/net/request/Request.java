/*
 * Marker type that listeners receive to tell which request is reporting.
 */
package app.net.request;

public interface Request<T> {
}
