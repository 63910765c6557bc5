package com.fenrorio.chaoliuapp.view.selectdate;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
	/**
	 * Gets count of items
	 * 
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * Gets a wheel item by index.
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);

	/**
	 * Returns the largest item length the wheel should allow for.
	 */
	public int getMaximumLength();
}
