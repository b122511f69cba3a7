/*
 * Lists years in a dialog and reports the tapped one. onCreateDialog reads the count from the
 * arguments, builds the entries with DateUtils.getYearList and shows them through YearAdapter
 * inside an AlertDialog. On a tap it passes the entry to the listener, if one is set, and then
 * dismisses itself. A caller needs to call setOnYearSelectedListener after newInstance for a
 * selection to go anywhere.
 */
package cn.telvobex.feparks.function.service;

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

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

/**
 * Shows the list from DateUtils.getYearList for the year count passed in, and reports the tapped
 * entry as a String.
 */
public class YearPickerDialogFragment extends DialogFragment {
    private ListView yearList;
    /**
     * This is filled in onCreateDialog after the click listener is attached. The listener only
     * reads it on a tap, which cannot come before the dialog is shown.
     */
    private List<String> years;
    private int yearCount;
    private OnYearSelectedListener listener;
    private LinearLayout container;

    /**
     * The year count travels in the arguments under "PARAM", so it survives recreation. The
     * listener is only a field and does not.
     */
    public static YearPickerDialogFragment newInstance(int yearCount) {
        YearPickerDialogFragment fragment = new YearPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("PARAM", yearCount);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.listener = listener;
    }

    Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reading "PARAM" needs the arguments set by newInstance, because getArguments returns
        // null for a fragment created without them.
        yearCount = getArguments().getInt("PARAM");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.select_year_dialog, null);
        container = (LinearLayout) v.findViewById(R.id.container);
        yearList = (ListView) v.findViewById(R.id.year_list);
        yearList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A recreated dialog has no listener, so a tap then only dismisses it.
                if (listener != null) {
                    listener.onYearSelected(years.get(position));
                }
                YearPickerDialogFragment.this.dismiss();
            }
        });
        years = DateUtils.getYearList(yearCount);

        YearAdapter adapter = new YearAdapter(getActivity());
        yearList.setAdapter(adapter);
        adapter.setDataSet(years);
        builder.setView(v);
        dialog = builder.create();
        return dialog;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(String year);
    }

    /**
     * Each row is a bare TextView built in code rather than inflated, which lets getView cast
     * convertView back to TextView on reuse.
     */
    public static class YearAdapter extends BaseListAdapter<String> {

        private Context context;

        public YearAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView result;
            // Recycled rows keep the text size and padding set when they were first created, and
            // only their text is replaced.
            if (convertView != null) {
                result = (TextView) convertView;
            } else {
                result = new TextView(context);
                result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Every side gets 15 dp, converted and rounded to pixels by ScreenUtils.
                result.setPadding(ScreenUtils.dpToPxRounded(15), ScreenUtils.dpToPxRounded(15), ScreenUtils.dpToPxRounded(15), ScreenUtils.dpToPxRounded(15));
            }
            result.setText(getItem(position));
            return result;
        }
    }
}
