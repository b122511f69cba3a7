/*
 * Shows one ticket's tip, date and line name, with a QR image generated from qrContent. Generation
 * waits for the first layout of the image view because its size comes from the view's width and
 * height. The bitmap is built on a new thread and set on the main thread. The scan button opens
 * CaptureActivity with request code 20.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TicketIndexBinding;
import cn.telvobex.support.component.BaseFragment;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

public class BusTicketQrFragment extends BaseFragment {

    private TicketIndexBinding binding;

    /**
     * The arguments map as PARAM for tip, PARAM_1 for QR content, PARAM_2 for date and PARAM_3 for
     * line name; onCreateView and loadQrCode read them back.
     */
    public static BusTicketQrFragment newInstance(String tip, String qrContent, String date, String lineName) {
        Bundle args = new Bundle();
        args.putString("PARAM", tip);
        args.putString("PARAM_1", qrContent);
        args.putString("PARAM_2", date);
        args.putString("PARAM_3", lineName);
        BusTicketQrFragment fragment = new BusTicketQrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadQrCode() {
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                // Runs off the main thread and sizes the code to the image view's current width
                // and height, so it must only run after layout.
                return com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(getArguments().getString("PARAM_1"),
                        binding.ticketQrImage.getWidth(), binding.ticketQrImage.getHeight(), null);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                binding.ticketQrImage.setImageBitmap(bitmap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bus_show_ticket_qr, container, false);
        binding.indexTip.setText(getArguments().getString("PARAM"));
        binding.dateTv.setText(getArguments().getString("PARAM_2"));
        binding.lineNameTv.setText(getArguments().getString("PARAM_3"));
        binding.ticketQrImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means loadQrCode runs once, on the first layout
                // pass, not on every later one.
                binding.ticketQrImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                loadQrCode();
            }
        });
        binding.scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Is_Filter_Key is set to false for the scanner before it starts.
                intent.putExtra("Is_Filter_Key", false);
                startActivityForResult(intent, 20);
            }
        });
        return binding.getRoot();
    }
}
