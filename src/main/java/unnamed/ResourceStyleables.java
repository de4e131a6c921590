/*
 * Pairs an int array of attribute ids with named index constants, each giving one element's
 * position in that array.
 */
package unnamed;

public final class ResourceStyleables {
    public static final class StyleableIds {
        public static final int[] RecyclerView = { android.R.attr.orientation, android.R.attr.descendantFocusability, 2130903322, 2130903465, 2130903493, 2130903500 };

        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_android_descendantFocusability = 1;

        public static final int RecyclerView_layoutManager = 2;

        public static final int RecyclerView_reverseLayout = 3;

        /**
         * For example, RecyclerView[RecyclerView_spanCount] reads RecyclerView[4], which holds
         * 2130903493.
         */
        public static final int RecyclerView_spanCount = 4;

        public static final int RecyclerView_stackFromEnd = 5;

    }
}
