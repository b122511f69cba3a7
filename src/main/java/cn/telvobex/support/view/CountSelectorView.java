/*
 * A quantity picker built from an inflated layout. The minus and plus buttons edit the number in
 * an EditText, bounded by a total limit and a remaining limit, and an OK button reports the count.
 * Every minus, plus and OK click, and every accepted setCount, calls the listener with getCount().
 * Both limits start at Integer.MAX_VALUE, so checkLimit accepts every number until setLimits is
 * called. setCanBuy switches all four controls on or off together.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

public class CountSelectorView extends LinearLayout {

    private Context context;
    private EditText countEdit;
    private TextView minusButton;
    private TextView addButton;
    private TextView okButton;
    private TextView boughtCountView;
    private int totalLimit = Integer.MAX_VALUE;

    private int remainingLimit = Integer.MAX_VALUE;

    public CountSelectorView(Context context) {
        this(context, null);
    }

    private OnCountSelectListener countListener;

    public CountSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Clamps an over-limit value down to the smaller of the two limits. For example, text 8 with
     * limits 10 and 5 gives "5", and a limit of 0 gives "1". Text 3 under those limits gives "2".
     * A value of 1 or less shows a toast and stays "1", and text that is not a number silently
     * becomes "1".
     */
    private String decrease(String s) {
        try {
            int num = Integer.parseInt(s);
            int remaining = Math.min(remainingLimit, totalLimit);
            if (num > remaining) {
                return Math.max(remaining, 1) + "";
            } else if (num > 1) {
                return (num - 1) + "";
            } else {
                ToastUtils.showToast("购买数量必须大于0");
                return "1";
            }
        } catch (NumberFormatException e) {
        }
        return "1";
    }

    private void initViews() {
        this.setOrientation(HORIZONTAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.count_selector_layout, this, true);
        minusButton = (TextView) view.findViewById(R.id.minus);
        addButton = (TextView) view.findViewById(R.id.add);
        okButton = (TextView) view.findViewById(R.id.ok_btn);
        countEdit = (EditText) view.findViewById(R.id.count_edt);
        boughtCountView = (TextView) view.findViewById(R.id.bought_count);
        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldNum = countEdit.getText().toString();
                countEdit.setText(decrease(oldNum));
                // Puts the cursor after the last digit again, since setText moves it.
                if (countEdit.hasFocus()) {
                    countEdit.setSelection(countEdit.getText().toString().length());
                }
                if (countListener != null) {
                    countListener.onCountSelected(getCount());
                }
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldNum = countEdit.getText().toString();
                countEdit.setText(increase(oldNum));
                if (countEdit.hasFocus()) {
                    countEdit.setSelection(countEdit.getText().toString().length());
                }
                if (countListener != null) {
                    countListener.onCountSelected(getCount());
                }

            }
        });
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countListener != null) {
                    countListener.onCountSelected(getCount());
                }
            }
        });
    }

    /**
     * Checks the next value before accepting it. With a remaining limit of 5, 4 becomes "5", but 5
     * stays "5" because checkLimit(6) fails and shows a toast. A negative number jumps to "1", and
     * text that is not a number becomes "1".
     */
    private String increase(String s) {
        try {
            int num = Integer.parseInt(s);
            if (checkLimit(num + 1)) {
                return num < 0 ? "1" : (num + 1) + "";
            } else {
                return s;
            }
        } catch (NumberFormatException e) {
            return "1";
        }
    }

    public void setLimits(int total, int remaining) {
        this.totalLimit = total;
        this.remainingLimit = remaining;
    }

    /**
     * Whichever limit is smaller is the one enforced. When remaining is smaller, the toast tells
     * apart having none left and having some left. Equal limits fall through to the total-limit
     * branch. It shows a toast as a side effect whenever it returns false.
     */
    public boolean checkLimit(int inputNum) {
        if (remainingLimit < totalLimit) {
            if (inputNum > remainingLimit) {
                if (remainingLimit == 0) {
                    ToastUtils.showToast("此商品限制抢购次数,你的购买次数达到上限");
                } else {
                    ToastUtils.showToast("此商品限制抢购次数,你只剩下 " + remainingLimit + " 次机会");
                }
                return false;
            }
        } else {
            if (inputNum > totalLimit) {
                ToastUtils.showToast("此商品仅剩下 " + totalLimit + " 次购买机会了");
                return false;
            }
        }
        return true;
    }

    public int getCount() {
        // Empty text counts as 1. Anything else is parsed by StringUtils.parseIntOrZero.
        return StringUtils.isEmpty(countEdit.getText().toString()) ? 1 : StringUtils.parseIntOrZero(countEdit.getText().toString());
    }

    public void setAlreadyBuyCount(String text) {
        // Prefixes the given text with a fixed participation label.
        boughtCountView.setText("已参与" + text);
    }

    public void setCanBuy(boolean canBuy) {
        okButton.setEnabled(canBuy);
        minusButton.setEnabled(canBuy);
        addButton.setEnabled(canBuy);
        countEdit.setEnabled(canBuy);
        // The OK button's text and background color show whether buying is open.
        if (canBuy) {
            okButton.setText("立即参加");
            okButton.setBackgroundResource(R.color.orange);
        } else {
            okButton.setText("已结束");
            okButton.setBackgroundResource(R.color.secondary_text);
        }
    }

    public void setCount(int count) {
        // A rejected count leaves the text unchanged and notifies no one. Only the upper limits
        // are checked here, so 0 or a negative count is accepted.
        if (checkLimit(count)) {
            countEdit.setText(count + "");
            if (countEdit.hasFocus()) {
                countEdit.setSelection(countEdit.getText().toString().length());
            }
            if (countListener != null) {
                countListener.onCountSelected(getCount());
            }
        }
    }

    public void setOnCountSelectListener(OnCountSelectListener listener) {
        this.countListener = listener;
    }

    public interface OnCountSelectListener {
        void onCountSelected(int count);
    }

}
