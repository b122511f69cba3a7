/*
 * Lists the stops of a bus line for one flight, loaded from the server with a BCLineListRequest.
 * onCreateDialog wires the views, reads the flight and flags from the arguments and sends the
 * first request. onResponse builds the list adapter on the first reply and only refills it on
 * later ones. When location is needed, the first reply starts a 15-second timer that re-sends the
 * request, and onDismiss disposes it. If the flight has an id and PARAM_2 is set, picking a start
 * and an end stop reports them to a SiteSelectListener and closes the dialog.
 */
package cn.telvobex.feparks.function.bus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bus.RealLocationByMapActivity;
import cn.telvobex.feparks.function.bus.adapter.BusLineSiteAdapter;
import cn.telvobex.feparks.model.protocol.bus.BCLineListRequest;
import cn.telvobex.feparks.model.protocol.bus.BCLineListResponse;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.support.component.RequestDialogFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class TimeTableDialog extends RequestDialogFragment {
    Dialog dialog;

    private ListView siteList;

    private LoadingMaskView loadingView;

    private View container;

    private TextView siteTip;

    private BusFlightVO flightVO;

    /**
     * Stays false until the first response arrives. It keeps the loading mask from covering the
     * list on periodic refreshes and ensures the refresh timer is started only once.
     */
    private boolean dataLoaded = false;

    private boolean needLocation;

    private TextView orderTip;

    private TextView siteSizeTip;

    private ImageView closeButton;

    private TextView mapTip;

    /**
     * Interval subscription for periodic reloads. It is null until started and is disposed in
     * onDismiss.
     */
    private io.reactivex.disposables.Disposable refreshTimer;

    private SiteSelectListener listener;

    /**
     * PARAM holds the flight, PARAM_2 whether stops may be picked as a range, and PARAM_3 whether
     * location data is requested. The flight must be non-null because requestLineList reads it as
     * soon as the dialog is built.
     */
    public static TimeTableDialog newInstance(BusFlightVO flightVO, boolean isBusLine, boolean locationEnabled) {
        TimeTableDialog dialog = new TimeTableDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAM", flightVO);
        bundle.putBoolean("PARAM_2", isBusLine);
        bundle.putBoolean("PARAM_3", locationEnabled);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void requestLineList() {
        BCLineListRequest requestItem = new BCLineListRequest();
        requestItem.setLine_id(flightVO.getLine_id());
        requestItem.setBc_id(flightVO.getId());
        // The location flag is sent as the text "1" or "0".
        requestItem.setNeed_location(needLocation ? "1" : "0");
        sendRequest(requestItem, BCLineListResponse.class);

        // Only loads before the first response show the mask; timer refreshes run silently behind
        // the current list.
        if (!dataLoaded) {
            loadingView.showLoading();
        }
    }

    private void startRefreshTimer() {
        // The first tick comes 15 seconds after start and then every 15 seconds. Ticks are
        // delivered on the main thread, so requestLineList and the UI work that follows run there.
        refreshTimer = Observable.interval(15, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> requestLineList());
    }

    public void setListener(SiteSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // The mask is hidden on every response, including timer refreshes.
        loadingView.hide();
        if (!dataLoaded) {
            dataLoaded = true;
            if (needLocation) startRefreshTimer();
        }

        BCLineListResponse lineListResponse = (BCLineListResponse) response;
        BusLineSiteAdapter adapter;
        // After the first response the existing adapter is reused. The range listener, orderTip
        // and mapTip are therefore settled once, and later responses only replace the items and
        // labels.
        if (siteList.getAdapter() != null) adapter = (BusLineSiteAdapter) siteList.getAdapter();
        else {
            // An empty flight id or a false PARAM_2 gives an adapter with no range listener and
            // hides the order tip. An id such as "12" with PARAM_2 true gives an adapter that
            // reports the chosen start and end.
            if (StringUtils.isEmpty(flightVO.getId()) || !getArguments().getBoolean("PARAM_2")) {
                adapter = new BusLineSiteAdapter(getActivity(), needLocation, null, lineListResponse.getBcDetail().getIs_jb());
                orderTip.setVisibility(View.GONE);
            } else {
                adapter = new BusLineSiteAdapter(getActivity(), needLocation, new BusLineSiteAdapter.SiteRangeListener() {
                    @Override
                    public void onRangeSelected(BusLineSiteVO start, BusLineSiteVO end) {
                        if (listener != null) {
                            listener.onSiteSelected(start, end);
                            // The dialog is dismissed whether or not a listener is registered.
                            dismiss();
                        } else {
                            dismiss();
                        }
                    }
                }, lineListResponse.getBcDetail().getIs_jb());
            }


            // The map link is offered only when the flight carries a map URL. Clicking it opens
            // RealLocationByMapActivity with that URL.
            if (StringUtils.isNotEmpty(flightVO.getMap_location_url())) {
                mapTip.setVisibility(View.VISIBLE);
                mapTip.setOnClickListener(mapClickListener);
            } else {
                mapTip.setVisibility(View.GONE);
            }
            siteList.setAdapter(adapter);
        }

        adapter.resetItems(lineListResponse.getBcDetail().getSiteList());
        siteTip.setText(lineListResponse.getBcDetail().getLine_name());
        // Shows the number of stops as plain text; 8 stops give "8".
        siteSizeTip.setText("" + lineListResponse.getBcDetail().getSiteList().size() + "");
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String message) {
        super.onRequestError(request, errorCode, message);
        // An error, including one from a timer refresh, switches the mask to its error state. The
        // mask's reload action calls requestLineList again.
        loadingView.showError();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.bus_flight_time_table_dialog, null);
        container = rootView.findViewById(R.id.container);
        siteList = (ListView) rootView.findViewById(R.id.site_list_view);
        siteTip = (TextView) rootView.findViewById(R.id.site_tip);
        orderTip = (TextView) rootView.findViewById(R.id.order_tip);
        mapTip = (TextView) rootView.findViewById(R.id.map_tip);
        closeButton = (ImageView) rootView.findViewById(R.id.close);
        siteSizeTip = (TextView) rootView.findViewById(R.id.site_size_tip);
        // Removes the dividers between list rows.
        siteList.setDividerHeight(0);
        loadingView = (LoadingMaskView) rootView.findViewById(R.id.loading_mask_view);
        loadingView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                requestLineList();
            }
        });

        // The arguments are read before requestLineList below, which needs both flightVO and
        // needLocation.
        flightVO = getArguments().getParcelable("PARAM");
        needLocation = getArguments().getBoolean("PARAM_3", false);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The first request is sent while the dialog is still being built.
        requestLineList();
        builder.setView(rootView);
        dialog = builder.create();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the periodic refresh so requests do not keep firing once the dialog is gone. The
        // null check covers dismissal before the first response, and flights with location off,
        // where no timer was started.
        if (refreshTimer != null && !refreshTimer.isDisposed()) refreshTimer.dispose();
    }

    public interface SiteSelectListener {
        void onSiteSelected(BusLineSiteVO startSite, BusLineSiteVO endSite);
    }

    private View.OnClickListener mapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(RealLocationByMapActivity.newMapIntent(getActivity(), flightVO.getMap_location_url(), ""));
        }
    };
}
