package app.bus.data;

/**
 * Has no fields or methods. Loading the class builds one instance and discards it.
 */
public final class BusQueryBootstrap {
    // An instance is created once when the class is loaded
    static {
        new BusQueryBootstrap();
    }
}
