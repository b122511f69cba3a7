/*
 * Lets a user open their buy record for one goods item and, after a confirm there, triggers a
 * refresh elsewhere. The goods id given to newInstance travels through the arguments into
 * BuyConfirmDialog. On confirm, a 250 ms RxJava timer posts a RefreshDetailEvent on the default
 * EventBus for whichever subscribers are registered.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanMyRecordBinding;
import cn.telvobex.feparks.function.rushbuy.dialogs.BuyConfirmDialog;
import cn.telvobex.feparks.model.holder.RefreshDetailEvent;
import cn.telvobex.support.component.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Holds the my-record button and, placed by its layout, this round's buyers list. A tap opens
 * BuyConfirmDialog for the goods id, and this fragment is set as that dialog's listener.
 */
public class OneYuanGoodsRecordFragment extends BaseFragment implements BuyConfirmDialog.ConfirmListener {
    /**
     * Argument key for the goods id, shared by newInstance and showDialog.
     */
    public static String PARAM_KEY = "PARAM";

    public static OneYuanGoodsRecordFragment newInstance(String id) {
        OneYuanGoodsRecordFragment fragment = new OneYuanGoodsRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEY, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the dialog under the tag "dialog"; this fragment then receives its onConfirm.
     */
    public void showDialog() {
        BuyConfirmDialog dialog = BuyConfirmDialog.newInstance(getArguments().getString(PARAM_KEY));
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "dialog");
    }

    // Posts the refresh event once a short delay has elapsed
    @Override
    public void onConfirm() {
        // timer emits a single tick and then completes, so onComplete posts exactly one event; by
        // default it runs on RxJava's computation scheduler, off the main thread.
        Observable.timer(250, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onComplete() {
                de.greenrobot.event.EventBus.getDefault().post(new RefreshDetailEvent());
            }
            @Override
            public void onError(Throwable e) {
                return;
            }
            @Override
            public void onNext(Long tick) {
                return;
            }
            @Override
            public void onSubscribe(Disposable d) {
                return;
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The record button is the only trigger for the confirm dialog in this fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.rushbuy_one_yuan_goods_record_main_fragment, container, false);
        binding.myRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        return binding.getRoot();
    }

    private OneYuanMyRecordBinding binding;
}
