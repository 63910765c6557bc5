/*
 * Holds one lazily created shared list of ImageList items, which callers fill, read and clear
 * through the instance returned by getInstance().
 */
package com.ixdevio.chaoliuapp.Listener.ldh;

import com.fenrorio.chaoliuapp.bean.ImageList;

import java.util.ArrayList;

public class MyAboutList {

    private static MyAboutList aboutList;

    public static MyAboutList getInstance() {
        if (aboutList == null) {
            aboutList = new MyAboutList();
        }
        return aboutList;
    }

    public ArrayList<ImageList> getList() {
        return list;
    }

    /**
     * Appends to the current contents rather than replacing them, so call clearList first to swap
     * in new data.
     */
    public void setList(ArrayList<ImageList> mList) {
        list.addAll(mList);
    }

    public void clearList() {
        list.clear();
    }

    private ArrayList<ImageList> list;

    public MyAboutList() {
        list = new ArrayList<>();
    }
}
