/*
 * Shows each SurahItem in a row built from the platform's one-line list layout.
 */
package surahlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows each SurahItem's name in a one-line list row. */
public class SurahAdapter extends ArrayAdapter<SurahItem> {

    public SurahAdapter(Context context, ArrayList<SurahItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and fills text1 from toString(); the next
        // lines overwrite that text with the name, so SurahItem needs no toString.
        View view = super.getView(position, convertView, parent);
        TextView text = view.findViewById(android.R.id.text1);
        text.setText(getItem(position).name);
        return view;
    }
}
