package app.inject;

import app.inject.framework.AdsInitializer;

/**
 * ActivityComponent extends this, so it must implement every listed interface.
 */
public abstract class BaseActivity
    implements AdsInitializer, f.a.a.e.b.a, f.a.a.e.c.f_2.a, f.a.b.a {}
