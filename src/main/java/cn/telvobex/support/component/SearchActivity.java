/*
 * Shows a searchable list of the static items array. onCreate binds the list and fills it with
 * every item. Once the options menu is inflated, the toolbar search view reports each text change
 * or submit to this activity, which rebuilds the adapter from filterItems. Filtering is a
 * case-sensitive substring match, recomputed from the full array each time.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.telvobex.feparks.databinding.SearchResultBinding2;
import cn.telvobex.zsmk.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements android.support.v7.widget.SearchView.OnQueryTextListener {
    private android.support.v7.widget.SearchView searchView;
    private ListView listView;
    /**
     * Public and static, so the list shows whatever this array holds when updateList runs;
     * filtering never modifies it.
     */
    public static String[] items = new String[]{"a", "b"};

    private void updateList(String key){
        //Update list with filtered items
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,filterItems(key));
        listView.setAdapter(arrayAdapter);
    }

    /**
     * A null or empty key returns the items array itself; otherwise the result is a new array of
     * the entries containing key, in their original order. With items {"a","b"}, key "a" gives
     * {"a"} and key "c" gives an empty array, which leaves the list empty.
     */
    private String[] filterItems(String key){
        String filteredArray[];
        if(key==null || key.equals("")){
            filteredArray=items;
        }else{
            List<String> list = new ArrayList<>();
            for (String p : items) {
                if (p.contains(key)) {
                    list.add(p);
                }
            }
            filteredArray=list.toArray(new String[list.size()]);
        }
        return filteredArray;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchResultBinding2 searchBinding = DataBindingUtil.setContentView(this, R.layout.search_main);
        listView = searchBinding.searchResultList;
        setupToolbar(searchBinding, true);
        setToolbarTitle(getResources().getString(R.string.search));
        // listView must be assigned above before this call, since updateList sets its adapter.
        updateList("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search,menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();

        // Opens the search field expanded instead of as an icon, so typing can start at once.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        updateList(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        updateList(query);
        return true;
    }



}
