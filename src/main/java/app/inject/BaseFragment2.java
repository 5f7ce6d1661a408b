package app.inject;

/**
 * AppComponent extends this, so it must provide injectApplication along with the other interface
 * methods.
 */
public abstract class BaseFragment2
        implements
        ApplicationInjector,
        f.a.a.d.a,
        f.a.a.e.c.c_2.a,
        f.a.b.a {}
