/*
 * Shows the result screen after a lucky-draw entry, choosing its texts from the intent's "from"
 * extra: "getcode" for a new entry, "getagaincode" for a repeated one, and anything else for a
 * list of winning codes. Both entry modes show the code passed as "code". The list mode also fills
 * a list from "codelist" and hides the user's code row when "code" is empty. The only action is
 * return_main, which closes the screen.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavavel.tools.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CJSubmitSuccess extends BaseActivity{
	
	@ViewInject(R.id.return_main)
	private TextView return_main;
	@ViewInject(R.id.describe)
	private TextView describe;
	@ViewInject(R.id.desc)
	private TextView desc;
	
	@ViewInject(R.id.cj_img)
	private ImageView cj_img;
	@ViewInject(R.id.cj_view1)
	private TextView cj_view1;
	@ViewInject(R.id.cj_code)
	private TextView cj_code;
	
	@ViewInject(R.id.mylistview)
	private MyListView mylistview;
	
	private MyAdapter adapter;
	private ArrayList<String> codeList = new ArrayList<String>();
	/**
	 * Both are read from the intent in initView; from selects the mode.
	 */
	private String code = "";
	private String from = "";

	@Override
	protected void setContentView() {
		getWindow().setWindowAnimations(R.style.activityAnimation);
		this.setContentView(R.layout.activity_cjsubmit);
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		
		from = this.getIntent().getStringExtra("from");
		// from must be present: equals is called on it, so an intent without the extra throws
		// here.
		if(from.equals("getcode")){
			code = getIntent().getStringExtra("code");
			
			initTitleView("抽奖提交成功");
			
			describe.setText("抽奖提交成功");
			desc.setText("感谢您的参与，我们将在活动主页公布抽奖结果。");
			cj_img.setImageResource(R.drawable.icon_vogue_success);
			cj_code.setText(code);
			
		}else if(from.equals("getagaincode")){
			code = getIntent().getStringExtra("code");
			
			initTitleView("抽奖提交成功");
			
			describe.setText("请勿重复提交");
			cj_img.setImageResource(R.drawable.icon_vogue_success);
			desc.setText("感谢您的参与，我们将在活动主页公布中奖结果，请留意NORTHWIND官方最新动态。");
			cj_code.setText(code);
			
		}else{
			initTitleView("查看中奖号码");
			describe.setText("本期获奖号码");
			cj_img.setImageResource(R.drawable.cj_goods);
			
			code = getIntent().getStringExtra("code");
			codeList = getIntent().getStringArrayListExtra("codelist");
			mylistview.setVisibility(View.VISIBLE);
			// An empty or null code hides both the label and the code text.
			if(StringUtil.isEmptyOrNull(code)){
				cj_view1.setVisibility(View.GONE);
				cj_code.setVisibility(View.GONE);
			}else{
				cj_view1.setText("您的抽奖码：");
				cj_code.setText(code);
			}
			adapter = new MyAdapter(activity, codeList, R.layout.goods_item);
			mylistview.setAdapter(adapter);
		}
		// The inherited back icon is hidden in every mode, which leaves return_main as the way
		// out.
		returnIv.setVisibility(View.GONE);
	}

	@Override
	protected void initValue() {
		
	}

	@Override
	protected void initEvent() {
		return_main.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
	/**
	 * Shows one code string per row in the code view of goods_item.
	 */
	class MyAdapter extends CommonAdapter<String>{

		public MyAdapter(Context context, List<String> mDatas,
				int itemLayoutId) {
			super(context, mDatas, itemLayoutId);
		}

		@Override
		public void convert(ViewHolder helper, String item) {
			helper.setText(R.id.code, item);
		}
		
	}

}
