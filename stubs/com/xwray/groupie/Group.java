// Stand-in for Groupie's Group (com.xwray.groupie, not served by any registry): a run of items that
// a GroupAdapter shows one after another.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {

    int getItemCount();

    @NonNull
    Item getItem(int position);
}
