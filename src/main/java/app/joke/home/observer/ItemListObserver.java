/*
 * LiveData observer that hands each new item list to the home fragment's showItems, always with
 * true as its second argument.
 */
package app.joke.home.observer;

import androidx.lifecycle.Observer;

import com.zaltavia.module_joke.data.Item;
import com.zaltavia.module_joke.fragment.HomeFragment;

import java.util.List;

public final class ItemListObserver implements Observer<List<Item>> {
    public final HomeFragment fragment;

    public ItemListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<Item> list) {
        fragment.showItems(list, true);
    }
}
