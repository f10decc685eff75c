package motionscene;

public final class MotionKeyTypes {

    // Maps a motion scene attribute name to its id, or -1 if unknown.
    public static int idForName(String name) {
        // The match is exact and case-sensitive. A null name throws NullPointerException instead
        // of returning -1.
        if (!name.equals("defaultDuration")) {
            if (!name.equals("layoutDuringTransition")) {
                return -1;
            }
            return 601;
        }
        return 600;
    }

    // Returns the value type code for an attribute id, or -1 if unknown.
    public static int typeForId(int id) {
        // Id 600 gives type 2 and id 601 gives type 1.
        if (id != 600) {
            if (id != 601) {
                return -1;
            }
            return 1;
        }
        return 2;
    }

}
