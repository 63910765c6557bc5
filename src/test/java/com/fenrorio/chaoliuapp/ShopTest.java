/*
 * Drives the shop tab through Robolectric, going from the splash to the main screen, to check the
 * banner, recommended strip, category grid, feed paging and pull-to-refresh, search, category
 * goods lists, brand listing, paging and search, back-key handling and a failed request. Its
 * static helpers (shop, rows, click, find, enter, start, list) are also imported by ShopOrderTest.
 * Before each test the server store is reset and StartTest.onWifi is called.
 */
package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.TestSupport.nextStarted;
import static com.fenrorio.chaoliuapp.TestSupport.texts;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.activity.BrandSort;
import com.fenrorio.chaoliuapp.activity.GoodsListActivity;
import com.fenrorio.chaoliuapp.activity.SplashActivity;
import com.fenrorio.chaoliuapp.fragment.busi.MesoidFragment3;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.view.MyGridView;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The shop tab: home, search, categories, brands (jobs 1-4). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@BeforeClass
	public static void server() {
		TestSupport.startServer();
	}

	@Before
	public void seed() throws Exception {
		ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer").getMethod("reset").invoke(null);
		// Called again before each test, so every test starts under the same StartTest.onWifi
		// setup.
		StartTest.onWifi();
	}

	/** From the splash to the main screen's shop tab; answers the shop's fragment. */
	static MesoidFragment3 shop() {
		// One second of looper time lets the splash run its delayed start of the main screen,
		// which is then taken from the queued intent.
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
		// The tab bar is the second child of main_workarea's parent, and its third tab opens the
		// shop.
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		((ViewGroup) bar.findViewById(R.id.tabs)).getChildAt(2).performClick();
		MesoidFragment3 shop = null;
		// The last MesoidFragment3 found wins; if there is none, shop stays null and the next line
		// throws.
		for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof MesoidFragment3) {
				shop = (MesoidFragment3) f;
			}
		}
		AbsListView feed = (AbsListView) shop.getView().findViewById(R.id.pullListView);
		// The feed adapter wraps header and footer views, so the wrapped count shows whether goods
		// have loaded.
		waitUntil("the shop's feed", () -> ((HeaderViewListAdapter) feed.getAdapter()).getWrappedAdapter().getCount() > 0);
		return shop;
	}

	/** The texts of all a list's rows, made by its adapter (a list only creates the rows it shows). */
	static String rows(AbsListView list) {
		// Each position is built afresh with a null convertView, so rows off screen are included;
		// their texts are simply concatenated.
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(texts(list.getAdapter().getView(i, null, list)));
		}
		return out.toString();
	}

	/** Clicks the view showing this text, or its nearest clickable parent. */
	static void click(View root, String text) {
		View v = find(root, text);
		if (v == null) {
			throw new AssertionError("no view shows " + text + " in\n" + texts(root));
		}
		// Climbs to the nearest clickable ancestor; if none exists, the topmost view reached is
		// clicked.
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	static View find(View v, String text) {
		// INVISIBLE and GONE subtrees are skipped, the text must match exactly, and the search is
		// depth-first, returning the first hit.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View hit = find(((ViewGroup) v).getChildAt(i), text);
				if (hit != null) {
					return hit;
				}
			}
		}
		return null;
	}

	static void enter(EditText et, String text) {
		et.setText(text);
		// Only an ACTION_DOWN Enter is dispatched, so the field's listener has to act on the
		// key-down.
		et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Fails when the intent targets another activity; an intent with no component throws
		// instead.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static GoodsListActivity list(Intent intent, String shows) {
		GoodsListActivity list = start(GoodsListActivity.class, intent);
		AbsListView root = (AbsListView) list.findViewById(R.id.pullListView);
		// Waits until some adapter row shows the given text, so the list has loaded before it is
		// returned.
		waitUntil(shows, () -> rows(root).contains(shows));
		return list;
	}

	@Test
	public void homeShowsBannersStripCategoriesAndFeedThatRefreshesAndLoadsMore() throws Exception {
		MesoidFragment3 shop = shop();
		View root = shop.getView();
		MyAutoListView feed = (MyAutoListView) root.findViewById(R.id.pullListView);
		View banner = root.findViewById(R.id.slideShowView);
		waitUntil("the banner pages", () -> banner.findViewById(R.id.numLayout_tv) != null);
		// The banner counter ends with "/3", meaning three pages.
		assertTrue(((TextView) banner.findViewById(R.id.numLayout_tv)).getText().toString().endsWith("/3"));
		RecyclerView strip = (RecyclerView) root.findViewById(R.id.id_recyclerview_horizontal);
		assertEquals("three recommended goods and the look-more tile", 4, strip.getAdapter().getItemCount());
		MyGridView grid = (MyGridView) root.findViewById(R.id.myGridView);
		assertEquals(6, grid.getAdapter().getCount());
		Adapter goods = ((HeaderViewListAdapter) feed.getAdapter()).getWrappedAdapter();
		// The feed holds two sections, each a banner and a pair, plus one find banner, making 5
		// rows.
		assertEquals("two sections of a banner and a pair, and the find banner", 5, goods.getCount());
		// the footer loads the rest of the feed ("find") under the shown goods
		Field footer = MyAutoListView.class.getDeclaredField("mFooterView");
		footer.setAccessible(true);
		((View) footer.get(feed)).performClick();
		waitUntil("the next page", () -> goods.getCount() == 6);
		assertEquals("帆布托特包\n工装束脚裤\n", texts(goods.getView(5, null, feed)));
		// pull down past the header and let go: page 1 again, the loaded page dropped
		feed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The finger moves from y 10 to 650 in steps of 150 (50, 200, 350, 500, 650), with 20 ms
		// between moves so the header can grow frame by frame.
		for (int y = 50; y <= 650; y += 150) {
			feed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: the header grows
		}
		feed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 650, 0));
		// Releasing reloads page 1 and drops the loaded page, so the count returns to 5.
		waitUntil("the refreshed feed", () -> goods.getCount() == 5);
	}

	@Test
	public void searchFromTheShopAndAgainInTheResultsShowsNotFoundAndRecommendations() {
		MesoidFragment3 shop = shop();
		shop.getView().findViewById(R.id.search_Layout).performClick();
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The search runs on Enter and opens a goods list with type "search".
		enter((EditText) pop.findViewById(R.id.search_et), "球鞋");
		Intent search = nextStarted(shop.getActivity());
		assertEquals("search", search.getStringExtra("type"));
		GoodsListActivity list = list(search, "复刻高帮球鞋");
		AbsListView root = (AbsListView) list.findViewById(R.id.pullListView);
		assertFalse(rows(root).contains("薄荷绿连帽卫衣"));
		// Searching again from the results page shows a not-found row for the term together with
		// recommended goods.
		enter((EditText) list.findViewById(R.id.top_search_et), "没有这件");
		waitUntil("not found and the recommended goods", () -> rows(root).contains("没有找到“没有这件”")
				&& rows(root).contains("薄荷绿连帽卫衣"));
	}

	@Test
	public void categoryCellOpensItsGoodsList() {
		MesoidFragment3 shop = shop();
		MyGridView grid = (MyGridView) shop.getView().findViewById(R.id.myGridView);
		// Grid cell 2 opens type "3", whose list is titled with the trainers category.
		grid.performItemClick(null, 2, 2);
		Intent intent = nextStarted(shop.getActivity());
		assertEquals("3", intent.getStringExtra("type"));
		GoodsListActivity list = list(intent, "复刻高帮球鞋");
		assertEquals("球鞋", ((TextView) list.findViewById(R.id.toptitleTv)).getText().toString());
		String shown = rows((AbsListView) list.findViewById(R.id.pullListView));
		assertTrue(shown, shown.contains("限定联名球鞋（预售）") && !shown.contains("工装束脚裤"));
	}

	@Test
	public void brandsShowHotAndAllSearchAndOpenABrandsGoods() {
		MesoidFragment3 shop = shop();
		MyGridView grid = (MyGridView) shop.getView().findViewById(R.id.myGridView);
		// Grid cell 5 opens the brand page.
		grid.performItemClick(null, 5, 5);
		BrandSort brands = start(BrandSort.class, nextStarted(shop.getActivity()));
		MyGridView hot = (MyGridView) brands.findViewById(R.id.brandsort_head_gridview);
		AbsListView all = (AbsListView) brands.findViewById(R.id.gridview);
		// three cells of the grid's first row hold the header
		waitUntil("the brands", () -> hot.getAdapter().getCount() == 2 && all.getAdapter().getCount() == 3 + 4);
		brands.findViewById(R.id.brand_search_centershowLayout).performClick();
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		enter((EditText) pop.findViewById(R.id.search_et), "跑");
		// Searching "跑" leaves one brand after the three header cells, so position 3 is that
		// brand.
		waitUntil("the matching brand", () -> all.getAdapter().getCount() == 3 + 1);
		all.performItemClick(null, 3, 3);
		Intent intent = nextStarted(brands);
		assertEquals("跑者", intent.getStringExtra("brand_name"));
		GoodsListActivity list = list(intent, "复刻高帮球鞋");
		assertTrue(rows((AbsListView) list.findViewById(R.id.pullListView)).contains("限定联名球鞋（预售）"));
		// The search popup is still usable after the goods list has opened, and a term with no
		// match shows no_search_brand.
		enter((EditText) pop.findViewById(R.id.search_et), "没有");
		waitUntil("no brand", () -> brands.findViewById(R.id.no_search_brand).isShown());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void brandsLoadTheLastPageAtTheEndOfTheGrid() throws Exception {
		// Reaches the server's private store by reflection and repeats brand 3 until there are 33,
		// one more than a page of 32.
		Field store = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer").getDeclaredField("store");
		store.setAccessible(true);
		Field field = store.get(null).getClass().getDeclaredField("brands");
		field.setAccessible(true);
		List<Object> brands = (List<Object>) field.get(store.get(null));
		while (brands.size() < 33) { // two pages of 32
			brands.add(brands.get(3));
		}
		BrandSort sort = start(BrandSort.class, new Intent(RuntimeEnvironment.getApplication(), BrandSort.class));
		AbsListView all = (AbsListView) sort.findViewById(R.id.gridview);
		waitUntil("the first page", () -> all.getAdapter().getCount() == 3 + 32);
		// Building the last cell of page 1 (header 3 + index 31) triggers the load of the second
		// page, bringing the total to 3 + 33.
		all.getAdapter().getView(3 + 31, null, all); // the grid's end comes into view
		waitUntil("the last page", () -> all.getAdapter().getCount() == 3 + 33);
	}

	@Test
	public void backClosesTheBrandSearchAndUndimsTheScreen() {
		BrandSort sort = start(BrandSort.class, new Intent(RuntimeEnvironment.getApplication(), BrandSort.class));
		sort.findViewById(R.id.brand_search_centershowLayout).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Opening the brand search dims the window to 0.7; back must close the popup and restore
		// 1.
		assertEquals(0.7f, sort.getWindow().getAttributes().alpha, 0);
		CommunityTest.back(pop);
		assertFalse(pop.isShowing());
		assertEquals(1f, sort.getWindow().getAttributes().alpha, 0);
	}

	@Test
	public void aFailedGoodsListRequestClosesTheLoadingDialogAndSaysWhy() throws Exception {
		// serverFailing makes requests fail while the block runs, so the list's request gets an
		// error answer.
		CommunityTest.serverFailing(() -> {
			start(GoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
					GoodsListActivity.class).putExtra("type", "3"));
			Dialog loading = ShadowDialog.getLatestDialog(); // shown; the failure may already have closed it
			waitUntil("the failure", () -> !loading.isShowing());
		});
		// The toast reports the failure starting with the HTTP status 500.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("500"));
	}

	@Test
	public void theBackKeyClosesTheSearchAndUndimsTheScreen() {
		MesoidFragment3 shop = shop();
		shop.getView().findViewById(R.id.search_Layout).performClick();
		PopupWindow search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Opening the shop search dims the main window to 0.7; back must close the popup and
		// restore 1.
		assertEquals(0.7f, shop.getActivity().getWindow().getAttributes().alpha, 0);
		CommunityTest.back(search);
		assertFalse(search.isShowing());
		assertEquals(1f, shop.getActivity().getWindow().getAttributes().alpha, 0);
	}
}
