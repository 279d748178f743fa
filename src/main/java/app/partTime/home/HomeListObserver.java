/*
 * Lifecycle observer that hands each emitted TaoJianZhi list to the home list fragment, together
 * with a flag for whether the list has entries.
 */
package app.partTime.home;

import java.util.List;

public  final class HomeListObserver implements androidx.lifecycle.Observer<List<com.zaltavia.module_db.entity.TaoJianZhi>> {


    @java.lang.Override
    public final void onChanged(java.util.List<com.zaltavia.module_db.entity.TaoJianZhi> data) {
        // The flag is size greater than zero, so an empty list is shown with false; a null list
        // would throw here before the fragment is reached.
        this.fragment.showData(data, data.size() > 0);
    }

    public HomeListObserver(com.zaltavia.module_part_time.fragment.Part_Time_HomeList_IdeaFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final com.zaltavia.module_part_time.fragment.Part_Time_HomeList_IdeaFragment fragment;
}
