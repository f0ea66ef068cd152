/*
 * Adds nothing to FeatureAdapter. It gives the same Guide title rows and click listener under
 * another type.
 */
package messager.chat.socialmedia777.adapter;

import android.content.Context;

import java.util.ArrayList;

import messager.chat.socialmedia777.model.Guide;

public class TipsAdapter extends FeatureAdapter {
    public TipsAdapter(Context context, ArrayList<Guide> guidelist) {
        super(context, guidelist);
    }
}
