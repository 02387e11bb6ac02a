/*
 * Builds each menu row from the list_item layout, pairing the title at a position with the
 * drawable at the same index of a parallel array; the ListView calls getView for every row it
 * shows and passes back rows that have scrolled off, so they can be reused.
 */
package com.melravo.metodologiadeinvestigacion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The menu's rows: one per title, each showing the drawable of the same position and the title.
 */
public class adapter3 extends ArrayAdapter<String> {
    /**
     * Parallel to the titles and must be at least as long, or getView throws
     * ArrayIndexOutOfBoundsException for the later positions.
     */
    int[] image_poster;

    public adapter3(Context context, String[] poster_tittle, int[] image_poster) {
        super(context, R.layout.list_item, poster_tittle);
        this.image_poster = image_poster;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is passed in; attachToRoot is false because the
        // ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.imageView);
        TextView textView = convertView.findViewById(R.id.textView);
        // Both image and text are set on every call, so a recycled row never keeps the previous
        // row's content.
        imageView.setImageResource(image_poster[position]);
        textView.setText(getItem(position));
        return convertView;
    }
}
