/*
 * Passes FeedAdHelper's item-change notices to the home list, refreshing only the changed position
 * on the fragment's RecyclerView adapter.
 */
package app.norriro.home;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.module_norriro.fragment.HomeListFragment;

import app.module.ad.loader.FeedAdHelper;

public final class HomeAdapterChangeCallback implements FeedAdHelper.OnItemChangedListener {
   public final HomeListFragment fragment;

   @Override
   public void onItemChanged(int position) {
      RecyclerView.Adapter adapter = HomeListFragment.getAdapter(this.fragment);
      // When the fragment has no adapter, the notice is dropped instead of throwing.
      if (adapter != null) {
         adapter.notifyItemChanged(position);
      }

   }

   public HomeAdapterChangeCallback(HomeListFragment fragment) {
      this.fragment = fragment;
   }
}
