package b.a.a.a;

/**
 * Stand-in for the location SDK's client options: the accuracy mode and whether to locate once.
 */
public class e_2 {
    public enum a_2 { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public a_2 mode = a_2.Hight_Accuracy;
    public boolean onceLocation;

    public e_2 a(a_2 mode) {
        this.mode = mode;
        return this;
    }

    public e_2 a(boolean once) {
        this.onceLocation = once;
        return this;
    }
}
