/*
 * Exposes an eagerly created shared instance through the static field instance; the class holds no
 * state.
 */
package app.data.di;

public final class DataModule {
    public static final DataModule instance = new DataModule();
}
