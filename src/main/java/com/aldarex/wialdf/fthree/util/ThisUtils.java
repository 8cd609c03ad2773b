/*
 * Supplies the twenty avatar drawable ids in a fixed order, so a position index from the UI maps
 * straight to one icon.
 */
package com.aldarex.wialdf.fthree.util;

import com.aldarex.wialdf.fthree.R;

import java.util.Arrays;
import java.util.List;

public class ThisUtils {

    /**
     * The avatar icons, in the order Tab3 shows them and the editor's checkPos indexes.
     */
    public static List<Integer> getIcon() {
        // Arrays.asList gives a fixed-size list whose indexes 0 to 19 match the number in each
        // drawable name. Calling add or remove on it would throw.
        return Arrays.asList(R.drawable.avatar_icon_0, R.drawable.avatar_icon_1, R.drawable.avatar_icon_2,
                R.drawable.avatar_icon_3, R.drawable.avatar_icon_4, R.drawable.avatar_icon_5,
                R.drawable.avatar_icon_6, R.drawable.avatar_icon_7, R.drawable.avatar_icon_8,
                R.drawable.avatar_icon_9, R.drawable.avatar_icon_10, R.drawable.avatar_icon_11,
                R.drawable.avatar_icon_12, R.drawable.avatar_icon_13, R.drawable.avatar_icon_14,
                R.drawable.avatar_icon_15, R.drawable.avatar_icon_16, R.drawable.avatar_icon_17,
                R.drawable.avatar_icon_18, R.drawable.avatar_icon_19);
    }
}
