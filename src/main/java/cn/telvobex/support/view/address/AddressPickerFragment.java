/*
 * Shows a three-level area picker (province, city, county) that steps down one level per tap,
 * fetching each level's children from the server and reporting the final choice to an
 * AreaSelectListener. onCreateView reads the starting ids and sends either a top-level request or
 * a combined request that restores an earlier choice. onResponse sends combined replies to
 * applyInitialAreas and single-level replies to handleLoadedAreas. The fields level, request and
 * the three cached lists are shared state that the tap, tab, response and error handlers all read
 * and change. A tap at county level, or a city with no counties, ends in confirmSelection, which
 * pops the fragment off the back stack.
 */
package cn.telvobex.support.view.address;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import cn.telvobex.feparks.databinding.AddressListBinding;
import cn.telvobex.feparks.databinding.AreaItemBinding;
import cn.telvobex.feparks.model.protocol.rushbuy.AreaListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.AreaListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.AreaVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;
import cn.telvobex.zsmk.R;

import java.util.List;

public class AddressPickerFragment extends BaseFragment implements View.OnClickListener {
    private AddressListBinding binding;
    private AreaAdapter adapter;
    private List<AreaVO> provinceList;
    private List<AreaVO> cityList;
    private List<AreaVO> countyList;
    private String selectedName;
    /**
     * Starts at -1 so that the first top-level reply, which increments it, lands on 0; afterwards
     * 0, 1 and 2 pick the province, city or county list in getAreasForLevel and the tab in
     * updateTabs.
     */
    private int level = -1;
    private boolean provinceRoot;
    private String provinceId;
    private String cityId;
    private String countyId;
    /**
     * Only the request held here has its reply or error handled; each load replaces it and a tab
     * click sets it to null, so a late reply to an abandoned load is dropped.
     */
    private AreaListRequest request;
    private AreaSelectListener listener;

    /**
     * Returns the position whose id equals id, or 0 when id is null, absent or the list is empty,
     * so restoring falls back to the first entry.
     */
    private int indexOfId(String id, List<AreaVO> areaVOs) {
        for (int i = 0; i < areaVOs.size(); i++) {
            AreaVO area = areaVOs.get(i);
            if (id != null && id.equals(area.getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns 0 when nothing is checked, so the list then scrolls to its top.
     */
    private int indexOfChecked(List<AreaVO> areaVOs) {
        for (int i = 0; i < areaVOs.size(); i++) {
            AreaVO area = areaVOs.get(i);
            if (area.getChecked()) {
                return i;
            }
        }
        return 0;
    }

    private Animation slideInAnimation() {
        // Moves the panel from one full height of itself below its place up into position over 200
        // ms.
        TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0);

        slide.setDuration(200);
        return slide;
    }

    /**
     * The four values travel in the arguments bundle under the keys PARAM_1 to PARAM_4, which
     * onCreateView reads back, so the keys on both sides must match.
     */
    public static AddressPickerFragment newInstance(boolean provinceRoot,
                                                    String provinceId, String cityId, String countyId) {
        AddressPickerFragment f = new AddressPickerFragment();
        Bundle args = new Bundle();
        args.putBoolean("PARAM_1", provinceRoot);
        args.putString("PARAM_2", provinceId);
        args.putString("PARAM_3", cityId);
        args.putString("PARAM_4", countyId);
        f.setArguments(args);
        return f;
    }

    /**
     * Moves the blue underline to the tab for currentLevel; with clearChecks, area becomes the
     * label of the parent tab and deeper tabs are blanked. Level 2 leaves the province label as it
     * is, and any other level, such as -1, changes nothing.
     */
    private void updateTabs(int currentLevel, boolean clearChecks, String area) {
        if (currentLevel == 0) {
            binding.underlineProvince.setBackgroundResource(R.color.blue);
            binding.underlineCity.setBackgroundResource(R.color.transparent);
            binding.underlineCounty.setBackgroundResource(R.color.transparent);
            if (clearChecks) {
                binding.btnProvince.setText("");
                binding.btnCity.setText("");
                binding.btnCounty.setText("");
            }
        } else if (currentLevel == 1) {
            binding.underlineProvince.setBackgroundResource(R.color.transparent);
            binding.underlineCity.setBackgroundResource(R.color.blue);
            binding.underlineCounty.setBackgroundResource(R.color.transparent);
            if (clearChecks) {
                binding.btnProvince.setText(area);
                binding.btnCity.setText("");
                binding.btnCounty.setText("");
            }
        } else if (currentLevel == 2) {
            binding.underlineProvince.setBackgroundResource(R.color.transparent);
            binding.underlineCity.setBackgroundResource(R.color.transparent);
            binding.underlineCounty.setBackgroundResource(R.color.blue);
            if (clearChecks) {
                binding.btnCity.setText(area);
                binding.btnCounty.setText("");
            }
        }
    }

    /**
     * Restores an earlier choice from one reply that holds provinces in getAreaList plus cities
     * and perhaps counties, checking each stored id or falling back to index 0.
     */
    private void applyInitialAreas(AreaListResponse areaListResponse) {
        provinceList = areaListResponse.getAreaList();
        cityList = areaListResponse.getCityList();
        countyList = areaListResponse.getCountyList();
        AreaVO area;
        int index = 0;
        area = provinceList.get(indexOfId(provinceId, provinceList));
        area.setChecked(true);
        binding.btnProvince.setText(area.getArea_name());
        // With counties the picker opens at level 2 on the county list; without them it stops at
        // level 1 on the cities and nulls countyList, so the county tab cannot be reopened.
        if (countyList != null && countyList.size() > 0) {
            area = cityList.get(indexOfId(cityId, cityList));
            area.setChecked(true);
            binding.btnCity.setText(area.getArea_name());
            index = indexOfId(countyId, countyList);
            area = countyList.get(index);
            area.setChecked(true);
            adapter.resetItems(countyList);
            binding.btnCounty.setText(area.getArea_name());
            level = 2;
        } else {
            index = indexOfId(cityId, cityList);
            area = cityList.get(index);
            area.setChecked(true);
            binding.btnCity.setText(area.getArea_name());
            countyList = null;
            adapter.resetItems(cityList);
            level = 1;
        }
        // index is the checked row in whichever list was just shown, county or city.
        binding.addressList.setSelection(index);
        updateTabs(level, false, "");
    }

    /**
     * An empty parent id asks for the top level; storing the request makes it the only one whose
     * reply onResponse accepts.
     */
    private void loadChildAreas(String areaParentId) {
        request = new AreaListRequest();
        request.setArea_parent_id(areaParentId);
        sendRequest(request, AreaListResponse.class);
    }

    /**
     * Asks for provinces, cities and counties together so that applyInitialAreas can rebuild all
     * three tabs at once.
     */
    private void loadAreasByCity(String provinceId, String cityId) {
        request = new AreaListRequest();
        request.setProvince_id(provinceId);
        request.setCity_id(cityId);
        sendRequest(request, AreaListResponse.class);
    }

    private Animation fadeInAnimation() {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300);
        return fadeIn;
    }

    /**
     * Returns null when nothing in the list is checked, and the listener then receives that null.
     */
    private AreaVO findCheckedArea(List<AreaVO> areaList) {
        for (AreaVO a : areaList) {
            if (a.getChecked()) {
                return a;
            }
        }
        return null;
    }

    /**
     * An index of -1 means the city has no counties, so the listener gets a county with empty id,
     * name and parent id; otherwise index points into countyList.
     */
    private void confirmSelection(int index) {
        AreaVO county;
        if (index == -1) {
            county = new AreaVO();
            county.setId("");
            county.setArea_name("");
            county.setArea_parent_id("");
        } else {
            county = countyList.get(index);
        }

        if (listener != null) {
            listener.onAreaSelected(
                    findCheckedArea(provinceList),
                    findCheckedArea(cityList),
                    county);
        }

        getFragmentManager().popBackStack();
    }

    /**
     * Each accepted single-level reply moves one level deeper. Example: at level 0 the user taps
     * province "A", selectedName becomes "A", the reply raises level to 1, and updateTabs(1, true,
     * "A") labels the province tab "A" and blanks the city and county tabs.
     */
    private void handleLoadedAreas(AreaListResponse areaListResponse) {
        level++;
        updateTabs(level, true, selectedName);
        if (level == 0) {
            provinceList = areaListResponse.getAreaList();
            cityList = null;
            countyList = null;
        } else if (level == 1) {
            cityList = areaListResponse.getAreaList();
            countyList = null;
        } else if (level == 2) {
            // A city with no counties finishes at once with a blank county.
            if (areaListResponse.getAreaList() == null || areaListResponse.getAreaList().size() == 0) {
                confirmSelection(-1);
            } else {
                countyList = areaListResponse.getAreaList();
            }
        }
        // Runs on every path, including just after confirmSelection(-1).
        adapter.resetItems(areaListResponse.getAreaList());
        binding.addressList.setSelection(0);
    }

    private Animation slideOutAnimation() {
        // The reverse of the slide-in; fill-after keeps the panel at its end position below the
        // view once the slide stops.
        TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        slide.setDuration(200);
        slide.setFillAfter(true);
        return slide;
    }

    /**
     * Keeps one checked item on the current level: the tapped row is checked, every other row is
     * cleared, then the adapter redraws.
     */
    private void checkItem(int index) {
        List<AreaVO> areaList = getAreasForLevel(level);
        if (areaList != null) {
            for (int i = 0; i < areaList.size(); i++) {
                AreaVO area = areaList.get(i);
                if (i == index) {
                    area.setChecked(true);
                } else {
                    area.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private Animation fadeOutAnimation() {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300);
        fadeOut.setFillAfter(true);
        return fadeOut;
    }

    /**
     * Returns null for a level that is not loaded yet or for -1.
     */
    private List<AreaVO> getAreasForLevel(int level) {
        List<AreaVO> areaList = null;
        if (level == 0) {
            areaList = provinceList;
        } else if (level == 1) {
            areaList = cityList;
        } else if (level == 2) {
            areaList = countyList;
        }
        return areaList;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Compares by identity, so only a reply to the current request object is handled.
        if (request == this.request) {
            binding.loadingMaskView.hide();
            AreaListResponse areaListResponse = (AreaListResponse) response;
            // A reply with both areas and cities comes only from loadAreasByCity; any other reply
            // is one level's children.
            if (areaListResponse.getAreaList() != null && areaListResponse.getAreaList().size() > 0
                    && areaListResponse.getCityList() != null && areaListResponse.getCityList().size() > 0) {
                applyInitialAreas(areaListResponse);
            } else {
                handleLoadedAreas(areaListResponse);
            }
        }
    }

    @Override
    protected void onRequestError(Request request, String statudCode, String message) {
        if (request == this.request) {
            super.onRequestError(request, statudCode, message);
            // The error mask appears only while nothing is cached; otherwise the list already
            // shown stays in place.
            if (provinceList == null && cityList == null && countyList == null) {
                binding.loadingMaskView.showError();
            }
        }
    }

    public void setListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // An unknown view id is treated as the province tab.
        int requestLevel = 0;
        switch (v.getId()) {
            case R.id.btn_province:
                requestLevel = 0;
                break;
            case R.id.btn_city:
                requestLevel = 1;
                break;
            case R.id.btn_county:
                requestLevel = 2;
                break;
        }
        List<AreaVO> areaList = getAreasForLevel(requestLevel);
        // Only reopens levels already loaded; with clearChecks false only the underline moves, so
        // the labels and checks on deeper levels stay.
        if (areaList != null) {
            request = null;
            level = requestLevel;
            adapter.resetItems(areaList);
            updateTabs(requestLevel, false, null);
            binding.addressList.setSelection(indexOfChecked(areaList));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.address_picker, container, false);
        // Hides the soft keyboard if any view has focus, so it does not cover the panel.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            View focusView = getActivity().getCurrentFocus();
            if (focusView != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        focusView.getWindowToken(), 0);
            }
        }

        binding.panel.startAnimation(slideInAnimation());
        binding.rootLayout.startAnimation(fadeInAnimation());

        // An empty handler makes the panel clickable, so its taps are handled there and do not
        // count as taps on rootLayout.
        binding.panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the backdrop closes the picker without calling the listener.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        provinceRoot = getArguments().getBoolean("PARAM_1");
        provinceId = getArguments().getString("PARAM_2");
        cityId = getArguments().getString("PARAM_3");
        countyId = getArguments().getString("PARAM_4");

        // Without both a province and a city id there is nothing to restore, so picking starts
        // from the top level.
        if (StringUtils.isEmpty(provinceId) || StringUtils.isEmpty(cityId)) {
            provinceRoot = true;
        }

        if (provinceRoot) {
            loadChildAreas("");
        } else {
            loadAreasByCity(provinceId, cityId);
        }

        adapter = new AreaAdapter(getActivity());
        binding.addressList.setAdapter(adapter);
        binding.addressList
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        // At county level a tap completes the choice; above it the name is kept as
                        // the next parent tab label, the row is checked and its children are
                        // fetched.
                        if (level == 2) {
                            confirmSelection(position);
                        } else {
                            selectedName = adapter.getItem(position).getArea_name();
                            checkItem(position);
                            loadChildAreas(adapter.getItem(position).getId());
                        }
                    }
                });

        binding.btnProvince.setOnClickListener(this);
        binding.btnCity.setOnClickListener(this);
        binding.btnCounty.setOnClickListener(this);

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                // Resends the request object held in this.request.
                sendRequest(request, AreaListResponse.class);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Starts the exit animations on the views before they are torn down.
        binding.panel.startAnimation(slideOutAnimation());
        binding.rootLayout.startAnimation(fadeOutAnimation());
        super.onDestroyView();
    }

    /**
     * Binds each AreaVO into a data-bound row, reusing rows through the holder kept in the root
     * view's tag; executePendingBindings applies the new area at once so a reused row does not
     * briefly show its old data.
     */
    public static class AreaAdapter extends BaseListAdapter<AreaVO> {
        private Context context;

        public AreaAdapter(Context context) {
            super(context);
            this.context = context;
        }

        public static class ViewHolder {
            public AreaItemBinding binding;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                holder.binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.address_picker_area_list_item, parent, false);
                holder.binding.getRoot().setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.binding.setArea(getItem(position));
            holder.binding.executePendingBindings();
            return holder.binding.getRoot();
        }
    }

    public interface AreaSelectListener {
        void onAreaSelected(AreaVO province, AreaVO city, AreaVO county);
    }
}
