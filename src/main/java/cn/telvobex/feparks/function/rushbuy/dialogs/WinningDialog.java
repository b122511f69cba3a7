/*
 * Shows a winning record as a dialog: period, goods title, lottery number and goods image, all
 * taken from a MyWinningDetailResponse stored as a Parcelable argument. newInstance sets no
 * arguments, so setWinningDetail must be called before the dialog is shown; otherwise
 * getArguments() returns null when the dialog is built. The take button dismisses the dialog and
 * opens OneYuanGoodsTakeAwardActivity with the same record.
 */
package cn.telvobex.feparks.function.rushbuy.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsTakeAwardActivity;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.support.component.RequestDialogFragment;
import cn.telvobex.support.utils.ImageLoader;

public class WinningDialog extends RequestDialogFragment {

    Dialog dialog;
    private TextView periodText;
    private TextView goodsNameText;
    private TextView lotteryNumText;
    private ImageView goodsImage;
    private View container;

    private MyWinningDetailResponse winningDetail;

    public static WinningDialog newInstance() {
        return new WinningDialog();
    }

    /**
     * Replaces the whole argument bundle so the record survives recreation; call it before
     * showing, since setArguments throws IllegalStateException once the fragment is active.
     */
    public void setWinningDetail(MyWinningDetailResponse winningDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAM", winningDetail);
        setArguments(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rush_buy_show_my_winning, null);

        container = view.findViewById(R.id.container);
        periodText = (TextView) view.findViewById(R.id.period_text);
        goodsNameText = (TextView) view.findViewById(R.id.goods_name_text);
        lotteryNumText = (TextView) view.findViewById(R.id.duo_bao_no_text);
        goodsImage = (ImageView) view.findViewById(R.id.goods_image);

        ImageView takeBtn = (ImageView) view.findViewById(R.id.take_btn);
        takeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // winningDetail is read at click time, after the assignment below has run, so the
                // activity gets the parsed record, or null if none was set.
                startActivity(OneYuanGoodsTakeAwardActivity.newIntentWithWinning(getActivity(), winningDetail));
            }
        });

        winningDetail = getArguments().getParcelable("PARAM");
        // With a null record the texts and image keep their layout defaults, and the take button
        // still works.
        if (winningDetail != null) {
            // Wraps the period number in the 第…期 pattern, so periods 12 shows 第12期.
            periodText.setText("第" + winningDetail.getPeriods() + "期");
            goodsNameText.setText(winningDetail.getTitle());
            lotteryNumText.setText("夺宝号:" + winningDetail.getLottery_num());

            ImageLoader.load(goodsImage, winningDetail.getImgs());
        }

        builder.setView(view);

        this.dialog = builder.create();

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Transparent window background so the default dialog frame does not show behind the
        // inflated layout.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
