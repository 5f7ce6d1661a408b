package app.inject;

/**
 * ActivityRetainedComponent extends this, so it must implement every listed interface.
 */
public abstract class BaseActivityRetained
    implements f.a.a.c.a, f.a.a.e.c.a.a_2, f.a.a.e.c.c_2.c_3, f.a.b.a {}
