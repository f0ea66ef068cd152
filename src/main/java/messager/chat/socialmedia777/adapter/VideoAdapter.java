/*
 * Lists VidData entries by title in item_row TextViews and passes taps, with their position, to
 * its own OnItemClickListener. That interface is a different type from FeatureAdapter's, so
 * listeners cannot be shared between the two.
 */
package messager.chat.socialmedia777.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import messager.chat.socialmedia777.R;
import messager.chat.socialmedia777.model.VidData;

public class VideoAdapter extends ArrayAdapter<VidData> {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public VideoAdapter(Context context, ArrayList<VidData> videodata) {
        super(context, R.layout.item_row, videodata);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Here the title is a String, so the text is shown as it is, not looked up as a resource.
        row.setText(getItem(position).getTitle());
        // The listener is bound again per row so recycled views report the right position. It must
        // be set before a tap.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        return row;
    }
}
