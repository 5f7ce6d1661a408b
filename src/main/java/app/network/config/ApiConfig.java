/*
 * Declares an empty final class with no fields or methods.
 */
package app.network.config;

public final class ApiConfig {}
