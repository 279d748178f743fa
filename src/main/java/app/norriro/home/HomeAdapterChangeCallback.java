package app.norriro.home;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.module_norriro.fragment.HomeListFragment;

import app.ui.list.ItemChangeHelper;

public final class HomeAdapterChangeCallback implements ItemChangeHelper.OnItemChangeListener {
   public final HomeListFragment fragment;

   @Override
   public void onItemChange(int position) {
      RecyclerView.Adapter adapter = HomeListFragment.getAdapter(this.fragment);
      if (adapter != null) {
         adapter.notifyItemChanged(position);
      }

   }

   public HomeAdapterChangeCallback(HomeListFragment fragment) {
      this.fragment = fragment;
   }
}
