package com.fenrorio.chaoliuapp.view.carousel;

/**
 * Because this extends ViewSwitchListener, an indicator gets view switch callbacks as well as
 * scroll callbacks, and must implement both.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener{

    /**
     * Set the current ViewFlow. This method is called by the ViewFlow when the
     * Indicator is set on the ViewFlow.
     * 
     * @param view the ViewFlow 
     */
    public void setViewFlow(ViewFlow view);
    
    /**
     * The technique to position the indicator is not fixed. For this reason, 
     * it is completely up to the concrete implementation whether it uses this 
     * callback method or not.
     * 
     * @param h the current horizontal scroll position
     * @param v the current vertical scroll position
     * @param oldh the previous horizontal scroll position
     * @param oldv the previous vertical scroll position
     */
    public void onScrolled(int h, int v, int oldh, int oldv);

}
