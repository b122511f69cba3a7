/*
 * Shows a paged list of bus lines for one bus type. The base list fragment sends a BCListRequest,
 * and parseList turns each BCListResponse page into BusLineVO rows. On the first page it resets
 * the per-load flags, installs the banners and may show the protocol dialog. Every page then marks
 * the first pre-open line and any lines with discount flights, and for bus type "0" a suggest
 * placeholder row is appended once when a page is short. Booking a flight opens a TimeTableDialog
 * whose site choice launches the order screen. Tapping an unvoted line asks for confirmation and
 * sends a BusVoteRequest, and its response marks the line as voted in the adapter.
 */
package cn.telvobex.feparks.function.bus;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderListBinding;
import cn.telvobex.feparks.function.bus.adapter.BusFlightAdapter;
import cn.telvobex.feparks.function.bus.adapter.BusLineAdapter;
import cn.telvobex.feparks.function.bus.dialog.TimeTableDialog;
import cn.telvobex.feparks.function.bus.dialog.WebPageDialog;
import cn.telvobex.feparks.model.protocol.bus.BCListRequest;
import cn.telvobex.feparks.model.protocol.bus.BCListResponse;
import cn.telvobex.feparks.model.protocol.bus.BusVoteRequest;
import cn.telvobex.feparks.model.vo.bus.BusBannerVO;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseBindingListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BusLineFragment extends BaseBindingListFragment {

    private BusLineAdapter lineAdapter;
    private String busType;
    private boolean showProtocol;
    /**
     * Keeps the suggest placeholder to at most one per load; parseList clears it whenever page 1
     * is parsed.
     */
    private boolean suggestAdded = false;
    /**
     * Kept across pages so only one line in the whole loaded list gets the first-pre-open mark: if
     * page 1 has no line with open_type "1" and page 2 has two, only the first one on page 2 is
     * marked.
     */
    private boolean firstPreOpenFound = false;

    /**
     * Both values go into the argument Bundle under PARAM_1 and PARAM_2 so they survive fragment
     * re-creation; onPreCreateView reads them back.
     */
    public static BusLineFragment newInstance(String busType, boolean showProtocol) {
        Bundle args = new Bundle();
        args.putString("PARAM_1", busType);
        args.putBoolean("PARAM_2", showProtocol);
        BusLineFragment fragment = new BusLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bus_main_fragment;
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        // getArguments must be non-null here, so the fragment has to be built through newInstance.
        busType = getArguments().getString("PARAM_1");
        showProtocol = getArguments().getBoolean("PARAM_2");
        setPendingHint(true);
    }

    @Override
    public LoadingMaskView getLoadingView(ViewDataBinding binding) {
        // The binding passed in must be an OrderListBinding, or this cast throws
        // ClassCastException; findRecyclerView relies on the same cast.
        return ((OrderListBinding) binding).loadingMaskView;
    }

    @Override
    public SwipeRefreshRecyclerView findRecyclerView(ViewDataBinding binding) {
        return ((OrderListBinding) binding).listView;
    }

    @Override
    public Request createListRequest() {
        BCListRequest request = new BCListRequest();
        request.setBc_type(busType);
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return BCListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Kept in a field because parseList calls setBanners and onResponse calls voteLine on it,
        // so the adapter must exist before any response is parsed.
        lineAdapter = new BusLineAdapter(getActivity());
        lineAdapter.setFlightListener(new BusFlightAdapter.FlightActionListener() {
            @Override
            public void onFlightBook(final BusLineVO line, final BusFlightVO flight) {
                // There are three booking paths. A no-order flight opens the dialog with preOrder
                // false and noCall true. A line with open_type "1" opens it with both flags false.
                // Every other flight first shows a toast asking for boarding and alighting stops,
                // then opens the dialog with both flags true.
                if (flight.getIsNoOrderLine()) {
                    showSiteSelectDialog(line, flight, false, true);
                } else if ("1".equals(line.getOpen_type())) {//预定开通
                    showSiteSelectDialog(line, flight, false, false);
                } else {
                    ToastUtils.showToast("请选择上下车地点");
                    showSiteSelectDialog(line, flight, true, true);
                }
            }

            @Override
            public void onFlightClick(BusFlightVO flight) {
                startActivity(ShowTicketQR4MemberActivity.newIntent(getActivity(), flight));
            }
        });
        lineAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag holds the row's BusLineVO. Lines whose is_vote is "1" are
                // ignored; for other lines the line id is passed as the confirm data, and it comes
                // back in onConfirmed.
                BusLineVO data = (BusLineVO) v.getTag();
                if (!"1".equals(data.getIs_vote())) {
                    showConfirmDialog("确定要投票？", 1, data.getId());
                }
            }
        });
        return lineAdapter;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The base class handles list responses; only a vote reply hides the loading mask, shows
        // the server message and marks the line voted, using the id taken from the request itself.
        if (request instanceof BusVoteRequest) {
            dismissLoading();
            ToastUtils.showToast(response.getErrorMessage());
            lineAdapter.voteLine(((BusVoteRequest) request).getLine_id());
        }
    }

    @Override
    public void onConfirmed(int index, Object data) {
        super.onConfirmed(index, data);
        BusVoteRequest request = new BusVoteRequest();
        request.setLine_id(data.toString());
        sendRequest(request, Response.class);
        showDefaultLoading();
    }

    @Override
    public List parseList(Response response) {
        BCListResponse listResponse = (BCListResponse) response;
        List<BusLineVO> lineVOS = listResponse.getLineList();
        // Page 1 means a fresh load or a refresh, so the per-load flags are cleared, and banners
        // and protocol dialogs are handled only then.
        if (pageNumber == 1) {
            suggestAdded = false;
            firstPreOpenFound = false;
            lineAdapter.setBanners(toBannerList(listResponse.getBannerList()));
            showProtocolDialogs(listResponse.getCcxy(), listResponse.getYhxz(), listResponse.getUpdate_time());
        }
        markFirstPreOpenLine(lineVOS);
        markDiscountBusFlights(lineVOS);
        // For example, with busType "0" a first page of 7 lines gets an eighth placeholder row and
        // suggestAdded becomes true. A full page of 10 adds nothing, and so does any later short
        // page in the same load. The response's own list is modified and returned.
        if (lineVOS.size() < 10 && !suggestAdded && "0".equals(busType)) {
            suggestAdded = true;
            BusLineVO suggestLine = new BusLineVO();
            suggestLine.setSuggest(true);
            lineVOS.add(suggestLine);
        }
        return lineVOS;
    }

    private void showProtocolDialogs(String ccxy, String yhxz, final String updateTime) {
        // Collects at most two URLs. ccxy is added unless the read flag is already stored. yhxz is
        // added when updateTime differs from the stored version, which defaults to "no time". For
        // example, a stored version "a" with updateTime "b" shows yhxz again even after ccxy was
        // read.
        if (showProtocol) {
            ArrayList<String> urls = new ArrayList<>();
            if (!UserPrefs.getInstance().get("read_bus_protocol", false) && StringUtils.isNotEmpty(ccxy)) {
                urls.add(ccxy);
            }
            if (StringUtils.isNotEmpty(yhxz) && !updateTime.equals(UserPrefs.getInstance().get("bus_order_notice_version", "no time"))) {
                urls.add(yhxz);
            }
            if (urls.size() != 0) {
                WebPageDialog dialog = WebPageDialog.newInstance(urls);
                dialog.setListener(new WebPageDialog.WebPageListener() {
                    @Override
                    public void onRefuse() {
                        // Refusing closes the whole host activity, not just the dialog.
                        getActivity().finish();
                    }

                    @Override
                    public void onAgree() {
                        // Agreeing records both the read flag and the current version, so neither
                        // page is shown again until updateTime changes.
                        UserPrefs.getInstance().put("read_bus_protocol", true);
                        UserPrefs.getInstance().put("bus_order_notice_version", updateTime);
                    }
                });
                dialog.show(getFragmentManager(), "protocol_dialog");
            }
        }
    }

    private void markFirstPreOpenLine(List<BusLineVO> lineVOS) {
        for (BusLineVO lineVO : lineVOS) {
            // Stops at the first match. Once the flag is set, later pages loop without marking
            // anything.
            if (firstPreOpenFound == false && "1".equals(lineVO.getOpen_type())) {
                firstPreOpenFound = true;
                lineVO.setFirstPreOpenLine(true);
                break;
            }
        }
    }

    private void markDiscountBusFlights(List<BusLineVO> lineVOS) {
        for (BusLineVO lineVO : lineVOS) {
            // Lines with a null or empty bcList are skipped. A line is flagged as soon as any of
            // its flights has discount_type "2", and the flag is only ever set to true here.
            if (lineVO.getBcList() == null || lineVO.getBcList().size() == 0) {
                continue;
            }
            for (BusFlightVO flightVO : lineVO.getBcList()) {
                if ("2".equals(flightVO.getDiscount_type())) {
                    lineVO.setHasDiscountBusFight(true);
                    break;
                }
            }
        }
    }

    private List<BannerVO> toBannerList(List<BusBannerVO> bannerVOS) {
        List<BannerVO> bannerList = new ArrayList<>();
        // A null banner list gives an empty list, so setBanners never receives null.
        if (bannerVOS == null) {
            return bannerList;
        }
        for (BusBannerVO vo : bannerVOS) {
            BannerVO banner = new BannerVO();
            banner.setImgurl(vo.getImg());
            banner.setSourceType("0");
            banner.setUrl(vo.getContent_url());
            banner.setTitle(vo.getTitle());
            bannerList.add(banner);
        }
        return bannerList;
    }

    /**
     * preOrder and noCall go straight to the dialog. Choosing sites opens the order screen with
     * the line, flight, both sites and this fragment's busType.
     */
    public void showSiteSelectDialog(final BusLineVO line, final BusFlightVO flight, boolean preOrder, boolean noCall) {
        TimeTableDialog dialog = TimeTableDialog.newInstance(flight, preOrder, noCall);
        dialog.show(getFragmentManager(), "dialog");
        dialog.setListener(new TimeTableDialog.SiteSelectListener() {
            @Override
            public void onSiteSelected(BusLineSiteVO start, BusLineSiteVO end) {
                startActivity(BusOrderMainActivity.createIntent(getActivity(), line, flight, start, end, busType));
            }
        });
    }
}
