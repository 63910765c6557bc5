/*
 * Collects launch options for CropMainActivity and starts it for a result with REQUEST_CROP. Every
 * setter writes its value straight into one shared Intent, so the extras build up as the setters
 * are called, and a repeated call overwrites the same key. The start methods only set the target
 * class on that Intent and launch it.
 */
package com.yalantis.ucrop;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 添加图片界面的启动参数，通过Intent传给CropMainActivity
 * 启动方式：
 * {
 * CropSocial cropSocial=new CropSocial("save/path");
 * cropSocial.setUriList(ArrayList<String>);
 * cropSocial.setSavePath("save/path");
 * cropSocial.setAddressList(ArrayList<String>);
 * cropSocial.setUid(String);
 * cropSocial.setIsSocia(true);
 * cropSocial.start(Activity);
 * }
 *
 * onActivityResult回调中 requestCode==REQUEST_CROP
 */
public class CropSocial {
    private ArrayList<String> cropList=new ArrayList<>();
    private String path="";
    private boolean isSocial=true;
    private ArrayList<String> addList=new ArrayList<String>();
    /**
     * The single Intent that every setter fills and that both start methods launch.
     */
    private Intent cropIntent=new Intent();
    public static final int REQUEST_CROP = 6709;
    public static final int REQUEST_PICK = 9162;
    public static final int RESULT_ERROR = 404;
    public CropSocial(String savePath) {
        // Calling the setter here means the "path" extra is set before any other setter runs.
        setSavePath(savePath);
    }
    public void start(Activity activity){
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }
    @TargetApi(11)
    public void start(Context context, Fragment fragment){
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }
    /**
     * Resets the target class on each call and returns the same shared Intent, so any extras set
     * earlier stay on it.
     */
    Intent getIntent(Context context){
        cropIntent.setClass(context, CropMainActivity.class);
        return cropIntent;
    }
    public void setUriList(ArrayList<String> urlList){
        cropList.clear();
        // The caller's list is copied into cropList, so changes the caller makes to its own list
        // afterwards do not reach cropList.
        cropList.addAll(urlList);
        cropIntent.putStringArrayListExtra("cropList", cropList);
    }
    public void setSavePath(String savePath){
        path = savePath ;
        cropIntent.putExtra("path",path);
    }

    public void setAddressList(ArrayList<String> addressList){
        addList.clear();
        // An empty list still sends an empty "addressList" extra rather than leaving it out. A
        // null list fails on size().
        if(addressList.size()>0){
            addList.addAll(addressList);
        }
        cropIntent.putStringArrayListExtra("addressList",addList);
    }
    public void setUid(String uid){
        cropIntent.putExtra("uid", uid);
    }
    public void setIsSocia(boolean is){
        isSocial=is;
        // The flag is written to the Intent at once, so it must be set before start() to take
        // effect.
        cropIntent.putExtra("isSocial", isSocial);
    }
}
