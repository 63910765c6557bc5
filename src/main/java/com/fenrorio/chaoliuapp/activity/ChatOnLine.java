/*
 * Runs a customer-service chat screen. It loads a list of canned answers, then fetches chat
 * messages from the server and posts text, emoji or image messages. Every request first sets
 * connType, and onResultSuccess branches on that field to decide how to read the reply, so each
 * reply is read as belonging to whichever request set it last. initValue creates netInterface and
 * calls getFirstMsg. That request's success calls getMsg, and EventBus new-message events call
 * getMsg again. Images chosen in SelectImgActivity are compressed to a JPEG, uploaded, and the
 * returned URL is then sent through sendMsg.
 */
package com.fenrorio.chaoliuapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.gson.Gson;
import com.quavavel.tools.emijo.EmojiParser;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.quavavel.tools.emijo.SelectFaceHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.ChatAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ChatBean;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.MesoidDelEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 在线客服
 */
@SuppressLint("NewApi")
public class ChatOnLine extends BaseActivity implements ResultInterface
{
	@ViewInject(R.id.chat_list)
	private ListView listView;

	@ViewInject(R.id.send_content)
	private EditText send_content;

	@ViewInject(R.id.send_face_iv)
	private ImageView send_face_iv;

	@ViewInject(R.id.testview)
	private LinearLayout inputview;

	@ViewInject(R.id.add_tool)
	private View addFaceToolView;

	@ViewInject(R.id.send_done)
	private TextView send_done;

	@ViewInject(R.id.add_iv)
	private ImageView add_iv;

	private InputMethodManager imm;

	private ArrayList<ImageList> mDatas = new ArrayList<ImageList>();

	private String uid = "";
	private String id = "";

	private ChatAdapter adapter;

	/**
	 * Set just before every requestParams call and read in onResultSuccess, because the reply
	 * itself carries nothing that says which request produced it.
	 */
	private int connType = 0;// 0:初始条件,1:发送信息,2：获取新聊天,3:上传图片

	/**
	 * Request code passed to startActivityForResult and checked in onActivityResult.
	 */
	private final int SEND_IMAGE = 1964;

	/**
	 * Compressed JPEG being uploaded while connType is 3; it is deleted after a successful upload.
	 */
	private File file;

	/**
	 * Facehelper
	 */
	private SelectFaceHelper mFaceHelper;

	/**
	 * Sent only on the first getMsg call, and only when non-empty; isFirst guards this.
	 */
	private String goods_id = "";

	private boolean isVisbilityFace;

	private boolean isFirst = true;

	private int visiableViewHeight = 0; // 可見界面高度 即軟鍵盤上布局高度

	private int keyHeight = 0; // 键盘非全屏情况下，键盘的理论高度

	@Override
	protected void setContentView()
	{
		getWindow().setWindowAnimations(R.style.activityAnimation);
		setContentView(R.layout.activity_chatonline);
	}

	@Override
	protected void initView()
	{
		ViewUtils.inject(activity);
		// A quarter of the stored screen height. With a screen height of 1600, keyHeight is 400,
		// so the face button accepts an input-bar top from 400 to 1200.
		keyHeight = SharedUtil.getInt(activity, "screenheight", 0) / 4;
		try
		{
			goods_id = this.getIntent().getStringExtra("goods_id");
		}
		catch (Exception e)
		{
		}
		initTitleView("在线客服");
		setLeftBtn(1);
		// Clears the unread flags and tells other listeners about it. Registration happens later
		// in this method, so this activity does not receive its own ChatBean.
		if (SharedUtil.getString(activity, "has_msg_message", "0").equals("1"))
		{
			EventBus.getDefault().post(new ChatBean(1, "0"));
			SharedUtil.putString(activity, "has_msg_message", "0");
			SharedUtil.putString(activity, "has_msg", "0");
			// 发送信息处理在线客服有信息bean
			EventBus.getDefault().post(new MesoidDelEvent("-1", -1));
		}
		uid = SharedUtil.getString(activity, "id", "");
		visiableViewHeight = SharedUtil.getInt(activity, "visiableHeight", 0);
		adapter = new ChatAdapter(activity, mDatas, R.layout.chat_item);
		listView.setAdapter(adapter);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// IME_ACTION_DONE
		send_content.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Enables onEventMainThread. It is unregistered in onDestroy.
		EventBus.getDefault().register(this);
	}

	private void sendMsg(String img_url)
	{
		String content = send_content.getText().toString();
		// A send is rejected only when both the typed text and the image URL are empty. Image
		// sends therefore go through even with an empty box.
		if (StringUtil.isEmptyOrNull(content)
				&& StringUtil.isEmptyOrNull(img_url))
		{
			MyUtils.toastMsg(activity, "发送内容不可为空");
			return;
		}
		connType = 1;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("chat_id", uid);
		// Emoji spans in the box are first turned into text codes, then passed through EmojiParser
		// before upload.
		String msgStr = ParseEmojiMsgUtil.convertToMsg(send_content.getText(),
				activity);
		String contents = EmojiParser.getInstance(activity).parseEmoji(msgStr);
		LogUtil.myee("contents:" + contents);
		map.put("text", contents);
		map.put("img_url", img_url);
		map.put("token", SharedUtil.getString(activity, "token", ""));
		netInterface.requestParams(HttpMethod.POST, "?g=Mobile&m=chat&a=post_chat", map);
	}

	private void getMsg()
	{
		connType = 2;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("to_chat_id", uid);
		// id holds the value returned by the previous get_new_chat reply, empty before the first
		// one. Each poll therefore continues from where the last one ended.
		map.put("id", id);
		if (!StringUtil.isEmptyOrNull(goods_id) && isFirst)
		{
			isFirst = false;
			map.put("goods_id", goods_id);
		}
		// 在加入token之前打印，避免token写入日志
		LogUtil.myee("map:" + map);
		map.put("token", SharedUtil.getString(activity, "token", ""));
		netInterface.requestParams(HttpMethod.POST, "?g=Mobile&m=chat&a=get_new_chat",
				map);
	}

	private void getFirstMsg()
	{
		connType = 0;
		// Its success handler adds a placeholder row and then starts getMsg, so the canned answers
		// come before the chat history.
		netInterface.requestParams(HttpMethod.GET, "?g=Mobile&m=Common&a=get_order_anser_list");
	}

	@Override
	protected void initValue()
	{
		netInterface = new NetInterface(this);
		netInterface.setResultInterface(this);
		getFirstMsg();
	}

	@Override
	protected void initEvent()
	{
		send_done.setClickable(true);
		send_done.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				isVisbilityFace = false;
				addFaceToolView.setVisibility(View.GONE);
				imm.hideSoftInputFromWindow(send_content.getWindowToken(), 0);
				sendMsg("");
			}
		});
		send_content.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				isVisbilityFace = false;
				addFaceToolView.setVisibility(View.GONE);
				return false;
			}
		});
		send_content.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				// A non-empty box shows the send button and hides the add-image button; an empty
				// box does the reverse.
				if (s.length() > 0)
				{
					send_done.setVisibility(View.VISIBLE);
					add_iv.setVisibility(View.GONE);
				}
				else
				{
					send_done.setVisibility(View.GONE);
					add_iv.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		listView.setOnScrollListener(new OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				switch (scrollState)
				{
				case OnScrollListener.SCROLL_STATE_IDLE: // 停滾狀態
					break;
				// Touch scrolling and flinging both hide the keyboard and the face panel; the idle
				// state does nothing.
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 手指滾動狀態
					imm.hideSoftInputFromWindow(send_content.getWindowToken(),
							0);
					isVisbilityFace = false;
					addFaceToolView.setVisibility(View.GONE);
					break;
				case OnScrollListener.SCROLL_STATE_FLING:// 松手狀態
					imm.hideSoftInputFromWindow(send_content.getWindowToken(),
							0);
					isVisbilityFace = false;
					addFaceToolView.setVisibility(View.GONE);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount)
			{
			}
		});
		send_content.setOnEditorActionListener(new OnEditorActionListener()
		{

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event)
			{
				// Done or Enter appends a space and moves the cursor to the end, instead of
				// sending. Returning true consumes every editor action.
				if (actionId == EditorInfo.IME_NULL
						|| actionId == EditorInfo.IME_ACTION_DONE)
				{
					send_content.setText(send_content.getText().toString()
							+ " ");
					send_content.setSelection(send_content.getText().toString()
							.length());
				}
				return true;
			}
		});
		add_iv.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The chosen path comes back through the static SelectImgActivity.strImgPath, not
				// through the result Intent.
				Intent headIntent = new Intent(activity,
						SelectImgActivity.class);
				headIntent.putExtra("from", "chatonline");
				startActivityForResult(headIntent, SEND_IMAGE);
			}
		});
		/** 关闭键盘 */
		listView.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		});
		send_face_iv.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				/** 初始视图高度和屏幕完全高度没自动判断的时候，先自动判断 */
				if (visiableViewHeight == 0)
				{
					// A top between one and three quarters of the screen height is taken as the
					// keyboard being open. Only then is it stored as visiableViewHeight, and it is
					// kept in SharedUtil for later visits.
					if (inputview.getTop() >= keyHeight
							&& inputview.getTop() <= keyHeight * 3)
					{
						visiableViewHeight = inputview.getTop();
						SharedUtil.putInt(activity, "visiableHeight",
								visiableViewHeight);
					}
				}
				// The panel opens only once a height is known. The helper is built once and then
				// reused.
				if (visiableViewHeight > 0)
				{
					if (mFaceHelper == null)
					{
						mFaceHelper = new SelectFaceHelper(ChatOnLine.this,
								addFaceToolView, visiableViewHeight);
						mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
					}
					isVisbilityFace = true;
					addFaceToolView.setVisibility(View.VISIBLE);
					imm.hideSoftInputFromWindow(send_content.getWindowToken(), 0);
				}
			}
		});
	}

	/**
	 * EventBus delivers ChatBean events here on the main thread. Only type 1 with has_msg "1"
	 * triggers a fetch.
	 */
	public void onEventMainThread(ChatBean event)
	{
		if (event.getType() == 1)
		{
			if (event.getHas_msg().equals("1"))
			{
				LogUtil.mye("进入获取聊天");
				getMsg();
			}
		}
	}

	/** 表情添加回调 */
	SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener()
	{

		@Override
		public void onFaceDeleted()
		{
			int selection = send_content.getSelectionStart();
			String text = send_content.getText().toString();
			// A "]" just before the cursor ends a face code, which is removed back to the last "["
			// before it: for "hi[ok]" with the cursor at 6, chars 2..6. Anywhere else, or with no
			// "[" before it, one char is deleted.
			if (selection > 0)
			{
				String lastChar = text.substring(selection - 1, selection);
				if ("]".equals(lastChar))
				{
					int start = text.lastIndexOf("[", selection - 1);
					int end = selection;
					if (start < 0)
					{
						start = selection - 1;
					}
					send_content.getText().delete(start, end);
					return;
				}
				send_content.getText().delete(selection - 1, selection);
			}
		}

		@Override
		public void onFaceSelected(SpannableString spanEmojiStr)
		{
			if (spanEmojiStr != null)
			{
				// Appends the emoji at the end of the text, not at the cursor.
				send_content.append(spanEmojiStr);
			}
		}
	};

	@Override
	public void onResultSuccess(String result)
	{
		// Any parsing or handling exception is caught below and ignored, with no message shown.
		Gson gson = new Gson();
		try
		{
			ReturnData returnData = gson.fromJson(result, ReturnData.class);
			if (connType == 0)
			{
				if (returnData.getRetcode() == 0)
				{
					// A null entry takes up the first list row, while the answer list is passed to
					// the adapter separately.
					mDatas.add(null);
					adapter.setFirstMsg(returnData.getData().getList());
					getMsg();
				}
				else
					MyUtils.toastMsg(activity, returnData.getRetmsg());
			}
			else if (connType == 2)
			{
				if (returnData.getRetcode() == 0)
				{
					// New messages are appended. The returned id is kept for the next poll, and
					// the list scrolls to the last row.
					mDatas.addAll(returnData.getData().getList());
					id = returnData.getData().getId();
					adapter.notifyDataSetChanged();
					listView.setSelection(mDatas.size() - 1);
				}
				else
					MyUtils.toastMsg(activity, returnData.getRetmsg());
			}
			else if (connType == 1)
			{
				if (returnData.getRetcode() == 0)
				{
					// On success the box is cleared and the chat is fetched again, so the sent
					// message appears.
					send_content.setText("");
					getMsg();
				}
				else
					MyUtils.toastMsg(activity, returnData.getRetmsg());
			}
			else if (connType == 3)
			{
				if (returnData == null || returnData.getRetmsg() == null)
				{
					MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
					return;
				}
				if (returnData.getRetcode() == 0)
				{
					// Clearing the static path stops a later result that has no selection from
					// uploading this image again.
					SelectImgActivity.strImgPath = null;
					if (returnData.getData().getUrl() != null
							&& returnData.getData().getUrl().size() > 0)
					{
						// Only the first returned URL is sent.
						String filePath = returnData.getData().getUrl().get(0);
						LogUtil.myee("filePath:" + filePath);
						sendMsg(filePath);
					}
					try
					{
						// The local JPEG is deleted even when the server returned no URL.
						if (file.isFile() && file.exists())
						{
							file.delete();
						}
					}
					catch (Exception e)
					{
					}
				}
				else
					MyUtils.toastMsg(activity, returnData.getRetmsg());
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Failures and cancellations are ignored.
	 */
	@Override
	public void onResultFail(String result)
	{
	}

	@Override
	public void onResultCancelled()
	{
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == SEND_IMAGE)
		{
			String sendpath = SelectImgActivity.strImgPath;
			if (!StringUtil.isEmptyOrNull(sendpath))
			{
				Map<String, File> map = new HashMap<String, File>();
				connType = 3;
				// The index 1 becomes the last digit of the timestamp part of the file name.
				file = getsaveimage(sendpath, 1);
				map.put("file", file);
				netInterface.requestParams(HttpMethod.POST,
						"?g=Mobile&m=Common&a=uploadFile", null, map);
			}
		}
	}

	/**
	 * Writes a compressed JPEG (quality 80) under external storage /fenrorio. The File is returned
	 * even if compression or writing failed.
	 */
	private static File getsaveimage(final String srcPath, int index)
	{
		// 经过压缩之后的bitmap
		Bitmap bitmap = getSmallBitmap(srcPath);
		String sdcardPath = Environment.getExternalStorageDirectory()
				.toString();
		DateFormat dateFormat = new DateFormat();
		// Digits in the pattern are copied literally, so names look like <date>_<time>1.jpg. hh is
		// the 12-hour clock.
		String picName = dateFormat.format("yyyyMMdd_hhmmss" + index,
				Calendar.getInstance(Locale.CHINA)) + ".jpg";
		String saveDir = sdcardPath + "/fenrorio";
		File file = null;
		File dir = new File(saveDir);
		if (!dir.exists())
		{
			// mkdir creates only the last directory level.
			dir.mkdir();
		}
		file = new File(saveDir, picName);
		FileOutputStream out;
		try
		{
			out = new FileOutputStream(file);
			// The stream is flushed and closed, and the bitmap recycled, only when compress
			// returns true.
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out))
			{
				out.flush();
				out.close();
				bitmap.recycle();
			}
		}
		catch (Exception e)
		{
		}
		return file;
	}

	/**
	 * Uses the smaller of the two rounded ratios. For 2000 wide by 3000 tall against 480 by 800,
	 * widthRatio is round(4.17) = 4 and heightRatio is round(3.75) = 4, giving 4. Images within
	 * both limits keep 1.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight)
	{
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth)
		{
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	private static Bitmap getSmallBitmap(String filePath)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the image size, without allocating pixels, so the sample
		// size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with register in initView.
		EventBus.getDefault().unregister(this);
	}
}
