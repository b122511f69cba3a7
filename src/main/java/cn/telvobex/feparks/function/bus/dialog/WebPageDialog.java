/*
 * Walks the user through a list of web pages, one URL at a time, in a dialog that cannot be
 * cancelled and has agree and refuse buttons. onCreateDialog reads the URL list stored by
 * newInstance and calls showPage, which loads the page at pageIndex and rewires the agree button.
 * While more pages remain, agree advances through showNextPage; on the last page it dismisses and
 * calls onAgree. Refuse on any page dismisses and calls onRefuse, and ProgressChromeClient mirrors
 * loading progress in the progress bar.
 */
package cn.telvobex.feparks.function.bus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.RequestDialogFragment;

public class WebPageDialog extends RequestDialogFragment {
    Dialog dialog;
    private WebView webView;
    private TextView agreeButton;
    private TextView refuseButton;
    private ArrayList<String> urls;
    /**
     * Index into urls of the page currently shown. It starts at zero and only grows, through
     * showNextPage.
     */
    private int pageIndex = 0;
    private WebPageListener listener;

    public static WebPageDialog newInstance(ArrayList<String> urls) {
        WebPageDialog fragment = new WebPageDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("PARAM", urls);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned in onCreateDialog before the chrome client is attached, so onProgressChanged finds
     * it already set.
     */
    private ProgressBar progressBar;

    /**
     * http progress chromeclient
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            {
                // Below 100 the bar is shown with the current value. At 100 it is hidden, so each
                // new page load makes it reappear.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * The "next page" action of the agree button. It advances pageIndex and redraws through
     * showPage.
     */
    private void showNextPage() {
        pageIndex++;
        showPage();
    }

    private void showPage() {
        try {
            // Example: with three URLs, pages 0 and 1 satisfy 3 > index + 1 and get the "next
            // step" label. Page 2 fails the test and gets the plain agree label that ends the
            // flow. A single-URL list goes straight to the final label.
            if (urls.size() > (pageIndex + 1)) {//判断下步还是同意按钮
                agreeButton.setText("同意，下一步");
                // A new listener replaces the old one on every call, so the button's behaviour
                // always matches the page just loaded.
                agreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNextPage();
                    }
                });
            } else {
                agreeButton.setText("同意");
                agreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before notifying, so the listener runs while the dialog is
                        // already closing.
                        dismiss();
                        if (listener != null) {
                            listener.onAgree();
                        }
                    }
                });
            }
            String url = urls.get(pageIndex);
            webView.loadUrl(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setListener(WebPageListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                    getActivity().LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.webview_dialog, null);
            webView = (WebView) view.findViewById(R.id.web_view);
            agreeButton = (TextView) view.findViewById(R.id.agree_btn);
            refuseButton = (TextView) view.findViewById(R.id.refuse_btn);
            progressBar = (ProgressBar) view.findViewById(R.id.web_progress);
            builder.setView(view);
            webView.setWebChromeClient(new ProgressChromeClient());
            // Back presses and outside taps cannot close the dialog, so the two buttons are the
            // only ways out.
            setCancelable(false);
            urls = getArguments().getStringArrayList("PARAM");
            // Must run after the views and urls are assigned, because showPage uses agreeButton,
            // webView and urls.
            showPage();
            refuseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onRefuse();
                    }
                }
            });

        } catch (Exception ex) {
            // If setup fails, the error is printed and dismiss is requested, but a dialog is still
            // built and returned below.
            ex.printStackTrace();
            dismiss();
        }

        dialog = builder.create();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * onRefuse fires when the user declines on any page; onAgree fires only after agreeing on the
     * last page.
     */
    public interface WebPageListener {
        void onRefuse();
        void onAgree();
    }
}
