/*
 * One click handler is shared by three category layouts: the constructor registers itself on
 * ground, shoes and clothes. onClick tells them apart by comparing the tapped view with the stored
 * references and shows a short toast for the matching category.
 */
package com.ixdevio.chaoliuapp.Listener.ldh;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class ChoiceListener implements View.OnClickListener{

    private RelativeLayout ground;
    private RelativeLayout shoes;
    private RelativeLayout clothes;

    private Context mContext;
    private RelativeLayout choice;

    public ChoiceListener(Context c,RelativeLayout choice,RelativeLayout ground,RelativeLayout shoes, RelativeLayout clothes) {
        this.ground = ground;
        this.shoes = shoes;
        this.clothes = clothes;
        this.choice = choice;
        mContext = c;

        // Registration happens in the constructor, so creating the object is enough to wire the
        // three views, and all three must be non-null.
        this.ground.setOnClickListener(this);
        this.shoes.setOnClickListener(this);
        this.clothes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Log.e("click","click");
        // Picks the toast by the tapped layout. Any layout other than ground or shoes falls
        // through to 衣服.
        if(v.equals(ground))
        {
            Toast.makeText(mContext,"周边",Toast.LENGTH_SHORT).show();
        }else if(v.equals(shoes))
        {
            Toast.makeText(mContext,"鞋履",Toast.LENGTH_SHORT).show();
        }else
        {
            Toast.makeText(mContext,"衣服",Toast.LENGTH_SHORT).show();
        }
    }
}
