/*
 * Attribute array for ShimmerView styling, whose index 0 reads reflectionColor.
 */
package unnamed;

import com.turkishphrases.learnturkishforfree.R;

public final class ShimmerViewStyleable {

    public static final int ShimmerView_reflectionColor = 0;
    public static final int[] ShimmerView = {R.attr.reflectionColor};
}
