/*
 * Feeds a load-more recycler list of expert questions, with an expert detail header above them.
 * createHeaderView inflates the header and keeps its binding, and setDetail later fills that
 * binding, so setDetail must only run once the header exists. Each question row binds its question
 * and then builds its replies in code. Every reply becomes a colored-prefix text view followed by
 * a thin divider, both added to the row's answer container.
 */
package cn.telvobex.feparks.function.expertonline.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ExpertAnswerItemBinding;
import cn.telvobex.feparks.databinding.ExpertDetailBinding;
import cn.telvobex.feparks.model.protocol.ExpertDetailResponse;
import cn.telvobex.feparks.model.vo.ExpertQuestionAnswerVO;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * 专家在线详情
 */

public class ExpertQuestionAdapter extends LoadMoreAdapter<ExpertQuestionAnswerVO> {

    /**
     * Assigned in createHeaderView; setDetail dereferences it, so it is only usable after the
     * header has been created.
     */
    private ExpertDetailBinding headerBinding;
    private Context context;

    public ExpertQuestionAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ExpertAnswerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.expert_ask_item, parent, false);
        ExpertQuestionHolder holder = new ExpertQuestionHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }


    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expert_detail, parent, false);
        return headerBinding.getRoot();
    }
    /**
     * Last detail handed to setDetail; stored alongside the header binding.
     */
    private ExpertDetailResponse detail;


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpertQuestionHolder questionHolder = (ExpertQuestionHolder) holder;
        // The row carries its question as its tag, and the click listener set next does nothing
        // with it.
        questionHolder.binding.rootLayout.setTag(getItem(position));
        questionHolder.binding.rootLayout.setOnClickListener(emptyClickListener);
        questionHolder.binding.setAnswer(getData().get(position));
        // Rows are recycled, so reply views left from an earlier question are cleared first;
        // without this, replies from several questions would pile up in one row.
        questionHolder.binding.answerContent.removeAllViews();
        if(getData().get(position).getAnswerList().size()!=0){
            for(int i=0;i<getData().get(position).getAnswerList().size();i++){
                TextView answer = new TextView(context);
                answer.setTextSize(14);
                // The prefix is three characters long, so the span from 0 to 3 tints exactly the
                // prefix and leaves the reply text in the default color.
                SpannableString answerText=new SpannableString("回复："+getData().get(position).getAnswerList().get(i).getReplayContent());//显示文字的具体信息
                ForegroundColorSpan span=new ForegroundColorSpan(Color.parseColor("#36a6cf"));//设置字体颜色
                answerText.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//开始设置
                answer.setText(answerText);
                LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Reply text is indented 60 dp with 15 dp above it; the divider added after it is
                // indented 65 dp, sits 10 dp lower and is 1 dp tall.
                answerParams.setMargins(ScreenUtils.dpToPxRounded(60),ScreenUtils.dpToPxRounded(15),0,0);
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E4E6EA"));
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtils.dpToPxRounded(1));
                lineParams.setMargins(ScreenUtils.dpToPxRounded(65),ScreenUtils.dpToPxRounded(10),0,0);
                // Each reply adds two children, text then divider, so a question with three
                // replies gets six views.
                questionHolder.binding.answerContent.addView(answer,answerParams);
                questionHolder.binding.answerContent.addView(line,lineParams);
            }
        }
        questionHolder.binding.executePendingBindings();
    }
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public void setDetail(ExpertDetailResponse detail) {
        this.detail = detail;
        // The header binding takes an ExpertVO, so the response is serialized to JSON and read
        // back as that type, carrying over fields whose JSON names match.
        headerBinding.setExpert(JsonUtils.fromJson(JsonUtils.toJson(detail), ExpertVO.class));
    }

    public static class ExpertQuestionHolder extends RecyclerView.ViewHolder {

        /**
         * Set by onCreateItemViewHolder right after the holder is built; the constructor leaves it
         * null.
         */
        private ExpertAnswerItemBinding binding;

        public ExpertQuestionHolder(View view) {
            super(view);
        }
    }
}
