/*
 * Plain mutable record of an id, type, name, info and modification time that CollectionItemDao
 * maps to the CollectionItem table.
 */
package app.bus.data2;

public final class CollectionItem {
    public String id;
    public String info;
    public String name;
    public int type;
    public long dataModifiedTime;

    public CollectionItem() {
        // Mask 31 is binary 11111, which sets all five bits, so every field takes its default:
        // null, 0, null, null, 0L.
        this(null, 0, null, null, 0L, 31);
    }

    public CollectionItem(String id, int type, String name, String info, long dataModifiedTime) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.info = info;
        this.dataModifiedTime = dataModifiedTime;
    }

    // Each set bit in defaultsMask replaces the matching parameter with its default value.
    public CollectionItem(String id, int type, String name, String info, long dataModifiedTime, int defaultsMask) {
        // Example: mask 6 sets bits 2 and 4, so type becomes 0 and name becomes null, while id,
        // info and the time keep the values passed in.
        String idValue = (defaultsMask & 1) != 0 ? null : id;
        int typeValue = (defaultsMask & 2) != 0 ? 0 : type;
        String nameValue = (defaultsMask & 4) != 0 ? null : name;
        String infoValue = (defaultsMask & 8) != 0 ? null : info;
        long timeValue = (defaultsMask & 16) != 0 ? 0L : dataModifiedTime;
        this.id = idValue;
        this.type = typeValue;
        this.name = nameValue;
        this.info = infoValue;
        this.dataModifiedTime = timeValue;
    }
}
