/*
 * Holds a single shared instance, created when the class is initialized.
 */
package app.bus.data;

public final class BusQueryHolder {

    public static final BusQueryHolder INSTANCE = new BusQueryHolder();
}
