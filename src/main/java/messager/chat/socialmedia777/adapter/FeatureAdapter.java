/*
 * Lists Guide entries by title, one item_row per entry, and passes row taps to an
 * OnItemClickListener together with the row position. item_row's root must be a TextView, because
 * the view built by ArrayAdapter is cast to one.
 */
package messager.chat.socialmedia777.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import messager.chat.socialmedia777.R;
import messager.chat.socialmedia777.model.Guide;

public class FeatureAdapter extends ArrayAdapter<Guide> {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public FeatureAdapter(Context context, ArrayList<Guide> guidelist) {
        super(context, R.layout.item_row, guidelist);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // getTitle() is a string resource id, so setText(int) shows that string.
        row.setText(getItem(position).getTitle());
        // The click listener is set again on every bind, so a recycled row reports its current
        // position. setOnItemClickListener must be called before any tap, because listener is used
        // without a check.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        return row;
    }
}
