/*
 * Shows a dialog that lists goods types, fetched once and then kept in a static list for later
 * dialogs. onCreateDialog builds the views and either calls loadTypes or, when typeList is already
 * filled, shows the cached list at once. sendRequest posts the request and routes success to
 * onTypesLoaded and failure to onTypesError. A tapped row goes with its position to the
 * OnTypeSelectListener and the dialog closes, and the loading mask's reload repeats loadTypes
 * after an error.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanTypeListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanTypeListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsTypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.ResponseHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class OneYuanTypeDialogFragment extends DialogFragment {

    public static OneYuanTypeDialogFragment newInstance() {
        OneYuanTypeDialogFragment fragment = new OneYuanTypeDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Stores the types in the static cache before showing them, so the next dialog opened skips
     * the request.
     */
    private void onTypesLoaded(Request request, Response result) {
        OneYuanTypeListResponse response = (OneYuanTypeListResponse) result;
        typeList = response.getOytypeList();
        showContent();
        showTypes();
    }

    /**
     * Returns when the fragment is no longer attached; otherwise toasts the server message or,
     * when that is empty, the generic network error, and puts the mask in its error state with
     * reload.
     */
    private void onTypesError(Request request, String errorCode, String errorMessage) {
        if (getActivity() == null) {
            return;
        }
        if (StringUtils.isNotEmpty(errorMessage)) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
        loadingView.showError();
    }

    /**
     * Builds a new adapter over typeList on every call.
     */
    private void showTypes() {
        OneYuanGoodsTypeAdapter adapter = new OneYuanGoodsTypeAdapter(getActivity());
        typeListView.setAdapter(adapter);
        adapter.setDataSet(typeList);
    }

    /**
     * Hides the list while the mask shows loading; showContent reverses both.
     */
    private void loadTypes() {
        loadingView.showLoading();
        typeListView.setVisibility(View.GONE);
        OneYuanTypeListRequest request = new OneYuanTypeListRequest();
        this.sendRequest(request, OneYuanTypeListResponse.class);
    }

    private void showContent() {
        loadingView.hide();
        typeListView.setVisibility(View.VISIBLE);
    }

    public interface OnTypeSelectListener {
        public void onTypeSelected(OneYuanGoodsTypeVO type, int position);
    }

    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the request as JSON through RequestHelper; every success is handed to onTypesLoaded,
     * which casts the result to OneYuanTypeListResponse.
     */
    public <T extends Response> void sendRequest(final Request request, Class<T> cls) {
        RequestHelper.postJson(request, new ResponseHandler<T>(cls) {
            @Override
            public void onSuccess(T result) {
                super.onSuccess(result);
                onTypesLoaded(request, result);
            }

            @Override
            public void onFailure(String errorType, String errorMessage) {
                super.onFailure(errorType, errorMessage);
                onTypesError(request, errorType, errorMessage);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.rush_buy_select_type_dialog, null);

        container = (LinearLayout) dialogView.findViewById(R.id.container);

        loadingView = (LoadingMaskView) dialogView.findViewById(R.id.loading_mask_view);
        typeListView = (ListView) dialogView.findViewById(R.id.type_list);
        // The row position indexes typeList directly, which lines up because showTypes fills the
        // adapter from that same list; the dialog dismisses even when no listener is set.
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onTypeSelected(typeList.get(position), position);
                }
                dismiss();
            }
        });

        loadingView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                loadTypes();
            }
        });

        // A list loaded earlier is reused without a request.
        if (typeList == null) {
            loadTypes();
        } else {
            showContent();
            showTypes();
        }

        builder.setView(dialogView);
        dialog = builder.create();

        // Create the AlertDialog object and return it
        return dialog;
    }

    Dialog dialog;

    /**
     * Static, so it outlives this dialog and is shared by all instances of the class; null until
     * the first successful load.
     */
    private static List<OneYuanGoodsTypeVO> typeList;
    private OnTypeSelectListener listener;
    private LinearLayout container;
    private ListView typeListView;
    private LoadingMaskView loadingView;

    public static class OneYuanGoodsTypeAdapter extends BaseListAdapter<OneYuanGoodsTypeVO> {
        public OneYuanGoodsTypeAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // Reuses a recycled row as the TextView it was created as; new rows get 18sp text and
            // 15dp padding on every side.
            if (convertView != null) {
                textView = (TextView) convertView;
            } else {
                textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                int pddSize = ScreenUtils.dpToPxRounded(15);
                textView.setPadding(pddSize, pddSize, pddSize, pddSize);
            }

            // Each row shows only the type name of its item.
            textView.setText(getItem(position).getType());

            return textView;
        }

        private Context context;
    }
}
