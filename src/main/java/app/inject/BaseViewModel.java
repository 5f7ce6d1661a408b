package app.inject;

/**
 * ViewModelComponent extends this and supplies the keyed view model provider map.
 */
public abstract class BaseViewModel implements f.a.a.e.b.d_2.b, f.a.b.a {}
