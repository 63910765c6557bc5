/*
 * A message row that slides left under the finger to reveal a delete label behind it. It inflates
 * its layout into itself and attaches a touch handler to the row content that drives that view's
 * translationX. While dragging, the content follows the finger for at most the label's width. On
 * release it snaps closed if it moved less than half that width, or snaps fully open otherwise.
 * The isOpen and result fields carry this state from one touch event to the next.
 */
package com.fenrorio.chaoliuapp.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.MyMsgActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MoveMsgLayout extends RelativeLayout implements View.OnClickListener, ResultInterface {

    private ImageView iv_msg;
    private TextView tv_msg_name;
    private TextView tv_msg_postime;
    private TextView tv_msg_cont;
    private TextView tv_delect;

    private LinearLayout ll_msg_item;

    /**
     * Raw screen x taken at ACTION_DOWN; each move measures its offset from here.
     */
    private int downX;
    private NetRequestUtil netRequest;
    private MyMsgActivity context;

    /**
     * Returned from the touch handler, where true consumes the event and keeps the row's click
     * handling from running; it stays true while the row is open.
     */
    boolean result = false;
    /**
     * True while the content rests shifted left by the full label width.
     */
    boolean isOpen = false;
    private ImageList data;

    public MoveMsgLayout(MyMsgActivity context,ImageList data,String msgType){
        super(context);
        this.data=data;
        init(context);

    }



    private void init(MyMsgActivity context) {
        this.context=context;

        // Attaching to this layout makes the inflated children its own, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.my_msg_list_item, this, true);
        iv_msg=(ImageView)findViewById(R.id.iv_msg);
        tv_msg_name=(TextView)findViewById(R.id.tv_msg_name);
        tv_msg_postime=(TextView)findViewById(R.id.tv_msg_postime);
        tv_msg_cont=(TextView)findViewById(R.id.tv_msg_cont);

        tv_delect=(TextView)findViewById(R.id.tv_delect);
        tv_delect.setOnClickListener(this);
        ll_msg_item=(LinearLayout)findViewById(R.id.ll_msg_item);
        ll_msg_item.setOnClickListener(this);
        ll_msg_item.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handlerTouch(v,event);
            }
        });

    }

    protected boolean handlerTouch(View v, MotionEvent event) {
        // Read on each event because the label's width is 0 until it has been laid out.
        int buttonWidth = tv_delect.getWidth();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float translationX = v.getTranslationX();
                // Released short of half the label width snaps back to 0. With a 120-wide label,
                // -50 lies inside (-60, 0] and closes, while -80 opens to -120.
                if (translationX <= 0 && translationX > -(buttonWidth / 2)) {
                    ObjectAnimator oa = ObjectAnimator.ofFloat(v, "translationX", translationX, 0).setDuration(100);
                    oa.start();
                    oa.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Both flags clear only when the close animation ends or is cancelled.
                            isOpen = false;
                            result = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            isOpen = false;
                            result = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }
                if (translationX <= -(buttonWidth / 2) && translationX > -buttonWidth) {
                    ObjectAnimator oa=ObjectAnimator.ofFloat(v,"translationX",translationX,-buttonWidth).setDuration(100);
                    oa.start();
                    result = true;
                    isOpen = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive means the finger moved right since the down event.
                int dx = (int) (event.getRawX() - downX);
                if (isOpen) {
                    // An open row is dragged back right from -buttonWidth, e.g. width 120 with dx
                    // 30 puts it at -90.
                    if (dx > 0 && dx < buttonWidth) {
                        v.setTranslationX(dx - buttonWidth);
                        result = true;
                    }
                } else {
                    // A closed row follows only leftward drags shorter than the label width.
                    if (dx < 0 && Math.abs(dx) < buttonWidth) {
                        v.setTranslationX(dx);
                        result = true;
                    }
                }
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_msg_item:

                break;
        }
    }

    @Override
    public void onResultSuccess(String string) {

    }

    @Override
    public void onResultFail(String string) {

    }

    @Override
    public void onResultCancelled() {

    }
}
