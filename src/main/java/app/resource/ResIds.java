/*
 * Holds six public int tables that are filled once in the static initializer; the class exposes
 * nothing but these arrays.
 */
package app.resource;

public final class ResIds {

    /**
     * final fixes only the array reference; the elements stay writable, and any write is seen by
     * every reader of the field.
     */
    public static final int[] mainStyleIds;

    public static final int[] filterIds;
    public static final int[] stickerIds;
    public static final int[] mosaicIds;

    public static final int[] frameIds;
    public static final int[] paintIds;

    static {
        mainStyleIds = new int[]{
                2130968673,
                2130968674,
                2130968675,
                2130968676,
                2130968818,
                2130969437,
                2130969452,
                2130969559,
                2130969562,
                2130969563,
                2130969564,
                2130969867,
                2130969868,
                2130969869,
                2130969877,
                2130969882,
                2130969884,
                2130969885,
                2130969969,
        };

        filterIds = new int[]{
                2130968859,
                2130968861,
                2130968862,
                2130968863,
                2130968864,
        };

        stickerIds = new int[]{
                2130969581,
        };

        mosaicIds = new int[]{
                2130969610,
        };

        // paintIds holds the same values as frameIds without its first entry, and 2130969581 also
        // appears in stickerIds.
        frameIds = new int[]{
                2130968945,
                2130968972,
                2130969376,
                2130969581,
                2130969611,
        };
        // Nothing ties this array to frameIds, so a change to one is not carried over to the
        // other.
        paintIds = new int[]{
                2130968972,
                2130969376,
                2130969581,
                2130969611,
        };
    }
}
