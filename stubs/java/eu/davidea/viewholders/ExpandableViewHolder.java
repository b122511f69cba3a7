// Stand-in for FlexibleAdapter's ExpandableViewHolder (the served 5.x is AndroidX-only): a tap on
// the row expands or collapses its IExpandable item.
package eu.davidea.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ExpandableViewHolder extends FlexibleViewHolder {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (position != -1) mAdapter.toggleExpansion(position);
            }
        });
    }
}
