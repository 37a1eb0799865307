/*
 * Declares the single call that turns a server object into an app model.
 */
package io.github.berial.net;

/**
 * A server object that converts itself into the app's own model.
 */
public interface Mapper<T> {
    T map();
}
