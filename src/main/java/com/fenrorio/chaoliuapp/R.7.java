package com.fenrorio.chaoliuapp;

public final class R {

	public static final class styleable {
		/**
		 * Attributes that can be used with a CircleFlowIndicator.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_activeColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_inactiveColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_radiusx}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_centeredx}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_fadeOut}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_inactiveType}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_activeType}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_circleSeparation}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CircleFlowIndicator_activeRadius}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #CircleFlowIndicator_activeColor
		 * @see #CircleFlowIndicator_inactiveColor
		 * @see #CircleFlowIndicator_radiusx
		 * @see #CircleFlowIndicator_centeredx
		 * @see #CircleFlowIndicator_fadeOut
		 * @see #CircleFlowIndicator_inactiveType
		 * @see #CircleFlowIndicator_activeType
		 * @see #CircleFlowIndicator_circleSeparation
		 * @see #CircleFlowIndicator_activeRadius
		 */
		public static final int[] CircleFlowIndicator = {
				2130772032,
				2130772033,
				2130772034,
				2130772035,
				2130772036,
				2130772037,
				2130772038,
				2130772039,
				2130772040 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#activeColor}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:activeColor
		 */
		public static final int CircleFlowIndicator_activeColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#inactiveColor}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:inactiveColor
		 */
		public static final int CircleFlowIndicator_inactiveColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#radiusx}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:radiusx
		 */
		public static final int CircleFlowIndicator_radiusx = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#centeredx}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:centeredx
		 */
		public static final int CircleFlowIndicator_centeredx = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#fadeOut}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:fadeOut
		 */
		public static final int CircleFlowIndicator_fadeOut = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#inactiveType}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:inactiveType
		 */
		public static final int CircleFlowIndicator_inactiveType = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#activeType}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:activeType
		 */
		public static final int CircleFlowIndicator_activeType = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleSeparation} attribute's value can be found in
		 * the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleSeparation
		 */
		public static final int CircleFlowIndicator_circleSeparation = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#activeRadius}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:activeRadius
		 */
		public static final int CircleFlowIndicator_activeRadius = 8;
		/**
		 * Attributes that can be used with a PagerSlidingTabStrip.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsTabBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsDividerColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_selectedTabTextColor}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #PagerSlidingTabStrip_pstsUnderlineColor
		 * @see #PagerSlidingTabStrip_pstsIndicatorHeight
		 * @see #PagerSlidingTabStrip_pstsDividerPadding
		 * @see #PagerSlidingTabStrip_pstsTabBackground
		 * @see #PagerSlidingTabStrip_pstsIndicatorColor
		 * @see #PagerSlidingTabStrip_pstsDividerColor
		 * @see #PagerSlidingTabStrip_pstsUnderlineHeight
		 * @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
		 * @see #PagerSlidingTabStrip_pstsScrollOffset
		 * @see #PagerSlidingTabStrip_pstsShouldExpand
		 * @see #PagerSlidingTabStrip_pstsTextAllCaps
		 * @see #PagerSlidingTabStrip_selectedTabTextColor
		 */
		public static final int[] PagerSlidingTabStrip = {
				2130772007,
				2130772008,
				2130772009,
				2130772010,
				2130772011,
				2130772012,
				2130772013,
				2130772014,
				2130772015,
				2130772016,
				2130772017,
				2130772018 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsUnderlineColor} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsUnderlineColor
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsIndicatorHeight} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsIndicatorHeight
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsDividerPadding} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsDividerPadding
		 */
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsTabBackground} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsTabBackground
		 */
		public static final int PagerSlidingTabStrip_pstsTabBackground = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsIndicatorColor} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsIndicatorColor
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsDividerColor} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsDividerColor
		 */
		public static final int PagerSlidingTabStrip_pstsDividerColor = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsUnderlineHeight} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsUnderlineHeight
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsTabPaddingLeftRight} attribute's value can be
		 * found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsTabPaddingLeftRight
		 */
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsScrollOffset} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsScrollOffset
		 */
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsShouldExpand} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsShouldExpand
		 */
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#pstsTextAllCaps} attribute's value can be found in
		 * the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:pstsTextAllCaps
		 */
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#selectedTabTextColor} attribute's value can be found
		 * in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:selectedTabTextColor
		 */
		public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;
		/**
		 * Attributes that can be used with a PullToRefresh.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrRefreshableViewBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderTextColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderSubTextColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrMode}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrShowIndicator}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawable}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableStart}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableEnd}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrOverScroll}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderTextAppearance}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrAnimationStyle}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrAdapterViewBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableTop}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableBottom}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #PullToRefresh_ptrRefreshableViewBackground
		 * @see #PullToRefresh_ptrHeaderBackground
		 * @see #PullToRefresh_ptrHeaderTextColor
		 * @see #PullToRefresh_ptrHeaderSubTextColor
		 * @see #PullToRefresh_ptrMode
		 * @see #PullToRefresh_ptrShowIndicator
		 * @see #PullToRefresh_ptrDrawable
		 * @see #PullToRefresh_ptrDrawableStart
		 * @see #PullToRefresh_ptrDrawableEnd
		 * @see #PullToRefresh_ptrOverScroll
		 * @see #PullToRefresh_ptrHeaderTextAppearance
		 * @see #PullToRefresh_ptrSubHeaderTextAppearance
		 * @see #PullToRefresh_ptrAnimationStyle
		 * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
		 * @see #PullToRefresh_ptrListViewExtrasEnabled
		 * @see #PullToRefresh_ptrRotateDrawableWhilePulling
		 * @see #PullToRefresh_ptrAdapterViewBackground
		 * @see #PullToRefresh_ptrDrawableTop
		 * @see #PullToRefresh_ptrDrawableBottom
		 */
		public static final int[] PullToRefresh = {
				2130771988,
				2130771989,
				2130771990,
				2130771991,
				2130771992,
				2130771993,
				2130771994,
				2130771995,
				2130771996,
				2130771997,
				2130771998,
				2130771999,
				2130772000,
				2130772001,
				2130772002,
				2130772003,
				2130772004,
				2130772005,
				2130772006 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrAdapterViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 *
		 * @attr name com.fenrorio.chaoliuapp.R:ptrAdapterViewBackground
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrRefreshableViewBackground} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrRefreshableViewBackground
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrHeaderBackground} attribute's value can be found
		 * in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrHeaderBackground
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrHeaderTextColor} attribute's value can be found
		 * in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrHeaderTextColor
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrHeaderSubTextColor} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrHeaderSubTextColor
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrMode}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrMode
		 */
		public static final int PullToRefresh_ptrMode = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrShowIndicator}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrShowIndicator
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawable}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawable
		 */
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawableStart}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawableStart
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawableEnd}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawableEnd
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrOverScroll}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrOverScroll
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrHeaderTextAppearance} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrSubHeaderTextAppearance} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrSubHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrAnimationStyle} attribute's value can be found in
		 * the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrAnimationStyle
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrScrollingWhileRefreshingEnabled} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrScrollingWhileRefreshingEnabled
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrListViewExtrasEnabled} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrListViewExtrasEnabled
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ptrRotateDrawableWhilePulling} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ptrRotateDrawableWhilePulling
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawableTop}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 *
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawableTop
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#ptrDrawableBottom}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 *
		 * @attr name com.fenrorio.chaoliuapp.R:ptrDrawableBottom
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;

		/**
		 * Attributes that can be used with a RecyclerView.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_android_orientation}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_layoutManager}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_reverseLayout}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_spanCount}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RecyclerView_stackFromEnd}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #RecyclerView_android_orientation
		 * @see #RecyclerView_layoutManager
		 * @see #RecyclerView_reverseLayout
		 * @see #RecyclerView_spanCount
		 * @see #RecyclerView_stackFromEnd
		 */
		public static final int[] RecyclerView = { android.R.attr.orientation,
				2130771984,
				2130771985,
				2130771986,
				2130771987 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#orientation} attribute's value
		 * can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name android:orientation
		 */
		public static final int RecyclerView_android_orientation = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#layoutManager}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:layoutManager
		 */
		public static final int RecyclerView_layoutManager = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#reverseLayout}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:reverseLayout
		 */
		public static final int RecyclerView_reverseLayout = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#spanCount}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:spanCount
		 */
		public static final int RecyclerView_spanCount = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#stackFromEnd}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:stackFromEnd
		 */
		public static final int RecyclerView_stackFromEnd = 4;
		/**
		 * Attributes that can be used with a RoundedImageView.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_android_scaleType}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius_top_left}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius_top_right}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius_bottom_left}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_corner_radius_bottom_right}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_border_width}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_border_color}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_mutate_background}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_oval}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_tile_mode}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_tile_mode_x}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #RoundedImageView_riv_tile_mode_y}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #RoundedImageView_android_scaleType
		 * @see #RoundedImageView_riv_corner_radius
		 * @see #RoundedImageView_riv_corner_radius_top_left
		 * @see #RoundedImageView_riv_corner_radius_top_right
		 * @see #RoundedImageView_riv_corner_radius_bottom_left
		 * @see #RoundedImageView_riv_corner_radius_bottom_right
		 * @see #RoundedImageView_riv_border_width
		 * @see #RoundedImageView_riv_border_color
		 * @see #RoundedImageView_riv_mutate_background
		 * @see #RoundedImageView_riv_oval
		 * @see #RoundedImageView_riv_tile_mode
		 * @see #RoundedImageView_riv_tile_mode_x
		 * @see #RoundedImageView_riv_tile_mode_y
		 */
		public static final int[] RoundedImageView = { android.R.attr.scaleType,
				2130772019,
				2130772020,
				2130772021,
				2130772022,
				2130772023,
				2130772024,
				2130772025,
				2130772026,
				2130772027,
				2130772028,
				2130772029,
				2130772030 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#scaleType} attribute's value
		 * can be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name android:scaleType
		 */
		public static final int RoundedImageView_android_scaleType = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius
		 */
		public static final int RoundedImageView_riv_corner_radius = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius_top_left} attribute's value can
		 * be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius_top_left
		 */
		public static final int RoundedImageView_riv_corner_radius_top_left = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius_top_right} attribute's value can
		 * be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius_top_right
		 */
		public static final int RoundedImageView_riv_corner_radius_top_right = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius_bottom_left} attribute's value can
		 * be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius_bottom_left
		 */
		public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_corner_radius_bottom_right} attribute's value
		 * can be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_corner_radius_bottom_right
		 */
		public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_border_width} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_border_width
		 */
		public static final int RoundedImageView_riv_border_width = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_border_color} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_border_color
		 */
		public static final int RoundedImageView_riv_border_color = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_mutate_background} attribute's value can be
		 * found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_mutate_background
		 */
		public static final int RoundedImageView_riv_mutate_background = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#riv_oval}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_oval
		 */
		public static final int RoundedImageView_riv_oval = 9;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#riv_tile_mode}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_tile_mode
		 */
		public static final int RoundedImageView_riv_tile_mode = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_tile_mode_x} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_tile_mode_x
		 */
		public static final int RoundedImageView_riv_tile_mode_x = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#riv_tile_mode_y} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:riv_tile_mode_y
		 */
		public static final int RoundedImageView_riv_tile_mode_y = 12;
		/**
		 * Attributes that can be used with a ViewFlow.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewFlow_sidebuffer}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #ViewFlow_sidebuffer
		 */
		public static final int[] ViewFlow = { 2130772031 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.fenrorio.chaoliuapp.R.attr#sidebuffer}
		 * attribute's value can be found in the {@link #ViewFlow} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:sidebuffer
		 */
		public static final int ViewFlow_sidebuffer = 0;
		/**
		 * Attributes that can be used with a ViewPagerIndication.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleColor_indication}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleColor_hollow}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleColor_solid}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleRadius}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ViewPagerIndication_circleNum}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #ViewPagerIndication_circleColor_indication
		 * @see #ViewPagerIndication_circleColor_hollow
		 * @see #ViewPagerIndication_circleColor_solid
		 * @see #ViewPagerIndication_circleRadius
		 * @see #ViewPagerIndication_circleNum
		 */
		public static final int[] ViewPagerIndication = {
				2130772041,
				2130772042,
				2130772043,
				2130772044,
				2130772045 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleColor_indication} attribute's value can be
		 * found in the {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleColor_indication
		 */
		public static final int ViewPagerIndication_circleColor_indication = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleColor_hollow} attribute's value can be found
		 * in the {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleColor_hollow
		 */
		public static final int ViewPagerIndication_circleColor_hollow = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleColor_solid} attribute's value can be found
		 * in the {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleColor_solid
		 */
		public static final int ViewPagerIndication_circleColor_solid = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleRadius} attribute's value can be found in the
		 * {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleRadius
		 */
		public static final int ViewPagerIndication_circleRadius = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#circleNum} attribute's value can be found in the
		 * {@link #ViewPagerIndication} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:circleNum
		 */
		public static final int ViewPagerIndication_circleNum = 4;
		/**
		 * Attributes that can be used with a ucrop_AspectRatioTextView.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_AspectRatioTextView_ucrop_artv_ratio_title}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_AspectRatioTextView_ucrop_artv_ratio_x}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_AspectRatioTextView_ucrop_artv_ratio_y}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #ucrop_AspectRatioTextView_ucrop_artv_ratio_title
		 * @see #ucrop_AspectRatioTextView_ucrop_artv_ratio_x
		 * @see #ucrop_AspectRatioTextView_ucrop_artv_ratio_y
		 */
		public static final int[] ucrop_AspectRatioTextView = {
				2130771981,
				2130771982,
				2130771983 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_artv_ratio_title} attribute's value can be
		 * found in the {@link #ucrop_AspectRatioTextView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_artv_ratio_title
		 */
		public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_artv_ratio_x} attribute's value can be found
		 * in the {@link #ucrop_AspectRatioTextView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_artv_ratio_x
		 */
		public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_artv_ratio_y} attribute's value can be found
		 * in the {@link #ucrop_AspectRatioTextView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_artv_ratio_y
		 */
		public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
		/**
		 * Attributes that can be used with a ucrop_UCropView.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_aspect_ratio_x}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_aspect_ratio_y}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_show_oval_crop_frame}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_circle_dimmed_layer}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_dimmed_color}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_grid_stroke_size}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_grid_color}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_grid_row_count}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_grid_column_count}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_show_grid}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_frame_stroke_size}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_frame_color}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #ucrop_UCropView_ucrop_show_frame}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #ucrop_UCropView_ucrop_aspect_ratio_x
		 * @see #ucrop_UCropView_ucrop_aspect_ratio_y
		 * @see #ucrop_UCropView_ucrop_show_oval_crop_frame
		 * @see #ucrop_UCropView_ucrop_circle_dimmed_layer
		 * @see #ucrop_UCropView_ucrop_dimmed_color
		 * @see #ucrop_UCropView_ucrop_grid_stroke_size
		 * @see #ucrop_UCropView_ucrop_grid_color
		 * @see #ucrop_UCropView_ucrop_grid_row_count
		 * @see #ucrop_UCropView_ucrop_grid_column_count
		 * @see #ucrop_UCropView_ucrop_show_grid
		 * @see #ucrop_UCropView_ucrop_frame_stroke_size
		 * @see #ucrop_UCropView_ucrop_frame_color
		 * @see #ucrop_UCropView_ucrop_show_frame
		 */
		public static final int[] ucrop_UCropView = {
				2130771968,
				2130771969,
				2130771970,
				2130771971,
				2130771972,
				2130771973,
				2130771974,
				2130771975,
				2130771976,
				2130771977,
				2130771978,
				2130771979,
				2130771980 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_aspect_ratio_x} attribute's value can be found
		 * in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_aspect_ratio_x
		 */
		public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_aspect_ratio_y} attribute's value can be found
		 * in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_aspect_ratio_y
		 */
		public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_show_oval_crop_frame} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_show_oval_crop_frame
		 */
		public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_circle_dimmed_layer} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_circle_dimmed_layer
		 */
		public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_dimmed_color} attribute's value can be found
		 * in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_dimmed_color
		 */
		public static final int ucrop_UCropView_ucrop_dimmed_color = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_grid_stroke_size} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_grid_stroke_size
		 */
		public static final int ucrop_UCropView_ucrop_grid_stroke_size = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_grid_color} attribute's value can be found in
		 * the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_grid_color
		 */
		public static final int ucrop_UCropView_ucrop_grid_color = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_grid_row_count} attribute's value can be found
		 * in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_grid_row_count
		 */
		public static final int ucrop_UCropView_ucrop_grid_row_count = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_grid_column_count} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_grid_column_count
		 */
		public static final int ucrop_UCropView_ucrop_grid_column_count = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_show_grid} attribute's value can be found in
		 * the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_show_grid
		 */
		public static final int ucrop_UCropView_ucrop_show_grid = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_frame_stroke_size} attribute's value can be
		 * found in the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_frame_stroke_size
		 */
		public static final int ucrop_UCropView_ucrop_frame_stroke_size = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_frame_color} attribute's value can be found in
		 * the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_frame_color
		 */
		public static final int ucrop_UCropView_ucrop_frame_color = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.fenrorio.chaoliuapp.R.attr#ucrop_show_frame} attribute's value can be found in
		 * the {@link #ucrop_UCropView} array.
		 * 
		 * 
		 * @attr name com.fenrorio.chaoliuapp.R:ucrop_show_frame
		 */
		public static final int ucrop_UCropView_ucrop_show_frame = 12;
	};
}
