/*
 * Walks a shopper through goods detail, the colour, size and quantity picker, the cart, order
 * confirmation, the address form, payment, order detail, the lottery, customer chat and sharing,
 * using Robolectric against a local HTTP server. Helpers build on each other: detail opens a goods
 * page from a category list, buy adds the picker steps and returns the confirm-order screen, and
 * address fills and saves the address form on it. Tests check views, toasts and started intents,
 * and read stored state back through call. Server replies arrive asynchronously, so most steps
 * poll with waitUntil instead of asserting at once.
 */
package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.ShopTest.find;
import static com.fenrorio.chaoliuapp.ShopTest.rows;
import static com.fenrorio.chaoliuapp.ShopTest.start;
import static com.fenrorio.chaoliuapp.TestSupport.login;
import static com.fenrorio.chaoliuapp.TestSupport.nextStarted;
import static com.fenrorio.chaoliuapp.TestSupport.texts;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenrorio.chaoliuapp.activity.AddModifyAddress;
import com.fenrorio.chaoliuapp.activity.CJSubmitSuccess;
import com.fenrorio.chaoliuapp.activity.ChatOnLine;
import com.fenrorio.chaoliuapp.activity.GoodsInfo2;
import com.fenrorio.chaoliuapp.activity.GoodsListActivity;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.OrderDetail;
import com.fenrorio.chaoliuapp.activity.OrderDone;
import com.fenrorio.chaoliuapp.activity.ShoppingCar;
import com.fenrorio.chaoliuapp.activity.SubmitSuccess;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.SlideShowView;
import com.fenrorio.chaoliuapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods detail, picking, cart, orders, payment, order detail, lottery, chat and share (jobs 5-15). */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

	/**
	 * Runs once for the class, before any test, so that every later call and screen has a server
	 * to reach.
	 */
	@BeforeClass
	public static void server() {
		TestSupport.startServer();
	}

	@Before
	public void seed() throws Exception {
		// Loads the server class through the system class loader and invokes its static reset, so
		// each test starts from the same stored carts, orders and addresses that its assertions
		// count on.
		ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer").getMethod("reset").invoke(null);
	}

	/** The stand-in server's answer to index.php?g=Mobile&... (to set up or look at stored state). */
	static String call(String query) {
		// The query is appended unencoded after the fixed prefix, so callers pass parameters that
		// need no escaping; the whole body is read and decoded as UTF-8.
		try (InputStream in = new URL("http://app-server.example/index.php?g=Mobile&" + query).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// A failed request turns into a test failure, so callers need no throws clause.
			throw new AssertionError(e);
		}
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Goods detail as a category's list opens it (the shop's category cell gives type and name). */
	static GoodsInfo2 detail(String type, String goods) {
		// Builds the adapter's row at position 1 and clicks the view in it that shows the goods
		// name; click climbs to the first clickable parent.
		GoodsListActivity list = ShopTest.list(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
				.putExtra("type", type).putExtra("name", "x"), goods);
		AbsListView rows = (AbsListView) list.findViewById(R.id.pullListView);
		ShopTest.click(rows.getAdapter().getView(1, null, rows), goods);
		// start first asserts that the queued intent targets GoodsInfo2.
		GoodsInfo2 info = start(GoodsInfo2.class, nextStarted(list));
		// The colour grid fills only after the stock reply is handled, so a non-empty grid means
		// the picker is usable.
		waitUntil("the stock", () -> grid(info, R.id.order_color_gridview).getAdapter().getCount() > 0);
		return info;
	}

	/** A grid of the detail's colour, size and quantity popup (made before it shows). */
	static GridView grid(GoodsInfo2 info, int id) {
		try {
			// popView is private, so it is read by reflection; renaming the field makes every
			// picker test fail with this AssertionError.
			Field pop = GoodsInfo2.class.getDeclaredField("popView");
			pop.setAccessible(true);
			return (GridView) ((View) pop.get(info)).findViewById(id);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static View popup() {
		// Valid only after the app has shown a popup; it returns the content of the most recently
		// shown one.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** A tile of the colour or size grid: "picked", "sold out" or "" (can be picked). */
	static String tile(GridView grid, int i) {
		// The state is read from the text colour of the tile's item_tv: opaque white means picked,
		// 0xFFBBBBBB means sold out, and any other colour means the tile can be picked.
		int color = ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_tv)).getCurrentTextColor();
		return color == 0xFFFFFFFF ? "picked" : color == 0xFFBBBBBB ? "sold out" : "";
	}

	static void pick(GridView grid, int i) {
		// Passes a null view with position and id both equal to i, so the grid's item listener
		// must work from the position alone.
		grid.performItemClick(null, i, i);
	}

	/** Buy now: the detail's buy button, colour and size, the popup's confirm; answers the confirm-order screen. */
	static OrderDone buy(String type, String goods, int colour, int size) {
		GoodsInfo2 info = detail(type, goods);
		// The buy button opens the picker popup; colour has to be picked before size for the stock
		// check to apply.
		info.findViewById(R.id.goodsinfo_done).performClick();
		pick(grid(info, R.id.order_color_gridview), colour);
		pick(grid(info, R.id.order_size_gridview), size);
		// Confirm in the popup must start OrderDone as the very next activity, which start
		// asserts.
		popup().findViewById(R.id.popu_done).performClick();
		OrderDone order = start(OrderDone.class, nextStarted(info));
		// Waits for either the saved-address block or the add-address block, whichever appears
		// once the address reply is handled.
		waitUntil("the address", () -> order.findViewById(R.id.show_address_layout).isShown()
				|| order.findViewById(R.id.add_address_layout).isShown());
		return order;
	}

	static AddModifyAddress openAddress(OrderDone order) {
		// Tapping the address area opens AddModifyAddress whether or not an address is already
		// stored.
		order.findViewById(R.id.address_layout).performClick();
		return start(AddModifyAddress.class, nextStarted(order));
	}

	static void save(AddModifyAddress add, String name, String tel, String where) {
		((EditText) add.findViewById(R.id.add_name)).setText(name);
		((EditText) add.findViewById(R.id.add_telephone)).setText(tel);
		((EditText) add.findViewById(R.id.add_detail_address)).setText(where);
		// On incomplete input the form shows a toast and stays open; on success it finishes, which
		// address waits for.
		add.findViewById(R.id.add_save_btn).performClick();
	}

	static void address(OrderDone order) {
		AddModifyAddress add = openAddress(order);
		save(add, "李雷", "13900000000", "上海市静安区1号");
		// Polls rather than asserting, because the form finishes only after the server accepts the
		// save.
		waitUntil("the saved address", add::isFinishing);
	}

	/** The next screen an activity starts, once it does. */
	static Intent started(Activity a) {
		// nextStarted can return null straight away, as some tests assert; this version first
		// peeks until an intent is queued, so it suits screens that start after a reply.
		waitUntil("a started screen", () -> shadowOf(a).peekNextStartedActivity() != null);
		return nextStarted(a);
	}

	/** Lets queued work and a frame run, as between a user's taps. */
	static void idle() {
		// Advances the main looper by 50 ms of virtual time, running the posted messages that fall
		// due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** The row of a list showing this text. */
	static View row(AbsListView list, String text) {
		// Idles first so the list has laid out its children; only rows that already exist as
		// children are searched, unlike rows, which builds every position.
		idle();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (find(list.getChildAt(i), text) != null) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text + " not in\n" + texts(list));
	}

	static ShoppingCar cart(String... shows) {
		// With no texts given, allMatch on an empty stream is true, so the wait ends at once.
		ShoppingCar cart = start(ShoppingCar.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCar.class));
		AbsListView list = (AbsListView) cart.findViewById(R.id.pullListView);
		waitUntil("the cart", () -> Arrays.stream(shows).allMatch(rows(list)::contains));
		return cart;
	}

	static void tap(View row, int id) {
		row.findViewById(id).performClick();
		// Lets any work posted by the click run before the next assertion reads the row.
		idle();
	}

	/** Runs the action, then waits until the list is filled anew from the server. */
	static void reloads(AbsListView list, Runnable action) {
		// The action and an idle run before the observer is registered, so only a data change
		// notified later, such as the server's answer, ends the wait.
		action.run();
		idle();
		// A one-element array holds the count, because the observer and the lambda may capture
		// only effectively final locals.
		int[] changes = {0};
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		waitUntil("the reloaded list", () -> changes[0] > 0);
	}

	static String noticedOrder(String uid) {
		// Takes the first notice of type 3 whose content is all digits and returns that content as
		// the order id; assertTrue fails the test when no such notice exists.
		Matcher m = Pattern.compile("\"content\":\"(\\d+)\",\"type\":\"3\"")
				.matcher(call("m=Ucenter&a=getAllNotice&uid=" + uid));
		assertTrue(m.find());
		return m.group(1);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void goodsDetailShowsImagesPriceLabelsAndAPresaleTime() {
		GoodsInfo2 info = detail("1", "薄荷绿连帽卫衣");
		assertEquals("薄荷绿连帽卫衣", text(info, R.id.goodsinfo_name));
		assertEquals("299", text(info, R.id.goodsinfo_price));
		assertEquals("现货状态 非限量 尺码正常", text(info, R.id.state_one_tv) + " " + text(info, R.id.state_two_tv)
				+ " " + text(info, R.id.state_three_tv));
		// The image counter appears only after the images load, hence the null check; "/2" means
		// two images.
		waitUntil("the two images", () -> info.findViewById(R.id.numLayout_tv) != null
				&& text(info, R.id.numLayout_tv).endsWith("/2"));
		GoodsInfo2 presale = detail("3", "限定联名球鞋（预售）");
		// For a presale goods the buy button shows the sale time in place of its usual label.
		assertEquals("2024-06-18 10:00", text(presale, R.id.goodsinfo_done));
		assertEquals("预售状态 非限量 尺码偏小", text(presale, R.id.state_one_tv) + " " + text(presale, R.id.state_two_tv)
				+ " " + text(presale, R.id.state_three_tv));
		// a sold-out tile opens nothing
		GoodsListActivity list = ShopTest.list(new Intent().setClass(RuntimeEnvironment.getApplication(),
				GoodsListActivity.class).putExtra("type", "1").putExtra("name", "衣着"), "纯色短袖T恤");
		AbsListView rows = (AbsListView) list.findViewById(R.id.pullListView);
		ShopTest.click(rows.getAdapter().getView(1, null, rows), "纯色短袖T恤");
		// A null next intent proves that tapping the sold-out tile started no screen.
		assertNull(nextStarted(list));
	}

	@Test
	public void theBackKeyClosesThePickerAndUndimsTheScreen() {
		GoodsInfo2 info = detail("1", "薄荷绿连帽卫衣");
		// Opening the picker dims the window to alpha 0.7; closing it with back must bring the
		// alpha back to 1.
		info.findViewById(R.id.choice_color_layout).performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals(0.7f, info.getWindow().getAttributes().alpha, 0);
		CommunityTest.back(picker);
		assertFalse(picker.isShowing());
		assertEquals(1f, info.getWindow().getAttributes().alpha, 0);
	}

	@Test
	public void pickingFollowsTheStockAndASoldOutTileIsNotPicked() {
		GoodsInfo2 info = detail("1", "薄荷绿连帽卫衣");
		info.findViewById(R.id.choice_color_layout).performClick();
		// Tapping the colour row before any colour is picked gives the pick-a-colour toast and
		// still opens the popup.
		assertEquals("请选择颜色", toast());
		GridView colours = grid(info, R.id.order_color_gridview), sizes = grid(info, R.id.order_size_gridview);
		pick(colours, 0); // black: S 5, M 0
		assertEquals("picked", tile(colours, 0));
		// Black has 5 of S and none of M, so S can be picked and M shows as sold out.
		assertEquals("", tile(sizes, 0));
		assertEquals("sold out", tile(sizes, 1));
		// Picking the sold-out M leaves it unpicked, so confirm still asks for a size.
		pick(sizes, 1);
		assertEquals("sold out", tile(sizes, 1));
		popup().findViewById(R.id.popu_done).performClick();
		assertEquals("请选择尺码", toast());
		pick(sizes, 0);
		TextView total = (TextView) popup().findViewById(R.id.spend_total);
		assertEquals("¥ 299.0", total.getText().toString());
		// Quantity starts at 1: four taps raise it to 5, the stock of black S, and the fifth is
		// refused with the out-of-stock toast, leaving 5 and a total of 5 × 299 = 1495.0.
		for (int i = 0; i < 5; i++) {
			popup().findViewById(R.id.order_add_layout).performClick();
		}
		assertEquals("库存不足", toast());
		assertEquals("5", ((TextView) popup().findViewById(R.id.order_num)).getText().toString());
		assertEquals("¥ 1495.0", total.getText().toString());
		pick(colours, 1); // white: S sold out, the black S stays picked
		assertEquals("picked", tile(colours, 0));
		popup().findViewById(R.id.popu_done).performClick();
		// The intent carries product 101, the picked style and size, amount 5 and price 1495.0.
		Intent order = nextStarted(info);
		ImageList item = ((ArrayList<ImageList>) order.getSerializableExtra("mData")).get(0);
		assertEquals("101 黑色 S 5 1495.0", order.getStringExtra("product_id") + " " + item.getStyle_name() + " "
				+ item.getAttr_name() + " " + item.getAmount() + " " + order.getDoubleExtra("price", 0));
	}

	@Test
	public void addToCartAsksForLoginThenStoresThePick() {
		GoodsInfo2 info = detail("2", "工装束脚裤");
		info.findViewById(R.id.goodsinfo_car).performClick();
		// Logged out, the cart button opens login instead of the picker.
		assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
		login("13800000001", "123456");
		info.findViewById(R.id.goodsinfo_car).performClick();
		// This goods has a single colour, so it is already picked and only the size prompt
		// appears.
		assertEquals("the only colour is picked", "请选择尺码", toast());
		pick(grid(info, R.id.order_size_gridview), 1);
		// The add button raises the quantity from 1 to 2, the amount then checked on the server.
		popup().findViewById(R.id.order_add_layout).performClick();
		TextView done = (TextView) popup().findViewById(R.id.popu_done);
		assertEquals("加入购物车", done.getText().toString());
		done.performClick();
		// The logged-in account is uid 1 on the server, so its stored cart must gain product 202.
		waitUntil("the cart", () -> call("m=Trade&a=car_list&uid=1").contains("\"product_id\":\"202\""));
		assertTrue(call("m=Trade&a=car_list&uid=1").contains("\"amount\":\"2\""));
	}

	@Test
	public void buyNowOpensTheConfirmOrderScreenWithThePick() {
		login("13800000001", "123456");
		// Colour index 1 and size index 1 are red and 42 for this goods, priced 899.
		OrderDone order = buy("3", "复刻高帮球鞋", 1, 1);
		String shown = texts(order.findViewById(R.id.orderdoneList));
		assertTrue(shown, shown.contains("复刻高帮球鞋") && shown.contains("尺码：42") && shown.contains("颜色：红色")
				&& shown.contains("数量：1"));
		assertEquals("总计：¥899.0", text(order, R.id.goods_total));
	}

	@Test
	public void presaleIsRefusedForBuyingAndForTheCart() {
		login("13800000001", "123456");
		GoodsInfo2 info = detail("3", "限定联名球鞋（预售）");
		// Buying a presale goods is refused in the app with the not-released toast, and no screen
		// opens.
		info.findViewById(R.id.goodsinfo_done).performClick();
		assertEquals("未发售", toast());
		assertNull(nextStarted(info));
		info.findViewById(R.id.goodsinfo_car).performClick();
		// The cart path gets as far as the server, so the refusal comes back as a toast and is
		// polled for.
		popup().findViewById(R.id.popu_done).performClick();
		waitUntil("the server's refusal", () -> "商品未发售".equals(toast()));
	}

	@Test
	public void cartFromTheShopListsSelectsDeletesOpensAnItemAndChecksOut() {
		login("13800000001", "123456");
		// Seeds uid 1's cart on the server: product 101 × 1 and product 201 × 2.
		call("m=Trade&a=car_add&uid=1&product_id=101,201&num=1,2");
		StartTest.onWifi();
		Fragment shop = ShopTest.shop();
		shop.getView().findViewById(R.id.mesoid_search_car).performClick();
		ShoppingCar cart = start(ShoppingCar.class, nextStarted(shop.getActivity()));
		AbsListView list = (AbsListView) cart.findViewById(R.id.pullListView);
		waitUntil("the cart", () -> rows(list).contains("工装束脚裤") && rows(list).contains("薄荷绿连帽卫衣"));
		View trousers = row(list, "工装束脚裤");
		// Tapping a row opens its goods, with from ShoppingCar, id 2 and unit price 259.
		list.performItemClick(trousers, list.getPositionForView(trousers), 0);
		Intent open = nextStarted(cart);
		assertEquals("ShoppingCar 2 259", open.getStringExtra("from") + " " + open.getStringExtra("id") + " " + open.getStringExtra("price"));
		// Only the trousers are selected, so checkout sends product 201, price 2 × 259 = 518.0 and
		// num 2.
		tap(row(list, "工装束脚裤"), R.id.shoppingcar_choice_iv);
		cart.findViewById(R.id.shoppingcar_done).performClick();
		Intent buy = nextStarted(cart);
		assertEquals("201 518.0 2", buy.getStringExtra("product_id") + " " + buy.getDoubleExtra("price", 0) + " " + buy.getIntExtra("num", 0));
		// rightTv_done switches to edit mode, where shoppingcar_done deletes the selected rows
		// instead of checking out.
		cart.findViewById(R.id.rightTv_done).performClick();
		tap(row(list, "薄荷绿连帽卫衣"), R.id.shoppingcar_choice_iv);
		cart.findViewById(R.id.shoppingcar_done).performClick();
		waitUntil("the delete", () -> !rows(list).contains("薄荷绿连帽卫衣"));
		assertEquals(OrderDone.class.getName(), buy.getComponent().getClassName());
	}

	@Test
	public void cartTotalFollowsTheSelectionAndQuantitiesAreSetWithinTheStock() {
		login("13800000001", "123456");
		// Seeds product 101 × 1 and product 202 × 2.
		call("m=Trade&a=car_add&uid=1&product_id=101,202&num=1,2");
		ShoppingCar cart = cart("工装束脚裤", "薄荷绿连帽卫衣");
		AbsListView list = (AbsListView) cart.findViewById(R.id.pullListView);
		TextView total = (TextView) cart.findViewById(R.id.shoppingcar_total);
		tap(row(list, "薄荷绿连帽卫衣"), R.id.shoppingcar_choice_iv);
		tap(row(list, "工装束脚裤"), R.id.shoppingcar_choice_iv);
		shadowOf(Looper.getMainLooper()).idle();
		// 299 for one hoodie plus 2 × 259 for the trousers gives 817; unticking the trousers
		// leaves 299.
		assertEquals("总共：817", total.getText().toString());
		tap(row(list, "工装束脚裤"), R.id.shoppingcar_choice_iv);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("总共：299", total.getText().toString());
		// choiceall toggles between selecting every row (817) and none (0).
		cart.findViewById(R.id.choiceall).performClick();
		assertEquals("总共：817", total.getText().toString());
		cart.findViewById(R.id.choiceall).performClick();
		assertEquals("总共：0", total.getText().toString());
		cart.findViewById(R.id.rightTv_done).performClick();
		reloads(list, () -> cart.findViewById(R.id.rightTv_done).performClick()); // nothing changed is no error
		cart.findViewById(R.id.rightTv_done).performClick();
		// From 2, one tap reaches the stock of 3 and the next gives the out-of-stock toast.
		tap(row(list, "工装束脚裤"), R.id.shoppingcar_add_iv); // 3 in stock
		tap(row(list, "工装束脚裤"), R.id.shoppingcar_add_iv);
		assertEquals("库存不足", toast());
		// At 1 the minus tap leaves the quantity at 1; the plus tap then makes it 2.
		tap(row(list, "薄荷绿连帽卫衣"), R.id.shoppingcar_redus_iv); // not below 1
		tap(row(list, "薄荷绿连帽卫衣"), R.id.shoppingcar_add_iv);
		assertEquals("3 2", ((TextView) row(list, "工装束脚裤").findViewById(R.id.shoppingcar_num_tv)).getText() + " "
				+ ((TextView) row(list, "薄荷绿连帽卫衣").findViewById(R.id.shoppingcar_num_tv)).getText());
		// Leaving edit mode saves the quantities, and the reloaded rows show x3 and x2.
		cart.findViewById(R.id.rightTv_done).performClick();
		waitUntil("the quantities set", () -> rows(list).contains("x3") && rows(list).contains("x2"));
		cart.findViewById(R.id.choiceall).performClick();
		// 3 × 259 + 2 × 299 = 777 + 598 = 1375.
		assertEquals("总共：1375", total.getText().toString());
	}

	@Test
	public void orderAddressIsAddedRefusedWhenIncompleteAndEdited() {
		// The account logged in here has no stored address, so the add-address block shows.
		login("13800000002", "123456");
		OrderDone order = buy("2", "工装束脚裤", 0, 0);
		assertTrue(order.findViewById(R.id.add_address_layout).isShown());
		AddModifyAddress add = openAddress(order);
		// The form is opened with type "1" when adding and, as checked below, with "2" when
		// editing.
		assertEquals("1", add.getIntent().getStringExtra("type"));
		save(add, "李雷", "", "上海市静安区1号");
		// A missing telephone is refused with a toast and the form stays open.
		assertEquals("请填写电话", toast());
		save(add, "李雷", "13900000000", "上海市静安区1号");
		waitUntil("the saved address", add::isFinishing);
		assertEquals("李雷 13900000000 上海市静安区1号", text(order, R.id.post_name) + " " + text(order, R.id.post_tel) + " "
				+ text(order, R.id.post_address));
		// A fresh OrderDone with the same intent loads the stored address from the server.
		OrderDone again = start(OrderDone.class, order.getIntent());
		waitUntil("the stored address", () -> text(again, R.id.post_name).equals("李雷"));
		AddModifyAddress edit = openAddress(again);
		assertEquals("2 上海市静安区1号", edit.getIntent().getStringExtra("type") + " "
				+ ((EditText) edit.findViewById(R.id.add_detail_address)).getText());
		save(edit, "韩梅梅", "13900000001", "北京市朝阳区2号");
		waitUntil("the edited address", () -> text(again, R.id.post_name).equals("韩梅梅"));
		// The server's address record must hold the edited address, read with the login token kept
		// by SharedUtil.
		assertTrue(call("m=Address&a=info&uid=2&token=" + SharedUtil.getString(
				RuntimeEnvironment.getApplication(), "token", "")).contains("北京市朝阳区2号"));
	}

	@Test
	public void cartOrderWithARemarkIsStoredUnpaidAndWeChatReportsTheFailure() {
		login("13800000001", "123456");
		// Cart of 299 + 2 × 259 = 817, the total_fee checked at the end.
		call("m=Trade&a=car_add&uid=1&product_id=101,201&num=1,2");
		ShoppingCar cart = cart("工装束脚裤", "薄荷绿连帽卫衣");
		cart.findViewById(R.id.choiceall).performClick();
		idle();
		cart.findViewById(R.id.shoppingcar_done).performClick();
		OrderDone order = start(OrderDone.class, nextStarted(cart));
		waitUntil("no address yet", () -> order.findViewById(R.id.add_address_layout).isShown());
		address(order);
		((EditText) order.findViewById(R.id.otherText)).setText("请尽快发货");
		// WeChat is the default payment here; its entry screen reports failure and finishes, while
		// the order screen stays open.
		order.findViewById(R.id.submit_order_tv).performClick();
		WXPayEntryActivity pay = start(WXPayEntryActivity.class, started(order));
		assertEquals("支付失败", toast());
		assertTrue(pay.isFinishing());
		assertFalse(order.isFinishing());
		// Submitting the order empties the server cart even though the payment failed.
		assertTrue("the cart is emptied", call("m=Trade&a=car_list&uid=1").contains("\"list\":[]"));
		String detail = call("m=Ucenter&a=myOrderDetail&id=" + noticedOrder("1") + "&token="
				+ SharedUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
		assertTrue(detail, detail.contains("\"total_fee\":\"817\"") && detail.contains("待付款") && detail.contains("李雷"));
	}

	@Test
	public void onlyAPaidAlipayOrWeChatAnswerLeadsToSubmitSuccessAndBackToTheMainScreen() {
		login("13800000001", "123456");
		OrderDone order = buy("2", "工装束脚裤", 0, 0);
		address(order);
		order.findViewById(R.id.zhifubaoalipay).performClick();
		order.findViewById(R.id.submit_order_tv).performClick();
		waitUntil("the unpaid answer", () -> "支付失败".equals(toast()));
		assertFalse(order.isFinishing());
		// PayTask.resultStatus is static and shared by every test; "9000" makes the pay step lead
		// to SubmitSuccess, and the finally block puts back "6001", under which it fails.
		PayTask.resultStatus = "9000";
		try {
			order.findViewById(R.id.submit_order_tv).performClick();
			assertEquals(SubmitSuccess.class.getName(), started(order).getComponent().getClassName());
			assertTrue(order.isFinishing());
		} finally {
			PayTask.resultStatus = "6001";
		}
		OrderDone again = start(OrderDone.class, order.getIntent());
		waitUntil("the stored address", () -> text(again, R.id.post_name).equals("李雷"));
		// WXAPIFactory.payResult 0 makes the WeChat entry screen succeed; -2 is restored after, so
		// later tests see the failing answer.
		WXAPIFactory.payResult = 0;
		try {
			again.findViewById(R.id.submit_order_tv).performClick();
			start(WXPayEntryActivity.class, started(again));
		} finally {
			WXAPIFactory.payResult = -2;
		}
		assertTrue(again.isFinishing());
		SubmitSuccess done = start(SubmitSuccess.class, nextStarted(again));
		done.findViewById(R.id.returnPage).performClick();
		Intent main = nextStarted(done);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// SubmitSuccess returns to the main screen with FLAG_ACTIVITY_CLEAR_TOP set.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void orderDetailShowsStatusTimelineReceiverAndTotalAndOpensTheChat() throws Exception {
		login("13800000001", "123456");
		// Places the order on the server directly: product 301 × 2 at 899 gives the 1798 total
		// waited for below.
		call("m=Trade&a=orderDone&uid=1&product_id=301&amount=2&reciever=Li&telphone=139&details=Road1&remark=&pay_type=1");
		OrderDetail detail = start(OrderDetail.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetail.class)
				.putExtra("order_id", noticedOrder("1")));
		waitUntil("the order", () -> text(detail, R.id.order_total).equals("共计：¥1798"));
		assertEquals("待付款 Li 139 Road1 复刻高帮球鞋 已选：41，白色，2", text(detail, R.id.orderdetail_stute) + " "
				+ text(detail, R.id.order_receive_person) + " " + text(detail, R.id.order_receive_address) + " "
				+ text(detail, R.id.orderdetail_title) + " " + text(detail, R.id.orderdetail_msg));
		// The timeline list must contain the order-submitted, awaiting-payment entry.
		assertTrue(texts(detail.findViewById(R.id.list)).contains("订单已提交，等待付款"));
		// The title bar's right button opens the customer chat.
		detail.findViewById(R.id.rightTv).performClick();
		assertEquals(ChatOnLine.class.getName(), nextStarted(detail).getComponent().getClassName());
	}

	@Test
	public void lotteryFromTheBannerJoinsOnceAndShowsTheWinningNumbers() {
		login("13800000002", "123456");
		StartTest.onWifi();
		Fragment shop = ShopTest.shop();
		View banner = shop.getView().findViewById(R.id.slideShowView);
		waitUntil("the banner", () -> banner.findViewById(R.id.viewPager) != null);
		((SlideShowView) banner).stopPlay(); // the page turns no more by itself
		idle();
		ViewPager pager = (ViewPager) banner.findViewById(R.id.viewPager);
		Intent[] taps = new Intent[3];
		for (int i = 0; i < 3; i++) {
			pager.setCurrentItem(i, false);
			// A down and an up at the same point count as a tap on the current page; each tap's
			// intent is taken before the next page is shown.
			pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
			pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
			taps[i] = nextStarted(shop.getActivity());
		}
		assertEquals("banner 1 1", taps[0].getStringExtra("type") + " " + taps[0].getStringExtra("id") + " "
				+ taps[0].getStringExtra("saleType"));
		// Page 0 links a goods, page 1 the open lottery with cj_id 1, and page 2 a lottery that
		// has been drawn.
		assertEquals("lottery 1", taps[1].getStringExtra("type") + " " + taps[1].getStringExtra("cj_id"));
		String code = null;
		// Joining twice: the first join starts the result screen with "getcode", the second with
		// "getagaincode", and both must show the same code.
		for (String from : new String[] {"getcode", "getagaincode"}) {
			GoodsInfo2 draw = start(GoodsInfo2.class, taps[1]);
			waitUntil("the lottery", () -> draw.findViewById(R.id.viewPager) != null);
			draw.findViewById(R.id.goodsinfo_done).performClick();
			Intent result = started(draw);
			assertEquals(from, result.getStringExtra("from"));
			CJSubmitSuccess joined = start(CJSubmitSuccess.class, result);
			// The first code seen is kept, so the second pass checks that joining again returns
			// the same code.
			code = code == null ? text(joined, R.id.cj_code) : code;
			assertEquals(code, text(joined, R.id.cj_code));
		}
		// The join code must be exactly eight digits.
		assertTrue(code.matches("\\d{8}"));
		GoodsInfo2 closed = start(GoodsInfo2.class, taps[2]);
		// A drawn lottery labels its button with the view-winning-numbers text and opens the
		// result screen on the numbers.
		waitUntil("the drawn lottery", () -> text(closed, R.id.goodsinfo_done).equals("查看中奖号码"));
		closed.findViewById(R.id.goodsinfo_done).performClick();
		CJSubmitSuccess numbers = start(CJSubmitSuccess.class, nextStarted(closed));
		assertEquals("20240501", text(numbers, R.id.cj_code));
		String list = rows((AbsListView) numbers.findViewById(R.id.mylistview));
		assertTrue(list, list.contains("20240501") && list.contains("20240518"));
	}

	@Test
	public void customerServiceIsAskedAboutTheGoodsOnceLoggedIn() {
		GoodsInfo2 info = detail("1", "薄荷绿连帽卫衣");
		info.findViewById(R.id.chat_into_kf2).performClick();
		// Chat needs a login first; once logged in, the same button opens ChatOnLine.
		assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
		login("13800000001", "123456");
		info.findViewById(R.id.chat_into_kf2).performClick();
		ChatOnLine chat = start(ChatOnLine.class, nextStarted(info));
		View root = chat.getWindow().getDecorView();
		// The chat must show the goods name and its price of 299.
		waitUntil("the goods in the chat", () -> texts(root).contains("您正在咨询：薄荷绿连帽卫衣（¥299）"));
	}

	@Test
	public void shareNeedsLoginAndTheCopiedLinkIsTheGoodsPage() {
		GoodsInfo2 info = detail("1", "薄荷绿连帽卫衣");
		info.findViewById(R.id.goodsinfo_share).performClick();
		View sheet = popup();
		sheet.findViewById(R.id.share_weixin).performClick();
		// Sharing while logged out shows the log-in-first toast and also opens login.
		assertEquals("请先登录", toast());
		assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
		login("13800000001", "123456");
		sheet.findViewById(R.id.share_weixin).performClick();
		// The success toast text starts with a space, which showedToast compares exactly.
		waitUntil("the share", () -> ShadowToast.showedToast(" 分享成功"));
		sheet.findViewById(R.id.share_copy).performClick();
		assertEquals("复制成功", toast());
		String link = ((ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
		// The copied link must end with the goods-detail query for id 1, and fetching it must
		// return the goods name.
		assertTrue(link, link.endsWith("a=get_goods_detail&id=1"));
		try (InputStream in = new URL(link).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("薄荷绿连帽卫衣"));
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void orderDetailOpenedWithSysTakesItsHeaderFromTheServer() {
		login("13800000001", "123456");
		call("m=Trade&a=orderDone&uid=1&product_id=301&amount=2&reciever=Li&telphone=139&details=Road1&remark=&pay_type=1");
		OrderDetail detail = start(OrderDetail.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetail.class)
				.putExtra("order_id", noticedOrder("1")).putExtra("sys", "1"));
		waitUntil("the order", () -> text(detail, R.id.order_total).equals("共计：¥1798"));
		assertEquals("复刻高帮球鞋 已选：41，白色，2", text(detail, R.id.orderdetail_title) + " " + text(detail, R.id.orderdetail_msg));
	}

	@Test
	public void aCancelledOrderDetailRequestClosesTheLoadingDialog() throws Exception {
		login("13800000001", "123456");
		Dialog loading;
		// While this thread holds the monitor of the server class the reply cannot arrive, so the
		// loading dialog is surely open when the request is cancelled.
		synchronized (ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer")) { // the server holds its reply
			OrderDetail detail = start(OrderDetail.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetail.class)
					.putExtra("order_id", "1"));
			loading = ShadowDialog.getLatestDialog();
			assertTrue(loading.isShowing());
			detail.netInterface.handler.cancel();
		}
		// After the monitor is released, idling runs the cancel handling, which must close the
		// dialog.
		idle();
		assertFalse(loading.isShowing());
	}

	@Test
	public void aCheckedCartRowStaysCheckedWhenTheListDrawsItAgain() {
		login("13800000001", "123456");
		call("m=Trade&a=car_add&uid=1&product_id=101,201&num=1,2");
		ShoppingCar cart = cart("工装束脚裤", "薄荷绿连帽卫衣");
		AbsListView list = (AbsListView) cart.findViewById(R.id.pullListView);
		View trousers = row(list, "工装束脚裤");
		tap(trousers, R.id.shoppingcar_choice_iv);
		// Rebinding the same row through getView with the row as convertView must keep its tick,
		// so checkout still sends only the trousers.
		list.getAdapter().getView(list.getPositionForView(trousers), trousers, list); // scrolled away and back
		cart.findViewById(R.id.shoppingcar_done).performClick();
		Intent buy = nextStarted(cart);
		assertEquals("201 518.0", buy.getStringExtra("product_id") + " " + buy.getDoubleExtra("price", 0));
	}

	@Test
	public void leavingAGoodsPageStopsItsSlideshowEvenOneThatNeverPlayed() throws Exception {
		GoodsListActivity list = ShopTest.list(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
				.putExtra("type", "1").putExtra("name", "x"), "薄荷绿连帽卫衣");
		AbsListView rows = (AbsListView) list.findViewById(R.id.pullListView);
		ShopTest.click(rows.getAdapter().getView(1, null, rows), "薄荷绿连帽卫衣");
		Intent intent = nextStarted(list);
		// Built with a controller so the activity can be driven through pause, stop and destroy.
		ActivityController<GoodsInfo2> info = Robolectric.buildActivity(GoodsInfo2.class, intent).setup();
		View show = info.get().findViewById(R.id.slideShowView);
		waitUntil("the slideshow", () -> show.findViewById(R.id.viewPager) != null);
		// The slideshow's scheduledExecutorService is private, so it is read by reflection before
		// the activity is destroyed.
		Field timer = SlideShowView.class.getDeclaredField("scheduledExecutorService");
		timer.setAccessible(true);
		ScheduledExecutorService playing = (ScheduledExecutorService) timer.get(show);
		info.pause().stop().destroy();
		// Destroying the page must shut that executor down.
		assertTrue(playing.isShutdown());
		// a goods that is gone: its slideshow is never built
		ActivityController<GoodsInfo2> gone = Robolectric.buildActivity(GoodsInfo2.class, intent.putExtra("id", "999")).setup();
		waitUntil("the answer", () -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
		// Goods 999 does not exist, so its slideshow is never built; tearing the page down must
		// still complete without an exception.
		gone.pause().stop().destroy();
	}
}
